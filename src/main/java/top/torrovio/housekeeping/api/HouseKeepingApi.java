package top.torrovio.housekeeping.api;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.housekeeping.entity.KeepingEntity;

/**
 * Retrofit endpoints of house keeping. Every payload comes wrapped in ResponseBean.
 */
public interface HouseKeepingApi {

    /**
     * One page of the keeping orders of a status; the body carries page and the filters.
     */
    @POST("housekeeping/list/{status}")
    Observable<ResponseBean<BaseRefreshBean<KeepingEntity>>> keepingList(@Path("status") int status, @Body RequestBody body);

    @GET("housekeeping/{id}")
    Observable<ResponseBean<KeepingEntity>> detail(@Path("id") int id);
}

package top.torrovio.complaintservice.api;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import top.torrovio.base.entity.ProcessEntity;
import top.torrovio.complaintservice.entity.ComplaintEntity;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;

/**
 * Retrofit endpoints of the complaint service. Every payload comes wrapped in ResponseBean.
 */
public interface ComplaintApi {

    /**
     * One page of the complaints of a list type; the body carries page, size and the filters.
     */
    @POST("complaint/list/{type}")
    Observable<ResponseBean<BaseRefreshBean<ComplaintEntity>>> serviceList(@Path("type") String type, @Body RequestBody body);

    @GET("complaint/{id}")
    Observable<ResponseBean<ComplaintEntity>> detail(@Path("id") int id);

    @POST("complaint/add")
    Observable<ResponseBean<Object>> add(@Body RequestBody body);

    /**
     * The process form of the complaint's current step.
     */
    @GET("complaint/audit/form/{id}")
    Observable<ResponseBean<ProcessEntity>> auditForm(@Path("id") int id);

    @POST("complaint/audit/{id}")
    Observable<ResponseBean<Object>> audit(@Path("id") int id, @Body RequestBody json);
}

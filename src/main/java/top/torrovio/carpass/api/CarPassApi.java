package top.torrovio.carpass.api;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import top.torrovio.carpass.entity.CarPassListItemEntity;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;

/**
 * Retrofit endpoints for pass records. Each call returns an Observable of ResponseBean. The list
 * and both approval calls send the given RequestBody unchanged. The detail call puts the id into
 * the path. The approval calls type their payload as Object because no result is read.
 */
public interface CarPassApi {

  /**
   * 放行列表
   *
   * @param params 请求参数
   * @return BaseRefreshBean<CarPassListItemEntity>
   */
  @POST("bd/pass/page")
  Observable<ResponseBean<BaseRefreshBean<CarPassListItemEntity>>> getPassList(@Body RequestBody params);

  /**
   * 获取放行详情
   *
   * @param id 请求参数
   * @return CarPassListItemEntity
   */
  @GET("bd/pass/{id}")
  Observable<ResponseBean<CarPassListItemEntity>> passDetail(@Path("id") int id);

  /**
   * 门卫审批
   *
   * @param params 请求参数
   * @return Null
   */
  @POST("bd/pass/guardUpdate")
  Observable<ResponseBean<Object>> guardCheck(@Body RequestBody params);

  /**
   * 物业审批
   *
   * @param params 请求参数
   * @return Null
   */
  @POST("bd/pass/update")
  Observable<ResponseBean<Object>> propertyCheck(@Body RequestBody params);
}

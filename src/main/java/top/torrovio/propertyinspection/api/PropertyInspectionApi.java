package top.torrovio.propertyinspection.api;

import io.reactivex.Observable;

import java.util.LinkedList;

import retrofit2.http.GET;
import retrofit2.http.Path;

import top.torrovio.base.entity.InspectionRecordEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;

/**
 * Endpoints of the daily property inspection.
 */
public interface PropertyInspectionApi {

  /** Records: type 2 those still to handle, 1 all; communityId 0 every community. */
  @GET("pi/list/{type}/{communityId}")
  Observable<ResponseBean<LinkedList<InspectionRecordEntity>>> getList(@Path("type") int type, @Path("communityId") int communityId);

  @GET("pi/detail/{id}")
  Observable<ResponseBean<InspectionRecordEntity>> getDetail(@Path("id") int id);
}

package top.torrovio.groupinspection.api;

import io.reactivex.Observable;

import java.util.LinkedList;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import top.torrovio.base.entity.InspectionRecordEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.workflow.entity.FlowEntity;
import top.torrovio.groupinspection.entity.InspectionEntity;

/**
 * Endpoints of the group inspection.
 */
public interface GroupInspectionApi {

  /** The houses of an area; type 0 all, else the houses in that state (1..4, the tabs). */
  @GET("hi/house/{areaId}/{type}")
  Observable<ResponseBean<LinkedList<InspectionEntity>>> getHouse(@Path("areaId") int areaId, @Path("type") int type);

  @POST("hi/house/pass/{houseId}/{isPublicArea}")
  Observable<ResponseBean<Integer>> pass(@Path("houseId") int houseId, @Path("isPublicArea") boolean isPublicArea);

  @POST("hi/save")
  Observable<ResponseBean<Integer>> save(@Body RequestBody body);

  /** Records: type 2 those still to handle, 1 all; communityId 0 every community. */
  @GET("hi/list/{type}/{communityId}")
  Observable<ResponseBean<LinkedList<InspectionRecordEntity>>> getList(@Path("type") int type, @Path("communityId") int communityId);

  @GET("hi/detail/{id}")
  Observable<ResponseBean<InspectionRecordEntity>> getDetail(@Path("id") int id);

  /** The problem rows found on a house (or public area) so far. */
  @GET("hi/problem/{houseId}/{isPublicArea}")
  Observable<ResponseBean<LinkedList<InspectionRecordEntity.DetailBean>>> getProblem(@Path("houseId") int houseId, @Path("isPublicArea") boolean isPublicArea);

  @GET("hi/workflow/{workflowId}")
  Observable<ResponseBean<FlowEntity>> getWorkFlow(@Path("workflowId") int workflowId);

  @POST("hi/workflow/{workflowId}")
  Observable<ResponseBean<Integer>> commitFlow(@Body RequestBody body, @Path("workflowId") int workflowId);
}

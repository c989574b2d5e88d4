/*
 * Declares the patrol network calls for Retrofit. Each method POSTs a raw RequestBody to a path
 * relative to the client's base URL. It returns an RxJava Observable of the wrapped response, and
 * the request is sent only when that Observable is subscribed. Five calls return paged results in
 * a BaseRefreshBean; the QR-code call returns one scan entity and the add call returns one add
 * entity.
 */
package top.torrovio.electronicpatrol.api;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import top.torrovio.electronicpatrol.entity.EPatrolAddEntity;
import top.torrovio.electronicpatrol.entity.EPatrolItemEntity;
import top.torrovio.electronicpatrol.entity.EPatrolRouteEntity;
import top.torrovio.electronicpatrol.entity.EPatrolScanEntity;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;

public interface EPatrolApi
{
    @POST("patrol/plan/list")
    Observable<ResponseBean<BaseRefreshBean<EPatrolItemEntity>>> patrolPlanList(@Body RequestBody body);

    @POST("patrol/plan/history/list")
    Observable<ResponseBean<BaseRefreshBean<EPatrolItemEntity>>> patrolPlanHistoryList(@Body RequestBody body);

    @POST("patrol/record/list")
    Observable<ResponseBean<BaseRefreshBean<EPatrolRouteEntity>>> patrolRecord(@Body RequestBody body);

    @POST("patrol/record/page")
    Observable<ResponseBean<BaseRefreshBean<EPatrolRouteEntity>>> patrolRecordHistoryList(@Body RequestBody body);

    /**
     * Posts to the detail path but still returns the paged wrapper type.
     */
    @POST("patrol/record/detail")
    Observable<ResponseBean<BaseRefreshBean<EPatrolRouteEntity>>> patrolRecordList(@Body RequestBody body);

    /**
     * The interface does not fix the body's format, so callers must build the RequestBody, media
     * type included, themselves.
     */
    @POST("patrol/record/qrCode")
    Observable<ResponseBean<EPatrolScanEntity>> patrolScan(@Body RequestBody body);

    @POST("patrol/record/add")
    Observable<ResponseBean<EPatrolAddEntity>> patrolAdd(@Body RequestBody body);
}

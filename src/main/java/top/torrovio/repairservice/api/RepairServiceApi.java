/*
 * Declares the repair service HTTP calls as Retrofit endpoints returning RxJava Observables, each
 * emitting one wrapped response. Path parameters fill in the URL templates. The write calls take a
 * prebuilt OkHttp RequestBody whose JSON or form contents the callers must assemble. The lookups
 * return lists of area, house or user entities.
 */
package top.torrovio.repairservice.api;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import top.torrovio.base.entity.ProcessDetailEntity;
import top.torrovio.base.entity.ProcessEntity;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.repairservice.entity.InitEntity;
import top.torrovio.repairservice.entity.RepairAreaEntity;
import top.torrovio.repairservice.entity.RepairHouseEntity;
import top.torrovio.repairservice.entity.ServiceItemEntity;

/**
 * Retrofit endpoints of the repair service. Every payload comes wrapped in ResponseBean.
 */
public interface RepairServiceApi {

    /**
     * One page of repair orders of the list type; the body holds page, size and the filters.
     */
    @POST("repair/list/{type}")
    Observable<ResponseBean<BaseRefreshBean<ServiceItemEntity>>> serviceList(@Path("type") String type, @Body RequestBody body);

    /**
     * Takes no parameters and returns the InitEntity payload.
     */
    @GET("repair/init")
    Observable<ResponseBean<InitEntity>> init();

    /**
     * The payload is typed Object, so the caller learns the outcome only from the ResponseBean
     * wrapper.
     */
    @POST("repair/save")
    Observable<ResponseBean<Object>> repair(@Body RequestBody body);

    @GET("repair/detail/{id}")
    Observable<ResponseBean<ProcessDetailEntity>> detail(@Path("id") int id);

    /**
     * Takes a community id in the path; the house list, by contrast, is queried with a posted
     * body.
     */
    @GET("community/area/{communityId}")
    Observable<ResponseBean<List<RepairAreaEntity>>> getArea(@Path("communityId") int communityId);

    @POST("community/area/house")
    Observable<ResponseBean<List<RepairHouseEntity>>> getHouseList(@Body RequestBody body);

    /**
     * Takes a house id and returns the users of that house, typed as RepairHouseEntity.
     */
    @GET("community/house/user/{houseId}")
    Observable<ResponseBean<List<RepairHouseEntity>>> getOwnerList(@Path("houseId") int houseId);

    /**
     * Posts a body for the order with this int id.
     */
    @POST("repair/comment/{id}")
    Observable<ResponseBean<Object>> comment(@Path("id") int id, @Body RequestBody body);

    /**
     * Keyed by procId, a String, unlike the int order ids used by comment, detail and audit.
     */
    @POST("repair/replay/{procId}")
    Observable<ResponseBean<Object>> replay(@Path("procId") String procId, @Body RequestBody body);

    @POST("repair/remark/{procId}")
    Observable<ResponseBean<Object>> remark(@Path("procId") String procId, @Body RequestBody body);

    /**
     * Fetches the ProcessEntity form for an order id; audit then posts its body to the same id.
     */
    @GET("repair/audit/form/{id}")
    Observable<ResponseBean<ProcessEntity>> auditForm(@Path("id") int id);

    @POST("repair/audit/{id}")
    Observable<ResponseBean<Object>> audit(@Path("id") int id, @Body RequestBody body);

    /**
     * The company's users whose name holds the keyword, for the duty-user list.
     */
    @GET("repair/user/search")
    Observable<ResponseBean<List<ProcessEntity.TaskOutListBean.AuditListBean>>> searchUser(@Query("name") String name);
}

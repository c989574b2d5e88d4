package top.torrovio.equipment.api;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import top.torrovio.equipment.entity.DeviceRepairEntity;
import top.torrovio.equipment.entity.RepairPeopleEntity;
import top.torrovio.equipment.entity.UpcomingEntity;
import top.torrovio.foundation.datasource.db.entity.UpdateTable;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.workflow.entity.FlowEntity;

/**
 * Retrofit endpoints of the equipment module (inspection and maintenance tasks, offline packages,
 * device repairs and their workflow).
 */
public interface EquipmentApi {

    /** Pending tasks of one type (1 inspection, 2 maintenance), paged by the body's page. */
    @POST("equipment/upcoming/{type}")
    Observable<ResponseBean<BaseRefreshBean<UpcomingEntity>>> upcomingList(@Path("type") String type, @Body RequestBody body);

    /** The offline packages the user may download, one per community. */
    @POST("equipment/offline")
    Observable<ResponseBean<List<UpdateTable>>> offline(@Body RequestBody body);

    /** Files a repair report on a device, or records that it was handled on the spot. */
    @POST("equipment/repair")
    Observable<ResponseBean<Object>> repair(@Body RequestBody body);

    @GET("equipment/repair/people")
    Observable<ResponseBean<List<RepairPeopleEntity>>> repairPeople();

    /** The community's repair orders, paged by the body's page. */
    @POST("equipment/repair/list")
    Observable<ResponseBean<BaseRefreshBean<DeviceRepairEntity>>> repairList(@Body RequestBody body);

    @GET("equipment/repair/{id}")
    Observable<ResponseBean<DeviceRepairEntity>> repairDetails(@Path("id") int id);

    /** Uploads one inspection or maintenance result recorded offline. */
    @POST("equipment/offline/upload")
    Observable<ResponseBean<Object>> upload(@Body RequestBody body);

    @GET("equipment/workflow/{workflowId}")
    Observable<ResponseBean<FlowEntity>> getWorkFlow(@Path("workflowId") int workflowId);

    @POST("equipment/workflow/{workflowId}")
    Observable<ResponseBean<BaseRefreshBean<Void>>> commitFlow(@Body RequestBody body, @Path("workflowId") int workflowId);
}

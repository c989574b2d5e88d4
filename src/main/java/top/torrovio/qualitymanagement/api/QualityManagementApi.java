package top.torrovio.qualitymanagement.api;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import top.torrovio.base.entity.ProcessEntity;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.qualitymanagement.entity.AssignmentBaseDataEntity;
import top.torrovio.qualitymanagement.entity.AssignmentItemEntity;
import top.torrovio.qualitymanagement.entity.AssignmentSearchEntity;
import top.torrovio.qualitymanagement.entity.ButtonShowEntity;
import top.torrovio.qualitymanagement.entity.ProblemBaseDataEntity;
import top.torrovio.qualitymanagement.entity.ProblemCheckEntity;
import top.torrovio.qualitymanagement.entity.ProblemDetailEntity;
import top.torrovio.qualitymanagement.entity.ProblemItemEntity;
import top.torrovio.qualitymanagement.entity.ProblemSearchEntity;
import top.torrovio.qualitymanagement.entity.TopicItemEntity;

/**
 * 质量管理网络请求
 */
public interface QualityManagementApi {

    /**
     * 查询任务的基础数据api
     *
     * @param taskId 任务Id
     */
    @GET("qm/task/insertOrUpdate/{taskId}")
    Observable<ResponseBean<AssignmentBaseDataEntity>> getAssignmentBaseData(@Path("taskId") int taskId);

    /**
     * 任务列表api
     *
     * @param requestBody
     */
    @POST("qm/task/list")
    Observable<ResponseBean<BaseRefreshBean<AssignmentItemEntity>>> getAssignmentList(@Body RequestBody requestBody);

    /**
     * 质量管理任务提交api
     *
     * @param requestBody
     */
    @POST("qm/task")
    Observable<ResponseBean<Object>> saveAssignment(@Body RequestBody requestBody);

    /**
     * 根据项目id返回相应的主题
     *
     * @param lineId
     * @return ResponseBean<ArrayList < TopicItemEntity>>
     */
    @GET("qm/task/topicList/line/{lineId}")
    Observable<ResponseBean<ArrayList<TopicItemEntity>>> getSubjectByLineId(@Path("lineId") int lineId);

    /**
     * 标记完成api
     *
     * @param taskId
     * @return ResponseBean<Object>
     */
    @GET("qm/task/end/{id}")
    Observable<ResponseBean<Object>> finishAssignment(@Path("id") int taskId);

    /**
     * 删除任务api
     *
     * @param taskId
     * @return ResponseBean<Object>
     */
    @GET("qm/task/delete/{id}")
    Observable<ResponseBean<Object>> deleteAssignment(@Path("id") int taskId);

    /**
     * 任务列表搜索项数据
     */
    @GET("qm/task/search/task")
    Observable<ResponseBean<AssignmentSearchEntity>> getAssignmentSearchData();

    /**
     * 任务添加按钮是否可见
     */
    @GET("qm/task/show/add")
    Observable<ResponseBean<ButtonShowEntity>> getAssignmentAddButtonVisibility();

    /**
     * 任务详情-添加按钮是否可见
     *
     * @param taskId
     * @return ResponseBean<ButtonShowEntity>
     */
    @GET("qm/record/showAdd/{taskId}")
    Observable<ResponseBean<ButtonShowEntity>> getProblemAddButtonVisibility(@Path("taskId") int taskId);

    /**
     * 问题添加api-基础数据
     */
    @GET("qm/record/insert/base/{taskId}")
    Observable<ResponseBean<ProblemBaseDataEntity>> getProblemBaseData(@Path("taskId") int taskId);

    /**
     * 问题添加api-保存
     *
     * @param requestBody
     * @return ResponseBean<Object>
     */
    @POST("qm/record/insert/record")
    Observable<ResponseBean<Object>> saveProblem(@Body RequestBody requestBody);

    /**
     * 任务详情查询
     *
     * @param queryTypeId
     * @param requestBody
     * @return ResponseBean<BaseRefreshBean < ProblemItemEntity>>
     */
    @POST("qm/record/list/{queryTypeId}")
    Observable<ResponseBean<BaseRefreshBean<ProblemItemEntity>>> getProblemList(@Path("queryTypeId") int queryTypeId, @Body RequestBody requestBody);

    /**
     * 问题详情-搜索列表
     *
     * @return ResponseBean<ProblemSearchEntity>
     */
    @GET("qm/record/record/search/basedata")
    Observable<ResponseBean<ProblemSearchEntity>> getProblemSearchData();

    /**
     * 问题详情
     *
     * @return ResponseBean<ProblemDetailEntity>
     */
    @GET("qm/record/detail/{id}")
    Observable<ResponseBean<ProblemDetailEntity>> getProblemDetailData(@Path("id") int id);

    /**
     * 撤销
     *
     * @param id
     */
    @GET("qm/record/record/cancel/{id}")
    Observable<ResponseBean<Object>> deleteProblem(@Path("id") int id);

    /**
     * 根据项目id返回主题和主题下的子选项
     *
     * @param lineId
     * @return ResponseBean<List < ProblemCheckEntity>>
     */
    @GET("qm/record/record/topicStandard/{lineId}")
    Observable<ResponseBean<List<ProblemCheckEntity>>> getSubjectAndCheckByLineId(@Path("lineId") int lineId);

    /**
     * 问题处理表单类型获取
     *
     * @param id
     * @return ResponseBean<ProcessEntity>
     */
    @GET("qm/record/audit/form/{id}")
    Observable<ResponseBean<ProcessEntity>> processForm(@Path("id") int id);

    /**
     * 问题处理提交
     *
     * @param processUploadBody
     * @return ResponseBean<Object>
     */
    @POST("qm/record/audit/{id}")
    Observable<ResponseBean<Object>> processUpload(@Path("id") int id, @Body RequestBody processUploadBody);
}

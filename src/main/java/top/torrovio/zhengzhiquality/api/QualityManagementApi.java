/*
 * Declares the Retrofit endpoints for three flows of the quality module: community task
 * assignment, patrol tasks, and problem records with their audit step. Each method returns an
 * RxJava Observable of ResponseBean, so no request is sent until something subscribes. List calls
 * wrap their rows in BaseRefreshBean. Callers serialize request bodies into an OkHttp RequestBody
 * themselves, and ids travel as path segments. The interface enforces no call order. processForm
 * and processUpload both take the record id in the path, and getProblemList also takes a query
 * type in the path alongside its body.
 */
package top.torrovio.zhengzhiquality.api;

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
import top.torrovio.zhengzhiquality.entity.AssignmentBaseDataEntity;
import top.torrovio.zhengzhiquality.entity.AssignmentItemEntity;
import top.torrovio.zhengzhiquality.entity.AssignmentSearchEntity;
import top.torrovio.zhengzhiquality.entity.ButtonShowEntity;
import top.torrovio.zhengzhiquality.entity.ProblemBaseDataEntity;
import top.torrovio.zhengzhiquality.entity.ProblemCheckEntity;
import top.torrovio.zhengzhiquality.entity.ProblemDetailEntity;
import top.torrovio.zhengzhiquality.entity.ProblemItemEntity;
import top.torrovio.zhengzhiquality.entity.ProblemSearchEntity;
import top.torrovio.zhengzhiquality.entity.TaskAssignmentItemEntity;
import top.torrovio.zhengzhiquality.entity.TopicItemEntity;

/**
 * Some endpoints overlap. getProblemBaseData(taskId, communityId) and getProblemBase2Data hit the
 * same path and return the same type, so either name sends an identical request. saveProblem and
 * saveRecord both post to the same insert path. The one-argument getProblemBaseData uses a shorter
 * path without the community segment. HTTP verbs differ by flow: deleteCommunityTask is a POST,
 * while deleteAssignment, deleteProblem and finishAssignment are GETs. Any change of verb or path
 * here must match what the server accepts. Path ids are int, so they appear in the URL as decimal
 * text.
 */
public interface QualityManagementApi {

    /**
     * 获取任务分派列表
     *
     * @param requestBody 请求体
     * @return 任务列表数据
     */
    @POST("zhengzhi/qm/task/community/list")
    Observable<ResponseBean<BaseRefreshBean<TaskAssignmentItemEntity>>> getCommunityTaskList(@Body RequestBody requestBody);

    /**
     * 任务分派删除
     *
     * @param id 任务分派id
     */
    @POST("zhengzhi/qm/task/community/delete/{id}")
    Observable<ResponseBean<Object>> deleteCommunityTask(@Path("id") int id);

    /**
     * 任务分派保存
     *
     * @param requestBody 请求体
     */
    @POST("zhengzhi/qm/task/community/save")
    Observable<ResponseBean<Object>> saveCommunityTaskList(@Body RequestBody requestBody);

    /**
     * 获取巡查任务数据 - 基础数据
     *
     * @return 巡查任务数据
     */
    @GET("zhengzhi/qm/task/insertOrUpdate/{taskId}")
    Observable<ResponseBean<AssignmentBaseDataEntity>> getAssignmentBaseData(@Path("taskId") int taskId);

    /**
     * 获取巡查任务列表数据
     *
     * @param requestBody 请求体
     * @return 巡查任务列表数据
     */
    @POST("zhengzhi/qm/task/list")
    Observable<ResponseBean<BaseRefreshBean<AssignmentItemEntity>>> getAssignmentList(@Body RequestBody requestBody);

    /**
     * 获取巡查任务搜索数据
     *
     * @return 巡查任务搜索数据
     */
    @GET("zhengzhi/qm/task/search/task")
    Observable<ResponseBean<AssignmentSearchEntity>> getAssignmentSearchData();

    /**
     * 获取巡查任务想新增按钮显示状态
     *
     * @return 巡查任务想新增按钮显示状态
     */
    @GET("zhengzhi/qm/task/show/add")
    Observable<ResponseBean<ButtonShowEntity>> getAssignmentAddButtonVisibility();

    /**
     * 获取巡查任务问题检查 - 基础数据
     *
     * @return 巡查任务问题检查 - 基础数据
     */
    @GET("zhengzhi/qm/task/topicList/line/{lineId}")
    Observable<ResponseBean<ArrayList<TopicItemEntity>>> getSubjectByLineId(@Path("lineId") int lineId);

    /**
     * 获取巡查任务问题检查 - 基础数据
     *
     * @param lineId 线路id
     * @return 巡查任务问题检查 - 基础数据
     */
    @GET("zhengzhi/qm/record/record/topicStandard/{lineId}")
    Observable<ResponseBean<List<ProblemCheckEntity>>> getSubjectAndCheckByLineId(@Path("lineId") int lineId);

    /**
     * 任务删除
     *
     * @return 任务删除
     */
    @GET("zhengzhi/qm/task/delete/{id}")
    Observable<ResponseBean<Object>> deleteAssignment(@Path("id") int id);

    /**
     * 任务结束
     *
     * @return 任务结束
     */
    @GET("zhengzhi/qm/task/end/{id}")
    Observable<ResponseBean<Object>> finishAssignment(@Path("id") int id);

    /**
     * 新增任务确定
     *
     * @param requestBody 提交的数据
     * @return 新增任务确定
     */
    @POST("zhengzhi/qm/task")
    Observable<ResponseBean<Object>> saveAssignment(@Body RequestBody requestBody);

    /**
     * 获取问题处理列表
     *
     * @param queryTypeId 查询类型
     * @param requestBody 请求体
     * @return 问题处理列表数据
     */
    @POST("zhengzhi/qm/record/list/{queryTypeId}")
    Observable<ResponseBean<BaseRefreshBean<ProblemItemEntity>>> getProblemList(@Path("queryTypeId") int queryTypeId, @Body RequestBody requestBody);

    /**
     * 问题处理删除
     *
     * @param id 处理id
     * @return 问题处理删除
     */
    @GET("zhengzhi/qm/record/record/cancel/{id}")
    Observable<ResponseBean<Object>> deleteProblem(@Path("id") int id);

    /**
     * 问题处理搜索基础数据
     *
     * @return 问题处理搜索基础数据
     */
    @GET("zhengzhi/qm/record/record/search/basedata")
    Observable<ResponseBean<ProblemSearchEntity>> getProblemSearchData();

    /**
     * 问题处理获取新增按钮显示状态
     *
     * @return 新增按钮显示状态
     */
    @GET("zhengzhi/qm/record/showAdd/{taskId}")
    Observable<ResponseBean<ButtonShowEntity>> getProblemAddButtonVisibility(@Path("taskId") int taskId);

    /**
     * 获取问题处理新增基础数据
     *
     * @return 获取问题处理新增基础数据
     */
    @GET("zhengzhi/qm/record/insert/base/{taskId}")
    Observable<ResponseBean<ProblemBaseDataEntity>> getProblemBaseData(@Path("taskId") int taskId);

    /**
     * 获取问题处理新增基础数据
     *
     * @return 获取问题处理新增基础数据
     */
    @GET("zhengzhi/qm/record/insert/base/{taskId}/{communityId}")
    Observable<ResponseBean<ProblemBaseDataEntity>> getProblemBaseData(@Path("taskId") int taskId, @Path("communityId") int communityId);

    /**
     * 获取问题处理新增基础数据
     *
     * @return 获取问题处理新增基础数据
     */
    @GET("zhengzhi/qm/record/insert/base/{taskId}/{communityId}")
    Observable<ResponseBean<ProblemBaseDataEntity>> getProblemBase2Data(@Path("taskId") int taskId, @Path("communityId") int communityId);

    /**
     * 问题处理发布
     *
     * @param requestBody 提交的数据
     */
    @POST("zhengzhi/qm/record/insert/record")
    Observable<ResponseBean<Object>> saveProblem(@Body RequestBody requestBody);

    /**
     * 问题处理详情
     *
     * @return 问题处理详情
     */
    @GET("zhengzhi/qm/record/detail/{id}")
    Observable<ResponseBean<ProblemDetailEntity>> getProblemDetailData(@Path("id") int id);

    /**
     * 问题处理保存
     *
     * @return 问题处理保存
     */
    @POST("zhengzhi/qm/record/insert/record")
    Observable<ResponseBean<Object>> saveRecord(@Body RequestBody requestBody);

    /**
     * 获取流程表单
     *
     * @return 获取流程表单
     */
    @GET("zhengzhi/qm/record/audit/form/{id}")
    Observable<ResponseBean<ProcessEntity>> processForm(@Path("id") int id);

    /**
     * 提交流程
     *
     * @return 提交流程
     */
    @POST("zhengzhi/qm/record/audit/{id}")
    Observable<ResponseBean<Object>> processUpload(@Path("id") int id, @Body RequestBody requestBody);
}

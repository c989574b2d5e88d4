/*
 * Declares the Retrofit endpoints the community module calls, each returning an Observable of a
 * ResponseBean that wraps the payload. GET calls take their arguments as path segments, while POST
 * calls send a prebuilt RequestBody, so callers serialize those bodies themselves.
 */
package top.torrovio.feature.community.api;

import io.reactivex.Observable;

import java.util.LinkedList;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import top.torrovio.feature.community.entity.AreaEntity;
import top.torrovio.feature.community.entity.CommunityEntity;
import top.torrovio.feature.community.entity.HouseEntity;
import top.torrovio.feature.community.entity.PartEntity;
import top.torrovio.feature.community.entity.TroubleshootDetailsEntity;
import top.torrovio.feature.community.entity.TroubleshootEntity;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;

public interface CommunityApi {

    @GET("community/sort/list")
    Observable<ResponseBean<LinkedList<CommunityEntity>>> getList();

    @GET("community/area/{communityId}")
    Observable<ResponseBean<List<AreaEntity>>> getArea(@Path("communityId") int communityId);

    @POST("community/area/house")
    Observable<ResponseBean<List<HouseEntity>>> getHouseList(@Body RequestBody body);

    /**
     * Both path segments are plain ints; SelectPartFragment passes its type and hard-bound flag,
     * for example 3 and 0 when it gets no arguments bundle.
     */
    @GET("hi/region/tree/{type}/{isHardbound}")
    Observable<ResponseBean<List<PartEntity>>> getPartList(@Path("type") int type, @Path("isHardbound") int isHardbound);

    @GET("community/house/user/{houseId}")
    Observable<ResponseBean<List<HouseEntity>>> getOwnerList(@Path("houseId") int houseId);

    /**
     * Returns the same LinkedList of CommunityEntity as getList, but from a separate path.
     */
    @GET("zhengzhi/qm/task/community/all")
    Observable<ResponseBean<LinkedList<CommunityEntity>>> getZhengzhiCommunityList();

    @GET("saas/company/replay/template/list/{businessType}")
    Observable<ResponseBean<List<String>>> template(@Path("businessType") int businessType);

    /**
     * Unlike the other list calls, this one delivers its payload inside a BaseRefreshBean.
     */
    @POST("repair/difficult/list")
    Observable<ResponseBean<BaseRefreshBean<TroubleshootEntity>>> getTroubleshootList(@Body RequestBody body);

    @POST("hi/owner/save")
    Observable<ResponseBean<Integer>> save(@Body RequestBody body);

    @GET("repair/difficult/{id}")
    Observable<ResponseBean<TroubleshootDetailsEntity>> getTroubleshootDetails(@Path("id") int id);
}

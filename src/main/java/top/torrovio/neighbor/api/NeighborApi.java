package top.torrovio.neighbor.api;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.neighbor.entity.CommentEntityWrapper;
import top.torrovio.neighbor.entity.FollowEntity;
import top.torrovio.neighbor.entity.TopicEntity;
import top.torrovio.neighbor.entity.WeChatMomentEntity;

/**
 * Retrofit endpoints of the neighbour moments. Lists take a body with the page (1-based); praise
 * calls toggle the user's like.
 */
public interface NeighborApi {

    /** Moments of a community (body: page, communityId; none chosen = all of the company's). */
    @POST("neighbor/post/page")
    Observable<ResponseBean<BaseRefreshBean<WeChatMomentEntity>>> getHomeMomentList(@Body RequestBody body);

    /** The user's own moments (body: page). */
    @POST("neighbor/post/mine")
    Observable<ResponseBean<BaseRefreshBean<WeChatMomentEntity>>> getMomentList(@Body RequestBody body);

    /** The user's comments (body: page). */
    @POST("neighbor/comment/mine")
    Observable<ResponseBean<BaseRefreshBean<FollowEntity>>> getFollowMoment(@Body RequestBody body);

    @GET("neighbor/post/{postId}")
    Observable<ResponseBean<WeChatMomentEntity>> getMomentDetails(@Path("postId") int postId);

    /** Comments of a moment (body: page, postId). */
    @POST("neighbor/comment/page")
    Observable<ResponseBean<BaseRefreshBean<CommentEntityWrapper>>> getMomentDetailsReplyList(@Body RequestBody body);

    @POST("neighbor/post/praise/{postId}")
    Observable<ResponseBean<Void>> praise(@Path("postId") int postId);

    @DELETE("neighbor/post/{postId}")
    Observable<ResponseBean<Void>> deleteMoment(@Path("postId") int postId);

    @DELETE("neighbor/comment/{commentId}")
    Observable<ResponseBean<Void>> deleteMomentComment(@Path("commentId") int commentId);

    @POST("neighbor/comment/praise/{commentId}")
    Observable<ResponseBean<Void>> praiseComment(@Path("commentId") int commentId);

    /** Comments on a moment (body: content, postId). */
    @POST("neighbor/comment")
    Observable<ResponseBean<CommentEntityWrapper>> commentMoment(@Body RequestBody body);

    /** Replies to a comment or a reply (body: content, replyCommentId). */
    @POST("neighbor/comment/reply")
    Observable<ResponseBean<CommentEntityWrapper>> commentMomentReply(@Body RequestBody body);

    /** A comment with its replies. */
    @GET("neighbor/comment/{commentId}")
    Observable<ResponseBean<CommentEntityWrapper>> getCommentMomentReplyList(@Path("commentId") int commentId);

    /** Body: communityId, content, topicId (0 = none), imageList [{path, showOrder}] when images were uploaded. */
    @POST("neighbor/post")
    Observable<ResponseBean<WeChatMomentEntity>> publishMoment(@Body RequestBody body);

    @GET("neighbor/topic/list/{communityId}")
    Observable<ResponseBean<TopicEntity>> getTopicList(@Path("communityId") int communityId);
}

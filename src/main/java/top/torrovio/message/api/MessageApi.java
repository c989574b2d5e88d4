package top.torrovio.message.api;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.message.entity.NoticeMessageEntity;
import top.torrovio.message.entity.ReplyDetailsEntity;
import top.torrovio.message.entity.SystemMessageDetailsContentEntity;
import top.torrovio.message.entity.SystemMessageDetailsEntity;
import top.torrovio.message.entity.SystemNoticeEntity;

/**
 * Endpoints of the message screens: the user's messages, the company's notices and their
 * comments.
 */
public interface MessageApi {

  /**
   * @param body page
   */
  @POST("message/list")
  Observable<ResponseBean<BaseRefreshBean<NoticeMessageEntity>>> getMessageList(@Body RequestBody body);

  @PUT("message/read/{msgId}")
  Observable<ResponseBean<Void>> msgReadSingle(@Path("msgId") int msgId);

  /**
   * @param body page
   */
  @POST("notice/list")
  Observable<ResponseBean<BaseRefreshBean<SystemNoticeEntity>>> getSystemNoticeList(@Body RequestBody body);

  @PUT("notice/read/{id}")
  Observable<ResponseBean<Void>> noticeReadSingle(@Path("id") int id);

  /**
   * Also counts one view of the notice.
   */
  @GET("notice/{noticeId}")
  Observable<ResponseBean<SystemMessageDetailsContentEntity>> getNoticeCommentContent(@Path("noticeId") int noticeId);

  /**
   * @param body page, id (the notice)
   */
  @POST("notice/comment/list")
  Observable<ResponseBean<BaseRefreshBean<SystemMessageDetailsEntity>>> getNoticeCommentList(@Body RequestBody body);

  /**
   * A comment with its likes and replies.
   */
  @GET("notice/comment/{commentId}")
  Observable<ResponseBean<ReplyDetailsEntity>> getNoticeCommentDetails(@Path("commentId") int commentId);

  /**
   * @param body communityId, content, noticeId
   */
  @POST("notice/comment")
  Observable<ResponseBean<SystemMessageDetailsEntity>> publishComment(@Body RequestBody body);

  /**
   * @param body communityId, content, replyCommentId (and noticeId, baseCommentId from the notice)
   */
  @POST("notice/comment/reply")
  Observable<ResponseBean<SystemMessageDetailsEntity>> replyComment(@Body RequestBody body);

  @DELETE("notice/comment/{commentId}")
  Observable<ResponseBean<Void>> delComment(@Path("commentId") int commentId);

  /**
   * Likes the comment, or takes the like back when it was liked.
   */
  @PUT("notice/comment/praise/{commentId}")
  Observable<ResponseBean<Void>> praise(@Path("commentId") int commentId);
}

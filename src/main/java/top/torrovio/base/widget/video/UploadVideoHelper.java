/*
 * Uploads one local video file through the shared NetWorkDelegate and reports either the first
 * returned URL or a failure message to an UploadVideoCallback. The activity given at construction
 * is the Context used by the delegate and by the string lookups.
 */
package top.torrovio.base.widget.video;

import android.app.Activity;
import android.content.Context;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;

import top.torrovio.base.R;
import top.torrovio.base.widget.video.callback.UploadVideoCallback;
import top.torrovio.foundation.constants.Constants;
import top.torrovio.foundation.datasource.network.base_entity.FileUrlEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ObservableUtils;

/**
 * 上传视频的工具类
 */
public class UploadVideoHelper implements NetWorkDelegate.INetWork {
  private Activity mActivity;
  private NetWorkDelegate netWorkDelegate = new NetWorkDelegate(this);
  public UploadVideoHelper(Activity activity) {
    mActivity = activity;
  }

  public void uploadVideo(File video, UploadVideoCallback callback) {
    // A null or missing file fails at once, without any network call.
    if (video == null || !video.exists()) {
      if (callback != null) {
        callback.onFail(getCurrentContext().getString(R.string.base_upload_fail_is_empty));
      }
      return;
    }
    // The call returns immediately; the result arrives later in one of the two overrides below.
    netWorkDelegate.enqueue(
        ObservableUtils.createUpLoadFile(video, Constants.FilePathType.VIDEO, null),
        new NetWorkDelegate.BaseEnqueueCall<FileUrlEntity>() {
          @Override
          public void onFailure(Throwable t, ResponseBean<FileUrlEntity> body) {
            if (callback != null) {
              // The message from the response body is passed through as the failure reason.
              callback.onFail(body.getMsg());
            }

          }

          @Override
          public void onSuccess(ResponseBean<FileUrlEntity> body) {
            // A successful response still counts as a failure unless it carries at least one URL;
            // when there are several, only the first is used.
            if (body.getData() != null && body.getData().getUrl() != null && body.getData().getUrl().size() > 0) {
              if (callback != null) {
                callback.onSuccess(body.getData().getUrl().getFirst());
              }
            } else {
              if (callback != null) {
                callback.onFail(getCurrentContext().getString(R.string.base_upload_ali_fail));
              }
            }
          }
        },
        true
    );
  }

  @Override
  public Context getCurrentContext() {
    return mActivity;
  }

  @Override
  public void setCompositeDisposable(CompositeDisposable compositeDisposable) {

  }
}

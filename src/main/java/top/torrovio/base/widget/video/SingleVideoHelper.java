/*
 * Drives a single-video flow: the caller starts either capture or pick, forwards its activity
 * results here, and gets back one uploaded path or one failure reason through Callback. The
 * constructor makes this object the callback of both a VideoCaptureHelper and a VideoPickHelper,
 * so their outcomes come back to the four override methods. A captured or picked file is then
 * given to UploadVideoHelper, and the upload result is relayed unchanged. A failure at any stage,
 * whether capture, pick, file check or upload, ends in onSingleVideoHelperFail.
 */
package top.torrovio.base.widget.video;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.io.File;

import top.torrovio.base.R;
import top.torrovio.base.widget.video.callback.UploadVideoCallback;
import top.torrovio.base.widget.video.callback.VideoCaptureCallback;
import top.torrovio.base.widget.video.callback.VideoPickCallback;
import top.torrovio.foundation.utils.LogUtil;
import top.torrovio.foundation.utils.ResourceUtil;

/**
 * 上传单个视频的工具类，用于拍摄视频，或者从相册中选取视频，是对视频拍摄和视频拾取工具类的控制和封装
 */
public class SingleVideoHelper implements VideoCaptureCallback, VideoPickCallback {
  private static final String TAG = "SingleVideoHelper";
  private VideoCaptureHelper mVideoCaptureHelper;
  private VideoPickHelper mVideoPickHelper;
  /**
   * Receiver of the final result; while it is null, outcomes are only logged or dropped.
   */
  private Callback mCallback;
  private UploadVideoHelper mUploadVideoHelper;

  public SingleVideoHelper(Activity activity) {
    mVideoCaptureHelper = new VideoCaptureHelper(activity);
    mVideoPickHelper = new VideoPickHelper(activity);
    mUploadVideoHelper = new UploadVideoHelper(activity);
    init();
  }

  public SingleVideoHelper(Fragment fragment) {
    mVideoCaptureHelper = new VideoCaptureHelper(fragment);
    mVideoPickHelper = new VideoPickHelper(fragment);
    // The uploader takes an Activity, so it gets the fragment's host activity as returned at
    // construction time; the other two helpers keep the fragment itself so their results return to
    // it.
    mUploadVideoHelper = new UploadVideoHelper(fragment.getActivity());
    init();
  }

  /**
   * Must run in both constructors, because without it the helpers' results would never reach this
   * class.
   */
  private void init() {
    mVideoCaptureHelper.setCallback(this);
    mVideoPickHelper.setCallback(this);
  }

  public void capture() {
    mVideoCaptureHelper.capture();
  }

  public void pick() {
    mVideoPickHelper.pickVideo();
  }

  public void setCallback(Callback callback) {
    mCallback = callback;
  }

  /**
   * Must be called from the host's onActivityResult for the flow to finish. Every result goes to
   * both helpers and each acts only on its own request code, so the pick and capture codes must
   * stay distinct.
   */
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (mVideoCaptureHelper != null) {
      mVideoCaptureHelper.onActivityResult(requestCode, resultCode, data);
    }
    if (mVideoPickHelper != null) {
      mVideoPickHelper.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public void onCaptureSuccess(File video) {
    LogUtil.d(TAG, "in onCaptureSuccess start uploadVideo");
    // Capture success is not the final result: the file is uploaded first, and only the path
    // returned by the upload is reported.
    mUploadVideoHelper.uploadVideo(video, new UploadVideoCallback() {
      @Override
      public void onSuccess(String path) {
        LogUtil.d(TAG, "in onCaptureSuccess upload success path = " + path);
        if (mCallback != null) {
          mCallback.onSingleVideoHelperSuccess(path);
        }
      }

      @Override
      public void onFail(String reason) {
        LogUtil.d(TAG, "in onCaptureSuccess upload fail reason = " + reason);
        if (mCallback != null) {
          mCallback.onSingleVideoHelperFail(reason);
        }
      }
    });
  }

  @Override
  public void onCaptureFail(String reason) {
    LogUtil.d(TAG, "in onCaptureFail reason = " + reason);
    if (mCallback != null) {
      mCallback.onSingleVideoHelperFail(reason);
    }
  }

  @Override
  public void onPickSuccess(String path) {
    LogUtil.d(TAG, "in onPickSuccess path = " + path);
    // The path is checked before upload; a missing file fails with the same empty-file message the
    // pick helper uses.
    File file = new File(path);
    if (!file.exists()) {
      if (mCallback != null) {
        mCallback.onSingleVideoHelperFail(ResourceUtil.getString(R.string.base_file_is_empty));
      }
      return;
    }
    mUploadVideoHelper.uploadVideo(file, new UploadVideoCallback() {
      @Override
      public void onSuccess(String path) {
        LogUtil.d(TAG, "in onPickSuccess uploadVideo onSuccess path = " + path);
        if (mCallback != null) {
          mCallback.onSingleVideoHelperSuccess(path);
        }
      }

      @Override
      public void onFail(String reason) {
        LogUtil.d(TAG, "in onPickSuccess uploadVideo onFail reason = " + reason);
        if (mCallback != null) {
          mCallback.onSingleVideoHelperFail(reason);
        }
      }
    });
  }

  @Override
  public void onPickFail(String reason) {
    // Cancelling the picker also arrives here and is reported as an ordinary failure carrying the
    // cancel text.
    if (mCallback != null) {
      mCallback.onSingleVideoHelperFail(reason);
    }
  }

  /**
   * Final outcome of a flow: the uploaded file's path as returned by the upload, or a readable
   * failure reason.
   */
  public interface Callback {
    void onSingleVideoHelperSuccess(String path);

    void onSingleVideoHelperFail(String reason);
  }
}

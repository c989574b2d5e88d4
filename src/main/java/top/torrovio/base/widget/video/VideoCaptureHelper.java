/*
 * Records a video with the system camera app into a file chosen beforehand and reports that file
 * or a failure reason to a VideoCaptureCallback. capture asks for camera, audio and storage
 * permissions, builds the capture intent from a CaptureConfig, remembers the output path in
 * mTempVideoPath and starts the camera from the fragment or the activity. The host must later pass
 * the result to onActivityResult, which checks the remembered path instead of the returned Intent.
 * Construction also replaces the process-wide StrictMode VM policy.
 */
package top.torrovio.base.widget.video;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.io.File;

import top.torrovio.base.R;
import top.torrovio.base.widget.video.callback.VideoCaptureCallback;
import top.torrovio.foundation.constants.Constants;
import top.torrovio.foundation.listener.PermissionInterceptor;
import top.torrovio.foundation.utils.LogUtil;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;

/**
 * 视频拍摄工具类
 */
public class VideoCaptureHelper {
  private static final String TAG = "VideoCaptureHelper";
  private CaptureConfig mConfig;
  private VideoCaptureCallback mCallback;
  private Activity mActivity;
  private Fragment mFragment;
  /**
   * Output path of the latest capture intent. It lives only in this object, so a helper created
   * after the camera has returned has no path, and onActivityResult then reports the path-empty
   * failure.
   */
  private String mTempVideoPath;

  public VideoCaptureHelper(Activity activity) {
    mActivity = activity;
    init();
  }

  public VideoCaptureHelper(Fragment fragment) {
    mFragment = fragment;
    mActivity = fragment.getActivity();
    init();
  }

  public void setCaptureConfig(CaptureConfig config) {
    mConfig = config;
  }

  private void init() {
    initPhotoError();
  }
  /**
   * Builds a VmPolicy from a fresh builder and installs it for the whole process, replacing any VM
   * policy set earlier; this runs on every construction.
   */
  private void initPhotoError(){
    StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
    StrictMode.setVmPolicy(builder.build());
    builder.detectFileUriExposure();
  }
  public void capture() {
    if (mActivity == null) {
      LogUtil.e(TAG, "mActivity is null in recordVideo");
      return;
    }
    XXPermissions.with(mActivity)
        .permission(Permission.CAMERA)
        .permission(Permission.RECORD_AUDIO)
        .permission(Permission.READ_EXTERNAL_STORAGE)
        .permission(Permission.WRITE_EXTERNAL_STORAGE)
        .interceptor(new PermissionInterceptor(1))
        .request((permissions, all) -> {
          // If any of the four permissions is refused, nothing is started and no callback is made.
          if (!all) {
            return;
          }
          try {
            Intent intent = createVideoIntent();
            // When no app can handle the capture intent, the request ends silently with no
            // callback.
            if (intent.resolveActivity(mActivity.getPackageManager()) != null) {
              if (mFragment != null) {
                // Starting through the fragment sends the result to the fragment instead of the
                // activity.
                mFragment.startActivityForResult(intent, Constants.KEYS.REQUEST_CODE_TAKE_VIDEO);
              } else {
                mActivity.startActivityForResult(intent, Constants.KEYS.REQUEST_CODE_TAKE_VIDEO);
              }
            }
          } catch (Exception e) {
            // Catches the IllegalArgumentException from createVideoIntent as well as failures
            // starting the activity; the user sees only a toast, and no callback is made.
            e.printStackTrace();
            ToastUtil.show(ResourceUtil.getString(R.string.base_unavailable_video));
          }
        });
  }

  private Intent createVideoIntent() {
    // The default config is created once and kept, so its file name, fixed at that moment as
    // video_ plus the current milliseconds, is reused by every later capture from this helper
    // until setCaptureConfig replaces it.
    if (mConfig == null) {
      String name = "video_" + System.currentTimeMillis() + ".mp4";
      // The file is placed in a hidden folder under the external storage root; a config supplied
      // by the caller may point anywhere.
      File videoFile = new File(Environment.getExternalStorageDirectory() + File.separator + ".SmartPlus", name);
      mConfig = new CaptureConfig();
      mConfig.setVideoFileDir(videoFile);
      mConfig.setMaxTime(180);
      mConfig.setQuality(1);
    }
    File videoFile = mConfig.getVideoFileDir();
    if (videoFile == null || TextUtils.isEmpty(videoFile.getAbsolutePath())) {
      throw new IllegalArgumentException(ResourceUtil.getString(R.string.base_capture_config_file_path_error));
    }
    // Saved before the intent is sent, because onActivityResult reads the recording from this path
    // rather than from the returned Intent.
    mTempVideoPath = videoFile.getAbsolutePath();
    Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(videoFile));
    // With the default of 180 the duration extra is set to 180 seconds; with 0 or a negative value
    // the extra is left out entirely.
    if (mConfig.getMaxTime() > 0) {
      intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, mConfig.getMaxTime());
    }
    intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, mConfig.getQuality());
    return intent;
  }

  public void setCallback(VideoCaptureCallback callback) {
    mCallback = callback;
  }

  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    LogUtil.d(TAG, "in onActivityResult");
    // Results with other request codes, such as pick results forwarded by SingleVideoHelper, are
    // ignored.
    if (requestCode == Constants.KEYS.REQUEST_CODE_TAKE_VIDEO) {
      if (resultCode == Activity.RESULT_OK) {
        if (TextUtils.isEmpty(mTempVideoPath)) {
          if (mCallback != null) {
            mCallback.onCaptureFail(ResourceUtil.getString(R.string.base_video_path_empty));
          }
          return;
        }
        // The camera app writes to the requested output, so success is judged by a file existing
        // at the remembered path.
        File file = new File(mTempVideoPath);
        LogUtil.d(TAG, "mTempVideoPath = " + mTempVideoPath);
        if (!file.exists()) {
          if (mCallback != null) {
            mCallback.onCaptureFail(ResourceUtil.getString(R.string.base_video_empty));
          }

          return;
        }
        if (mCallback != null) {
          mCallback.onCaptureSuccess(file);
        }
      } else if (resultCode == Activity.RESULT_CANCELED) {
        if (mCallback != null) {
          mCallback.onCaptureFail(ResourceUtil.getString(R.string.foundation_cancel));
        }
      }
    }
  }

  /**
   * Settings read by createVideoIntent on each capture; a config passed to setCaptureConfig
   * replaces the stored one, including the default created on the first capture.
   */
  public static class CaptureConfig {
    /**
     * 视频拍摄之后存储的地址
     */
    private File videoFileDir;
    /**
     * 视频拍摄最大时间，单位秒，如果不大于0，则不限制
     */
    private int maxTime;
    /**
     * 视频的质量，0代表较低质量，1代表较高质量，默认1
     */
    private int quality = 1;

    public File getVideoFileDir() {
      return videoFileDir;
    }

    /**
     * 视频拍摄之后存储的地址
     *
     * @param videoFileDir 地址
     */
    public void setVideoFileDir(File videoFileDir) {
      this.videoFileDir = videoFileDir;
    }

    public int getMaxTime() {
      return maxTime;
    }

    /**
     * 视频拍摄最大时间，单位秒，如果不大于0，则不限制
     *
     * @param maxTime 时间 s
     */
    public void setMaxTime(int maxTime) {
      this.maxTime = maxTime;
    }

    public int getQuality() {
      return quality;
    }

    /**
     * 视频的质量，0代表较低质量，1代表较高质量，默认1
     *
     * @param quality 质量
     */
    public void setQuality(int quality) {
      this.quality = quality;
    }
  }
}

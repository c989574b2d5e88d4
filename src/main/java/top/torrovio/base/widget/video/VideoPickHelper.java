/*
 * Lets the user choose a video from the device's media store and reports its file path or a
 * failure reason to a VideoPickCallback. pickVideo asks for storage permissions and starts the
 * system picker from the fragment or the activity; the host then passes the result to
 * onActivityResult. That method resolves the returned content Uri to a file path, rejects files
 * over 100 MB and non-video paths, and makes one callback for each OK or CANCELED result carrying
 * the pick request code.
 */
package top.torrovio.base.widget.video;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.io.File;

import top.torrovio.base.R;
import top.torrovio.base.widget.video.callback.VideoPickCallback;
import top.torrovio.foundation.constants.Constants;
import top.torrovio.foundation.listener.PermissionInterceptor;
import top.torrovio.foundation.utils.LogUtil;
import top.torrovio.foundation.utils.MediaFile;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;

/**
 * 视频拾取工具类
 */
public class VideoPickHelper {
  private static final String TAG = "VideoPickHelper";
  private Activity mActivity;
  private VideoPickCallback mCallback;
  /**
   * Non-null only when built from a fragment; pickVideo then starts the picker through it, so the
   * result returns to the fragment.
   */
  private Fragment mFragment;

  public VideoPickHelper(Activity activity) {
    mActivity = activity;
  }

  public VideoPickHelper(Fragment fragment) {
    mFragment = fragment;
    mActivity = fragment.getActivity();
  }

  public void setCallback(VideoPickCallback callback) {
    mCallback = callback;
  }

  public void pickVideo() {
    if (mActivity == null) {
      LogUtil.e(TAG, "mActivity is null in recordVideo");
      return;
    }
    XXPermissions.with(mActivity)
        .permission(Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE)
        .interceptor(new PermissionInterceptor(1))
        .request((permissions, all) -> {
          // A refused permission ends the request with no callback.
          if (!all) {
            return;
          }
          try {
            // ACTION_PICK on the external video collection puts a content Uri, not a file path,
            // into the result Intent.
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
            if (mFragment != null) {
              // This code must differ from REQUEST_CODE_TAKE_VIDEO, because SingleVideoHelper
              // forwards every result to both helpers.
              mFragment.startActivityForResult(intent, Constants.KEYS.REQUEST_CODE_PICK_VIDEO);
            } else {
              mActivity.startActivityForResult(intent, Constants.KEYS.REQUEST_CODE_PICK_VIDEO);
            }
          } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show(ResourceUtil.getString(R.string.base_unavailable_video));
          }
        });
  }

  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == Constants.KEYS.REQUEST_CODE_PICK_VIDEO) {
      if (resultCode == Activity.RESULT_OK) {
        if (data == null) {
          if (mCallback != null) {
            mCallback.onPickFail(ResourceUtil.getString(R.string.base_file_is_empty));
          }
        } else {
          Uri uri = data.getData();
          // Images.Media.DATA names the file path column shared by all MediaColumns, so it also
          // works for a video Uri.
          String[] proj = {MediaStore.Images.Media.DATA};
          Cursor cursor = mActivity.getContentResolver().query(uri, proj, null, null, null);
          String videoPath = null;
          // A null cursor or an empty one leaves videoPath null, which is reported below as an
          // empty file.
          if (cursor != null) {
            if (cursor.moveToFirst()) {
              videoPath = cursor.getString(cursor.getColumnIndex(proj[0]));
            }
            cursor.close();
          }
          // the provider may not expose a file path for the picked video
          if (videoPath == null) {
            if (mCallback != null) {
              mCallback.onPickFail(ResourceUtil.getString(R.string.base_file_is_empty));
            }
            return;
          }
          File file = new File(videoPath);
          // 100 * 1024 * 1024 is 104,857,600 bytes, so a file of exactly 100 MB passes and one
          // byte more fails. File.length returns 0 for a missing file, so such a path also passes
          // this check.
          if (file.length() > 100 * 1024 * 1024) {
            if (mCallback != null) {
              mCallback.onPickFail(ResourceUtil.getString(R.string.base_please_pick_video_less_than_100m));
            }
            return;
          }
          // Checked after the size, so an oversized non-video file gets the size message; the
          // video test is made by MediaFile on the path string.
          if (MediaFile.isVideoFileType(videoPath)) {
            if (mCallback != null) {
              mCallback.onPickSuccess(videoPath);
            }
          } else {
            if (mCallback != null) {
              mCallback.onPickFail(ResourceUtil.getString(R.string.base_please_pick_video));
            }
          }

        }
      } else if (resultCode == Activity.RESULT_CANCELED) {
        if (mCallback != null) {
          mCallback.onPickFail(ResourceUtil.getString(R.string.foundation_cancel));
        }

      }
    }
  }
}

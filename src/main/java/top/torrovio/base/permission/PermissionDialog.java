/*
 * Turns a list of denied permissions into a message with one line per permission. If XXPermissions
 * reports them as do-not-ask-again, a dialog offers to open this app's system settings page.
 * Otherwise the message is shown as a toast.
 */
package top.torrovio.base.permission;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.List;

import top.torrovio.foundation.R;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.MyDialog;

public class PermissionDialog {
  public static void permissionDialog(List<String> list, Activity activity) {

    StringBuilder s = new StringBuilder();
    // A null list is treated as empty, which yields the single generic line.
    if (list == null) {
      list = new ArrayList<>();
    }
    if (list.size() > 0) {
      for (String item : list) {
        // Each entry adds one line: camera, audio and storage get their own text, and any other
        // permission gets the generic line.
        switch (item) {
          case Permission.CAMERA:
            s.append("相机权限申请失败\n");
            break;
          case Permission.RECORD_AUDIO:
            s.append("录音权限申请失败\n");
            break;
          case Permission.WRITE_EXTERNAL_STORAGE:
            s.append("存储权限申请失败\n");
            break;
          default:
            s.append("应用申请失败\n");
            break;
        }
      }
    } else {
      s.append("应用申请失败\n");
    }
    String msg = s.toString();
    // Every line added above ends in a newline, so this drops the trailing one.
    if (msg.lastIndexOf("\n") != -1) {
      msg = msg.substring(0, msg.length() - 1);
    }
    // Checks the same list, possibly empty, with XXPermissions to pick a dialog or a toast.
    if (XXPermissions.isDoNotAskAgainPermissions(activity, list)) {
      MyDialog myDialog = new MyDialog(activity);
      myDialog.setLeftTextColor(R.color.foundation_color_8F8F8F);
      myDialog.setContent(msg).setLeftText("取消")
          .setRightText("手动申请").setBottomListener(new MyDialog.OnClickBottomListener() {
            @Override
            public void onLeftClick() {
            }

            @Override
            public void onRightClick() {

              // Opens the system details screen for this app through a package: URI built from its
              // package name.
              Intent intent = new Intent();
              intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
              intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
              activity.startActivity(intent);
            }
          });

      myDialog.show();
    } else {
      ToastUtil.show(msg);
    }
  }

}

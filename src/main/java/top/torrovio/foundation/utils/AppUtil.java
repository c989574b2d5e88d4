/*
 * Static helpers about the running app: whether one of its tasks exists, its package and process
 * name, and whether the current process is the JPush one.
 */
package top.torrovio.foundation.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import java.util.List;

public class AppUtil {

  private AppUtil() {
  }

  /**
   * Whether a task of this app is running.
   */
  public static boolean appIsRunning(Context context) {
    ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    // Since Android 5.0 this returns only the caller's own tasks; up to 100 are checked, and tasks
    // with no base activity are skipped.
    List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(100);
    String pkg = context.getPackageName();
    for (ActivityManager.RunningTaskInfo task : tasks) {
      if (task.baseActivity != null && pkg.equals(task.baseActivity.getPackageName())) {
        return true;
      }
    }
    return false;
  }

  public static String getPackageName(Context context) {
    return context.getPackageName();
  }

  public static String getProcessName(Context context) {
    String name = Application.getProcessName();
    return name == null ? context.getPackageName() : name;
  }

  /**
   * JPush runs its service in the ":pushcore" process.
   */
  public static boolean isJPushProcess(Context context) {
    String name = getProcessName(context);
    // Example: a process named "pkg:pushcore" gives true, and the main process "pkg" gives false.
    return name != null && name.endsWith(":pushcore");
  }
}

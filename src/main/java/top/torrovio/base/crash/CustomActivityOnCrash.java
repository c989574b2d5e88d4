/*
 * Installs, at most once per process, a default uncaught-exception handler that logs the crash and
 * then passes it on to the handler set before.
 */
package top.torrovio.base.crash;

import android.app.Application;
import android.util.Log;

/**
 * Logs an uncaught exception with its thread before the previous handler (the system's) ends the
 * process.
 */
public class CustomActivityOnCrash {

  private static final String TAG = "CustomActivityOnCrash";
  /**
   * Stops a second install from wrapping the handler in itself and logging each crash twice.
   */
  private static boolean sInstalled;

  private CustomActivityOnCrash() {
  }

  public static synchronized void install(Application application) {
    if (sInstalled || application == null) {
      return;
    }
    sInstalled = true;
    // Read before the new handler replaces it, so the new one can pass crashes on; when this is
    // null, a crash is only logged.
    final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
    Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
      Log.e(TAG, "Crash in " + application.getPackageName() + " on thread " + thread.getName(), throwable);
      if (previous != null) {
        previous.uncaughtException(thread, throwable);
      }
    });
  }
}

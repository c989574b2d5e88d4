// Stand-in for Toaster (com.hjq.toast): shows the text as a plain android Toast.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class Toaster {

  private static Application sApplication;

  private Toaster() {
  }

  public static void init(Application application) {
    sApplication = application;
  }

  /** Shows on the main thread, from any thread. */
  public static void show(CharSequence text) {
    if (sApplication == null) {
      throw new IllegalStateException("Toaster.init was not called");
    }
    new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(sApplication, text, Toast.LENGTH_SHORT).show());
  }
}

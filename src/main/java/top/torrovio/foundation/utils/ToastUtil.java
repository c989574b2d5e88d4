/*
 * Null or empty text, or no application context yet, shows nothing. Toasts are made on the main
 * thread, so calls from other threads are posted to a main-looper handler, which reads the context
 * when it runs.
 */
package top.torrovio.foundation.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short toasts through the application context; callable from any thread.
 */
public class ToastUtil {

  private static final Handler MAIN = new Handler(Looper.getMainLooper());

  private ToastUtil() {
  }

  public static void show(String msg) {
    if (TextUtils.isEmpty(msg) || BaseContentProvider.context == null) {
      return;
    }
    if (Looper.myLooper() == Looper.getMainLooper()) {
      Toast.makeText(BaseContentProvider.context, msg, Toast.LENGTH_SHORT).show();
    } else {
      MAIN.post(() -> Toast.makeText(BaseContentProvider.context, msg, Toast.LENGTH_SHORT).show());
    }
  }
}

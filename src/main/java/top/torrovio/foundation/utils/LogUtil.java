package top.torrovio.foundation.utils;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Logcat output under one default tag.
 */
public class LogUtil {

  private static final String TAG = "Manager";

  private LogUtil() {
  }

  public static void d(String msg) {
    d(TAG, msg);
  }

  public static void d(String tag, String msg) {
    Log.d(tag, String.valueOf(msg));
  }

  public static void e(String msg) {
    e(TAG, msg);
  }

  public static void e(String tag, String msg) {
    Log.e(tag, String.valueOf(msg));
  }

  /**
   * Logs msg, indented when it is a JSON object or array, after the head line.
   */
  public static void printJson(String msg, String head) {
    String message = String.valueOf(msg).trim();
    try {
      if (message.startsWith("{")) {
        message = new JSONObject(message).toString(2);
      } else if (message.startsWith("[")) {
        message = new JSONArray(message).toString(2);
      }
    } catch (JSONException ignored) {
      // not JSON: logged as it is
    }
    d(TAG, head + message);
  }
}

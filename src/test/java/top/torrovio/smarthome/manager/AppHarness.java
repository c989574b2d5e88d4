package top.torrovio.smarthome.manager;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import top.torrovio.foundation.datasource.network.interceptor.BaseUrlInterceptor;
import top.torrovio.foundation.datasource.preference.PreferencesManager;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.testing.ARouterTestSupport;

/**
 * Shared steps of the start path under Robolectric: the backend stand-in as the app's server,
 * ARouter's tables, following started activities, waiting for answers, screenshots.
 */
final class AppHarness {
  static BackendServer server;

  private AppHarness() {
  }

  /**
   * A fresh install: a new backend stand-in on a free port as the app's server, route tables
   * registered, and PreferencesManager's memory cache (static, so kept from an earlier test) emptied.
   */
  static void start() throws Exception {
    Field cache = PreferencesManager.class.getDeclaredField("memoryCache");
    cache.setAccessible(true);
    ((Map<?, ?>) cache.get(null)).clear();
    if (server != null) {
      server.stop();
    }
    server = BackendServer.start(0);
    BaseUrlInterceptor.BASE_URL = server.getBaseUrl();
    ARouterTestSupport.register();
  }

  /** What the privacy consent starts, for tests that begin after it. */
  static void initSdk() {
    ((SmartHomeApplication) RuntimeEnvironment.getApplication()).initThirdSDK();
  }

  /** Starts the activity the app asked for last; fails when there is none. */
  static Activity next() throws Exception {
    idle();
    Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertNotNull("no activity was started", intent);
    Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    Activity activity = Robolectric.buildActivity(type, intent).setup().get();
    idle();
    return activity;
  }

  static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Runs the main looper until the condition holds (network answers come from other threads), for
   * up to 20 s on a busy machine; a view the condition reads that is not there yet counts as false.
   */
  static void until(BooleanSupplier condition) throws InterruptedException {
    for (int i = 0; i < 800 && !holds(condition); i++) {
      Thread.sleep(25);
      idle();
    }
  }

  private static boolean holds(BooleanSupplier condition) {
    try {
      return condition.getAsBoolean();
    } catch (NullPointerException | ClassCastException | IndexOutOfBoundsException notYet) {
      return false;
    }
  }

  static void clickItem(RecyclerView list, int position) throws InterruptedException {
    until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
    layOut(list);
    click(list.findViewHolderForAdapterPosition(position).itemView);
  }

  /**
   * Lays the list out where it is, at its own width (a phone's 720 px before it has one) and 1280 px
   * tall, so its rows have view holders and fit the screen.
   */
  static void layOut(RecyclerView list) {
    int width = list.getWidth() > 0 ? list.getWidth() : 720;
    list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
    list.layout(list.getLeft(), list.getTop(), list.getLeft() + width, list.getTop() + 1280);
  }

  /** A tap, past the app's double-click guard (500 ms on the real clock, which idleFor doesn't move). */
  static void click(View view) throws InterruptedException {
    Thread.sleep(600);
    view.performClick();
    idle();
  }

  /**
   * What a user does to reach a button low on a form: scrolls until it shows, checks it lies
   * inside the window, and taps its middle through the window rather than calling its listener.
   */
  static void tapOnScreen(View view) throws InterruptedException {
    view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
    idle();
    View window = view.getRootView();
    int[] at = new int[2];
    view.getLocationInWindow(at);
    assertTrue("not on screen at " + at[1] + " of " + window.getHeight(), at[1] >= 0 && at[1] + view.getHeight() <= window.getHeight());
    float x = at[0] + view.getWidth() / 2f;
    float y = at[1] + view.getHeight() / 2f;
    Thread.sleep(600);
    long now = SystemClock.uptimeMillis();
    window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
    window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    idle();
  }

  /** Logs in on the backend stand-in as a seeded user, as LoginFragment does on success. */
  static void loggedIn() throws Exception {
    ServiceFactory.getInstance().getAccountService().setCompanyId(1);
    HttpURLConnection post = (HttpURLConnection) new URL(server.getBaseUrl() + "login").openConnection();
    post.setDoOutput(true);
    post.setRequestProperty("Content-Type", "application/json");
    post.getOutputStream().write("{\"companyId\":1,\"username\":\"admin\",\"password\":\"123456\"}".getBytes(StandardCharsets.UTF_8));
    JsonObject answer = JsonParser.parseReader(new InputStreamReader(post.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
    ServiceFactory.getInstance().getAccountService().login(answer.getAsJsonObject("data").get("token").getAsString());
  }

  /** Draws the view tree into target/screens/name.png. */
  static void shot(View root, String name) throws Exception {
    idle();
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    File dir = new File("target/screens");
    dir.mkdirs();
    try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
  }
}

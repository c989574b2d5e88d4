package top.torrovio.base.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Activity base: keeps the list of open activities (oldest first) and lets a subclass take a
 * touch before the views get it.
 */
public class BaseSupportActivity extends SupportActivity {

  private static final List<Activity> ACTIVITIES = Collections.synchronizedList(new ArrayList<>());

  /**
   * The activities created and not yet destroyed, oldest first.
   */
  public static List<Activity> getActivities() {
    return ACTIVITIES;
  }

  /**
   * The most recently opened activity still alive, or null when there is none.
   */
  public static Activity getTopActivity() {
    synchronized (ACTIVITIES) {
      return ACTIVITIES.isEmpty() ? null : ACTIVITIES.get(ACTIVITIES.size() - 1);
    }
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ACTIVITIES.add(this);
  }

  @Override
  protected void onDestroy() {
    ACTIVITIES.remove(this);
    super.onDestroy();
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // 2 takes the touch here; any other answer lets it go on to the views.
    if (getInterceptKeyBoard(ev) == 2) {
      return true;
    }
    return super.dispatchTouchEvent(ev);
  }

  /**
   * Asked for every touch: 2 consumes it, 1 or 0 passes it on.
   */
  protected int getInterceptKeyBoard(MotionEvent event) {
    return 0;
  }
}

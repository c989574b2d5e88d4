/*
 * Builds one float animation, stores at most one update and one end listener, and starts it. The
 * animator's callbacks read those fields when they fire, so listeners may be set before or after
 * setValueAnimator.
 */
package top.torrovio.foundation.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

/**
 * A float ValueAnimator with one update listener and one end listener.
 */
public class AnimUtil {

  private ValueAnimator mValueAnimator;
  private UpdateListener mUpdateListener;
  private EndListener mEndListener;

  /**
   * Each call makes a new animator; an earlier one that is still running is neither cancelled nor
   * reachable from here.
   */
  public AnimUtil setValueAnimator(float from, float to, long duration) {
    mValueAnimator = ValueAnimator.ofFloat(from, to);
    mValueAnimator.setDuration(duration);
    mValueAnimator.addUpdateListener(animation -> {
      if (mUpdateListener != null) {
        mUpdateListener.progress((Float) animation.getAnimatedValue());
      }
    });
    mValueAnimator.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        // Android also calls onAnimationEnd after a cancel, so the end listener runs for cancelled
        // animations too.
        if (mEndListener != null) {
          mEndListener.endUpdate(animation);
        }
      }
    });
    return this;
  }

  public void addUpdateListener(UpdateListener listener) {
    this.mUpdateListener = listener;
  }

  public void addEndListner(EndListener listener) {
    this.mEndListener = listener;
  }

  public void startAnimator() {
    if (mValueAnimator != null) {
      mValueAnimator.start();
    }
  }

  public interface UpdateListener {
    void progress(float progress);
  }

  public interface EndListener {
    void endUpdate(Animator animator);
  }
}

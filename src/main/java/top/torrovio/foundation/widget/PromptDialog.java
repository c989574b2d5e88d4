/*
 * Shows a brief prompt, an image above a line of text, in a borderless full-screen window that
 * closes itself after a delay. The constructor sets up the window, init builds the content and
 * must run before show, and show starts an RxJava timer whose tick runs the Dismiss callback and
 * then dismisses the dialog. onDetachedFromWindow disposes that timer, so a dialog removed early
 * never fires the callback.
 */
package top.torrovio.foundation.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import top.torrovio.foundation.R;
import top.torrovio.foundation.utils.DisplayUtil;

public class PromptDialog extends Dialog {

  /**
   * Delay in milliseconds before the automatic close. show reads it, so setTime must be called
   * before show to have any effect.
   */
  private long mTime = 500L;
  private Disposable subscribe;

  private Dismiss mDismiss;

  /**
   * Makes the window transparent, untitled, parent-sized and undimmed, so only the centered box
   * from init is visible. The title feature is requested here, before init sets the content view.
   */
  public PromptDialog(Context context) {
    super(context);
    getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setWindowAnimations(R.style.foundation_dialog_style);
    Window window = this.getWindow();
    WindowManager.LayoutParams layoutParams = window.getAttributes();
    layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
    window.setAttributes(layoutParams);
    window.setWindowAnimations(0);
    window.setDimAmount(0);
    window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
    window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
  }

  /**
   * A 120 dp square box holds a 35 dp image over 14 sp centered text. The image is set as a
   * background, so it is stretched to fill. The FrameLayout params reuse the box size with CENTER
   * gravity, which centers the box in the full-screen window. The back key and outside touches
   * cannot close it, which leaves the timer in show as the normal way to close it.
   */
  public void init(String text, int image) {
    LinearLayout linearLayout = new LinearLayout(getContext());
    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(DisplayUtil.dpToPx(120), DisplayUtil.dpToPx(120));
    linearLayout.setLayoutParams(layoutParams);
    linearLayout.setBackgroundResource(R.drawable.foundation_prompt_backgournd);
    linearLayout.setOrientation(LinearLayout.VERTICAL);
    linearLayout.setGravity(Gravity.CENTER);

    ImageView imageView = new ImageView(getContext());
    imageView.setBackgroundResource(image);
    ViewGroup.LayoutParams imageLayoutParams = new ViewGroup.LayoutParams(DisplayUtil.dpToPx(35), DisplayUtil.dpToPx(35));
    imageView.setLayoutParams(imageLayoutParams);
    linearLayout.addView(imageView);

    TextView textView = new TextView(getContext());
    textView.setText(text);
    textView.setGravity(Gravity.CENTER);
    textView.setTextSize(14);
    textView.setTextColor(getContext().getResources().getColor(R.color.foundation_color_080808));
    linearLayout.addView(textView);
    setContentView(linearLayout, new FrameLayout.LayoutParams(layoutParams.width, layoutParams.height, Gravity.CENTER));
    setCancelable(false);
    setCanceledOnTouchOutside(false);
  }

  /**
   * Uses a fixed default text and drawable.
   */
  public void init() {
    init("验房通过", R.drawable.foundation_for_successful);
  }

  @Override
  public void show() {
    super.show();
    // Emits once after mTime ms, and observeOn delivers the tick on the main thread, where dismiss
    // must run. The callback runs first, while the dialog is still showing.
    subscribe = Observable.timer(mTime, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
      if (mDismiss != null) {
        mDismiss.onDismiss();
      }
      dismiss();
    });
  }

  public long getTime() {
    return mTime;
  }

  public void setTime(long time) {
    mTime = time;
  }

  public Dismiss getDismiss() {
    return mDismiss;
  }

  public void setDismiss(Dismiss dismiss) {
    mDismiss = dismiss;
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    if (subscribe != null) {
      subscribe.dispose();
    }
  }

  public interface Dismiss {
    void onDismiss();
  }

}

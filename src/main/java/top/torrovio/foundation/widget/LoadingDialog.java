/*
 * Shows a full-screen, transparent, undimmed dialog that covers the screen with a partly
 * transparent white layer and a looping Lottie animation at its center. Each constructor runs the
 * same setup and starts the animation, so it is already playing when the dialog appears.
 */
package top.torrovio.foundation.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

import top.torrovio.foundation.R;
import top.torrovio.foundation.utils.DisplayUtil;

/**
 * 自定义Loading Dialog
 */
public class LoadingDialog extends Dialog {

  public LoadingDialog(Context context) {
    super(context);
    initView();
  }

  public LoadingDialog(Context context, int themeResId) {
    super(context, themeResId);
    initView();
  }

  protected LoadingDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
    super(context, cancelable, cancelListener);
    initView();
  }

  private void initView() {
    Context context = getContext();
    LinearLayout linearLayout = new LinearLayout(context);
    linearLayout.setBackgroundColor(Color.parseColor("#A5FFFFFF"));
    linearLayout.setOrientation(LinearLayout.VERTICAL);

    // The animation box is fixed at 200 by 100 dp, centered by the parent's gravity.
    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DisplayUtil.dpToPx(200), DisplayUtil.dpToPx(100));
    LottieAnimationView image = new LottieAnimationView(context);
    image.setAnimation(R.raw.foundation_loading);
    image.setLayoutParams(lp);
    // INFINITE repeat keeps the animation looping until the dialog is gone.
    image.setRepeatCount(LottieDrawable.INFINITE);
    image.playAnimation();
    linearLayout.setGravity(Gravity.CENTER);
    linearLayout.addView(image);
    LinearLayout.LayoutParams contentViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    // Removes the default dialog background so only the translucent layer shows.
    getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    setContentView(linearLayout, contentViewParams);
    Window window = this.getWindow();
    WindowManager.LayoutParams wl = window.getAttributes();
    wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
    wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
    window.setAttributes(wl);
    // 0 turns off show and hide animations, so the overlay appears and vanishes at once.
    window.setWindowAnimations(0);
    window.setDimAmount(0.0f);
    // Clearing the dim flag along with a zero dim amount keeps content behind from darkening
    // beyond the white layer.
    window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
    // Fullscreen lets the overlay also cover the status bar area.
    window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
    // Outside touches cannot close it, though this alone does not block the Back key.
    this.setCanceledOnTouchOutside(false);
  }
}

/*
 * Shows a dialog 310dp wide holding a WebView, an agree toggle image, a confirm button and a
 * decline text. init() enables JavaScript and loads the URL that NetWorkManager.getPrivacy()
 * returns. setCallback is optional, since both handlers check for null; it and init both return
 * this for chaining. Confirm acts only while the toggle is on, and both confirm and decline
 * dismiss the dialog before notifying the callback. Touching outside does not cancel it, and the
 * WebView is destroyed when the window detaches.
 */
package top.torrovio.smarthome.manager;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import top.torrovio.foundation.datasource.network.NetWorkManager;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.ViewUtil;

public class PrivacyDialog extends Dialog {

  /**
   * Starts false, so confirm does nothing until agree is tapped. Each tap on agree flips it.
   */
  private boolean isAgree = false;

  private ImageView agree;
  private Button confirm;
  private TextView notAgree;
  private ClickCallback mCallback;

  @SuppressLint("ClickableViewAccessibility")
  public PrivacyDialog(Context context, int height) {
    super(context);

    @SuppressLint("InflateParams") View view = LayoutInflater.from(context)
        .inflate(R.layout.app_privacy_dialog, null);

    mTBSWebView = view.findViewById(R.id.webview);
    agree = view.findViewById(R.id.agree);
    // confirm is assigned only after this listener is set. The lambda reads the field when
    // clicked, not now.
    agree.setOnClickListener(view1 -> {
      // Sets the drawables for the state about to be entered, then flips isAgree below.
      if (!isAgree) {
        agree.setImageResource(R.drawable.foundation_time_line_done);
        confirm.setBackgroundResource(R.drawable.foundation_corner);
      } else {
        agree.setImageResource(R.drawable.foundation_circle_done_d2d2d2);
        confirm.setBackgroundResource(R.drawable.foundation_corner_cacaca_solid);
      }
      isAgree = !isAgree;
    });
    confirm = view.findViewById(R.id.privacy_confirm);
    confirm.setOnClickListener(view1 -> {
      if (!isAgree) {
        return;
      }
      // Dismisses first, so the callback runs with the dialog already closing.
      dismiss();
      if (null != mCallback) {
        mCallback.confirm();
      }
    });
    notAgree = view.findViewById(R.id.not_agree);
    notAgree.setOnClickListener(view1 -> {
      dismiss();
      if (null != mCallback) {
        mCallback.cancel();
      }
    });
    setCanceledOnTouchOutside(false);

    ViewUtil.clipToOutlineView(view.findViewById(R.id.root), 10);

    setContentView(view);
    Window window = this.getWindow();
    WindowManager.LayoutParams attributes = window.getAttributes();
    window.setBackgroundDrawableResource(android.R.color.transparent);
    attributes.width = DisplayUtil.dpToPx(310);
    // height comes from the caller; the one-argument constructor passes 520dp.
    attributes.height = height;
    window.setAttributes(attributes);
  }

  public PrivacyDialog(Context context) {
    this(context, DisplayUtil.dpToPx(520));
  }

  WebView mTBSWebView;

  /**
   * Needed for the page to load. It returns this, so it can sit in a chain such as new
   * PrivacyDialog(ctx).setCallback(cb).init().
   */
  public  PrivacyDialog init() {
    mTBSWebView.getSettings().setJavaScriptEnabled(true);
    mTBSWebView.loadUrl(NetWorkManager.getInstance().getPrivacy());
    return this;
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    if (null != mTBSWebView) {
      mTBSWebView.destroy();
    }
  }

  // Swallows all key presses so the dialog cannot be dismissed with the back key
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    return true;
  }

  public PrivacyDialog setCallback(ClickCallback callback) {
    this.mCallback = callback;
    return this;
  }

  public interface ClickCallback {

    public void confirm();

    public void cancel();

  }

}

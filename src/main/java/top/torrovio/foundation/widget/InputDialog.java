/*
 * Shows a modal dialog with an optional title, a text field and one or two bottom buttons. The
 * constructor finishes all setup: the window is made transparent and untitled, the layout is
 * inflated, and the dialog is stretched to full width with 56dp side padding. Builder-style
 * setters return this for chaining. Each button notifies OnClickBottomListener and then dismisses.
 * Since onKeyDown consumes every key and outside touches are ignored, the buttons are the only way
 * to close it from the UI.
 */
package top.torrovio.foundation.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import top.torrovio.foundation.R;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.ResourceUtil;

/**
 * 自定义的点击输入对话框
 */
public class InputDialog extends Dialog {

  private OnClickBottomListener bottomListener;
  private TextView mLeft;
  private TextView mRight;
  /**
   * Set at the end of init; only setLeftTextColor reads it.
   */
  private Context mContext;
  /**
   * False during construction, so the layout starts with two buttons until setSingleBtn(true).
   */
  private boolean mIsSingle = false;
  private EditText mContent;
  private View mDivider2;
  private TextView mDialogTitle;

  public InputDialog(Context context) {
    super(context);
    init();
  }


  public InputDialog(Context context, int themeResId) {
    super(context, themeResId);
    init();
  }

  private void init() {
    getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    // Must come before setContentView below, as Dialog rejects window features requested after
    // content is added.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setWindowAnimations(R.style.foundation_dialog_style);
    View view = LayoutInflater.from(getContext()).inflate(R.layout.foundation_input_dialog, null);
    // Views are found before click listeners are attached, because initClickEvent dereferences
    // mLeft and mRight.
    initView(view);
    initClickEvent();
    ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
    int padding = DisplayUtil.dpToPx(56);
    setContentView(view, params);
    Window window = this.getWindow();
    WindowManager.LayoutParams wl = window.getAttributes();
    wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
    wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    window.setAttributes(wl);
    // Padding on the decor view insets the full-width window by 56dp each side, so the card is the
    // screen width minus 112dp.
    window.getDecorView().setPadding(padding, 0, padding, 0);
    setCanceledOnTouchOutside(false);
    mContext = getContext();
  }

  private void initClickEvent() {
    mLeft.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (null != bottomListener) {
          bottomListener.onLeftClick();
        }
        // Dismisses whether or not a listener is set, and only after the callback, so the callback
        // can still call getContent.
        dismiss();
      }
    });

    mRight.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (null != bottomListener) {
          bottomListener.onRightClick();
        }
        dismiss();
      }
    });
  }

  private void initView(View view) {
    mContent = view.findViewById(R.id.dialog_content);
    mLeft = view.findViewById(R.id.dialog_left);
    mRight = view.findViewById(R.id.dialog_right);
    mDivider2 = view.findViewById(R.id.dialog_divider2);
    mDialogTitle = view.findViewById(R.id.dialog_title);
    // The title starts hidden; setTitleVisible(true) shows it.
    mDialogTitle.setVisibility(View.GONE);
    if (mIsSingle) {
      mLeft.setVisibility(View.GONE);
      mDivider2.setVisibility(View.GONE);
    } else {
      mLeft.setVisibility(View.VISIBLE);
      mDivider2.setVisibility(View.VISIBLE);
    }
  }

  public InputDialog setBottomListener(OnClickBottomListener listener) {
    this.bottomListener = listener;
    return this;
  }

  public InputDialog setEdittextHint(int strResId) {
    mContent.setHint(strResId);
    return this;
  }

  /**
   * 获取输入内容
   *
   * @return 字符串
   */
  public String getContent() {
    return mContent.getText().toString();
  }

  public InputDialog setLeftText(String leftText) {
    // Empty or null falls back to the localized cancel text.
    if (TextUtils.isEmpty(leftText)) {
      leftText = ResourceUtil.getString(R.string.foundation_cancel);
    }
    mLeft.setText(leftText);
    return this;
  }

  public InputDialog setLeftTextColor(int leftTextColor) {
    // Takes a color resource id, not a color value, and resolves it through the Context's
    // resources.
    mLeft.setTextColor(mContext.getResources().getColor(leftTextColor));
    return this;
  }

  public InputDialog setRightText(String rightText) {
    // Empty or null falls back to the localized confirm text.
    if (TextUtils.isEmpty(rightText)) {
      rightText = ResourceUtil.getString(R.string.foundation_confirm);
    }
    mRight.setText(rightText);
    return this;
  }

  /**
   * true 只显示一个按钮-->确定 false 有取消和确定两个按钮
   */
  public InputDialog setSingleBtn(boolean bl) {
    mIsSingle = bl;
    if (bl) {
      mLeft.setVisibility(View.GONE);
      mDivider2.setVisibility(View.GONE);
    } else {
      mLeft.setVisibility(View.VISIBLE);
      mDivider2.setVisibility(View.VISIBLE);
    }
    return this;
  }

  public InputDialog setTitleVisible(boolean show, String title) {
    if (show) {
      // An empty title when showing keeps any earlier text instead of clearing it.
      if (!TextUtils.isEmpty(title)) {
        mDialogTitle.setText(title);
      }
      mDialogTitle.setVisibility(View.VISIBLE);
    } else {
      // Hiding still writes the title, so setTitleVisible(false) clears the text to null.
      mDialogTitle.setText(title);
      mDialogTitle.setVisibility(View.GONE);
    }
    return this;
  }

  public InputDialog setTitleVisible(boolean show) {
    setTitleVisible(show, null);
    return this;
  }

  /**
   * 拦截所有按键，包括返回键
   */
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Claims every key, so Back never cancels this dialog.
    return true;
  }

  public interface OnClickBottomListener {

    void onLeftClick();

    void onRightClick();
  }
}

/*
 * Hosts a single-line comment input with a Send button that appears only while the soft keyboard
 * is up and text is present. A keyboard listener registered on the host Activity flips
 * mIsShowKeyBord and mShow, attaching the text watcher on show and detaching it on hide. The
 * watcher then toggles Send and swaps the input's right margin so the button takes the freed
 * space. Sending passes the text and the mAutoFocus flag to SendCallBack, then clears the field.
 * disableMessage and focus both stop early when speaking is not allowed.
 */
package top.torrovio.foundation.widget;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import top.torrovio.foundation.R;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.InputMethodUtil;
import top.torrovio.foundation.utils.LogUtil;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.SoftKeyBoardListener;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;

/**
 * Input bar whose Send visibility follows both keyboard state and text length; the host Activity
 * must be the view's context.
 */
public class CommentView extends ConstraintLayout {

  private EditText mContentEditText;
  private TextView mSend;
  private SendCallBack mSendCallBack;
  /**
   * 是否展示软键盘
   */
  private boolean mIsShowKeyBord = false;
  private String mContent = "";
  /**
   * 是否自动获取焦点
   */
  private boolean mAutoFocus = false;
  private KeyBordChange mKeyBordChange;
  private boolean mShow = false;
  /**
   * Right margin given to the input while Send is hidden, so the text never runs under the
   * button's spot.
   */
  private int mRightMargin = DisplayUtil.dpToPx(16);
  private boolean mUserAllowSpeak;
  /**
   * 是否允许发言
   */
  private boolean allowMessage = true;
  /**
   * Hint restored after sending, resetting or re-enabling; setHint only changes this stored value,
   * not the hint currently shown.
   */
  private String mHint = ResourceUtil.getString(R.string.foundation_say);

  /**
   * Attached only between keyboard show and hide, so text typed with the keyboard closed never
   * changes Send's visibility.
   */
  TextWatcher mTextWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      // Send needs both non-empty text and an open keyboard; clearing the field through
      // setText("") lands in the else branch and hides it again.
      if (s.length() > 0 && mIsShowKeyBord) {
        mSend.setVisibility(VISIBLE);
        ConstraintLayout.LayoutParams layoutParams = (LayoutParams) mContentEditText.getLayoutParams();
        // Drops the margin so the input ends where the now-visible Send button starts.
        layoutParams.rightMargin = 0;
        mContentEditText.setLayoutParams(layoutParams);
      } else {
        mSend.setVisibility(GONE);
        ConstraintLayout.LayoutParams layoutParams = (LayoutParams) mContentEditText.getLayoutParams();
        layoutParams.rightMargin = mRightMargin;
        mContentEditText.setLayoutParams(layoutParams);
      }
    }

    @Override
    public void afterTextChanged(Editable s) {
      LogUtil.e("afterTextChanged" + s.toString());
    }
  };

  public CommentView(Context context) {
    super(context);
    init();
  }

  public CommentView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  private void init() {
    // Inflated without attaching so the input's layout params can be adjusted before addView
    // below.
    View view = LayoutInflater.from(getContext()).inflate(R.layout.foundation_comment, this, false);
    mSend = view.findViewById(R.id.foundation_edit_send);
    mContentEditText = view.findViewById(R.id.foundation_edit_content);
    mSend.setOnClickListener(new NoDoubleClickListener() {
      @Override
      protected void onNoDoubleClick(View view) {

        mContent = mContentEditText.getText().toString();
        LogUtil.e("请输入文本" + mContent);
        if (null != mSendCallBack) {
          // mAutoFocus tells the receiver whether the text was typed after focus() opened the
          // keyboard; it is cleared after one send.
          mSendCallBack.onSend(mContent, mAutoFocus);
          mAutoFocus = false;
        }
        // Clearing runs whether or not a callback is set, so text is discarded when nobody
        // listens.
        mContent = "";
        mContentEditText.setText("");
        mContentEditText.setHint(mHint);

      }
    });
    ConstraintLayout.LayoutParams layoutParamsEdit = (LayoutParams) mContentEditText.getLayoutParams();
    layoutParamsEdit.rightMargin = mRightMargin;
    mContentEditText.setLayoutParams(layoutParamsEdit);

    addView(view);

    // Casts the context to Activity, so building this view from a non-Activity context throws
    // ClassCastException.
    SoftKeyBoardListener.setListener((Activity) getContext(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
      @Override
      public void keyBoardShow(int height) {
        // mShow guards against repeated show events, so onShow and the watcher attach happen once
        // per keyboard opening.
        if (mShow) {
          return;
        }
        if (null != mKeyBordChange) {
          mKeyBordChange.onShow(height);
        }

        mIsShowKeyBord = true;
        // Text typed before the keyboard opened gets the Send button straight away, since the
        // watcher was not attached then.
        if (mContentEditText.getText().length() > 0) {
          mSend.setVisibility(VISIBLE);
        }
        mContentEditText.addTextChangedListener(mTextWatcher);
        mShow = true;

      }

      @Override
      public void keyBoardHide(int height) {
        // Ignores hide events that come without a matching show.
        if (!mShow) {
          return;
        }
        ConstraintLayout.LayoutParams layoutParams = (LayoutParams) mContentEditText.getLayoutParams();
        layoutParams.rightMargin = mRightMargin;
        mContentEditText.setLayoutParams(layoutParams);
        if (null != mKeyBordChange) {
          mKeyBordChange.onHide(height);
        }
        mIsShowKeyBord = false;
        mSend.setVisibility(GONE);
        mSend.clearFocus();
        // Detaching here pairs with the attach in keyBoardShow, so the watcher is never added
        // twice.
        mContentEditText.removeTextChangedListener(mTextWatcher);
        mShow = false;

      }
    });
    mUserAllowSpeak = true;
    // Starts enabled, with the stored hint shown.
    initDisable(true);
  }

  public void setSendCallBack(SendCallBack sendCallBack) {
    mSendCallBack = sendCallBack;
  }

  public void setKeyBordChange(KeyBordChange keyBordChange) {
    mKeyBordChange = keyBordChange;
  }

  public boolean ismAutoFocus() {
    return mAutoFocus;
  }

  public void setAutoFocus(boolean autoFocus) {
    mAutoFocus = autoFocus;
  }

  /**
   * Reads the live field, unlike mContent, which only holds text during a send.
   */
  public String getContent() {
    return mContentEditText.getText().toString();
  }

  /**
   * 重置输入框
   */
  public void reset() {
    setAutoFocus(false);
    mContent = "";
    mContentEditText.setText("");
    mContentEditText.setHint(mHint);
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Runs when the view leaves the window, letting the keyboard listener's helper drop input
    // method references tied to this context.
    SoftKeyBoardListener.fixInputMethodManagerLeak(this.getContext());
  }

  /**
   * 禁止发言
   */
  public void disableMessage() {
    // Shorthand for disableMessage(false), which locks the input and shows the no-speaking hint.
    disableMessage(false);
  }

  /**
   * 设置是否允许发言
   */
  public void disableMessage(boolean boo) {
    // When the user may not speak at all, neither enabling nor disabling has any effect.
    if (!mUserAllowSpeak) {
      return;
    }
    allowMessage = boo;
    initDisable(boo);
  }

  /**
   * 根据是否允许发言更新输入框状态
   */
  private void initDisable(boolean boo) {
    // Disabling swaps in the no-speaking hint; enabling puts back mHint.
    if (!boo) {
      mContentEditText.setHint(R.string.foundation_no_say);
    } else {
      mContentEditText.setHint(mHint);
    }
    // Turns off enabled, focus, touch focus and cursor together so a disabled field cannot take
    // input in any way.
    mContentEditText.setEnabled(boo);
    mContentEditText.setFocusable(boo);
    mContentEditText.setFocusableInTouchMode(boo);
    mContentEditText.setCursorVisible(boo);
  }

  public boolean ismShow() {
    return mShow;
  }

  /**
   * Overwrites the keyboard-state flag that both listener callbacks check first; setting it
   * wrongly makes the next real show or hide event be ignored.
   */
  public void setmShow(boolean mShow) {
    this.mShow = mShow;
  }

  /**
   * 获取焦点
   */
  public void focus(String hint) {
    //没有权限
    if (!mUserAllowSpeak) {
      return;
    }
    //不能发言
    if (!allowMessage) {
      return;
    }
    mAutoFocus = true;
    mContentEditText.setHint(hint);
    mContentEditText.requestFocus();
    InputMethodUtil.showKeyboard((Activity) getContext());
  }

  public interface SendCallBack {

    void onSend(String text, boolean auto);
  }

  public interface KeyBordChange {

    void onShow(int height);

    void onHide(int height);
  }

  public void setHint(String hint) {
    mHint = hint;
  }
}

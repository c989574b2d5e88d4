/*
 * A search bar built from an inflated layout: an input field with an optional hint from
 * sv_hintText, and a cancel text that dims while it is pressed. Each text change is trimmed,
 * stored in keyword and passed to OnSearchActionCallback.editTextChanged. The keyboard's Go action
 * sends the stored keyword again, and the cancel text calls cancel. A Timer toggles the soft
 * keyboard shortly after construction and is cancelled when the view leaves the window.
 */
package top.torrovio.foundation.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

import top.torrovio.foundation.R;
import top.torrovio.foundation.utils.LogUtil;

public class SearchViewLayout extends LinearLayout implements View.OnTouchListener {

  private EditText inputEditText;
  private OnSearchActionCallback actionCallback;
  /**
   * One Timer per view, used only for the delayed keyboard toggle. Once it is cancelled in
   * onDetachedFromWindow it cannot schedule again.
   */
  private Timer timer = new Timer();
  private String hintText;
  /**
   * The last trimmed input. It stays null until the text changes while a callback is set.
   */
  private String keyword;
  private Context context;

  public SearchViewLayout(Context context) {
    this(context, null);
  }

  public SearchViewLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SearchViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context = context;
    initView(context, attrs);
  }

  private void initView(final Context context, AttributeSet attrs) {
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SearchViewLayout);
    hintText = typedArray.getString(R.styleable.SearchViewLayout_sv_hintText);
    typedArray.recycle();

    LayoutInflater.from(context).inflate(R.layout.foundation_search_view, this);
    inputEditText = findViewById(R.id.input_edit_text);

    if (!TextUtils.isEmpty(hintText)) {
      inputEditText.setHint(hintText);
    }

    // Runs 300 ms later on the Timer's own background thread, after the field below has requested
    // focus. toggleSoftInput flips the keyboard's current state rather than forcing it open.
    timer.schedule(new TimerTask() {
      @Override
      public void run() {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
      }
    }, 300);

    inputEditText.setFocusable(true);
    inputEditText.setFocusableInTouchMode(true);
    inputEditText.requestFocus();

    TextView cancelButton = findViewById(R.id.cancel);
    cancelButton.setOnTouchListener(this);
    cancelButton.setOnClickListener(view -> {
      if (actionCallback != null) {
        actionCallback.cancel();
      }
    });

    inputEditText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        // The keyword is stored only when a callback is set, so text typed before
        // setActionCallback is not recorded until the next edit.
        if (actionCallback != null && editable != null) {
          keyword = editable.toString().trim();
          actionCallback.editTextChanged(keyword);
        }

      }
    });

    // Only IME_ACTION_GO is consumed, by returning true. Other actions return false so the field's
    // default handling runs. The stored keyword is sent rather than the field's current text, so
    // it may be null if nothing was recorded.
    inputEditText.setOnEditorActionListener((v, actionId, event) -> {
      if (actionId == EditorInfo.IME_ACTION_GO) {
        if (actionCallback != null) {
          actionCallback.editTextChanged(this.keyword);
        }
        return true;
      }
      return false;
    });
  }

  public OnSearchActionCallback getActionCallback() {
    return actionCallback;
  }

  public void setActionCallback(OnSearchActionCallback actionCallback) {
    this.actionCallback = actionCallback;
  }

  /**
   * Gives pressed feedback on the cancel text: 0.4 alpha on down, and full alpha on up or cancel.
   * Returning false leaves the event to the view, so its click listener still fires.
   */
  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    int action = motionEvent.getAction();
    if (action == MotionEvent.ACTION_DOWN) {
      view.setAlpha(0.4f);
    } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
      view.setAlpha(1.0f);
    }

    return false;
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    LogUtil.d("onAttachedToWindow");
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    LogUtil.d("onDetachedFromWindow");
    // Cancels the keyboard toggle if it has not run yet, so it cannot fire after the view is gone.
    if (timer != null) {
      timer.cancel();
    }
  }

  public interface OnSearchActionCallback {

    void editTextChanged(String text);

    void cancel();
  }
}

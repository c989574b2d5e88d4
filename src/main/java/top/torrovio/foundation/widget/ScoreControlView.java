/*
 * A numeric stepper: plus and minus images change a float score by step, and a text view shows it.
 * The limits, the step and the starting value come from XML attributes, with defaults of 0 to 100
 * in steps of 0.5. A click applies a change only if the result stays within [minScore, maxScore],
 * and then reports it to OnScoreChangeListener. A result out of range is logged and ignored.
 */
package top.torrovio.foundation.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import top.torrovio.foundation.R;

public class ScoreControlView extends FrameLayout {

  private static final String TAG = "ScoreControlView";
  private static final float DEFAULT_STEP = 0.5f;
  private static final float DEFAULT_MIN_SCORE = 0f;
  private static final float DEFAULT_MAX_SCORE = 100f;

  private ImageView mAddIv;
  private ImageView mMinusIv;
  private TextView mValueTv;

  private float step = DEFAULT_STEP;
  private float minScore = DEFAULT_MIN_SCORE;
  private float maxScore = DEFAULT_MAX_SCORE;
  /**
   * The starting value comes only from the init_value attribute and is not checked against the
   * limits. Without attributes it stays 0.
   */
  private float initValue;
  private float mValue;

  private OnScoreChangeListener mListener;

  public ScoreControlView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ScoreControlView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init(context, attrs);
  }

  public ScoreControlView(Context context, AttributeSet attrs, int defStyleAttr) {
    this(context, attrs, defStyleAttr, 0);
  }

  /**
   * Reads the attributes only when attrs is non-null, and otherwise keeps the field defaults. The
   * views must be inflated before setValue, because setValue writes into mValueTv.
   */
  private void init(Context context, AttributeSet attrs) {
    if (attrs != null) {
      TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ScoreControlView);
      maxScore = a.getFloat(R.styleable.ScoreControlView_max_score, DEFAULT_MAX_SCORE);
      minScore = a.getFloat(R.styleable.ScoreControlView_min_score, DEFAULT_MIN_SCORE);
      step = a.getFloat(R.styleable.ScoreControlView_score_step, DEFAULT_STEP);
      initValue = a.getFloat(R.styleable.ScoreControlView_init_value, DEFAULT_MIN_SCORE);
      a.recycle();
    }

    View view = LayoutInflater.from(context).inflate(R.layout.foundation_score_control_view, this);
    mAddIv = view.findViewById(R.id.add_img);
    mMinusIv = view.findViewById(R.id.minus_img);
    mValueTv = view.findViewById(R.id.value);

    // Shows the starting value without calling the listener, so onChange reports only clicks.
    setValue(initValue);

    mAddIv.setOnClickListener(v ->
    {
      // Example with step 0.5 and max 100: from 99.5 the result is 100, and 100 <= 100 is
      // accepted. The next click gives 100.5, which is logged and ignored.
      float value = mValue + step;
      // 说明值计算合理，可以正常增大
      if (value <= maxScore) {
        setValue(value);
        if (mListener != null) {
          mListener.onChange(value);
        }
      } else {
        Log.e(TAG, "the calculation result is larger than maxScore, cannot add");
      }
    });
    mMinusIv.setOnClickListener(v ->
    {
      // Mirrors the add case. From minScore + step the result equals minScore and is accepted, and
      // one step lower is refused.
      float value = mValue - step;
      // 说明值计算合理，可以正常减小
      if (value >= minScore) {
        setValue(value);
        if (mListener != null) {
          mListener.onChange(value);
        }
      } else {
        Log.e(TAG, "the calculation result is smaller than minScore, cannot minus");
      }
    });
  }

  /**
   * Displays the raw float text, so 3.0 is shown as "3.0".
   */
  private void setValue(float value) {
    mValue = value;
    mValueTv.setText(String.valueOf(value));
  }

  public float getValue() {
    return mValue;
  }

  /**
   * The new limits and step apply only to later clicks. The current value is not re-checked
   * against them.
   */
  public void setMaxScore(float maxScore) {
    this.maxScore = maxScore;
  }

  public void setMinScore(float minScore) {
    this.minScore = minScore;
  }

  public void setStep(float step) {
    this.step = step;
  }

  public void setOnScoreChangeListener(OnScoreChangeListener listener) {
    mListener = listener;
  }

  public interface OnScoreChangeListener {
    void onChange(float score);
  }
}

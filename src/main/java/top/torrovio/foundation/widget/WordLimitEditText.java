/*
 * A text area capped at 500 characters with a live counter, used as a workflow form field. The
 * constructor builds a full-size edit text and a small counter pinned to the bottom-right corner.
 * It then attaches a watcher that keeps the counter in step and cuts off overflow. The workflow
 * methods all read or write that one edit text: verification checks whether a required value is
 * present, getParams keys the raw text by the flow type's property id, and clear or setData
 * replace the content, which also passes through the watcher.
 */
package top.torrovio.foundation.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import java.util.HashMap;

import top.torrovio.foundation.R;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.ObjectUtils;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.workflow.BaseWorkflow;
import top.torrovio.foundation.workflow.FlowType;
import top.torrovio.foundation.workflow.WorkflowClick;

public class WordLimitEditText extends ConstraintLayout implements BaseWorkflow {

    /**
     * Set on every text change, and true only during a pass where the text went over 500
     * characters.
     */
    private boolean hasOver = false;

    private ConstraintLayout.LayoutParams mLayoutParams = null;

    private CanScrollContentEditText mEditText = null;

    private TextView mWordCount = null;

    /**
     * Set through isRequire; while it is false, verification always passes.
     */
    private boolean mRequire;
    private FlowType mFlowType;

    private TextWatcher mWordTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            int str = s.length();
            hasOver = str > 500;
            if (hasOver) {
                // Replacing the text calls afterTextChanged again with exactly 500 characters,
                // which takes the else branch and updates the counter. For a paste that leaves 520
                // characters, the first 500 are kept, a toast is shown, and the nested call shows
                // 500/500.
                mEditText.setText(s.toString().substring(0, 500));
                // setText moves the caret to the start, so it is put back at the end of the
                // shortened text.
                mEditText.setSelection(mEditText.length());
                ToastUtil.show(ResourceUtil.getString(R.string.foundation_text_too_long));
            } else {
                mWordCount.setText(String.format("%d/500", s.length()));
            }
        }
    };

    private Context mContext;

    public WordLimitEditText(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public WordLimitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public WordLimitEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();

    }

    private void init() {
        mEditText = new CanScrollContentEditText(mContext);
        mEditText.setGravity(Gravity.TOP);
        mEditText.setHint(ResourceUtil.getString(R.string.foundation_inspection_hint));
        mEditText.setBackgroundResource(R.drawable.foundation_edittext_aera);
        mEditText.setLineSpacing(DisplayUtil.dpToPx(1.8f), 1.2f);
        mEditText.setVerticalScrollBarEnabled(true);
        mEditText.setTextColor(ResourceUtil.getColor(R.color.foundation_color_282828));
        mEditText.setHintTextColor(ResourceUtil.getColor(R.color.foundation_color_8F8F8F));
        mEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mEditText.setId(R.id.word_limit_edit_text);
        // The edit text fills the parent, and the counter added after it is drawn over its
        // bottom-right corner.
        mLayoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
        addView(mEditText, mLayoutParams);

        mWordCount = new TextView(mContext);
        mWordCount.setTextColor(ResourceUtil.getColor(R.color.foundation_color_8F8F8F));
        mWordCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mWordCount.setId(R.id.word_limit_text_view);
        mWordCount.setText("0/500");
        mLayoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        addView(mWordCount, mLayoutParams);

        // The set is cloned only after both children are added so that it knows their ids. The
        // counter is then tied 16 dp from the right edge and 10 dp from the bottom, and the change
        // is animated.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(this);
        constraintSet.connect(mWordCount.getId(), ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, DisplayUtil.dpToPx(16));
        constraintSet.connect(mWordCount.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, DisplayUtil.dpToPx(10));
        TransitionManager.beginDelayedTransition(this);
        constraintSet.applyTo(this);
        // Every setText goes through this watcher, so values given by setValue, setData or clear
        // are also capped and counted.
        mEditText.addTextChangedListener(mWordTextWatcher);
    }

    public void setHint(int res) {
        mEditText.setHint(ResourceUtil.getString(res));
    }

    public void setValue(String value) {
        mEditText.setText(value);
    }

    public String getValue() {
        // Trimmed here, unlike getParams and verification, which use the raw text, so those two
        // treat whitespace-only text as filled.
        return mEditText.getText().toString().trim();
    }

    public CanScrollContentEditText getEditText() {
        return mEditText;
    }

    public void removeListener() {
        // After this, the counter stops updating and the 500-character cap is no longer enforced.
        mEditText.removeTextChangedListener(mWordTextWatcher);
    }

    @Override
    public String verification() {
        if (!mRequire) {
            return null;
        }
        return TextUtils.isEmpty(mEditText.getText().toString()) ? ResourceUtil.getString(R.string.foundation_inspection_hint) : null;
    }

    @Override
    public HashMap<String, Object> getParams() {
        HashMap<String, Object> map = new HashMap<>();
        if (TextUtils.isEmpty(mEditText.getText().toString())) {
            return map;
        }
        // setFlowType must have been called before this runs with non-empty text.
        map.put(mFlowType.getPropertyId(), mEditText.getText().toString());
        return map;
    }

    @Override
    public void setData(String... str) {
        if (ObjectUtils.isEmpty(str)) {
            return;
        }
        // Only the first value is used and any further values are ignored.
        mEditText.setText(str[0]);
    }

    @Override
    public void setWorkflowClick(WorkflowClick workflowClick) {

    }

    @Override
    public void clear() {
        // The watcher then resets the counter to 0/500.
        mEditText.setText("");
    }

    @Override
    public void isRequire(boolean is) {
        mRequire = is;
    }

    @Override
    public void setFlowType(FlowType type) {
        mFlowType = type;
    }

    @Override
    public FlowType getFlowType() {
        return mFlowType;
    }
}

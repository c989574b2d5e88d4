/*
 * Collects a fixed-length code, six characters by default, through an invisible EditText laid over
 * a row of boxes that show one character each. Each character typed or pasted is moved from the
 * EditText into the mCode list, the field is emptied, and showCode repaints the boxes and
 * underlines from that list. Delete removes the last entry. When the list reaches mCodeLen, the
 * keyboard is hidden and the listener receives the joined code. The context must be an Activity,
 * since showing and hiding the keyboard casts it to one.
 */
package top.torrovio.foundation.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.LinkedList;
import java.util.List;

import top.torrovio.foundation.R;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.InputMethodUtil;
import top.torrovio.foundation.utils.ResourceUtil;

public class VerificationCodeView extends RelativeLayout {
    /**
     * Changing this through setCodeLen rebuilds every box and the hidden field.
     */
    private int mCodeLen = 6;  //显示码长度
    private LinearLayout mCodeLinerLayout;  // 显示在界面上面的码
    private EditText mEditText;  // 不显示的输入框
    /**
     * One single-character string per filled box, in order, so its size is the count of filled
     * boxes. afterTextChanged keeps that size at or below mCodeLen.
     */
    private List<String> mCode = new LinkedList<>(); // 输入的码
    private int mColorDefault = Color.parseColor("#ECECEC");   // 下面的线默认颜色
    private int mColorFocus = ResourceUtil.getColor(R.color.mainColor);     // 下面的线获取焦点之后的颜色
    private VerificationListener mVerificationListener;     // 输入完申请回调
    private int mInputType = InputType.TYPE_CLASS_NUMBER;
    /**
     * When true, incoming text is upper-cased before it is split into boxes, which matters only
     * for input types that allow letters.
     */
    private boolean mAutoUpCase = false;

    public VerificationCodeView(Context context) {
        super(context);
        intiView(context);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        intiView(context);
    }

    /**
     * Builds mCodeLen columns, each a 64 dp text box over a 1 dp underline, then lays a field of
     * the same height over them. The EditText is added last, so it sits on top in the
     * RelativeLayout and receives the touches and keys.
     */
    private void intiView(Context context) {
        setWillNotDraw(false);

        mCodeLinerLayout = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mCodeLinerLayout.setLayoutParams(layoutParams);
        mCodeLinerLayout.setOrientation(LinearLayout.HORIZONTAL);

        for (int i = 0; i < mCodeLen; i++) {
            LinearLayout linearLayout = new LinearLayout(context);
            // Zero width with weight 1 gives every box an equal share of the row width.
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            // Outer boxes get an 11 dp margin on the inner side only and middle boxes on both
            // sides. So neighbours sit 22 dp apart while the row's ends stay flush.
            if (i == 0) {
                layoutParams1.rightMargin = DisplayUtil.dpToPx(11);
            } else if (i == mCodeLen - 1) {
                layoutParams1.leftMargin = DisplayUtil.dpToPx(11);
            } else {
                layoutParams1.rightMargin = DisplayUtil.dpToPx(11);
                layoutParams1.leftMargin = DisplayUtil.dpToPx(11);
            }

            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setLayoutParams(layoutParams1);
            TextView textView = new TextView(context);
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dpToPx(64));
            textView.setTextSize(18);
            textView.setTextColor(Color.parseColor("#080808"));
            textView.setGravity(Gravity.CENTER);
            textView.setLayoutParams(layoutParams2);
            linearLayout.addView(textView);

            View view = new View(context);
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dpToPx(1)));
            view.setBackgroundColor(Color.parseColor("#ECECEC"));
            linearLayout.addView(view);

            mCodeLinerLayout.addView(linearLayout);

        }
        addView(mCodeLinerLayout);

        mEditText = new EditText(context);
        mEditText.setBackgroundColor(Color.TRANSPARENT);
        // Transparent text, transparent background and no cursor keep the field invisible; only
        // the boxes show what was entered.
        mEditText.setTextColor(Color.TRANSPARENT);
        mEditText.setCursorVisible(false);
        mEditText.setInputType(mInputType);
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dpToPx(64));
        mEditText.setLayoutParams(layoutParams3);
        // Listeners go on each new EditText, and setCodeLen creates a new one on every rebuild.
        initEvent();
        addView(mEditText);
    }

    /**
     * The value is also stored so the input type survives the EditText being recreated by
     * setCodeLen.
     */
    public void setInputType(int inputType) {
        mInputType = inputType;
        mEditText.setInputType(inputType);
    }

    public void setAutoUpCase(boolean autoUpCase) {
        mAutoUpCase = autoUpCase;
    }

    private void initEvent() {
        mEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Lights the box where the next character will go. With 6 boxes and 3 entered,
                // index 3 (the fourth box) is lit; once all 6 are filled the index is held at 5,
                // the last box. Losing focus resets every underline to the default colour.
                for (int i = 0; i < mCodeLen; i++) {
                    int index = mCode.size();
                    if (index >= mCodeLen) {
                        index--;
                    }

                    LinearLayout linearLayout = (LinearLayout) mCodeLinerLayout.getChildAt(i);
                    View line = linearLayout.getChildAt(1);
                    if (hasFocus) {
                        if (i == index) {
                            line.setBackgroundColor(mColorFocus);
                        } else {
                            line.setBackgroundColor(mColorDefault);
                        }
                    } else {
                        line.setBackgroundColor(mColorDefault);
                    }

                }
            }
        });
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && s.length() > 0) {
                    // Clearing the field calls this method again with empty text, which the length
                    // check above skips. So each input is handled once and the field holds only
                    // the latest input.
                    mEditText.setText("");
                    // Input that arrives when every box is already full is dropped.
                    if (mCode.size() >= mCodeLen) {
                        return;
                    }
                    String text = s.toString();
                    if (mAutoUpCase) {
                        text = text.toUpperCase();
                    }
                    // A paste longer than the boxes left empty is cut to fit them.
                    if (text.length() > mCodeLen - mCode.size()) {
                        text = text.substring(0, mCodeLen - mCode.size());
                    }
                    // With 6 boxes, 4 filled and "12345" pasted, the text is cut to "12", which
                    // fills the last two boxes.
                    for (int i = 0; i < text.length(); i++) {
                        mCode.add(String.valueOf(text.charAt(i)));
                    }
                    showCode();
                }

            }
        });
        mEditText.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Delete is handled. Returning true after a removal
                // stops the event here, while an empty code passes it on by returning false.
                if ((keyCode == KeyEvent.KEYCODE_DEL) && (event.getAction() == KeyEvent.ACTION_DOWN)) {

                    if (mCode.size() > 0) {
                        mCode.remove(mCode.size() - 1);
                        showCode();
                        return true;
                    }

                }
                return false;
            }

        });
    }

    private void showCode() {
        for (int i = 0; i < mCodeLen; i++) {
            LinearLayout linearLayout = (LinearLayout) mCodeLinerLayout.getChildAt(i);
            TextView textView = (TextView) linearLayout.getChildAt(0);
            View line = linearLayout.getChildAt(1);
            // The underline under the last filled box is lit, e.g. box 1 when 2 of 6 are filled.
            // An empty list lights box 0 in the block below instead.
            if (i == mCode.size() - 1) {
                line.setBackgroundColor(mColorFocus);
            } else {
                line.setBackgroundColor(mColorDefault);
            }

            if (i <= mCode.size() - 1) {
                textView.setText(String.valueOf(mCode.get(i)));
            } else {
                textView.setText("");
            }
        }

        if (mCode.size() <= 0) {
            LinearLayout linearLayout = (LinearLayout) mCodeLinerLayout.getChildAt(0);
            View line = linearLayout.getChildAt(1);
            line.setBackgroundColor(mColorFocus);
        }

        // On a full code the keyboard is hidden and the listener fires. The length check on the
        // joined string skips the call when the entries are empty strings, as resetInput leaves
        // them.
        if (mCodeLen == mCode.size()) {
            InputMethodUtil.hideKeyboard((Activity) getContext());
            if (null != mVerificationListener)
                if (getCode().length() == mCodeLen) {
                    mVerificationListener.onCodeInputComplete(getCode());
                }
        }
    }

    public int getCodeLen() {
        return mCodeLen;
    }

    public void setCodeLen(int codeLen) {
        this.mCodeLen = codeLen;
        // The boxes are built for the length, so they are built again for the new one.
        removeAllViews();
        intiView(getContext());
    }

    public int getColorDefault() {
        return mColorDefault;
    }

    /**
     * A new colour is used from the next showCode call or focus change on; underlines already
     * drawn keep their colour.
     */
    public void setColorDefault(int colorDefault) {
        this.mColorDefault = colorDefault;
    }

    public int getColorFocus() {
        return mColorFocus;
    }

    public void setColorFocus(int colorFocus) {
        this.mColorFocus = colorFocus;
    }

    public VerificationListener getVerificationListener() {
        return mVerificationListener;
    }

    public void setVerificationListener(VerificationListener verificationListener) {
        this.mVerificationListener = verificationListener;
    }

    private String getCode() {
        StringBuilder stringBuilder = new StringBuilder();
        for (String c : mCode) {
            stringBuilder.append(c);
        }
        return stringBuilder.toString();
    }

    /**
     * Blanking the entries before showCode clears the boxes' text while the list size stays the
     * same. A full code then still hides the keyboard, but the joined string is empty and the
     * listener is not called again. Only after that is the list emptied and focus dropped.
     */
    public void resetInput() {
        for (int i = 0; i < mCode.size(); i++) {
            mCode.set(i, "");
        }
        showCode();
        mCode.clear();
        clearInputFocus();
    }

    public void clearInputFocus() {
        mEditText.clearFocus();
    }

    /**
     * Focuses the hidden field and raises the keyboard; as with hiding it, the context must be an
     * Activity.
     */
    public void requestInputFocus() {
        mEditText.requestFocus();
        InputMethodUtil.showKeyboard((Activity) getContext());
    }

    public interface VerificationListener {
        void onCodeInputComplete(String verificationCode);
    }

}

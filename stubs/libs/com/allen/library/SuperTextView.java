// Stand-in for SuperTextView's SuperTextView: a row with left, centre and right texts, side icons and an optional switch.
package com.allen.library;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

/**
 * Left icon and text sit at the start, the centre text in the middle, and the right text, right
 * icon and switch at the end. Each part shows only when it has content.
 */
public class SuperTextView extends RelativeLayout {

    private static final int TYPE_SWITCH = 1;

    private final ImageView leftIcon;
    private final TextView leftText;
    private final TextView centerText;
    private final TextView rightText;
    private final ImageView rightIcon;
    private SwitchCompat switchView;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int margin = dp(15);
        LinearLayout start = new LinearLayout(context);
        start.setGravity(Gravity.CENTER_VERTICAL);
        leftIcon = new ImageView(context);
        leftText = new TextView(context);
        start.addView(leftIcon);
        start.addView(leftText);
        LayoutParams startParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        startParams.addRule(ALIGN_PARENT_START);
        startParams.addRule(CENTER_VERTICAL);

        LinearLayout end = new LinearLayout(context);
        end.setGravity(Gravity.CENTER_VERTICAL);
        rightText = new TextView(context);
        rightIcon = new ImageView(context);
        end.addView(rightText);
        end.addView(rightIcon);
        LayoutParams endParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        endParams.addRule(ALIGN_PARENT_END);
        endParams.addRule(CENTER_VERTICAL);

        centerText = new TextView(context);
        LayoutParams centerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        centerParams.addRule(CENTER_IN_PARENT);

        int viewType = 0;
        boolean checked = false;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SuperTextView);
            leftText.setText(a.getString(R.styleable.SuperTextView_sLeftTextString));
            centerText.setText(a.getString(R.styleable.SuperTextView_sCenterTextString));
            rightText.setText(a.getString(R.styleable.SuperTextView_sRightTextString));
            textStyle(a, leftText, R.styleable.SuperTextView_sLeftTextColor, R.styleable.SuperTextView_sLeftTextSize);
            textStyle(a, centerText, R.styleable.SuperTextView_sCenterTextColor, R.styleable.SuperTextView_sCenterTextSize);
            textStyle(a, rightText, R.styleable.SuperTextView_sRightTextColor, R.styleable.SuperTextView_sRightTextSize);
            leftIcon.setImageDrawable(a.getDrawable(R.styleable.SuperTextView_sLeftIconRes));
            rightIcon.setImageDrawable(a.getDrawable(R.styleable.SuperTextView_sRightIconRes));
            margin = a.getDimensionPixelSize(R.styleable.SuperTextView_sLeftViewMarginLeft, margin);
            endParams.setMarginEnd(a.getDimensionPixelSize(R.styleable.SuperTextView_sRightViewMarginRight, dp(15)));
            viewType = a.getInt(R.styleable.SuperTextView_sRightViewType, 0);
            checked = a.getBoolean(R.styleable.SuperTextView_sIsChecked, false);
            a.recycle();
        } else {
            endParams.setMarginEnd(margin);
        }
        startParams.setMarginStart(margin);
        addView(start, startParams);
        addView(centerText, centerParams);
        addView(end, endParams);
        // Only the switch type builds a view here; the library's SuperTextView also offers a
        // checkbox as the right view.
        if (viewType == TYPE_SWITCH) {
            switchView = new SwitchCompat(context);
            switchView.setChecked(checked);
            end.addView(switchView);
        }
        refresh();
    }

    private static void textStyle(TypedArray a, TextView view, int colorIndex, int sizeIndex) {
        ColorStateList color = a.getColorStateList(colorIndex);
        if (color != null) {
            view.setTextColor(color);
        }
        if (a.hasValue(sizeIndex)) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(sizeIndex, 0));
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private void refresh() {
        show(leftText, !TextUtils.isEmpty(leftText.getText()));
        show(centerText, !TextUtils.isEmpty(centerText.getText()));
        show(rightText, !TextUtils.isEmpty(rightText.getText()));
        show(leftIcon, leftIcon.getDrawable() != null);
        show(rightIcon, rightIcon.getDrawable() != null);
    }

    private static void show(View view, boolean visible) {
        view.setVisibility(visible ? VISIBLE : GONE);
    }

    public SuperTextView setLeftString(CharSequence text) {
        leftText.setText(text);
        refresh();
        return this;
    }

    public SuperTextView setRightString(CharSequence text) {
        rightText.setText(text);
        refresh();
        return this;
    }

    public String getRightString() {
        return rightText.getText().toString();
    }

    public SuperTextView setRightTextColor(int color) {
        rightText.setTextColor(color);
        return this;
    }

    /** Shows the switch at the end if it was not there yet. */
    public SuperTextView setSwitchIsChecked(boolean checked) {
        if (switchView == null) {
            switchView = new SwitchCompat(getContext());
            ((LinearLayout) rightIcon.getParent()).addView(switchView);
        }
        switchView.setChecked(checked);
        return this;
    }

    public boolean getSwitchIsChecked() {
        return switchView != null && switchView.isChecked();
    }
}

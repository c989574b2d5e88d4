/*
 * Stacks two rows, a label and a date value each; a tap on a value opens TimeRangePicker's date
 * dialog with limits taken from the other date and mDays. A time of -1 means unset. A pick stores
 * the time, shows it in TimeRangePicker.PATTERN and reports both times to the callback.
 */
package top.torrovio.base.widget.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import top.torrovio.base.R;
import top.torrovio.foundation.utils.DateTimeUtil;
import top.torrovio.foundation.utils.DisplayUtil;

/**
 * A start date row above an end date row, both empty (-1) at first. A tap picks one date; once
 * the other is set the pick stays within setDateRange days of it. The callback gets both times
 * and the type of the pick: 0 the start, 1 the end.
 */
public class TimeRangeVerticalPicker extends LinearLayout {

    public interface SelectCallback {
        void onSelect(long startTime, long endTime, int type);
    }

    private final TextView mStartView;
    private final TextView mEndView;
    private int mDays;
    /**
     * Checked with < 0, both for the date the wheel opens on and for whether limits apply.
     */
    private long mStartTime = -1;
    private long mEndTime = -1;
    private SelectCallback mSelectCallback;

    public TimeRangeVerticalPicker(Context context) {
        this(context, null);
    }

    public TimeRangeVerticalPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mStartView = addRow(context, R.string.base_time_range_start);
        mEndView = addRow(context, R.string.base_time_range_end);
        mStartView.setOnClickListener(v -> {
            // Start pick: earliest is end minus mDays days, latest the end. Example: end on the
            // 20th and mDays 7 allow the 13th to the 20th. An unset end gives min -1, so pickDate
            // sets no range.
            long min = mEndTime < 0 ? -1 : TimeRangePicker.addDays(mEndTime, -mDays);
            // The wheel opens on today while the start is unset.
            TimeRangePicker.pickDate(getContext(), mStartTime < 0 ? TimeRangePicker.today() : mStartTime, min, mEndTime, time -> {
                mStartTime = time;
                mStartView.setText(DateTimeUtil.format(time, TimeRangePicker.PATTERN));
                onPicked(0);
            });
        });
        mEndView.setOnClickListener(v -> {
            // End pick: earliest is the start, latest start plus mDays days; with the start unset,
            // min is -1, so pickDate applies no range and the maximum worked out from -1 is not
            // used.
            long min = mStartTime < 0 ? -1 : mStartTime;
            TimeRangePicker.pickDate(getContext(), mEndTime < 0 ? TimeRangePicker.today() : mEndTime, min, TimeRangePicker.addDays(mStartTime, mDays), time -> {
                mEndTime = time;
                mEndView.setText(DateTimeUtil.format(time, TimeRangePicker.PATTERN));
                onPicked(1);
            });
        });
    }

    /**
     * The label wraps its text and the value takes the rest of the row, end-aligned, showing the
     * hint until set; the value view is returned for the listeners and clearTimeTextView.
     */
    private TextView addRow(Context context, int label) {
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        int padding = DisplayUtil.dpToPx(12);
        row.setPadding(padding, padding, padding, padding);
        TextView labelView = TimeRangePicker.dateView(context);
        labelView.setText(label);
        TextView valueView = TimeRangePicker.dateView(context);
        valueView.setGravity(Gravity.END);
        valueView.setHint(R.string.foundation_select_date);
        row.addView(labelView);
        row.addView(valueView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return valueView;
    }

    private void onPicked(int type) {
        if (mSelectCallback != null) {
            mSelectCallback.onSelect(mStartTime, mEndTime, type);
        }
    }

    /**
     * The longest span in days between the two dates.
     */
    public void setDateRange(int days) {
        // mDays starts at 0, so without this call a pick is held to the other date's own day once
        // that one is set.
        mDays = days;
    }

    public void setSelectCallback(SelectCallback selectCallback) {
        mSelectCallback = selectCallback;
    }

    /**
     * Empties both dates.
     */
    public void clearTimeTextView() {
        // Only the dates are cleared; mDays stays and the callback is not called.
        mStartTime = mEndTime = -1;
        mStartView.setText("");
        mEndView.setText("");
    }
}

package top.torrovio.base.widget.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import org.jaaksi.pickerview.dialog.DefaultPickerDialog;
import org.jaaksi.pickerview.picker.TimePicker;

import java.util.Calendar;

import top.torrovio.base.R;
import top.torrovio.foundation.utils.DateTimeUtil;
import top.torrovio.foundation.utils.DisplayUtil;

/**
 * A start date and an end date side by side, always both set. setDateRange(n) sets the range to
 * the last n days up to today; a tap on either date picks it anew, no more than n days from the
 * other one. Times are the start of the day in milliseconds.
 */
public class TimeRangePicker extends LinearLayout {

    public interface SelectCallback {
        void onSelect(long startTime, long endTime);
    }

    static final String PATTERN = "yyyy-MM-dd";

    private final TextView mStartView;
    private final TextView mEndView;
    private int mDays;
    private long mStartTime;
    private long mEndTime;
    private SelectCallback mSelectCallback;

    public TimeRangePicker(Context context) {
        this(context, null);
    }

    public TimeRangePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = DisplayUtil.dpToPx(12);
        setPadding(padding, padding, padding, padding);
        mStartView = dateView(context);
        TextView to = dateView(context);
        to.setText(R.string.base_time_range_to);
        mEndView = dateView(context);
        addView(mStartView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(to, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(mEndView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mStartView.setOnClickListener(v -> pickDate(getContext(), mStartTime, addDays(mEndTime, -mDays), mEndTime, time -> {
            mStartTime = time;
            onPicked();
        }));
        mEndView.setOnClickListener(v -> pickDate(getContext(), mEndTime, mStartTime, addDays(mStartTime, mDays), time -> {
            mEndTime = time;
            onPicked();
        }));
        setDateRange(0);
    }

    static TextView dateView(Context context) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(14);
        textView.setTextColor(ContextCompat.getColor(context, R.color.foundation_color_282828));
        textView.setHintTextColor(ContextCompat.getColor(context, R.color.foundation_color_8F8F8F));
        return textView;
    }

    static long today() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * time moved by days calendar days, so a daylight-saving change in between keeps the time of day.
     */
    static long addDays(long time, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTimeInMillis();
    }

    interface DateCallback {
        void onDate(long time);
    }

    /**
     * Opens a date wheel between min and max (milliseconds; min -1: no limit) and hands over the
     * confirmed date.
     */
    static void pickDate(Context context, long selected, long min, long max, DateCallback callback) {
        DefaultPickerDialog dialog = new DefaultPickerDialog(context);
        TimePicker.Builder builder = new TimePicker.Builder(context, TimePicker.TYPE_YEAR | TimePicker.TYPE_MONTH | TimePicker.TYPE_DAY, (p, date) -> {
            dialog.dismiss();
            callback.onDate(date.getTime());
        });
        if (min >= 0) {
            builder.setRangDate(min, max);
        }
        TimePicker picker = builder.setSelectedDate(selected).dialog(dialog).create();
        dialog.setTitle(context.getString(R.string.foundation_select_date));
        picker.show();
    }

    private void onPicked() {
        showTimes();
        if (mSelectCallback != null) {
            mSelectCallback.onSelect(mStartTime, mEndTime);
        }
    }

    private void showTimes() {
        mStartView.setText(DateTimeUtil.format(mStartTime, PATTERN));
        mEndView.setText(DateTimeUtil.format(mEndTime, PATTERN));
    }

    /**
     * The longest span in days; the range becomes the last days days up to today.
     */
    public void setDateRange(int days) {
        mDays = days;
        mEndTime = today();
        mStartTime = addDays(mEndTime, -days);
        showTimes();
    }

    public long getStartTime() {
        return mStartTime;
    }

    public long getEndTime() {
        return mEndTime;
    }

    public void setSelectCallback(SelectCallback selectCallback) {
        mSelectCallback = selectCallback;
    }
}

// Stand-in for pickerview's TimePicker: year/month/day/hour/minute wheels kept inside a date range.
package org.jaaksi.pickerview.picker;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import org.jaaksi.pickerview.dialog.DefaultPickerDialog;
import org.jaaksi.pickerview.dialog.IPickerDialog;

import java.util.Calendar;
import java.util.Date;

/**
 * The type is a sum of TYPE_* flags naming the wheels shown (e.g. 3 = year and month, 7 = date).
 * Each wheel's range follows the wheels before it, so only dates within the range can be picked.
 */
public class TimePicker {

    public static final int TYPE_YEAR = 1;
    public static final int TYPE_MONTH = 2;
    public static final int TYPE_DAY = 4;
    public static final int TYPE_HOUR = 8;
    public static final int TYPE_MINUTE = 16;

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};

    public interface OnTimeSelectListener {
        void onTimeSelect(TimePicker picker, Date date);
    }

    private final int type;
    private final OnTimeSelectListener listener;
    private final Calendar start = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    private final Calendar selected = Calendar.getInstance();
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    private final LinearLayout view;
    private final IPickerDialog dialog;

    private TimePicker(Builder builder) {
        type = builder.type;
        listener = builder.listener;
        start.setTimeInMillis(builder.start);
        end.setTimeInMillis(builder.end);
        selected.setTimeInMillis(Math.min(Math.max(builder.selected, builder.start), builder.end));
        selected.set(Calendar.SECOND, 0);
        selected.set(Calendar.MILLISECOND, 0);
        for (int i = 2 + 1; i < FIELDS.length; i++) {
            if ((type & (1 << i)) == 0) {
                selected.set(FIELDS[i], 0);
            }
        }
        view = new LinearLayout(builder.context);
        for (int i = 0; i < FIELDS.length; i++) {
            if ((type & (1 << i)) != 0) {
                NumberPicker wheel = new NumberPicker(builder.context);
                wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
                final int field = FIELDS[i];
                wheel.setOnValueChangedListener((picker, oldValue, newValue) -> select(field, field == Calendar.MONTH ? newValue - 1 : newValue));
                wheels[i] = wheel;
                view.addView(wheel, new LinearLayout.LayoutParams(0, -2, 1));
            }
        }
        refreshWheels();
        dialog = builder.dialog != null ? builder.dialog : new DefaultPickerDialog(builder.context);
        dialog.onCreate(this);
    }

    /** Sets one field, keeps the day within the month and the date within the range. */
    private void select(int field, int value) {
        int day = selected.get(Calendar.DAY_OF_MONTH);
        selected.set(Calendar.DAY_OF_MONTH, 1);
        selected.set(field, value);
        if (field != Calendar.DAY_OF_MONTH) {
            selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        if (selected.before(start)) {
            selected.setTimeInMillis(start.getTimeInMillis());
        } else if (selected.after(end)) {
            selected.setTimeInMillis(end.getTimeInMillis());
        }
        refreshWheels();
    }

    private void refreshWheels() {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int min = atStart ? start.get(field) : selected.getActualMinimum(field);
            int max = atEnd ? end.get(field) : selected.getActualMaximum(field);
            int shift = field == Calendar.MONTH ? 1 : 0;
            if (wheels[i] != null) {
                wheels[i].setMinValue(0);
                wheels[i].setMaxValue(0);
                wheels[i].setMinValue(min + shift);
                wheels[i].setMaxValue(max + shift);
                wheels[i].setValue(selected.get(field) + shift);
            }
            atStart &= selected.get(field) == min;
            atEnd &= selected.get(field) == max;
        }
    }

    public LinearLayout view() {
        return view;
    }

    public IPickerDialog dialog() {
        return dialog;
    }

    public void show() {
        dialog.showDialog();
    }

    public Date getSelectedDate() {
        return selected.getTime();
    }

    /** The dialog's confirm: hands the picked date to the listener. */
    public void onConfirm() {
        if (listener != null) {
            listener.onTimeSelect(this, getSelectedDate());
        }
    }

    public static class Builder {
        private final Context context;
        private final int type;
        private final OnTimeSelectListener listener;
        private long start;
        private long end;
        private long selected = System.currentTimeMillis();
        private IPickerDialog dialog;

        public Builder(Context context, int type, OnTimeSelectListener listener) {
            this.context = context;
            this.type = type;
            this.listener = listener;
            Calendar calendar = Calendar.getInstance();
            calendar.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
            start = calendar.getTimeInMillis();
            calendar.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
            end = calendar.getTimeInMillis();
        }

        /** The first and last moments that can be picked, in milliseconds. */
        public Builder setRangDate(long start, long end) {
            this.start = start;
            this.end = end;
            return this;
        }

        public Builder setSelectedDate(long millis) {
            selected = millis;
            return this;
        }

        public Builder dialog(IPickerDialog dialog) {
            this.dialog = dialog;
            return this;
        }

        public TimePicker create() {
            return new TimePicker(this);
        }
    }
}

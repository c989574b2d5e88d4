package top.torrovio.base.widget.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Start/end date picker of the search pages, laid out vertically. Only the view itself so far,
 * so the search layouts inflate; the picking members (setDateRange, setSelectCallback,
 * clearTimeTextView) come with the search screens that call them.
 */
public class TimeRangeVerticalPicker extends LinearLayout {

    public TimeRangeVerticalPicker(Context context) {
        this(context, null);
    }

    public TimeRangeVerticalPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}

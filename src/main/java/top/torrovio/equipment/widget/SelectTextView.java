/*
 * A checked text view styled once in its constructor; its text colour comes from a colour state
 * list, which picks the colour from the checked state that setSelect and setUnSelect flip.
 */
package top.torrovio.equipment.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import top.torrovio.equipment.R;

/**
 * One option of a two-way choice: green with white text when chosen, grey otherwise.
 */
public class SelectTextView extends AppCompatCheckedTextView {

    /**
     * Only the two-argument constructor is declared, so the view is built by XML inflation or by
     * passing an AttributeSet.
     */
    public SelectTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setBackgroundResource(R.drawable.equipment_select_bg);
        setTextColor(getResources().getColorStateList(R.color.equipment_select_text));
    }

    public void setSelect() {
        setChecked(true);
    }

    public void setUnSelect() {
        setChecked(false);
    }
}

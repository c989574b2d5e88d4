// Stand-in for pickerview's DefaultPickerDialog: a dialog with a title, cancel and confirm around the wheels.
package org.jaaksi.pickerview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.jaaksi.pickerview.picker.TimePicker;

public class DefaultPickerDialog extends Dialog implements IPickerDialog {

    private TextView titleView;

    public DefaultPickerDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(TimePicker picker) {
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button cancel = new Button(context);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> dismiss());
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        Button confirm = new Button(context);
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(v -> picker.onConfirm());
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, -2, 1));
        bar.addView(confirm);
        root.addView(bar, new LinearLayout.LayoutParams(-1, -2));
        root.addView(picker.view(), new LinearLayout.LayoutParams(-1, -2));
        setContentView(root);
    }

    /**
     * Unlike Android's Dialog.setTitle, which sets the window title, this only sets the text of
     * the title view between cancel and confirm, and does nothing when called before
     * onCreate(TimePicker) has built that view.
     */
    @Override
    public void setTitle(CharSequence title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    @Override
    public void showDialog() {
        show();
    }
}

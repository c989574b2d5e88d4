package top.torrovio.base.widget.picker;

import android.content.Context;

import org.jaaksi.pickerview.dialog.DefaultPickerDialog;

/**
 * The dialog the app's pickers show in; callers close it with dismiss() after a pick.
 */
public class BasePickerDialog extends DefaultPickerDialog {

  public BasePickerDialog(Context context) {
    super(context);
  }
}

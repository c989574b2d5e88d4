// Stand-in for pickerview's IPickerDialog: the window a picker shows its wheels in.
package org.jaaksi.pickerview.dialog;

import org.jaaksi.pickerview.picker.TimePicker;

/**
 * The dialog puts picker.view() into its content in onCreate, shows itself in showDialog, and
 * calls picker.onConfirm() when the user confirms. Closing after a confirm is up to the listener.
 */
public interface IPickerDialog {

    void onCreate(TimePicker picker);

    void showDialog();
}

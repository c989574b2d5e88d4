package top.torrovio.base.widget.picker;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.jaaksi.pickerview.picker.TimePicker;

/**
 * Builds time pickers shown in a BasePickerDialog. The callback gets the picked date and its text
 * in the picker's pattern; closing the dialog is up to the callback.
 */
public class TimePickerHelper {

  public interface Callback {
    void onTimeSelect(TimePicker picker, Date date, String formatted);
  }

  /**
   * @param type    sum of TimePicker.TYPE_* flags
   * @param pattern SimpleDateFormat pattern of the text handed to the callback
   * @param years   the range reaches this many years before and after today
   */
  public static TimePicker createDialog(Context context, int type, String pattern, String title, int years, Callback callback) {
    Calendar start = Calendar.getInstance();
    start.add(Calendar.YEAR, -years);
    Calendar end = Calendar.getInstance();
    end.add(Calendar.YEAR, years);
    BasePickerDialog dialog = new BasePickerDialog(context);
    TimePicker picker = new TimePicker.Builder(context, type, (p, date) ->
        callback.onTimeSelect(p, date, new SimpleDateFormat(pattern, Locale.getDefault()).format(date)))
        .setRangDate(start.getTimeInMillis(), end.getTimeInMillis())
        .dialog(dialog)
        .create();
    dialog.setTitle(title);
    return picker;
  }

  /**
   * Like createDialog, with the pattern taken from the wheels shown (e.g. 7 gives "yyyy-MM-dd").
   */
  public static TimePicker createDialogNoLimit(Context context, int years, int type, String title, Callback callback) {
    return createDialog(context, type, patternOf(type), title, years, callback);
  }

  private static String patternOf(int type) {
    String[] parts = {"yyyy", "-MM", "-dd", " HH", ":mm"};
    StringBuilder pattern = new StringBuilder();
    for (int i = 0; i < parts.length; i++) {
      if ((type & (1 << i)) != 0) {
        pattern.append(pattern.length() == 0 ? parts[i].replaceFirst("^[-: ]", "") : parts[i]);
      }
    }
    return pattern.toString();
  }
}

package top.torrovio.foundation.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtil {

  private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

  private DateTimeUtil() {
  }

  public static String format(long millis, String pattern) {
    return formatDate(new Date(millis), pattern);
  }

  public static String formatDate(Date date, String pattern) {
    return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
  }

  /**
   * Whether time lies within [start, end]; each is text in one of the usual date patterns. Text
   * that cannot be read gives false.
   */
  public static boolean isInTimeRange(String start, String end, String time) {
    Date s = parse(start);
    Date e = parse(end);
    Date t = parse(time);
    if (s == null || e == null || t == null) {
      return false;
    }
    return !t.before(s) && !t.after(e);
  }

  private static Date parse(String text) {
    if (text == null) {
      return null;
    }
    for (String pattern : PATTERNS) {
      try {
        return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text.trim());
      } catch (ParseException ignored) {
        // try the next pattern
      }
    }
    return null;
  }
}

/*
 * Each parser trims its input and maps any failure to zero. A null string throws
 * NullPointerException at trim, which is caught along with NumberFormatException, so null, "",
 * "12abc" and an out-of-range "99999999999" each give 0.
 */
package top.torrovio.foundation.utils;

/**
 * Number parsing that gives 0 for empty or malformed text.
 */
public class ConvertUtil {

  private ConvertUtil() {
  }

  public static float stringToFloat(String value) {
    try {
      return Float.parseFloat(value.trim());
    } catch (NullPointerException | NumberFormatException e) {
      return 0f;
    }
  }

  public static int stringToInt(String value) {
    try {
      return Integer.parseInt(value.trim());
    } catch (NullPointerException | NumberFormatException e) {
      return 0;
    }
  }
}

/*
 * Null-tolerant checks and conversions. isEmpty tests its known kinds in order and otherwise
 * returns false, so a blank " " string, of length 1, and any other object count as non-empty.
 */
package top.torrovio.foundation.utils;

import java.io.File;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class ObjectUtils {

  private ObjectUtils() {
  }

  /**
   * True for null, an empty CharSequence, collection, map or array.
   */
  public static boolean isEmpty(Object obj) {
    if (obj == null) {
      return true;
    }
    if (obj instanceof CharSequence) {
      return ((CharSequence) obj).length() == 0;
    }
    if (obj instanceof Collection) {
      return ((Collection<?>) obj).isEmpty();
    }
    if (obj instanceof Map) {
      return ((Map<?, ?>) obj).isEmpty();
    }
    // Reflection covers primitive arrays as well, so an int[0] counts as empty.
    if (obj.getClass().isArray()) {
      return Array.getLength(obj) == 0;
    }
    return false;
  }

  public static boolean isNotNull(Object obj) {
    return obj != null;
  }

  /**
   * Null gives "".
   */
  public static String getString(String str) {
    return str == null ? "" : str;
  }

  public static List<File> stringToFiles(ArrayList<String> paths) {
    List<File> files = new ArrayList<>();
    // A null list gives a new empty list rather than null; each path becomes a File, in the same
    // order.
    if (paths != null) {
      for (String path : paths) {
        files.add(new File(path));
      }
    }
    return files;
  }
}

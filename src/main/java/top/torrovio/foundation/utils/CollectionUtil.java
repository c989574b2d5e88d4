/*
 * Null-tolerant collection helpers: isEmpty counts null as empty, and join uses it so a null or
 * empty list gives "" before Android's TextUtils.join is reached.
 */
package top.torrovio.foundation.utils;

import java.util.Collection;
import java.util.List;

public class CollectionUtil {

  private CollectionUtil() {
  }

  public static boolean isEmpty(Collection<?> collection) {
    return collection == null || collection.isEmpty();
  }

  /**
   * Joins the items with sep; null or empty gives "".
   */
  public static String join(List<String> list, String sep) {
    if (isEmpty(list)) {
      return "";
    }
    return android.text.TextUtils.join(sep, list);
  }
}

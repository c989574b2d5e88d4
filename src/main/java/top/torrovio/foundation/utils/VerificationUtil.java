/*
 * Accepts a password of 6 to 20 non-whitespace characters; null gives false.
 */
package top.torrovio.foundation.utils;

import java.util.regex.Pattern;

public class VerificationUtil {

  /**
   * 6 to 20 characters without spaces.
   */
  private static final Pattern PWD = Pattern.compile("^\\S{6,20}$");

  private VerificationUtil() {
  }

  public static boolean validPwd(String pwd) {
    return pwd != null && PWD.matcher(pwd).matches();
  }
}

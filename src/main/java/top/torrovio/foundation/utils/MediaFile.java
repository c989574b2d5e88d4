/*
 * Treats a path as video when the text after its last dot, lower-cased, is in a fixed list of
 * extensions. "clip.MP4" gives "mp4" and true; "clip." or a path with no dot gives false.
 */
package top.torrovio.foundation.utils;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class MediaFile {

  private static final List<String> VIDEO_TYPES = Arrays.asList("mp4", "m4v", "3gp", "3gpp", "3g2", "webm", "mkv", "avi", "mov", "wmv", "flv", "ts");

  private MediaFile() {
  }

  /**
   * Decided by the file's extension.
   */
  public static boolean isVideoFileType(String path) {
    if (path == null) {
      return false;
    }
    int dot = path.lastIndexOf('.');
    return dot >= 0 && VIDEO_TYPES.contains(path.substring(dot + 1).toLowerCase(Locale.ROOT));
  }
}

package top.torrovio.foundation.utils;

import java.io.File;
import java.util.Locale;

public class FileUtil {

  private FileUtil() {
  }

  /**
   * A new file of that name in the app's external pictures folder (files dir when there is none).
   */
  public static File createFile(String name) {
    File dir = BaseContentProvider.context.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES);
    if (dir == null) {
      dir = BaseContentProvider.context.getFilesDir();
    }
    if (!dir.exists()) {
      dir.mkdirs();
    }
    return new File(dir, name);
  }

  /**
   * The extension with its dot (".jpg"), or "" when the name has none.
   */
  public static String getSuffix(File file) {
    String name = file.getName();
    int dot = name.lastIndexOf('.');
    return dot < 0 ? "" : name.substring(dot);
  }

  public static boolean isGIF(String path) {
    return path != null && path.toLowerCase(Locale.ROOT).endsWith(".gif");
  }

  public static void recursionDeleteFile(File file) {
    if (file == null || !file.exists()) {
      return;
    }
    File[] children = file.listFiles();
    if (children != null) {
      for (File child : children) {
        recursionDeleteFile(child);
      }
    }
    file.delete();
  }
}

package top.torrovio.foundation.utils;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.annotation.ArrayRes;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IntegerRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import java.io.Serializable;

import top.torrovio.foundation.R;

/**
 * Lookups go through BaseContentProvider.context, so they need no Context argument but fail while
 * that field is null.
 */
public class ResourceUtil {

  private ResourceUtil() {
  }

  /**
   * 根据drawableid获取Drawable
   *
   * @param resId drawableId
   * @return 转化后的drawable
   */
  public static Drawable getDrawable(@DrawableRes int resId) {
    return ContextCompat.getDrawable(BaseContentProvider.context, resId);
  }

  /**
   * 根据colorid获取color
   *
   * @param colorId ColorId
   * @return 对应的颜色id
   */
  public static int getColor(@ColorRes int colorId) {
    return ContextCompat.getColor(BaseContentProvider.context, colorId);
  }

  /**
   * 根据字符串资源获取字符串
   *
   * @param resId 文字资源
   * @return 对应的字符串
   */
  public static String getString(@StringRes int resId) {
    return BaseContentProvider.context.getResources().getString(resId);
  }

  /**
   * 获取字符数组
   *
   * @param resId 文字资源
   * @return 字符数组
   */
  public static String[] getStringArray(@ArrayRes int resId) {
    return BaseContentProvider.context.getResources().getStringArray(resId);
  }

  /**
   * 获取整数值
   *
   * @param resId integer
   * @return 整数值
   */
  public static int getInteger(@IntegerRes int resId) {
    return BaseContentProvider.context.getResources().getInteger(resId);
  }

  /**
   * @param status 状态
   * @return 底部textColor
   */
  public static int getBottomTextColor(int status) {
    // Returns a color resource id, not a resolved color; pass it through getColor. Status 0 takes
    // the F8A300 branch and any other value, negatives included, takes EC684B. Keep the three
    // status methods in step.
    if(status == 0) {
      return R.color.foundation_color_F8A300;
    } else {
      return R.color.foundation_color_EC684B;
    }
  }

  /**
   * @param status 状态
   * @return 底部背景
   */
  public static int getBottomBack(int status) {
    if(status == 0) {
      return R.drawable.foundation_frame_f8a300_stroke;
    } else {
      return R.drawable.foundation_frame_ec684b_stroke;
    }
  }

  /**
   * @param status 状态
   * @return 底部文字
   */
  public static String getBottomText(int status) {
    if(status == 0) {
      return "催单";
    } else {
      return "去评价";
    }
  }

  /**
   * 返回从bundle取出的int
   * @param bundles 从bundle取出的int
   * @param key key值
   * @return 方便null判断
   */
  public static int getBundleInt(Bundle bundles, String key) {
    return getBundleInt(bundles, key, 0);
  }

  /**
   * 返回从bundle取出的int并可设置默认值
   * @param bundles 从bundle取出的int
   * @param key key值
   * @param defaultValue 默认值
   * @return 方便null判断
   */
  public static int getBundleInt(Bundle bundles, String key, int defaultValue) {
    // A null bundle, a missing key or a non-int value all give defaultValue.
    return bundles != null ? bundles.getInt(key, defaultValue) : defaultValue;
  }

  /**
   * 从Bundle里面取出需要的String
   * @param bundles 从Bundle里面取出String
   * @param key 从Bundle里面取出String
   * @return 默认空串
   */
  public static String getBundleString(Bundle bundles, String key) {
    // Never null: a null bundle, missing key or null value all give an empty string.
    return bundles != null ? bundles.getString(key, "") : "";
  }

  /**
   * 从Bundle里面取出需要的String, 增加默认值
   * @param bundles 从Bundle里面取出String
   * @param key 从Bundle里面取出String
   * @return String or null
   */
  public static String getBundleString(Bundle bundles, String key, String defaultValue) {
    // Null only when defaultValue is null.
    return bundles != null ? bundles.getString(key, defaultValue) : defaultValue;
  }

  /**
   * 返回从Bundle中获取的Serializable
   * @param bundles 传递过来的bundle
   * @param key 获取对象的key
   * @return 需要的可序列化对象
   */
  public static Serializable getBundleSerializable(Bundle bundles, String key) {
    // Null for a null bundle or missing key. The caller must cast the result.
    return bundles == null ? null : bundles.getSerializable(key);
  }

  /**
   * 获取一个Bundle里面的布尔值
   * @param bundle 传递过来的值
   * @param key 键值
   * @return 需要的值
   */
  public static boolean getBundleBoolean(Bundle bundle, String key) {
    // False for a null bundle or missing key.
    return bundle != null && bundle.getBoolean(key);
  }
}

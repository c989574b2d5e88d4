/*
 * Builds GradientDrawable backgrounds from a fill color, an optional stroke, a shape constant and
 * corner rounding. The overloads differ in two ways: whether they draw a stroke, and whether the
 * rounding is one radius for all corners or a per-corner array.
 */
package top.torrovio.foundation.utils;

import android.graphics.drawable.GradientDrawable;

public class GradientDrawableUtils {

  /**
   * cornerRadii takes eight values, an x and y radius for each corner, clockwise from top-left.
   */
  public static GradientDrawable getDrawable(int backgroundColor, int strokeColor, int strokeWidth, int shape, float[] cornerRadii) {
    GradientDrawable drawable = new GradientDrawable();
    drawable.setColor(backgroundColor);
    // The width is in pixels, and a width of 0 draws no visible border.
    drawable.setStroke(strokeWidth, strokeColor);
    drawable.setCornerRadii(cornerRadii);
    drawable.setShape(shape);
    return drawable;
  }

  public static GradientDrawable getDrawable(int backgroundColor, int strokeColor, int strokeWidth, int shape, float cornerRadius) {
    GradientDrawable drawable = new GradientDrawable();
    drawable.setColor(backgroundColor);
    drawable.setStroke(strokeWidth, strokeColor);
    // Corner radius applies only when the shape is GradientDrawable.RECTANGLE.
    drawable.setCornerRadius(cornerRadius);
    drawable.setShape(shape);
    return drawable;
  }

  /**
   * Without a stroke the drawable is a filled shape with no border.
   */
  public static GradientDrawable getDrawable(int backgroundColor, int shape, float[] cornerRadii) {
    GradientDrawable drawable = new GradientDrawable();
    drawable.setColor(backgroundColor);
    drawable.setCornerRadii(cornerRadii);
    drawable.setShape(shape);
    return drawable;
  }

  public static GradientDrawable getDrawable(int backgroundColor, int shape, float cornerRadius) {
    GradientDrawable drawable = new GradientDrawable();
    drawable.setColor(backgroundColor);
    drawable.setCornerRadius(cornerRadius);
    drawable.setShape(shape);
    return drawable;
  }
}

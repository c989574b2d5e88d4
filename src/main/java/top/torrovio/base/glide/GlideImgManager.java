/*
 * Wraps GlideApp so a caller loads a URL into an ImageView in one call, either plain or cropped to
 * a circle, optionally with placeholder and error drawables.
 */
package top.torrovio.base.glide;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.request.RequestOptions;

import top.torrovio.base.GlideApp;

/**
 * Image loading into ImageViews.
 */
public class GlideImgManager {

  private GlideImgManager() {
  }

  public static void loadImage(Context context, String url, ImageView imageView) {
    // A new Glide load into the same ImageView replaces any earlier request for that view.
    GlideApp.with(context).load(url).into(imageView);
  }

  /**
   * Loads the image cropped to a circle (avatars).
   */
  public static void loadRoundImage(Context context, String url, ImageView imageView) {
    GlideApp.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
  }

  public static void loadRoundImage(Context context, String url, ImageView imageView, @DrawableRes int placeholder, @DrawableRes int error) {
    // The placeholder shows while the image loads, and the error drawable shows if loading fails.
    GlideApp.with(context).load(url).placeholder(placeholder).error(error)
        .apply(RequestOptions.circleCropTransform()).into(imageView);
  }
}

/*
 * Implements the preview library's loader: each path is loaded with GlideApp into the given
 * ImageView, and success or failure is reported to the library's MySimpleTarget so the preview can
 * react. Requests are tied to the fragment, and onStop pauses that fragment's loads.
 */
package top.torrovio.base.glide;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.previewlibrary.loader.IZoomMediaLoader;
import com.previewlibrary.loader.MySimpleTarget;

import top.torrovio.base.GlideApp;

/**
 * The preview's image loader, through Glide.
 */
public class IZoomImageLoader implements IZoomMediaLoader {

  @Override
  public void displayImage(@NonNull Fragment fragment, @NonNull String path, ImageView imageView, @NonNull MySimpleTarget target) {
    GlideApp.with(fragment).load(path).listener(new RequestListener<Drawable>() {
      @Override
      public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> t, boolean isFirstResource) {
        // The GlideException is not passed on; the target gets null in its place.
        target.onLoadFailed(null);
        // Returning false keeps Glide's own failure handling, so an error drawable set on the
        // request still appears.
        return false;
      }

      @Override
      public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> t, DataSource dataSource, boolean isFirstResource) {
        target.onResourceReady();
        // Returning false lets Glide put the drawable into the ImageView itself; the target only
        // hears that the load finished.
        return false;
      }
    }).into(imageView);
  }

  @Override
  public void onStop(@NonNull Fragment fragment) {
    // Pauses this fragment's Glide requests without cancelling them.
    GlideApp.with(fragment).onStop();
  }
}

// Stand-in for ZoomPreviewPicture's IZoomMediaLoader: the image loader the app plugs into the preview.
package com.previewlibrary.loader;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public interface IZoomMediaLoader {

    /** Loads path into imageView for the fragment's lifetime and tells target how it went. */
    void displayImage(@NonNull Fragment fragment, @NonNull String path, ImageView imageView, @NonNull MySimpleTarget target);

    /** The fragment stopped: loads started for it may be paused. */
    void onStop(@NonNull Fragment fragment);
}

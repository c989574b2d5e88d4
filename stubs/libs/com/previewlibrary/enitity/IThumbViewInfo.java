// Stand-in for ZoomPreviewPicture's IThumbViewInfo: one image to preview, passed in a fragment's arguments.
package com.previewlibrary.enitity;

import android.os.Parcelable;

public interface IThumbViewInfo extends Parcelable {
    String getUrl();
}

/*
 * Swaps one slot in a parent between a content view and loading, empty and error views built on
 * first use. Each show call builds its status view once, caches it, then replaceWith removes
 * whatever view is shown and inserts the requested one at the same index. mCurrentLayout tracks
 * the view now in the parent. The Builder is kept by reference, so its settings are read when each
 * status view is first built rather than when build is called.
 */
package top.torrovio.foundation.widget.statuslayout;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import top.torrovio.foundation.R;
import top.torrovio.foundation.utils.DisplayUtil;

/**
 * Shows a loading, empty or error view in the place of a content view, and the content view
 * again on success. The status view takes the content view's slot and layout params in its
 * parent.
 */
public class StatusLayoutManager {

  private final Builder mBuilder;
  private final View mContentLayout;
  /**
   * Starts as the content view; replaceWith finds the parent through whichever view this holds.
   */
  private View mCurrentLayout;
  private View mLoadingLayout;
  private View mEmptyLayout;
  private View mErrorLayout;

  private StatusLayoutManager(Builder builder) {
    mBuilder = builder;
    mContentLayout = builder.contentLayout;
    mCurrentLayout = mContentLayout;
  }

  public void showLoadingLayout() {
    // Built once and cached; later calls reinsert the same view.
    if (mLoadingLayout == null) {
      LinearLayout layout = newColumn();
      layout.addView(new ProgressBar(context()));
      mLoadingLayout = layout;
    }
    replaceWith(mLoadingLayout);
  }

  public void showEmptyLayout() {
    if (mEmptyLayout == null) {
      mEmptyLayout = statusView(mBuilder.emptyImgRes, mBuilder.emptyTextRes, mBuilder.emptyClickViewVisible,
          v -> {
            // The listener is read at click time, so one set on the Builder after the view was
            // built still receives the click.
            if (mBuilder.listener != null) {
              mBuilder.listener.onEmptyChildClick(v);
            }
          });
    }
    replaceWith(mEmptyLayout);
  }

  public void showErrorLayout() {
    if (mErrorLayout == null) {
      // No image (0) and a fixed message; its text gap still comes from the empty-image setting.
      mErrorLayout = statusView(0, R.string.foundation_status_error, mBuilder.errorClickViewVisible,
          v -> {
            if (mBuilder.listener != null) {
              mBuilder.listener.onErrorChildClick(v);
            }
          });
    }
    replaceWith(mErrorLayout);
  }

  public void showSuccessLayout() {
    replaceWith(mContentLayout);
  }

  private Context context() {
    return mContentLayout.getContext();
  }

  private LinearLayout newColumn() {
    LinearLayout layout = new LinearLayout(context());
    layout.setOrientation(LinearLayout.VERTICAL);
    layout.setGravity(Gravity.CENTER);
    return layout;
  }

  private View statusView(@DrawableRes int imgRes, @StringRes int textRes, boolean clickVisible,
      View.OnClickListener retry) {
    LinearLayout layout = newColumn();
    if (imgRes != 0) {
      ImageView image = new ImageView(context());
      image.setImageDrawable(ContextCompat.getDrawable(context(), imgRes));
      // The empty-image size applies to any image; 0 or less means wrap_content.
      int w = mBuilder.emptyImgWidth > 0 ? DisplayUtil.dpToPx(mBuilder.emptyImgWidth) : ViewGroup.LayoutParams.WRAP_CONTENT;
      int h = mBuilder.emptyImgHeight > 0 ? DisplayUtil.dpToPx(mBuilder.emptyImgHeight) : ViewGroup.LayoutParams.WRAP_CONTENT;
      layout.addView(image, new LinearLayout.LayoutParams(w, h));
    }
    TextView text = new TextView(context());
    text.setText(textRes);
    text.setTextColor(ContextCompat.getColor(context(), R.color.foundation_color_8F8F8F));
    LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    textParams.topMargin = DisplayUtil.dpToPx(mBuilder.emptyTextMarginTop);
    layout.addView(text, textParams);
    // When shown, the retry text forwards its click to the given listener.
    if (clickVisible) {
      TextView click = new TextView(context());
      click.setText(R.string.foundation_status_retry);
      click.setTextColor(ContextCompat.getColor(context(), R.color.mainColor));
      click.setPadding(DisplayUtil.dpToPx(16), DisplayUtil.dpToPx(8), DisplayUtil.dpToPx(16), DisplayUtil.dpToPx(8));
      click.setOnClickListener(retry);
      layout.addView(click);
    }
    return layout;
  }

  private void replaceWith(View view) {
    // Showing the view already in place does nothing.
    if (view == mCurrentLayout) {
      return;
    }
    ViewGroup parent = (ViewGroup) mCurrentLayout.getParent();
    // When the shown view has no parent the call is dropped and mCurrentLayout stays unchanged, so
    // a later call can still switch.
    if (parent == null) {
      return;
    }
    int index = parent.indexOfChild(mCurrentLayout);
    // Always taken from the content view, which keeps its LayoutParams after removal, so every
    // status view gets the content's size and position.
    ViewGroup.LayoutParams params = mContentLayout.getLayoutParams();
    parent.removeViewAt(index);
    // A view may have only one parent, and addView throws IllegalStateException for a child that
    // still has one.
    if (view.getParent() != null) {
      ((ViewGroup) view.getParent()).removeView(view);
    }
    // Inserted at the old index so the order of siblings in the parent is kept.
    parent.addView(view, index, params);
    mCurrentLayout = view;
  }

  public static class Builder {
    private final View contentLayout;
    @DrawableRes
    private int emptyImgRes;
    private int emptyImgWidth;
    private int emptyImgHeight;
    /**
     * Defaults: no image, a 10 dp text gap, the stock empty message, and both retry views shown.
     */
    private int emptyTextMarginTop = 10;
    @StringRes
    private int emptyTextRes = R.string.foundation_status_empty;
    private boolean emptyClickViewVisible = true;
    private boolean errorClickViewVisible = true;
    private OnStatusChildClickListener listener;

    public Builder(View contentLayout) {
      this.contentLayout = contentLayout;
    }

    public Builder setDefaultEmptyClickViewVisible(boolean visible) {
      this.emptyClickViewVisible = visible;
      return this;
    }

    public Builder setDefaultErrorClickViewVisible(boolean visible) {
      this.errorClickViewVisible = visible;
      return this;
    }

    /**
     * Leaves any earlier width, height and gap as they are; with none set the image wraps its
     * content.
     */
    public Builder setDefaultEmptyImg(@DrawableRes int imgRes) {
      this.emptyImgRes = imgRes;
      return this;
    }

    /**
     * Image with its width and height and the gap to the text below, all in dp.
     */
    public Builder setDefaultEmptyImg(@DrawableRes int imgRes, int widthDp, int heightDp, int textMarginTopDp) {
      this.emptyImgRes = imgRes;
      this.emptyImgWidth = widthDp;
      this.emptyImgHeight = heightDp;
      this.emptyTextMarginTop = textMarginTopDp;
      return this;
    }

    public Builder setDefaultEmptyText(@StringRes int textRes) {
      this.emptyTextRes = textRes;
      return this;
    }

    public Builder setOnStatusChildClickListener(OnStatusChildClickListener listener) {
      this.listener = listener;
      return this;
    }

    public StatusLayoutManager build() {
      // The builder is not copied, so changing it afterwards affects the status views not built
      // yet.
      return new StatusLayoutManager(this);
    }
  }
}

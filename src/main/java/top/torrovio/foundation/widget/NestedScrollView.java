package top.torrovio.foundation.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's scroll container: androidx's NestedScrollView under the app's own name.
 */
public class NestedScrollView extends androidx.core.widget.NestedScrollView {

  public NestedScrollView(Context context) {
    super(context);
  }

  public NestedScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public NestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}

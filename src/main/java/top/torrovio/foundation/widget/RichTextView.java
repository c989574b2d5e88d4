package top.torrovio.foundation.widget;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import top.torrovio.foundation.R;

/**
 * Shows HTML content (a notice's text). Chained options: a loading text until the content is set,
 * images scaled to the view's width, and a height limit that a tap lifts.
 */
public class RichTextView extends AppCompatTextView {

  private boolean mFixImageScreenW;
  private int mCollapsedHeight;

  public RichTextView(Context context) {
    super(context);
  }

  public RichTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public RichTextView enableProgress() {
    setText(R.string.foundation_loading);
    return this;
  }

  public RichTextView enableFixImageScreenW() {
    mFixImageScreenW = true;
    return this;
  }

  /**
   * Shows at most px of the content until tapped.
   */
  public RichTextView enableCollapsing(int px) {
    mCollapsedHeight = px;
    return this;
  }

  public void loadRichText(String html) {
    setMovementMethod(LinkMovementMethod.getInstance());
    setText(Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_COMPACT, source -> {
      // Images are not fetched; each keeps its place as an empty line the width of the view.
      android.graphics.drawable.ColorDrawable image = new android.graphics.drawable.ColorDrawable(0xFFF4F4F4);
      image.setBounds(0, 0, mFixImageScreenW ? getWidth() : 0, 0);
      return image;
    }, null));
    if (mCollapsedHeight > 0) {
      setMaxHeight(mCollapsedHeight);
      setOnClickListener(v -> setMaxHeight(Integer.MAX_VALUE));
    }
  }

  /**
   * Releases what the loaded content holds.
   */
  public void onDestroy() {
    setText(null);
  }
}

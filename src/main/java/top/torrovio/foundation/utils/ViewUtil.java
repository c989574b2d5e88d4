package top.torrovio.foundation.utils;

import android.content.Context;
import android.graphics.Outline;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import top.torrovio.foundation.R;
import top.torrovio.foundation.widget.MyDialog;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;

public class ViewUtil {

  private ViewUtil() {
  }

  /**
   * A blank view of the given size in px.
   */
  public static View getEmptyViewWithPX(int width, int height, Context context) {
    View view = new View(context);
    view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
    return view;
  }

  /**
   * Rounds the view's corners (radius in dp) by clipping to its outline.
   */
  public static void clipToOutlineView(View view, int radius) {
    final int px = DisplayUtil.dpToPx(radius);
    view.setOutlineProvider(new ViewOutlineProvider() {
      @Override
      public void getOutline(View v, Outline outline) {
        outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), px);
      }
    });
    view.setClipToOutline(true);
  }

  /**
   * The "all comments" heading put above a comment list.
   */
  public static View getAllCommentText(Context context) {
    TextView text = new TextView(context);
    text.setText(R.string.foundation_all_comment);
    text.setTextColor(ContextCompat.getColor(context, R.color.foundation_color_282828));
    text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
    int padding = DisplayUtil.dpToPx(15);
    text.setPadding(padding, padding, padding, DisplayUtil.dpToPx(5));
    return text;
  }

  /**
   * Params that let a child of a vertical LinearLayout take the height the others leave.
   */
  public static LinearLayout.LayoutParams getLinearLayoutParams() {
    return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1);
  }

  /**
   * Status layouts of the neighbour lists: the neighbour empty picture and no retry button.
   */
  public static StatusLayoutManager.Builder getNeighborLayoutManager(RecyclerView recyclerView) {
    return new StatusLayoutManager.Builder(recyclerView)
        .setDefaultEmptyImg(R.drawable.foundation_neighbor)
        .setDefaultEmptyClickViewVisible(false);
  }

  /**
   * A cancel/confirm dialog with the given message.
   */
  public static void showDialogTip(Context context, String content, MyDialog.OnClickBottomListener listener) {
    new MyDialog(context)
        .setContent(content)
        .setLeftText(context.getString(R.string.foundation_cancel))
        .setRightText(context.getString(R.string.foundation_confirm))
        .setBottomListener(listener)
        .show();
  }

  /**
   * The confirm dialog before deleting a neighbour post or comment.
   */
  public static void showNeighborDialogTip(Context context, MyDialog.OnClickBottomListener listener) {
    showDialogTip(context, context.getString(R.string.foundation_neighbor_del_tip), listener);
  }
}

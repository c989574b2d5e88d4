package top.torrovio.base.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps between the cells of a grid with spanCount columns: horizontal between columns, vertical
 * between rows. No gap at the outer edges.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
  private final int horizontal;
  private final int vertical;
  private final int spanCount;

  public SpaceItemDecoration(int horizontal, int vertical, int spanCount) {
    this.horizontal = horizontal;
    this.vertical = vertical;
    this.spanCount = spanCount;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    int position = parent.getChildAdapterPosition(view);
    if (position < 0) {
      return;
    }
    int column = position % spanCount;
    // Each cell gives up the same share of the gaps, so all columns stay equally wide.
    outRect.left = column * horizontal / spanCount;
    outRect.right = horizontal - (column + 1) * horizontal / spanCount;
    outRect.top = position >= spanCount ? vertical : 0;
  }
}

// Stand-in for BaseRecyclerViewAdapterHelper 2.x ItemDragAndSwipeCallback: the ItemTouchHelper callback that drives a BaseItemDraggableAdapter.
package com.chad.library.adapter.base.callback;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

/** Drags go in all four directions; swiping is not enabled, so the swipe flags only mark the movement. */
public class ItemDragAndSwipeCallback extends ItemTouchHelper.Callback {

  private final BaseItemDraggableAdapter mAdapter;
  private int mSwipeMoveFlags = ItemTouchHelper.END;
  private boolean mDragging;

  public ItemDragAndSwipeCallback(BaseItemDraggableAdapter adapter) {
    mAdapter = adapter;
  }

  public void setSwipeMoveFlags(int swipeMoveFlags) {
    mSwipeMoveFlags = swipeMoveFlags;
  }

  @Override
  public boolean isLongPressDragEnabled() {
    // Fixed false here; the library returns true when dragging is on and the adapter has no toggle
    // view.
    return false;
  }

  @Override
  public boolean isItemViewSwipeEnabled() {
    // Fixed false here, and onSwiped does nothing; in the library a swipe, when enabled, removes
    // the item through the adapter.
    return false;
  }

  @Override
  public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
    int type = viewHolder.getItemViewType();
    if (type == BaseQuickAdapter.HEADER_VIEW || type == BaseQuickAdapter.FOOTER_VIEW) {
      return makeMovementFlags(0, 0);
    }
    int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
    return makeMovementFlags(dragFlags, mSwipeMoveFlags);
  }

  @Override
  public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
    return source.getItemViewType() == target.getItemViewType();
  }

  @Override
  public void onMoved(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, int fromPos,
                      @NonNull RecyclerView.ViewHolder target, int toPos, int x, int y) {
    super.onMoved(recyclerView, source, fromPos, target, toPos, x, y);
    mAdapter.onItemDragMoving(source, target);
  }

  @Override
  public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
    if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
      mDragging = true;
      mAdapter.onItemDragStart(viewHolder);
    }
    super.onSelectedChanged(viewHolder, actionState);
  }

  @Override
  public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
    super.clearView(recyclerView, viewHolder);
    if (mDragging) {
      mDragging = false;
      mAdapter.onItemDragEnd(viewHolder);
    }
  }

  @Override
  public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
  }
}

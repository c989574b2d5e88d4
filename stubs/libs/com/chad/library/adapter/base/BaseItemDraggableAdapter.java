// Stand-in for BaseRecyclerViewAdapterHelper 2.x BaseItemDraggableAdapter: items dragged by an ItemTouchHelper reorder the data.
package com.chad.library.adapter.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemDragListener;

import java.util.Collections;
import java.util.List;

public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

  private ItemTouchHelper mItemTouchHelper;
  private int mToggleViewId;
  private boolean mDragOnLongPress;
  private OnItemDragListener mOnItemDragListener;

  public BaseItemDraggableAdapter(int layoutResId, List<T> data) {
    super(layoutResId, data);
  }

  /** A drag starts from the toggle view (the whole row for 0): on long press, or on touch down. */
  public void enableDragItem(@NonNull ItemTouchHelper itemTouchHelper, int toggleViewId, boolean dragOnLongPress) {
    mItemTouchHelper = itemTouchHelper;
    mToggleViewId = toggleViewId;
    mDragOnLongPress = dragOnLongPress;
  }

  public void setOnItemDragListener(OnItemDragListener onItemDragListener) {
    mOnItemDragListener = onItemDragListener;
  }

  @Override
  @SuppressWarnings("ClickableViewAccessibility")
  public void onBindViewHolder(@NonNull K holder, int position) {
    super.onBindViewHolder(holder, position);
    int type = holder.getItemViewType();
    if (mItemTouchHelper == null || type == HEADER_VIEW || type == FOOTER_VIEW) {
      return;
    }
    // With id 0 this stub puts the drag listener on the whole row; in the library, having no
    // toggle view leaves the start of a drag to the ItemTouchHelper's own long press.
    View toggle = mToggleViewId == 0 ? holder.itemView : holder.getView(mToggleViewId);
    if (toggle == null) {
      return;
    }
    if (mDragOnLongPress) {
      toggle.setOnLongClickListener(v -> {
        mItemTouchHelper.startDrag(holder);
        return true;
      });
    } else {
      toggle.setOnTouchListener((v, event) -> {
        if (event.getActionMasked() == android.view.MotionEvent.ACTION_DOWN) {
          mItemTouchHelper.startDrag(holder);
        }
        return false;
      });
    }
  }

  @SuppressWarnings("deprecation")
  private int dataPosition(RecyclerView.ViewHolder holder) {
    return holder.getAdapterPosition() - getHeaderLayoutCount();
  }

  public void onItemDragStart(RecyclerView.ViewHolder holder) {
    if (mOnItemDragListener != null) {
      mOnItemDragListener.onItemDragStart(holder, dataPosition(holder));
    }
  }

  /** Moves the source item to the target's place in the data, one step at a time. */
  public void onItemDragMoving(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
    int from = dataPosition(source);
    int to = dataPosition(target);
    if (from < 0 || to < 0 || from >= mData.size() || to >= mData.size()) {
      return;
    }
    if (from < to) {
      for (int i = from; i < to; i++) {
        Collections.swap(mData, i, i + 1);
      }
    } else {
      for (int i = from; i > to; i--) {
        Collections.swap(mData, i, i - 1);
      }
    }
    notifyItemMoved(source.getAdapterPosition(), target.getAdapterPosition());
    if (mOnItemDragListener != null) {
      mOnItemDragListener.onItemDragMoving(source, from, target, to);
    }
  }

  public void onItemDragEnd(RecyclerView.ViewHolder holder) {
    if (mOnItemDragListener != null) {
      mOnItemDragListener.onItemDragEnd(holder, dataPosition(holder));
    }
  }
}

// Stand-in for BaseRecyclerViewAdapterHelper 2.x BaseQuickAdapter: one item layout bound by convert, header/footer rows and click listeners.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Adapter positions: one header row (all header views in a vertical LinearLayout) when there is a
 * header, then the data, then one footer row likewise. Listener and remove/add positions are data
 * positions.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

  public static final int HEADER_VIEW = 0x00000111;
  public static final int FOOTER_VIEW = 0x00000333;

  protected List<T> mData;
  protected Context mContext;
  protected int mLayoutResId;

  private LinearLayout mHeaderLayout;
  private LinearLayout mFooterLayout;
  private OnItemClickListener mOnItemClickListener;
  private OnItemChildClickListener mOnItemChildClickListener;

  /** The list is kept, not copied: changes the caller makes to it show after a notify call. */
  public BaseQuickAdapter(int layoutResId, List<T> data) {
    mLayoutResId = layoutResId;
    mData = data == null ? new ArrayList<>() : data;
  }

  protected abstract void convert(K helper, T item);

  public interface OnItemClickListener {
    void onItemClick(BaseQuickAdapter adapter, View view, int position);
  }

  public interface OnItemChildClickListener {
    void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
  }

  public void setOnItemClickListener(OnItemClickListener listener) {
    mOnItemClickListener = listener;
  }

  public void setOnItemChildClickListener(OnItemChildClickListener listener) {
    mOnItemChildClickListener = listener;
  }

  OnItemChildClickListener getOnItemChildClickListener() {
    return mOnItemChildClickListener;
  }

  public List<T> getData() {
    return mData;
  }

  /** The item at a data position, or null outside the data. */
  public T getItem(int position) {
    return position >= 0 && position < mData.size() ? mData.get(position) : null;
  }

  public void setNewData(List<T> data) {
    mData = data == null ? new ArrayList<>() : data;
    notifyDataSetChanged();
  }

  public void addData(T data) {
    mData.add(data);
    notifyItemInserted(mData.size() - 1 + getHeaderLayoutCount());
  }

  public void addData(int position, T data) {
    mData.add(position, data);
    notifyItemInserted(position + getHeaderLayoutCount());
  }

  public void addData(Collection<? extends T> newData) {
    mData.addAll(newData);
    notifyItemRangeInserted(mData.size() - newData.size() + getHeaderLayoutCount(), newData.size());
  }

  public void addData(int position, Collection<? extends T> newData) {
    mData.addAll(position, newData);
    notifyItemRangeInserted(position + getHeaderLayoutCount(), newData.size());
  }

  public void remove(int position) {
    mData.remove(position);
    // Only the removal is notified here; the library's remove also notifies a range change for the
    // rows after it, so their bound positions refresh.
    notifyItemRemoved(position + getHeaderLayoutCount());
  }

  public int getHeaderLayoutCount() {
    return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
  }

  private int getFooterLayoutCount() {
    return mFooterLayout == null || mFooterLayout.getChildCount() == 0 ? 0 : 1;
  }

  public int addHeaderView(View header) {
    if (mHeaderLayout == null) {
      mHeaderLayout = newRowLayout(header.getContext());
    }
    mHeaderLayout.addView(header);
    if (mHeaderLayout.getChildCount() == 1) {
      notifyItemInserted(0);
    }
    return mHeaderLayout.getChildCount() - 1;
  }

  /** Replaces the first header view, or adds it when there is none. */
  public int setHeaderView(View header) {
    if (getHeaderLayoutCount() == 0) {
      return addHeaderView(header);
    }
    mHeaderLayout.removeViewAt(0);
    mHeaderLayout.addView(header, 0);
    return 0;
  }

  public int addFooterView(View footer) {
    if (mFooterLayout == null) {
      mFooterLayout = newRowLayout(footer.getContext());
    }
    mFooterLayout.addView(footer);
    if (mFooterLayout.getChildCount() == 1) {
      notifyItemInserted(getHeaderLayoutCount() + mData.size());
    }
    return mFooterLayout.getChildCount() - 1;
  }

  private static LinearLayout newRowLayout(Context context) {
    LinearLayout layout = new LinearLayout(context);
    layout.setOrientation(LinearLayout.VERTICAL);
    layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return layout;
  }

  @Override
  public int getItemCount() {
    // No empty view or load-more row is counted here, unlike the library's adapter, which can add
    // both.
    return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount();
  }

  @Override
  public int getItemViewType(int position) {
    int headers = getHeaderLayoutCount();
    if (position < headers) {
      return HEADER_VIEW;
    }
    return position - headers < mData.size() ? 0 : FOOTER_VIEW;
  }

  @NonNull
  @Override
  @SuppressWarnings({"unchecked", "deprecation"})
  public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    mContext = parent.getContext();
    View view;
    if (viewType == HEADER_VIEW || viewType == FOOTER_VIEW) {
      view = viewType == HEADER_VIEW ? mHeaderLayout : mFooterLayout;
      if (view.getParent() instanceof ViewGroup) {
        ((ViewGroup) view.getParent()).removeView(view);
      }
    } else {
      view = LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false);
    }
    K holder = (K) new BaseViewHolder(view);
    holder.setAdapter(this);
    if (viewType != HEADER_VIEW && viewType != FOOTER_VIEW) {
      view.setOnClickListener(v -> {
        int position = holder.getAdapterPosition();
        if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
          mOnItemClickListener.onItemClick(this, v, position - getHeaderLayoutCount());
        }
      });
    }
    return holder;
  }

  @Override
  public void onBindViewHolder(@NonNull K holder, int position) {
    if (holder.getItemViewType() != HEADER_VIEW && holder.getItemViewType() != FOOTER_VIEW) {
      convert(holder, mData.get(position - getHeaderLayoutCount()));
    }
  }
}

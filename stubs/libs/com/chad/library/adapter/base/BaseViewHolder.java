// Stand-in for BaseRecyclerViewAdapterHelper 2.x BaseViewHolder: cached view lookup and chained setters.
package com.chad.library.adapter.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

  private final SparseArray<View> mViews = new SparseArray<>();
  private BaseQuickAdapter mAdapter;

  public BaseViewHolder(View view) {
    super(view);
  }

  void setAdapter(BaseQuickAdapter adapter) {
    mAdapter = adapter;
  }

  @SuppressWarnings("unchecked")
  public <V extends View> V getView(int viewId) {
    View view = mViews.get(viewId);
    if (view == null) {
      view = itemView.findViewById(viewId);
      mViews.put(viewId, view);
    }
    return (V) view;
  }

  public BaseViewHolder setText(int viewId, CharSequence value) {
    TextView view = getView(viewId);
    view.setText(value);
    return this;
  }

  public BaseViewHolder setText(int viewId, @StringRes int strId) {
    TextView view = getView(viewId);
    view.setText(strId);
    return this;
  }

  public BaseViewHolder setTextColor(int viewId, int textColor) {
    TextView view = getView(viewId);
    view.setTextColor(textColor);
    return this;
  }

  /** As in 2.x: true shows the view, false makes it GONE. */
  public BaseViewHolder setGone(int viewId, boolean visible) {
    getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
    return this;
  }

  /** True shows the view, false makes it INVISIBLE. */
  public BaseViewHolder setVisible(int viewId, boolean visible) {
    getView(viewId).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    return this;
  }

  public BaseViewHolder setBackgroundRes(int viewId, int backgroundRes) {
    getView(viewId).setBackgroundResource(backgroundRes);
    return this;
  }

  public BaseViewHolder setBackgroundColor(int viewId, int color) {
    getView(viewId).setBackgroundColor(color);
    return this;
  }

  public BaseViewHolder setImageResource(int viewId, int imageResId) {
    ImageView view = getView(viewId);
    view.setImageResource(imageResId);
    return this;
  }

  /** Clicks on these child views go to the adapter's OnItemChildClickListener with the data position. */
  @SuppressWarnings("deprecation")
  public BaseViewHolder addOnClickListener(int... viewIds) {
    for (int id : viewIds) {
      View view = getView(id);
      if (view == null) {
        continue;
      }
      view.setClickable(true);
      view.setOnClickListener(v -> {
        if (mAdapter == null || mAdapter.getOnItemChildClickListener() == null) {
          return;
        }
        int position = getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
          mAdapter.getOnItemChildClickListener().onItemChildClick(mAdapter, v, position - mAdapter.getHeaderLayoutCount());
        }
      });
    }
    return this;
  }
}

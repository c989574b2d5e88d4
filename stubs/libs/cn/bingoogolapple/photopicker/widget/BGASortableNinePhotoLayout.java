// Stand-in for BGAPhotoPicker's BGASortableNinePhotoLayout: a grid of photos with add, delete and drag-to-sort.
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import cn.bingoogolapple.photopicker.R;

/**
 * Shows the photos (local paths or URLs) in square cells, then a plus cell while there is room and
 * the layout is editable. Taps go to the {@link Delegate}; deleting is left to it (removeItem).
 * When sortable, a long press drags a photo to another place.
 */
public class BGASortableNinePhotoLayout extends RecyclerView {

    public interface Delegate {
        void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models);

        void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models);
    }

    private static final int TYPE_PHOTO = 0;
    private static final int TYPE_PLUS = 1;

    private final ArrayList<String> data = new ArrayList<>();
    private final PhotoAdapter adapter = new PhotoAdapter();
    private Delegate delegate;
    private int maxItemCount = 9;
    private int spacing;
    private boolean editable = true;
    private boolean plusEnable = true;
    private boolean sortable = true;
    private int plusDrawableResId;
    private boolean deleteDrawableOverlapQuarter;

    public BGASortableNinePhotoLayout(Context context) {
        this(context, null);
    }

    public BGASortableNinePhotoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BGASortableNinePhotoLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        int spanCount = 3;
        spacing = dp(4);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BGASortableNinePhotoLayout);
            maxItemCount = a.getInt(R.styleable.BGASortableNinePhotoLayout_bga_snpl_maxItemCount, maxItemCount);
            spanCount = a.getInt(R.styleable.BGASortableNinePhotoLayout_bga_snpl_itemSpanCount, spanCount);
            spacing = a.getDimensionPixelSize(R.styleable.BGASortableNinePhotoLayout_bga_snpl_itemWhiteSpacing, spacing);
            editable = a.getBoolean(R.styleable.BGASortableNinePhotoLayout_bga_snpl_editable, editable);
            plusEnable = a.getBoolean(R.styleable.BGASortableNinePhotoLayout_bga_snpl_plusEnable, plusEnable);
            sortable = a.getBoolean(R.styleable.BGASortableNinePhotoLayout_bga_snpl_sortable, sortable);
            plusDrawableResId = a.getResourceId(R.styleable.BGASortableNinePhotoLayout_bga_snpl_plusDrawable, 0);
            deleteDrawableOverlapQuarter = a.getBoolean(R.styleable.BGASortableNinePhotoLayout_bga_snpl_deleteDrawableOverlapQuarter, false);
            a.recycle();
        }
        setOverScrollMode(OVER_SCROLL_NEVER);
        setLayoutManager(new GridLayoutManager(context, spanCount));
        setAdapter(adapter);
        new ItemTouchHelper(new DragCallback()).attachToRecyclerView(this);
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /** The photos shown, in their order; the list is the layout's own. */
    public ArrayList<String> getData() {
        return data;
    }

    /** Replaces the photos; null clears them. */
    public void setData(ArrayList<String> photos) {
        data.clear();
        if (photos != null) {
            data.addAll(photos);
        }
        adapter.notifyDataSetChanged();
    }

    public void addMoreData(ArrayList<String> photos) {
        if (photos != null) {
            data.addAll(photos);
            adapter.notifyDataSetChanged();
        }
    }

    public void removeItem(int position) {
        data.remove(position);
        adapter.notifyDataSetChanged();
    }

    /** The number of photos shown. */
    public int getItemCount() {
        return data.size();
    }

    public int getMaxItemCount() {
        return maxItemCount;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        adapter.notifyDataSetChanged();
    }

    public void setPlusEnable(boolean plusEnable) {
        this.plusEnable = plusEnable;
        adapter.notifyDataSetChanged();
    }

    public void setSortable(boolean sortable) {
        this.sortable = sortable;
    }

    public void setPlusDrawableResId(int resId) {
        plusDrawableResId = resId;
        adapter.notifyDataSetChanged();
    }

    /** When true the delete mark sits over the photo's corner; otherwise the photo makes room for it. */
    public void setDeleteDrawableOverlapQuarter(boolean overlapQuarter) {
        deleteDrawableOverlapQuarter = overlapQuarter;
        adapter.notifyDataSetChanged();
    }

    private boolean showPlus() {
        return editable && plusEnable && data.size() < maxItemCount;
    }

    private class PhotoAdapter extends Adapter<ViewHolder> {

        @Override
        public int getItemCount() {
            return data.size() + (showPlus() ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            return position < data.size() ? TYPE_PHOTO : TYPE_PLUS;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            FrameLayout cell = new FrameLayout(parent.getContext()) {
                @Override
                protected void onMeasure(int widthSpec, int heightSpec) {
                    super.onMeasure(widthSpec, widthSpec);
                }
            };
            cell.setPadding(spacing / 2, spacing / 2, spacing / 2, spacing / 2);
            cell.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
            ImageView image = new ImageView(parent.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(image, new FrameLayout.LayoutParams(-1, -1));
            if (viewType == TYPE_PHOTO) {
                TextView delete = new TextView(parent.getContext());
                delete.setText("\u00d7");
                delete.setTextColor(Color.WHITE);
                delete.setGravity(Gravity.CENTER);
                GradientDrawable circle = new GradientDrawable();
                circle.setShape(GradientDrawable.OVAL);
                circle.setColor(0xCCE53935);
                delete.setBackground(circle);
                cell.addView(delete, new FrameLayout.LayoutParams(dp(20), dp(20), Gravity.TOP | Gravity.END));
            }
            return new ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            FrameLayout cell = (FrameLayout) holder.itemView;
            ImageView image = (ImageView) cell.getChildAt(0);
            if (holder.getItemViewType() == TYPE_PLUS) {
                if (plusDrawableResId != 0) {
                    image.setImageResource(plusDrawableResId);
                } else {
                    image.setImageDrawable(null);
                    image.setBackgroundColor(Color.LTGRAY);
                }
                cell.setOnClickListener(v -> {
                    if (delegate != null) {
                        delegate.onClickAddNinePhotoItem(BGASortableNinePhotoLayout.this, v, holder.getAdapterPosition(), data);
                    }
                });
                return;
            }
            String model = data.get(position);
            if (model.startsWith("/")) {
                Glide.with(cell).load(new File(model)).into(image);
            } else {
                Glide.with(cell).load(model).into(image);
            }
            int room = editable && !deleteDrawableOverlapQuarter ? dp(10) : 0;
            ((FrameLayout.LayoutParams) image.getLayoutParams()).setMargins(0, room, room, 0);
            View delete = cell.getChildAt(1);
            delete.setVisibility(editable ? VISIBLE : GONE);
            delete.setOnClickListener(v -> {
                int at = holder.getAdapterPosition();
                if (delegate != null && at >= 0 && at < data.size()) {
                    delegate.onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout.this, v, at, data.get(at), data);
                }
            });
            cell.setOnClickListener(v -> {
                int at = holder.getAdapterPosition();
                if (delegate != null && at >= 0 && at < data.size()) {
                    delegate.onClickNinePhotoItem(BGASortableNinePhotoLayout.this, v, at, data.get(at), data);
                }
            });
        }
    }

    /** Lets a long-pressed photo move over other photos, never onto the plus cell. */
    private class DragCallback extends ItemTouchHelper.Callback {

        @Override
        public boolean isLongPressDragEnabled() {
            return editable && sortable && data.size() > 1;
        }

        @Override
        public boolean isItemViewSwipeEnabled() {
            return false;
        }

        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull ViewHolder holder) {
            if (holder.getItemViewType() == TYPE_PLUS) {
                return makeMovementFlags(0, 0);
            }
            int drag = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            return makeMovementFlags(drag, 0);
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull ViewHolder from, @NonNull ViewHolder to) {
            if (to.getItemViewType() == TYPE_PLUS) {
                return false;
            }
            int fromPosition = from.getAdapterPosition();
            int toPosition = to.getAdapterPosition();
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(data, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(data, i, i - 1);
                }
            }
            adapter.notifyItemMoved(fromPosition, toPosition);
            if (delegate != null) {
                delegate.onNinePhotoItemExchanged(BGASortableNinePhotoLayout.this, fromPosition, toPosition, data);
            }
            return true;
        }

        @Override
        public void onSwiped(@NonNull ViewHolder holder, int direction) {
        }
    }
}

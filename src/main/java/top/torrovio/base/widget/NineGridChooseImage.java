/*
 * Shows chosen images in a three-column grid with a trailing add button, reorders them by drag,
 * and deletes one dropped on a red bar that slides up from the bottom of a host FrameLayout. init
 * must be called with that FrameLayout first: it measures the screen, builds the bar and a
 * floating ImageView that follows the drag, and installs the adapter. The adapter list ends with
 * one empty string that stands for the add button; getData leaves it out, and mImageCount limits
 * how many real images the grid keeps. The drag listener, the ItemTouchHelper callback and the
 * floating image share isDel, tempImageDel, lastRect and mSelectPosition during a drag.
 */
package top.torrovio.base.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import top.torrovio.base.R;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.FileUtil;
import top.torrovio.foundation.widget.ninegridlayout.RatioImageView;

public class NineGridChooseImage extends RecyclerView {
    private DraggableAdapter mDraggableAdapter;
    /**
     * Screen size in pixels, set in init; SCREEN_H is compared with the floating image's bottom
     * edge to tell whether it is over the delete bar.
     */
    private int SCREEN_H;
    private int SCREEN_W;
    private int mImageWH;
    private ImageView mTempImage;
    private FrameLayout mFrameLayout;
    /**
     * Last recorded screen bounds of the dragged tile or of the tile it moved over; used to place
     * the floating image when the tile is not visible.
     */
    private Rect lastRect = new Rect();
    private Rect rect = new Rect();
    private LinearLayout mBottomView;
    /**
     * isDel is true while the floating image overlaps the delete bar; tempImageDel is set when the
     * drag is released in that state and tells onItemDragEnd to remove the item.
     */
    private boolean isDel = false;
    private boolean tempImageDel = false;
    /**
     * Adapter position a drop on the bar removes; it is updated to the target position as the item
     * moves.
     */
    private int mSelectPosition = 0;
    /**
     * Number of real images allowed; the add slot is extra, so the list can hold mImageCount + 1
     * entries.
     */
    private int mImageCount = 4;
    /**
     * Subtracted from global y coordinates when placing the floating image inside the host
     * FrameLayout; set through setFixH.
     */
    private int mFixH = 0;
    private DragCallBack mDragCallBack;
    private Click mClick;
    /**
     * 添加按钮被点击
     */
    private AddClick mAddClick;
    private ImageView trash;
    /**
     * init converts both values from dp to pixels in place, so they are dp only before init runs.
     */
    private int bottomViewH = 55;
    private int margin = 2;

    public NineGridChooseImage(Context context) {
        super(context);
    }

    public NineGridChooseImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(FrameLayout frameLayout) {
        mFrameLayout = frameLayout;
        WindowManager wm = ((Activity) getContext()).getWindowManager();
        Display display = wm.getDefaultDisplay();
        Point outSize = new Point();
        display.getSize(outSize);
        SCREEN_H = outSize.y;
        SCREEN_W = outSize.x;
        int width = SCREEN_W / 3;
        // Tiles are square; the side starts from a third of the screen width, e.g. 360 px on a
        // 1080 px wide screen, minus the fixed margins.
        mImageWH = width - DisplayUtil.dpToPx(5) * 2 - DisplayUtil.pxToDp(20) * 4 - DisplayUtil.pxToDp(50);
        bottomViewH = DisplayUtil.dpToPx(bottomViewH);
        margin = DisplayUtil.dpToPx(margin);
        mTempImage = new ImageView(getContext());
        mTempImage.setScaleType(ImageView.ScaleType.FIT_XY);

        mBottomView = new LinearLayout(getContext());
        mBottomView.setGravity(Gravity.CENTER);
        // Red bar holding the trash icon and its label; the trash icon's image is switched between
        // the open and closed drawables during a drag.
        mBottomView.setBackgroundColor(Color.RED);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, bottomViewH);
        layoutParams.gravity = Gravity.BOTTOM;

        trash = new ImageView(getContext());
        int size = DisplayUtil.dpToPx(25);
        FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(size, size);
        trash.setLayoutParams(layoutParams1);
        mBottomView.addView(trash);

        TextView textView = new TextView(getContext());
        textView.setTextColor(Color.WHITE);
        textView.setText("拖拽此处删除");
        mBottomView.addView(textView);
        mBottomView.setOrientation(LinearLayout.VERTICAL);
        mBottomView.setLayoutParams(layoutParams);
        mBottomView.setVisibility(GONE);

        // Starts the bar pushed down and hidden, ready for in() to slide it up when a drag begins.
        out();

        mFrameLayout.addView(mBottomView);

        setLayoutManager(new GridLayoutManager(getContext(), 3));

        // The list starts with only the add slot; images are inserted at index 0, so the newest
        // comes first and the slot stays last.
        List<String> list = new LinkedList<>();
        list.add("");
        mDraggableAdapter = new DraggableAdapter(list);
        DragAndSwipeCallback dragAndSwipeCallback = new DragAndSwipeCallback(mDraggableAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(dragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(this);
        mDraggableAdapter.enableDragItem(itemTouchHelper, R.id.image, true);
        dragAndSwipeCallback.setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);
        mDraggableAdapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                if (mDragCallBack != null) {
                    mDragCallBack.onStart();
                }
                mSelectPosition = pos;
                // Clears any floating image left over from an earlier drag before adding it again,
                // since a View can have only one parent.
                mFrameLayout.removeView(mTempImage);
                tempImageDel = false;
                isDel = false;
                in();
                ImageView imageView = viewHolder.itemView.findViewById(R.id.image);
                // The floating image shows the tile's drawable at the tile's size and screen
                // position, scaled up by 1.2; the real tile goes transparent so only the copy
                // seems to move.
                mTempImage.setImageDrawable(imageView.getDrawable());
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(imageView.getWidth(), imageView.getHeight());
                mTempImage.setLayoutParams(lp);
                imageView.getGlobalVisibleRect(lastRect);
                mTempImage.setX(lastRect.left);
                mTempImage.setY(lastRect.top - mFixH);
                mTempImage.setScaleX(1.2f);
                mTempImage.setScaleY(1.2f);
                mFrameLayout.addView(mTempImage);
                imageView.setAlpha(0f);
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int pos, RecyclerView.ViewHolder target, int targetPos) {
                //移动中
                ImageView t = target.itemView.findViewById(R.id.image);
                // Records the target tile's bounds and position, so the floating image and a later
                // delete both act on where the item now sits.
                t.getGlobalVisibleRect(lastRect);
                mSelectPosition = targetPos;
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                if (mDragCallBack != null) {
                    mDragCallBack.onEnd();
                }
                ImageView imageView = viewHolder.itemView.findViewById(R.id.image);
                imageView.setScaleX(1f);
                imageView.setScaleY(1f);
                // This relies on onSelectedChanged having handled the release first, where
                // tempImageDel is set and the floating image removed; the item at mSelectPosition
                // is then removed.
                if (tempImageDel) {
                    mDraggableAdapter.remove(mSelectPosition);
                    if (mDragCallBack != null) {
                        mDragCallBack.onDel();
                    }
                } else {
                    imageView.setAlpha(1f);
                    mFrameLayout.removeView(mTempImage);
                }
                out();
            }
        });

        setAdapter(mDraggableAdapter);
    }

    public void setFixH(int h) {
        mFixH = h;
    }

    /**
     * 不覆盖
     *
     * @param data 数据
     */
    public void addData(String data) {
        // Inserts one image at the front without checking mImageCount, then rebinds the last entry
        // so the add slot can hide at the limit; e.g. with mImageCount 4 and four images, the slot
        // sits at position 4 and is hidden.
        mDraggableAdapter.addData(0, data);
        mDraggableAdapter.notifyItemChanged(mDraggableAdapter.getData().size() - 1);
        if (mDragCallBack != null) {
            mDragCallBack.onAdd();
        }
    }

    /**
     * 不覆盖，追加
     *
     * @param data 数据
     */
    public void addData(List<String> data) {
        addData(data, false);
    }

    public void addData(List<String> data, boolean cover) {
        // Cover first replaces all entries with a lone add slot, so the free space is counted from
        // an empty grid.
        if (cover) {
            List<String> list = new LinkedList<>();
            list.add("");
            mDraggableAdapter.setNewData(list);
        }
        //装不下数据，截取
        int size = mDraggableAdapter.getData().size();
        // Free slots: size counts the images plus the add slot. Example: mImageCount 4 with two
        // images (size 3) gives 4 - 3 + 1 = 2, so at most the first two new paths are inserted at
        // the front.
        int remaining = mImageCount - size + 1;
        remaining = remaining > data.size() ? data.size() : remaining;
        mDraggableAdapter.addData(0, data.subList(0, remaining));
        mDraggableAdapter.notifyItemChanged(mDraggableAdapter.getData().size() - 1);
        if (mDragCallBack != null) {
            mDragCallBack.onAdd();
        }
    }

    public int getImageCount() {
        return mImageCount;
    }

    public void setImageCount(int imageCount) {
        this.mImageCount = imageCount;
    }

    public void setClick(Click mClick) {
        this.mClick = mClick;
    }

    public void setAddClick(AddClick mAddClick) {
        this.mAddClick = mAddClick;
    }

    public void setDragCallBack(DragCallBack dragCallBack) {
        mDragCallBack = dragCallBack;
    }

    public List<String> getData() {
        // Copies every entry but the last, the add slot; the loop stops one short of the size.
        List<String> list = new ArrayList<>();
        //排除最后一个添加的空字符串
        for (int i = 0; i < mDraggableAdapter.getData().size() - 1; i++) {
            list.add(mDraggableAdapter.getData().get(i));
        }
        return list;
    }

    public interface DragCallBack {
        void onAdd();

        void onDel();

        void onStart();

        void onEnd();
    }

    private void in() {
        mBottomView.setVisibility(VISIBLE);
        // The bar is made visible first so its slide back up to resting position can be seen.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mBottomView, "translationY", 0);
        objectAnimator.setDuration(200).start();
    }

    private void out() {
        // Moves the bar 55 dp down, its full height, then at the end hides it and resets the trash
        // icon to closed.
        int h = DisplayUtil.dpToPx(55);
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mBottomView, "translationY", h);
        objectAnimator.setDuration(200).addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mBottomView.setVisibility(GONE);
                trash.setBackgroundResource(R.drawable.base_trash_close);
            }
        });
        objectAnimator.start();
    }

    public interface Click {

        /**
         * 点击
         *
         * @param index 当前位置
         * @param data  所有数据
         */
        void onImageClick(int index, List<String> data);
    }


    public interface AddClick {

        /**
         * 添加按钮被点击
         */
        void onAdd();
    }

    private class DragAndSwipeCallback extends ItemDragAndSwipeCallback {

        private DragAndSwipeCallback(BaseItemDraggableAdapter adapter) {
            super(adapter);
        }

        @Override
        public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
            // Neither the dragged item nor the target may be the last entry, so no image can be
            // dropped onto the add slot and the add slot cannot be dragged over the images.
            if (target.getAdapterPosition() != mDraggableAdapter.getData().size() - 1 &&
                    current.getAdapterPosition() != mDraggableAdapter.getData().size() - 1) {
                return super.canDropOver(recyclerView, current, target);
            } else {
                return false;
            }
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
            // On release, if the floating image was over the bar, the item is marked for deletion
            // and the copy removed; onItemDragEnd then removes the item.
            if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                if (isDel) {
                    isDel = false;
                    tempImageDel = true;
                    mFrameLayout.removeView(mTempImage);
                }
            }
        }

        @Override
        public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            super.onChildDrawOver(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            // Once deletion is decided the floating image is gone, so it is not repositioned.
            if (tempImageDel) {
                return;
            }
            ImageView imageView = viewHolder.itemView.findViewById(R.id.image);
            boolean visible = imageView.getGlobalVisibleRect(rect);
            Log.e("TAG", "dX:" + dX);
            Log.e("TAG", "dY:" + dY);
            // While the tile is on screen, the floating image tracks its bounds; otherwise it
            // follows the last recorded bounds plus the drag offset.
            if (visible) {
                mTempImage.setX(rect.left);
                mTempImage.setY(rect.top - mFixH);
            } else {
                mTempImage.setX(lastRect.left + dX);
                mTempImage.setY(lastRect.top - mFixH + dY);
            }
            mTempImage.getGlobalVisibleRect(rect);
            // The bar is bottomViewH high at the screen bottom, so overlap starts when the
            // floating image's bottom passes SCREEN_H - bottomViewH; e.g. a 2000 px screen with a
            // 165 px bar gives 1835.
            if ((SCREEN_H - bottomViewH) < rect.bottom) {
                isDel = true;
                trash.setBackgroundResource(R.drawable.base_trash_open);
            } else {
                isDel = false;
                trash.setBackgroundResource(R.drawable.base_trash_close);
            }
        }
    }

    private class DraggableAdapter extends BaseItemDraggableAdapter<String, BaseViewHolder> {

        private DraggableAdapter(List<String> data) {
            super(R.layout.base_iamge_item, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final String item) {
            RatioImageView imageView = helper.getView(R.id.image);
            imageView.setIsNeedBackground(false);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            // The image view and the add button view get the same square size and margins, so the
            // add slot lines up with the images.
            layoutParams.height = mImageWH;
            layoutParams.width = mImageWH;
            layoutParams.rightMargin = margin;
            layoutParams.topMargin = margin;
            imageView.setLayoutParams(layoutParams);

            ImageView imageView2 = helper.getView(R.id.image2);
            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) imageView2.getLayoutParams();
            layoutParams2.height = mImageWH;
            layoutParams2.width = mImageWH;
            layoutParams2.rightMargin = margin;
            layoutParams2.topMargin = margin;
            imageView2.setLayoutParams(layoutParams2);
            // An empty entry is the add slot; at position mImageCount or beyond the grid is full
            // and both views hide. Example: mImageCount 4 hides the slot at position 4 but shows
            // the add button at position 3.
            if (TextUtils.isEmpty(item)) {
                //如果图片数量最大值比当前位置大，显示添加按钮
                if (mImageCount <= helper.getAdapterPosition()) {
                    imageView.setVisibility(GONE);
                    imageView2.setVisibility(GONE);
                } else {
                    imageView.setVisibility(GONE);
                    imageView2.setVisibility(VISIBLE);
                    imageView2.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mAddClick != null) {
                                mAddClick.onAdd();
                            }
                        }
                    });
                }
            } else {
                //显示图片
                imageView.setVisibility(VISIBLE);
                imageView2.setVisibility(GONE);
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mClick != null) {
                            // Hands over the adapter's list, which still ends with the add slot,
                            // together with the tapped position.
                            mClick.onImageClick(helper.getAdapterPosition(), mDraggableAdapter.getData());
                        }
                    }
                });
                Glide.with(mContext).asBitmap().load(item)
                        .into(imageView);
                // GIF detection runs on the path string through FileUtil.
                imageView.setGIF(FileUtil.isGIF(item));
            }
            // Restores full opacity, because a tile faded during a drag may be rebound to another
            // item.
            imageView.setAlpha(1);
        }
    }
}

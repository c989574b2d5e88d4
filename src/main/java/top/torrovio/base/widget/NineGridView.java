/*
 * Keeps one ImageView per image in mList, child i showing image i, and places them three to a row
 * with mSpace between cells. setImageList rebuilds children and list together, which the index
 * handed to openPreview relies on. onMeasure and onLayout both take the cell side from cellSize,
 * so measured and laid-out sizes agree. openPreview packs all originals and the tapped index into
 * JSON and navigates with ARouter.
 */
package top.torrovio.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.foundation.arouterconfig.ARouterPath;
import top.torrovio.foundation.utils.DisplayUtil;

/**
 * Shows up to any number of images in rows of three. Each cell is mImageWH square, or a third of
 * the width when no size was set. With preview on, a tap opens the originals in the photo preview
 * screen at the tapped image.
 */
public class NineGridView extends ViewGroup {

    /**
     * One image: getUrl() is shown in the grid, getOriginal() in the preview.
     */
    public interface UI {
        String getUrl();

        String getOriginal();
    }

    private static final int COLUMNS = 3;

    /**
     * The same gap is used between columns and between rows.
     */
    private final int mSpace = DisplayUtil.dpToPx(5);
    private int mImageWH;
    private final List<UI> mList = new ArrayList<>();

    public NineGridView(Context context) {
        super(context);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Side of each cell in px; 0 fills the width with three cells.
     */
    public void setImageWH(int imageWH) {
        mImageWH = imageWH;
        requestLayout();
    }

    public void setImageList(List<? extends UI> list) {
        setImageList(list, true);
    }

    /**
     * Replaces the images; preview tells whether a tap opens the preview screen.
     */
    public void setImageList(List<? extends UI> list, boolean preview) {
        // Views and list are cleared before refilling; a null list leaves an empty grid.
        removeAllViews();
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        for (int i = 0; i < mList.size(); i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideImgManager.loadImage(getContext(), mList.get(i).getUrl(), imageView);
            if (preview) {
                final int index = i;
                imageView.setOnClickListener(v -> openPreview(index));
            }
            addView(imageView);
        }
    }

    private void openPreview(int index) {
        // Every image is sent, not only the tapped one; the index picks where the preview starts.
        // The extra holds {"sources":[{"url":..., "type":1}, ...], "index":i}.
        List<Map<String, Object>> sources = new ArrayList<>();
        for (UI ui : mList) {
            Map<String, Object> item = new HashMap<>();
            item.put("url", ui.getOriginal());
            // 1: image
            item.put("type", 1);
            sources.add(item);
        }
        Map<String, Object> entity = new HashMap<>();
        entity.put("sources", sources);
        entity.put("index", index);
        ARouter.getInstance().build(ARouterPath.PHOTO_VIDEO_SHOW_ACTIVITY)
                .withString("sources", new Gson().toJson(entity))
                .navigation();
    }

    private int cellSize(int width) {
        if (mImageWH > 0) {
            return mImageWH;
        }
        // Example: width 330, no padding, mSpace 15 gives (330 - 30) / 3 = 100. Integer division
        // drops leftover pixels at the right; max keeps the side at 0 when padding and gaps exceed
        // the width.
        return Math.max(0, (width - getPaddingLeft() - getPaddingRight() - mSpace * (COLUMNS - 1)) / COLUMNS);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getChildCount();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int size = cellSize(width);
        // With an unconstrained width, the width is fitted to the columns in use: two 100 px
        // images with a 15 px gap give 215 plus padding.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            int columns = Math.min(count, COLUMNS);
            width = getPaddingLeft() + getPaddingRight() + columns * size + Math.max(0, columns - 1) * mSpace;
        }
        // Rounds up: four images give two rows, so the height is 2 * size + mSpace.
        int rows = (count + COLUMNS - 1) / COLUMNS;
        int height = rows == 0 ? 0 : rows * size + (rows - 1) * mSpace;
        int childSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(childSpec, childSpec);
        }
        // Height is resolved against the parent's spec; width comes from the spec except in the
        // unconstrained case above.
        setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the laid-out width r - l, so with an exact width spec the side matches the one
        // measured.
        int size = cellSize(r - l);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // i % 3 is the column, i / 3 the row: index 4 goes to column 1 of row 1.
            int left = getPaddingLeft() + (i % COLUMNS) * (size + mSpace);
            int top = getPaddingTop() + (i / COLUMNS) * (size + mSpace);
            child.layout(left, top, left + size, top + size);
        }
    }
}

package top.torrovio.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.base.preview.entity.PhotoVideoPreviewEntity;
import top.torrovio.base.preview.entity.PhotoVideoPreviewItem;
import top.torrovio.foundation.utils.DisplayUtil;

/**
 * Shows image thumbnails in rows of up to three. Cells are square: the size given by setImageWH,
 * or a third of the width when none was given. With preview on, a tap opens all the images in
 * PhotoVideoShowActivity at the tapped one.
 */
public class NineGridView extends ViewGroup {

    private static final int COLUMNS = 3;

    /**
     * One image: the thumbnail URL shown in the grid and the original opened in the preview.
     */
    public interface UI {
        String getUrl();

        String getOriginal();
    }

    private final int mGap;
    private int mImageWH;
    private List<? extends UI> mList = new ArrayList<>();

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGap = DisplayUtil.dpToPx(4);
    }

    /**
     * Side of one thumbnail in px; 0 shares the width among three columns.
     */
    public void setImageWH(int imageWH) {
        mImageWH = imageWH;
        requestLayout();
    }

    public void setImageList(List<? extends UI> list) {
        setImageList(list, true);
    }

    public void setImageList(List<? extends UI> list, boolean preview) {
        mList = list == null ? new ArrayList<>() : list;
        removeAllViews();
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
        requestLayout();
    }

    private void openPreview(int index) {
        List<PhotoVideoPreviewItem> items = new ArrayList<>();
        for (UI ui : mList) {
            PhotoVideoPreviewItem item = new PhotoVideoPreviewItem();
            item.setUrl(ui.getOriginal());
            item.setType(1);
            items.add(item);
        }
        PhotoVideoPreviewEntity entity = new PhotoVideoPreviewEntity();
        entity.setSources(items);
        entity.setIndex(index);
        ARouter.getInstance().build("/preview/PhotoVideoShowActivity")
                .withString("sources", new Gson().toJson(entity))
                .navigation();
    }

    private int cellSize(int width) {
        return mImageWH > 0 ? mImageWH : Math.max(0, (width - mGap * (COLUMNS - 1)) / COLUMNS);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getChildCount();
        int available = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int cell = cellSize(available);
        int columns = Math.min(count, COLUMNS);
        int rows = (count + COLUMNS - 1) / COLUMNS;
        int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(spec, spec);
        }
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(widthMeasureSpec)
                : getPaddingLeft() + getPaddingRight() + (columns == 0 ? 0 : columns * cell + (columns - 1) * mGap);
        int height = getPaddingTop() + getPaddingBottom() + (rows == 0 ? 0 : rows * cell + (rows - 1) * mGap);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int cell = child.getMeasuredWidth();
            int left = getPaddingLeft() + (i % COLUMNS) * (cell + mGap);
            int top = getPaddingTop() + (i / COLUMNS) * (cell + mGap);
            child.layout(left, top, left + cell, top + cell);
        }
    }
}

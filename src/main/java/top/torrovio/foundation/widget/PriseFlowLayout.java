/*
 * Builds wrapping rows of fixed-size avatar ImageViews, one for each Item. setOneUrls adds an item
 * and its view together, reset clears both, and cancels removes both at the same index, so mItems
 * and the children stay in step. onMeasure and onLayout apply the same wrap test, so rows break at
 * the same children. The loader must be set before items are added.
 */
package top.torrovio.foundation.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import top.torrovio.foundation.utils.DisplayUtil;

/**
 * The avatars of the users who liked something, laid out left to right and wrapped onto a new line
 * when the width runs out. An item taken away is matched by its user id.
 */
public class PriseFlowLayout extends ViewGroup {

    /**
     * One like: whose it is and the avatar shown for it.
     */
    public interface Item {

        String getAvatar();

        int getUserId();
    }

    /**
     * Loads an avatar URL into the view made for it.
     */
    public interface IMediaLoader {

        void load(String url, ImageView imageView);
    }

    /**
     * Converted once with the system density; each avatar is this size in px, with this gap
     * between avatars and between rows.
     */
    private final int mAvatarSize = DisplayUtil.dpToPx(24);
    private final int mSpacing = DisplayUtil.dpToPx(4);
    /**
     * Kept index for index with the child views; cancels relies on this to remove the matching
     * view.
     */
    private final List<Item> mItems = new ArrayList<>();
    private IMediaLoader mIMediaLoader;

    public PriseFlowLayout(Context context) {
        super(context);
    }

    /**
     * Only avatars added after this call are loaded; views already added are not reloaded.
     */
    public void setIMediaLoader(IMediaLoader iMediaLoader) {
        mIMediaLoader = iMediaLoader;
    }

    /**
     * Appends the items after those already shown.
     */
    public void setUrls(List<? extends Item> items) {
        for (Item item : items) {
            setOneUrls(item);
        }
    }

    public void setOneUrls(Item item) {
        mItems.add(item);
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(mAvatarSize, mAvatarSize));
        if (mIMediaLoader != null) {
            mIMediaLoader.load(item.getAvatar(), imageView);
        }
    }

    public void reset(List<? extends Item> items) {
        mItems.clear();
        removeAllViews();
        setUrls(items);
    }

    /**
     * Removes the first shown item with the same user id.
     */
    public void cancels(Item item) {
        // Only the first match is removed; a second item with the same user id stays shown.
        for (int i = 0; i < mItems.size(); i++) {
            if (mItems.get(i).getUserId() == item.getUserId()) {
                mItems.remove(i);
                removeViewAt(i);
                return;
            }
        }
    }

    public int getCount() {
        return mItems.size();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no width limit, every avatar stays on one line.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int childWidth = child.getMeasuredWidth();
            // Wraps when the next avatar plus its gap would pass the width, but never before the
            // first child of a line, so an oversized child still gets its own row. With 66 px
            // avatars, an 11 px gap and 200 px of width, the line grows 66, 143, then 220 > 200
            // starts a new row and adds 77 to the height.
            if (lineWidth > 0 && lineWidth + mSpacing + childWidth > maxWidth) {
                height += lineHeight + mSpacing;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (lineWidth > 0 ? mSpacing : 0) + childWidth;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
            width = Math.max(width, lineWidth);
        }
        // The last row is added here; with no visible children the height stays 0 plus padding.
        height += lineHeight;
        setMeasuredDimension(
                resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // x already includes the trailing gap, so this is onMeasure's test shifted by the left
            // padding.
            if (x > getPaddingLeft() && x + childWidth > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + mSpacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + childWidth, y + childHeight);
            x += childWidth + mSpacing;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }
}

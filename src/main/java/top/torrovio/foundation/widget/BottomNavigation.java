/*
 * Shows a horizontal tab bar that inflates one equally weighted item per name. addItems picks one
 * of two modes. When an unSelect array of matching length is given, the bar tracks
 * mCurrentPosition and swaps icons and colours on tap. Otherwise every item shows its select icon,
 * dark text and a click-effect background, and each tap is simply forwarded. changeItemStatus
 * relies on child indexes matching the arrays from the last addItems call that accepted its input.
 */
package top.torrovio.foundation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import top.torrovio.foundation.R;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.ResourceUtil;

/**
 * 底导航
 */

public class BottomNavigation extends LinearLayout {

    /**
     * Index of the highlighted item. It survives addItems calls and is only reset when it falls
     * outside the new item count.
     */
    private int mCurrentPosition = 0;
    private String[] mNames;
    private int[] mSelect;
    private int[] mUnSelect;
    /**
     * Resolved from R.color.mainColor when the view is constructed.
     */
    private int mSelectColor = ResourceUtil.getColor(R.color.mainColor);
    private int mUnSelectColor = 0xff8f8f8f;
    private BottomNavigationClickListener mBottomNavigationClickListener;

    public BottomNavigation(Context context) {
        super(context);
        init(context);
    }

    public BottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
    }

    /**
     * Leaves unSelect null, so the bar uses the plain mode where no item is highlighted.
     */
    public void addItems(String[] name, int[] select) {
        addItems(name, select, null);
    }

    /**
     * Rebuilds the bar from scratch. If name and select differ in length, the bar stays empty and
     * the stored arrays keep their previous values. mCurrentPosition is kept across calls, so that
     * index is drawn selected, unless it is beyond the new items, in which case it resets to 0.
     */
    public void addItems(String[] name, final int[] select, final int[] unSelect) {
        removeAllViews();
        if (name.length == select.length) {
            mNames = name;
            mSelect = select;
            mUnSelect = unSelect;
            // Example: if position 4 was selected and only 3 names arrive, the selection resets to
            // 0.
            if (mCurrentPosition >= name.length) {
                mCurrentPosition = 0;
            }
            for (int i = 0; i < name.length; i++) {
                // The item is inflated without a parent, so the root's XML layout params are
                // dropped and are replaced on the next line.
                View view = LayoutInflater.from(getContext()).inflate(R.layout.foundation_bottom_navigation_item, null);
                // Zero width with weight 1 splits the bar's width equally among all items.
                view.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
                ImageView img = view.findViewById(R.id.foundation_bottom_navigation_item_img);
                TextView text = view.findViewById(R.id.foundation_bottom_navigation_item_name);
                final int position = i;
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        changeItemStatus(position);
                    }
                });
                // A null unSelect or one whose length differs from select both fall back to the
                // plain mode.
                if (null == unSelect || select.length != unSelect.length) {
                    img.setImageResource(select[i]);
                    text.setTextColor(0xff080808);
                    ((LinearLayout.LayoutParams) text.getLayoutParams()).topMargin = DisplayUtil.dpToPx(10);
                    view.setBackgroundResource(R.drawable.foundation_rect_click_effect);
                } else {
                    if (i == mCurrentPosition) {
                        img.setImageResource(select[i]);
                        text.setTextColor(mSelectColor);
                    } else {
                        img.setImageResource(unSelect[i]);
                        text.setTextColor(mUnSelectColor);
                    }
                    ((LinearLayout.LayoutParams) text.getLayoutParams()).topMargin = DisplayUtil.dpToPx(2);
                    // Resource id 0 removes any background, so stateful items get no click effect.
                    view.setBackgroundResource(0);
                }
                text.setText(name[i]);
                addView(view);
            }
        }
    }

    /**
     * Uses the arrays stored by the last accepted addItems call, so it applies the same mode test
     * as the build.
     */
    private void changeItemStatus(int position) {
        if (null == mUnSelect || mSelect.length != mUnSelect.length) {
            if (null != mBottomNavigationClickListener) {
                mBottomNavigationClickListener.onBottomNavigation(position);
            }
            return;
        }
        // Tapping the item that is already selected changes nothing and does not notify the
        // listener.
        if (position != mCurrentPosition) {
            // Child index equals array index because addItems adds the items in array order after
            // removeAllViews.
            View currentItem = getChildAt(position);
            View exItem = getChildAt(mCurrentPosition);
            ImageView currentImg = currentItem.findViewById(R.id.foundation_bottom_navigation_item_img);
            TextView currentTet = currentItem.findViewById(R.id.foundation_bottom_navigation_item_name);
            currentImg.setImageResource(mSelect[position]);
            currentTet.setTextColor(mSelectColor);
            ImageView exImg = exItem.findViewById(R.id.foundation_bottom_navigation_item_img);
            TextView exTxt = exItem.findViewById(R.id.foundation_bottom_navigation_item_name);
            exImg.setImageResource(mUnSelect[mCurrentPosition]);
            exTxt.setTextColor(mUnSelectColor);
            // Updated only after the old item is restyled, because exItem was looked up by the
            // previous index.
            mCurrentPosition = position;
            if (null != mBottomNavigationClickListener) {
                mBottomNavigationClickListener.onBottomNavigation(position);
            }
        }
    }

    public int getmSelectColor() {
        return mSelectColor;
    }

    /**
     * Affects only later taps or a later addItems call. Items already drawn keep their colours.
     */
    public void setmSelectColor(int mSelectColor) {
        this.mSelectColor = mSelectColor;
    }

    public int getmUnSelectColor() {
        return mUnSelectColor;
    }

    public void setmUnSelectColor(int mUnSelectColor) {
        this.mUnSelectColor = mUnSelectColor;
    }

    public BottomNavigationClickListener getmBottomNavigationClickListener() {
        return mBottomNavigationClickListener;
    }

    public void setmBottomNavigationClickListener(BottomNavigationClickListener mBottomNavigationClickListener) {
        this.mBottomNavigationClickListener = mBottomNavigationClickListener;
    }

    public interface BottomNavigationClickListener {
        void onBottomNavigation(int position);
    }
}

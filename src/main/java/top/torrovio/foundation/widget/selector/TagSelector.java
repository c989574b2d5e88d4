/*
 * Horizontal row of two or three text tags built from ItemEntity entries, with one shown as
 * selected. init creates the tags and selects the first entry. A tag click passes that entry's id
 * to updateSelectedItem, which restores the old tag's style, applies the selected style to the new
 * one, stores the id in mLastSelectedId and notifies the listener. getSelectedItem and
 * getLastSelectedId read that stored id, so tags are matched by id, not by position.
 */
package top.torrovio.foundation.widget.selector;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.List;

import top.torrovio.foundation.R;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.ToastUtil;

public class TagSelector extends LinearLayout {

    private List<ItemEntity> mTagList;

    private Context mContext;
    /**
     * Id of the entry styled as selected; it is compared against getId of entries 0, 1 and 2 in
     * order, so with duplicate ids the earlier entry wins.
     */
    private int mLastSelectedId = 0;//default is 0

    /**
     * False during init, so the first updateSelectedItem call is not skipped even though its id
     * already equals mLastSelectedId.
     */
    private boolean isInit = false;

    /**
     * One params object is shared by every tag, so a weight set in init applies to all of them.
     */
    private LinearLayout.LayoutParams params;
    private OnTagItemClickListener mListener;
    private AppCompatTextView tag0;
    private AppCompatTextView tag1;
    private AppCompatTextView tag2;

    public TagSelector(Context context) {
        this(context, null);
    }

    public TagSelector(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagSelector(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        mContext = context;
        setOrientation(LinearLayout.HORIZONTAL);
        setBackgroundColor(Color.WHITE);

    }

    /**
     * Tags are sized to their text, with the middle one shown.
     */
    public void init(List<ItemEntity> taglist) {
        init(taglist, false, false);
    }

    /**
     * 三个ItemEntity
     * @param isAverageWidth 是否是等分
     * @param hideMiddle 是否隐藏 中间项
     */
    public void init(List<ItemEntity> taglist, boolean isAverageWidth, boolean hideMiddle) {
        if (taglist == null || taglist.size() < 2) {
            ToastUtil.show("请检查传入的实体个数是2 或者 3个");
            return;
        }
        mTagList = taglist;

        if (isAverageWidth) {
            // Weight 1 on each tag splits the row's spare width equally.
            params.weight = 1;
        }

        tag0 = new AppCompatTextView(mContext);
        setTextAttrs(tag0);
        tag0.setText(taglist.get(0).getName());
        tag0.setBackgroundResource(R.drawable.foundation_left_corner);
        addView(tag0, 0, params);

        tag1 = new AppCompatTextView(mContext);
        setTextAttrs(tag1);
        tag1.setText(taglist.get(1).getName());
        tag1.setBackgroundResource(R.drawable.foundation_middle_corner);
        addView(tag1, 1, params);

        // A two-entry list gets no third tag.
        if (taglist.size() > 2) {
            tag2 = new AppCompatTextView(mContext);
            setTextAttrs(tag2);
            tag2.setText(taglist.get(2).getName());
            tag2.setBackgroundResource(R.drawable.foundation_right_corner);
            addView(tag2, 2, params);
            tag2.setOnClickListener(view -> updateSelectedItem(mTagList.get(2).getId()));
        }

        tag0.setOnClickListener(view -> updateSelectedItem(mTagList.get(0).getId()));
        tag1.setOnClickListener(view -> updateSelectedItem(mTagList.get(1).getId()));
        // Set before the call, so the first entry is first given the plain style and then the
        // selected style, ending selected; a listener already set receives this id.
        mLastSelectedId = mTagList.get(0).getId();
        updateSelectedItem(mLastSelectedId);

        // A two-entry list has no middle tag, so both of its tags stay shown.
        if (hideMiddle && taglist.size() > 2) {
            tag1.setVisibility(GONE);
        }
        isInit = true;
    }

    private void setTextAttrs(AppCompatTextView textview) {
        textview.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        textview.setPadding(DisplayUtil.dpToPx(8), 0, DisplayUtil.dpToPx(8), 0);
        textview.setGravity(Gravity.CENTER);
        textview.setTextColor(mContext.getResources().getColor(R.color.mainColor));

    }

    /**
     * Example: ids 7, 8 and 9 with 7 selected; tapping the third tag gives tag0 its plain style
     * and tag2 its selected style, stores 9 and calls onTagClicked(9).
     */
    private void updateSelectedItem(int id) {

        // Clicking the already selected tag after init does nothing, including no listener call.
        if (id == mLastSelectedId && isInit) {
            return;
        } else {
            //change unSelected view status
            if (mLastSelectedId == mTagList.get(0).getId()) {
                tag0.setBackgroundResource(R.drawable.foundation_left_corner);
                tag0.setTextColor(getResources().getColor(R.color.mainColor));
            } else if (mLastSelectedId == mTagList.get(1).getId()) {
                tag1.setBackgroundResource(R.drawable.foundation_middle_corner);
                tag1.setTextColor(getResources().getColor(R.color.mainColor));
            } else {
                tag2.setBackgroundResource(R.drawable.foundation_right_corner);
                tag2.setTextColor(getResources().getColor(R.color.mainColor));
            }

            //change selected view status
            if (id == mTagList.get(0).getId()) {
                tag0.setBackgroundResource(R.drawable.foundation_left_corner_selected);
                tag0.setTextColor(getResources().getColor(R.color.foundation_color_ffffff));
            } else if (id == mTagList.get(1).getId()) {
                tag1.setBackgroundResource(R.drawable.foundation_middle_corner_selected);
                tag1.setTextColor(getResources().getColor(R.color.foundation_color_ffffff));
            } else {
                tag2.setBackgroundResource(R.drawable.foundation_right_corner_selected);
                tag2.setTextColor(getResources().getColor(R.color.foundation_color_ffffff));
            }

            mLastSelectedId = id;

            if (mListener != null) {
                mListener.onTagClicked(id);
            }

        }
    }

    public int getLastSelectedId() {
        return mLastSelectedId;
    }

    /**
     * Linear scan for the first entry whose id equals mLastSelectedId; null if none matches.
     */
    public ItemEntity getSelectedItem() {
        for (ItemEntity item : mTagList) {
            if (item.getId() == mLastSelectedId) {
                return item;
            }
        }
        return null;
    }

    public OnTagItemClickListener getListener() {
        return mListener;
    }

    public void setListener(OnTagItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Called from updateSelectedItem with the newly selected id, only when the selection changes
     * or during init.
     */
    public interface OnTagItemClickListener {
        /**
         * when you click one item ,this function will be called
         * @param id selected id
         */
        void onTagClicked(int id);
    }
}

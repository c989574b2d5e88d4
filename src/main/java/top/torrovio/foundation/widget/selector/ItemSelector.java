/*
 * Vertical white container that, once setAndInitData gets at least two entries, inflates a layout
 * holding a left label and a TagSelector and fills both. It then reports the TagSelector's current
 * choice through getSelected.
 */
package top.torrovio.foundation.widget.selector;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Constraints;

import java.util.List;

import top.torrovio.foundation.R;
import top.torrovio.foundation.utils.ToastUtil;

public class ItemSelector extends LinearLayout {

    private Context mContext;
    private TagSelector mTagSelector;
    private TextView mLeftTextView;

    private List<ItemEntity> mItemList;
    private String mLeftText;


    private ConstraintLayout.LayoutParams params;

    public ItemSelector(Context context) {
        this(context, null);
    }

    public ItemSelector(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemSelector(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Layout params reused for the inflated row: full width, content height.
        params = new Constraints.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        mContext = context;
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(Color.WHITE);

    }

    /**
     * Each call inflates and appends another row; mTagSelector and mLeftTextView then point at the
     * newest one.
     */
    private void init() {
        View selector;
        selector = LayoutInflater.from(mContext).inflate(R.layout.foundation_process_flag_selector, null);
        addView(selector, params);
        mLeftTextView = selector.findViewById(R.id.left_text);
        mLeftTextView.setText(mLeftText);
        mTagSelector = selector.findViewById(R.id.tag_selector);
        // Of three entries the middle one is hidden, so the first and third show; two entries
        // both show. The first starts selected.
        mTagSelector.init(mItemList, false, true);

    }

    /**
     * item 为必传参数
     * @param data item
     * @param leftText 左侧文字
     */
    public void setAndInitData(List<ItemEntity> data, String leftText) {
        // Fewer than two entries only shows a toast and leaves the view empty.
        if (data == null || data.size() < 2) {
            ToastUtil.show("请检查传入的实体个数是2 或者 3个");
            return;
        }
        mItemList = data;
        mLeftText = leftText;
        init();
    }

    /**
     * Needs a successful setAndInitData first, since mTagSelector is set only in init; returns the
     * entry whose id matches the selected tag.
     */
    public ItemEntity getSelected() {
        return mTagSelector.getSelectedItem();
    }
}

/*
 * Shows a like summary as one centred row: a PriseFlowLayout holding the liked items, then a text
 * label with the count. initView builds both children and must run before reset, add or reduce.
 * Each of those passes its change on to the flow layout and then refreshes the label and
 * visibility through change().
 */
package top.torrovio.foundation.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import top.torrovio.foundation.utils.DisplayUtil;

/**
 * 【好评点赞】
 */
public class PriseFlowLayoutWrapper<T extends PriseFlowLayout.Item> extends LinearLayout {

    PriseFlowLayout mPriseFlowLayout = null;
    TextView mContentTextView;

    public PriseFlowLayoutWrapper(Context context) {
        super(context);
    }

    public PriseFlowLayoutWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initView(List<T> approveList, PriseFlowLayout.IMediaLoader mIMediaLoader) {
        this.setOrientation(LinearLayout.HORIZONTAL);
        mPriseFlowLayout = new PriseFlowLayout(getContext());
        mPriseFlowLayout.setIMediaLoader(mIMediaLoader);
        mPriseFlowLayout.setUrls(approveList);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // An 8dp right margin separates the items from the count label.
        params.setMargins(0, 0, DisplayUtil.dpToPx(8), 0);
        mPriseFlowLayout.setLayoutParams(params);
        this.addView(mPriseFlowLayout);
        mContentTextView = new TextView(getContext());
        mContentTextView.setTextColor(Color.parseColor("#080808"));
        this.addView(mContentTextView);
        change();
        this.setGravity(Gravity.CENTER);
    }

    public void reset(List<T> listVals) {
        mPriseFlowLayout.reset(listVals);
        change();
    }

    public void reduce(T item) {
        mPriseFlowLayout.cancels(item);
        change();
    }

    public void add(T item) {
        mPriseFlowLayout.setOneUrls(item);
        change();
    }

    public void add(List<T> item) {
        mPriseFlowLayout.setUrls(item);
        change();
    }

    private void change() {
        // A count of 3 reads "3人赞过 " with the items visible. A count of zero shows "暂无人赞过" and
        // hides the flow layout with GONE, so the label alone is centred.
        if (mPriseFlowLayout.getCount() > 0) {
            mContentTextView.setText(mPriseFlowLayout.getCount() + "人赞过 ");
            mPriseFlowLayout.setVisibility(View.VISIBLE);
        } else {
            mContentTextView.setText("暂无人赞过");
            mPriseFlowLayout.setVisibility(View.GONE);
        }
    }
}

/*
 * Builds a bottom sheet menu in a vertical LinearLayout. init adds one centred text row for each
 * list entry, with thin lines between rows, a thicker band after the last entry, and a final row
 * showing mBottomText. The size, colour and height fields are read only while init builds the
 * rows, so their setters must be called before init to have any effect. Tapping any row closes the
 * dialog, and only list rows pass their index to mClickCall. mTips is stored and returned but is
 * not used in the layout.
 */
package top.torrovio.foundation.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;

/**
 * 底部选择弹窗
 */
public class BottomChooseView extends BottomSheetDialog {
    /**
     * Created once in the constructor; each init call appends more rows to this same layout rather
     * than replacing them.
     */
    private LinearLayout mContentView;
    /**
     * 底部文字
     */
    private String mBottomText = "取消";
    /**
     * 提示
     */
    private String mTips = "";
    /**
     * 文字高度
     */
    private int mItemH = DisplayUtil.dpToPx(55);
    /**
     * 分割线高度
     */
    private int mLineH = DisplayUtil.dpToPx(1);
    /**
     * 大分割线高度
     */
    private int mSplitLine = DisplayUtil.dpToPx(5);
    /**
     * 文字大小
     */
    private float mTextSize = 16;
    /**
     * 文字颜色
     */
    private int mColor = Color.parseColor("#080808");
    /**
     * 线颜色
     */
    private int mLineColor = Color.parseColor("#D8D8D8");
    /**
     * 大分割线颜色
     */
    private int mSplitLineColor = Color.parseColor("#F4F4F4");
    /**
     * 选择点击事件
     */
    private ClickCall mClickCall;

    public BottomChooseView(Context context) {
        super(context);
        mContentView = new LinearLayout(context);
        mContentView.setOrientation(LinearLayout.VERTICAL);

    }

    /**
     * For a list of 3 entries the children are row0, line, row1, line, row2, band, bottom row,
     * which is 7 views. With an empty list only the bottom row is added.
     */
    public void init(List<String> data) {
        for (int i = 0; i < data.size(); i++) {
            mContentView.addView(createTextView(mTextSize, mColor, data.get(i), i));
            // 当是最后一个时，使用分割线替代线
            if (i == data.size() - 1) {
                mContentView.addView(createLine(mSplitLine, mSplitLineColor));
            } else {
                // 添加小线
                mContentView.addView(createLine(mLineH, mLineColor));
            }
        }
        // 添加底部栏
        mContentView.addView(createTextView(mTextSize, mColor, mBottomText));
        // Runs after every child is added, so the dialog shows the finished list.
        setContentView(mContentView);
    }


    public String getTips() {
        return mTips;
    }

    public void setTips(String tips) {
        mTips = tips;
    }


    public int getItemH() {
        return mItemH;
    }

    public void setItemH(int itemH) {
        mItemH = itemH;
    }

    public int getLineH() {
        return mLineH;
    }

    public void setLineH(int lineH) {
        mLineH = lineH;
    }

    public int getSplitLine() {
        return mSplitLine;
    }

    public void setSplitLine(int splitLine) {
        mSplitLine = splitLine;
    }

    public float getTextSize() {
        return mTextSize;
    }

    public void setTextSize(float textSize) {
        mTextSize = textSize;
    }

    public int getColor() {
        return mColor;
    }

    public void setColor(int color) {
        mColor = color;
    }

    public int getLineColor() {
        return mLineColor;
    }

    public void setLineColor(int lineColor) {
        mLineColor = lineColor;
    }

    public int getSplitLineColor() {
        return mSplitLineColor;
    }

    public void setSplitLineColor(int splitLineColor) {
        mSplitLineColor = splitLineColor;
    }

    public ClickCall getClickCall() {
        return mClickCall;
    }

    public void setClickCall(ClickCall clickCall) {
        mClickCall = clickCall;
    }

    /**
     * Receives the zero-based index into the list that was passed to init.
     */
    public interface ClickCall {
        void OnItemClick(int position);
    }

    /**
     * Position -1 marks the bottom row, which closes the dialog without calling mClickCall.
     */
    private TextView createTextView(float textSize, int color, String text) {
        return createTextView(textSize, color, text, -1);
    }

    private TextView createTextView(float textSize, int color, String text, final int position) {
        TextView textView = new TextView(getContext());
        // The row height is read from mItemH when the row is created, so later setItemH calls do
        // not resize existing rows.
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mItemH));
        textView.setText(text);
        // The one-argument TextView.setTextSize treats the value as scaled pixels (sp), so the
        // default 16 is 16sp.
        textView.setTextSize(textSize);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(color);
        textView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // The bottom row (-1) and a missing callback both skip the notification, but the
                // dismiss below still runs.
                if (-1 != position && mClickCall != null) {
                    mClickCall.OnItemClick(position);
                }
                // Closes the dialog after the callback returns, for list rows and the bottom row
                // alike.
                BottomChooseView.this.dismiss();
            }
        });
        return textView;
    }

    private View createLine(int height, int color) {
        View line = new View(getContext());
        line.setBackgroundColor(color);
        line.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return line;
    }


}

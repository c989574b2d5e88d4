/*
 * Shows a row with a chosen value on the right and a left label that switches between two texts
 * from XML attributes. The label depends on whether the right text is empty. setChooseContent
 * writes the right text and then refreshes the label, and getContent reads the right text back.
 * setMode enables or disables the view and shows or hides the jump image.
 */
package top.torrovio.foundation.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import top.torrovio.foundation.R;

/**
 * 选择View
 */
public class ChooseView extends FrameLayout {

    private TextView mRightTextView;
    private TextView mLeftTextView;
    /**
     * Null when the view is built without attributes or the attribute is not set, in which case
     * the left label is given null text.
     */
    private String mLeftTextUnSelected;
    private String mLeftTextSelected;

    public static final int MODE_CHOOSE = 0;
    public static final int MODE_SHOW = 1;
    private int mMode = MODE_CHOOSE;
    private ImageView mJumpImg;

    public ChooseView(Context context) {
        this(context, null);
    }

    public ChooseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChooseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // The TypedArray is recycled as soon as both strings are read.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ChooseView);
            mLeftTextUnSelected = typedArray.getString(R.styleable.ChooseView_left_text_unselected);
            mLeftTextSelected = typedArray.getString(R.styleable.ChooseView_left_text_selected);
            typedArray.recycle();
        }

        // Inflating with this as root attaches the layout and returns this, so the lookups search
        // the inflated children.
        View view = LayoutInflater.from(context).inflate(R.layout.foundation_choose_view, this);
        mLeftTextView = view.findViewById(R.id.left_text);
        mRightTextView = view.findViewById(R.id.right_text);
        mJumpImg = view.findViewById(R.id.jump_img);
        // Sets the initial label from whatever text the layout gave the right view.
        setLeftTextViewContent();
    }

    /**
     * 设置选择的内容
     *
     * @param content 内容
     */
    public void setChooseContent(String content) {
        if (mRightTextView != null) {
            mRightTextView.setText(content);
        }

        setLeftTextViewContent();
    }

    /**
     * 根据内容显示内容文本
     */
    private void setLeftTextViewContent() {
        if (mRightTextView == null) {
            return;
        }

        String str = mRightTextView.getText().toString();
        // TextUtils.isEmpty is true for null or zero length only, so a value of " " counts as
        // chosen and shows the selected label.
        if (TextUtils.isEmpty(str)) {
            if (mLeftTextView != null) {
                mLeftTextView.setText(mLeftTextUnSelected);
            }
        } else {
            if (mLeftTextView != null) {
                mLeftTextView.setText(mLeftTextSelected);
            }
        }
    }

    /**
     * 获取选择内容
     *
     * @return //选择内容
     */
    public String getContent() {
        // Returns an empty string when the right view was not found, so callers never receive
        // null.
        return mRightTextView == null ? "" : mRightTextView.getText().toString();
    }

    /**
     * 设置模式
     *
     * @param mode 类型
     */
    public void setMode(int mode) {
        mMode = mode;

        switch (mMode) {
            case MODE_CHOOSE:
                setEnabled(true);
                if (mJumpImg != null) {
                    mJumpImg.setVisibility(VISIBLE);
                }
                break;

            case MODE_SHOW:
            // Any value other than MODE_CHOOSE, for example 5, is handled like MODE_SHOW.
            // setEnabled on this layout does not disable its children.
            default:
                setEnabled(false);
                if (mJumpImg != null) {
                    mJumpImg.setVisibility(GONE);
                }
                break;
        }
    }

}

/*
 * Builds a confirmation dialog with an optional title, a message and one or two bottom buttons,
 * inflated from foundation_dialog inside init(), which both constructors call. The setters return
 * the dialog, so calls can be chained before show(), and each one writes straight into the views
 * that initView found. Clicking either button calls the matching OnClickBottomListener method, if
 * one is set, and then dismisses the dialog. Outside touches are ignored and key-down events are
 * swallowed, so on screen only the buttons close it.
 */
package top.torrovio.foundation.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import top.torrovio.foundation.R;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.ResourceUtil;

public class MyDialog extends Dialog {
    private Context mContext;
    private TextView mContent;
    private TextView mLeft;
    private TextView mRight;
    private View mDivider2;
    private TextView mDialogTitle;
    private OnClickBottomListener bottomListener;
    /**
     * Still false when init() runs from the constructor, so every dialog starts with both buttons;
     * setSingleBtn later changes this flag and the views together.
     */
    private boolean mIsSingle = false;

    private void init() {
        // A transparent window background means only the inflated layout's own background shows
        // around the content.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        //去掉Dialog的标题，一定要在setContentView之前调用
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setWindowAnimations(R.style.foundation_dialog_style);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.foundation_dialog, null);
        initView(view);
        initClickEvent();
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        // With a match-parent window width, 56dp of padding on each side of the decor view leaves
        // the dialog as wide as the screen minus 112dp.
        int padding = DisplayUtil.dpToPx(56);
        setContentView(view, layoutParams);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.getDecorView().setPadding(padding, 0, padding, 0);
        // Touches outside the dialog do not close it.
        this.setCanceledOnTouchOutside(false);
        // Filled last, yet setLeftTextColor can rely on it, because init() finishes inside the
        // constructor.
        mContext = getContext();
    }

    public MyDialog(Context context) {
        super(context);
        init();
    }

    public MyDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }


    /**
     * The listener runs before dismiss(), so it sees the dialog still showing; with no listener a
     * tap only dismisses.
     */
    private void initClickEvent() {
        mLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bottomListener != null) {
                    bottomListener.onLeftClick();
                }
                dismiss();
            }
        });

        mRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bottomListener != null) {
                    bottomListener.onRightClick();
                }
                dismiss();
            }
        });
    }

    private void initView(View view) {
        mContent = view.findViewById(R.id.dialog_content);

        mLeft = view.findViewById(R.id.dialog_left);
        mRight = view.findViewById(R.id.dialog_right);

        mDivider2 = view.findViewById(R.id.dialog_divider2);
        mDialogTitle = view.findViewById(R.id.dialog_title);
        mDialogTitle.setVisibility(View.GONE);

        // Because mIsSingle is still false during construction, this always takes the two-button
        // branch here.
        if (mIsSingle) {
            mLeft.setVisibility(View.GONE);
            mDivider2.setVisibility(View.GONE);
        } else {
            mLeft.setVisibility(View.VISIBLE);
            mDivider2.setVisibility(View.VISIBLE);
        }
    }

    public MyDialog setBottomListener(OnClickBottomListener bottomListener) {
        this.bottomListener = bottomListener;
        return this;
    }

    /**
     * When showing, a null or empty title keeps the text already set, so a title can be set once
     * and toggled. When hiding, the text is replaced even by null.
     */
    public MyDialog setTitleVisible(boolean visible, String title) {
        if (visible) {
            if (!TextUtils.isEmpty(title)) {
                mDialogTitle.setText(title);
            }
            mDialogTitle.setVisibility(View.VISIBLE);
        } else {
            mDialogTitle.setText(title);
            mDialogTitle.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * Passes null, so showing keeps the current title text and hiding clears it.
     */
    public MyDialog setTitleVisible(boolean visible) {
        setTitleVisible(visible, null);
        return this;
    }

    public MyDialog setContent(String content) {
        mContent.setText(content);
        return this;
    }

    /**
     * Null or empty text falls back to the foundation_cancel string, so passing "" restores the
     * default label.
     */
    public MyDialog setLeftText(String text) {
        String left = TextUtils.isEmpty(text) ? ResourceUtil.getString(R.string.foundation_cancel) : text;
        mLeft.setText(left);
        return this;
    }

    /**
     * Takes a colour resource id, not a colour value, and resolves it through the context's
     * resources.
     */
    public MyDialog setLeftTextColor(@ColorRes int color) {
        mLeft.setTextColor(mContext.getResources().getColor(color));
        return this;
    }

    /**
     * Null or empty text falls back to the foundation_confirm string.
     */
    public MyDialog setRightText(String text) {
        String right = TextUtils.isEmpty(text) ? ResourceUtil.getString(R.string.foundation_confirm) : text;
        mRight.setText(right);
        return this;
    }

    /**
     * A single-button dialog hides the left button and the divider beside it, leaving the right
     * button as the only action.
     */
    public MyDialog setSingleBtn(boolean single) {
        mIsSingle = single;
        if (single) {
            mLeft.setVisibility(View.GONE);
            mDivider2.setVisibility(View.GONE);
        } else {
            mLeft.setVisibility(View.VISIBLE);
            mDivider2.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * Returning true marks every key-down as handled, so Dialog's own key handling, including the
     * back key, does not act.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //屏蔽所有按键
        return true;
    }

    /**
     * Callbacks for the two bottom buttons, each invoked just before the dialog dismisses itself.
     */
    public interface OnClickBottomListener {
        /**
         * 点击右面按钮的事件
         */
        void onRightClick();

        /**
         * 点击左面按钮的事件
         */
        void onLeftClick();
    }
}

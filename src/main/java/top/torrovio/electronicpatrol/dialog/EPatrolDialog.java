/*
 * Shows a full-width, title-less confirmation dialog built from a layout with a top text, a middle
 * text and a confirm button. Each constructor runs init, which inflates the layout and finds the
 * views, so the chained setters work straight after construction. Pressing confirm runs the
 * optional listener and then dismisses the dialog; outside touches and key presses do not close
 * it.
 */
package top.torrovio.electronicpatrol.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import top.torrovio.electronicpatrol.R;
import top.torrovio.foundation.utils.DisplayUtil;

public class EPatrolDialog extends Dialog
{
    private TextView mTopText;
    private TextView mMidText;

    private OnClickConfirmListener mListener;
    private TextView mConfirmBtn;

    public interface OnClickConfirmListener
    {
        void onClick();
    }

    public EPatrolDialog(Context context)
    {
        super(context);
        init();
    }

    public EPatrolDialog(Context context, int themeResId)
    {
        super(context, themeResId);
        init();
    }

    private void init()
    {
        // The window background is made transparent so only the inflated layout is drawn;
        // requestWindowFeature has to run before setContentView below.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setWindowAnimations(R.style.foundation_dialog_style);//设置窗口弹出动画
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.electronicpatrol_dialog, null);

        initView(dialogView);
        initClickEvent();

        ConstraintLayout.LayoutParams headParams = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT);
        // This is applied as left and right padding of the decor view after the window is set to
        // MATCH_PARENT, so the content sits 56 dp in from each screen edge.
        int padding = DisplayUtil.dpToPx(56);
        setContentView(dialogView, headParams);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;   //设置宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;  //设置高度
        dialogWindow.setAttributes(lp);
        dialogWindow.getDecorView().setPadding(padding, 0, padding, 0);
        setCanceledOnTouchOutside(false);
    }

    private void initClickEvent()
    {
        mConfirmBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The listener is optional; the dialog is dismissed after it runs, whether or not
                // one is set.
                if (mListener != null)
                {
                    mListener.onClick();
                }
                EPatrolDialog.this.dismiss();
            }
        });
    }

    private void initView(View dialogView)
    {
        mTopText = dialogView.findViewById(R.id.top_text);
        mMidText = dialogView.findViewById(R.id.mid_text);
        mConfirmBtn = dialogView.findViewById(R.id.dialog_confirm_btn);
    }

    public EPatrolDialog setConfirmListener(OnClickConfirmListener listener)
    {
        this.mListener = listener;
        return this;
    }

    public EPatrolDialog setTopText(String text)
    {
        mTopText.setText(text);
        return this;
    }

    /**
     * GONE also removes the view's space; calling setMidText afterwards changes the text but does
     * not make it visible again.
     */
    public EPatrolDialog hideMidText()
    {
        mMidText.setVisibility(View.GONE);
        return this;
    }

    public EPatrolDialog setMidText(String text)
    {
        mMidText.setText(text);
        return this;
    }

    /**
     * Returning true without calling super marks every key-down, Back included, as handled, so the
     * default key handling is skipped and keys cannot close the dialog.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        return true;
    }
}

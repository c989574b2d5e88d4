/*
 * A two-option toggle made of two side-by-side 75x36 dp text views, with the left one selected at
 * start. Tapping the unselected side calls CallBack with the new index (0 for left, 1 for right),
 * restyles both views and then records the index. Tapping the side that is already selected does
 * nothing.
 */
package top.torrovio.foundation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import top.torrovio.foundation.R;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.ResourceUtil;

public class SelectView extends LinearLayout {


  private TextView mLeftTextView;
  private TextView mRightTextView;
  private CallBack mCallBack;
  /**
   * The selected index, 0 or 1.
   */
  private int mSelect = 0;

  public SelectView(Context context) {
    super(context);
    initView("先生", "女士");
  }

  public SelectView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView("先生", "女士");
  }

  /**
   * Changes only the labels. The selection and its styling stay as they are.
   */
  public void setText(String leftText, String rightText) {
    mLeftTextView.setText(leftText);
    mRightTextView.setText(rightText);
  }

  private void initView(String leftText, String rightText) {
    // Both views share this one params object, so they always get the same fixed size.
    LinearLayout.LayoutParams params = new LayoutParams(DisplayUtil.dpToPx(75), DisplayUtil.dpToPx(36));

    mLeftTextView = new TextView(getContext());
    mLeftTextView.setText(leftText);
    mLeftTextView.setTextSize(17);
    mLeftTextView.setGravity(Gravity.CENTER);
    mLeftTextView.setLayoutParams(params);
    addView(mLeftTextView);

    mRightTextView = new TextView(getContext());
    mRightTextView.setText(rightText);
    mRightTextView.setTextSize(17);
    mRightTextView.setLayoutParams(params);
    mRightTextView.setGravity(Gravity.CENTER);
    addView(mRightTextView);

    // Styles the initial state, index 0, before any click.
    changeView(mSelect);

    mLeftTextView.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        change(0);
      }
    });

    mRightTextView.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        change(1);
      }
    });
  }

  public int getSelect() {
    return mSelect;
  }

  /**
   * The callback runs before changeView and before mSelect is updated, so getSelect() called
   * inside it still returns the old index.
   */
  private void change(int index) {
    if (index != mSelect) {
      if (mCallBack != null) {
        mCallBack.call(index);
      }
      changeView(index);
      mSelect = index;
    }
  }

  public void setCallBack(CallBack callBack) {
    mCallBack = callBack;
  }

  /**
   * Any index other than 0 styles the right side as selected. The selected side gets white text on
   * its selected background, and the other side gets the main colour on its plain background.
   */
  private void changeView(int index) {
    if (index == 0) {
      mLeftTextView.setTextColor(0xffffffff);
      mLeftTextView.setBackgroundResource(R.drawable.foundation_left_corner_selected);
      mRightTextView.setTextColor(ResourceUtil.getColor(R.color.mainColor));
      mRightTextView.setBackgroundResource(R.drawable.foundation_right_corner);
    } else {
      mLeftTextView.setTextColor(ResourceUtil.getColor(R.color.mainColor));
      mLeftTextView.setBackgroundResource(R.drawable.foundation_left_corner);
      mRightTextView.setTextColor(0xffffffff);
      mRightTextView.setBackgroundResource(R.drawable.foundation_right_corner_selected);
    }
  }

  public interface CallBack {
    void call(int select);
  }
}

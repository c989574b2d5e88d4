/*
 * Builds a title bar entirely in code: a 48dp back icon at the start, a single-line title centred
 * over the whole bar, and a horizontal strip of actions at the end. Callers set the title and back
 * listener, then hand addActions an ActionList; each Action becomes an ImageView or a TextView in
 * list order, with Action.performAction as its click handler. Text actions take the colour stored
 * by setActionTextColor at the moment addActions runs.
 */
package top.torrovio.base.widget.titlebar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import top.torrovio.base.R;
import top.torrovio.foundation.utils.DisplayUtil;

/**
 * Title bar: back button on the left, centred title, and a row of image or text actions on the
 * right.
 */
public class NavigatorTitleBar extends FrameLayout {

  private final ImageView mLeft;
  private final TextView mTitle;
  private final LinearLayout mActions;
  /**
   * Default colour for text actions until setActionTextColor is called.
   */
  private int mActionTextColor = Color.WHITE;

  public NavigatorTitleBar(Context context) {
    this(context, null);
  }

  public NavigatorTitleBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    // A background given through XML attributes is kept; only a bar without one gets mainColor.
    if (getBackground() == null) {
      setBackgroundColor(ContextCompat.getColor(context, R.color.mainColor));
    }
    setMinimumHeight(DisplayUtil.dpToPx(48));
    int padding = DisplayUtil.dpToPx(12);

    mLeft = new ImageView(context);
    mLeft.setImageResource(R.drawable.foundation_return_white);
    mLeft.setPadding(padding, padding, padding, padding);
    // 48dp square with 12dp padding on each side leaves 24dp for the icon.
    addView(mLeft, new LayoutParams(DisplayUtil.dpToPx(48), DisplayUtil.dpToPx(48), Gravity.START | Gravity.CENTER_VERTICAL));

    mTitle = new TextView(context);
    mTitle.setTextColor(Color.WHITE);
    mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
    mTitle.setSingleLine();
    addView(mTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

    mActions = new LinearLayout(context);
    mActions.setOrientation(LinearLayout.HORIZONTAL);
    mActions.setGravity(Gravity.CENTER_VERTICAL);
    // Full-height so each action's touch area spans the bar's height.
    addView(mActions, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));
  }

  public void setTitle(String title) {
    mTitle.setText(title);
  }

  public void setLeftClickListener(View.OnClickListener listener) {
    mLeft.setOnClickListener(listener);
  }

  /**
   * Colour of the text actions added afterwards.
   */
  public void setActionTextColor(int color) {
    this.mActionTextColor = color;
  }

  /**
   * Shows the given actions, replacing any shown before.
   */
  public void addActions(ActionList actionList) {
    // Replaces the whole strip, so passing an empty list removes every action.
    mActions.removeAllViews();
    for (Action action : actionList) {
      View view;
      // Any action that isn't an ImageAction is cast to TextAction, so every action must extend
      // one of the two.
      if (action instanceof ImageAction) {
        ImageView image = new ImageView(getContext());
        image.setImageResource(((ImageAction) action).drawable);
        view = image;
      } else {
        TextView text = new TextView(getContext());
        text.setText(((TextAction) action).text);
        text.setTextColor(mActionTextColor);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        text.setGravity(Gravity.CENTER);
        view = text;
      }
      int padding = DisplayUtil.dpToPx(10);
      // Left padding is always 10dp; right padding is rightPadding() when zero or more, e.g. 0
      // puts the last action flush with the edge, while the default -1 gives 10dp.
      view.setPadding(padding, 0, action.rightPadding() >= 0 ? action.rightPadding() : padding, 0);
      // The clicked view passed to performAction is the one created here.
      view.setOnClickListener(action::performAction);
      mActions.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }
  }

  public abstract static class Action {
    public abstract void performAction(View view);

    /**
     * Right padding in px; negative uses the default.
     */
    public int rightPadding() {
      return -1;
    }
  }

  public abstract static class ImageAction extends Action {
    private final int drawable;

    public ImageAction(@DrawableRes int drawable) {
      this.drawable = drawable;
    }
  }

  public abstract static class TextAction extends Action {
    private final String text;

    public TextAction(String text) {
      this.text = text;
    }
  }

  /**
   * List order is display order, first item leftmost.
   */
  public static class ActionList extends ArrayList<Action> {
  }
}

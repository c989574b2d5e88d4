/*
 * Builds a vertical immersive toolbar made of an optional spacer the height of the status bar and
 * an inflated bar holding back, title, right image and right text. The layout is created only by
 * setStatusBarHeight, so most setters check for null and do nothing before it has been called.
 * setCenterTextDrawable, setRightTextDrawable and setTitle do not check, so they must follow
 * setStatusBarHeight. The right image and right text share one slot and one
 * FixStatusBarToolbarClick, which also receives back clicks, and showing either one hides the
 * other.
 */
package top.torrovio.foundation.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;

import top.torrovio.foundation.R;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ViewUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;

/**
 * 沉浸式ToolBar
 */
public class FixStatusBarToolbar extends LinearLayout {

  /**
   * Bar height taken from the theme's actionBarSize; it stays 0 when the theme does not resolve
   * that attribute.
   */
  private int mActionBarHeight = 0;
  private ImageView mRightImg;
  private LinearLayout back;
  private LinearLayout right;
  private ImageView mBackImg;
  private RightDrawableCenterTextView mRightText;
  private RightDrawableCenterTextView mToolbarTitle;
  private FixStatusBarToolbarClick mFixStatusBarToolbarClick;
  private OnTitleClick mOnTitleClick;

  public FixStatusBarToolbar(Context context) {
    super(context);
    init();
  }

  public FixStatusBarToolbar(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  private void init() {
    this.setOrientation(VERTICAL);
    TypedValue tv = new TypedValue();
    // The true argument resolves references, so a theme pointing actionBarSize at a dimension
    // still yields pixels.
    if (getContext().getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
      mActionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data,
          getContext().getResources().getDisplayMetrics());
    }
  }

  public void setTitleSize(int size) {
    if (mToolbarTitle != null) {
      mToolbarTitle.setTextSize(size);
    }
  }

  public void setTitleColor(int color) {
    if (mToolbarTitle != null) {
      mToolbarTitle.setTextColor(color);
    }
  }

  public void setBackImg(int res) {
    if (null != mBackImg) {
      mBackImg.setBackgroundResource(res);
    }
  }

  public void setRightImg(int res) {
    // Reuses the current click handler, so only the image changes.
    setRightImg(res, mFixStatusBarToolbarClick);
  }

  public void setRightImg(int res, FixStatusBarToolbarClick click) {
    // Hides the text because image and text share the right slot.
    if (null != mRightText && mRightText.getVisibility() == VISIBLE) {
      mRightText.setVisibility(GONE);
    }
    if (null != mRightImg) {
      mRightImg.setBackgroundResource(res);
      mRightImg.setVisibility(VISIBLE);
      if (null != right) {
        right.setVisibility(VISIBLE);
      }
      // Replaces the handler even with null, which removes back-click handling too, since back and
      // right share this handler.
      mFixStatusBarToolbarClick = click;
    }
  }

  public void setRightText(String s, FixStatusBarToolbarClick click) {
    // The image is hidden even when the new text is empty, leaving the slot showing nothing.
    if (null != mRightImg) {
      mRightImg.setVisibility(GONE);
    }
    if (null != mRightText) {
      //有需要显示组件的名称
      if (!TextUtils.isEmpty(s)) {
        mRightText.setVisibility(VISIBLE);
        mRightText.setText(s);
        if (null != right) {
          right.setVisibility(VISIBLE);
        }
      }

      // Unlike setRightImg, a null click keeps the previous handler.
      if (null != click) {
        mFixStatusBarToolbarClick = click;
      }
    }
  }

  public void setRightText(String s) {
    setRightText(s, null);
  }

  public void setRightTextColorAndSize(int color, int pxSize) {
    if (null != mRightText) {
      mRightText.setTextColor(color);
      // Size is in raw pixels, not sp, so callers pass already-converted values.
      mRightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, pxSize);
    }
  }

  /**
   * 设置Center Text的DrawableRight
   *
   * @param id 资源文件
   * @param px 大小(px)
   */
  public void setCenterTextDrawable(@DrawableRes int id, int px) {
    Drawable drawable = ResourceUtil.getDrawable(id);
    // Bounds must be set because setCompoundDrawables, unlike the WithIntrinsicBounds variant,
    // draws nothing for unbounded drawables.
    drawable.setBounds(0, 0, px, px);
    mToolbarTitle.setCompoundDrawables(null, null, drawable, null);
  }

  public void setCenterTextDrawable() {
    int px = DisplayUtil.dpToPx(5);
    // Uses the default down arrow at 5dp square.
    setCenterTextDrawable(R.drawable.foundation_white_down, px);
  }

  /**
   * 设置Right Text的DrawableRight 大小 5dp
   *
   * @param id 资源文件
   */
  public void setRightTextDrawable(@DrawableRes int id) {
    Drawable drawable = ResourceUtil.getDrawable(id);
    int px = DisplayUtil.dpToPx(5);
    drawable.setBounds(0, 0, px, px);
    mRightText.setCompoundDrawables(null, null, drawable, null);
  }

  public void setRightTextDrawable() {
    setRightTextDrawable(R.drawable.foundation_white_down);
  }

  public void setBackImageVisible(boolean visibility) {
    if (null != back) {
      // INVISIBLE rather than GONE keeps the back slot's space, so the title does not shift.
      back.setVisibility(visibility ? VISIBLE : INVISIBLE);
    }
  }

  /**
   * 加载界面
   *
   * @param statusBar 状态栏高度
   * @param backImg 返回按钮资源，-1 使用默认
   * @param rightImg 右按钮资源，-1 不显示
   * @param title 标题
   */
  public void setStatusBarHeight(int statusBar, @DrawableRes int backImg, @DrawableRes int rightImg, String title) {
    if (statusBar > 0) {
      // A spacer exactly statusBar pixels tall goes first so the bar sits below the translucent
      // status bar; 0 or less adds none.
      this.addView(ViewUtil.getEmptyViewWithPX(0, statusBar, getContext()));
    }
    View view = LayoutInflater.from(getContext())
        .inflate(R.layout.foundation_fix_status_bar_toolbar, null);
    back = view.findViewById(R.id.fix_toolbar_back);
    // Back clicks have no double-click guard, unlike the right slot and title.
    back.setOnClickListener(v -> {
      if (null != mFixStatusBarToolbarClick) {
        mFixStatusBarToolbarClick.onBackClick();
      }
    });
    right = view.findViewById(R.id.fix_toolbar_right);
    right.setOnClickListener(new NoDoubleClickListener() {
      @Override
      protected void onNoDoubleClick(View v) {
        if (null != mFixStatusBarToolbarClick) {
          mFixStatusBarToolbarClick.onRightClick();
        }
      }
    });
    mBackImg = view.findViewById(R.id.fix_toolbar_back_img);
    // -1 selects the built-in white return arrow, for example setStatusBarHeight(h, title) passes
    // -1.
    if (-1 != backImg) {
      mBackImg.setBackgroundResource(backImg);
    } else {
      mBackImg.setBackgroundResource(R.drawable.foundation_return_white);
    }

    mRightImg = view.findViewById(R.id.fix_toolbar_right_img);
    // For -1 the right slot is INVISIBLE, not GONE, so it still takes up space and setRightImg or
    // setRightText can show it later.
    if (-1 != rightImg) {
      mRightImg.setBackgroundResource(rightImg);
      right.setVisibility(VISIBLE);
    } else {
      right.setVisibility(INVISIBLE);
    }

    mRightText = view.findViewById(R.id.fix_toolbar_right_text);
    mToolbarTitle = view.findViewById(R.id.fix_toolbar_title);

    if (!TextUtils.isEmpty(title)) {
      mToolbarTitle.setVisibility(VISIBLE);
      mToolbarTitle.setText(title);
      // The title click listener is set only here when a title is given; a title added later
      // through setTitle gets no click handling.
      mToolbarTitle.setOnClickListener(new NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
          if (null != mOnTitleClick) {
            mOnTitleClick.onTitleClick();
          }
        }
      });
    } else {
      mToolbarTitle.setVisibility(INVISIBLE);
    }
    // The bar takes the theme's action bar height; with a height of 0 it would not show.
    view.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mActionBarHeight));
    addView(view);
    // The main color fills both the spacer and the bar, since the background belongs to this outer
    // layout.
    this.setBackgroundColor(ResourceUtil.getColor(R.color.mainColor));
  }

  public FixStatusBarToolbarClick getFixStatusBarToolbarClick() {
    return mFixStatusBarToolbarClick;
  }

  public void setmFixStatusBarToolbarClick(FixStatusBarToolbarClick fixStatusBarToolbarClick) {
    this.mFixStatusBarToolbarClick = fixStatusBarToolbarClick;
  }

  public void setTitle(String s) {
    if (TextUtils.isEmpty(s)) {
      mToolbarTitle.setVisibility(INVISIBLE);
    } else {
      mToolbarTitle.setVisibility(VISIBLE);
      mToolbarTitle.setText(s);
    }
  }

  public void setStatusBarHeight(int statusBar, String title) {
    setStatusBarHeight(statusBar, -1, -1, title);
  }

  public int getmActionBarHeight() {
    return mActionBarHeight;
  }


  public ImageView getRightImg() {
    return mRightImg;
  }

  public void setOnTitleClick(OnTitleClick onTitleClick) {
    this.mOnTitleClick = onTitleClick;
  }

  /**
   * One handler shared by back and right clicks; each callback is invoked only when a handler is
   * set.
   */
  public interface FixStatusBarToolbarClick {

    /**
     * 点击左边按钮
     */
    void onBackClick();

    /**
     * 点击右边按钮
     */
    void onRightClick();
  }

  public interface OnTitleClick {

    void onTitleClick();
  }
}

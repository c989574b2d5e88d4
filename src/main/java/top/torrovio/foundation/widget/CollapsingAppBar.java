/*
 * Stacks a zero-height spacer above an AppBarLayout inflated from a layout file. intiView looks up
 * the toolbar parts once, and public methods then set the title, back button, optional icon, right
 * text and custom child views. fixStatusBar gives the spacer the status bar's height and the main
 * colour so the bar sits below the status bar. Clearing the scroll flags keeps the collapsing
 * layout from collapsing on scroll.
 */
package top.torrovio.foundation.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import top.torrovio.foundation.R;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;

/**
 * 可伸缩的AppBar 框架
 *
 */
public class CollapsingAppBar extends LinearLayout {


    private AppBarLayout mAppBarLayout;
    private ImageView mToolbarIcon, mToolbarBack;
    private LinearLayout mToolbarCustom, mToolbarIconContainer, mToolbarTextContainer, mToolbarBackContainer;
    private TextView mToolbarText;
    private CollapsingToolbarLayout mCollapsingToolbarLayout;
    /**
     * Spacer above the app bar. Its height is 0 until fixStatusBar is called.
     */
    View mFixView;
    private int mDefaultH = 130;

    public CollapsingAppBar(Context context) {
        super(context);
        intiView(context);
    }

    public CollapsingAppBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        intiView(context);
    }

    //初始化
    private void intiView(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        // 添加占位符
        mFixView = new View(context);
        // Zero height makes the spacer take no room by default.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
        mFixView.setLayoutParams(layoutParams);
        addView(mFixView);
        // 拿到appbar的引用
        mAppBarLayout = (AppBarLayout) LayoutInflater.from(context).inflate(R.layout.foundation_collapsing_tootbar, this, false);
        mToolbarIcon = mAppBarLayout.findViewById(R.id.toolbar_icon);
        mToolbarText = mAppBarLayout.findViewById(R.id.toolbar_text);
        mToolbarBack = mAppBarLayout.findViewById(R.id.toolbar_back);
        mToolbarCustom = mAppBarLayout.findViewById(R.id.toolbar_custom);
        mToolbarBackContainer = mAppBarLayout.findViewById(R.id.toolbar_back_container);
        mToolbarIconContainer = mAppBarLayout.findViewById(R.id.toolbar_icon_container);
        mToolbarTextContainer = mAppBarLayout.findViewById(R.id.toolbar_text_container);
        mCollapsingToolbarLayout = mAppBarLayout.findViewById(R.id.collapsingToolbarLayout);
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) mCollapsingToolbarLayout.getLayoutParams();
        // 去掉滑动效果
        params.setScrollFlags(0);
        addView(mAppBarLayout);
    }


    /**
     * @param view 自定义view添加
     */
    public void addToolbarChildView(View view) {
        mToolbarCustom.addView(view);
    }

    /**
     * 沉浸式处理
     *
     * @param statusHeight 状态栏高度
     */
    public void fixStatusBar(int statusHeight) {
        // Replaces the spacer's params on each call, so passing 0 collapses the spacer again but
        // leaves the colour set.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, statusHeight);
        mFixView.setBackgroundColor(ResourceUtil.getColor(R.color.mainColor));
        mFixView.setLayoutParams(layoutParams);
    }


    public AppBarLayout getAppBarLayout() {
        return mAppBarLayout;
    }

    /**
     * @return appBarLayoutHeight
     */
    public int getAppBarLayoutHeight() {
        // Returns 0 until the view has been through a layout pass.
        return mAppBarLayout.getHeight();
    }

    /**
     * @param title title
     */
    public void setTitle(String title) {
        // A null or empty title is ignored, so the previous title stays and cannot be cleared this
        // way.
        if (TextUtils.isEmpty(title)) {
            return;
        }
        mCollapsingToolbarLayout.setTitle(title);
    }

    /**
     * @param click 返回监听
     */
    public void onBack(NoDoubleClickListener click) {
        // A null listener leaves any earlier listener in place.
        if (click != null) {
            mToolbarBackContainer.setOnClickListener(click);
        }
    }

    /**
     * @param click 默认图标的监听
     */
    public void onIconClick(NoDoubleClickListener click) {
        if (click != null) {
            mToolbarIconContainer.setOnClickListener(click);
        }
        // The icon is shown even when click is null.
        mToolbarIconContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Like the single-argument form, but also replaces the icon image with the given drawable.
     */
    public void onIconClick(@DrawableRes int id, NoDoubleClickListener click) {
        if (click != null) {
            mToolbarIconContainer.setOnClickListener(click);
        }
        mToolbarIconContainer.setVisibility(View.VISIBLE);
        mToolbarIcon.setImageResource(id);
    }

    /**
     * 隐藏返回键
     *
     * @param hide 是否隐藏
     */
    public void setBackGone(boolean hide) {
        TypedValue tv = new TypedValue();
        int actionBarHeight = 0;
        // If the theme has no actionBarSize, the height stays 0 and the back container gets zero
        // height.
        if (getContext().getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getContext().getResources().getDisplayMetrics());
        }
        mToolbarBack.setVisibility(hide ? GONE : VISIBLE);
        // Gives the back container a 40dp by action-bar-height slot. Toolbar.LayoutParams assumes
        // its parent is a Toolbar.
        Toolbar.LayoutParams p = new Toolbar.LayoutParams(DisplayUtil.dpToPx(40), actionBarHeight);
        mToolbarBackContainer.setLayoutParams(p);
        // INVISIBLE keeps the container's 40dp slot in the layout, while the image inside is GONE.
        mToolbarBackContainer.setVisibility(hide ? INVISIBLE : VISIBLE);
    }

    public void setRightTextColor(@ColorInt int color) {
        mToolbarText.setTextColor(color);
    }

    /**
     * @param text rightText
     * @param click rightText click
     */
    public void setRightText(String text, NoDoubleClickListener click) {
        // Empty or null text hides the container and leaves the old text and listener unchanged.
        if (android.text.TextUtils.isEmpty(text)) {
            mToolbarTextContainer.setVisibility(View.GONE);
            return;
        }
        mToolbarTextContainer.setVisibility(View.VISIBLE);
        mToolbarText.setText(text);
        // A null listener keeps any listener set by an earlier call.
        if (null != click) {
            mToolbarTextContainer.setOnClickListener(click);
        }

    }

    /**
     *
     * @param visible 是否显示
     */
    public void setRightTextVisible(boolean visible) {
        mToolbarTextContainer.setVisibility(visible ? VISIBLE : GONE);
    }
}

/*
 * Forwards a click to onNoDoubleClick only if more than 500 ms have passed since the last recorded
 * click, and otherwise logs it; the static timestamp is shared by every instance and by any direct
 * isFastClick caller.
 */
package top.torrovio.foundation.widget.interfaceapi;

import android.view.View;

import top.torrovio.foundation.utils.LogUtil;

/**
 * 防止双击和快速点击的类
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {

    public static final int MIN_CLICK_DELAY_TIME = 500;
    private static long lastClickTime;
    private static final String TAG = "NoDoubleListener";

    @Override
    public void onClick(View v) {

        if (!isFastClick()) {
            onNoDoubleClick(v);
        } else {
            LogUtil.d(TAG,"点击过快，被过滤掉");
        }
    }

    protected abstract void onNoDoubleClick(View view);


    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        boolean isFastClick = false;
        if (currentTime - lastClickTime <= MIN_CLICK_DELAY_TIME) {
            isFastClick = true;
        }
        // Recorded even when the click is filtered, so taps 400 ms apart keep being dropped.
        lastClickTime = currentTime;
        return isFastClick;
    }
}

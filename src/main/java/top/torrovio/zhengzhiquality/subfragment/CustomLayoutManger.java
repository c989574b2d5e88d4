package top.torrovio.zhengzhiquality.subfragment;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A vertical list whose scrolling can be switched off, so a held voice button stays under the
 * finger while recording.
 */
public class CustomLayoutManger extends LinearLayoutManager {
    private boolean scrollEnable = true;

    public CustomLayoutManger(Context context) {
        super(context);
    }

    public void setScrollEnable(boolean scrollEnable) {
        this.scrollEnable = scrollEnable;
    }

    @Override
    public boolean canScrollVertically() {
        return scrollEnable && super.canScrollVertically();
    }
}

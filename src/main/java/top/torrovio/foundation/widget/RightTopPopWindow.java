/*
 * Pops up a list of icon-and-title entries below an anchor view and reports the chosen entry. The
 * constructor inflates the layout, binds the list through ListAdapter and lets the back key or an
 * outside touch close the popup. show anchors the popup and starts a fade, and the dismiss
 * listener starts the reverse fade. Tapping an entry passes its UI item to the PopWindowCall, if
 * one is set, and then dismisses the popup. The fade direction is held in mBright, which each
 * finished animation flips.
 */
package top.torrovio.foundation.widget;

import android.animation.Animator;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import top.torrovio.foundation.R;
import top.torrovio.foundation.utils.AnimUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;

public class RightTopPopWindow extends PopupWindow {

    private static final long DURATION = 500;
    //透明度
    private static final float START_ALPHA = 0.7f;
    /**
     * The fade runs from START_ALPHA to this value over DURATION ms. The lowest background level
     * it produces is START_ALPHA.
     */
    private static final float END_ALPHA = 1f;
    /**
     * Drives the fade. toggleBright configures it again on every show and every dismiss.
     */
    private AnimUtil mAnimUtil;
    //背景透明度
    private float mBgAlpha = 1f;
    //是否变亮
    private boolean mBright = false;
    /**
     * Optional. When it is null, tapping an entry only closes the popup.
     */
    private PopWindowCall mPopWindowCall;
    private Activity mActivity;
    public interface PopWindowCall {
        void onSelect(UI ui);
    }

    /**
     * Plain data for one entry: a drawable resource id shown as the icon, the title text, and a
     * select flag that picks the title colour.
     */
    public static class UI {
        private int drawable;
        private String title;
        private boolean select;

        public int getDrawable() {
            return drawable;
        }

        public void setDrawable(int drawable) {
            this.drawable = drawable;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }

    /**
     * The adapter keeps the given list and calls size() on it, so the list must not be null. An
     * empty list shows an empty popup.
     */
    public RightTopPopWindow(Activity activity, List<UI> ui) {
        mAnimUtil = new AnimUtil();
        mActivity=activity;
        //设置contentView
        View contentView = LayoutInflater.from(activity).inflate(R.layout.foundation_pop_window, null);
        RecyclerView recyclerView = contentView.findViewById(R.id.popRecyclerView);
        recyclerView.setAdapter(new ListAdapter(ui));
        setContentView(contentView);
        //设置宽度
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置高度
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置动画
        setAnimationStyle(R.style.foundation_pop_add);
        //设置背景色
        //必须设置，否则无法返回
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //后退键和其他地方可以进行关闭
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        //设置消失监听
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                toggleBright();
            }
        });
    }

    /**
     * x and y are pixel offsets passed to showAsDropDown, measured from the anchor's bottom-left
     * corner.
     */
    public void show(View view, int x, int y) {
        //显示在 view 正下方，同时可以设置偏移量
        showAsDropDown(view, x, y);
        //开启透明度渐变动画
        toggleBright();
    }

    private class ListAdapter extends RecyclerView.Adapter {

        private List<UI> data;
        private int selectColor = 0xFFF8F8F8;
        private int unSelectColor = 0xFFF8F8F8;

        public ListAdapter(List<UI> data) {
            this.data = data;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.foundation_pop_window_item, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
            UI ui = data.get(i);
            ViewHolder holderData = ((ViewHolder) viewHolder);
            View line = holderData.line;
            TextView title = holderData.title;
            ImageView imageView = holderData.imageView;
            ConstraintLayout container = holderData.container;
            imageView.setBackgroundResource(ui.drawable);
            container.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View view) {
                    // Looks the item up again by its bound position when clicked. The callback
                    // receives it before dismiss runs.
                    UI ui = data.get(i);
                    if (mPopWindowCall != null) {
                        mPopWindowCall.onSelect(ui);
                    }
                    dismiss();
                }
            });
            if (i == data.size() - 1) {
                line.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);
            }
            if (ui.select) {
                title.setTextColor(selectColor);
            } else {
                title.setTextColor(unSelectColor);
            }
            title.setText(ui.getTitle());


        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        private class ViewHolder extends RecyclerView.ViewHolder {

            public View line;
            public TextView title;
            public ImageView imageView;
            public ConstraintLayout container;

            public ViewHolder(View itemView) {
                super(itemView);
                line = itemView.findViewById(R.id.line);
                title = itemView.findViewById(R.id.title);
                imageView = itemView.findViewById(R.id.imageView);
                container = itemView.findViewById(R.id.container);

            }
        }

    }

    public void setPopWindowCall(PopWindowCall popWindowCall) {
        mPopWindowCall = popWindowCall;
    }

    /**
     * Plays one fade. With mBright false, as on the first show, progress runs from 0.7 to 1 and
     * mBgAlpha = 1 + 0.7 - progress runs from 1 to 0.7, which darkens. The end listener then sets
     * mBright to true, so the next call (on dismiss) uses progress directly and goes from 0.7 back
     * to 1. Show and dismiss alternate this way as long as each animation reaches its end.
     */
    private void toggleBright() {
        //三个参数分别为：起始值 结束值 时长，那么整个动画回调过来的值就是从0.7f--1f的
        mAnimUtil.setValueAnimator(START_ALPHA, END_ALPHA, DURATION);
        mAnimUtil.addUpdateListener(new AnimUtil.UpdateListener() {
            @Override
            public void progress(float progress) {
                //折中值，影响背景最暗的程度
                mBgAlpha = mBright ? progress : (END_ALPHA + START_ALPHA - progress);
                backgroundAlpha(mBgAlpha);
            }
        });
        mAnimUtil.addEndListner(new AnimUtil.EndListener() {
            @Override
            public void endUpdate(Animator animator) {
                //在一次动画结束的时候，翻转状态
                mBright = !mBright;
            }
        });
        mAnimUtil.startAnimator();
    }

    /**
     * 设置背景透明度，目前不做处理
     *
     * @param bgAlpha 透明度
     */
    private void backgroundAlpha(float bgAlpha) {
    }


}

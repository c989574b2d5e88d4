// Stand-in for the like button kept in the Leonids package (CustomLikeView): a heart icon with a count that toggles.
package com.plattysoft.leonids;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows the icon (a plain grey dot until setNormalImageIcon gives one) and the like count; liked
 * shows both in the like colour. A tap either toggles at once and then tells the listener
 * (setClickCall(call)), or only tells the listener, which calls update() once the server agreed
 * (setClickCall(call, true)).
 */
public class CustomLikeView extends LinearLayout {

    public interface ClickCall {
        /** isLike is the state the tap asks for. */
        void onClick(boolean isLike);
    }

    private static final int LIKE_COLOR = 0xFFE53935;

    private final ImageView icon;
    private final TextView count;
    private int normalTextColor = 0xFF8F8F8F;
    private boolean like;
    private int likeCount;

    public CustomLikeView(Context context) {
        this(context, null);
    }

    public CustomLikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        icon = new ImageView(context);
        icon.setImageResource(R.drawable.leonids_like);
        int size = Math.round(18 * getResources().getDisplayMetrics().density);
        addView(icon, new LayoutParams(size, size));
        count = new TextView(context);
        count.setPadding(size / 4, 0, 0, 0);
        addView(count);
        render();
    }

    public void setNormalImageIcon(int drawableRes) {
        icon.setImageResource(drawableRes);
        render();
    }

    public void setNormalTextColor(int color) {
        normalTextColor = color;
        render();
    }

    public void setClickCall(ClickCall call) {
        setClickCall(call, false);
    }

    public void setClickCall(ClickCall call, boolean waitForUpdate) {
        setOnClickListener(v -> {
            if (!waitForUpdate) {
                update();
                call.onClick(like);
            } else {
                call.onClick(!like);
            }
        });
    }

    public void setLike(boolean like, int count) {
        this.like = like;
        likeCount = Math.max(0, count);
        render();
    }

    /** Toggles the like, moving the count by one. */
    public void update() {
        like = !like;
        likeCount = Math.max(0, likeCount + (like ? 1 : -1));
        render();
        if (like) {
            icon.setScaleX(1.4f);
            icon.setScaleY(1.4f);
            icon.animate().scaleX(1f).scaleY(1f).setDuration(250).start();
        }
    }

    private void render() {
        if (like) {
            icon.setColorFilter(LIKE_COLOR, PorterDuff.Mode.SRC_IN);
        } else {
            icon.clearColorFilter();
        }
        count.setTextColor(like ? LIKE_COLOR : normalTextColor);
        count.setText(String.valueOf(likeCount));
    }
}

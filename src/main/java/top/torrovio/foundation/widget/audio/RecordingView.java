package top.torrovio.foundation.widget.audio;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import top.torrovio.foundation.R;

public class RecordingView extends RelativeLayout implements View.OnTouchListener {
    private RecordView recordView;

    public RecordingView(Context ct, AttributeSet attrs) {
        super(ct, attrs);
        // ARGB value: alpha 0xcc (204 of 255, about 80%) over black dims whatever lies behind the
        // overlay.
        setBackgroundColor(0xcc000000);
        LinearLayout layout = new LinearLayout(ct);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Centers the vertical column, which holds the frame that holds the record view, in the
        // middle of the overlay.
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(layout, lp);

        FrameLayout frameLayout = new FrameLayout(ct);
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layout.addView(frameLayout, llp);

        recordView = new RecordView(ct);
        // Size is 120 scaled by screen density; on a density of 2.0 the record view is 240 by 240
        // pixels.
        FrameLayout.LayoutParams frlp = new FrameLayout.LayoutParams(px2Dp(ct, 120), px2Dp(ct, 120));
        frameLayout.addView(recordView, frlp);

        // Registers this view's own onTouch, which consumes every touch while the overlay is
        // visible.
        setOnTouchListener(this::onTouch);
    }


    public void setRecording() {
        recordView.setDes(getResources().getString(R.string.foundation_voice_2));
    }

    /**
     * Passes the level straight to the record view; the null check makes the call do nothing if
     * recordView is unset.
     */
    public void startRecording(float db) {
        if (recordView != null) {
            recordView.setIndex(db);
        }
    }

    public void setRecordFailed() {
        recordView.setDes(getResources().getString(R.string.foundation_voice_4));
    }

    public void setReleaseToCancel() {
        recordView.setDes(getResources().getString(R.string.foundation_voice_5));
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        // Sets the level back to 0 before hiding, so the next show starts from 0 rather than the
        // last reading.
        recordView.setIndex(0);
        setVisibility(GONE);
    }

    public boolean isShow() {
        return getVisibility() == VISIBLE;
    }

    /**
     * Multiplies the value by screen density and truncates, so 120 at a density of 1.5 gives 180.
     */
    public static int px2Dp(Context ct, int px) {
        float density = ct.getResources().getDisplayMetrics().density;
        return (int) (px * density);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning true marks each touch as handled, so touches do not reach views beneath the
        // overlay.
        return true;
    }
}

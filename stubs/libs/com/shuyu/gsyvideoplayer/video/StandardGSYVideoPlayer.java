// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer: a plain VideoView player with a thumbnail and a start button.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/**
 * Shows the thumbnail and a start button until started; then plays the URL in a VideoView. With
 * touch on, tapping the video pauses or resumes it.
 */
public class StandardGSYVideoPlayer extends FrameLayout {

    private final VideoView videoView;
    private final FrameLayout thumbContainer;
    private final ImageView startButton;
    private final ImageView backButton;
    private final ImageView fullscreenButton;
    private final TextView titleView;
    private String url;
    private boolean touchWidget;
    private boolean needOrientationUtils;
    private VideoAllCallBack callBack;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF000000);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(-1, -1, Gravity.CENTER));
        thumbContainer = new FrameLayout(context);
        addView(thumbContainer, new LayoutParams(-1, -1));
        startButton = button(android.R.drawable.ic_media_play, Gravity.CENTER);
        startButton.setOnClickListener(v -> startPlay());
        backButton = button(android.R.drawable.ic_menu_close_clear_cancel, Gravity.TOP | Gravity.START);
        fullscreenButton = button(android.R.drawable.ic_menu_zoom, Gravity.BOTTOM | Gravity.END);
        titleView = new TextView(context);
        titleView.setTextColor(0xFFFFFFFF);
        addView(titleView, new LayoutParams(-2, -2, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        videoView.setOnPreparedListener(mp -> {
            if (callBack != null) {
                callBack.onPrepared(url);
            }
        });
        videoView.setOnCompletionListener(mp -> {
            startButton.setImageResource(android.R.drawable.ic_media_play);
            startButton.setVisibility(VISIBLE);
            if (callBack != null) {
                callBack.onAutoComplete(url);
            }
        });
        // When touch is on, a tap here pauses or resumes playback. In the library's player, a tap
        // shows or hides the controls instead, and the touch flag turns on swipe gestures for
        // seeking, volume and brightness.
        videoView.setOnClickListener(v -> {
            if (!touchWidget) {
                return;
            }
            if (videoView.isPlaying()) {
                onVideoPause();
            } else {
                startPlay();
            }
        });
        GSYVideoManager.register(this);
    }

    private ImageView button(int icon, int gravity) {
        ImageView view = new ImageView(getContext());
        view.setImageResource(icon);
        int size = Math.round(48 * getResources().getDisplayMetrics().density);
        addView(view, new LayoutParams(size, size, gravity));
        return view;
    }

    /** Sets the video to play; cacheWithPlay is not used, as nothing is cached. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        titleView.setText(title);
        return url != null && !url.isEmpty();
    }

    public void setIsTouchWiget(boolean touchWidget) {
        this.touchWidget = touchWidget;
    }

    public void setNeedOrientationUtils(boolean need) {
        needOrientationUtils = need;
    }

    public boolean isNeedOrientationUtils() {
        return needOrientationUtils;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    /** Shown over the video until it starts. */
    public void setThumbImageView(View view) {
        thumbContainer.removeAllViews();
        if (view != null) {
            thumbContainer.addView(view, new LayoutParams(-1, -1));
        }
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Starting one player here leaves other players running. In the library, its single
     * GSYVideoManager media stops the previous video when another one starts.
     */
    private void startPlay() {
        if (url == null || url.isEmpty()) {
            return;
        }
        thumbContainer.setVisibility(GONE);
        startButton.setVisibility(GONE);
        if (videoView.getTag() == null) {
            videoView.setVideoURI(Uri.parse(url));
            videoView.setTag(url);
        }
        videoView.start();
    }

    public void onVideoPause() {
        if (videoView.isPlaying()) {
            videoView.pause();
        }
        startButton.setImageResource(android.R.drawable.ic_media_play);
        startButton.setVisibility(VISIBLE);
    }

    /** Stops playback and frees the video; the thumbnail shows again. */
    public void release() {
        videoView.stopPlayback();
        videoView.setTag(null);
        thumbContainer.setVisibility(VISIBLE);
        startButton.setVisibility(VISIBLE);
    }
}

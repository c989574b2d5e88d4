/*
 * Builds a voice-message widget: a vertical layout with a 30dp speaker icon above a duration
 * label, plus a progress spinner that starts hidden. A file source makes the icon clickable, and a
 * tap hands the file to a VoiceHelper together with a callback created once in the constructor.
 * The helper drives that callback, which swaps the icon between a static frame and an animation.
 * Drawable changes are posted to the view's message queue, so they run on the UI thread.
 */
package top.torrovio.foundation.widget.audio;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import top.torrovio.foundation.R;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;

/**
 * 这是音频播放
 *
 */
public class RecordingPlayView extends LinearLayout {
    /**
     * Wraps the icon and the label so they can be shown or hidden together, in place of the
     * spinner.
     */
    private final LinearLayout container;
    private final ImageView imageView;
    private final TextView textView;
    private final ProgressBar progressBar;
    /**
     * Holds at most one player; any older one is released before a new one is created.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Blocks new taps while true; the completion listener clears it.
     */
    private boolean playing = false;
    /**
     * Built once in the constructor and handed to the helper again on each tap, so the helper
     * always reports to this view.
     */
    private VoiceHelper.VoicePlayCallback playCallback;
    /**
     * Replaced on each file-based setDataSource call; the click listener returns early while it is
     * null.
     */
    private VoiceHelper mVoiceHelper;

    public RecordingPlayView(Context context) {
        this(context, null);
    }

    public RecordingPlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordingPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Centers the container and the spinner, which are stacked vertically.
        setGravity(Gravity.CENTER);
        setOrientation(VERTICAL);

        container = new LinearLayout(context);
        container.setGravity(Gravity.CENTER);
        container.setOrientation(LinearLayout.VERTICAL);
        // Fills this view, so the icon and label sit in the middle of the whole widget.
        container.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(container);

        imageView = new ImageView(context);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtil.dpToPx(30), DisplayUtil.dpToPx(30)));
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        container.addView(imageView);

        textView = new TextView(context);
        textView.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = DisplayUtil.dpToPx(5);
        textView.setLayoutParams(params);
        // Text appearance comes from a style resource, not from setTextSize, so size and color
        // follow the theme style.
        TextViewCompat.setTextAppearance(textView, R.style.foundation_text_16);
        container.addView(textView);

        progressBar = new ProgressBar(context);
        progressBar.setVisibility(View.GONE);
        addView(progressBar);

        // The cast requires this resource to be an animation drawable; any other type throws
        // ClassCastException when the view is built.
        final AnimationDrawable progress = (AnimationDrawable) ContextCompat.getDrawable(context, R.drawable.foundation_progress_voice);
        // Static frame shown while idle and restored whenever playback stops.
        final Drawable drawable = ContextCompat.getDrawable(context, R.drawable.progress_voice_03);
        imageView.setImageDrawable(drawable);
        playCallback = new VoiceHelper.VoicePlayCallback() {
            @Override
            public void start() {
                // Posting with zero delay queues the swap on the UI thread instead of running it
                // directly on the helper's calling thread.
                postDelayed(() -> {
                    imageView.setImageDrawable(progress);
                    progress.start();
                }, 0);
            }

            @Override
            public void stop() {
                // Restores the static frame and stops the animation, in the same posted way as
                // start.
                postDelayed(() -> {
                    imageView.setImageDrawable(drawable);
                    progress.stop();
                }, 0);

            }
        };

    }

    public void setDataSource(final String url, final double second) {
        // %s prints the double as Java shows it, so 3.0 becomes "3.0''" and 2.5 becomes "2.5''".
        textView.setText(String.format("%s''", second));
    }

    public void setDataSource(final File mediaFile, final double second, VoiceHelper helper) {
        mVoiceHelper = helper;
        textView.setText(String.format("%s''", second));
        // Each call replaces the previous listener, so only the most recent file and helper are
        // played.
        imageView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                if (!playing && null != mVoiceHelper) {
                    // The callback is attached again before each playback, so a helper shared by
                    // several views reports to the one that was tapped.
                    mVoiceHelper.setPlayCallback(playCallback);
                    helper.playVoice(mediaFile);
                }
            }
        });
    }

    private void switchView(boolean flag) {
        if (flag) {
            container.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        } else {
            container.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    private void playVoice(byte[] info) {
        try {
            final File file = File.createTempFile("temp", "mp4", getContext().getCacheDir());
            file.deleteOnExit();
            final FileOutputStream fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(info);
            fileOutputStream.close();
            playVoice(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void playVoice(File file) {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnCompletionListener(mediaPlayer -> {
                if (RecordingPlayView.this.mediaPlayer != null) {
                    RecordingPlayView.this.mediaPlayer.stop();
                    RecordingPlayView.this.mediaPlayer.release();
                    RecordingPlayView.this.mediaPlayer = null;
                    playing = false;
                    // 统一通过这里通知播放结束
                    if (playCallback != null) {
                        playCallback.stop();
                    }
                }
            });
            if (file != null) {
                mediaPlayer.setDataSource(file.getAbsolutePath());
                mediaPlayer.prepare();
                mediaPlayer.start();
                playing = true;
                if (playCallback != null) {
                    playCallback.start();
                }
            }
        } catch (IllegalArgumentException | SecurityException | IllegalStateException | IOException e) {
            e.printStackTrace();
        }
    }
}

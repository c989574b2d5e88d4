/*
 * A two-page voice-note control: one page records while pressed, the other plays the result and
 * offers a delete button. One of the startRecording overloads must run first, because it creates
 * the VoiceHelper and the RecordCallback that the touch and release paths use. On the press page,
 * ACTION_DOWN starts recording, ACTION_MOVE reports whether the finger has left the pressed area,
 * and ACTION_UP cancels, rejects a short take or stops. On success the file and duration are
 * stored and handed to the playback view, and the animator switches pages; delete calls release,
 * which clears them and switches back.
 */
package top.torrovio.foundation.widget.audio;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ViewAnimator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.io.File;

import top.torrovio.foundation.R;

@CoordinatorLayout.DefaultBehavior(AppBarLayout.ScrollingViewBehavior.class)
public class BetterViewAnimator extends ViewAnimator implements View.OnTouchListener {
    private View mPressView;
    private View mPlayView;
    private RecordingPlayView mRecordingPlayView;
    private ImageView mdDeleteBtn;
    private RecordCallback recordCallback;
    private Rect rect;
    private File mediaFile;
    private double mediaTime;
    private VoiceHelper voiceHelper;
    private Context mContext;

    public VoiceHelper getVoiceHelper() {
        return this.voiceHelper;
    }

    public void setVoiceHelper(VoiceHelper voiceHelper) {
        this.voiceHelper = voiceHelper;
    }

    public BetterViewAnimator(Context context) {
        this(context, (AttributeSet) null);
    }

    public BetterViewAnimator(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.mContext = context;
        this.setInAnimation(context, R.anim.foundation_fade_in);
        this.setOutAnimation(context, R.anim.foundation_fade_out);
        // Both pages are inflated without a parent and added in this order, so index 0 is the
        // press page shown first and index 1 is the playback page.
        this.mPressView = LayoutInflater.from(context).inflate(R.layout.foundation_record_press, (ViewGroup) null);
        this.mPlayView = LayoutInflater.from(context).inflate(R.layout.foundation_record_play, (ViewGroup) null);
        this.mdDeleteBtn = this.mPlayView.findViewById(R.id.delete_button);
        this.mRecordingPlayView = this.mPlayView.findViewById(R.id.recording_play_view);
        this.addView(this.mPressView);
        this.addView(this.mPlayView);
        this.mPressView.setOnTouchListener(this::onTouch);
        this.mdDeleteBtn.setOnClickListener((v) -> {
            // Deleting stops any playback or recording and returns to the press page.
            this.release();
        });
    }

    /**
     * Does nothing when that child is already shown. Otherwise it shows the first child with this
     * id, and throws IllegalArgumentException with the id's resource name when no child matches.
     */
    public void setDisplayedChildId(int id) {
        if (this.getDisplayedChildId() != id) {
            int count = this.getChildCount();

            for (int i = 0; i < count; ++i) {
                if (this.getChildAt(i).getId() == id) {
                    this.setDisplayedChild(i);
                    return;
                }
            }

            String name = this.getResources().getResourceEntryName(id);
            throw new IllegalArgumentException("No view with ID " + name);
        }
    }

    public int getDisplayedChildId() {
        return this.getChildAt(this.getDisplayedChild()).getId();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Without a callback the event is consumed and nothing else happens.
        if (this.recordCallback == null) {
            return true;
        } else {
            if (view.getId() == R.id.record_press) {
                // Stops the parent from taking over the gesture, for example by scrolling, while
                // the finger is down; this is undone on ACTION_UP.
                view.getParent().requestDisallowInterceptTouchEvent(true);
            }

            switch (motionEvent.getActionMasked()) {
                // ACTION_DOWN: stores the view's bounds in parent coordinates as the area the
                // finger must stay inside.
                case 0:
                    this.rect = new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
                    if (XXPermissions.isGranted(this.mContext, Permission.RECORD_AUDIO)) {
                        // A new take starts only if none is running. Without microphone
                        // permission, the callback is asked to explain why it is needed instead.
                        if (!this.voiceHelper.isRecording() && this.recordCallback != null) {
                            this.recordCallback.show();
                            this.recordCallback.startRecording();
                            this.voiceHelper.startRecord();
                        }
                    } else {
                        this.recordCallback.rationale();
                    }
                    break;
                // ACTION_UP finishes the take only if recording is in progress.
                case 1:
                    this.mPressView.getParent().requestDisallowInterceptTouchEvent(false);
                    if (this.voiceHelper.isRecording()) {
                        // getX and getY are relative to the view, so adding its left and top turns
                        // them into the parent coordinates used by rect. With the view at left 100
                        // and top 200, 300 wide and 80 tall, rect is (100, 200, 400, 280); lifting
                        // at view point (50, -30) gives (150, 170), which is outside, so the take
                        // is cancelled.
                        if (!this.rect.contains(view.getLeft() + (int) motionEvent.getX(), view.getTop() + (int) motionEvent.getY())) {
                            this.recordCallback.hide();
                            this.voiceHelper.cancelRecord();
                        } else if (this.voiceHelper.mRecordTimer.getTime() < 1000) {
                            this.voiceHelper.cancelRecord();
                            this.recordCallback.recordFailed();
                        } else {
                            this.recordCallback.hide();
                            this.voiceHelper.stopRecord();
                        }
                    }
                    break;
                // ACTION_MOVE: runs on every move, so releaseToCancel and the callback's
                // startRecording act as repeated UI state updates and start no new recording here.
                case 2:
                    if (this.recordCallback != null) {
                        if (!this.rect.contains(view.getLeft() + (int) motionEvent.getX(), view.getTop() + (int) motionEvent.getY())) {
                            this.recordCallback.releaseToCancel();
                        } else {
                            this.recordCallback.startRecording();
                        }
                    }
            }

            // Returning false leaves the view's own touch handling in effect.
            return false;
        }
    }

    public void startRecording(RecordCallback recordCallback) {
        this.recordCallback = recordCallback;
        this.voiceHelper = new VoiceHelper();
        this.start();
    }

    public void startRecording(String path, RecordCallback recordCallback) {
        this.recordCallback = recordCallback;
        if (!TextUtils.isEmpty(path)) {
            this.voiceHelper = new VoiceHelper(path);
        } else {
            this.voiceHelper = new VoiceHelper();
        }

        this.start();
    }

    public void startRecording(int seconds, RecordCallback recordCallback) {
        this.recordCallback = recordCallback;
        // A value of -1 selects the VoiceHelper defaults.
        if (seconds != -1) {
            this.voiceHelper = new VoiceHelper(seconds);
        } else {
            this.voiceHelper = new VoiceHelper();
        }

        this.start();
    }

    public void startRecording(String path, int seconds, RecordCallback recordCallback) {
        this.recordCallback = recordCallback;
        // An empty or null path and a seconds value of -1 each fall back to the matching default
        // constructor.
        if (!TextUtils.isEmpty(path)) {
            if (seconds != -1) {
                this.voiceHelper = new VoiceHelper(seconds, path);
            } else {
                this.voiceHelper = new VoiceHelper(path);
            }
        } else if (seconds != -1) {
            this.voiceHelper = new VoiceHelper(seconds);
        } else {
            this.voiceHelper = new VoiceHelper();
        }

        this.start();
    }

    /**
     * Each startRecording overload creates a new helper, so this must run after each one to
     * install the callback on it.
     */
    private void start() {
        this.voiceHelper.setRecordCallback(new VoiceHelper.VoiceRecordCallback() {
            public void onDBChanged(double db) {
                // The level is divided by 100, so 45 dB becomes 0.45.
                BetterViewAnimator.this.recordCallback.recording((float) (db / 100.0D));
            }

            public void onSuccess(File file, double time) {
                BetterViewAnimator.this.mediaFile = file;
                BetterViewAnimator.this.mediaTime = time;
                BetterViewAnimator.this.mRecordingPlayView.setDataSource(file, time, BetterViewAnimator.this.voiceHelper);
                BetterViewAnimator.this.setDisplayedChildId(R.id.record_play);
                BetterViewAnimator.this.recordCallback.onSuccess(file, time);
            }

            public void onFailed() {
            }

            public void onCancel() {
                // A cancelled take clears the stored file and duration.
                BetterViewAnimator.this.mediaFile = null;
                BetterViewAnimator.this.mediaTime = 0.0D;
            }
        });
    }

    public BetterViewAnimator.RecordCallback getRecordCallback() {
        return this.recordCallback;
    }

    public void setRecordCallback(BetterViewAnimator.RecordCallback recordCallback) {
        this.recordCallback = recordCallback;
    }

    public void release() {
        // Needs voiceHelper to have been created by a startRecording call.
        if (this.voiceHelper.isPlaying()) {
            this.voiceHelper.stopPlayVoice();
        }

        if (this.voiceHelper.isRecording()) {
            this.voiceHelper.stopRecord();
        }

        this.mediaFile = null;
        this.mediaTime = 0.0D;
        this.setDisplayedChildId(R.id.record_press);
    }

    public File getMediaFile() {
        return this.mediaFile;
    }

    /**
     * Setting the file or time here changes neither the displayed page nor the playback view.
     */
    public void setMediaFile(File mediaFile) {
        this.mediaFile = mediaFile;
    }

    public double getMediaTime() {
        return this.mediaTime;
    }

    public void setMediaTime(double mediaTime) {
        this.mediaTime = mediaTime;
    }

    public interface RecordCallback {
        void onSuccess(File file, double time);

        void recordFailed();

        void recording(double level);

        void show();

        void hide();

        void rationale();

        void releaseToCancel();

        void startRecording();
    }
}

/*
 * Records microphone audio into AAC .m4a files and plays audio files back, reporting to two
 * callback interfaces. startRecord opens a MediaRecorder and posts a 100 ms tick on the main
 * looper that reports loudness and ends the recording once the time limit is reached. stopRecord,
 * cancelRecord and that tick all go through release, which stops the timer and frees the recorder.
 * A non-null mRecorder or mPlayer is the only recording or playing state, so a second startRecord
 * is ignored, playVoice replaces any current playback, and each stop does nothing when nothing
 * runs.
 */
package top.torrovio.foundation.widget.audio;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;

import top.torrovio.foundation.constants.Constants;

/**
 * Records voice notes with MediaRecorder into external storage under .SmartPlus/&lt;path&gt; (the
 * folder the upload deletes from after a successful upload) and plays them with MediaPlayer.
 * A recording stops by itself after the given number of seconds. The helper made last is the one
 * getInstance() returns, so a screen can stop the recording its BetterViewAnimator started.
 */
public class VoiceHelper {
    private static final int DEFAULT_SECONDS = 60;
    private static final String DEFAULT_PATH = "voice";
    /**
     * Milliseconds between loudness samples and limit checks, so a recording can run up to about
     * this much past its limit.
     */
    private static final long TICK = 100;
    /**
     * Set by every constructor, so it holds the helper built most recently.
     */
    private static VoiceHelper sInstance;

    public final RecordTimer mRecordTimer = new RecordTimer();
    private final int mMaxSeconds;
    private final String mPath;
    /**
     * Bound to the main looper, so ticks and the callbacks they fire run on the UI thread whatever
     * thread started the recording.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private MediaRecorder mRecorder;
    private MediaPlayer mPlayer;
    private File mFile;
    private VoiceRecordCallback mRecordCallback;
    private VoicePlayCallback mPlayCallback;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (mRecorder == null) {
                return;
            }
            // The limit is converted in long arithmetic; with the default 60 seconds the recording
            // ends at the first tick at or past 60000 ms.
            if (mRecordTimer.getTime() >= mMaxSeconds * 1000L) {
                stopRecord();
                return;
            }
            // getMaxAmplitude gives the peak since its previous call, so each tick sees the peak
            // of the last 100 ms.
            int amplitude = mRecorder.getMaxAmplitude();
            if (mRecordCallback != null) {
                // Decibels relative to an amplitude of 1: 1000 gives 20 × 3 = 60, while 0 or 1
                // give 0 so log10 never sees zero.
                mRecordCallback.onDBChanged(amplitude > 1 ? 20 * Math.log10(amplitude) : 0);
            }
            // Re-posts itself; the chain ends only through removeCallbacks in release or the null
            // check above.
            mHandler.postDelayed(this, TICK);
        }
    };

    public VoiceHelper() {
        this(DEFAULT_SECONDS, DEFAULT_PATH);
    }

    public VoiceHelper(String path) {
        this(DEFAULT_SECONDS, path);
    }

    public VoiceHelper(int seconds) {
        this(seconds, DEFAULT_PATH);
    }

    public VoiceHelper(int seconds, String path) {
        mMaxSeconds = seconds;
        mPath = path;
        // Replaces any earlier helper as the one getInstance returns, even one that is still
        // recording.
        sInstance = this;
    }

    public static VoiceHelper getInstance() {
        if (sInstance == null) {
            sInstance = new VoiceHelper();
        }
        return sInstance;
    }

    public void setRecordCallback(VoiceRecordCallback callback) {
        mRecordCallback = callback;
    }

    public void setPlayCallback(VoicePlayCallback callback) {
        mPlayCallback = callback;
    }

    public boolean isRecording() {
        return mRecorder != null;
    }

    public boolean isPlaying() {
        return mPlayer != null;
    }

    public void startRecord() {
        if (mRecorder != null) {
            return;
        }
        // Folder is external storage, then the shared temp path constant, then this helper's path;
        // mkdirs does nothing when it already exists.
        File dir = new File(new File(Environment.getExternalStorageDirectory(), Constants.KEYS.RC_PHOTO_TEMP_PATH), mPath);
        dir.mkdirs();
        mFile = new File(dir, System.currentTimeMillis() + ".m4a");
        MediaRecorder recorder = new MediaRecorder();
        try {
            // MediaRecorder requires this order: source, format, encoder and output file before
            // prepare, and prepare before start; a call out of order throws IllegalStateException,
            // caught below.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(mFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            // On any failure the recorder is freed, the partial file removed and mFile cleared;
            // mRecorder was never set, so isRecording stays false.
            recorder.release();
            mFile.delete();
            mFile = null;
            if (mRecordCallback != null) {
                mRecordCallback.onFailed();
            }
            return;
        }
        mRecorder = recorder;
        mRecordTimer.start();
        mHandler.postDelayed(mTick, TICK);
    }

    /**
     * Keeps the recording and reports it with its length in seconds (one decimal).
     */
    public void stopRecord() {
        if (mRecorder == null) {
            return;
        }
        // Read before release stops the timer, then rounded to tenths below: 12345 ms / 100 =
        // 123.45, rounds to 123, / 10 = 12.3 s.
        long time = mRecordTimer.getTime();
        // release returns false when MediaRecorder.stop threw, which it does when no valid audio
        // was received, such as a stop right after start; the unusable file is then deleted.
        if (!release()) {
            mFile.delete();
            if (mRecordCallback != null) {
                mRecordCallback.onFailed();
            }
            return;
        }
        if (mRecordCallback != null) {
            mRecordCallback.onSuccess(mFile, Math.round(time / 100.0) / 10.0);
        }
    }

    /**
     * Drops the recording and deletes its file.
     */
    public void cancelRecord() {
        if (mRecorder == null) {
            return;
        }
        // Its result is not needed here, since the file is deleted whether or not stop succeeded.
        release();
        mFile.delete();
        if (mRecordCallback != null) {
            mRecordCallback.onCancel();
        }
    }

    /**
     * Stops and frees the recorder; false when the recorder could not finish the file.
     */
    private boolean release() {
        // The pending tick is removed first so no tick runs against the recorder being freed.
        mHandler.removeCallbacks(mTick);
        mRecordTimer.stop();
        MediaRecorder recorder = mRecorder;
        // Cleared before stop so isRecording is false even when stop throws.
        mRecorder = null;
        try {
            recorder.stop();
            return true;
        } catch (RuntimeException e) {
            return false;
        } finally {
            // Runs on both paths, so the recorder is freed whether or not the file was finished.
            recorder.release();
        }
    }

    public void playVoice(File file) {
        // Any current playback ends first, firing the stop callback before the new start callback.
        stopPlayVoice();
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(file.getAbsolutePath());
            // prepare is synchronous; a missing or unreadable file lands in the catch, which frees
            // the player and returns without any callback.
            player.prepare();
        } catch (IOException | RuntimeException e) {
            player.release();
            return;
        }
        player.setOnCompletionListener(mp -> stopPlayVoice());
        mPlayer = player;
        player.start();
        if (mPlayCallback != null) {
            mPlayCallback.start();
        }
    }

    public void stopPlayVoice() {
        if (mPlayer == null) {
            return;
        }
        MediaPlayer player = mPlayer;
        // Cleared first so a stop callback that calls isPlaying already sees false.
        mPlayer = null;
        player.stop();
        player.release();
        if (mPlayCallback != null) {
            mPlayCallback.stop();
        }
    }

    /**
     * Milliseconds since the recording started; it stays at the final length once stopped.
     */
    public static class RecordTimer {
        private long mStart;
        private long mStop;

        void start() {
            mStart = SystemClock.elapsedRealtime();
            // Resets the stop time so getTime counts live again after a restart.
            mStop = 0;
        }

        void stop() {
            mStop = SystemClock.elapsedRealtime();
        }

        public long getTime() {
            // A zero start means the timer never ran, so the length reads 0.
            if (mStart == 0) {
                return 0;
            }
            // elapsedRealtime is monotonic and counts deep sleep, so changing the wall clock does
            // not alter the length.
            return (mStop == 0 ? SystemClock.elapsedRealtime() : mStop) - mStart;
        }
    }

    public interface VoiceRecordCallback {
        void onDBChanged(double db);

        void onSuccess(File file, double time);

        void onFailed();

        void onCancel();
    }

    public interface VoicePlayCallback {
        void start();

        void stop();
    }
}

/*
 * Plays one video URL in a GSY video player inside a fragment and shows the video's first frame as
 * a thumbnail. newInstance puts the URL in the argument bundle, and onCreate reads and trims it.
 * onCreateView creates the main-thread Handler, then finds and configures the player, and then
 * starts a background thread that decodes the first frame. That thread stores the bitmap in a
 * field shared with the Handler and posts a message; the Handler wraps the bitmap in an ImageView
 * and sets it as the player's thumbnail. When the view is destroyed, all videos are released and
 * the bitmap is recycled.
 */
package top.torrovio.base.preview.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import top.torrovio.base.R;
import top.torrovio.base.widget.video.VideoShowView;

public class VideoPreviewFragment extends Fragment {

    private StandardGSYVideoPlayer mVideoPlayer;
    private static final String ARG_URL = "url";

    private String mUrl;

    /**
     * The URL is kept in the arguments bundle, so a fragment recreated by the framework gets the
     * same URL back.
     */
    public static VideoPreviewFragment newInstance(String url) {
        VideoPreviewFragment fragment = new VideoPreviewFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Trimming removes surrounding whitespace, so the empty and slash checks and the
            // player all see the bare URL.
            mUrl = getArguments().getString(ARG_URL).trim();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.base_fragment_video_preview, container, false);

        // Order matters: the Handler must exist before setFirstFrame starts the thread that posts
        // to it, and initView must set mVideoPlayer before initVideoPlayer uses it.
        initHandler();

        initView(view);

        initVideoPlayer();
        setFirstFrame();

        return view;
    }

    /**
     * Sets the player up for inline use: URL with true and an empty title, touch gestures on, no
     * orientation handling, back and fullscreen buttons made invisible.
     */
    private void initVideoPlayer() {
        // 设置资源地址
        mVideoPlayer.setUp(mUrl, true, "");
        // 开启触摸手势
        mVideoPlayer.setIsTouchWiget(true);
        //设置是否需要横竖屏切换功能
        mVideoPlayer.setNeedOrientationUtils(false);
        // 隐藏返回按钮
        mVideoPlayer.getBackButton().setVisibility(View.INVISIBLE);

        // 隐藏全屏按钮
        mVideoPlayer.getFullscreenButton().setVisibility(View.INVISIBLE);
    }

    private Bitmap mFirstFrameBitmap;

    /**
     * Message code the frame thread sends; handleMessage acts only on this value.
     */
    private final int SEND_FIRST_FRAME = 0;
    private Handler mHandler;

    private void initHandler() {
        // Bound to the main looper, so handleMessage runs on the UI thread, where the ImageView
        // may be built and handed to the player.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == SEND_FIRST_FRAME) {
                    // The decode can finish after the fragment has detached; with no activity
                    // there is no context for the ImageView, so the thumbnail is dropped.
                    if (getActivity() == null) {
                        return;
                    }
                    ImageView imageView = new ImageView(getActivity());
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    imageView.setImageBitmap(mFirstFrameBitmap);
                    mVideoPlayer.setThumbImageView(imageView);
                }
            }
        };
    }

    private void initView(View view) {
        mVideoPlayer = view.findViewById(R.id.video_player);
    }

    private void setFirstFrame() {

        // Skips decoding for an empty URL or for any string without a slash.
        if (TextUtils.isEmpty(mUrl)) {
            return;
        }
        if (!mUrl.contains("/")) {
            return;
        }

        // Decoding runs off the main thread; the result crosses back only through
        // mFirstFrameBitmap and a message to mHandler.
        new Thread(() -> {
            //获得第一帧图片
            mFirstFrameBitmap = VideoShowView.firstFrame(mUrl);
            // When no frame is obtained, no message is sent and no thumbnail is set.
            if (mFirstFrameBitmap == null) {
                return;
            }
            mHandler.sendEmptyMessage(SEND_FIRST_FRAME);
        }).start();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses playback whenever the fragment leaves the foreground, for example when the user
        // pages away.
        mVideoPlayer.onVideoPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The callback is cleared first, then GSYVideoManager.releaseAllVideos acts on the
        // library's shared manager, not only on this player.
        mVideoPlayer.setVideoAllCallBack(null);
        GSYVideoManager.releaseAllVideos();
        // The field is non-null only if the frame thread produced a bitmap; after recycle it must
        // not be drawn again.
        if (mFirstFrameBitmap != null) {
            mFirstFrameBitmap.recycle();
        }
    }
}

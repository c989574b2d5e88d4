/*
 * A FrameLayout that shows a video's preview image with a 30dp play icon centred over it, and
 * opens a full-screen preview when tapped. setVideoUrl stores the address and starts loading the
 * preview. For an http address, Glide loads a snapshot image from the storage service. For any
 * other path, the first frame is decoded on a pool thread with MediaMetadataRetriever and posted
 * back to the main thread. The click handler reads the same stored address, so the last
 * setVideoUrl call decides both what is shown and what opens.
 */
package top.torrovio.base.widget.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import top.torrovio.base.R;
import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.base.preview.entity.PhotoVideoPreviewEntity;
import top.torrovio.base.preview.entity.PhotoVideoPreviewItem;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.ThreadPoolManager;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;

/**
 * Description :该类功能：显示视频，第一帧，点击播放
 */
public class VideoShowView extends FrameLayout {

    /*播放播放按钮*/
    private ImageView mIvPlay;
    /*第一帧展示图*/
    private ImageView mIvSrc;
    /*url*/
    private String mVideoUrl;
    /*第一帧bitmap*/
    private Bitmap mFirstFrameBitmap;

    public VideoShowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * The four-argument FrameLayout constructor exists from API 21 on, and both shorter
     * constructors end up here.
     */
    public VideoShowView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // The preview image is added before the play icon. FrameLayout draws later children on
        // top, so this order keeps the icon visible above the frame.
        initImageSrc(context);
        initImagePlay(context);
        setListener();
    }

    private void setListener() {
        setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Before any setVideoUrl call, or after an empty one, a tap does nothing.
                if (TextUtils.isEmpty(mVideoUrl)) {
                    return;
                }
                // Builds a one-item preview list holding only this video, then sends it to the
                // preview route as JSON in the "sources" extra.
                PhotoVideoPreviewEntity entity = new PhotoVideoPreviewEntity();
                List<PhotoVideoPreviewItem> list = new ArrayList<>();
                PhotoVideoPreviewItem item = new PhotoVideoPreviewItem();
                item.setUrl(mVideoUrl);
                // 2 表示视频
                item.setType(2);
                list.add(item);
                entity.setSources(list);
                // Index 0 selects the single item just added.
                entity.setIndex(0);
                ARouter.getInstance().build("/preview/PhotoVideoShowActivity")
                        .withString("sources", new Gson().toJson(entity))
                        .navigation();
            }
        });
    }

    private void initImageSrc(Context context) {
        // The null check means a second call adds no duplicate view.
        if (mIvSrc == null) {
            mIvSrc = new ImageView(context);
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mIvSrc.setLayoutParams(params);
            mIvSrc.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The placeholder stays until a frame or snapshot arrives. If none ever does, it stays
            // for good.
            mIvSrc.setImageResource(R.drawable.base_default_210);
            addView(mIvSrc);
        }
    }

    private void initImagePlay(Context context) {
        if (mIvPlay == null) {
            mIvPlay = new ImageView(context);
            // Fixed 30dp square, scaled to fit exactly and centred by gravity.
            LayoutParams params = new LayoutParams(DisplayUtil.dpToPx(30), DisplayUtil.dpToPx(30));
            params.gravity = Gravity.CENTER;
            mIvPlay.setLayoutParams(params);
            mIvPlay.setScaleType(ImageView.ScaleType.FIT_XY);
            mIvPlay.setImageResource(top.torrovio.foundation.R.drawable.foundation_video_play_2);
            addView(mIvPlay);
        }
    }

    public void setVideoUrl(String url) {
        // Resets the play icon on every new address.
        mIvPlay.setImageResource(top.torrovio.foundation.R.drawable.foundation_video_play_2);
        mVideoUrl = url;
        setVideoFirstFrame();
    }

    private void setVideoFirstFrame() {
        // An empty address or one without a slash is skipped, and whatever image is already
        // showing stays. For example, "clip.mp4" is skipped, while "/sdcard/clip.mp4" is decoded
        // locally.
        if (TextUtils.isEmpty(mVideoUrl)) {
            return;
        }
        if (!mVideoUrl.contains("/")) {
            return;
        }

        // Matches both http and https addresses.
        if (mVideoUrl.startsWith("http")) {
            // 这里使用阿里云的处理方案
            String formatUrl = mVideoUrl + "?x-oss-process=video/snapshot,w_200,h_200,t_1000,m_fast,ar_auto";
            GlideImgManager.loadImage(getContext(), formatUrl, mIvSrc);
        } else {
            // Captures the address this task started with, so the result can be checked against
            // the latest address once it is back on the main thread.
            final String url = mVideoUrl;
            ThreadPoolManager.executeTask(() -> {
                Bitmap bitmap = firstFrame(url);
                // If decoding fails, nothing is posted and the current image is kept.
                if (bitmap == null) {
                    return;
                }
                // Views may only be touched on the main thread, so the bitmap is handed back with
                // post.
                post(() -> {
                    // Drops stale results. If setVideoUrl(A) is followed by setVideoUrl(B) before
                    // A finishes decoding, A's frame is discarded here and only B's is shown.
                    if (url.equals(mVideoUrl)) {
                        mFirstFrameBitmap = bitmap;
                        mIvSrc.setImageBitmap(bitmap);
                    }
                });
            });
        }
    }

    /**
     * The video's first frame, or null when the source can't be read or has no frame. The
     * retriever is released either way. Blocks, so call it off the main thread.
     */
    public static Bitmap firstFrame(String url) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // Passes an empty header map along with the path.
            retriever.setDataSource(url, new Hashtable<>());
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            return null;
        } finally {
            // release can itself throw, and newer API levels declare IOException. Catching
            // Exception keeps a release failure from replacing the frame already returned.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Returns the last address given to setVideoUrl, or null if none has been set.
     */
    public String getVideoUrl() {
        return mVideoUrl;
    }
}

/*
 * Reports the outcome of a video pick as one string, for success or failure.
 */
package top.torrovio.base.widget.video.callback;

/**
 * @Description: 视频选择回调
 */
public interface VideoPickCallback {
    void onPickSuccess(String str);

    void onPickFail(String str);
}

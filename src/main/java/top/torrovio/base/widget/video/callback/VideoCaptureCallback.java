/*
 * Reports the outcome of a capture: the recorded File on success, or a message on failure.
 */
package top.torrovio.base.widget.video.callback;

import java.io.File;

/**
 * @Description: 视频拍摄回调
 */
public interface VideoCaptureCallback {
    void onCaptureSuccess(File file);

    void onCaptureFail(String message);
}

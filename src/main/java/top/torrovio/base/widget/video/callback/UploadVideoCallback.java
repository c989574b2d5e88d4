package top.torrovio.base.widget.video.callback;

/**
 * @Description: 上传视频到平台的一些回调
 */
public interface UploadVideoCallback {

    /*成功*/
    void onSuccess(String url);

    /*失败*/
    void onFail(String reason);

}

package top.torrovio.base.widget.video.callback;

/**
 * @Description: 单个视频选择的回调
 */
public interface SingleVideoPickCallback {

    /*相册点击*/
    void onVideoPick();

    /*拍摄点击*/
    void onVideoCapture();

    /*删除视频*/
    void onVideoDelete();
}

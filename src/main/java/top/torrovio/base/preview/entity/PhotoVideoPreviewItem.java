package top.torrovio.base.preview.entity;

/**
 * One previewed file: its URL and its type (1 image, 2 video, as PhotoVideoShowActivity reads it).
 */
public class PhotoVideoPreviewItem {
    private String url;
    private int type;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}

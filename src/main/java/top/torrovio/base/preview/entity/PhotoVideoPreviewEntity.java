package top.torrovio.base.preview.entity;

import java.util.List;

/**
 * What PhotoVideoShowActivity shows: the items in pager order and the one to open first. Sent as
 * JSON in the "sources" extra.
 */
public class PhotoVideoPreviewEntity {
    private List<PhotoVideoPreviewItem> sources;
    private int index;

    public List<PhotoVideoPreviewItem> getSources() {
        return sources;
    }

    public void setSources(List<PhotoVideoPreviewItem> sources) {
        this.sources = sources;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}

package top.torrovio.base.entity;

import top.torrovio.base.widget.NineGridView;

/**
 * One image URL for NineGridView; the thumbnail and the original are the same URL.
 */
public class ImageUI implements NineGridView.UI {

    private final String url;

    public ImageUI(String url) {
        this.url = url;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String getOriginal() {
        return url;
    }
}

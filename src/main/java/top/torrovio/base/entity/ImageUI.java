package top.torrovio.base.entity;

import top.torrovio.base.widget.NineGridView;

/**
 * Wraps one image URL for NineGridView. The thumbnail and the original use the same URL.
 */
public class ImageUI implements NineGridView.UI {

    private String url;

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

/*
 * Wraps one image URL as a NineGridView item, returning the same string as both the displayed and
 * the original image.
 */
package top.torrovio.carpass.entity;

import top.torrovio.base.widget.NineGridView;

public class CarPassImageEntity implements NineGridView.UI {

  private String url;

  public CarPassImageEntity(String url) {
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

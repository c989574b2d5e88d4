package top.torrovio.base.entity;

/**
 * One tile of a module's home grid: background colour, icon, the tile's type and its title.
 */
public class HomeCenterEntity {
  private int color;
  private int image;
  private int type;
  private String title;

  public HomeCenterEntity(int color, int image, int type, String title) {
    this.color = color;
    this.image = image;
    this.type = type;
    this.title = title;
  }

  public int getColor() {
    return color;
  }

  public int getImage() {
    return image;
  }

  public int getType() {
    return type;
  }

  public String getTitle() {
    return title;
  }
}

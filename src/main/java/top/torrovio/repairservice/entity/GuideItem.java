package top.torrovio.repairservice.entity;

/**
 * A guide row: a title, and a type (2 is a list, any other an add).
 */
public class GuideItem {

    private String title;
    private int type;

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }
}

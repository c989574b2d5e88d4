package top.torrovio.qualitymanagement.entity;

/**
 * A line (area of work) that check subjects belong to.
 */
public class LineEntity {

    private int id;
    private String lineName;

    public int getId() {
        return id;
    }

    public String getLineName() {
        return lineName;
    }
}

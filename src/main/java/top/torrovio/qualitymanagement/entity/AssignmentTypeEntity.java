package top.torrovio.qualitymanagement.entity;

/**
 * An assignment type offered by the server: its code and name.
 */
public class AssignmentTypeEntity {

    private int type;
    private String typeName;

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }
}

package top.torrovio.qualitymanagement.entity;

/**
 * An assignment status offered for search: its code and name.
 */
public class AssignmentStatusItemEntity {

    private int status;
    private String statusName;

    public int getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }
}

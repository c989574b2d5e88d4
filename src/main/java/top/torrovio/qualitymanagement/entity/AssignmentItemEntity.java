/*
 * Read-only holder for one task-list row: it declares only getters, so no method here sets a
 * field. problemNum and compRate are held as strings, so getProblemNum and getCompRate return the
 * stored text unchanged, with no number parsing.
 */
package top.torrovio.qualitymanagement.entity;

/**
 * One assignment row of the task list.
 */
public class AssignmentItemEntity {

    private int id;
    private String taskName;
    private int status;
    private String statusName;
    private String problemNum;
    private String compRate;
    private String typeName;
    private String date;
    private boolean canEdit;

    public int getId() {
        return id;
    }

    public String getTaskName() {
        return taskName;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getProblemNum() {
        return problemNum;
    }

    public String getCompRate() {
        return compRate;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getDate() {
        return date;
    }

    public boolean isCanEdit() {
        return canEdit;
    }
}

/*
 * Carries the filter options a search page receives: a list of task types and a list of task
 * statuses, each read and replaced whole through its getter and setter.
 */
package top.torrovio.qualitymanagement.entity;

import java.util.List;

public class AssignmentSearchEntity {

    private List<AssignmentTypeEntity> taskType;
    private List<AssignmentStatusItemEntity> taskStatus;

    public List<AssignmentTypeEntity> getTaskType() {
        return taskType;
    }

    public void setTaskType(List<AssignmentTypeEntity> taskType) {
        this.taskType = taskType;
    }

    public List<AssignmentStatusItemEntity> getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(List<AssignmentStatusItemEntity> taskStatus) {
        this.taskStatus = taskStatus;
    }
}

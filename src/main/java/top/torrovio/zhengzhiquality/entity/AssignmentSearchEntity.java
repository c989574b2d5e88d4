/*
 * Mutable holder for two lists, one of AssignmentTypeEntity and one of AssignmentStatusItemEntity.
 * Each list stays null until its setter runs, and the getters return the stored list itself.
 */
package top.torrovio.zhengzhiquality.entity;

import java.util.List;

public class AssignmentSearchEntity {
    private List<AssignmentTypeEntity> taskType;
    private List<AssignmentStatusItemEntity> taskStatus;

    /**
     * Returns the stored reference without copying, so changes a caller makes to the list are seen
     * by the entity.
     */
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

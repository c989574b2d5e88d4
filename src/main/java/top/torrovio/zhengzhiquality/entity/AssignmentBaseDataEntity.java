package top.torrovio.zhengzhiquality.entity;

import java.util.List;

/**
 * What the add/edit screen of an assignment offers and shows: the type choices, the buttons the user may use, and the saved values of an existing assignment.
 */
public class AssignmentBaseDataEntity {

    private List<AssignmentTypeEntity> taskTypeList;
    private boolean showDelete;
    private boolean showEnd;
    private boolean showSave;
    private String taskName;
    private int type;
    private String month;

    public List<AssignmentTypeEntity> getTaskTypeList() {
        return taskTypeList;
    }

    public boolean isShowDelete() {
        return showDelete;
    }

    public boolean isShowEnd() {
        return showEnd;
    }

    public boolean isShowSave() {
        return showSave;
    }

    public String getTaskName() {
        return taskName;
    }

    public int getType() {
        return type;
    }

    public String getMonth() {
        return month;
    }
}

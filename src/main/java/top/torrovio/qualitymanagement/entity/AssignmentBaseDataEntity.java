package top.torrovio.qualitymanagement.entity;

import java.util.List;

/**
 * What the add/edit screen of an assignment offers and shows: the type, line and subject choices, the buttons the user may use, and the saved values of an existing assignment.
 */
public class AssignmentBaseDataEntity {

    private List<AssignmentTypeEntity> taskTypeList;
    private List<TopicItemEntity> topicList;
    private List<LineEntity> lineList;
    private boolean showDelete;
    private boolean showEnd;
    private boolean showSave;
    private String taskName;
    private int type;
    private String month;
    private int communityId;
    private String communityName;
    private int topicId;
    private int lineId;

    public List<AssignmentTypeEntity> getTaskTypeList() {
        return taskTypeList;
    }

    public List<TopicItemEntity> getTopicList() {
        return topicList;
    }

    public List<LineEntity> getLineList() {
        return lineList;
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

    public int getCommunityId() {
        return communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public int getTopicId() {
        return topicId;
    }

    public int getLineId() {
        return lineId;
    }
}

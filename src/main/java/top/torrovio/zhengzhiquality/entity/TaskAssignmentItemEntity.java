package top.torrovio.zhengzhiquality.entity;

/**
 * One community task of an assignment: its name, problem count and rectification rate.
 */
public class TaskAssignmentItemEntity {

    private int id;
    private int communityId;
    private String taskName;
    private String problemNum;
    private String compRate;

    public int getId() {
        return id;
    }

    public int getCommunityId() {
        return communityId;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getProblemNum() {
        return problemNum;
    }

    public String getCompRate() {
        return compRate;
    }
}

/*
 * Mutable data holder with no logic. It groups community identity, a reduce-step string, an int
 * task type, several lists (standards, lines, deal users and ZProblemServerEntity items), two
 * boolean flags and an NLS object. Setters store whatever they are given without checks or copies,
 * and getters return the same references. Fields that are never set keep Java defaults: 0 for the
 * ints, false for the booleans and null for the strings, lists and nls.
 */
package top.torrovio.zhengzhiquality.entity;

import java.util.List;

import top.torrovio.foundation.workflow.entity.FlowEntity;

public class ProblemBaseDataEntity {

    /**
     * An int, so a missing community id reads as 0 rather than null.
     */
    private int communityId;
    private String communityName;
    private String reduceStep;
    /**
     * A single int here, unlike the list of AssignmentTypeEntity that AssignmentSearchEntity
     * stores under the same name.
     */
    private int taskType;
    private List<ProblemCheckEntity> topicStandards;
    private List<LineEntity> lineList;
    /**
     * Elements are the nested ListBean type inside FlowEntity.TaskOutListBean.
     */
    private List<FlowEntity.TaskOutListBean.ListBean> dealUserList;
    private boolean checkUser;
    private boolean showScore;
    private NLS nls;
    private List<ZProblemServerEntity> tempList;

    /**
     * Returns the stored list itself, or null if setTempList was never called, so callers should
     * check for null before iterating.
     */
    public List<ZProblemServerEntity> getTempList() {
        return tempList;
    }

    public void setTempList(List<ZProblemServerEntity> tempList) {
        this.tempList = tempList;
    }

    public NLS getNls() {
        return nls;
    }

    public void setNls(NLS nls) {
        this.nls = nls;
    }

    public boolean isCheckUser() {
        return checkUser;
    }

    public void setCheckUser(boolean checkUser) {
        this.checkUser = checkUser;
    }

    /**
     * Returns the same list that was passed to setDealUserList, so adding or removing users
     * through it changes this entity.
     */
    public List<FlowEntity.TaskOutListBean.ListBean> getDealUserList() {
        return dealUserList;
    }

    public void setDealUserList(List<FlowEntity.TaskOutListBean.ListBean> dealUserList) {
        this.dealUserList = dealUserList;
    }

    public boolean isShowScore() {
        return showScore;
    }

    public void setShowScore(boolean showScore) {
        this.showScore = showScore;
    }

    public int getCommunityId() {
        return communityId;
    }

    public void setCommunityId(int communityId) {
        this.communityId = communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getReduceStep() {
        return reduceStep;
    }

    public void setReduceStep(String reduceStep) {
        this.reduceStep = reduceStep;
    }

    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public List<ProblemCheckEntity> getTopicStandards() {
        return topicStandards;
    }

    public void setTopicStandards(List<ProblemCheckEntity> topicStandards) {
        this.topicStandards = topicStandards;
    }

    public List<LineEntity> getLineList() {
        return lineList;
    }

    public void setLineList(List<LineEntity> lineList) {
        this.lineList = lineList;
    }

}

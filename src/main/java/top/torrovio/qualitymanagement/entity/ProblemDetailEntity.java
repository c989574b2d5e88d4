/*
 * Holds the details of one problem record: descriptive text fields, an image list, a video link,
 * process identifiers and status, penalty details, a score and a process log. Boolean flags for
 * cancelling, outsourcing, the handling button and the score travel with the data. Every field is
 * reached only through a plain getter and setter with no checks or conversion, so values come out
 * exactly as they were set.
 */
package top.torrovio.qualitymanagement.entity;

import java.util.List;

import top.torrovio.base.entity.ProcessDetailEntity;

public class ProblemDetailEntity {

    /**
     * Booleans here and below default to false, so a record that never sets them reads as false.
     */
    private boolean canCancel;
    private boolean outSource;
    private boolean showHandleBtn; // 是否显示指派处理按钮
    /**
     * communityName : string
     * content : string
     * ctUserId : 0
     * id : 0
     * lineName : string
     * linkman : string
     * phone : string
     * picUrls : ["string"]
     * position : string
     * procId : string
     * procStatusId : 0
     * procTaskName : string
     * punishAmount : string
     * punisher : string
     * standardName : string
     * videoUrl : string
     */
    private String communityName;
    private String content;
    /**
     * Creation date is kept as raw text with no parsing, and unlike its neighbours it has no entry
     * in the sample listing above.
     */
    private String ctDate;
    /**
     * Numeric ids are primitive ints, so a missing value reads as 0 rather than null.
     */
    private int ctUserId;
    private int id;
    private String lineName;
    private String linkman;
    private String phone;
    /**
     * Stays null until set, and getPicUrls returns this same list object, so changes made through
     * it change the entity.
     */
    private List<String> picUrls;
    private String position;
    private String procId;
    /**
     * Process status is kept as a bare int, with no mapping to names in this class.
     */
    private int procStatusId;
    private String procTaskName;
    /**
     * Penalty amount stays text, so any arithmetic needs the caller to parse it first.
     */
    private String punishAmount;
    private String punisher;
    private String standardName;
    private String videoUrl;
    private boolean showScore;
    /**
     * Primitive float, so an unset score reads as 0.0 and cannot be told apart from a real zero;
     * showScore is kept as a separate flag.
     */
    private float score;
    /**
     * Reuses the log entry type nested in the base module's process detail entity, so both share
     * one shape for log rows; the getter hands back the stored list itself.
     */
    private List<ProcessDetailEntity.ProcessLogListBean> processLogList;


    public boolean isShowScore() {
        return showScore;
    }

    public void setShowScore(boolean showScore) {
        this.showScore = showScore;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public List<ProcessDetailEntity.ProcessLogListBean> getProcessLogList() {
        return processLogList;
    }

    public void setProcessLogList(List<ProcessDetailEntity.ProcessLogListBean> processLogList) {
        this.processLogList = processLogList;
    }

    public boolean isCanCancel() {
        return canCancel;
    }

    public void setCanCancel(boolean canCancel) {
        this.canCancel = canCancel;
    }

    public boolean isOutSource() {
        return outSource;
    }

    public void setOutSource(boolean outSource) {
        this.outSource = outSource;
    }

    public boolean isShowHandleBtn() {
        return showHandleBtn;
    }

    public void setShowHandleBtn(boolean showHandleBtn) {
        this.showHandleBtn = showHandleBtn;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setCtDate(String ctDate) {
        this.ctDate = ctDate;
    }

    public String getCtDate() {
        return ctDate;
    }

    public void setCtUserId(int ctUserId) {
        this.ctUserId = ctUserId;
    }

    public int getCtUserId() {
        return ctUserId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public String getLineName() {
        return lineName;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public String getLinkman() {
        return linkman;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public List<String> getPicUrls() {
        return picUrls;
    }

    public void setPicUrls(List<String> picUrls) {
        this.picUrls = picUrls;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getPosition() {
        return position;
    }

    public void setProcId(String procId) {
        this.procId = procId;
    }

    public String getProcId() {
        return procId;
    }

    public void setProcStatusId(int procStatusId) {
        this.procStatusId = procStatusId;
    }

    public int getProcStatusId() {
        return procStatusId;
    }

    public void setProcTaskName(String procTaskName) {
        this.procTaskName = procTaskName;
    }

    public String getProcTaskName() {
        return procTaskName;
    }

    public void setPunishAmount(String punishAmount) {
        this.punishAmount = punishAmount;
    }

    public String getPunishAmount() {
        return punishAmount;
    }

    public void setPunisher(String punisher) {
        this.punisher = punisher;
    }

    public String getPunisher() {
        return punisher;
    }

    public void setStandardName(String standardName) {
        this.standardName = standardName;
    }

    public String getStandardName() {
        return standardName;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

}

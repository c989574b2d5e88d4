/*
 * Mutable data holder for a single problem record with no behaviour beyond getters and setters. It
 * holds text fields such as content, contact details and position, numeric ids, process status
 * fields, picture URLs, a process log list, several boolean flags, a float score and a video URL.
 * Values are stored exactly as given, with no validation or copying. Unset fields keep Java
 * defaults, so ids, status and score read 0, flags read false, and strings and lists read null.
 */
package top.torrovio.zhengzhiquality.entity;

import java.util.List;

import top.torrovio.base.entity.ProcessDetailEntity;

public class ProblemDetailEntity {

    private String communityName;
    private String content;
    private String ctDate;
    /**
     * An int like id, so an absent creator id reads as 0.
     */
    private int ctUserId;
    private int id;
    private String lineName;
    private String linkman;
    private String phone;
    private String position;
    /**
     * procId is a String, while procStatusId below is an int. The two cannot be compared or
     * swapped without conversion.
     */
    private String procId;
    private int procStatusId;
    private String procTaskName;
    /**
     * Kept as a String, not a number, so any arithmetic on it needs parsing first, and an absent
     * value is null rather than 0.
     */
    private String punishAmount;
    private String punisher;
    private String standardName;
    /**
     * Stays null when no pictures were set, not an empty list, so callers must check for null
     * before iterating.
     */
    private List<String> picUrls;
    /**
     * Elements are ProcessDetailEntity.ProcessLogListBean, a nested type of the base entity
     * package.
     */
    private List<ProcessDetailEntity.ProcessLogListBean> processLogList;
    /**
     * The boolean flags (showHandleBtn, outSource, canCancel, showScore) are independent fields.
     * None of the setters changes another flag.
     */
    private boolean showHandleBtn;
    private boolean outSource;
    private boolean canCancel;
    private boolean showScore;
    /**
     * A float that defaults to 0.0f. Because a score of 0 and a score that was never set look the
     * same, showScore is the only separate flag a caller can consult.
     */
    private float score;
    private String videoUrl;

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

    /**
     * Returns the stored list reference, so modifying it changes this entity's log list too.
     */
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

    /**
     * In this class the setter of each field is written before its getter, unlike the first four
     * fields above. The order has no effect on behaviour.
     */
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

    /**
     * Returns the same list object that setPicUrls received, or null if it was never called.
     */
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

    /**
     * Returns 0 when no status was set, which a caller cannot tell apart from a real status of 0.
     */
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

    /**
     * Null until setVideoUrl is called; no check is made that the string is a URL.
     */
    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}

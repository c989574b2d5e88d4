/*
 * Read-only holder for one row of a task's problem list: contact, community, standard, content,
 * line, creation date, process task name and media links, all exposed only through getters.
 */
package top.torrovio.qualitymanagement.entity;

import java.util.List;

/**
 * One problem row of a task's problem list.
 */
public class ProblemItemEntity {

    private int id;
    private String linkman;
    private String phone;
    private String communityName;
    private String standardName;
    private String content;
    private String lineName;
    private String ctDate;
    private String procTaskName;
    private String videoUrl;
    /**
     * getPicUrls returns this list itself, not a copy, so a caller that changes it changes this
     * entity.
     */
    private List<String> picUrls;

    public int getId() {
        return id;
    }

    public String getLinkman() {
        return linkman;
    }

    public String getPhone() {
        return phone;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getStandardName() {
        return standardName;
    }

    public String getContent() {
        return content;
    }

    public String getLineName() {
        return lineName;
    }

    public String getCtDate() {
        return ctDate;
    }

    public String getProcTaskName() {
        return procTaskName;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public List<String> getPicUrls() {
        return picUrls;
    }
}

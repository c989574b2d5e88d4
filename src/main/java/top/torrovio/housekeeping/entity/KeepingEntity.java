/*
 * Read-only view of one order: it has no setters and no constructor, and the code shown only reads
 * it through the getters. statusStr and appointDateStr are used as display text as they are,
 * without parsing.
 */
package top.torrovio.housekeeping.entity;

/**
 * One keeping order, as the list and the detail show it.
 */
public class KeepingEntity {

    /**
     * This id is what a list tap passes to KeepingDetailPage and what detail puts in the request
     * path; it stays 0 if never assigned.
     */
    private int id;
    private String serviceName;
    private String communityName;
    private String houseName;
    private String linkman;
    private String phone;
    private String content;
    private String statusStr;
    private String appointDateStr;

    public int getId() {
        return id;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getHouseName() {
        return houseName;
    }

    public String getLinkman() {
        return linkman;
    }

    public String getPhone() {
        return phone;
    }

    public String getContent() {
        return content;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public String getAppointDateStr() {
        return appointDateStr;
    }
}

/*
 * Read-only holder for one complaint, returned by ComplaintApi.serviceList inside a
 * BaseRefreshBean page and by ComplaintApi.detail; it exposes getters only.
 */
package top.torrovio.complaintservice.entity;

/**
 * One complaint, as the list and the detail show it.
 */
public class ComplaintEntity {

    /**
     * Fields keep Java defaults when not filled: 0 for id, false for canHandle and null for each
     * String.
     */
    private int id;
    private String communityName;
    private String houseName;
    private String linkman;
    private String phone;
    private String complaintDesc;
    private String statusStr;
    private String ctDateStr;
    private boolean canHandle;

    public int getId() {
        return id;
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

    public String getComplaintDesc() {
        return complaintDesc;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public String getCtDateStr() {
        return ctDateStr;
    }

    public boolean isCanHandle() {
        return canHandle;
    }
}

package top.torrovio.feature.community.entity;

/**
 * One row of the difficult-repair (troubleshoot) list.
 */
public class TroubleshootEntity {

    private int id;
    private int communityId;
    private String communityName;
    private String type;
    private String title;
    private String content;
    private String statusStr;
    private String ctDateStr;

    public int getId() {
        return id;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public String getCtDateStr() {
        return ctDateStr;
    }
}

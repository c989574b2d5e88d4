/*
 * A read-only list row whose fields are filled by reflection from the response; only id, title and
 * statusStr can be read.
 */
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

    public String getTitle() {
        return title;
    }

    public String getStatusStr() {
        return statusStr;
    }
}

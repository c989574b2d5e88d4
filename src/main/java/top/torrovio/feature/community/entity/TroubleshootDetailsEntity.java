/*
 * Holds one troubleshoot record read from a response: its community, title, content, status text,
 * creation date text and track records, each of which is only text plus its date.
 */
package top.torrovio.feature.community.entity;

import java.util.List;

/**
 * A troubleshoot record with its track records, newest last.
 */
public class TroubleshootDetailsEntity {

    /**
     * No setters or constructor are declared, so these private fields get values only by
     * reflection, as a JSON deserialiser sets them. id, communityId and type have no getters.
     */
    private int id;
    private int communityId;
    private String communityName;
    private String type;
    private String title;
    private String content;
    private String statusStr;
    private String ctDateStr;
    private List<TrackRecordListBean> trackRecordList;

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

    public List<TrackRecordListBean> getTrackRecordList() {
        return trackRecordList;
    }

    public static class TrackRecordListBean {

        private String content;
        private String trackRecordCtDateStr;

        public String getContent() {
            return content;
        }

        public String getTrackRecordCtDateStr() {
            return trackRecordCtDateStr;
        }
    }
}

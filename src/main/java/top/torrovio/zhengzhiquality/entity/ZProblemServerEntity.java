/*
 * Holds one saved draft row from the server: picture and video URLs, text, a pass flag, a
 * standard's id and name, and the handling user's id and name, each read through a getter; nothing
 * here assigns them.
 */
package top.torrovio.zhengzhiquality.entity;

import java.util.ArrayList;

/**
 * One row of a saved draft as the server hands it back.
 */
public class ZProblemServerEntity {

    /**
     * Stays null unless something fills it, so callers of getPicUrls must allow for null rather
     * than an empty list.
     */
    private ArrayList<String> picUrls;
    private String content;
    /**
     * Reads false when never set.
     */
    private boolean pass;
    private String videoUrl;
    private int standardId;
    private String standardName;
    private String dealUserName;
    private int dealUserId;

    public ArrayList<String> getPicUrls() {
        return picUrls;
    }

    public String getContent() {
        return content;
    }

    public boolean isPass() {
        return pass;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getStandardId() {
        return standardId;
    }

    public String getStandardName() {
        return standardName;
    }

    public String getDealUserName() {
        return dealUserName;
    }

    public int getDealUserId() {
        return dealUserId;
    }
}

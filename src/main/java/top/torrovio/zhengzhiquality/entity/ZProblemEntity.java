/*
 * Mutable holder for one problem row, filled in step by step through setters as the user picks a
 * check item and handler, types text and adds media.
 */
package top.torrovio.zhengzhiquality.entity;

import java.util.ArrayList;

/**
 * One row of the batch problem form: check item, handler, text, video, photos and the pass switch.
 * A new row starts with no photos and no text.
 */
public class ZProblemEntity {

    /**
     * Stays 0 until a check item is set; checkedPeopleId likewise stays 0 until a handler is set.
     */
    private int checkedId;
    private String checkedName;
    private int checkedPeopleId;
    private String checkedPeople;
    private String videoUrl;
    /**
     * Starts as an empty list, so a new row can take photos without a null check; setImages
     * replaces the whole list, null included.
     */
    private ArrayList<String> images = new ArrayList<>();
    /**
     * False until set; the class only stores the flag.
     */
    private boolean highlight;
    /**
     * Starts empty rather than null, so length checks on untouched rows see 0.
     */
    private String content = "";

    public int getCheckedId() {
        return checkedId;
    }

    public void setCheckedId(int checkedId) {
        this.checkedId = checkedId;
    }

    public String getCheckedName() {
        return checkedName;
    }

    public void setCheckedName(String checkedName) {
        this.checkedName = checkedName;
    }

    public int getCheckedPeopleId() {
        return checkedPeopleId;
    }

    public void setCheckedPeopleId(int checkedPeopleId) {
        this.checkedPeopleId = checkedPeopleId;
    }

    public String getCheckedPeople() {
        return checkedPeople;
    }

    public void setCheckedPeople(String checkedPeople) {
        this.checkedPeople = checkedPeople;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
    }

    public boolean isHighlight() {
        return highlight;
    }

    public void setHighlight(boolean highlight) {
        this.highlight = highlight;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

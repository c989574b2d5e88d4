/*
 * Carries one repair order's fields, with imageList as plain strings and imageUIList as
 * NineGridView items. This class never builds imageUIList from imageList; it stays null until
 * setImageUIList is called.
 */
package top.torrovio.repairservice.entity;

import java.util.List;

import top.torrovio.base.widget.NineGridView;

/**
 * One repair order in the list: who reported it, where, what kind, its status and photos.
 */
public class ServiceItemEntity {

    private int id;
    private String linkman;
    private String phone;
    private String communityName;
    private String houseName;
    private String repairKindName;
    private String repairTypeName;
    private String repairDesc;
    private String ctDate;
    private String status;
    private boolean important;
    private List<String> imageList;
    /**
     * Marked transient, so serializers that honour the modifier skip it; it is filled only through
     * setImageUIList.
     */
    private transient List<ImageUI> imageUIList;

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

    public String getHouseName() {
        return houseName;
    }

    public String getRepairKindName() {
        return repairKindName;
    }

    public String getRepairTypeName() {
        return repairTypeName;
    }

    public String getRepairDesc() {
        return repairDesc;
    }

    public String getCtDate() {
        return ctDate;
    }

    public String getStatus() {
        return status;
    }

    public boolean isImportant() {
        return important;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public List<ImageUI> getImageUIList() {
        return imageUIList;
    }

    public void setImageUIList(List<ImageUI> imageUIList) {
        this.imageUIList = imageUIList;
    }

    /**
     * One photo of the order for NineGridView; the thumbnail is the original.
     */
    public static class ImageUI implements NineGridView.UI {

        /**
         * Null until setUrl is called, and then both getters return null.
         */
        private String url;

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public String getUrl() {
            return url;
        }

        /**
         * Returns the same string as getUrl, so the grid's thumbnail and full view use one
         * address.
         */
        @Override
        public String getOriginal() {
            return url;
        }
    }
}

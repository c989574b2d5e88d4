/*
 * Holds two option lists from one response: communities by id and name, and repair kinds by id,
 * name and a selected flag. RepairSearchPage reads only the kind list, showing its names and
 * putting the chosen kind's id into its filter.
 */
package top.torrovio.repairservice.entity;

import java.util.List;

/**
 * What the add-repair form offers: the user's communities and the repair kinds.
 */
public class InitEntity {

    private List<CommunityListBean> communityList;
    private List<RepairKindListBean> repairKindList;

    public List<CommunityListBean> getCommunityList() {
        return communityList;
    }

    public List<RepairKindListBean> getRepairKindList() {
        return repairKindList;
    }

    public static class CommunityListBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class RepairKindListBean {
        private int id;
        private String name;
        /**
         * Only this field has a setter; ids and names have none in this class.
         */
        private boolean selected;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}

package top.torrovio.repairservice.entity;

import java.util.List;

/**
 * A group of the warranty list (the menu row) and its items, each with its keep years and status.
 */
public class DateEntity {

    private String name;
    private List<ItemListBean> itemList;

    public String getName() {
        return name;
    }

    public List<ItemListBean> getItemList() {
        return itemList;
    }

    public static class ItemListBean {
        private String name;
        private String keepYears;
        private String status;

        public String getName() {
            return name;
        }

        public String getKeepYears() {
            return keepYears;
        }

        public String getStatus() {
            return status;
        }
    }
}

package top.torrovio.feature.community.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One group of communities (a city) with the communities in it. A picked ListBean travels in
 * Bundles under "my_community", so both classes are Serializable.
 */
public class CommunityEntity implements Serializable {

    private String name;
    private List<ListBean> list;

    public String getName() {
        return name;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}

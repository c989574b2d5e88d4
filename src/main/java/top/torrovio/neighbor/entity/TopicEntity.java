package top.torrovio.neighbor.entity;

import java.util.List;

/**
 * The topics of a community that a moment may be published under.
 */
public class TopicEntity {

    private List<Data> list;

    public List<Data> getList() {
        return list;
    }

    public static class Data {
        private int topicId;
        private String title;

        public int getTopicId() {
            return topicId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}

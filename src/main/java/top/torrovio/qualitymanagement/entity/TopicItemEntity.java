package top.torrovio.qualitymanagement.entity;

/**
 * A check subject of a line.
 */
public class TopicItemEntity {

    private int topicId;
    private String topicName;

    public int getTopicId() {
        return topicId;
    }

    public String getTopicName() {
        return topicName;
    }
}

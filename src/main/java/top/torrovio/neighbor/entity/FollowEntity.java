package top.torrovio.neighbor.entity;

/**
 * A comment the user wrote, with the moment it was written under, as the follow list shows it.
 */
public class FollowEntity {

    private int commentId;
    private String commentContent;
    private String ctDateStr;
    /** The text of the moment the comment belongs to. */
    private String content;

    public int getCommentId() {
        return commentId;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public String getCtDateStr() {
        return ctDateStr;
    }

    public String getContent() {
        return content;
    }
}

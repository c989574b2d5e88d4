package top.torrovio.neighbor.entity;

import java.util.List;

/**
 * A comment under a moment with its reply count, and for the reply thread its replies, whether it
 * was deleted, and the moment it belongs to (postId below 0 once that moment is deleted).
 */
public class CommentEntityWrapper extends CommentEntity {

    private int replyNum;
    private boolean deleted;
    private int postId;
    /** The text of the moment the comment belongs to. */
    private String content;
    private List<CommentEntity> list;

    public int getReplyNum() {
        return replyNum;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public int getPostId() {
        return postId;
    }

    public String getContent() {
        return content;
    }

    public List<CommentEntity> getList() {
        return list;
    }
}

package top.torrovio.neighbor.entity;

/**
 * A comment or a reply: who wrote it, when, its text and its likes. replyNickname names the one
 * a reply answers (empty for a reply to the comment itself).
 */
public class CommentEntity {

    private int commentId;
    private String avatar;
    private String nickname;
    private String replyNickname;
    private String ctDateStr;
    private String commentContent;
    private boolean manager;
    /** 1 when the logged-in user wrote it. */
    private int myComment;
    private boolean myPraise;
    private int praiseNum;

    public int getCommentId() {
        return commentId;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getReplyNickname() {
        return replyNickname;
    }

    public String getCtDateStr() {
        return ctDateStr;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public boolean isManager() {
        return manager;
    }

    public int getMyComment() {
        return myComment;
    }

    public boolean hasMyPraise() {
        return myPraise;
    }

    public int getPraiseNum() {
        return praiseNum;
    }
}

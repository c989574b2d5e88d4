/*
 * Holds one comment thread as a plain data record: the base comment's text, author and time, flags
 * about the viewer and the thread, and two lists of SystemMessageDetailsEntity. Only the getters
 * are shown, so after construction the record can change only through the two lists, which are
 * handed out as they are.
 */
package top.torrovio.message.entity;

import java.util.LinkedList;

/**
 * A comment with its likes (praiseList) and replies (list). summary is the notice it belongs to;
 * a negative noticeId means that notice was deleted.
 */
public class ReplyDetailsEntity {
  private int commentId;
  private int noticeId;
  private String nickname;
  private String avatar;
  private String commentContent;
  private String ctDateStr;
  private String summary;
  private boolean myComment;
  private boolean allowComment;
  private boolean deleted;
  private boolean myPraise;
  /**
   * Starts as an empty list, and getPraiseList returns this same instance, so whatever a caller
   * adds or removes changes the entity itself.
   */
  private LinkedList<SystemMessageDetailsEntity> praiseList = new LinkedList<>();
  /**
   * Holds the replies; it starts empty and is shared with callers through getList in the same way
   * as praiseList.
   */
  private LinkedList<SystemMessageDetailsEntity> list = new LinkedList<>();

  public int getCommentId() {
    return commentId;
  }

  public int getNoticeId() {
    return noticeId;
  }

  public String getNickname() {
    return nickname;
  }

  public String getAvatar() {
    return avatar;
  }

  public String getCommentContent() {
    return commentContent;
  }

  public String getCtDateStr() {
    return ctDateStr;
  }

  public String getSummary() {
    return summary;
  }

  public boolean isMyComment() {
    return myComment;
  }

  public boolean isAllowComment() {
    return allowComment;
  }

  public boolean isDeleted() {
    return deleted;
  }

  public boolean hasMyPraise() {
    return myPraise;
  }

  public LinkedList<SystemMessageDetailsEntity> getPraiseList() {
    return praiseList;
  }

  public LinkedList<SystemMessageDetailsEntity> getList() {
    return list;
  }
}

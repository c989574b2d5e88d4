/*
 * Holds one comment, reply or like as a plain record, and implements PriseFlowLayout.Item so the
 * same object can be handed to that layout, which reads it through getUserId and getAvatar. Only
 * userId, avatar and replyNum have setters; every other field can only be read once the object is
 * built.
 */
package top.torrovio.message.entity;

import top.torrovio.foundation.widget.PriseFlowLayout;

/**
 * A comment or reply: who wrote it, to whom, its likes and replies. As a like it only carries the
 * user and the avatar.
 */
public class SystemMessageDetailsEntity implements PriseFlowLayout.Item {
  private int commentId;
  private int userId;
  private String avatar;
  private String nickname;
  private String replyNickname;
  private String commentContent;
  private String ctDateStr;
  private int replyNum;
  private int praiseNum;
  private boolean myPraise;
  private boolean myComment;

  public int getCommentId() {
    return commentId;
  }

  @Override
  public int getUserId() {
    return userId;
  }

  public void setUserId(int userId) {
    this.userId = userId;
  }

  @Override
  public String getAvatar() {
    return avatar;
  }

  public void setAvatar(String avatar) {
    this.avatar = avatar;
  }

  public String getNickname() {
    return nickname;
  }

  public String getReplyNickname() {
    return replyNickname;
  }

  public String getCommentContent() {
    return commentContent;
  }

  public String getCtDateStr() {
    return ctDateStr;
  }

  public int getReplyNum() {
    return replyNum;
  }

  /**
   * replyNum is the only count with a setter; praiseNum can only be read, so a different like
   * count needs a new object.
   */
  public void setReplyNum(int replyNum) {
    this.replyNum = replyNum;
  }

  public int getPraiseNum() {
    return praiseNum;
  }

  public boolean hasMyPraise() {
    return myPraise;
  }

  public boolean isMyComment() {
    return myComment;
  }
}

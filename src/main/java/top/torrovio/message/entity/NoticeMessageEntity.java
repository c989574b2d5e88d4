package top.torrovio.message.entity;

/**
 * One of the user's messages: a comment or reply on a notice (businessType 2), a neighbour moment
 * (3) or a community activity (4). jumpType 1 points at the record, any other at the base comment.
 */
public class NoticeMessageEntity {
  private int msgId;
  private String title;
  private String content;
  private String ctDateStr;
  private boolean readStatus;
  private int businessType;
  private int jumpType;
  private int businessId;
  private int baseCommentId;

  public int getMsgId() {
    return msgId;
  }

  public String getTitle() {
    return title;
  }

  public String getContent() {
    return content;
  }

  public String getCtDateStr() {
    return ctDateStr;
  }

  public boolean isReadStatus() {
    return readStatus;
  }

  public void setReadStatus(boolean readStatus) {
    this.readStatus = readStatus;
  }

  public int getBusinessType() {
    return businessType;
  }

  public int getJumpType() {
    return jumpType;
  }

  public int getBusinessId() {
    return businessId;
  }

  public int getBaseCommentId() {
    return baseCommentId;
  }
}

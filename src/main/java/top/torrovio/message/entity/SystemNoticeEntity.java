/*
 * Holds one system notice as a plain record; the read flag is the only value with a setter, so it
 * can be changed in place without rebuilding the object.
 */
package top.torrovio.message.entity;

/**
 * A system notice about a business record (businessId) of the module msgType names.
 */
public class SystemNoticeEntity {
  private int id;
  private String title;
  private String content;
  private String ctDateStr;
  private boolean isRead;
  private int businessId;
  private int msgType;

  public int getId() {
    return id;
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

  public boolean isRead() {
    return isRead;
  }

  /**
   * The setter follows the field name isRead, which is why it is setIsRead and not setRead.
   */
  public void setIsRead(boolean isRead) {
    this.isRead = isRead;
  }

  public int getBusinessId() {
    return businessId;
  }

  public int getMsgType() {
    return msgType;
  }
}

package top.torrovio.message.entity;

/**
 * A notice: title, HTML content, comment and view counts, and whether it takes comments.
 */
public class SystemMessageDetailsContentEntity {
  private String title;
  private String content;
  private int commentNum;
  private int viewNum;
  private boolean allowComment;

  public String getTitle() {
    return title;
  }

  public String getContent() {
    return content;
  }

  public int getCommentNum() {
    return commentNum;
  }

  public int getViewNum() {
    return viewNum;
  }

  public boolean isAllowComment() {
    return allowComment;
  }
}

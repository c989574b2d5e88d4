package top.torrovio.message.interfaces;

/**
 * Unread count of a message list, for its tab's badge.
 */
public interface BadgeCallBack {

  /**
   * The unread count moved by delta (-1 when one item was read).
   */
  void calc(int delta);

  /**
   * A page came with unread items; firstPage starts the count again.
   */
  void count(int unread, boolean firstPage);
}

/*
 * Binds each NoticeMessageEntity to a message_item row; BaseQuickAdapter calls convert whenever a
 * row is bound.
 */
package top.torrovio.message.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.message.R;
import top.torrovio.message.entity.NoticeMessageEntity;

/**
 * Rows of the user's messages; an unread one shows a dot.
 */
public class NoticeMessageAdapter extends BaseQuickAdapter<NoticeMessageEntity, BaseViewHolder> {

  public NoticeMessageAdapter(List<NoticeMessageEntity> data) {
    super(R.layout.message_item, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, NoticeMessageEntity item) {
    helper.setText(R.id.message_title, item.getTitle());
    helper.setText(R.id.message_content, item.getContent());
    helper.setText(R.id.message_time, item.getCtDateStr());
    // setGone shows the view when its flag is true, so the unread dot is visible only while
    // isReadStatus() returns false.
    helper.setGone(R.id.message_unread, !item.isReadStatus());
  }
}

package top.torrovio.message.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.message.R;
import top.torrovio.message.entity.SystemNoticeEntity;

/**
 * Rows of system notices; an unread one shows a dot. A tap on the row's content is a child click.
 */
public class SystemMessageAdapter extends BaseQuickAdapter<SystemNoticeEntity, BaseViewHolder> {

  public SystemMessageAdapter(List<SystemNoticeEntity> data) {
    super(R.layout.message_item, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, SystemNoticeEntity item) {
    helper.setText(R.id.message_title, item.getTitle());
    helper.setText(R.id.message_content, item.getContent());
    helper.setText(R.id.message_time, item.getCtDateStr());
    helper.setGone(R.id.message_unread, !item.isRead());
    helper.addOnClickListener(R.id.message_item);
  }
}

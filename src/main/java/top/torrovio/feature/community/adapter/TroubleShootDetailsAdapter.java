/*
 * Binds track-record rows for the troubleshoot details list, showing each record's date and
 * content. The content text is set only after the row's TextView has gone through a layout pass. A
 * text watcher attached once per view then switches the view's gravity based on the resulting line
 * count.
 */
package top.torrovio.feature.community.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.feature.R;
import top.torrovio.feature.community.entity.TroubleshootDetailsEntity;

public class TroubleShootDetailsAdapter extends BaseQuickAdapter<TroubleshootDetailsEntity.TrackRecordListBean, BaseViewHolder> {

    public TroubleShootDetailsAdapter(List<TroubleshootDetailsEntity.TrackRecordListBean> data) {
        super(R.layout.feature_trouble_details_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TroubleshootDetailsEntity.TrackRecordListBean item) {
        final TextView content = helper.getView(R.id.content);
        // The listener removes itself on its first call, so the text is set once per bind, after
        // layout has given the view a width to wrap against.
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Multi-line text aligns to the start, a single line to the end
                if (content.getTag(R.id.content) == null) {
                    TextWatcher watcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            if (content.getLineCount() > 1) {
                                content.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                            } else {
                                content.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                            }
                        }
                    };
                    content.setTag(R.id.content, watcher);
                    content.addTextChangedListener(watcher);
                }
                // Setting the text fires the watcher's afterTextChanged, which picks the gravity
                // for the new content.
                content.setText(item.getContent());
            }
        });
        helper.setText(R.id.date, item.getTrackRecordCtDateStr());
    }
}

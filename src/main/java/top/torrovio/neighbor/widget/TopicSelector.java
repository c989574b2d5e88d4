package top.torrovio.neighbor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.neighbor.R;
import top.torrovio.neighbor.entity.TopicEntity;

/**
 * A row of topics to publish under: a tap selects one (its colours swap), a second tap on it drops
 * the choice, so the topic stays optional.
 */
public class TopicSelector extends LinearLayout {

    private TopicEntity.Data mSelected;
    private TextView mSelectedView;

    public TopicSelector(Context context) {
        this(context, null);
    }

    public TopicSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Shows these topics, after any already shown. */
    public void addItem(List<TopicEntity.Data> items) {
        for (TopicEntity.Data item : items) {
            TextView view = new TextView(getContext());
            view.setText(item.getTitle());
            view.setGravity(Gravity.CENTER);
            int padding = DisplayUtil.dpToPx(8);
            view.setPadding(padding, padding / 2, padding, padding / 2);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.rightMargin = padding;
            mark(view, false);
            view.setOnClickListener(v -> {
                if (mSelectedView != null) {
                    mark(mSelectedView, false);
                }
                boolean same = mSelected == item;
                mSelected = same ? null : item;
                mSelectedView = same ? null : view;
                mark(view, !same);
            });
            addView(view, params);
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        // A topic that is no longer shown is no longer chosen.
        if (child == mSelectedView) {
            mSelected = null;
            mSelectedView = null;
        }
    }

    /** The chosen topic, or null. */
    public TopicEntity.Data getSelectItem() {
        return mSelected;
    }

    private void mark(TextView view, boolean selected) {
        view.setTextColor(getResources().getColor(selected ? R.color.foundation_color_ffffff : R.color.foundation_color_0089E0));
        view.setBackgroundColor(getResources().getColor(selected ? R.color.foundation_color_0089E0 : R.color.neighbor_input_bg));
    }
}

/*
 * Shows a vertical timeline of process log entries. The caller passes a list to setList, and the
 * inner adapter picks one of two row layouts per entry. It then binds task name, alert, audit
 * text, comment, overdue notice, date, video, images and connector lines. Both row layouts share
 * one holder type, so a single bind routine serves them. Each row can also host three nested lists
 * (remarks, replies and reminder dates), each filled on every bind by a new small adapter over the
 * same sub-item layout.
 */
package top.torrovio.base.widget.timeline;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import top.torrovio.base.R;
import top.torrovio.base.entity.ImageUI;
import top.torrovio.base.entity.ProcessDetailEntity;
import top.torrovio.base.widget.NineGridView;
import top.torrovio.base.widget.video.VideoShowView;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.ObjectUtils;
import top.torrovio.foundation.utils.ResourceUtil;

/**
 * A RecyclerView that sets up its own layout manager and adapter in both constructors, so callers
 * only supply data through setList.
 */
public class TimeLineView extends RecyclerView
{
    /**
     * Created in init and kept for the view's whole life; setList writes through it.
     */
    private TimeLineAdapter mTimeLineAdapter;

    public TimeLineView(Context context)
    {
        super(context);
        init(context);
    }

    public TimeLineView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    /**
     * Uses a LinearLayoutManager, which is vertical by default, and starts the adapter on an empty
     * list, so the view shows zero rows until setList is called.
     */
    private void init(Context context)
    {
        setLayoutManager(new LinearLayoutManager(context));
        mTimeLineAdapter = new TimeLineAdapter(new ArrayList<>());
        setAdapter(mTimeLineAdapter);
    }

    /**
     * Stores the given list by reference without copying, then rebinds every row. The list must
     * not be null, because getItemCount calls size on it. Changes made to the list later appear
     * only after the adapter is notified again.
     */
    public void setList(List<ProcessDetailEntity.ProcessLogListBean> list)
    {
        mTimeLineAdapter.setList(list);
        mTimeLineAdapter.notifyDataSetChanged();
    }

    private class TimeLineAdapter extends Adapter<ViewHolder>
    {
        /**
         * View type codes returned by getItemViewType and matched in onCreateViewHolder to choose
         * the row layout.
         */
        private final int TYPE_DONE = 1;
        private final int TYPE_PROGRESS_EXTRA = 2;
        private List<ProcessDetailEntity.ProcessLogListBean> list;

        public TimeLineAdapter(List<ProcessDetailEntity.ProcessLogListBean> list)
        {
            this.list = list;
        }

        /**
         * Inflates the done layout for type 1 and the progress layout for type 2. Both holders
         * bind the same view ids, so both layouts must provide them.
         */
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
        {
            if (viewType == TYPE_DONE)
            {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.base_timeline_done_extra_item, parent, false);
                return new DoneHolder(view);
            }
            else if (viewType == TYPE_PROGRESS_EXTRA)
            {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.base_timeline_progress_extra_item, parent, false);
                return new ProgressExtraHolder(view);
            }
            return null;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position)
        {
            ProcessDetailEntity.ProcessLogListBean item = list.get(position);
            // Both holder classes extend BaseHolder, so either cast gives the same field set, and
            // the binding below does not depend on which layout was inflated.
            BaseHolder baseHolder = null;
            if (holder instanceof DoneHolder)
            {
                baseHolder = ((DoneHolder) holder);
            }

            if (holder instanceof ProgressExtraHolder)
            {
                baseHolder = ((ProgressExtraHolder) holder);
            }

            if (null != baseHolder)
            {
                ImageView bottomLine = baseHolder.bottomLine;
                // Nested lists are bound first; handleExtraData returns early only for a null
                // holder, which the check above already excludes.
                handleExtraData(item, baseHolder);
                // The auditor name is appended in parentheses only when present: task "Review"
                // with auditor "admin" shows "Review(admin)", and with no auditor just "Review".
                String taskNameSuffix = TextUtils.isEmpty(item.getAuditUserName()) ? "" : "(" + item.getAuditUserName() +")";
                baseHolder.taskName.setText(item.getTaskName() + taskNameSuffix);

                // Each optional field below sets its view both ways, because a recycled holder may
                // still show the previous row's value.
                if (!TextUtils.isEmpty(item.getAlert()))
                {
                    baseHolder.alert.setText(item.getAlert());
                    baseHolder.alertGroup.setVisibility(View.VISIBLE);
                }
                else
                {
                    baseHolder.alertGroup.setVisibility(View.GONE);
                }
                // The audit text is placed into the format string from
                // R.string.foundation_audio_object rather than shown raw.
                if (!TextUtils.isEmpty(item.getAuditObjectBlackLog()))
                {
                    baseHolder.content.setText(String.format(ResourceUtil.getString(R.string.foundation_audio_object), item.getAuditObjectBlackLog()));
                    baseHolder.content.setVisibility(View.VISIBLE);
                }
                else
                {
                    baseHolder.content.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(item.getComment()))
                {
                    baseHolder.comment.setText(item.getComment());
                    baseHolder.comment.setVisibility(View.VISIBLE);
                }
                else
                {
                    baseHolder.comment.setVisibility(View.GONE);
                }

                // The overdue hour count is inserted between two fixed pieces of text and set as
                // the left text of the SuperTextView.
                if (item.isIsOverdue())
                {
                    baseHolder.overTime.setLeftString("\u903e\u671f" + item.getOverdueHours() + "\u5c0f\u65f6\u5904\u7406\uff01");
                    baseHolder.overTime.setVisibility(View.VISIBLE);
                }
                else
                {
                    baseHolder.overTime.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(item.getAuditDateStr()))
                {
                    baseHolder.date.setText(item.getAuditDateStr());
                    baseHolder.date.setVisibility(View.VISIBLE);
                }
                else
                {
                    baseHolder.date.setVisibility(View.GONE);
                }

                // The URL is passed on only when non-empty; an empty or null URL just hides the
                // player.
                if (TextUtils.isEmpty(item.getVideoUrl()))
                {
                    baseHolder.mVideoShowView.setVisibility(View.GONE);
                }
                else
                {
                    baseHolder.mVideoShowView.setVisibility(View.VISIBLE);
                    baseHolder.mVideoShowView.setVideoUrl(item.getVideoUrl());
                }

                // Each image URL is wrapped in an ImageUI, and grid cells are sized to 48 dp
                // converted to pixels, slightly larger than the 45 dp used inside replies.
                if (!ObjectUtils.isEmpty(item.getImageList()))
                {
                    List<ImageUI> imageUIList = new ArrayList<>();
                    baseHolder.mNineGridView.setVisibility(View.VISIBLE);
                    for (String url : item.getImageList())
                    {
                        imageUIList.add(new ImageUI(url));
                    }
                    baseHolder.mNineGridView.setImageWH(DisplayUtil.dpToPx(48));
                    baseHolder.mNineGridView.setImageList(imageUIList, true);
                }
                else
                {
                    baseHolder.mNineGridView.setVisibility(View.GONE);
                }
                // The last row hides its bottom line and the first row hides its top line. In a
                // one-row list the first row is also the last, so only the bottom line is hidden.
                // A recycled holder may hold a line hidden for another row, so both are shown first.
                if (baseHolder.topLine != null)
                {
                    baseHolder.topLine.setVisibility(View.VISIBLE);
                }
                if (null != bottomLine)
                {
                    bottomLine.setVisibility(View.VISIBLE);
                }
                // With three rows, row 0 hides its top line, row 2 hides its bottom line and row 1
                // keeps both. The top line uses INVISIBLE, which keeps its space in the layout,
                // while the bottom line uses GONE, which removes it.
                if (list.size() - 1 == position)
                {
                    if (null != bottomLine)
                    {
                        bottomLine.setVisibility(View.GONE);
                    }
                }
                else if (position == 0)
                {
                    if (baseHolder.topLine != null)
                    {
                        baseHolder.topLine.setVisibility(View.INVISIBLE);
                    }
                }

            }
        }

        /**
         * Shows or hides the three nested lists of a row. For each non-empty list it makes a new
         * adapter and disables nested scrolling, so the inner list does not scroll on its own
         * inside the timeline. An empty list hides its whole container.
         */
        private void handleExtraData(ProcessDetailEntity.ProcessLogListBean item, BaseHolder baseHolder)
        {
            if (baseHolder == null)
            {
                return;
            }
            List<ProcessDetailEntity.ProcessLogListBean.ReplyListBean> remarkList = item.getRemarkList();
            if (!ObjectUtils.isEmpty(remarkList))
            {
                baseHolder.innerReplayLayout.setVisibility(View.VISIBLE);
                RemarkAdapter remarkAdapter = new RemarkAdapter(remarkList);
                baseHolder.innerReplay.setAdapter(remarkAdapter);
                baseHolder.innerReplay.setNestedScrollingEnabled(false);
            }
            else
            {
                baseHolder.innerReplayLayout.setVisibility(View.GONE);
            }

            List<ProcessDetailEntity.ProcessLogListBean.ReplyListBean> replyList = item.getReplyList();
            if (!ObjectUtils.isEmpty(replyList))
            {
                baseHolder.replyLayout.setVisibility(View.VISIBLE);
                ReplyAdapter replyAdapter = new ReplyAdapter(replyList);
                baseHolder.reply.setAdapter(replyAdapter);
                baseHolder.reply.setNestedScrollingEnabled(false);
            }
            else
            {
                baseHolder.replyLayout.setVisibility(View.GONE);
            }

            List<String> reminderDateList = item.getReminderDateList();
            if (!ObjectUtils.isEmpty(reminderDateList))
            {
                baseHolder.reminderLayout.setVisibility(View.VISIBLE);
                ReminderAdapter reminderAdapter = new ReminderAdapter(reminderDateList);
                baseHolder.reminder.setAdapter(reminderAdapter);
                baseHolder.reminder.setNestedScrollingEnabled(false);
            }
            else
            {
                baseHolder.reminderLayout.setVisibility(View.GONE);
            }
        }

        /**
         * Rows flagged by isIsCurrent use TYPE_DONE and all others TYPE_PROGRESS_EXTRA. The flag
         * is read on each call, so changing it and notifying switches the row's layout.
         */
        @Override
        public int getItemViewType(int position)
        {
            if (list.get(position).isIsCurrent())
            {
                return TYPE_DONE;
            }
            else
            {
                return TYPE_PROGRESS_EXTRA;
            }
        }

        @Override
        public int getItemCount()
        {
            return list.size();
        }

        /**
         * Returns the held list itself, not a copy.
         */
        public List<ProcessDetailEntity.ProcessLogListBean> getList()
        {
            return list;
        }

        /**
         * Only swaps the reference; the caller must notify afterwards, as TimeLineView.setList
         * does.
         */
        public void setList(List<ProcessDetailEntity.ProcessLogListBean> list)
        {
            this.list = list;
        }

        /**
         * Adds nothing to BaseHolder; onBindViewHolder only tests it with instanceof to reach the
         * shared fields.
         */
        private class ProgressExtraHolder extends BaseHolder
        {

            public ProgressExtraHolder(View view)
            {
                super(view);
            }
        }

        private class DoneHolder extends BaseHolder
        {
            public DoneHolder(View view)
            {
                super(view);
            }
        }

        /**
         * Looks up every view once when the holder is created. findViewById returns null for an id
         * missing from the inflated layout. Only topLine and bottomLine are null-checked at bind
         * time, so every other id must exist in both row layouts.
         */
        private class BaseHolder extends ViewHolder
        {
            TextView taskName;
            TextView content;
            TextView date;
            ImageView bottomLine;
            ImageView topLine;
            NineGridView mNineGridView;
            VideoShowView mVideoShowView;
            RecyclerView reply;
            RecyclerView reminder;
            RecyclerView innerReplay;
            RelativeLayout replyLayout;
            RelativeLayout reminderLayout;
            RelativeLayout innerReplayLayout;
            TextView alert;
            TextView comment;
            SuperTextView overTime;
            Group alertGroup;

            public BaseHolder(View view)
            {
                super(view);
                // The task name text goes into the view whose id is status.
                taskName = view.findViewById(R.id.status);
                content = view.findViewById(R.id.content);
                date = view.findViewById(R.id.date);
                bottomLine = view.findViewById(R.id.bottomLine);
                topLine = view.findViewById(R.id.topLine);
                mNineGridView = view.findViewById(R.id.nine_grid);
                mVideoShowView = view.findViewById(R.id.video_show_view);
                reply = view.findViewById(R.id.reply_recycle);
                reminder = view.findViewById(R.id.reminder_recycle);
                innerReplay = view.findViewById(R.id.inner_reply_recycle);
                replyLayout = view.findViewById(R.id.reply);
                reminderLayout = view.findViewById(R.id.reminder);
                innerReplayLayout = view.findViewById(R.id.inner_reply);
                alert = view.findViewById(R.id.attention);
                comment = view.findViewById(R.id.comment);
                overTime = view.findViewById(R.id.over_time);
                alertGroup = view.findViewById(R.id.attention_group);
            }
        }
    }

    /**
     * Binds remark entries into the shared sub-item layout. The title formats the remark string
     * with the author name, and the subtitle joins date and content with a full-width colon. The
     * grid is set through setGone and the video view hidden.
     */
    static class RemarkAdapter extends BaseQuickAdapter<ProcessDetailEntity.ProcessLogListBean.ReplyListBean, BaseViewHolder>
    {
        public RemarkAdapter(@Nullable List<ProcessDetailEntity.ProcessLogListBean.ReplyListBean> data)
        {
            super(R.layout.base_timeline_process_sub_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ProcessDetailEntity.ProcessLogListBean.ReplyListBean item)
        {
            helper.setText(R.id.title, String.format(ResourceUtil.getString(R.string.foundation_timeline_remark), item.getName()))
                .setText(R.id.subtitle, item.getDate() + "：" + item.getContent())
                .setGone(R.id.nine_grid, false);
            // getView gives null when the layout lacks the view, so the video view is hidden only
            // when present.
            View videoShowView = helper.getView(R.id.video_show_view);
            if (videoShowView != null)
            {
                videoShowView.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Works like RemarkAdapter, but formats the reply string, takes the subtitle text from getMsg
     * instead of getContent, and shows the reply's own images.
     */
    static class ReplyAdapter extends BaseQuickAdapter<ProcessDetailEntity.ProcessLogListBean.ReplyListBean, BaseViewHolder>
    {
        public ReplyAdapter(@Nullable List<ProcessDetailEntity.ProcessLogListBean.ReplyListBean> data)
        {
            super(R.layout.base_timeline_process_sub_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ProcessDetailEntity.ProcessLogListBean.ReplyListBean item)
        {
            helper.setText(R.id.title, String.format(ResourceUtil.getString(R.string.foundation_timeline_reply), item.getName()))
                .setText(R.id.subtitle, item.getDate() + "：" + item.getMsg());
            NineGridView replyNineGridView = helper.getView(R.id.nine_grid);
            View videoShowView = helper.getView(R.id.video_show_view);
            if (videoShowView != null)
            {
                videoShowView.setVisibility(View.GONE);
            }

            // Images are wrapped into ImageUI items at 45 dp per cell; with no images the grid is
            // hidden, so a recycled sub-item does not keep an earlier reply's pictures.
            if (!ObjectUtils.isEmpty(item.getImageList()))
            {
                List<ImageUI> imageUIList = new ArrayList<>();
                replyNineGridView.setVisibility(View.VISIBLE);
                for (String url : item.getImageList())
                {
                    imageUIList.add(new ImageUI(url));
                }
                replyNineGridView.setImageWH(DisplayUtil.dpToPx(45));
                replyNineGridView.setImageList(imageUIList, true);
            }
            else
            {
                replyNineGridView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each item is a reminder date string, shown as the subtitle under a fixed title resource;
     * title and subtitle are both coloured from foundation_color_D9414C.
     */
    static class ReminderAdapter extends BaseQuickAdapter<String, BaseViewHolder>
    {
        public ReminderAdapter(@Nullable List<String> data)
        {
            super(R.layout.base_timeline_process_sub_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item)
        {
            helper.setText(R.id.title, R.string.foundation_timeline_reminder)
                .setText(R.id.subtitle, item)
                .setGone(R.id.nine_grid, false);
            helper.setTextColor(R.id.title, ResourceUtil.getColor(R.color.foundation_color_D9414C))
                .setTextColor(R.id.subtitle, ResourceUtil.getColor(R.color.foundation_color_D9414C));

        }
    }
}

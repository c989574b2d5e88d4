/*
 * Binds each problem to its item layout: text fields, a status tag, an optional video preview and
 * an optional picture grid, with the video and grid images sized to the same square edge. The
 * video view, the spacer and the grid are each shown or hidden on every bind, since rows are
 * recycled. The row and phone views are registered as child-click targets.
 */
package top.torrovio.qualitymanagement.adpater;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import top.torrovio.base.entity.ImageUI;
import top.torrovio.base.widget.NineGridView;
import top.torrovio.base.widget.video.VideoShowView;
import top.torrovio.foundation.utils.CollectionUtil;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.widget.TagTextView;
import top.torrovio.qualitymanagement.R;
import top.torrovio.qualitymanagement.entity.ProblemItemEntity;

public class ProblemAdapter extends BaseQuickAdapter<ProblemItemEntity, BaseViewHolder> {

    /**
     * Edge length in pixels shared by the video preview and each grid image, computed once from
     * 70dp in the constructor.
     */
    private int mWH;

    public ProblemAdapter(List<ProblemItemEntity> data) {
        super(R.layout.qualitymanagement_problem_item, data);
        mWH = DisplayUtil.dpToPx(70);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProblemItemEntity item) {
        helper.setText(R.id.name, item.getLinkman())
                .setText(R.id.house_address, item.getCommunityName())
                .setText(R.id.standard_name, item.getStandardName())
                .setText(R.id.content, item.getContent())
                .setText(R.id.line, item.getLineName())
                .setText(R.id.time, item.getCtDate());
        TagTextView tagTextView = helper.getView(R.id.status);
        tagTextView.setText(item.getProcTaskName());
        String videoUrl = item.getVideoUrl();
        VideoShowView videoShowView = helper.getView(R.id.video_show_view);
        // The cast requires the video view's parent to be a LinearLayout, and the view is resized
        // to an mWH by mWH square. The spacer gets setGone with true when a video URL is present
        // and false otherwise.
        if (!TextUtils.isEmpty(videoUrl)) {
            videoShowView.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) videoShowView.getLayoutParams();
            layoutParams.width = mWH;
            layoutParams.height = mWH;
            videoShowView.setLayoutParams(layoutParams);
            helper.setGone(R.id.video_img_space, true);
            videoShowView.setVideoUrl(videoUrl);
        } else {
            videoShowView.setVisibility(View.GONE);
            helper.setGone(R.id.video_img_space, false);
        }
        List<String> picUrls = item.getPicUrls();
        NineGridView nineGridView = helper.getView(R.id.grid_image_view);
        // When CollectionUtil.isEmpty reports no pictures, the grid is hidden. Otherwise each URL
        // becomes one ImageUI in list order; for example, three URLs give three images of mWH
        // each.
        if (CollectionUtil.isEmpty(picUrls)) {
            nineGridView.setVisibility(View.GONE);
        } else {
            List<ImageUI> imageUIList = new ArrayList<>();
            for (String e : picUrls) {
                imageUIList.add(new ImageUI(e));
            }
            nineGridView.setVisibility(View.VISIBLE);
            nineGridView.setImageWH(mWH);
            nineGridView.setImageList(imageUIList, true);
        }

        // These ids let a host's item-child click listener react to taps on the row and on the
        // phone view.
        helper.addOnClickListener(R.id.item_root);
        helper.addOnClickListener(R.id.phone);

    }
}

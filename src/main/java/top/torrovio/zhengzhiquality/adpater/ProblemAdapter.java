/*
 * Binds one problem row: text fields, a status tag, an optional square video and an optional
 * picture grid. item_root and phone are registered as child click targets for the host's listener.
 * Visibility is set in both branches on every bind because recycled views keep the previous row's
 * state.
 */
package top.torrovio.zhengzhiquality.adpater;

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
import top.torrovio.zhengzhiquality.R;
import top.torrovio.zhengzhiquality.entity.ProblemItemEntity;

public class ProblemAdapter extends BaseQuickAdapter<ProblemItemEntity, BaseViewHolder> {
    /**
     * 70 dp in pixels, computed once per adapter. It is both the video's width and height and the
     * size of each grid image.
     */
    private int mWH = DisplayUtil.dpToPx(70);

    public ProblemAdapter(List<ProblemItemEntity> data) {
        super(R.layout.zhengzhiquality_problem_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProblemItemEntity item) {
        helper.setText(R.id.name, item.getLinkman())
                .setText(R.id.house_address, item.getCommunityName())
                .setText(R.id.standard_name, item.getStandardName())
                .setText(R.id.content, item.getContent())
                .setText(R.id.line, item.getLineName())
                .setText(R.id.time, item.getCtDate())
        ;
        TagTextView tagTextView = helper.getView(R.id.status);
        tagTextView.setText(item.getProcTaskName());

        String videoUrl = item.getVideoUrl();
        VideoShowView videoShowView = helper.getView(R.id.video_show_view);
        // The cast requires the video view's parent to be a LinearLayout. With a non-empty URL the
        // video is 70 dp square and video_img_space is visible; without one, both are gone.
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
        NineGridView gridImageView = helper.getView(R.id.grid_image_view);
        // A null or empty list hides the grid. Otherwise each URL is wrapped in an ImageUI, in the
        // same order.
        if (CollectionUtil.isEmpty(picUrls)) {
            gridImageView.setVisibility(View.GONE);
        } else {
            List<ImageUI> imageList = new ArrayList<>();
            for (String url : picUrls) {
                imageList.add(new ImageUI(url));
            }
            gridImageView.setVisibility(View.VISIBLE);
            gridImageView.setImageWH(mWH);
            gridImageView.setImageList(imageList, true);
        }
        helper.addOnClickListener(R.id.item_root);
        helper.addOnClickListener(R.id.phone);
    }
}

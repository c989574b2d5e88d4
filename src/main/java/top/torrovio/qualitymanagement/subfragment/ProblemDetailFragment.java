/*
 * Shows one quality problem fetched by its id and lets the user pass it on for handling, cancel
 * it, or call its phone number. newInstance stores the id in the arguments, setupUI reads it back
 * and wires the three buttons, and loadData fetches the detail. loadData then fills the view model
 * and sets the video, image grid, timeline, penalty and outsourcing views directly on the binding.
 * A confirmed cancel deletes the problem on the server, sends a needRefresh result under
 * RESULT_CODE and pops this screen. Coming back from the handling screen without a result bundle
 * reloads the detail.
 */
package top.torrovio.qualitymanagement.subfragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProviders;

import java.util.ArrayList;
import java.util.List;

import top.torrovio.base.entity.ImageUI;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.CollectionUtil;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.LaunchUtil;
import top.torrovio.foundation.utils.ObjectUtils;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.MyDialog;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.qualitymanagement.BR;
import top.torrovio.qualitymanagement.R;
import top.torrovio.qualitymanagement.api.QualityManagementApi;
import top.torrovio.qualitymanagement.databinding.QualitymanagementFragmentProblemDetailBinding;
import top.torrovio.qualitymanagement.entity.ProblemDetailEntity;
import top.torrovio.qualitymanagement.viewmodel.ProblemDetailViewModel;

public class ProblemDetailFragment extends BaseSupportFragment<QualitymanagementFragmentProblemDetailBinding, ProblemDetailViewModel> {

    /**
     * Stays 0 until setupUI reads the "id" argument. The detail request, the delete request and
     * the handling screen all use this value.
     */
    private int mProblemId;
    /**
     * Side length in pixels, converted from 70dp. Both the video thumbnail and every grid image
     * use it, so they show as equal squares.
     */
    private int mWH = DisplayUtil.dpToPx(70);
    /**
     * Result code sent with the needRefresh bundle after a successful cancel.
     */
    public static final int RESULT_CODE = 5993;


    public static ProblemDetailFragment newInstance(int problemId) {

        Bundle args = new Bundle();
        // The key "id" must match the key that setupUI reads back.
        args.putInt("id", problemId);
        ProblemDetailFragment fragment = new ProblemDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getVariable() {
        return BR.ProblemDetailVM;
    }

    @Override
    protected ProblemDetailViewModel getModel() {
        return ViewModelProviders.of(this).get(ProblemDetailViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.qualitymanagement_fragment_problem_detail;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.qualitymanagement_problem_detail);
    }

    @Override
    protected void setupUI() {

        // If the arguments are missing, the id falls back to 0 instead of failing.
        mProblemId = getArguments() == null ? 0 : getArguments().getInt("id");
        mBinding.deal.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // onFragmentResult checks for request code 12110 to decide whether to reload after
                // the handling screen closes.
                startForResult(StaffHandleFragment.newInstance(mProblemId), 12110);
            }
        });
        mBinding.cancelProblem.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                cancelProblem();
            }
        });
        mBinding.phone.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The entity is only present after a successful loadData. A tap before that does
                // nothing.
                ProblemDetailEntity entity = mBaseViewModel.mEntity.getValue();
                if (entity != null) {
                    LaunchUtil.openPhone(getContext(), entity.getPhone());
                }
            }
        });

    }

    /**
     * Only the right (confirm) button sends the delete request. The left-button callback is empty.
     */
    private void cancelProblem() {
        MyDialog cancelDialog = new MyDialog(mContext);
        cancelDialog
                .setContent(ResourceUtil.getString(R.string.qualitymanagement_cancel_problem_ok))
                .setLeftText(ResourceUtil.getString(R.string.foundation_cancel))
                .setRightText(ResourceUtil.getString(R.string.foundation_confirm))
                .setBottomListener(new MyDialog.OnClickBottomListener() {
                    @Override
                    public void onRightClick() {

                        enqueue(getApi(QualityManagementApi.class).deleteProblem(mProblemId),
                                new NetWorkDelegate.BaseEnqueueCall<Object>() {
                                    @Override
                                    public void onFailure(Throwable e, ResponseBean<Object> t) {
                                        // A failed delete only shows the server message, and the
                                        // screen stays open.
                                        ToastUtil.show(t.getMsg());
                                    }

                                    @Override
                                    public void onSuccess(ResponseBean<Object> t) {
                                        ToastUtil.show(t.getMsg());
                                        // The result is set before the screen pops so the caller
                                        // receives it. The list screen reloads when it sees
                                        // needRefresh true under its own request code.
                                        Bundle bundle = new Bundle();
                                        bundle.putBoolean("needRefresh", true);
                                        setFragmentResult(RESULT_CODE, bundle);
                                        _mActivity.onBackPressedSupport();
                                        // Writes the home screen's class name as the value under
                                        // that same name through the constant service.
                                        ServiceFactory.getInstance().getConstantService().with("top.torrovio.qualitymanagement.QualityManagementHome")
                                                .setValue("top.torrovio.qualitymanagement.QualityManagementHome");


                                    }

                                }
                        );


                    }

                    @Override
                    public void onLeftClick() {

                    }
                });
        cancelDialog.show();

    }

    @Override
    protected void loadData() {

        enqueue(getApi(QualityManagementApi.class).getProblemDetailData(mProblemId),
                new NetWorkDelegate.BaseEnqueueCall<ProblemDetailEntity>() {
                    @Override
                    public void onFailure(Throwable tr, ResponseBean<ProblemDetailEntity> t) {
                        ToastUtil.show(t.getMsg());
                    }

                    @Override
                    public void onSuccess(ResponseBean<ProblemDetailEntity> t) {

                        // A response without data returns early. The view model entity and all
                        // views keep their previous state.
                        if (t.getData() == null) {
                            return;
                        }
                        mBaseViewModel.mEntity.setValue(t.getData());
                        String videoUrl = t.getData().getVideoUrl();

                        if (!TextUtils.isEmpty(videoUrl)) {
                            mBinding.videoShow.setVisibility(View.VISIBLE);
                            // The cast requires the video view's parent to be a LinearLayout. The
                            // view is made an mWH square before its URL is set.
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBinding.videoShow.getLayoutParams();
                            layoutParams.width = mWH;
                            layoutParams.height = mWH;
                            mBinding.videoShow.setLayoutParams(layoutParams);
                            // The spacer is shown and hidden together with the video, so no gap is
                            // left when there is no video.
                            mBinding.videoImgSpace.setVisibility(View.VISIBLE);
                            mBinding.videoShow.setVideoUrl(videoUrl);
                        } else {
                            mBinding.videoShow.setVisibility(View.GONE);
                            mBinding.videoImgSpace.setVisibility(View.GONE);
                        }


                        List<String> picUrls = t.getData().getPicUrls();
                        // With no picture URLs the grid is hidden. Otherwise each URL is wrapped
                        // in an ImageUI, in the same order.
                        if (CollectionUtil.isEmpty(picUrls)) {
                            mBinding.gridImageView.setVisibility(View.GONE);
                        } else {
                            List<ImageUI> mImageList = new ArrayList<>();

                            for (String picUrl : picUrls) {
                                mImageList.add(new ImageUI(picUrl));
                            }
                            mBinding.gridImageView.setVisibility(View.VISIBLE);
                            mBinding.gridImageView.setImageWH(mWH);
                            mBinding.gridImageView.setImageList(mImageList, true);

                        }
                        // An empty process log hides the timeline instead of showing an empty
                        // list.
                        if (ObjectUtils.isEmpty(t.getData().getProcessLogList())) {
                            mBinding.timeLineRecycle.setVisibility(View.GONE);
                        } else {
                            mBinding.timeLineRecycle.setVisibility(View.VISIBLE);
                            mBinding.timeLineRecycle.setList(t.getData().getProcessLogList());
                        }

                        String punishAmount = t.getData().getPunishAmount();
                        // TextUtils.isEmpty also covers null. For example, "50" is shown as "50元",
                        // while null or "" clears the text.
                        if (TextUtils.isEmpty(punishAmount)) {
                            mBinding.penalizedMoneyValue.setText("");
                        } else {

                            mBinding.penalizedMoneyValue.setText(punishAmount + "元");
                        }


                        // Shows 是 when the problem is outsourced and 否 when it is not.
                        mBinding.outSourcingValue.setText(t.getData().isOutSource() ? "是" : "否");
                    }
                }, false
        );


    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Only results for the handling screen's request code trigger a reload, and only when no
        // data bundle comes back. The detail is then fetched again with the same id.
        if (requestCode == 12110 && data == null) {
            loadData();

        }

    }


}

/*
 * Shows one problem fetched by its id and lets the user call its phone number, pass it on to
 * StaffHandleFragment, or cancel it. loadData requests the detail, stores it in the view model's
 * mEntity, and fills in the video thumbnail, picture grid, process-log timeline, penalty and
 * outsourcing fields. The phone button reads that same mEntity. Handling is started for result
 * under request 12110, and a result that comes back with no bundle runs loadData again. Cancelling
 * asks for confirmation and calls deleteProblem. On success it hands back a needRefresh flag under
 * RESULT_CODE before leaving the screen.
 */
package top.torrovio.zhengzhiquality.subfragment;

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
import top.torrovio.zhengzhiquality.BR;
import top.torrovio.zhengzhiquality.R;
import top.torrovio.zhengzhiquality.api.QualityManagementApi;
import top.torrovio.zhengzhiquality.databinding.ZhengzhiqualityFragmentProblemDetailBinding;
import top.torrovio.zhengzhiquality.entity.ProblemDetailEntity;
import top.torrovio.zhengzhiquality.viewmodel.ProblemDetailViewModel;

/**
 * <p>事件详情</p>
 */
public class ProblemDetailFragment extends BaseSupportFragment<ZhengzhiqualityFragmentProblemDetailBinding, ProblemDetailViewModel> {
    /**
     * Read from the "id" argument in setupUI, or 0 when the fragment has no arguments. The detail,
     * delete and handling requests all use it.
     */
    private int mProblemId;
    /**
     * Edge size: 70 dp converted to pixels. It is used for both the width and the height of the
     * video view and of each image in the picture grid.
     */
    private int mWH = DisplayUtil.dpToPx(70);
    /**
     * Set by the opening screen before display (ProblemListFragment passes its title name) and
     * passed on unchanged to StaffHandleFragment.
     */
    public String communityName = "";
    /**
     * Result code set after a successful cancel. ProblemListFragment reacts to the needRefresh
     * flag in the bundle, not to this code.
     */
    public static final int RESULT_CODE = 5993;

    /**
     * Stores the id under "id". setupUI reads it back by that key, so the two keys must match.
     */
    public static ProblemDetailFragment newInstance(int id) {
        ProblemDetailFragment fragment = new ProblemDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        fragment.setArguments(bundle);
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
        return R.layout.zhengzhiquality_fragment_problem_detail;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.qualitymanagement_problem_detail);
    }

    @Override
    protected void setupUI() {
        mProblemId = getArguments() == null ? 0 : getArguments().getInt("id");
        mBinding.deal.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                StaffHandleFragment fragment = StaffHandleFragment.newInstance(mProblemId);
                fragment.communityName = communityName;
                // 12110 is the request code that onFragmentResult checks when deciding whether to
                // reload.
                startForResult(fragment, 12110);
            }
        });
        mBinding.cancelProblem.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                cancelProblem();
            }
        });
        mBinding.phone.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // mEntity gets a value only in loadData's success path; until then the click does
                // nothing.
                ProblemDetailEntity entity = mBaseViewModel.mEntity.getValue();
                if (entity != null) {
                    LaunchUtil.openPhone(getContext(), entity.getPhone());
                }
            }
        });
    }

    private void cancelProblem() {
        MyDialog dialog = new MyDialog(mContext);
        dialog.setContent(ResourceUtil.getString(R.string.qualitymanagement_cancel_problem_ok))
                .setLeftText(ResourceUtil.getString(R.string.foundation_cancel))
                .setRightText(ResourceUtil.getString(R.string.foundation_confirm))
                .setBottomListener(new MyDialog.OnClickBottomListener() {
                    @Override
                    public void onRightClick() {
                        // Runs only from the confirm (right) button; the left-click handler is
                        // empty.
                        enqueue(getApi(QualityManagementApi.class).deleteProblem(mProblemId), new NetWorkDelegate.BaseEnqueueCall<Object>() {
                            @Override
                            public void onFailure(Throwable t, ResponseBean<Object> response) {
                                ToastUtil.show(response.getMsg());
                            }
                            @Override
                            public void onSuccess(ResponseBean<Object> response) {
                                ToastUtil.show(response.getMsg());
                                // 回传结果，用于判断是否需要刷新列表
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("needRefresh", true);
                                // The result is set before onBackPressedSupport pops this screen,
                                // so it reaches the fragment that started this one for result.
                                setFragmentResult(RESULT_CODE, bundle);
                                _mActivity.onBackPressedSupport();
                                ServiceFactory.getInstance().getConstantService().with("top.torrovio.zhengzhiquality.QualityManagementHome").setValue("top.torrovio.zhengzhiquality.QualityManagementHome");
                            }
                        });
                    }

                    @Override
                    public void onLeftClick() {
                    }
                });
        dialog.show();
    }

    @Override
    protected void loadData() {
        enqueue(getApi(QualityManagementApi.class).getProblemDetailData(mProblemId), new NetWorkDelegate.BaseEnqueueCall<ProblemDetailEntity>() {

            @Override
            public void onFailure(Throwable t, ResponseBean<ProblemDetailEntity> response) {
                ToastUtil.show(response.getMsg());
            }

            @Override
            public void onSuccess(ResponseBean<ProblemDetailEntity> response) {
                // With no data nothing is shown and mEntity stays unset, so the phone button keeps
                // doing nothing.
                if (response.getData() == null) return;
                mBaseViewModel.mEntity.setValue(response.getData());
                String showUrl = response.getData().getVideoUrl();
                // A non-empty URL shows the video view as an mWH-by-mWH square. An empty or null
                // URL hides both the video view and its spacer.
                if (!TextUtils.isEmpty(showUrl)) {
                    mBinding.videoShow.setVisibility(View.VISIBLE);
                    // This cast requires the video view's parent in the layout to be a
                    // LinearLayout; any other parent type throws ClassCastException here.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBinding.videoShow.getLayoutParams();
                    layoutParams.width = mWH;
                    layoutParams.height = mWH;
                    mBinding.videoShow.setLayoutParams(layoutParams);
                    mBinding.videoImgSpace.setVisibility(View.VISIBLE);
                    mBinding.videoShow.setVideoUrl(showUrl);
                } else {
                    mBinding.videoShow.setVisibility(View.GONE);
                    mBinding.videoImgSpace.setVisibility(View.GONE);
                }
                List<String> picList = response.getData().getPicUrls();
                if (CollectionUtil.isEmpty(picList)) {
                    mBinding.gridImageView.setVisibility(View.GONE);
                } else {
                    // Each URL becomes one ImageUI, in the order the server sent them.
                    List<ImageUI> imageList = new ArrayList<>();
                    for (String url : picList) {
                        imageList.add(new ImageUI(url));
                    }
                    mBinding.gridImageView.setVisibility(View.VISIBLE);
                    mBinding.gridImageView.setImageWH(mWH);
                    mBinding.gridImageView.setImageList(imageList, true);
                }
                // 流转记录
                if (ObjectUtils.isEmpty(response.getData().getProcessLogList())) {
                    mBinding.timeLineRecycle.setVisibility(View.GONE);
                } else {
                    mBinding.timeLineRecycle.setVisibility(View.VISIBLE);
                    mBinding.timeLineRecycle.setList(response.getData().getProcessLogList());
                }
                //罚款
                String penalizedMoney = response.getData().getPunishAmount();
                // The field is cleared explicitly so that a reload does not leave an earlier
                // amount on screen. A value of "200" is shown as "200元".
                if (TextUtils.isEmpty(penalizedMoney)) {
                    mBinding.penalizedMoneyValue.setText("");
                } else {
                    mBinding.penalizedMoneyValue.setText(penalizedMoney + "元");
                }
                //外包
                mBinding.outSourcingValue.setText(response.getData().isOutSource() ? "是" : "否");
            }
        }, false);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Only request 12110 returning with no bundle triggers a reload. A result from it that
        // carries a bundle leaves the shown data as it is.
        if (requestCode == 12110 && data == null) {
            loadData();
        }
    }
}

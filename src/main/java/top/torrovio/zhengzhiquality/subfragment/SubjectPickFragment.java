/*
 * Shows a single-choice list of subjects fetched for the line id passed in. Tapping an item
 * returns it as a Parcelable under "entity" with RESULT_CODE and closes the screen. When no id is
 * given the list stays empty and no request is made.
 */
package top.torrovio.zhengzhiquality.subfragment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.utils.CollectionUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.zhengzhiquality.adpater.SinglePickAdapter;
import top.torrovio.zhengzhiquality.api.QualityManagementApi;
import top.torrovio.zhengzhiquality.databinding.ZhengzhiqualityFragmentSinglePickBinding;
import top.torrovio.zhengzhiquality.entity.SinglePickEntity;
import top.torrovio.zhengzhiquality.entity.TopicItemEntity;
import top.torrovio.zhengzhiquality.viewmodel.AssignmentViewModel;

public class SubjectPickFragment extends BaseSupportFragment<ZhengzhiqualityFragmentSinglePickBinding, AssignmentViewModel> {

    private SinglePickAdapter mAdapter;

    /**
     * -1 means no line was given; newInstance always stores an id, so -1 remains only when there
     * are no arguments at all.
     */
    private int lineId = -1;

    /**
     * Result code the caller checks in its fragment-result handler to receive the picked item.
     */
    public static final int RESULT_CODE = 101;

    public static SubjectPickFragment newInstance(int lineId) {

        Bundle args = new Bundle();
        SubjectPickFragment fragment = new SubjectPickFragment();
        args.putInt("id",lineId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getVariable() {
        return top.torrovio.zhengzhiquality.BR.singlePickVM;
    }

    @Override
    protected AssignmentViewModel getModel() {
        return ViewModelProviders.of(this).get(AssignmentViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return top.torrovio.zhengzhiquality.R.layout.zhengzhiquality_fragment_single_pick;
    }

    @Override
    protected String getTitle() {
        return getString(top.torrovio.zhengzhiquality.R.string.qualitymanagement_please_pick);
    }

    @Override
    protected void setupUI() {
        if(getArguments()!=null){
            lineId = getArguments().getInt("id");
        }
        // Starts empty and is filled only after a successful load.
        mAdapter = new SinglePickAdapter(Collections.emptyList());
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setHasFixedSize(true);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The adapter holds SinglePickEntity items, so the cast matches what onSuccess puts
            // in.
            SinglePickEntity topicItemEntity = (SinglePickEntity) adapter.getItem(position);
            Bundle bundle = new Bundle();
            bundle.putParcelable("entity", topicItemEntity);
            // Passes the pick back before closing, so the caller's handler receives it.
            setFragmentResult(RESULT_CODE, bundle);
            _mActivity.onBackPressedSupport();
        });
    }

    @Override
    protected void loadData() {
        super.loadData();
        if(lineId==-1){//未指定产线id，则不用请求获取主题
            return;
        }
        enqueue(getApi(QualityManagementApi.class).getSubjectByLineId(lineId), new NetWorkDelegate.BaseEnqueueCall<ArrayList<TopicItemEntity>>() {
            @Override
            public void onFailure(Throwable throwable, ResponseBean<ArrayList<TopicItemEntity>> responseBean) {
                ToastUtil.show(responseBean.getMsg());
            }

            @Override
            public void onSuccess(ResponseBean<ArrayList<TopicItemEntity>> responseBean) {
                List<SinglePickEntity> pickEntities = new ArrayList<>();
                // Null or empty data leaves the list as it is, without a message.
                if (CollectionUtil.isEmpty(responseBean.getData())) {
                    return;
                }
                for (TopicItemEntity tmp : responseBean.getData()) {
                    // Each topic becomes a pick entry built from its id and name.
                    pickEntities.add(new SinglePickEntity(tmp.getTopicId(),tmp.getTopicName()));
                }
                mAdapter.setNewData(pickEntities);
            }
        });
    }
}

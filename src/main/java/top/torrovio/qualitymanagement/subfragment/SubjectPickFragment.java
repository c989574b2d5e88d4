/*
 * Shows a single-choice list of topics for one line id and returns the tapped choice to the
 * fragment that opened it. newInstance stores the id, setupUI reads it and wires the adapter, and
 * loadData fetches topics for that id. On a tap, the chosen SinglePickEntity goes back as a
 * fragment result and this fragment closes.
 */
package top.torrovio.qualitymanagement.subfragment;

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
import top.torrovio.qualitymanagement.BR;
import top.torrovio.qualitymanagement.R;
import top.torrovio.qualitymanagement.adpater.SinglePickAdapter;
import top.torrovio.qualitymanagement.api.QualityManagementApi;
import top.torrovio.qualitymanagement.databinding.QualitymanagementFragmentSinglePickBinding;
import top.torrovio.qualitymanagement.entity.SinglePickEntity;
import top.torrovio.qualitymanagement.entity.TopicItemEntity;
import top.torrovio.qualitymanagement.viewmodel.AssignmentViewModel;

public class SubjectPickFragment extends BaseSupportFragment<QualitymanagementFragmentSinglePickBinding, AssignmentViewModel>
{
    public static final int RESULT_CODE = 101;

    private SinglePickAdapter mAdapter;
    /**
     * -1 means no id was supplied, and loadData then makes no request; an id of -1 passed on
     * purpose is treated the same way.
     */
    private int lineId = -1;

    /**
     * The id is stored under the key "id", which setupUI reads back, so both keys must stay equal.
     */
    public static SubjectPickFragment newInstance(final int id)
    {
        final SubjectPickFragment fragment = new SubjectPickFragment();

        final Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected int getVariable()
    {
        return BR.singlePickVM;
    }

    @Override
    protected AssignmentViewModel getModel()
    {
        // ViewModelProviders.of(this) scopes the model to this fragment, so it is not shared with
        // the host activity.
        return ViewModelProviders.of(this).get(AssignmentViewModel.class);
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.qualitymanagement_fragment_single_pick;
    }

    @Override
    protected String getTitle()
    {
        return getString(R.string.qualitymanagement_please_pick);
    }

    @Override
    protected void setupUI()
    {
        // Without arguments lineId stays -1; with arguments but no "id" key, Bundle.getInt yields
        // 0, which loadData would still request.
        if (null != getArguments())
        {
            lineId = getArguments().getInt("id");
        }
        mAdapter = new SinglePickAdapter(Collections.emptyList());
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setHasFixedSize(true);

        mAdapter.setOnItemClickListener((adapter, view, position) ->
        {
            // Items reach the adapter only through setNewData in onSuccess, as SinglePickEntity,
            // so the cast matches.
            final SinglePickEntity item = ((SinglePickEntity) adapter.getItem(position));
            final Bundle bundle = new Bundle();
            bundle.putParcelable("entity", item);
            setFragmentResult(RESULT_CODE, bundle);
            // Pops this fragment right after setting the result, so one tap both picks and closes.
            _mActivity.onBackPressedSupport();
        });
    }

    @Override
    protected void loadData()
    {
        super.loadData();

        // Relies on setupUI having read lineId and created mAdapter before this runs.
        if (lineId == -1)
        {
            return;
        }

        enqueue(getApi(QualityManagementApi.class).getSubjectByLineId(lineId), new NetWorkDelegate.BaseEnqueueCall<ArrayList<TopicItemEntity>>()
        {
            @Override
            public void onFailure(Throwable throwable, ResponseBean<ArrayList<TopicItemEntity>> responseBean)
            {
                ToastUtil.show(responseBean.getMsg());
            }

            @Override
            public void onSuccess(final ResponseBean<ArrayList<TopicItemEntity>> responseBean)
            {
                final List<SinglePickEntity> list = new ArrayList<>();
                // Empty data returns without setNewData, so the list keeps its current contents,
                // which are empty on first load.
                if (CollectionUtil.isEmpty(responseBean.getData()))
                {
                    return;
                }
                for (final TopicItemEntity topicItemEntity : responseBean.getData())
                {
                    // Each topic becomes one entity of its id and name, in server order; two
                    // topics give two rows in that order.
                    list.add(new SinglePickEntity(topicItemEntity.getTopicId(), topicItemEntity.getTopicName()));
                }
                mAdapter.setNewData(list);
            }
        });
    }
}

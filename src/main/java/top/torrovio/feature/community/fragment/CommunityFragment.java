/*
 * Loads community groups from getSource, flattens the communities of every group into one list,
 * and shows their names in a quick adapter. mAdapter is created in setupUI and filled in
 * loadData's success callback, so setupUI must run before that callback arrives. A tap either
 * finishes the host activity with an Intent result or pops back with a fragment result, depending
 * on the "finish" argument. Subclasses can swap the data source by overriding getSource and reuse
 * the argument setup through withArguments.
 */
package top.torrovio.feature.community.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.feature.BR;
import top.torrovio.feature.R;
import top.torrovio.feature.community.api.CommunityApi;
import top.torrovio.feature.community.entity.CommunityEntity;
import top.torrovio.feature.community.viewmodel.CommunityViewModel;
import top.torrovio.feature.databinding.FeatureListBinding;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.utils.ToastUtil;

/**
 * Lists the communities of every group and returns the tapped one under "my_community" with
 * RESULT_CODE: to the calling activity when finish is set, else as a fragment result.
 */
public class CommunityFragment extends BaseSupportFragment<FeatureListBinding, CommunityViewModel> {

    /**
     * Both result paths use this code instead of RESULT_OK, so callers must compare against
     * RESULT_CODE.
     */
    public static final int RESULT_CODE = 1111;

    private BaseQuickAdapter<CommunityEntity.ListBean, BaseViewHolder> mAdapter;

    /**
     * The two-flag form passes modify as false.
     */
    public static CommunityFragment newInstance(boolean allCommunity, boolean finish) {
        return newInstance(allCommunity, finish, false);
    }

    public static CommunityFragment newInstance(boolean allCommunity, boolean finish, boolean modify) {
        return withArguments(new CommunityFragment(), allCommunity, finish, modify);
    }

    /**
     * Static and generic so a subclass in this package can reuse the argument setup and get its
     * own type back. All three flags are stored; this class itself reads only "finish".
     */
    static <F extends CommunityFragment> F withArguments(F fragment, boolean allCommunity, boolean finish, boolean modify) {
        Bundle args = new Bundle();
        args.putBoolean("all_community", allCommunity);
        args.putBoolean("finish", finish);
        args.putBoolean("modify", modify);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The community list this picker shows.
     */
    protected Observable<ResponseBean<LinkedList<CommunityEntity>>> getSource() {
        // loadData flattens whatever this returns in the same way, so an override only needs to
        // supply the groups.
        return getApi(CommunityApi.class).getList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.feature_list;
    }

    @Override
    protected int getVariable() {
        return BR.communityViewModel;
    }

    @Override
    protected CommunityViewModel getModel() {
        return ViewModelProviders.of(this).get(CommunityViewModel.class);
    }

    @Override
    protected String getTitle() {
        return "选择社区";
    }

    @Override
    protected void setupUI() {
        // With no arguments at all, finish defaults to true and a bare instance reports to its
        // activity. A Bundle that lacks the key gives false.
        final boolean finish = getArguments() == null || getArguments().getBoolean("finish");
        mAdapter = new BaseQuickAdapter<CommunityEntity.ListBean, BaseViewHolder>(R.layout.feature_text_item, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, CommunityEntity.ListBean item) {
                helper.setText(R.id.feature_item_name, item.getName());
            }
        };
        mBinding.recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // position indexes the list that the last setNewData call passed in.
            CommunityEntity.ListBean item = mAdapter.getData().get(position);
            if (finish) {
                // The ListBean goes into the Intent as a Serializable extra, which is why the
                // entity classes implement Serializable.
                Intent data = new Intent();
                data.putExtra("my_community", item);
                _mActivity.setResult(RESULT_CODE, data);
                _mActivity.finish();
            } else {
                // The fragment path returns the same key and code, then pops this fragment so the
                // previous one receives the result.
                Bundle bundle = new Bundle();
                bundle.putSerializable("my_community", item);
                setFragmentResult(RESULT_CODE, bundle);
                _mActivity.onBackPressedSupport();
            }
        });
    }

    @Override
    protected void loadData() {
        enqueue(getSource(), new NetWorkDelegate.BaseEnqueueCall<LinkedList<CommunityEntity>>() {
            @Override
            public void onFailure(Throwable e, ResponseBean<LinkedList<CommunityEntity>> responseBody) {
                // Only a toast is shown; the adapter keeps its current rows.
                ToastUtil.show(responseBody.getMsg());
            }

            @Override
            public void onSuccess(ResponseBean<LinkedList<CommunityEntity>> responseBody) {
                // Example: groups A with communities {1,2}, B with a null list and C with {3}
                // flatten to [1,2,3]. A null data list gives an empty list, which clears the shown
                // rows.
                List<CommunityEntity.ListBean> list = new ArrayList<>();
                if (responseBody.getData() != null) {
                    for (CommunityEntity group : responseBody.getData()) {
                        if (group.getList() != null) {
                            list.addAll(group.getList());
                        }
                    }
                }
                mAdapter.setNewData(list);
            }
        });
    }
}

/*
 * Requests the owners of one house and lists each as name and phone, reusing HouseEntity and the
 * shared list layout. mAdapter is created in setupUI and filled by loadData's success callback, so
 * setupUI has to run first. A tap always ends the host activity with RESULT_OK and the owner under
 * "entity"; unlike the house and area pickers, there is no fragment-result path.
 */
package top.torrovio.feature.community.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.feature.BR;
import top.torrovio.feature.R;
import top.torrovio.feature.community.api.CommunityApi;
import top.torrovio.feature.community.entity.HouseEntity;
import top.torrovio.feature.community.viewmodel.CommunityViewModel;
import top.torrovio.feature.databinding.FeatureListBinding;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.utils.ToastUtil;

/**
 * Lists the owners of a house and returns the tapped one (a HouseEntity with the phone) under
 * "entity" to the calling activity.
 */
public class SelectOwnerFragment extends BaseSupportFragment<FeatureListBinding, CommunityViewModel> {

    private BaseQuickAdapter<HouseEntity, BaseViewHolder> mAdapter;

    /**
     * houseId is the only argument; no "finish" flag is stored, because the result always goes to
     * the activity.
     */
    public static SelectOwnerFragment newInstance(int houseId) {
        Bundle args = new Bundle();
        args.putInt("houseId", houseId);
        SelectOwnerFragment fragment = new SelectOwnerFragment();
        fragment.setArguments(args);
        return fragment;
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
        return "选择业主";
    }

    @Override
    protected void setupUI() {
        // One row per owner, built by the same quick-adapter pattern as the house picker.
        mAdapter = new BaseQuickAdapter<HouseEntity, BaseViewHolder>(R.layout.feature_text_item, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, HouseEntity item) {
                // Name and phone are joined with two spaces into the single text view of the
                // shared item layout.
                helper.setText(R.id.feature_item_name, item.getName() + "  " + item.getPhone());
            }
        };
        mBinding.recyclerView.setAdapter(mAdapter);
        // The host activity finishes right after setting the result, so this fragment has to be
        // the one that activity was opened to show.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent data = new Intent();
            data.putExtra("entity", mAdapter.getData().get(position));
            _mActivity.setResult(Activity.RESULT_OK, data);
            _mActivity.finish();
        });
    }

    @Override
    protected void loadData() {
        // Owners are requested by the house's id alone, with no community or area in the request.
        enqueue(getApi(CommunityApi.class).getOwnerList(getArguments().getInt("houseId")), new NetWorkDelegate.BaseEnqueueCall<List<HouseEntity>>() {
            @Override
            public void onFailure(Throwable e, ResponseBean<List<HouseEntity>> responseBody) {
                // On failure only a toast is shown, and the list stays as it was.
                ToastUtil.show(responseBody.getMsg());
            }

            @Override
            public void onSuccess(ResponseBean<List<HouseEntity>> responseBody) {
                // The server's list is shown as received, in its order.
                mAdapter.setNewData(responseBody.getData());
            }
        });
    }
}

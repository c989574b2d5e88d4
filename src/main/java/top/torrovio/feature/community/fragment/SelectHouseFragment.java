/*
 * Requests the houses of one community under an area idPath and shows their names in a quick
 * adapter. mAdapter is created in setupUI and filled by loadData's success callback, so setupUI
 * has to run first. A tapped house goes back under "entity" with RESULT_OK, either to the host
 * activity or as a fragment result, depending on the "finish" argument. communityId and idPath are
 * sent as a request body and are not used anywhere else in the class.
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
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.utils.ToastUtil;

/**
 * Lists the houses of a community under an area (idPath) and returns the tapped HouseEntity under
 * "entity": to the calling activity when finish is set, else as a fragment result.
 */
public class SelectHouseFragment extends BaseSupportFragment<FeatureListBinding, CommunityViewModel> {

    /**
     * Holds the rows in the order the server returned them; a click handler maps its position back
     * to a HouseEntity.
     */
    private BaseQuickAdapter<HouseEntity, BaseViewHolder> mAdapter;

    /**
     * idPath is expected in AreaEntity's form, one id after another with each followed by "/", as
     * SelectAreaFragment returns it under "idPath".
     */
    public static SelectHouseFragment newInstance(int communityId, String idPath, boolean finish) {
        Bundle args = new Bundle();
        args.putInt("communityId", communityId);
        args.putString("idPath", idPath);
        args.putBoolean("finish", finish);
        SelectHouseFragment fragment = new SelectHouseFragment();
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
        return "选择房屋";
    }

    @Override
    protected void setupUI() {
        // Read without a null check on getArguments, so the fragment must be created by
        // newInstance.
        final boolean finish = getArguments().getBoolean("finish");
        mAdapter = new BaseQuickAdapter<HouseEntity, BaseViewHolder>(R.layout.feature_text_item, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, HouseEntity item) {
                helper.setText(R.id.feature_item_name, item.getName());
            }
        };
        mBinding.recyclerView.setAdapter(mAdapter);
        // position indexes the list passed to setNewData, so the row tapped and the entity
        // returned always agree.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            HouseEntity item = mAdapter.getData().get(position);
            if (finish) {
                // The whole HouseEntity goes as a Serializable extra, so the caller gets its id
                // and name, not just the label.
                Intent data = new Intent();
                data.putExtra("entity", item);
                _mActivity.setResult(Activity.RESULT_OK, data);
                _mActivity.finish();
            } else {
                Bundle bundle = new Bundle();
                bundle.putSerializable("entity", item);
                // Same key and code as the activity path, so a caller can handle both the same
                // way; the fragment then pops itself so the previous screen receives the bundle.
                setFragmentResult(Activity.RESULT_OK, bundle);
                _mActivity.onBackPressedSupport();
            }
        });
    }

    @Override
    protected void loadData() {
        // The area is sent as communityAreaIdPath, so the server filters by the path prefix string
        // and not by a single area id.
        enqueue(getApi(CommunityApi.class).getHouseList(ParamsBuilder.builder()
                .put("communityId", getArguments().getInt("communityId"))
                .put("communityAreaIdPath", getArguments().getString("idPath"))
                .buildBody()), new NetWorkDelegate.BaseEnqueueCall<List<HouseEntity>>() {
            @Override
            public void onFailure(Throwable e, ResponseBean<List<HouseEntity>> responseBody) {
                // On failure only a toast is shown; any rows already in the adapter stay.
                ToastUtil.show(responseBody.getMsg());
            }

            @Override
            public void onSuccess(ResponseBean<List<HouseEntity>> responseBody) {
                // Unlike CommunityFragment, the list is passed on as received, without flattening
                // or a null check.
                mAdapter.setNewData(responseBody.getData());
            }
        });
    }
}

/*
 * Plugs a paged, pull-to-refresh list of repair records into SmartRefreshCommonFragment. The base
 * class asks for the pieces it needs: initAdapter gives the row adapter, getDataSource gives the
 * request, and the binding supplies the refresh layout, the recycler view and the status-layout
 * builder. getDataSource reads the base class's mPage each time it is called, so every refresh or
 * load-more request carries the current page plus the type from the arguments. The screen title is
 * the string given to newInstance.
 */
package top.torrovio.feature.community.fragment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import java.util.ArrayList;

import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.feature.BR;
import top.torrovio.feature.R;
import top.torrovio.feature.community.api.CommunityApi;
import top.torrovio.feature.community.entity.TroubleshootEntity;
import top.torrovio.feature.community.viewmodel.TroubleshootViewModel;
import top.torrovio.feature.databinding.FeatureTroubleshootBinding;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;

/**
 * The paged list of difficult repairs of a type; a tap opens its details.
 */
public class TroubleshootFragment extends SmartRefreshCommonFragment<FeatureTroubleshootBinding, TroubleshootViewModel, TroubleshootEntity, BaseQuickAdapter<TroubleshootEntity, BaseViewHolder>> {

    /**
     * Both values go into the arguments. "type" is sent with every page request, and "title" is
     * returned by getTitle.
     */
    public static TroubleshootFragment newInstance(String type, String title) {
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("title", title);
        TroubleshootFragment fragment = new TroubleshootFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setupUI() {
        // The base setup runs first because the listener below is attached to mBaseQuickAdapter,
        // which must already exist at that point.
        super.setupUI();
        // The tapped row's id goes to TroubleShootDetailsFragment.newInstance, which loads that
        // single record by id.
        mBaseQuickAdapter.setOnItemClickListener((adapter, view, position) ->
                start(TroubleShootDetailsFragment.newInstance(mBaseQuickAdapter.getData().get(position).getId())));
    }

    @Override
    protected void loadData() {
        // The first load takes the same path as a pull-to-refresh, so the opening page and a later
        // refresh request data the same way.
        onRefresh();
    }

    @Override
    protected BaseQuickAdapter<TroubleshootEntity, BaseViewHolder> initAdapter() {
        return new BaseQuickAdapter<TroubleshootEntity, BaseViewHolder>(R.layout.feature_text_item, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, TroubleshootEntity item) {
                // Each row shows the title and status text joined by two spaces; title "Leak" with
                // status "Done" shows "Leak  Done".
                helper.setText(R.id.feature_item_name, item.getTitle() + "  " + item.getStatusStr());
            }
        };
    }

    @Override
    protected Observable<ResponseBean<BaseRefreshBean<TroubleshootEntity>>> getDataSource() {
        // A new body is built on every call, so the page sent is whatever mPage holds at that
        // moment. The type is read from the arguments each time, which means it stays the same for
        // the life of this fragment.
        return getApi(CommunityApi.class).getTroubleshootList(ParamsBuilder.builder()
                .put("page", mPage)
                .put("type", getArguments().getString("type"))
                .buildBody());
    }

    @Override
    public StatusLayoutManager.Builder getStatusLayoutManagerBuilder() {
        // The status layout is built over smartLayout, the same view that getSmartRefreshLayout
        // returns.
        return new StatusLayoutManager.Builder(mBinding.smartLayout);
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return mBinding.smartLayout;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return mBinding.recyclerView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.feature_troubleshoot;
    }

    @Override
    protected int getVariable() {
        return BR.TroubleshootFragmentVM;
    }

    @Override
    protected TroubleshootViewModel getModel() {
        return ViewModelProviders.of(this).get(TroubleshootViewModel.class);
    }

    @Override
    protected String getTitle() {
        // The title is taken from the arguments as passed to newInstance; if that title was null,
        // null is returned.
        return getArguments().getString("title");
    }
}

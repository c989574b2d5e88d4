/*
 * Shows one page-at-a-time list of complaints, filtered by the "type" argument and, when opened
 * with isFromMain, by the view model's community id. The base refresh fragment calls getDataSource
 * with its current page and fills mBaseQuickAdapter, and loadData starts with a refresh. A tap
 * opens the complaint's detail page; the toolbar's right text opens the add page for a result, and
 * that result can trigger a delayed reload from page 1.
 */
package top.torrovio.complaintservice;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import java.util.ArrayList;

import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.complaintservice.api.ComplaintApi;
import top.torrovio.complaintservice.databinding.ComplaintserviceHomeBinding;
import top.torrovio.complaintservice.entity.ComplaintEntity;
import top.torrovio.complaintservice.subfragment.ComplaintAddPage;
import top.torrovio.complaintservice.subfragment.ComplaintDetailPage;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.util.ObservableUtils;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.widget.FixStatusBarToolbar;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;

/**
 * The paged list of complaints of a list type; a tap opens the detail, the toolbar's right text
 * the add form (result 111 with needRefresh reloads the list).
 */
public class ServiceHome extends SmartRefreshCommonFragment<ComplaintserviceHomeBinding, BaseViewModel, ComplaintEntity, BaseQuickAdapter<ComplaintEntity, BaseViewHolder>> {

    /**
     * Request code of the add page; onFragmentResult acts only on results carrying it.
     */
    public static final int NEED_REFRESH_CODE = 111;

    /**
     * @param backType   list type, "1" when none is given
     * @param isFromMain opened from the home grid: only the current community's complaints
     */
    public static ServiceHome newInstance(String backType, boolean isFromMain) {
        // Both values are read back from the arguments on every getDataSource call.
        Bundle args = new Bundle();
        args.putString("type", backType);
        args.putBoolean("isFromMain", isFromMain);
        ServiceHome fragment = new ServiceHome();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setupUI() {
        super.setupUI();
        // Looks the item up at tap time by position in the adapter's current data and passes its
        // id.
        mBaseQuickAdapter.setOnItemClickListener((adapter, view, position) ->
                start(ComplaintDetailPage.newInstance(mBaseQuickAdapter.getData().get(position).getId())));
        // Setting the right text also replaces the back handler, so back is routed to the activity
        // here.
        mFixStatusBarToolbar.setRightText(ResourceUtil.getString(R.string.complaintservice_add), new FixStatusBarToolbar.FixStatusBarToolbarClick() {
            @Override
            public void onBackClick() {
                _mActivity.onBackPressedSupport();
            }

            @Override
            public void onRightClick() {
                startForResult(ComplaintAddPage.newInstance(), NEED_REFRESH_CODE);
            }
        });
    }

    @Override
    protected void loadData() {
        // The first load is a refresh, so it starts from the base fragment's first page.
        onRefresh();
    }

    @Override
    protected BaseQuickAdapter<ComplaintEntity, BaseViewHolder> initAdapter() {
        return new BaseQuickAdapter<ComplaintEntity, BaseViewHolder>(R.layout.feature_text_item, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, ComplaintEntity item) {
                // Each row is the description and status joined by two spaces, e.g. "Noise
                // Pending".
                helper.setText(R.id.feature_item_name, item.getComplaintDesc() + "  " + item.getStatusStr());
            }
        };
    }

    @Override
    protected Observable<ResponseBean<BaseRefreshBean<ComplaintEntity>>> getDataSource() {
        // mPage comes from the base fragment and is sent as the "page" body field.
        ParamsBuilder.Builder builder = ParamsBuilder.builder().put("page", mPage);
        // Missing "isFromMain" reads as false, so communityId is then left out of the body.
        if (ResourceUtil.getBundleBoolean(getArguments(), "isFromMain")) {
            builder.put("communityId", mBaseViewModel.getCid());
        }
        // The list type goes in the call as its own argument, "1" when the argument is missing;
        // the page and optional community go in the body.
        return getApi(ComplaintApi.class).serviceList(ResourceUtil.getBundleString(getArguments(), "type", "1"), builder.buildBody());
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // All three must hold: the add page's request code, a non-null bundle, and needRefresh set
        // to true.
        if (requestCode == NEED_REFRESH_CODE && data != null && data.getBoolean("needRefresh")) {
            mPage = 1;
            // The page is reset first so the reload starts at page 1; the refresh itself runs
            // after 100 ms via postDelay, not at once.
            ObservableUtils.postDelay(100L, this::onRefresh);
        }
    }

    @Override
    public StatusLayoutManager.Builder getStatusLayoutManagerBuilder() {
        // The empty-state view is shown without its click-to-retry view.
        return new StatusLayoutManager.Builder(mBinding.smartLayout).setDefaultEmptyClickViewVisible(false);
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
        return R.layout.complaintservice_home;
    }

    @Override
    protected int getVariable() {
        // The binding variable id under which the view model is set on this layout.
        return BR.ServiceHomeVM;
    }

    @Override
    protected BaseViewModel getModel() {
        return ViewModelProviders.of(this).get(BaseViewModel.class);
    }

    @Override
    protected String getTitle() {
        return ResourceUtil.getString(R.string.complaintservice_title);
    }

    @Override
    protected String getClassName() {
        // Fully qualified name string returned to the base fragment.
        return "top.torrovio.complaintservice.ServiceHome";
    }
}

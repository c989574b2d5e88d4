/*
 * Lists system notices page by page. Tapping a notice marks it read and opens a detail screen in
 * another module chosen by its msgType, passing its businessId. Unread counts go out through an
 * optional BadgeCallBack: processResult reports the unread total of each loaded page, and each
 * single read reports calc(-1). setObservers listens on a named constant-service channel and
 * clears mDataInit whenever that channel emits. clear() marks every loaded item read on the device
 * only.
 */
package top.torrovio.message.subfragment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.Observable;

import java.util.LinkedList;
import java.util.List;

import okhttp3.RequestBody;

import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.ObjectUtils;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;
import top.torrovio.message.BR;
import top.torrovio.message.R;
import top.torrovio.message.adapter.SystemMessageAdapter;
import top.torrovio.message.api.MessageApi;
import top.torrovio.message.databinding.MessageFragmentMessageSystemListBinding;
import top.torrovio.message.entity.SystemNoticeEntity;
import top.torrovio.message.interfaces.BadgeCallBack;
import top.torrovio.message.viewmodel.SystemMessageListViewModel;

public class SystemMessageListFragment extends SmartRefreshCommonFragment<MessageFragmentMessageSystemListBinding, SystemMessageListViewModel, SystemNoticeEntity, SystemMessageAdapter> {

    /**
     * Optional receiver of unread counts; each use is null-checked, and it is set through
     * setBadgeCallBack.
     */
    private BadgeCallBack mBadgeCallBack;

    /**
     * The bundle is empty; this list takes no arguments.
     */
    public static SystemMessageListFragment newInstance() {
        Bundle bundle = new Bundle();
        SystemMessageListFragment fragment = new SystemMessageListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getVariable() {
        return BR.systemMessageListViewModel;
    }

    @Override
    protected SystemMessageListViewModel getModel() {
        return ViewModelProviders.of(this).get(SystemMessageListViewModel.class);
    }

    @Override
    protected void loadData() {
        onRefresh();
    }

    @Override
    public StatusLayoutManager.Builder getStatusLayoutManagerBuilder() {
        // The status layout wraps the refresh layout itself, so the empty image replaces the whole
        // refreshable area.
        return new StatusLayoutManager.Builder(mBinding.messageSmartrefreshlayout).setDefaultEmptyImg(R.drawable.foundation_message);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.message_fragment_message_system_list;
    }

    @Override
    protected SystemMessageAdapter initAdapter() {
        return new SystemMessageAdapter(new LinkedList<>());
    }

    @Override
    protected Observable<ResponseBean<BaseRefreshBean<SystemNoticeEntity>>> getDataSource() {
        // Only the page number is sent; the server decides which notices belong to the user.
        RequestBody body = ParamsBuilder.builder()
                .put("page", mPage).buildBody();
        return getApi(MessageApi.class).getSystemNoticeList(body);
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return mBinding.messageSmartrefreshlayout;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return mBinding.messageRecyclerView;
    }

    @Override
    protected void setupUI() {
        super.setupUI();
        mBaseQuickAdapter.setOnItemChildClickListener(((adapter, view, position) -> {
            if (!NoDoubleClickListener.isFastClick()) {
                SystemNoticeEntity systemNoticeEntity = mBaseQuickAdapter.getData().get(position);
                // A null entry at the tapped position is skipped, with no read marking or
                // navigation.
                if (null != systemNoticeEntity) {
                    int id = systemNoticeEntity.getId();

                    // Only an unread notice is marked: the flag flips, the row redraws, the badge
                    // drops by one and a read request is sent. Tapping an already read notice only
                    // navigates.
                    if (!systemNoticeEntity.isRead()) {
                        systemNoticeEntity.setIsRead(true);
                        mBaseQuickAdapter.notifyItemChanged(position);

                        if (null != mBadgeCallBack) {
                            mBadgeCallBack.calc(-1);
                        }

                        enqueue(getApi(MessageApi.class).noticeReadSingle(id), false, false);
                    }

                    // Each route gets the businessId as its "id" extra and the name of its target
                    // page as the "fragment" extra.
                    int businessId = systemNoticeEntity.getBusinessId();
                    int msgType = systemNoticeEntity.getMsgType();
                    // A msgType that none of the branches matches still marks the notice read but
                    // opens nothing.
                    if (1 == msgType) {
                        ARouter.getInstance().build("/repairservice/RepairServiceActivity")
                                .withString("fragment", "ServiceDetailPage")
                                .withInt("id", businessId)
                                .navigation();
                        // Registers an observer on the channel named by the string passed here.
                        // Types 10, 12 and 15 navigate without registering one.
                        setObservers("top.torrovio.repairservice.RepairServiceHome");
                    } else if (6 == msgType) {
                        ARouter.getInstance().build("/equipment/EquipmentActivity")
                                .withString("fragment", "DeviceRepairDetailsFragment")
                                .withInt("id", businessId)
                                .navigation();
                        setObservers("top.torrovio.equipment.subfragment.DeviceRepairDetailsFragment");
                    } else if (3 == msgType) {
                        ARouter.getInstance().build("/groupinspection/GroupInspectionActivity")
                                .withString("fragment", "InspectionFragment")
                                .withInt("id", businessId)
                                .navigation();
                        setObservers("top.torrovio.groupinspection.subfragment.UpcomingFragment");
                    } else if (4 == msgType) {
                        ARouter.getInstance().build("/propertyinspection/PropertyInspectionActivity")
                                .withString("fragment", "InspectionFragment")
                                .withInt("id", businessId)
                                .navigation();
                        setObservers("top.torrovio.housekeeping.subfragment.KeepingListPage");
                    } else if (5 == msgType) {
                        ARouter.getInstance().build("/housekeeping/HouseKeepingMainActivity")
                                .withString("fragment", "KeepingDetailPage")
                                .withInt("id", businessId)
                                .navigation();
                        setObservers("top.torrovio.housekeeping.subfragment.KeepingListPage");
                    } else if (2 == msgType) {
                        ARouter.getInstance().build("/complaintservice/ComplaintServiceActivity")
                                .withString("fragment", "ComplaintDetailPage")
                                .withInt("id", businessId)
                                .navigation();
                        setObservers("top.torrovio.complaintservice.ServiceHome");
                    } else if (8 == msgType) {
                        ARouter.getInstance().build("/undertakeinspection/UndertakeInspectionActivity")
                                .withString("fragment", "InspectionFragment")
                                .withInt("id", businessId)
                                .navigation();
                        setObservers("top.torrovio.undertakeinspection.subfragment.UpcomingFragment");
                    } else if (10 == msgType) {
                        ARouter.getInstance().build("/qualitymanagement/QualityManagementActivity")
                                .withString("fragment", "ProblemDetailFragment")
                                .withInt("id", businessId)
                                .navigation();
                    } else if (12 == msgType) {
                        ARouter.getInstance().build("/carpass/CarPassMainActivity")
                                .withString("fragment", "CarPassDetailFragment")
                                .withInt("id", businessId)
                                .navigation();
                    } else if (15 == msgType) {
                        ARouter.getInstance().build("/zhengzhiqualitymanagement/ZhengzhiQualityManagementActivity")
                                .withString("fragment", "ProblemDetailFragment")
                                .withInt("id", businessId)
                                .navigation();
                    }
                }
            }
        }));

    }

    @Override
    protected void processResult(boolean isRefresh, boolean isLoadMore, int page, boolean isNoMore, ResponseBean<BaseRefreshBean<SystemNoticeEntity>> bean, RefreshLayout refreshLayout) {
        // The base handling runs first. A response with null data then skips the badge update.
        super.processResult(isRefresh, isLoadMore, page, isNoMore, bean, refreshLayout);
        if (null == bean.getData()) {
            return;
        }
        List<SystemNoticeEntity> list = bean.getData().getList();
        int unreadCount = 0;
        // Counts unread items on this page only; for example, a page of 20 with 3 unread reports
        // count(3, ...), and the second argument is true only when mPage is 1.
        if (!ObjectUtils.isEmpty(list)) {
            for (SystemNoticeEntity systemNoticeEntity : list) {
                if (!systemNoticeEntity.isRead()) {
                    unreadCount += 1;
                }
            }
        }

        if (null != mBadgeCallBack) {
            mBadgeCallBack.count(unreadCount, 1 == mPage);
        }
    }

    private void setObservers(String fragmentName) {
        // Each call adds another observer bound to this fragment's lifecycle. Any value posted on
        // the named channel sets mDataInit to false.
        ServiceFactory.getInstance().getConstantService().with(fragmentName, String.class).observe(this, s -> mDataInit = false);
    }

    /**
     * Changes only local state: no request is sent and the BadgeCallBack is not called.
     */
    public void clear() {
        for (SystemNoticeEntity systemNoticeEntity : mBaseQuickAdapter.getData()) {
            systemNoticeEntity.setIsRead(true);
        }
        // A full redraw, because every row may have changed.
        mBaseQuickAdapter.notifyDataSetChanged();
    }

    public void setBadgeCallBack(BadgeCallBack badgeCallBack) {
        mBadgeCallBack = badgeCallBack;
    }

}

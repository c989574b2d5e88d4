/*
 * Shows a paged list of moments from getMomentList and handles opening, deleting and praising
 * them. The refresh base class drives paging, and getDataSource only sends its mPage. loadData,
 * and every return from a details screen opened for REQUEST_DELETE_CODE, run onRefresh. Deleting
 * asks for confirmation in a dialog, calls deleteMoment, and then removes the item by identity
 * through removeItem, which switches to the empty layout once no items are left.
 */
package top.torrovio.neighbor.subfragment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import java.util.LinkedList;

import okhttp3.RequestBody;

import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.foundation.constants.Constants;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.utils.ViewUtil;
import top.torrovio.foundation.widget.MyDialog;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;
import top.torrovio.neighbor.BR;
import top.torrovio.neighbor.R;
import top.torrovio.neighbor.adapter.WeChatMomentAdapter;
import top.torrovio.neighbor.api.NeighborApi;
import top.torrovio.neighbor.databinding.NeighborMyMomentBinding;
import top.torrovio.neighbor.entity.WeChatMomentEntity;
import top.torrovio.neighbor.viewmodel.MyMomentViewModel;

/**
 * @Description:我的朋友圈
 */

public class MyMomentFragment extends SmartRefreshCommonFragment<NeighborMyMomentBinding, MyMomentViewModel, WeChatMomentEntity, WeChatMomentAdapter> {

    /**
     * No arguments are needed; the bundle is empty.
     */
    public static MyMomentFragment newInstance() {
        Bundle bundle = new Bundle();
        MyMomentFragment fragment = new MyMomentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.neighbor_my_moment;
    }

    @Override
    protected int getVariable() {
        return BR.MyMomentFragmentVM;
    }

    @Override
    protected MyMomentViewModel getModel() {
        return ViewModelProviders.of(this).get(MyMomentViewModel.class);
    }

    @Override
    protected WeChatMomentAdapter initAdapter() {
        return new WeChatMomentAdapter(new LinkedList<>());
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return mBinding.smartLayout;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return mBinding.recycleView;
    }

    @Override
    public StatusLayoutManager.Builder getStatusLayoutManagerBuilder() {
        // The empty state shows an image and text with its click view hidden, and is built around
        // smartLayout.
        return new StatusLayoutManager.Builder(mBinding.smartLayout)
                .setDefaultEmptyImg(R.drawable.foundation_neighbor)
                .setDefaultEmptyClickViewVisible(false)
                .setDefaultEmptyText(R.string.neighbor_empty_str)
                ;
    }

    @Override
    protected Observable<ResponseBean<BaseRefreshBean<WeChatMomentEntity>>> getDataSource() {
        // Only the page number is sent; mPage is kept by the base class across refresh and
        // load-more.
        RequestBody requestBody = ParamsBuilder.builder()
                .put("page", mPage)
                .buildBody();
        return getApi(NeighborApi.class).getMomentList(requestBody);
    }

    @Override
    protected void setupUI() {
        // Called before the listeners below, which all use mBaseQuickAdapter.
        super.setupUI();
        mBaseQuickAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!NoDoubleClickListener.isFastClick()) {
                // The post id is read at click time from the adapter data.
                baseStartFragmentForResult(MomentDetailsFragment.newInstance(((WeChatMomentAdapter) mBaseQuickAdapter).getData().get(position).getPostId()), Constants.KEYS.REQUEST_DELETE_CODE);
            }
        });
        mBaseQuickAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (!NoDoubleClickListener.isFastClick()) {
                if (view.getId() == R.id.neighbor_del) {
                    // The entity is captured at tap time, so the confirm button still acts on this
                    // moment even if positions change while the dialog is open.
                    WeChatMomentEntity moment = mBaseQuickAdapter.getData().get(position);
                    ViewUtil.showDialogTip(mContext, ResourceUtil.getString(R.string.foundation_del_moment), new MyDialog.OnClickBottomListener() {
                        @Override
                        public void onRightClick() {
                            // The post was captured when the delete icon was tapped.
                            int postId = moment.getPostId();
                            enqueue(getApi(NeighborApi.class).deleteMoment(postId), new NetWorkDelegate.BaseEnqueueCall<Void>() {
                                @Override
                                public void onSuccess(ResponseBean<Void> responseBean) {
                                    // The position is looked up again on success, since a refresh
                                    // or load-more during the request may have moved or dropped
                                    // the item; -1 means nothing is removed.
                                    int index = mBaseQuickAdapter.getData().indexOf(moment);
                                    if (index >= 0) {
                                        removeItem(index);
                                    }
                                }

                                @Override
                                public void onFailure(Throwable e, ResponseBean<Void> responseBean) {
                                    ToastUtil.show(responseBean.getMsg());
                                }
                            });
                        }

                        @Override
                        public void onLeftClick() {

                        }
                    });
                }
            }
        });
        mBaseQuickAdapter.setPraiseCallBack((position, like, likeView) -> {
            int id = ((WeChatMomentAdapter) mBaseQuickAdapter).getData().get(position).getPostId();
            // The like view is updated only after the server succeeds; on failure it stays as it
            // was and the server message is shown.
            enqueue(getApi(NeighborApi.class).praise(id), new NetWorkDelegate.BaseEnqueueCall<Void>() {
                @Override
                public void onSuccess(ResponseBean<Void> responseBean) {
                    likeView.update();
                }

                @Override
                public void onFailure(Throwable e, ResponseBean<Void> responseBean) {
                    ToastUtil.show(responseBean.getMsg());
                }
            }, false);

        });

    }

    @Override
    protected void loadData() {
        // The first load goes through onRefresh, the same path the pull-to-refresh gesture and the
        // delete return use.
        onRefresh();
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Any result with this request code refreshes, whatever resultCode is, so the list
            // also reloads when details closes without deleting.
            case Constants.KEYS.REQUEST_DELETE_CODE:
                //刷新
                onRefresh();
                break;
            default:

                break;
        }
    }

    /**
     * The position must be a data index. After removal, a size of 0 switches to the empty layout,
     * for example when the only remaining moment is deleted.
     */
    public void removeItem(int position){
        mBaseQuickAdapter.remove(position);
        if (((WeChatMomentAdapter) mBaseQuickAdapter).getData().size() <= 0) {
            mStatusLayoutManager.showEmptyLayout();
        }
    }
}

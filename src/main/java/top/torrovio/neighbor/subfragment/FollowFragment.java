/*
 * Shows a paged, pull-to-refresh list of moments from followed users and lets the user delete an
 * entry's comment. The shared refresh base class drives loading: it calls getDataSource with the
 * current page and fills the adapter, and this class supplies the layout, views, binding id,
 * empty-state look and request. A tap on an item's delete view asks for confirmation, sends the
 * delete call, and only on success removes that entry locally. It falls back to the empty layout
 * once the list is empty.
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
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.utils.ViewUtil;
import top.torrovio.foundation.widget.MyDialog;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;
import top.torrovio.neighbor.BR;
import top.torrovio.neighbor.R;
import top.torrovio.neighbor.adapter.FollowMomentAdapter;
import top.torrovio.neighbor.api.NeighborApi;
import top.torrovio.neighbor.databinding.NeighborFollowBinding;
import top.torrovio.neighbor.entity.FollowEntity;
import top.torrovio.neighbor.viewmodel.FollowViewModel;

public class FollowFragment extends SmartRefreshCommonFragment<NeighborFollowBinding, FollowViewModel, FollowEntity, FollowMomentAdapter> {
    public static FollowFragment newInstance() {
        Bundle args = new Bundle();
        FollowFragment fragment = new FollowFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.neighbor_follow;
    }

    @Override
    protected int getVariable() {
        // Binds the view model under id 33, the variable the neighbor_follow layout expects.
        return BR.FollowFragmentVM;
    }

    @Override
    protected FollowViewModel getModel() {
        // Scoped to this fragment, so the same FollowViewModel instance is returned while the
        // fragment lives.
        return ViewModelProviders.of(this).get(FollowViewModel.class);
    }

    @Override
    protected FollowMomentAdapter initAdapter() {
        // The adapter starts with an empty list and is filled from responses.
        return new FollowMomentAdapter(new LinkedList<>());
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
    protected Observable<ResponseBean<BaseRefreshBean<FollowEntity>>> getDataSource() {
        // mPage is read when the request is built, so each call asks for whatever page the base
        // class has set at that moment.
        RequestBody body = ParamsBuilder.builder()
                .put("page", mPage)
                .buildBody();
        return getApi(NeighborApi.class).getFollowMoment(body);
    }

    @Override
    public StatusLayoutManager.Builder getStatusLayoutManagerBuilder() {
        // The empty state hangs off the refresh layout and hides its click view, so there is no
        // retry button when nothing comes back.
        return new StatusLayoutManager.Builder(mBinding.smartLayout)
                .setDefaultEmptyImg(R.drawable.foundation_neighbor)
                .setDefaultEmptyClickViewVisible(false)
                .setDefaultEmptyText(R.string.neighbor_empty_str);
    }

    @Override
    protected void setupUI() {
        super.setupUI();

        mBaseQuickAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Ignores rapid repeat taps and any child view other than the delete button.
            if (!NoDoubleClickListener.isFastClick() && view.getId() == R.id.del) {
                // Keeps the item object instead of the position, because the list can change while
                // the dialog and request are pending.
                FollowEntity item = mBaseQuickAdapter.getData().get(position);
                ViewUtil.showNeighborDialogTip(mContext, new MyDialog.OnClickBottomListener() {
                    // Left button does nothing here, so cancelling sends no request.
                    @Override
                    public void onLeftClick() {

                    }

                    @Override
                    public void onRightClick() {
                        // The comment belongs to the item captured when it was tapped.
                        int commentId = item.getCommentId();

                        enqueue(getApi(NeighborApi.class).deleteMomentComment(commentId), new NetWorkDelegate.BaseEnqueueCall<Void>() {
                            @Override
                            public void onSuccess(ResponseBean<Void> response) {
                                // Looks the item up again by equals; if a refresh has replaced the
                                // list and the item is gone, indexOf gives -1 and nothing is
                                // removed.
                                int index = mBaseQuickAdapter.getData().indexOf(item);
                                if (index >= 0) {
                                    mBaseQuickAdapter.remove(index);
                                }
                                // Deleting the last entry switches to the empty layout, since no
                                // reload follows the delete.
                                if (mBaseQuickAdapter.getData().size() <= 0) {
                                    mStatusLayoutManager.showEmptyLayout();
                                }
                            }

                            @Override
                            public void onFailure(Throwable error, ResponseBean<Void> response) {
                                // On failure the list is left untouched and the message from the
                                // response is shown.
                                ToastUtil.show(response.getMsg());
                            }
                        });
                    }
                });
            }
        });
    }

    @Override
    protected void loadData() {
        // Both the first load and later reloads go through the refresh path, so loading starts
        // from the page the base class resets on refresh.
        onRefresh();
    }
}

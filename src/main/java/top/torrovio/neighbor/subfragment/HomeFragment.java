/*
 * Shows the current community's posts in a pull-to-refresh list, and lets the user like, open,
 * delete and publish posts. The base refresh fragment is fed by getDataSource, which builds each
 * page request from mPage and the community id, and the results fill the adapter created in
 * initAdapter. Tapping the add button checks login and storage and camera permissions, then opens
 * the photo picker. The picked photos come back through onActivityResult and go to the publish
 * screen. The publish and details screens reply through onFragmentResult, which inserts or removes
 * posts, and removeItem switches to the empty layout once the last post is gone.
 */
package top.torrovio.neighbor.subfragment;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;

import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

import okhttp3.RequestBody;

import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.foundation.arouterconfig.ARouterNavigator;
import top.torrovio.foundation.constants.Constants;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.listener.PermissionInterceptor;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.LogUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.utils.ViewUtil;
import top.torrovio.foundation.widget.MyDialog;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;
import top.torrovio.neighbor.BR;
import top.torrovio.neighbor.R;
import top.torrovio.neighbor.adapter.WeChatMomentAdapter;
import top.torrovio.neighbor.api.NeighborApi;
import top.torrovio.neighbor.databinding.NeighborHomeBinding;
import top.torrovio.neighbor.entity.WeChatMomentEntity;
import top.torrovio.neighbor.viewmodel.HomeViewModel;

public class HomeFragment extends SmartRefreshCommonFragment<NeighborHomeBinding, HomeViewModel, WeChatMomentEntity, WeChatMomentAdapter> {

    /**
     * Creates the fragment with an empty argument bundle, so no caller state is passed in through
     * arguments.
     */
    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.neighbor_home;
    }

    @Override
    protected int getVariable() {
        return BR.HomeFragmentVM;
    }

    @Override
    protected HomeViewModel getModel() {
        return ViewModelProviders.of(this).get(HomeViewModel.class);
    }

    /**
     * The page number is read from mPage when this method runs, so the request carries whatever
     * page is current at that moment. The community id from the community service limits the list
     * to one community.
     */
    @Override
    protected Observable<ResponseBean<BaseRefreshBean<WeChatMomentEntity>>> getDataSource() {
        RequestBody requestBody = ParamsBuilder.builder()
                .put("page", mPage)
                .put("communityId", ServiceFactory.getInstance().getCommunityService().getCommunityId())
                .buildBody();
        return getApi(NeighborApi.class).getHomeMomentList(requestBody);
    }

    @Override
    public StatusLayoutManager.Builder getStatusLayoutManagerBuilder() {
        // The empty state covers the refresh layout and shows the neighbor image and empty-list
        // text when there are no posts to show.
        return new StatusLayoutManager.Builder(mBinding.smartLayout)
                .setDefaultEmptyImg(R.drawable.foundation_neighbor)
                .setDefaultEmptyText(R.string.neighbor_empty_str);
    }

    @Override
    protected WeChatMomentAdapter initAdapter() {
        // The list starts empty and is filled by the base class. Later, addData(0, ...) and remove
        // edit this same list in place.
        return new WeChatMomentAdapter(new LinkedList<WeChatMomentEntity>());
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
    protected void setupUI() {
        super.setupUI();

        // The add button slides off to the right while the user drags the list and slides back
        // once scrolling stops. The settling state matches neither branch, so the button stays
        // wherever it was.
        mBinding.recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LogUtil.e("newState:" + newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    ObjectAnimator.ofFloat(mBinding.neighborAdd, "translationX",
                            0)
                            .setDuration(400)
                            .start();

                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // The offset is 44dp plus 25dp, 69dp in total, converted to pixels for the
                    // current screen before it is used as translationX.
                    int slideOffset = DisplayUtil.dpToPx(44) + DisplayUtil.dpToPx(25);
                    ObjectAnimator.ofFloat(mBinding.neighborAdd, "translationX",
                            slideOffset)
                            .setDuration(400)
                            .start();
                }
            }
        });


        // A long press skips the photo picker and the permission request. It opens the publish
        // screen with no photos, though still behind the login check.
        mBinding.neighborAdd.setOnLongClickListener(v -> {
            startForResultWithCheckLogin(PublishMomentFragment.newInstance(null), Constants.KEYS.REQUEST_ADD_CODE);
            return true;
        });

        mBinding.neighborAdd.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // A user who is not logged in is sent to login, and no permissions are requested.
                if (!ServiceFactory.getInstance().getAccountService().isLogin()) {
                    ARouterNavigator.navigationToLogin();
                    return;
                }
                String[] permissions = new String[]{
                        Permission.WRITE_EXTERNAL_STORAGE,
                        Permission.CAMERA
                };

                XXPermissions.with(mContext)
                        .permission(permissions)
                        .interceptor(new PermissionInterceptor(0))
                        .request((permissions1, allGranted) -> {
                            // If the user denies storage or camera, the picker is not opened and
                            // the tap does nothing further.
                            if (!allGranted) {
                                return;
                            }
                            // Photos taken with the camera are saved in a hidden ".SmartPlus"
                            // folder at the root of external storage, and at most 9 photos can be
                            // chosen.
                            File cameraFileDir = new File(Environment.getExternalStorageDirectory(), ".SmartPlus");
                            Intent intent = new BGAPhotoPickerActivity.IntentBuilder(_mActivity)
                                    // 保存图片的目录
                                    .cameraFileDir(cameraFileDir)
                                    // 选择图片最大数
                                    .maxChooseCount(9)
                                    .build();
                            // The picker's result comes back to onActivityResult under
                            // RC_CHOOSE_PHOTO.
                            startActivityForResult(intent, Constants.KEYS.RC_CHOOSE_PHOTO);
                        });
            }
        });

        mBaseQuickAdapter.setPraiseCallBack((position, isPraise, likeView) -> {
            // The post id is read from the tapped position when the callback fires. The like view
            // is refreshed only after the server accepts the like, so a failed request leaves it
            // unchanged and shows the server message instead.
            enqueue(getApi(NeighborApi.class).praise(mBaseQuickAdapter.getData().get(position).getPostId()), new NetWorkDelegate.BaseEnqueueCall<Void>() {
                @Override
                public void onFailure(Throwable t, ResponseBean<Void> response) {
                    ToastUtil.show(response.getMsg());
                }

                @Override
                public void onSuccess(ResponseBean<Void> response) {
                    likeView.update();
                }
            }, false);

        });

        // The details screen is opened with REQUEST_DELETE_CODE, so a post deleted there is
        // removed here in onFragmentResult.
        mBaseQuickAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!NoDoubleClickListener.isFastClick()) {
                startForResult(MomentDetailsFragment.newInstance(((WeChatMomentEntity) adapter.getData().get(position)).getPostId()), Constants.KEYS.REQUEST_DELETE_CODE);
            }
        });

        mBaseQuickAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Rapid repeat taps are dropped before any child view is checked. Of the child views,
            // only the delete button is handled.
            if (NoDoubleClickListener.isFastClick()) {
                return;
            }
            if (view.getId() == R.id.neighbor_del) {
                final WeChatMomentEntity moment = mBaseQuickAdapter.getData().get(position);
                ViewUtil.showDialogTip(mContext, getResources().getString(R.string.foundation_del_moment), new MyDialog.OnClickBottomListener() {
                    @Override
                    public void onRightClick() {
                        // The post id is read from the post that was tapped, and that same
                        // post is looked up and removed once the server confirms.
                        enqueue(getApi(NeighborApi.class).deleteMoment(moment.getPostId()), new NetWorkDelegate.BaseEnqueueCall<Void>() {
                            @Override
                            public void onSuccess(ResponseBean<Void> response) {
                                // The post's position is looked up again after the server replies,
                                // because the list may have changed while the request was in
                                // flight. If the post is already gone, indexOf returns -1 and
                                // nothing is removed.
                                int index = mBaseQuickAdapter.getData().indexOf(moment);
                                if (index >= 0) {
                                    removeItem(index);
                                }

                            }

                            @Override
                            public void onFailure(Throwable t, ResponseBean<Void> response) {
                                ToastUtil.show(response.getMsg());

                            }
                        });
                    }

                    // Choosing the left button sends no request and leaves the post in the list.
                    @Override
                    public void onLeftClick() {

                    }
                });

            }
        });


    }

    @Override
    protected void loadData() {
        // The first load runs the same path as a pull-to-refresh.
        onRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The photo picker's chosen photos go to the publish screen, which still requires login.
        if (data != null && requestCode == Constants.KEYS.RC_CHOOSE_PHOTO) {
            startForResultWithCheckLogin(PublishMomentFragment.newInstance(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data)), Constants.KEYS.REQUEST_ADD_CODE);
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // The publish screen answers with REQUEST_ADD_CODE and a serialized "entity". The success
        // layout is shown first so a list that was empty displays the new post, which is then
        // inserted at the top.
        if (data != null && resultCode == Constants.KEYS.REQUEST_ADD_CODE) {
            mStatusLayoutManager.showSuccessLayout();
            mBinding.recycleView.smoothScrollToPosition(0);
            WeChatMomentEntity entity = (WeChatMomentEntity) data.getSerializable("entity");
            mBaseQuickAdapter.addData(0, entity);

        } else if (data != null && resultCode == Constants.KEYS.REQUEST_DELETE_CODE) {

            // The details screen answers with REQUEST_DELETE_CODE and the "postId" to drop. The
            // default of -1 means the bundle had no id, and a position of -1 means no loaded post
            // matched, in which case nothing is removed.
            int postId = data.getInt("postId", -1);
            // The loop stops at the first post whose id matches. For example, with loaded ids [12,
            // 7, 30] and a postId of 7, position becomes 1 and removeItem(1) drops the second
            // post. With a postId of 99, position stays -1.
            int position = -1;
            List<WeChatMomentEntity> posts = mBaseQuickAdapter.getData();
            for (int i = 0; i < posts.size(); i++) {
                if (posts.get(i).getPostId() == postId) {
                    position = i;
                    break;
                }
            }
            if (-1 != position) {
                removeItem(position);
            }
        }
    }

    /**
     * Both delete paths, from this list and from the details screen, end here. Removing the only
     * remaining post leaves a size of 0, and the empty layout takes over from the list.
     */
    public void removeItem(int position) {
        mBaseQuickAdapter.remove(position);
        if (mBaseQuickAdapter.getData().size() <= 0) {
            mStatusLayoutManager.showEmptyLayout();

        }

    }

    @Override
    protected String getCollapsingTitle() {
        // The collapsing toolbar title is the neighbor_name string resource.
        return getResources().getString(R.string.neighbor_name);
    }
}

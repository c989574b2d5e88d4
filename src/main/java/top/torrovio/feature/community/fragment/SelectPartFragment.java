/*
 * Loads the part hierarchy for a type and hard-bound flag, shows it as a selectable tree, and
 * returns the chosen PartEntity. loadData fetches the list, buildTree turns it into TreeNodes
 * under root inside the stream, and onSuccess renders the TreeView and hands it the preselected
 * node. Depending on the finish argument, the commit button then either ends the host activity
 * with a result or pops back with a fragment result.
 */
package top.torrovio.feature.community.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.List;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.treeview.TreeNode;
import top.torrovio.base.treeview.TreeView;
import top.torrovio.feature.BR;
import top.torrovio.feature.R;
import top.torrovio.feature.community.api.CommunityApi;
import top.torrovio.feature.community.entity.PartEntity;
import top.torrovio.feature.community.tree.MyNodeViewFactory;
import top.torrovio.feature.community.viewmodel.SelectPartViewModel;
import top.torrovio.feature.databinding.FeatureSelectPartBinding;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.utils.ObjectUtils;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;

public class SelectPartFragment extends BaseSupportFragment<FeatureSelectPartBinding, SelectPartViewModel> {

    /**
     * Used as the result code in both return paths, not as a request code.
     */
    public static final int PART_REQUEST_CODE = 50;

    /**
     * Holds the node whose id matched mCurrentId during buildTree and is passed to the adapter as
     * its last node; it stays null when nothing matched.
     */
    private TreeNode mLastNode;
    private TreeNode root;
    private TreeView treeView;
    private StatusLayoutManager mStatusLayoutManager;
    /**
     * The defaults below apply only when no arguments bundle is set.
     */
    private boolean mFinish = true;
    private boolean mParent = false;
    private int mType = 3;
    private int mIsHardbound = 0;
    /**
     * buildTree preselects a node only when this value is positive.
     */
    private int mCurrentId = 0;

    public static SelectPartFragment newInstance(int type, boolean finish, int isHardbound, boolean parent) {
        final Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("isHardbound", isHardbound);
        bundle.putBoolean("finish", finish);
        bundle.putBoolean("parent", parent);
        SelectPartFragment selectPartFragment = new SelectPartFragment();
        selectPartFragment.setArguments(bundle);
        return selectPartFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.feature_select_part;
    }

    @Override
    protected int getVariable() {
        return BR.SelectPartFragmentVM;
    }

    @Override
    protected SelectPartViewModel getModel() {
        return ViewModelProviders.of(this).get(SelectPartViewModel.class);
    }

    @Override
    protected void setupUI() {
        if (null != getArguments()) {
            mType = getArguments().getInt("type");
            mFinish = getArguments().getBoolean("finish");
            mIsHardbound = getArguments().getInt("isHardbound");
            mParent = getArguments().getBoolean("parent");
        }
        // The status layout wraps the parent view and shows loading at once, before the request
        // starts.
        mStatusLayoutManager = new StatusLayoutManager.Builder(mBinding.parent)
                .setDefaultEmptyClickViewVisible(false)
                .setDefaultErrorClickViewVisible(false)
                .build();
        mStatusLayoutManager.showLoadingLayout();

        // buildTree attaches top-level parts to this root, so the root has to exist before the
        // response arrives.
        root = TreeNode.root();

        mBinding.commitBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The adapter's last node is the current pick; an unselected node prompts the user
                // to choose, while no node at all shows the choose-area text.
                TreeNode selectedNode = treeView.getAdapter().getLastNode();
                if (null != selectedNode) {
                    if (!selectedNode.isSelected()) {
                        ToastUtil.show("请选择");
                        return;
                    }
                    PartEntity selectedItem = (PartEntity) selectedNode.getNodeEntity();
                    // finish true is used when this fragment is the activity's root, as in
                    // CommunityMainActivity; false returns to the fragment that started it, such
                    // as SearchFragment with request 4.
                    if (mFinish) {
                        Intent data = new Intent();
                        data.putExtra("entity", selectedItem);
                        _mActivity.setResult(PART_REQUEST_CODE, data);
                        _mActivity.finish();
                    } else {
                        Bundle resultData = new Bundle();
                        resultData.putSerializable("entity", selectedItem);
                        setFragmentResult(PART_REQUEST_CODE, resultData);
                        _mActivity.onBackPressedSupport();
                    }
                } else {
                    ToastUtil.show(getString(R.string.feature_choose_area));
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // The tree is built inside flatMap, before onSuccess runs; the stream then carries only
        // whether the list had entries, with true leading to rendering and false to the empty
        // layout.
        enqueue(getApi(CommunityApi.class).getPartList(mType, mIsHardbound).flatMap((Function<ResponseBean<List<PartEntity>>, ObservableSource<Boolean>>) listResponseBean -> {
            List<PartEntity> list = listResponseBean.getData();
            boolean flag = true;
            if (!ObjectUtils.isEmpty(list)) {
                buildTree(list, null, 0);
            } else {
                flag = false;
            }
            return Observable.just(flag);
        }), new NetWorkDelegate.CustomEnqueueCall<Boolean>() {
            @Override
            public void onRequestStart(Disposable disposable) {
                mStatusLayoutManager.showLoadingLayout();
            }

            @Override
            public void onRequestEnd(@Nullable Throwable throwable) {
                // Only failures are handled here; the success and empty outcomes are shown from
                // onSuccess.
                if (throwable != null) {
                    mStatusLayoutManager.showErrorLayout();
                }
            }

            @Override
            public void onSuccess(Boolean response) {
                if (response) {
                    renderTreeView();
                    // Passes the preselected node, which may be null, so the commit button sees it
                    // as the current choice without a tap.
                    treeView.getAdapter().setLastNode(mLastNode);
                    mStatusLayoutManager.showSuccessLayout();
                } else {
                    mStatusLayoutManager.showEmptyLayout();
                }
            }
        }, false);
    }

    /**
     * Walks the list depth-first, with level counting depth from 0. Each node is attached to its
     * parent, or to root at level 0, before its children are built.
     */
    private TreeNode buildTree(List<PartEntity> list, TreeNode parentNode, int level) {
        for (PartEntity partEntity : list) {
            TreeNode child = new TreeNode(partEntity, level);
            // A match is marked selected and every ancestor is expanded, from the direct parent up
            // to the top, so the match is visible when the tree opens.
            if ((mCurrentId > 0) && partEntity.getId() == mCurrentId) {
                child.setSelected(true);
                mLastNode = child;
                if (parentNode != null) {
                    // 展开子节点,再展开根节点
                    parentNode.setExpanded(true);
                    // This local root shadows the field; the loop walks getParent() until it
                    // reaches null and never changes the field.
                    TreeNode root = parentNode.getParent();
                    while (root != null) {
                        root.setExpanded(true);
                        root = root.getParent();
                    }
                }
            }
            if (level == 0) {
                // 设定第一级是否能选中
                child.setCanSelected(mParent);
            }
            if (parentNode != null) {
                parentNode.addChild(child);
            } else {
                root.addChild(child);
            }
            if (!ObjectUtils.isEmpty(partEntity.getChildren())) {
                child.addChild(buildTree(partEntity.getChildren(), child, level + 1));
            }
        }
        return null;
    }

    private void renderTreeView() {
        treeView = new TreeView(root, mContext, new MyNodeViewFactory());
        View view = treeView.getView();
        // -1 for both sides is MATCH_PARENT, so the tree fills the container.
        view.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        mBinding.container.addView(view);
    }

    @Override protected String getTitle() {
        return "选择";
    }
}

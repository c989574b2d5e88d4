/*
 * Fetches a community's area tree, turns it into TreeNodes under one root with buildTree, and only
 * then creates the TreeView, because the view is built from the finished tree. buildTree records
 * the node matching currentId in mLastNode, and after the view exists that node is handed to the
 * adapter as its last node. The commit button reads the adapter's last node back and returns it
 * only if that node is selected, so it does nothing useful until a load has succeeded.
 */
package top.torrovio.feature.community.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;

import java.util.List;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.treeview.TreeNode;
import top.torrovio.base.treeview.TreeView;
import top.torrovio.feature.BR;
import top.torrovio.feature.R;
import top.torrovio.feature.community.api.CommunityApi;
import top.torrovio.feature.community.entity.AreaEntity;
import top.torrovio.feature.community.tree.MyNodeViewFactory;
import top.torrovio.feature.community.viewmodel.SelectPartViewModel;
import top.torrovio.feature.databinding.FeatureSelectPartBinding;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.utils.ObjectUtils;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;

/**
 * Shows a community's area tree on the part picker's screen, with the area currentId selected,
 * and returns the chosen area as "id", "name" and "idPath": to the calling activity when finish is
 * set, else as a fragment result.
 */
public class SelectAreaFragment extends BaseSupportFragment<FeatureSelectPartBinding, SelectPartViewModel> {

    /**
     * The single root that buildTree appends to and that the TreeView is built from.
     */
    private final TreeNode root = TreeNode.root();
    /**
     * Set by buildTree when a node's id equals currentId; it stays null when currentId is 0 or no
     * area matches.
     */
    private TreeNode mLastNode;
    /**
     * Null until the area request succeeds; the commit handler checks for this.
     */
    private TreeView treeView;

    public static SelectAreaFragment newInstance(int communityId, int currentId, boolean finish) {
        Bundle args = new Bundle();
        args.putInt("communityId", communityId);
        args.putInt("currentId", currentId);
        args.putBoolean("finish", finish);
        SelectAreaFragment fragment = new SelectAreaFragment();
        fragment.setArguments(args);
        return fragment;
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
    protected String getTitle() {
        return "选择区域";
    }

    @Override
    protected void setupUI() {
        // Assumes the fragment was made by newInstance, since getArguments is used without a null
        // check.
        final boolean finish = getArguments().getBoolean("finish");
        mBinding.commitBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The adapter's last node is the one most recently chosen, either the preset from
                // currentId or a later tap.
                TreeNode selectedNode = treeView == null ? null : treeView.getAdapter().getLastNode();
                // A missing node or one that has been deselected both stop the commit with a
                // prompt.
                if (selectedNode == null || !selectedNode.isSelected()) {
                    ToastUtil.show(getString(R.string.feature_choose_area));
                    return;
                }
                // The cast holds because buildTree makes every node from an AreaEntity.
                AreaEntity area = (AreaEntity) selectedNode.getNodeEntity();
                Bundle result = new Bundle();
                result.putInt("id", area.getId());
                result.putString("name", area.getName());
                result.putString("idPath", area.getIdPath());
                if (finish) {
                    _mActivity.setResult(Activity.RESULT_OK, new Intent().putExtras(result));
                    _mActivity.finish();
                } else {
                    // RESULT_OK is the code here, unlike CommunityFragment's RESULT_CODE.
                    setFragmentResult(Activity.RESULT_OK, result);
                    _mActivity.onBackPressedSupport();
                }
            }
        });
    }

    @Override
    protected void loadData() {
        enqueue(getApi(CommunityApi.class).getArea(getArguments().getInt("communityId")), new NetWorkDelegate.BaseEnqueueCall<List<AreaEntity>>() {
            @Override
            public void onFailure(Throwable e, ResponseBean<List<AreaEntity>> responseBody) {
                ToastUtil.show(responseBody.getMsg());
            }

            @Override
            public void onSuccess(ResponseBean<List<AreaEntity>> responseBody) {
                // The tree must be complete, with its selection and expanded flags set, before the
                // TreeView is built from root on the next line.
                buildTree(responseBody.getData(), root, 0, getArguments().getInt("currentId"));
                treeView = new TreeView(root, mContext, new MyNodeViewFactory());
                View view = treeView.getView();
                // -1 is MATCH_PARENT for both width and height, so the tree fills the container.
                view.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                mBinding.container.addView(view);
                // If no area matched currentId, this passes null and commit keeps prompting until
                // the user picks an area.
                treeView.getAdapter().setLastNode(mLastNode);
            }
        });
    }

    /**
     * Adds the areas under parent; the area currentId is selected and its ancestors expanded.
     */
    private void buildTree(List<AreaEntity> list, TreeNode parent, int level, int currentId) {
        // Null and empty child lists both end the recursion.
        if (ObjectUtils.isEmpty(list)) {
            return;
        }
        for (AreaEntity area : list) {
            TreeNode child = new TreeNode(area, level);
            // currentId 0 or below means no preset. Duplicate ids select every matching node, but
            // mLastNode keeps the last one visited in depth-first order.
            if (currentId > 0 && area.getId() == currentId) {
                child.setSelected(true);
                mLastNode = child;
                // Walks from the direct parent up to and including root, expanding each one.
                // Example: area 7 under 3 under 1 expands node 3, node 1 and root. This walk
                // reaches root only because each node is added to its parent before its own
                // children are built.
                for (TreeNode p = parent; p != null; p = p.getParent()) {
                    p.setExpanded(true);
                }
            }
            parent.addChild(child);
            // Children get level + 1, so top-level areas are level 0 and each step down adds one.
            buildTree(area.getChildren(), child, level + 1, currentId);
        }
    }
}

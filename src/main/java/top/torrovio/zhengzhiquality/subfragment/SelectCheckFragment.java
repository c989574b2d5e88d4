/*
 * Shows a tree of check subjects loaded for one assignment and community and returns the node the
 * user selects. loadData fetches the entities, buildTree and buildTree2 turn them into TreeNode
 * children of root, and renderTreeView draws a tree into the container. Typing in the search box
 * builds a filtered tree from root. showNode points at the tree last drawn, or is null when a
 * search matches nothing. Commit reads the selection from showNode and returns its first selected
 * node under "entity" with RESULT_CODE.
 */
package top.torrovio.zhengzhiquality.subfragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import java.util.List;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.treeview.TreeNode;
import top.torrovio.base.treeview.TreeView;
import top.torrovio.base.treeview.helper.TreeHelper;
import top.torrovio.base.treeview.helper.TreeSearchHelper;
import top.torrovio.feature.community.tree.MyNodeViewFactory;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.utils.CollectionUtil;
import top.torrovio.foundation.utils.ObjectUtils;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.zhengzhiquality.BR;
import top.torrovio.zhengzhiquality.R;
import top.torrovio.zhengzhiquality.api.QualityManagementApi;
import top.torrovio.zhengzhiquality.databinding.ZhengzhiqualityFragmentSelectCheckBinding;
import top.torrovio.zhengzhiquality.entity.ProblemBaseDataEntity;
import top.torrovio.zhengzhiquality.entity.ProblemCheckEntity;
import top.torrovio.zhengzhiquality.viewmodel.SelectCheckViewModel;

public class SelectCheckFragment extends BaseSupportFragment<ZhengzhiqualityFragmentSelectCheckBinding, SelectCheckViewModel> {

    public static final int RESULT_CODE = 4002;

    /**
     * root holds the full tree and is only added to; showNode is whichever tree was last rendered,
     * either root or a search result.
     */
    private TreeNode root, showNode;
    /**
     * Read from arguments in setupUI, defaulting to 0 when there are no arguments, and sent with
     * the base data request.
     */
    private int mAssignmentId, communityId;

    public static SelectCheckFragment newInstance(int assignmentId, int communityId) {
        Bundle args = new Bundle();
        SelectCheckFragment fragment = new SelectCheckFragment();
        args.putInt("id", assignmentId);
        args.putInt("communityId", communityId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.zhengzhiquality_fragment_select_check;
    }

    @Override
    protected int getVariable() {
        return BR.SelectCheckVM;
    }

    @Override
    protected SelectCheckViewModel getModel() {
        return new ViewModelProvider(this).get(SelectCheckViewModel.class);
    }


    @Override
    protected void setupUI() {
        // root must exist before a successful load adds children to it; both fields start as the
        // same empty root.
        showNode = root = TreeNode.root();
        mAssignmentId = getArguments() == null ? 0 : getArguments().getInt("id");
        communityId = getArguments() != null ? getArguments().getInt("communityId") : 0;
        mBinding.commitBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // showNode is null after a search with no match, so commit then does nothing.
                if (showNode == null) {
                    return;
                }
                // The selection is read from the tree on screen, so a node picked in search
                // results counts; if nothing is selected the page stays open.
                List<TreeNode> treeNodes = TreeHelper.getSelectedNodes(showNode);
                if (!ObjectUtils.isEmpty(treeNodes)) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("entity", treeNodes.get(0));
                    setFragmentResult(RESULT_CODE, bundle);
                    _mActivity.onBackPressedSupport();
                }
            }
        });

        mBinding.inputSearchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String searchKey = mBinding.inputSearchText.getText().toString();
                //重置所有搜索标记
                TreeSearchHelper.resetSearchFlag(root, false);
                if (TextUtils.isEmpty(searchKey)) {
                    //展示全部节点
                    renderTreeView(root);
                    showNode = root;
                } else {
                    //设置搜索标记为【搜索名称包含searchKey】
                    TreeSearchHelper.setSearchFlagMatchLeafNodeNodeEntityName(root, searchKey);
                    TreeNode searchResultTree = TreeSearchHelper.buildTreeBySearchTag(root);
                    showNode = searchResultTree;
                    // A null result means no leaf matched; the container is then emptied and
                    // showNode stays null, so commit is ignored.
                    if (searchResultTree != null) {
                        //默认展开搜索结果的所有节点
                        TreeHelper.expandAll(searchResultTree);
                        renderTreeView(searchResultTree);
                    } else {
                        mBinding.container.removeAllViews();
                    }

                }
            }
        });
    }

    @Override
    protected void loadData() {
        enqueue(getApi(QualityManagementApi.class).getProblemBaseData(mAssignmentId, communityId), new NetWorkDelegate.BaseEnqueueCall<ProblemBaseDataEntity>() {
            @Override
            public void onFailure(Throwable t, ResponseBean<ProblemBaseDataEntity> body) {
                ToastUtil.show(body.getMsg());
            }

            @Override
            public void onSuccess(ResponseBean<ProblemBaseDataEntity> response) {
                // The entities are appended as children of the root made in setupUI, then the
                // whole tree is drawn.
                buildTree(response.getData().getTopicStandards());
                renderTreeView(root);
            }
        }, false);
    }

    @Override
    protected String getTitle() {
        return ResourceUtil.getString(R.string.qualitymanagement_select_check_subject);
    }

    /**
     * Adds one node per entity under treeNode at the given level and recurses into children at
     * level + 1, so a level-1 node's children are level 2. A nested node with children is marked
     * not selectable, and a leaf keeps the default.
     */
    private void buildTree2(List<ProblemCheckEntity> childrenList, TreeNode treeNode, int level) {
        for (ProblemCheckEntity problemCheckEntity : childrenList) {
            TreeNode treeNode1 = new TreeNode(problemCheckEntity, level);
            if (!CollectionUtil.isEmpty(problemCheckEntity.getChildren())) {
                treeNode1.setCanSelected(false);
                buildTree2(problemCheckEntity.getChildren(), treeNode1, level + 1);
            }
            treeNode.addChild(treeNode1);
        }
    }

    /**
     * Null or empty lists add nothing. Top-level entities become level-0 nodes; one with children
     * is marked selectable and its children start at level 1.
     */
    private void buildTree(List<ProblemCheckEntity> areaEntityList) {
        if (CollectionUtil.isEmpty(areaEntityList)) {
            return;
        }

        for (ProblemCheckEntity problemCheckEntity : areaEntityList) {
            TreeNode treeNode = new TreeNode(problemCheckEntity, 0);
            if (!CollectionUtil.isEmpty(problemCheckEntity.getChildren())) {
                treeNode.setCanSelected(true);
                buildTree2(problemCheckEntity.getChildren(), treeNode, 1);
            }
            root.addChild(treeNode);
        }
    }

    /**
     * The parameter shadows the field, so the same method draws either the full tree or a search
     * result, and a null tree leaves the current view. Old views are removed first so only one
     * tree is shown, stretched to fill the container.
     */
    private void renderTreeView(TreeNode root) {
        if (root == null) {
            return;
        }
        mBinding.container.removeAllViews();
        TreeView treeView = new TreeView(root, mContext, new MyNodeViewFactory());
        View view = treeView.getView();
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(layoutParams);
        mBinding.container.addView(view);
    }
}

/*
 * Shows a searchable tree of subjects and check items for a line and publishes the one the user
 * picks. loadData requests the list for mLineId, buildTree builds TreeNodes under root, and
 * renderTreeView draws them. Typing in the search box resets search flags on root, flags matching
 * leaves and builds a filtered tree into showNode. Commit takes the first node selected in
 * showNode and sends it through BundleObservableImp instead of a fragment result, then closes the
 * fragment.
 */
package top.torrovio.qualitymanagement.subfragment;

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
import top.torrovio.foundation.bundleobserver.BundleObservableImp;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.utils.CollectionUtil;
import top.torrovio.foundation.utils.ObjectUtils;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.qualitymanagement.BR;
import top.torrovio.qualitymanagement.R;
import top.torrovio.qualitymanagement.api.QualityManagementApi;
import top.torrovio.qualitymanagement.databinding.QualitymanagementFragmentSelectCheckBinding;
import top.torrovio.qualitymanagement.entity.ProblemCheckEntity;
import top.torrovio.qualitymanagement.viewmodel.SelectCheckViewModel;

public class SelectCheckSecondFragment extends BaseSupportFragment<QualitymanagementFragmentSelectCheckBinding, SelectCheckViewModel> {
    public static final int RESULT_CODE = 4002;
    /**
     * Line whose subjects and check items are loaded; it is 0 when the fragment has no arguments.
     */
    private int mLineId;
    private TreeNode root;
    /**
     * showNode is the tree on screen: root with no filter, the filtered tree during a search, or
     * null when the search matched nothing.
     */
    private TreeNode showNode;

    public static SelectCheckSecondFragment newInstance(int id) {
        Bundle args = new Bundle();
        SelectCheckSecondFragment fragment = new SelectCheckSecondFragment();
        args.putInt("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.qualitymanagement_fragment_select_check;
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
        root = TreeNode.root();
        showNode = root;
        // The id is read here, so setupUI must run before loadData, which uses it and adds nodes
        // to root.
        mLineId = getArguments() == null ? 0 : getArguments().getInt("id");

        mBinding.commitBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {

                // A search with no match leaves showNode null, so there is nothing to send.
                if (showNode == null) {
                    return;
                }

                // Only the first selected node in the displayed tree is used; with no selection
                // the click neither sends nor closes.
                List<TreeNode> allSelectedNodes = TreeHelper.getSelectedNodes(showNode);
                if (!ObjectUtils.isEmpty(allSelectedNodes)) {

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("entity", allSelectedNodes.get(0));
                    // The picked node is broadcast as a bundle under the key entity to whatever
                    // observes BundleObservableImp, before the back action closes this fragment.
                    BundleObservableImp.getInstance().notifyEvent(bundle);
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
                // The whole display is rebuilt on each edit; flags from the previous filter are
                // cleared first so they do not mix with the new one.
                String filterKey = mBinding.inputSearchText.getText().toString();

                // reset flag
                TreeSearchHelper.resetSearchFlag(root, false);

                // no filter, set showNode as root
                if (TextUtils.isEmpty(filterKey)) {
                    renderTreeView(root);
                    showNode = root;

                } else {

                    // turning on search tag in the case of matching the last nodes
                    TreeSearchHelper.setSearchFlagMatchLeafNodeNodeEntityName(root, filterKey);
                    // build search tree
                    showNode = TreeSearchHelper.buildTreeBySearchTag(root);

                    // Nothing matched, so the tree is removed from the screen and commit does
                    // nothing until the filter changes.
                    if (showNode == null) {
                        mBinding.container.removeAllViews();
                    } else {
                        // expand all
                        TreeHelper.expandAll(showNode);
                        renderTreeView(showNode);
                    }
                }
            }
        });
    }

    @Override
    protected void loadData() {
        enqueue(((QualityManagementApi) getApi(QualityManagementApi.class)).getSubjectAndCheckByLineId(mLineId), new NetWorkDelegate.BaseEnqueueCall<List<ProblemCheckEntity>>() {
            @Override
            public void onFailure(Throwable e, ResponseBean<List<ProblemCheckEntity>> t) {
                // A failed request only shows the response message, and the tree stays empty.
                ToastUtil.show(t.getMsg());
            }

            @Override
            public void onSuccess(ResponseBean<List<ProblemCheckEntity>> t) {
                // The response data is the subject list itself, and its nodes are appended to the
                // root created in setupUI.
                buildTree(t.getData());
                renderTreeView(root);
            }
        }, false);
    }

    @Override
    protected String getTitle() {
        return ResourceUtil.getString(R.string.qualitymanagement_select_check_subject);
    }

    /**
     * Recursively attaches each entity to node at the given depth. Entities with children are
     * marked non-selectable, leaving only leaves pickable. Example: a subject at level 0 with one
     * check item that has no children gives the item level 1, and only that item can be selected.
     */
    private void buildTree2(List<ProblemCheckEntity> childrenList, TreeNode node, int level) {
        for (ProblemCheckEntity childEntity : childrenList) {

            TreeNode child = new TreeNode(childEntity, level);

            if (!CollectionUtil.isEmpty(childEntity.getChildren())) {
                child.setCanSelected(false);
                buildTree2(childEntity.getChildren(), child, level + 1);
            }
            node.addChild(child);
        }
    }

    /**
     * 动态创建树形构造
     */
    private void buildTree(final List<ProblemCheckEntity> areaEntityList) {
        // An empty list leaves root without children.
        if (CollectionUtil.isEmpty(areaEntityList)) {
            return;
        }

        // Top-level entries get depth 0 and follow the same branch rule, with buildTree2
        // continuing from depth 1.
        for (ProblemCheckEntity listBean : areaEntityList) {

            TreeNode node = new TreeNode(listBean, 0);

            if (!CollectionUtil.isEmpty(listBean.getChildren())) {
                node.setCanSelected(false);
                buildTree2(listBean.getChildren(), node, 1);
            }
            root.addChild(node);
        }
    }

    private void renderTreeView(TreeNode model) {

        // A null tree leaves the current view unchanged.
        if (model == null) {
            return;
        }
        // clear root view
        mBinding.container.removeAllViews();
        // The old view has already been removed, and a new factory and TreeView are built for
        // every render, so only one tree is ever shown.
        MyNodeViewFactory factory = new MyNodeViewFactory();
        TreeView treeView = new TreeView(model, mContext, factory);
        View rootView = treeView.getView();
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        // The tree fills the container in both directions.
        rootView.setLayoutParams(lp);
        mBinding.container.addView(rootView);
    }
}

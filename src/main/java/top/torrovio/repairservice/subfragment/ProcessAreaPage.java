/*
 * Shows a selectable tree built from a list passed in the arguments, preselects the node whose
 * value equals the "srid" argument, and returns the first selected node through a fragment result.
 * setupUI reads the arguments and creates an empty root, loadData fills that root recursively and
 * then renders it, and the commit button reads the selection back from the same root. The title,
 * chosen from the "type" argument, also stores that type, and it is sent back with the selected
 * node.
 */
package top.torrovio.repairservice.subfragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.List;

import top.torrovio.base.entity.ProcessEntity;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.treeview.TreeNode;
import top.torrovio.base.treeview.TreeView;
import top.torrovio.base.treeview.helper.TreeHelper;
import top.torrovio.foundation.utils.ObjectUtils;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.repairservice.BR;
import top.torrovio.repairservice.R;
import top.torrovio.repairservice.databinding.RepairserviceProcessAreaPageBinding;
import top.torrovio.repairservice.tree.MyNodeViewFactory;
import top.torrovio.repairservice.viewmodel.ProcessAreaPageViewModel;

/**
 * 树形选择页面, 选中的节点通过 fragment result 返回
 */
public class ProcessAreaPage extends BaseSupportFragment<RepairserviceProcessAreaPageBinding, ProcessAreaPageViewModel>
{

    /**
     * Only the top-level nodes get this flag in buildTree; deeper nodes keep whatever TreeNode
     * sets by default.
     */
    private boolean canSelectTop = false;

    /**
     * Shared by buildTree, renderTreeView and the commit handler, so all three see the same node
     * objects and selection state.
     */
    private TreeNode root;
    private List<ProcessEntity.RepairTypeTreeBean> repairTypeTree;
    private String repairTypeId;
    private TreeView treeView;
    /**
     * Set during building to a node whose value matches repairTypeId; if several match, the one
     * visited last in depth-first order wins because there is no break.
     */
    private TreeNode mLastTreeNode;
    /**
     * Assigned only in getTitle; the commit handler sends whatever value it read there.
     */
    private String type;

    /**
     * Copies the caller's entries into a new Bundle, so the caller's Bundle object is not the one
     * used as this fragment's arguments.
     */
    public static ProcessAreaPage newInstance(Bundle args)
    {
        Bundle bundle = new Bundle();
        bundle.putAll(args);
        ProcessAreaPage fragment = new ProcessAreaPage();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.repairservice_process_area_page;
    }

    @Override
    protected int getVariable()
    {
        return BR.ProcessAreaPageVM;
    }

    @Override
    protected ProcessAreaPageViewModel getModel()
    {
        return new ViewModelProvider(this).get(ProcessAreaPageViewModel.class);
    }

    @Override
    protected void setupUI()
    {
        // Without arguments the list is empty, so loadData builds and renders nothing.
        if (getArguments() == null)
        {
            repairTypeTree = new ArrayList<>();
        }
        else
        {
            // 接收从上个页面传递过来的树信息
            repairTypeTree = (List<ProcessEntity.RepairTypeTreeBean>) getArguments().getSerializable("entity");
        }

        // 当前选中的节点ID
        repairTypeId = ResourceUtil.getBundleString(getArguments(), "srid");
        // 是否可选中最上层节点
        canSelectTop = ResourceUtil.getBundleBoolean(getArguments(), "canSelectTop");
        // 构建多叉树结构
        root = TreeNode.root();

        mBinding.commitBtn.setOnClickListener(new NoDoubleClickListener()
        {
            @Override
            protected void onNoDoubleClick(View v)
            {
                // Only the first selected node is returned; with no selection the click does
                // nothing and the page stays open.
                List<TreeNode> nodes = TreeHelper.getSelectedNodes(root);

                if (ObjectUtils.isEmpty(nodes))
                {
                    return;
                }

                Bundle eventData = new Bundle();
                eventData.putSerializable("entity", nodes.get(0));
                eventData.putString("type", type);
                // 注意 这里返回结果
                setFragmentResult(12110, eventData);
                // 返回上个页面
                _mActivity.onBackPressedSupport();
            }
        });
    }

    @Override
    protected void loadData()
    {
        // A null or empty tree leaves the container without a tree view.
        if (repairTypeTree != null && repairTypeTree.size() > 0)
        {
            // 构建树
            buildTree(repairTypeTree);
            // 渲染界面
            renderTreeView();
        }
    }

    @Override
    protected String getTitle()
    {
        // "auditRoleUserId" selects the role title; any other value, including null, selects the
        // repair type title.
        type = getArguments().getString("type");
        if ("auditRoleUserId".equals(type))
        {
            return ResourceUtil.getString(R.string.foundation_select_user_role_id);
        }
        else
        {
            return ResourceUtil.getString(R.string.repairservice_repair_type_title);
        }
    }

    /**
     * level is the depth: buildTree creates the top nodes at 0 and starts this at 1, so
     * grandchildren get 2. Only nodes built here are compared with repairTypeId, so a top-level
     * node is never preselected.
     */
    private void buildTree2(List<ProcessEntity.RepairTypeTreeBean> areaEntityList, TreeNode treeNode, int level)
    {
        for (ProcessEntity.RepairTypeTreeBean bean : areaEntityList)
        {
            // 创建子节点
            TreeNode node = new TreeNode(bean, level);

            if (repairTypeId.equals(bean.getValue()))
            {
                // 设置为选中节点
                node.setSelected(true);
                // 记录上次选择的节点信息, 到时候用来刷新和展开上次选择节点的上层级
                mLastTreeNode = node;
            }

            boolean hasChild = bean.getChildren() != null && bean.getChildren().size() > 0;

            // 递归构建子节点树
            if (hasChild)
            {
                buildTree2(bean.getChildren(), node, level + 1);
            }
            // A node is attached only after its own subtree has been built.
            treeNode.addChild(node);
        }
    }

    private void buildTree(List<ProcessEntity.RepairTypeTreeBean> areaEntityList)
    {
        for (ProcessEntity.RepairTypeTreeBean bean : areaEntityList)
        {
            TreeNode node = new TreeNode(bean, 0);
            node.setCanSelected(canSelectTop);

            boolean hasChild = bean.getChildren() != null && bean.getChildren().size() > 0;

            // 递归构建子节点树
            if (hasChild)
            {
                buildTree2(bean.getChildren(), node, 1);
            }
            root.addChild(node);
        }
    }

    private void renderTreeView()
    {
        // Rendering follows buildTree in loadData, so the view wraps a root that is already
        // filled.
        treeView = new TreeView(root, mContext, new MyNodeViewFactory());
        View view = treeView.getView();

        // 展开上次选择的树结构信息
        if (mLastTreeNode != null)
        {
            treeView.getAdapter().setLastNode(mLastTreeNode);
            // The node that getNodeRoot returns for the last selection is fully expanded in the
            // model and then refreshed in the adapter, so that the preselected node's branch shows
            // when the page opens.
            TreeNode expendNode = TreeNode.getNodeRoot(mLastTreeNode);
            if (expendNode != null)
            {
                // 展开上层所有级
                TreeHelper.expandAll(expendNode);
                // 刷新视图
                treeView.getAdapter().expandNode(expendNode);
            }
        }

        // The tree view fills the container in both directions.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mBinding.container.addView(view);
    }

}

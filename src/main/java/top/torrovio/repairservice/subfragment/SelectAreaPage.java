/*
 * Shows a selectable tree of repair areas for one community and returns the chosen node to the
 * previous page. loadData requests the area list for mCommunityId, which setupUI assigns, so
 * setupUI must run before it. buildTree fills the root node that setupUI created, and
 * renderTreeView wraps that same root in a TreeView added to the binding's container. The commit
 * button reads the selection from that root, sends back the first selected node under result code
 * 3 and closes the page.
 */
package top.torrovio.repairservice.subfragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;

import java.util.List;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.treeview.TreeNode;
import top.torrovio.base.treeview.TreeView;
import top.torrovio.base.treeview.helper.TreeHelper;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.utils.CollectionUtil;
import top.torrovio.foundation.utils.ObjectUtils;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.repairservice.BR;
import top.torrovio.repairservice.R;
import top.torrovio.repairservice.api.RepairServiceApi;
import top.torrovio.repairservice.databinding.RepairserviceSelectAreaPageBinding;
import top.torrovio.repairservice.entity.RepairAreaEntity;
import top.torrovio.repairservice.tree.MyNodeViewFactory;
import top.torrovio.repairservice.viewmodel.SelectAreaPageViewModel;

/**
 * <pre>
 * @TODO: 选择报修区域
 *
 * </pre>
 */

public class SelectAreaPage extends BaseSupportFragment<RepairserviceSelectAreaPageBinding, SelectAreaPageViewModel> {

    /**
     * A new instance is created each time renderTreeView runs, and it holds the view built over
     * root.
     */
    private TreeView treeView;
    /**
     * Shared by setupUI, buildTree and the commit listener, so the tree that gets filled and the
     * tree that gets queried for a selection are the same object.
     */
    private TreeNode root;
    private int mCommunityId;

    /**
     * The community id is stored under the key "id", which setupUI reads back.
     */
    public static SelectAreaPage newInstance(int communityId) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", communityId);
        SelectAreaPage selectAreaPage = new SelectAreaPage();
        selectAreaPage.setArguments(bundle);
        return selectAreaPage;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.repairservice_select_area_page;
    }

    @Override
    protected int getVariable() {
        return BR.SelectAreaPageVM;
    }

    @Override
    protected SelectAreaPageViewModel getModel() {
        return ViewModelProviders.of(this).get(SelectAreaPageViewModel.class);
    }

    @Override
    protected void setupUI() {
        // Without arguments, the id comes from the view model's communityId instead of the bundle.
        mCommunityId = getArguments() == null ? mBaseViewModel.communityId.getValue() : getArguments().getInt("id");
        root = TreeNode.root();
        mBinding.commitBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Only the first selected node is returned; with nothing selected the click does
                // nothing and the page stays open.
                List<TreeNode> selectedNodes = TreeHelper.getSelectedNodes(root);
                if (!ObjectUtils.isEmpty(selectedNodes)) {
                    Bundle bundle = new Bundle();
                    // The whole TreeNode is stored, not just the RepairAreaEntity it wraps.
                    bundle.putSerializable("entity", selectedNodes.get(0));
                    // The pickers here use result codes 3, 4 and 5, so the receiver can tell which
                    // one answered.
                    setFragmentResult(3, bundle);
                    _mActivity.onBackPressedSupport();
                }
            }
        });
    }

    @Override
    protected void loadData() {
        enqueue(getApi(RepairServiceApi.class).getArea(mCommunityId), new NetWorkDelegate.BaseEnqueueCall<List<RepairAreaEntity>>() {
            @Override
            public void onFailure(Throwable e, ResponseBean<List<RepairAreaEntity>> t) {
                ToastUtil.show(t.getMsg());
            }

            @Override
            public void onSuccess(ResponseBean<List<RepairAreaEntity>> t) {
                buildTree(t.getData());
                renderTreeView();
            }
        });

    }

    @Override
    protected String getTitle() {
        return ResourceUtil.getString(R.string.foundation_select_area_title);
    }

    /**
     * Recurses depth-first, one layer deeper per level, and makes any area with children
     * unselectable, so only leaves can be picked. For A with child B with child C, buildTree puts
     * A at layer 0, this method puts B at 1 and C at 2, and only C stays selectable.
     */
    private void buildTree2(List<RepairAreaEntity> childrenList, TreeNode treeNode, int layer) {
        for (RepairAreaEntity areaEntity : childrenList) {
            TreeNode childNode = new TreeNode(areaEntity, layer);
            if (!CollectionUtil.isEmpty(areaEntity.getChildren())) {
                childNode.setCanSelected(false);
                buildTree2(areaEntity.getChildren(), childNode, layer + 1);
            }
            treeNode.addChild(childNode);
        }
    }

    /**
     * Adds each top-level area to root at layer 0 and passes its children to buildTree2 starting
     * at layer 1. An empty list leaves root with no children.
     */
    private void buildTree(List<RepairAreaEntity> areaEntityList) {
        for (RepairAreaEntity areaEntity : areaEntityList
        ) {
            TreeNode treeNode = new TreeNode(areaEntity, 0);
            if (!CollectionUtil.isEmpty(areaEntity.getChildren())) {
                treeNode.setCanSelected(false);
                buildTree2(areaEntity.getChildren(), treeNode, 1);
            }
            root.addChild(treeNode);
        }
    }

    private void renderTreeView() {
        // Each call builds a new TreeView and adds its view to the container without removing any
        // earlier one.
        treeView = new TreeView(root, mContext, new MyNodeViewFactory());
        View rootView = treeView.getView();
        // Makes the tree fill the container in both directions.
        ViewGroup.LayoutParams rootViewLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rootView.setLayoutParams(rootViewLayoutParams);
        mBinding.container.addView(rootView);
    }

}

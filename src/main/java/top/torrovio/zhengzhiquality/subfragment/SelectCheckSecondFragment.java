/*
 * Shows a tree of check items for one line id, lets the user filter it by a search key, and posts
 * the chosen leaf back through a bundle event before going back. setupUI creates the root and
 * reads the line id. loadData fetches the entity list, buildTree and buildTree2 turn it into
 * TreeNode children of root, and renderTreeView swaps the displayed TreeView in the container.
 * root holds the full built tree, while showNode points at whichever tree is on screen: the full
 * one, a pruned search tree, or null when a search matched nothing. The commit button reads its
 * selection from showNode.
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
import top.torrovio.foundation.bundleobserver.BundleObservableImp;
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
import top.torrovio.zhengzhiquality.entity.ProblemCheckEntity;
import top.torrovio.zhengzhiquality.viewmodel.SelectCheckViewModel;

public class SelectCheckSecondFragment extends BaseSupportFragment<ZhengzhiqualityFragmentSelectCheckBinding, SelectCheckViewModel> {

  public static final int RESULT_CODE = 4002;

  /**
   * Parent of every node built from the server data; the search handler resets and sets flags on
   * this tree and builds its pruned tree from it.
   */
  private TreeNode root;
  private TreeNode showNode;
  private int mLineId;

  public static SelectCheckSecondFragment newInstance(int lineId) {
    Bundle bundle = new Bundle();
    SelectCheckSecondFragment fragment = new SelectCheckSecondFragment();
    bundle.putInt("id", lineId);
    fragment.setArguments(bundle);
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
    root = TreeNode.root();
    showNode = root;
    // Falls back to 0 when no arguments were set, and loadData sends this value to the API as the
    // line id.
    mLineId = getArguments() == null ? 0 : getArguments().getInt("id");
    mBinding.commitBtn.setOnClickListener(new NoDoubleClickListener() {
      @Override
      protected void onNoDoubleClick(View v) {
        // showNode is null after a search with no matches, so pressing commit then does nothing.
        if (showNode == null) {
          return;
        }
        // Only the first selected node is sent; an empty selection leaves the screen open and
        // posts no event.
        List<TreeNode> list = TreeHelper.getSelectedNodes(showNode);
        if (!ObjectUtils.isEmpty(list)) {
          Bundle bundle = new Bundle();
          bundle.putSerializable("entity", list.get(0));
          BundleObservableImp.getInstance().notifyEvent(bundle);
          _mActivity.onBackPressedSupport();
        }
      }
    });

    mBinding.inputSearchText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        //获取搜索关键字
        String searchKey = mBinding.inputSearchText.getText().toString();
        //root，匹配到此节点，是否匹配进行设置成false，search_flag用于标记是否匹配，然后使用util工具保留匹配的节点树
        TreeSearchHelper.resetSearchFlag(root, false);
        // An empty key restores the full tree, and showNode must follow so that commit reads
        // selections from the tree now shown.
        if (TextUtils.isEmpty(searchKey)) {
          renderTreeView(root);
          showNode = root;
        } else {
          //// 设置搜索过滤标志位，节点名字搜索出来了，search_flag 设置为true
          TreeSearchHelper.setSearchFlagMatchLeafNodeNodeEntityName(root, searchKey);
          //构造搜索树
          TreeNode searchTree = TreeSearchHelper.buildTreeBySearchTag(root);

          // No match: the container is emptied and showNode is set to null so that commit ignores
          // the press.
          if (searchTree == null) {
            showNode = null;
            mBinding.container.removeAllViews();
          } else {
            // Expanding first keeps every match visible without the user opening the parent nodes.
            TreeHelper.expandAll(searchTree);
            renderTreeView(searchTree);
            showNode = searchTree;
          }
        }

      }
    });
  }

  @Override
  protected void loadData() {
    enqueue(
      getApi(QualityManagementApi.class).getSubjectAndCheckByLineId(mLineId),
      new NetWorkDelegate.BaseEnqueueCall<List<ProblemCheckEntity>>() {
        @Override
        public void onFailure(Throwable throwable, ResponseBean<List<ProblemCheckEntity>> data) {
          ToastUtil.show(data.getMsg());
        }

        @Override
        public void onSuccess(ResponseBean<List<ProblemCheckEntity>> data) {
          // If the list is empty, buildTree adds nothing and the empty root is still rendered.
          buildTree(data.getData());
          renderTreeView(root);
        }
      },
      false);
  }

  @Override
  protected String getTitle() {
    return ResourceUtil.getString(R.string.qualitymanagement_select_check_subject);
  }

  /**
   * Recursively adds each entity under tree at the given depth, and any entity with children
   * becomes a non-selectable branch, so only leaves can be picked. Example: a top-level entity
   * with one child that itself has two children yields levels 0, 1 and 2, and the two level-2
   * nodes are the only selectable ones.
   */
  private void buildTree2(List<ProblemCheckEntity> childrenList, TreeNode tree, int level) {
    for (ProblemCheckEntity areaEntity : childrenList) {
      TreeNode treeNode = new TreeNode(areaEntity, level);
      if (!CollectionUtil.isEmpty(areaEntity.getChildren())) {
        treeNode.setCanSelected(false);
        buildTree2(areaEntity.getChildren(), treeNode, level + 1);
      }
      tree.addChild(treeNode);
    }
  }

  /**
   * Does the same as buildTree2 for the top level, starting at level 0 and attaching to root;
   * nodes are appended, and root is not cleared first.
   */
  private void buildTree(List<ProblemCheckEntity> areaEntityList) {
    if (CollectionUtil.isEmpty(areaEntityList)) {
      return;
    }
    for (ProblemCheckEntity areaEntity : areaEntityList) {
      TreeNode treeNode = new TreeNode(areaEntity, 0);
      if (!CollectionUtil.isEmpty(areaEntity.getChildren())) {
        treeNode.setCanSelected(false);
        buildTree2(areaEntity.getChildren(), treeNode, 1);
      }
      root.addChild(treeNode);
    }
  }

  /**
   * A null tree leaves the current view in place. Otherwise the container is emptied so that only
   * one TreeView is shown, and a new TreeView is built over the given node and stretched to fill
   * the container.
   */
  private void renderTreeView(TreeNode treeNode) {
    if (treeNode == null) {
      return;
    }
    mBinding.container.removeAllViews();
    TreeView treeView = new TreeView(treeNode, mContext, new MyNodeViewFactory());
    View view = treeView.getView();
    view.setLayoutParams(new ViewGroup.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.MATCH_PARENT
    ));
    mBinding.container.addView(view);
  }
}

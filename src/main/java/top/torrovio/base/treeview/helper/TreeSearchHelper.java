/*
 * Filters a TreeNode tree by keyword in three passes that share each node's search-show flag.
 * resetSearchFlag writes one flag value over a whole subtree.
 * setSearchFlagMatchLeafNodeNodeEntityName finds leaves whose entity name contains the keyword and
 * sets true on each such leaf and every ancestor up to the root. buildTreeBySearchTag then copies
 * only the flagged nodes into a new tree. Because the match pass only ever sets true, a reset to
 * false has to come first, or flags from an earlier search remain.
 */
package top.torrovio.base.treeview.helper;

import java.util.List;

import top.torrovio.base.treeview.TreeNode;
import top.torrovio.foundation.utils.CollectionUtil;

public class TreeSearchHelper {

    /**
     * 设置树节点搜索可见flag，其路径所有祖先节点都会设为true，满足搜索条件的末端叶子节点设为true
     *
     * @param treeNode 待搜索的节点
     * @param keyWord  搜索关键字
     */
    public static void setSearchFlagMatchLeafNodeNodeEntityName(TreeNode treeNode, String keyWord) {
        // A null keyword leaves every flag untouched; an empty keyword matches every leaf with a
        // non-null name, since any string contains the empty string.
        if (treeNode == null || keyWord == null) {
            return;
        }

        List<TreeNode> children = treeNode.getChildren();
        // Only childless nodes are tested; an inner node whose own name matches is flagged only
        // through a matching descendant.
        if (CollectionUtil.isEmpty(children)) {
            //未下级叶子 满足搜索条件 才设置为true
            if (treeNode.getNodeEntity() != null
                    && treeNode.getNodeEntity().getName() != null
                    && treeNode.getNodeEntity().getName().contains(keyWord)) {
                //设置搜索可见flag，其路径所有祖先节点都会设为true
                setTreeNodeAndAncestorsSearchFlag(treeNode, true);
            }
        } else {
            //还有下级 下一层
            for (TreeNode nextLevelNode : children) {
                // Depth-first walk; each match climbs to the root, so a node with several matching
                // descendants is set true several times with the same result.
                setSearchFlagMatchLeafNodeNodeEntityName(nextLevelNode, keyWord);
            }

        }
    }

    /**
     * 清楚所有的treenode node的searchShowfFlag
     *
     * @param treeNode   treenode
     * @param searchFlag this treenode node searchShowfFlag 将要设置为什么值
     */
    public static void resetSearchFlag(TreeNode treeNode, boolean searchFlag) {
        if (treeNode == null) {
            return;
        }
        //reset
        treeNode.setSearchShowFlag(searchFlag);

        //下一层
        List<TreeNode> children = treeNode.getChildren();

        // Example: resetSearchFlag(root, false) clears the whole tree before a new search, and
        // passing true marks every node visible.
        if (!CollectionUtil.isEmpty(children)) {
            //有下级叶子 处理每一个
            for (TreeNode nextLevelNode : children) {
                resetSearchFlag(nextLevelNode, searchFlag);
            }
        }
    }

    /**
     * 根据SearchShowfFlag 生成新的树结构
     */
    public static TreeNode buildTreeBySearchTag(TreeNode treeNode) {
        if (treeNode == null) {
            return null;
        }

        //仅仅处理 SearchShowfFlag true
        if (!treeNode.isSearchShowFlag()) {
            // After a reset to false, a null result here means no leaf matched the keyword.
            return null;
        }
        // Display state is copied field by field; children are added to the copy below, one by
        // one, never taken from the source list.
        TreeNode copyTreeNode = new TreeNode(treeNode.getNodeEntity(), treeNode.getLevel());
        copyTreeNode.setValue(treeNode.getValue());
        copyTreeNode.setSearchShowFlag(treeNode.isSearchShowFlag());
        copyTreeNode.setExpanded(treeNode.isExpanded());
        copyTreeNode.setSelected(treeNode.isSelected());
        copyTreeNode.setItemClickEnable(treeNode.isItemClickEnable());
        copyTreeNode.setCanSelected(treeNode.isCanSelected());

        List<TreeNode> children = treeNode.getChildren();
        if (children != null && children.size() > 0) {
            //有下级处理下级
            buildChildTreeBySearchTag(children, copyTreeNode);
        }
        return copyTreeNode;
    }

    /**
     * Adds a copy of each flagged child to parent, filling the copy with its own flagged
     * descendants before attaching it; an unflagged child is dropped with its whole subtree, e.g.
     * a branch whose leaves all failed the keyword.
     */
    private static void buildChildTreeBySearchTag(List<TreeNode> children, TreeNode parent) {
        for (TreeNode child : children) {
            if (child.isSearchShowFlag()) {
                //复制
                TreeNode copyTreeNode = new TreeNode(child.getNodeEntity(), child.getLevel());
                copyTreeNode.setValue(child.getValue());
                copyTreeNode.setSearchShowFlag(child.isSearchShowFlag());
                copyTreeNode.setExpanded(child.isExpanded());
                copyTreeNode.setSelected(child.isSelected());
                copyTreeNode.setItemClickEnable(child.isItemClickEnable());
                copyTreeNode.setCanSelected(child.isCanSelected());

                //有下级继续处理下级
                if (child.getChildren() != null && child.getChildren().size() > 0) {
                    buildChildTreeBySearchTag(child.getChildren(), copyTreeNode);
                }
                //添加下级
                parent.addChild(copyTreeNode);
            }
        }
    }


    /**
     * 设置一个节点的祖先节点的searchShowFlag
     *
     * @param treeNode   设置的节点
     * @param searchFlag flag
     */
    private static void setTreeNodeAndAncestorsSearchFlag(TreeNode treeNode, boolean searchFlag) {
        // Recursion stops when getParent returns null, so every ancestor up to the top of the tree
        // gets the flag.
        if (treeNode == null) {
            return;
        }

        treeNode.setSearchShowFlag(searchFlag);
        //递归parent
        setTreeNodeAndAncestorsSearchFlag(treeNode.getParent(), searchFlag);
    }


}

/*
 * Recursive walks over a TreeNode tree: one sets the expanded flag on a node and all its
 * descendants, the other collects selected descendants.
 */
package top.torrovio.base.treeview.helper;

import java.util.ArrayList;
import java.util.List;

import top.torrovio.base.treeview.TreeNode;

public class TreeHelper {

    /**
     * Expands the node and every node below it.
     */
    public static void expandAll(TreeNode treeNode) {
        if (treeNode == null) {
            return;
        }
        treeNode.setExpanded(true);
        for (TreeNode child : treeNode.getChildren()) {
            expandAll(child);
        }
    }

    /**
     * The selected nodes below treeNode, in display order.
     */
    public static List<TreeNode> getSelectedNodes(TreeNode treeNode) {
        List<TreeNode> selected = new ArrayList<>();
        // A null node gives an empty list; treeNode itself is never included.
        if (treeNode != null) {
            addSelected(treeNode.getChildren(), selected);
        }
        return selected;
    }

    private static void addSelected(List<TreeNode> nodes, List<TreeNode> selected) {
        for (TreeNode node : nodes) {
            if (node.isSelected()) {
                selected.add(node);
            }
            // Children are visited whether or not the node is selected or expanded, so hidden
            // nodes count too.
            addSelected(node.getChildren(), selected);
        }
    }
}

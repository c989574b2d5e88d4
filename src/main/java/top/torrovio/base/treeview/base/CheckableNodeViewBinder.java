package top.torrovio.base.treeview.base;

import android.view.View;

import top.torrovio.base.treeview.TreeNode;

/**
 * A row with a view (getCheckableViewId) whose tap selects or deselects the node.
 */
public abstract class CheckableNodeViewBinder extends BaseNodeViewBinder {

    public CheckableNodeViewBinder(View itemView) {
        super(itemView);
    }

    public abstract int getCheckableViewId();

    /**
     * Called whenever the row shows the node's selection: on binding and after a tap changed it.
     */
    public void onNodeSelectedChanged(TreeNode treeNode, boolean selected) {
    }
}

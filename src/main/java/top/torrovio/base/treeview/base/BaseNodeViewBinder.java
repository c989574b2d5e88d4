package top.torrovio.base.treeview.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import top.torrovio.base.treeview.TreeNode;

/**
 * The holder of one tree row: fills the row from its node and hears when the node opens or closes.
 */
public abstract class BaseNodeViewBinder extends RecyclerView.ViewHolder {

    public BaseNodeViewBinder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void bindView(TreeNode treeNode);

    /**
     * Called after a tap opened (expand true) or closed the node's children.
     */
    public void onNodeToggled(TreeNode treeNode, boolean expand) {
    }
}

/*
 * Flattens a tree of TreeNodes into visibleNodes, the list the RecyclerView shows, and keeps it in
 * step as nodes open and close. The constructor fills it from the root's children, depth-first;
 * expandNode and collapseNode cut and insert the run of rows right after a node, with matching
 * notify calls. Holders come from the factory, keyed by level, and the listeners set in
 * onCreateViewHolder send taps to toggling or selection. lastNode links one selection tap to the
 * next.
 */
package top.torrovio.base.treeview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import top.torrovio.base.treeview.base.BaseNodeViewBinder;
import top.torrovio.base.treeview.base.BaseNodeViewFactory;
import top.torrovio.base.treeview.base.CheckableNodeViewBinder;

/**
 * Shows the visible nodes in order. A row tap opens or closes the node's children (when the node
 * has any and its item click is enabled); a tap on the checkable view selects the node, which
 * deselects the node selected before, or deselects it. getLastNode is the node last tapped so.
 */
public class TreeViewAdapter extends RecyclerView.Adapter<BaseNodeViewBinder> {
    private final BaseNodeViewFactory factory;
    /**
     * Rows in display order; a node's shown descendants always follow it as one unbroken run,
     * which removeShownChildren relies on.
     */
    private final List<TreeNode> visibleNodes = new ArrayList<>();
    /**
     * Set on every checkable tap that passes isCanSelected, whether it selected or deselected the
     * node.
     */
    private TreeNode lastNode;

    public TreeViewAdapter(TreeNode root, BaseNodeViewFactory factory) {
        this.factory = factory;
        if (root != null) {
            addVisible(root.getChildren(), visibleNodes);
        }
    }

    /**
     * Pre-order: a node goes in before its children, and children are walked only while it is
     * expanded, so a collapsed node hides its whole subtree whatever the flags below it. Example:
     * A expanded, with B (collapsed, child C) and D, gives A, B, D.
     */
    private static void addVisible(List<TreeNode> nodes, List<TreeNode> out) {
        for (TreeNode node : nodes) {
            out.add(node);
            if (node.isExpanded()) {
                addVisible(node.getChildren(), out);
            }
        }
    }

    public TreeNode getLastNode() {
        return lastNode;
    }

    public void setLastNode(TreeNode lastNode) {
        this.lastNode = lastNode;
    }

    /**
     * Expands the node and shows its children again as their expanded flags now say.
     */
    public void expandNode(TreeNode node) {
        node.setExpanded(true);
        // TreeNode does not override equals, so this looks the node up by identity; when it is not
        // shown (an ancestor is closed) only the flag changes, and its children appear once the
        // ancestor opens.
        int index = visibleNodes.indexOf(node);
        if (index < 0) {
            return;
        }
        // Clearing first stops a node that is already expanded from showing its children twice.
        removeShownChildren(index);
        List<TreeNode> shown = new ArrayList<>();
        addVisible(node.getChildren(), shown);
        visibleNodes.addAll(index + 1, shown);
        notifyItemRangeInserted(index + 1, shown.size());
    }

    private void collapseNode(TreeNode node) {
        node.setExpanded(false);
        int index = visibleNodes.indexOf(node);
        if (index >= 0) {
            removeShownChildren(index);
        }
    }

    /**
     * The run ends at the first row not below the node. Example: rows A, B, C (child of B), D with
     * index 1: C is below B, D is not, so end is 3 and one row is removed at position 2.
     */
    private void removeShownChildren(int index) {
        TreeNode node = visibleNodes.get(index);
        int end = index + 1;
        while (end < visibleNodes.size() && isBelow(visibleNodes.get(end), node)) {
            end++;
        }
        visibleNodes.subList(index + 1, end).clear();
        notifyItemRangeRemoved(index + 1, end - index - 1);
    }

    /**
     * Walks parent links upwards; the node itself does not count as its own ancestor.
     */
    private static boolean isBelow(TreeNode node, TreeNode ancestor) {
        for (TreeNode p = node.getParent(); p != null; p = p.getParent()) {
            if (p == ancestor) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getItemViewType(int position) {
        // The root (level -1) is never a row, so view types start at 0.
        return visibleNodes.get(position).getLevel();
    }

    @Override
    public int getItemCount() {
        return visibleNodes.size();
    }

    @NonNull
    @Override
    public BaseNodeViewBinder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(factory.getNodeLayoutId(viewType), parent, false);
        final BaseNodeViewBinder binder = factory.getNodeViewBinder(view, viewType);
        // The listener keeps the binder, not a position, because holders are reused; the position
        // is read at tap time.
        view.setOnClickListener(v -> onItemClick(binder));
        if (binder instanceof CheckableNodeViewBinder) {
            // A layout without that view gets no selection tap.
            View checkable = view.findViewById(((CheckableNodeViewBinder) binder).getCheckableViewId());
            if (checkable != null) {
                checkable.setOnClickListener(v -> onCheckableClick(binder));
            }
        }
        return binder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseNodeViewBinder holder, int position) {
        TreeNode node = visibleNodes.get(position);
        holder.bindView(node);
        // The stored flag is applied on every bind, so a reused row does not keep another node's
        // check state.
        if (holder instanceof CheckableNodeViewBinder) {
            ((CheckableNodeViewBinder) holder).onNodeSelectedChanged(node, node.isSelected());
        }
    }

    private void onItemClick(BaseNodeViewBinder binder) {
        int position = binder.getAdapterPosition();
        // A holder being removed has no adapter position; the tap is then dropped.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        TreeNode node = visibleNodes.get(position);
        // Leaves and disabled nodes do nothing and get no onNodeToggled.
        if (!node.isItemClickEnable() || !node.hasChild()) {
            return;
        }
        if (node.isExpanded()) {
            collapseNode(node);
        } else {
            expandNode(node);
        }
        binder.onNodeToggled(node, node.isExpanded());
    }

    private void onCheckableClick(BaseNodeViewBinder binder) {
        int position = binder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        TreeNode node = visibleNodes.get(position);
        if (!node.isCanSelected()) {
            return;
        }
        boolean selected = !node.isSelected();
        // Only a selecting tap clears the previous node, and only while it is another node and
        // still selected; its flag changes even when its row is not shown.
        if (selected && lastNode != null && lastNode != node && lastNode.isSelected()) {
            lastNode.setSelected(false);
            int lastPosition = visibleNodes.indexOf(lastNode);
            if (lastPosition >= 0) {
                notifyItemChanged(lastPosition);
            }
        }
        node.setSelected(selected);
        lastNode = node;
        // Rebinding this row calls onNodeSelectedChanged with the new state.
        notifyItemChanged(position);
    }
}

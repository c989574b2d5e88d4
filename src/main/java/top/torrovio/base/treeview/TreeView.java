package top.torrovio.base.treeview;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import top.torrovio.base.treeview.base.BaseNodeViewFactory;

/**
 * A list of the root's nodes, each followed by its children while it is expanded; the rows come
 * from the factory.
 */
public class TreeView {
    private final RecyclerView recyclerView;
    private final TreeViewAdapter adapter;

    public TreeView(TreeNode root, Context context, BaseNodeViewFactory factory) {
        adapter = new TreeViewAdapter(root, factory);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }

    public View getView() {
        return recyclerView;
    }

    public TreeViewAdapter getAdapter() {
        return adapter;
    }
}

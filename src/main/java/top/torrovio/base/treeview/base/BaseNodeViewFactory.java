package top.torrovio.base.treeview.base;

import android.view.View;

/**
 * Makes the rows of a TreeView; the view type is the node's level.
 */
public abstract class BaseNodeViewFactory {

    public abstract BaseNodeViewBinder getNodeViewBinder(View view, int viewType);

    public abstract int getNodeLayoutId(int viewType);
}

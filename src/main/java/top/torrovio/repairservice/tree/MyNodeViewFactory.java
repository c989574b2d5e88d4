/*
 * Picks the row view for each tree depth, treating viewType as the node's level to choose one of
 * six row layouts. Every level is bound by DefaultLevelNodeViewBinder, which also receives
 * viewType as its level.
 */
package top.torrovio.repairservice.tree;

import android.view.View;

import top.torrovio.base.treeview.base.BaseNodeViewBinder;
import top.torrovio.base.treeview.base.BaseNodeViewFactory;
import top.torrovio.repairservice.R;

public class MyNodeViewFactory extends BaseNodeViewFactory {
    @Override
    public BaseNodeViewBinder getNodeViewBinder(View view, int viewType) {
        return new DefaultLevelNodeViewBinder(view, viewType);
    }

    @Override
    public int getNodeLayoutId(int viewType) {
        // Levels 0 to 4 each get their own layout. Any other value, such as 5, 7 or a negative
        // number, falls through to the sixth-level layout, so deeper trees reuse it.
        if (viewType == 0) {
            return R.layout.base_first_level_item;
        } else if (viewType == 1) {
            return R.layout.base_second_level_item;
        } else if (viewType == 2) {
            return R.layout.base_third_level_item;
        } else if (viewType == 3) {
            return R.layout.base_fourth_level_item;
        } else if (viewType == 4) {
            return R.layout.base_fifth_level_item;
        } else {
            return R.layout.base_sixth_level_item;
        }
    }
}

/*
 * Renders one row of a checkable tree list. bindView copies a node's name, expansion arrow and
 * selection icon into views that the two-argument constructor looks up once. The toggle and
 * selection callbacks then restyle those same views. The arrow's resting angle in bindView (90
 * when expanded, 0 when collapsed) matches the angles onNodeToggled animates to, so a re-bound row
 * and an animated row end in the same pose.
 */
package top.torrovio.repairservice.tree;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import top.torrovio.base.treeview.TreeNode;
import top.torrovio.base.treeview.base.CheckableNodeViewBinder;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.repairservice.R;

/**
 * 默认分类展示
 */
public class DefaultLevelNodeViewBinder extends CheckableNodeViewBinder {
    TextView textView;
    ImageView imageView;
    ImageView checkBox;
    private int mLevel;

    public DefaultLevelNodeViewBinder(View itemView) {
        super(itemView);
    }

    /**
     * Looks up the name text, arrow image and check image in the row layout for bindView and the
     * callbacks to use; the one-argument constructor above does not look them up, while
     * MyNodeViewFactory uses this one.
     */
    public DefaultLevelNodeViewBinder(View itemView, int level) {
        super(itemView);
        mLevel = level;
        textView = itemView.findViewById(R.id.node_name_view);
        imageView = itemView.findViewById(R.id.arrow_img);
        checkBox = itemView.findViewById(R.id.checkBox);
    }

    @Override
    public int getCheckableViewId() {
        return R.id.checkBox;
    }

    @Override
    public void bindView(TreeNode treeNode) {
        textView.setText(treeNode.getNodeEntity().getName());
        imageView.setRotation(treeNode.isExpanded() ? 90 : 0);
        // Nodes with children get the dark triangle and leaf nodes the light grey one.
        imageView.setImageResource(treeNode.hasChild() ? R.drawable.foundation_black_triangle : R.drawable.foundation_light_grey_triangle);
        checkBox.setImageResource(treeNode.isSelected() ? R.drawable.foundation_selected : R.drawable.foundation_unselected);
        // GONE rather than INVISIBLE, so a row whose node cannot be selected gives the check
        // image's space back to the layout.
        checkBox.setVisibility(treeNode.isCanSelected() ? ImageView.VISIBLE : ImageView.GONE);

    }

    @Override
    public void onNodeToggled(TreeNode treeNode, boolean expand) {
        // A leaf node's arrow is never turned here, so toggling it changes nothing. The 200 ms
        // animation ends at the same 90 and 0 angles that bindView sets.
        if (treeNode.hasChild()) {
            if (expand) {
                imageView.animate().rotation(90).setDuration(200).start();
            } else {
                imageView.animate().rotation(0).setDuration(200).start();
            }
        }
    }

    @Override
    public void onNodeSelectedChanged(TreeNode treeNode, boolean selected) {
        // Selected rows get a light grey background and main-colour text, and unselected rows go
        // back to a white background and dark text.
        if (selected) {
            itemView.setBackgroundColor(ResourceUtil.getColor(R.color.foundation_color_F8F8F8));
            textView.setTextColor(ResourceUtil.getColor(R.color.mainColor));
        } else {
            itemView.setBackgroundColor(ResourceUtil.getColor(R.color.foundation_color_ffffff));
            textView.setTextColor(ResourceUtil.getColor(R.color.foundation_color_282828));
        }
    }
}

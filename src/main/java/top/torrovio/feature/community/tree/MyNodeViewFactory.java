package top.torrovio.feature.community.tree;

/**
 * The tree row factory of the community pickers: the same rows as the repair service's trees.
 */
public class MyNodeViewFactory extends top.torrovio.repairservice.tree.MyNodeViewFactory {
}

package top.torrovio.base.treeview;

/**
 * What a tree node shows: the rows print getName(). The entities put in TreeNodes implement it.
 */
public interface NodeEntity {
    String getName();
}

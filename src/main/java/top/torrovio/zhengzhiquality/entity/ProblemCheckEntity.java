package top.torrovio.zhengzhiquality.entity;

import java.io.Serializable;
import java.util.List;

import top.torrovio.base.treeview.NodeEntity;

/**
 * A node of the check tree: a subject with its check items as children.
 */
public class ProblemCheckEntity implements NodeEntity, Serializable {

    private int id;
    private String name;
    private List<ProblemCheckEntity> children;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<ProblemCheckEntity> getChildren() {
        return children;
    }
}

package top.torrovio.feature.community.entity;

import java.io.Serializable;
import java.util.List;

import top.torrovio.base.treeview.NodeEntity;

/**
 * A node of the part tree. value is the part's code that callers store, id only identifies the
 * node.
 */
public class PartEntity implements Serializable, NodeEntity {

    private int id;
    private int value;
    private String name;
    private String fullName;
    private String idPath;
    private List<PartEntity> children;

    public int getId() {
        return id;
    }

    public int getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    public String getFullName() {
        return fullName;
    }

    public String getIdPath() {
        return idPath;
    }

    public List<PartEntity> getChildren() {
        return children;
    }
}

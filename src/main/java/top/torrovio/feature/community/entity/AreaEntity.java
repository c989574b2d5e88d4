package top.torrovio.feature.community.entity;

import java.io.Serializable;
import java.util.List;

import top.torrovio.base.treeview.NodeEntity;

/**
 * A node of a community's area tree. idPath lists the ids from the top down, each followed by "/".
 */
public class AreaEntity implements Serializable, NodeEntity {

    private int id;
    private String name;
    private String fullName;
    private String idPath;
    private List<AreaEntity> children;

    public int getId() {
        return id;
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

    public List<AreaEntity> getChildren() {
        return children;
    }
}

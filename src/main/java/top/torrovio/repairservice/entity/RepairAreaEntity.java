package top.torrovio.repairservice.entity;

import java.io.Serializable;
import java.util.List;

import top.torrovio.base.treeview.NodeEntity;

/**
 * A node of a community's area tree. idPath lists the ids from the top down, each followed by "/".
 */
public class RepairAreaEntity implements Serializable, NodeEntity {

    private int id;
    private String name;
    private String fullName;
    private String idPath;
    private List<RepairAreaEntity> children;

    public int getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    public String getFullName() {
        return fullName;
    }

    public String getIdPath() {
        return idPath;
    }

    public List<RepairAreaEntity> getChildren() {
        return children;
    }
}

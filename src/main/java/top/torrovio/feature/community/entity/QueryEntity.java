package top.torrovio.feature.community.entity;

import java.io.Serializable;

/**
 * One search filter slot: the picked id and name, and ext for an extra value such as an idPath.
 */
public class QueryEntity implements Serializable {

    private int id;
    private String name;
    private String ext;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }
}

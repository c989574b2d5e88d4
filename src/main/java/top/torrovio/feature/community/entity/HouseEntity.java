package top.torrovio.feature.community.entity;

import java.io.Serializable;

/**
 * A house, or an owner of a house (the owner list reuses this type and adds the phone). Returned
 * in Bundles under "entity".
 */
public class HouseEntity implements Serializable {

    private int id;
    private String name;
    private String phone;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}

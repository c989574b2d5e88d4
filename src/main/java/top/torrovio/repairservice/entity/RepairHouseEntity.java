package top.torrovio.repairservice.entity;

import java.io.Serializable;

/**
 * A house, or an owner of a house (with the phone). Returned in Bundles under "entity".
 */
public class RepairHouseEntity implements Serializable {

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

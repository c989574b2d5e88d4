package top.torrovio.equipment.entity;

import java.io.Serializable;

/**
 * A repair worker a device repair can be handed to.
 */
public class RepairPeopleEntity implements Serializable {
    private int userId;
    private String userName;

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}

/*
 * Row of device_type with the int key id; DeviceTypeDao_Impl binds id and name by position and
 * stores a null name as NULL.
 */
package top.torrovio.foundation.datasource.db.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A device type of the offline package.
 */
@Entity(tableName = "device_type")
public class DeviceType {

    @PrimaryKey
    private int id;
    private String name;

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
}

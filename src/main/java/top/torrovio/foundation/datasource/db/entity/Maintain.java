/*
 * Room entity with one row per check item. Each row links a device type (deviceTypeId) to an
 * item's id, name and a yes/no status with its display text. There are only fields with getters
 * and setters, so no value is checked or defaulted beyond Java's null, 0 and false.
 */
package top.torrovio.foundation.datasource.db.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One maintenance check item of a device type.
 */
@Entity(tableName = "maintain")
public class Maintain {

    /**
     * Room assigns the key on insert while it is 0, so new rows should leave it unset.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private int deviceTypeId;
    private int itemId;
    private String itemName;
    private boolean itemStatus;
    private String itemStatusName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDeviceTypeId() {
        return deviceTypeId;
    }

    public void setDeviceTypeId(int deviceTypeId) {
        this.deviceTypeId = deviceTypeId;
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public boolean isItemStatus() {
        return itemStatus;
    }

    public void setItemStatus(boolean itemStatus) {
        this.itemStatus = itemStatus;
    }

    public String getItemStatusName() {
        return itemStatusName;
    }

    public void setItemStatusName(String itemStatusName) {
        this.itemStatusName = itemStatusName;
    }
}

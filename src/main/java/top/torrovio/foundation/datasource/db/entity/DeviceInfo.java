/*
 * Row of the device_info table with one field per column, read and written by Room through the
 * getters and setters. The string key means a second device with the same QR code, inserted
 * through a replace-on-conflict insert, replaces the first. Apart from the key, the other fields
 * are plain values with no checks or defaults.
 */
package top.torrovio.foundation.datasource.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A device of the offline package, keyed by its QR code.
 */
@Entity(tableName = "device_info")
public class DeviceInfo {

    @PrimaryKey
    @NonNull
    private String qrCode;
    private String code;
    /**
     * A separate numeric id with no unique constraint; only qrCode identifies the row.
     */
    private int deviceId;
    private String deviceNameCode;
    private String deviceParams;
    /**
     * A device type id of the same kind that InspectionDao and MaintainDao filter their check
     * items by.
     */
    private int deviceTypeId;
    private String image;
    private String inspectionGuide;
    /**
     * Kept as text exactly as given; nothing here parses or validates the date.
     */
    private String installDate;
    private String location;
    private String maintainGuide;
    private String manufacturer;
    private String name;
    private String unitType;
    /**
     * Plain int with no foreign key, so nothing here checks that the community exists.
     */
    private int communityId;

    public String getQrCode() {
        return qrCode;
    }

    /**
     * Accepts null, but a row holding a null qrCode then fails at insert against the NOT NULL key
     * column.
     */
    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceNameCode() {
        return deviceNameCode;
    }

    public void setDeviceNameCode(String deviceNameCode) {
        this.deviceNameCode = deviceNameCode;
    }

    public String getDeviceParams() {
        return deviceParams;
    }

    public void setDeviceParams(String deviceParams) {
        this.deviceParams = deviceParams;
    }

    public int getDeviceTypeId() {
        return deviceTypeId;
    }

    public void setDeviceTypeId(int deviceTypeId) {
        this.deviceTypeId = deviceTypeId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getInspectionGuide() {
        return inspectionGuide;
    }

    public void setInspectionGuide(String inspectionGuide) {
        this.inspectionGuide = inspectionGuide;
    }

    public String getInstallDate() {
        return installDate;
    }

    public void setInstallDate(String installDate) {
        this.installDate = installDate;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getMaintainGuide() {
        return maintainGuide;
    }

    public void setMaintainGuide(String maintainGuide) {
        this.maintainGuide = maintainGuide;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUnitType() {
        return unitType;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }

    public int getCommunityId() {
        return communityId;
    }

    public void setCommunityId(int communityId) {
        this.communityId = communityId;
    }
}

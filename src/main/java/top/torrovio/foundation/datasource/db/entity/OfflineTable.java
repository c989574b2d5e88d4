/*
 * Room entity for "offline_table": each row gathers one recorded result with its device, time,
 * readings, free-text description, string list and Inspection list, plus uploadStatus for the
 * later sending step. There are only fields with getters and setters, so nothing is validated:
 * strings and lists stay null and int codes stay 0 until set. Readings and dealTime are kept as
 * text exactly as given, with no unit, format or range check.
 */
package top.torrovio.foundation.datasource.db.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import java.util.List;

/**
 * An inspection or maintenance result recorded offline, waiting for upload.
 */
@Entity(tableName = "offline_table")
public class OfflineTable {

    /**
     * Room fills the key in on insert while it is 0, so new rows should leave it unset.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String dealResult;
    /**
     * Held as a string, so sorting rows by this column is text order and matches time order only
     * if every writer uses the same fixed-width format.
     */
    private String dealTime;
    private int dealType;
    private int deviceId;
    private String electricity;
    private String exceptionDescription;
    /**
     * An int, not a boolean: callers pass whatever code they use, and Room stores it as a plain
     * INTEGER.
     */
    private int isOffLine;
    private int repairUserId;
    private String temperature;
    private String deviceNameCode;
    private String location;
    private String code;
    private int type;
    private String voltage;
    private String waterPressure;
    /**
     * Room persists a List field only through a TypeConverter registered on the database, so
     * changing the element type of imgList or infoItemList also means changing how that converter
     * writes and reads it.
     */
    private List<String> imgList;
    private List<Inspection> infoItemList;
    /**
     * Starts at 0 for a new object; the values it takes are chosen by the code that sends rows,
     * not here.
     */
    private int uploadStatus;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDealResult() {
        return dealResult;
    }

    public void setDealResult(String dealResult) {
        this.dealResult = dealResult;
    }

    public String getDealTime() {
        return dealTime;
    }

    public void setDealTime(String dealTime) {
        this.dealTime = dealTime;
    }

    public int getDealType() {
        return dealType;
    }

    public void setDealType(int dealType) {
        this.dealType = dealType;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public String getElectricity() {
        return electricity;
    }

    public void setElectricity(String electricity) {
        this.electricity = electricity;
    }

    public String getExceptionDescription() {
        return exceptionDescription;
    }

    public void setExceptionDescription(String exceptionDescription) {
        this.exceptionDescription = exceptionDescription;
    }

    public int getIsOffLine() {
        return isOffLine;
    }

    public void setIsOffLine(int isOffLine) {
        this.isOffLine = isOffLine;
    }

    public int getRepairUserId() {
        return repairUserId;
    }

    public void setRepairUserId(int repairUserId) {
        this.repairUserId = repairUserId;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getDeviceNameCode() {
        return deviceNameCode;
    }

    public void setDeviceNameCode(String deviceNameCode) {
        this.deviceNameCode = deviceNameCode;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getVoltage() {
        return voltage;
    }

    public void setVoltage(String voltage) {
        this.voltage = voltage;
    }

    public String getWaterPressure() {
        return waterPressure;
    }

    public void setWaterPressure(String waterPressure) {
        this.waterPressure = waterPressure;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public List<Inspection> getInfoItemList() {
        return infoItemList;
    }

    public void setInfoItemList(List<Inspection> infoItemList) {
        this.infoItemList = infoItemList;
    }

    public int getUploadStatus() {
        return uploadStatus;
    }

    public void setUploadStatus(int uploadStatus) {
        this.uploadStatus = uploadStatus;
    }
}

/*
 * Carries one patrol record at a location: where, who, when, its status, a remark and a list of
 * image URL strings, as fields with getters and setters. It is Serializable so it can be passed
 * whole, and EPatrolScanEntity holds one as its lastRecord.
 */
package top.torrovio.electronicpatrol.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape; adding or
 * changing fields changes it, and copies serialized earlier then fail to read.
 */
public class EPatrolRouteEntity implements Serializable
{
    /**
     * This is a long, unlike recordId and statusId, which are int.
     */
    private long locationId;

    private int recordId;
    // 地点名称
    private String locationName;
    // 执勤备注
    private String recordRemark;
    // 执勤状态
    private String recordStatusName;
    // 执勤时间
    private String recordTime;
    // 执勤人
    private String recordUserName;

    /**
     * Serialization works only if the list assigned here is itself serializable, as ArrayList is;
     * the getter and setter hand out and keep the same list object without copying it.
     */
    private List<String> recordUrlList;

    private int statusId;

    public int getStatusId()
    {
        return statusId;
    }

    public void setStatusId(int statusId)
    {
        this.statusId = statusId;
    }

    public int getRecordId()
    {
        return recordId;
    }

    public void setRecordId(int recordId)
    {
        this.recordId = recordId;
    }

    public String getLocationName()
    {
        return locationName;
    }

    public void setLocationName(String locationName)
    {
        this.locationName = locationName;
    }

    public String getRecordRemark()
    {
        return recordRemark;
    }

    public void setRecordRemark(String recordRemark)
    {
        this.recordRemark = recordRemark;
    }

    public String getRecordStatusName()
    {
        return recordStatusName;
    }

    public void setRecordStatusName(String recordStatusName)
    {
        this.recordStatusName = recordStatusName;
    }

    public String getRecordTime()
    {
        return recordTime;
    }

    public void setRecordTime(String recordTime)
    {
        this.recordTime = recordTime;
    }

    public String getRecordUserName()
    {
        return recordUserName;
    }

    public void setRecordUserName(String recordUserName)
    {
        this.recordUserName = recordUserName;
    }

    public List<String> getRecordUrlList()
    {
        return recordUrlList;
    }

    public void setRecordUrlList(List<String> recordUrlList)
    {
        this.recordUrlList = recordUrlList;
    }

    public long getLocationId()
    {
        return locationId;
    }

    public void setLocationId(long locationId)
    {
        this.locationId = locationId;
    }
}

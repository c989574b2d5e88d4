/*
 * Describes the result of scanning a patrol point: the point scanned, the point expected and
 * whether they match, whether enough time has passed since the previous scan with the time left as
 * text, and the previous record if there is one. It has only fields, getters and setters, so
 * nothing here computes the flags.
 */
package top.torrovio.electronicpatrol.entity;

import java.io.Serializable;

public class EPatrolScanEntity implements Serializable
{
    // 现在扫到点名称
    private String locationName;

    private long correctLocationId;
    // 正确的点名称
    private String correctLocationName;

    /**
     * Set independently of locationId and correctLocationId; no comparison of the two ids happens
     * here.
     */
    private boolean locationCorrect;

    private long locationId;
    // 两次扫码中间时间还剩多少
    private String remainingTime;

    private boolean timeEnough;

    /**
     * This is a separate flag from lastRecord and nothing keeps them in step, so also check
     * lastRecord for null before using it.
     */
    private boolean hasLastRecord;
    // 上一条记录
    private EPatrolRouteEntity lastRecord;

    public String getLocationName()
    {
        return locationName;
    }

    public void setLocationName(String locationName)
    {
        this.locationName = locationName;
    }

    public long getCorrectLocationId()
    {
        return correctLocationId;
    }

    public void setCorrectLocationId(long correctLocationId)
    {
        this.correctLocationId = correctLocationId;
    }

    public String getCorrectLocationName()
    {
        return correctLocationName;
    }

    public void setCorrectLocationName(String correctLocationName)
    {
        this.correctLocationName = correctLocationName;
    }

    public long getLocationId()
    {
        return locationId;
    }

    public void setLocationId(long locationId)
    {
        this.locationId = locationId;
    }

    public String getRemainingTime()
    {
        return remainingTime;
    }

    public void setRemainingTime(String remainingTime)
    {
        this.remainingTime = remainingTime;
    }

    public boolean isTimeEnough()
    {
        return timeEnough;
    }

    public void setTimeEnough(boolean timeEnough)
    {
        this.timeEnough = timeEnough;
    }

    /**
     * The name is the boolean getter prefix added to the field name hasLastRecord.
     */
    public boolean isHasLastRecord()
    {
        return hasLastRecord;
    }

    public void setHasLastRecord(boolean hasLastRecord)
    {
        this.hasLastRecord = hasLastRecord;
    }

    public boolean isLocationCorrect()
    {
        return locationCorrect;
    }

    public void setLocationCorrect(boolean locationCorrect)
    {
        this.locationCorrect = locationCorrect;
    }

    public EPatrolRouteEntity getLastRecord()
    {
        return lastRecord;
    }

    public void setLastRecord(EPatrolRouteEntity lastRecord)
    {
        this.lastRecord = lastRecord;
    }
}

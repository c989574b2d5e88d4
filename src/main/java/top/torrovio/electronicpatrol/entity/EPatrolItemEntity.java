/*
 * Holds one patrol plan entry as plain fields with getters and setters and no logic; the STATUS_
 * constants name the values 0 to 3 for a patrol's state.
 */
package top.torrovio.electronicpatrol.entity;

public class EPatrolItemEntity
{
    /**
     * 尚未开始
     */
    public static final int STATUS_UN_START = 0;
    /**
     * 进行中
     */
    public static final int STATUS_DOING = 1;
    /**
     * 已完成
     */
    public static final int STATUS_COMPLETED = 2;
    /**
     * 已逾期
     */
    public static final int STATUS_OVERDUE = 3;

    /**
     * Nothing ties this field or statusId to the STATUS_ constants; an unset int stays 0, which
     * reads as STATUS_UN_START when compared with them.
     */
    private int recordStatus;


    // 执勤时间
    private String eachTimes;
    // 任务日期
    private String planDate;

    // 执勤状态
    private String recordStatusName;

    private int round;

    private String routeName;

    private String statusName;

    /**
     * This is the only long id here; round, statusId and recordStatus are int and stay 0 when
     * never set.
     */
    private long planId;

    private int statusId;

    public int getRecordStatus()
    {
        return recordStatus;
    }

    public void setRecordStatus(int recordStatus)
    {
        this.recordStatus = recordStatus;
    }

    public String getEachTimes()
    {
        return eachTimes;
    }

    public void setEachTimes(String eachTimes)
    {
        this.eachTimes = eachTimes;
    }

    public String getPlanDate()
    {
        return planDate;
    }

    public void setPlanDate(String planDate)
    {
        this.planDate = planDate;
    }

    public String getRecordStatusName()
    {
        return recordStatusName;
    }

    public void setRecordStatusName(String recordStatusName)
    {
        this.recordStatusName = recordStatusName;
    }

    public int getRound()
    {
        return round;
    }

    public void setRound(int round)
    {
        this.round = round;
    }

    public String getRouteName()
    {
        return routeName;
    }

    public void setRouteName(String routeName)
    {
        this.routeName = routeName;
    }

    public String getStatusName()
    {
        return statusName;
    }

    public void setStatusName(String statusName)
    {
        this.statusName = statusName;
    }

    public long getPlanId()
    {
        return planId;
    }

    public void setPlanId(long planId)
    {
        this.planId = planId;
    }

    public int getStatusId()
    {
        return statusId;
    }

    public void setStatusId(int statusId)
    {
        this.statusId = statusId;
    }
}

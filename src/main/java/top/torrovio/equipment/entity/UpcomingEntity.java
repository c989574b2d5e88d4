/*
 * Read-only holder of one pending task; only getters exist, so nothing here sets the fields.
 */
package top.torrovio.equipment.entity;

/**
 * One pending inspection (type 1) or maintenance (type 2) task of a device, due between startDate
 * and endDate.
 */
public class UpcomingEntity {
    private int id;
    private int deviceId;
    private String deviceName;
    private String location;
    private int type;
    /**
     * Kept as given; nothing here compares endDate with the current date.
     */
    private boolean overdue;
    /**
     * startDate and endDate are plain strings; no format is parsed or checked here.
     */
    private String startDate;
    private String endDate;

    public int getId() {
        return id;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getLocation() {
        return location;
    }

    public int getType() {
        return type;
    }

    public boolean isOverdue() {
        return overdue;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }
}

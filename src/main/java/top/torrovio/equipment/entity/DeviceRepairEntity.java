/*
 * Read-only holder of one repair order; it has getters only, so nothing in this class sets its
 * fields.
 */
package top.torrovio.equipment.entity;

/**
 * A device repair order: the report filed on a device and the workflow that handles it.
 */
public class DeviceRepairEntity {
    /**
     * Passed to DeviceRepairDetailsFragment.newInstance when an order is tapped in
     * DeviceRepairPage.
     */
    private int id;
    /**
     * DeviceRepairDetailsFragment shows its process button only when this is above 0, and it opens
     * WorkflowFragment with this id.
     */
    private int workflowId;
    private String deviceName;
    private String location;
    private String exceptionDescription;
    private String repairUserName;
    private String statusName;
    private String createTime;

    public int getId() {
        return id;
    }

    public int getWorkflowId() {
        return workflowId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getLocation() {
        return location;
    }

    public String getExceptionDescription() {
        return exceptionDescription;
    }

    public String getRepairUserName() {
        return repairUserName;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getCreateTime() {
        return createTime;
    }
}

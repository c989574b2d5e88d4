/*
 * Maps the string property ids of workflow form fields to enum constants and back, and `getType`
 * resolves an id to its constant.
 */
package top.torrovio.foundation.workflow;

public enum FlowType {
    /**
     * 处理人
     */
    AUDIT_USER_ID("auditUserId"),
    /**
     * 处理部门
     */
    AUDIT_ORG_ID("auditOrgId"),
    /**
     * imageList
     */
    IMAGE_LIST("imageList"),
    /**
     * 单选数据
     */
    REGION_ID("regionId"),
    /**
     * 详情
     */
    REMARK("remark");

    private String propertyId;

    FlowType(String propertyId) {
        this.propertyId = propertyId;
    }

    public String getPropertyId() {
        return propertyId;
    }

    /**
     * Ids that match no case fall back to `AUDIT_USER_ID`, so "signature" resolves to
     * `AUDIT_USER_ID`. A null id makes the string switch throw `NullPointerException`.
     */
    public static FlowType getType(String propertyId) {
        switch (propertyId) {
            case "auditUserId":
                return AUDIT_USER_ID;
            case "auditOrgId":
                return AUDIT_ORG_ID;
            case "imageList":
                return IMAGE_LIST;
            case "regionId":
                return REGION_ID;
            case "remark":
                return REMARK;
            default:
                return AUDIT_USER_ID;
        }
    }

    /**
     * Renders as "propertyId : " plus the id, for example "propertyId : remark".
     */
    @Override
    public String toString() {
        return "propertyId : " + propertyId;
    }
}

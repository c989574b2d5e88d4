/*
 * Holds one workflow step's form as Serializable objects: the step id and a list of outcomes, each
 * with its rows, the people and organisations it can go to, and forward and target-step fields.
 * Apart from the row list, which has a setter, no field here can be set from Java outside its
 * class. Getters return the stored lists themselves, so changes made through them show up in the
 * entity.
 */
package top.torrovio.foundation.workflow.entity;

import java.io.Serializable;
import java.util.List;

import top.torrovio.foundation.widget.commontab.CustomTabEntity;

/**
 * A workflow step's form: one task-out entry (tab) per outcome with the rows it shows.
 */
public class FlowEntity implements Serializable {
    private String taskDefId;
    /**
     * Has no initial value, so it is null until filled.
     */
    private List<TaskOutListBean> taskOutList;

    public String getTaskDefId() {
        return taskDefId;
    }

    public List<TaskOutListBean> getTaskOutList() {
        return taskOutList;
    }

    /** One outcome of the step, shown as a tab. */
    public static class TaskOutListBean implements CustomTabEntity, Serializable {
        private int id;
        private String outId;
        private String outName;
        private boolean isForward;
        private String targetTaskDefId;
        private List<VisiblePropertyListBean> visiblePropertyList;
        /**
         * Both audit lists share ListBean, which holds only an id and a name.
         */
        private List<ListBean> auditUserList;
        private List<ListBean> auditOrgList;

        /**
         * These three getters satisfy CustomTabEntity, so the outcome list can go straight to
         * CommonTabLayout.setTabData, which shows getOutName as the tab text.
         */
        @Override
        public int getId() {
            return id;
        }

        @Override
        public String getOutId() {
            return outId;
        }

        @Override
        public String getOutName() {
            return outName;
        }

        public boolean isForward() {
            return isForward;
        }

        public String getTargetTaskDefId() {
            return targetTaskDefId;
        }

        public List<VisiblePropertyListBean> getVisiblePropertyList() {
            return visiblePropertyList;
        }

        /**
         * Lets a caller replace the rows, e.g. with a list built from the public row constructor.
         */
        public void setVisiblePropertyList(List<VisiblePropertyListBean> visiblePropertyList) {
            this.visiblePropertyList = visiblePropertyList;
        }

        public List<ListBean> getAuditUserList() {
            return auditUserList;
        }

        public List<ListBean> getAuditOrgList() {
            return auditOrgList;
        }

        /** A person or organisation the outcome may be handed to. */
        public static class ListBean implements Serializable {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        /** One row of the tab: the property it fills and whether it must be filled. */
        public static class VisiblePropertyListBean implements Serializable {
            private boolean isRequired;
            private String propertyId;

            public VisiblePropertyListBean(boolean isRequired, String propertyId) {
                this.isRequired = isRequired;
                this.propertyId = propertyId;
            }

            public String getPropertyId() {
                return propertyId;
            }

            public boolean isIsRequired() {
                return isRequired;
            }
        }
    }
}

package top.torrovio.foundation.workflow.entity;

import java.io.Serializable;
import java.util.List;

import top.torrovio.foundation.widget.commontab.CustomTabEntity;

/**
 * A workflow step's form: one task-out entry (tab) per outcome with the rows it shows.
 */
public class FlowEntity implements Serializable {

    /** One outcome of the step, shown as a tab. */
    public static class TaskOutListBean implements CustomTabEntity, Serializable {
        private int id;
        private String outId;
        private String outName;
        private List<VisiblePropertyListBean> visiblePropertyList;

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

        public List<VisiblePropertyListBean> getVisiblePropertyList() {
            return visiblePropertyList;
        }

        /** One row of the tab: the property it fills and whether it must be filled. */
        public static class VisiblePropertyListBean implements Serializable {
            private boolean isRequired;
            private String propertyId;

            public String getPropertyId() {
                return propertyId;
            }

            public boolean isIsRequired() {
                return isRequired;
            }
        }
    }
}

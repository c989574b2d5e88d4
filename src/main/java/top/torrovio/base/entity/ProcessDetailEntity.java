package top.torrovio.base.entity;

import java.util.List;

/**
 * Detail of one work order as the repair item row shows it, and the type of one entry of a work
 * order's process log (ProcessLogListBean, shown by TimeLineView).
 */
public class ProcessDetailEntity {

    private String linkman;
    private String communityName;
    private String houseName;
    private String repairDesc;
    private String repairKindName;
    private String repairTypeName;
    private String ctDateStr;
    private boolean important;
    private boolean showKeep;
    private String keepMsg;
    private String procId;
    private String operateName;
    private boolean canComment;
    private String phone;
    private List<ProcessLogListBean> processLogList;

    public String getProcId() {
        return procId;
    }

    /** The name of the order's current step, which its handler takes; empty once the process is over. */
    public String getOperateName() {
        return operateName;
    }

    public boolean isCanComment() {
        return canComment;
    }

    public String getPhone() {
        return phone;
    }

    public List<ProcessLogListBean> getProcessLogList() {
        return processLogList;
    }

    public String getLinkman() {
        return linkman;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getHouseName() {
        return houseName;
    }

    public String getRepairDesc() {
        return repairDesc;
    }

    public String getRepairKindName() {
        return repairKindName;
    }

    public String getRepairTypeName() {
        return repairTypeName;
    }

    public String getCtDateStr() {
        return ctDateStr;
    }

    public boolean isImportant() {
        return important;
    }

    public boolean isShowKeep() {
        return showKeep;
    }

    public String getKeepMsg() {
        return keepMsg;
    }

    /**
     * One step of the process: its task, who handled it and when, and the remarks, replies and
     * reminders attached to it. isCurrent marks the step in progress.
     */
    public static class ProcessLogListBean {
        private String taskName;
        private String auditUserName;
        private String alert;
        private String auditObjectBlackLog;
        private String comment;
        private boolean isOverdue;
        private int overdueHours;
        private String auditDateStr;
        private String videoUrl;
        private List<String> imageList;
        private boolean isCurrent;
        private List<ReplyListBean> remarkList;
        private List<ReplyListBean> replyList;
        private List<String> reminderDateList;

        public String getTaskName() {
            return taskName;
        }

        public String getAuditUserName() {
            return auditUserName;
        }

        public String getAlert() {
            return alert;
        }

        public String getAuditObjectBlackLog() {
            return auditObjectBlackLog;
        }

        public String getComment() {
            return comment;
        }

        public boolean isIsOverdue() {
            return isOverdue;
        }

        public int getOverdueHours() {
            return overdueHours;
        }

        public String getAuditDateStr() {
            return auditDateStr;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public List<String> getImageList() {
            return imageList;
        }

        public boolean isIsCurrent() {
            return isCurrent;
        }

        public List<ReplyListBean> getRemarkList() {
            return remarkList;
        }

        public List<ReplyListBean> getReplyList() {
            return replyList;
        }

        public List<String> getReminderDateList() {
            return reminderDateList;
        }

        /**
         * A remark (content) or a reply (msg, with images) by name on date.
         */
        public static class ReplyListBean {
            private String name;
            private String date;
            private String content;
            private String msg;
            private List<String> imageList;

            public String getName() {
                return name;
            }

            public String getDate() {
                return date;
            }

            public String getContent() {
                return content;
            }

            public String getMsg() {
                return msg;
            }

            public List<String> getImageList() {
                return imageList;
            }
        }
    }
}

/*
 * Holds the app's shared constants as fields in one interface, so each is implicitly public,
 * static and final, grouped into nested interfaces and one enum. String groups hold keys and fully
 * qualified class names. Int groups hold request codes, type tags and network result codes that
 * callers compare against. The only behaviour is in FilePathType, which maps each constant to a
 * short path segment. Callers read values by qualified name, or by implementing Constants to see
 * the top-level fields unqualified.
 */
package top.torrovio.foundation.constants;

import java.io.File;

/**
 * A class that implements Constants can use top-level fields such as CODE_TYPE and HOUSE_CODE
 * without qualification. Fields inside nested groups still need the group name, e.g.
 * BIND_TYPE.CODE_TYPE, which is an int and differs from the top-level String CODE_TYPE.
 */
public interface Constants {

    long DEFAULT_INTERVAL = 600000;

    /**
     * press alpha val
     */
    float PRESS_ALPHA_ICON_VAL = 0.4f;

    /**
     * Has the same value as PRESS_ALPHA_ICON_VAL but is a separate field, so changing one leaves
     * the other as it is.
     */
    float PRESS_ALPHA_TEXT_VAL = 0.4f;

    /**
     * Mixes String keys with int request codes. Each value is a compile-time constant except
     * RC_PHOTO_EQUIPMENT, so callers inline them, and a changed value only reaches a caller once
     * that caller is recompiled.
     */
    interface KEYS {
        String USER_ID = "user_id";
        String BASE_TOKEN = "YOUR_BASE_TOKEN";

        String TOKEN = "token";
        String MY_COMMUNITY_ITEM = "my_community";
        String MY_HOUSE_ITEM = "my_house";
        String AD = "ad";
        String COUNT_DOWN = "count_down";
        String USER_NAME = "name";
        String USER_REMARK = "remark";
        String USER_PHONE = "phone";
        String USER_AVATAR = "avatar";
        String USER_SEX = "sex";
        String MAIN_EXIST = "main_exist";
        String USER_ACCOUNT = "user_account";
        String SERVICE_KEY = "service";
        String SERIALIZABLE_KEY = "key_serializable";
        String COMMUNITY_NAME = "community_name";
        String ROLE_LIST = "role_list";
        String IS_BIND = "is_bind";
        String BIND_TYPE = "bind_type";
        String LOGIN_TYPE = "login_type";
        String FRAGMENT = "fragment";
        String COMPANY_NAME = "company_name";
        String COMPANY_ID = "company_id";
        String REPAIR_TYPE = "repair_type";
        String HOUSEKEEPING_TYPE = "housekeeping_type";
        String MANAGER_REPAIR_TYPE = "manager_repair_type";
        String VERSION_CODE = "version_code";
        String PATH_PREFIX = "atkj";
        /**
         * The concatenation of two literals folds at compile time to ".SmartPlus". It differs from
         * NEIGHBOR_PHOTO_TEMP_PATH only by the leading dot, so the two name different directories.
         */
        String RC_PHOTO_TEMP_PATH = "." + "SmartPlus";
        String NEIGHBOR_PHOTO_TEMP_PATH = "SmartPlus";
        /**
         * File.separator is not a compile-time constant. This value is therefore computed when the
         * interface is initialised, from the running platform, giving "/equipment" where the
         * separator is "/".
         */
        String RC_PHOTO_EQUIPMENT = File.separator + "equipment";
        String TOAST_CHANGE_PWD = "toast_change_pwd";
        /**
         * The four codes from RC_CHOOSE_PHOTO to RC_AUDIO_RECORD are consecutive hex values, and
         * each is distinct from the 0x2f.. codes below.
         */
        int RC_CHOOSE_PHOTO = 0x2711;
        int QR_CODE = 0x2712;
        int RC_PHOTO_PREVIEW = 0x2713;
        int RC_AUDIO_RECORD = 0x2714;
        /**
         * All the 0x2f.. request codes in this group are different from each other, so a result
         * handler can branch on them without ambiguity among themselves.
         */
        int LEFT_CODE = 0x2f4f;
        int RIGHT_CODE = 0x2f50;
        int REQUEST_CHANGE_CODE = 0x2f4e;
        int PAY_CODE = 0x2f44;
        int NEIGHBOR_CODE = 0x2f69;
        int REQUEST_COMMUNITY_CODE = 0x2f51;
        int REQUEST_ADD_CODE = 0x2f6a;
        int REQUEST_DELETE_CODE = 0x2f6b;
        int REQUEST_CANCEL_CODE = 0x2f99;
        String REPAIR_SERVICE_MODULE = "repairservice_type";
        String HOUSEBIND_TYPE = "housebind_type";
        String SHOW_PRIVACY = "has_show_privacy_new_manager";
        /**
         * Is a different string from SHOW_PRIVACY, so a flag stored under one key is not found
         * when looking up the other.
         */
        String SHOW_PRIVACY_V2 = "has_show_privacy_new_manager_v2";
        String PUSH_TYPE = "jpush";
        String PUSH_STATUS = "push_status";
        String JMESSAGE_NAME = "jmessage_name";
        String JMESSAGE_PWD = "jmessage_pwd";
        String REGISTER_NAME = "register_name";
        String REGISTER_PWD = "register_pwd";
        String LAG_TAG_REPAIR = "antai_tag-reportrepair";
        String PASSWORD = "YOUR_PASSWORD";
        String PAGE_FROM = "page_from";

        /**
         * The small codes below are not all unique. REQUEST_CODE_TAKE_PHOTO and
         * REQUEST_CODE_PERMISSION_TAKE_PHOTO are both 2, and the two choose-photo codes are both
         * 1, so a comparison against one also matches its twin.
         */
        int REQUEST_CODE_CROP = 3;
        int REQUEST_CODE_PERMISSION_TAKE_PHOTO = 2;
        int REQUEST_CODE_PERMISSION_CHOOSE_PHOTO = 1;
        int REQUEST_CODE_TAKE_VIDEO = 4;
        int REQUEST_CODE_PICK_VIDEO = 8;
        int REQUEST_CODE_TAKE_PHOTO = 2;
        int REQUEST_CODE_CHOOSE_PHOTO = 1;
    }

    interface CHECK_TYPE {
        int CHECK = 1;
        int MAINTAIN = 2;
    }

    interface NET_CODE {
        /**
         * The 600x codes lie above the HTTP status range, so they never equal a server status such
         * as the 401 and 200 below.
         */
        int CONNECT_EXCEPTION = 6001;
        int TIMEOUT_EXCEPTION = 6002;
        int NETWORK_EXCEPTION = 6003;
        int UNKNOWN_HOST_EXCEPTION = 6004;
        int UNKNOWN_EXCEPTION = 6005;
        /**
         * Matches the HTTP status code for Unauthorized, as SUCCESS matches OK.
         */
        int AUTHORIZATION_EXCEPTION = 401;
        //服务器返回成功码
        int SUCCESS = 200;
    }

    interface PERMISSION_TYPE {

        /**
         * Values run from 0 to 7 without gaps, and each is distinct.
         */
        int NEIGHBOR = 0;
        int REPAIR = 1;
        int EQUIPMENT = 2;
        int COMPLIANT = 3;
        int GROUP = 4;
        int OWNER = 5;
        int HOUSE = 6;
        int QUALITY = 7;
    }

    interface COMPONENTS {
        /**
         * Field-name strings. Some values equal entries in SERVER_KEYS: REPAIR_KIND_ID is
         * "repairKindId" in both, and COMPLAINT_TYPE_ID has the same string as
         * SERVER_KEYS.COMPLAINT_KIND_ID.
         */
        String COMPLAINT_TYPE_ID = "complaintTypeId";
        String REPAIR_TYPE_ID = "repairTypeId";
        String REPAIR_KIND_ID = "repairKindId";
        String EVALUATION_SCORE = "evaluateScore";
        String EVALUATION_CONTENT = "evaluateContent";
        String RE_EVALUATION_SCORE = "reEvaluateScore";
        String RE_EVALUATION_CONTENT = "reEvaluateContent";
        String CANCEL_REASON = "cancelReason";
        String REMARK = "remark";
        String IMAGE_LIST = "imageList";
        String QUESTION_TYPE = "questionType";
        String TOTAL_AMOUNT = "totalAmount";
        String PAY_TYPE = "payType";
        String IS_PAY_ON_LINE = "isPayOnline";
        String PAY_AMOUNT = "payAmount";
        String KIND = "kind";
        String ARRIVAL_TIME = "arrivalTime";
        String IS_REPAIR = "isRepair";
        String PLAN_DATE = "planDate";
        String REPAIR_CONTENT = "repairContent";
        String PROBLEM_TYPE = "problemType";
        String PROBLEM_DUTY_ROLE = "problemDutyRole";
        String PROBLEM_DUTY_USER = "problemDutyUser";
        String PROBLEM_PLAN_DATE = "problemPlanDate";
        String CLEAN_LIST = "cleanerList";
        String AUDIT_TIME = "auditTime";
        String AUDIT_TYPE = "auditType";
        String AUDIT_USER_ID = "auditUserId";
        String AUDIT_ROLE_USER_ID = "auditRoleUserId";
        String AUDIT_ROLE_ID = "auditRoleId";
        String AUDIT_ORG_ID = "auditOrgId";
        String VIDEO_URL = "videoUrl";
        String IMPORTANT = "important";
        String REJECT = "reject";
        /**
         * Keep the short string as it stands, since any code comparing against it must use the
         * same spelling.
         */
        String SELECTED_COMPLAINT_TYPE_ID = "sctid";
    }

    interface SERVER_KEYS {
        String VOLTAGE = "voltage";
        String ELECT = "electricity";
        String WATER_P = "waterPressure";
        String TEMPERATURE = "temperature";
        /**
         * IMAGE_LIST here is "imgList", while IMAGE_2_LIST is "imageList", the same string as
         * COMPONENTS.IMAGE_LIST. Pick the field whose value matches the key actually used.
         */
        String IMAGE_LIST = "imgList";
        String IMAGE_2_LIST = "imageList";
        String NAME = "name";
        String ID = "id";
        String POS = "position";
        String PARENT_ID = "parentId";
        String COMPANY_ID = "companyId";
        String USER_ID = "userId";
        String BUSINESS_ID = "businessId";
        String CONTENT = "content";
        String MSG = "msg";
        String COMMUNITY_ID = "communityId";
        String COMPLAINT_KIND_ID = "complaintTypeId";
        String COMPLAINT_DES = "complaintDesc";
        String HOUSE_ID = "houseId";
        String TYPE = "type";
        String TYPE_ID = "typeId";
        String STR = "str";
        String REPAIR_KIND_ID = "repairKindId";
        String REPAIR_DES = "repairDesc";
        String STATUS = "status";
        String HAS_CHILD = "hasChild";
        String EXCEPTION_DES = "exceptionDescription";
        String PAGE = "page";
        /**
         * The name says page size, but the string sent or read is just "size".
         */
        String PAGE_SIZE = "size";
        String OPERATE = "operate";
        String CAN_SELECT_TOP = "canSelectTop";
        /**
         * Like SELECTED_COMPLAINT_TYPE_ID, this is an abbreviated string and must be matched
         * exactly.
         */
        String SELECTED_REPAIR_TYPE_ID = "srid";
        String CHILD_NUM = "childNum";
        String REPAIR_USER_ID = "repairUserId";
        String BUSINESS_TYPE = "businessType";
        String ENTITY = "entity";
        String SCORE = "score";
        String COMMENT_CONTENT = "commentContent";
        String COMMENT_SCORE = "commentScore";
        String REPLAY_COMMENT_ID = "replyCommentId";
        String COMMUNITY_USER_ID = "communityUserId";
        String IDS = "ids";
        String APPLY_ID = "applyId";
        String HOUSE_IDS = "houseIds";
        String ORDER_TYPE = "orderType";
        String TITLE = "title";
        String DEAL_RESULT = "dealResult";
        String URL = "url";//web地址
        String AUDIO_PATH = "audioPath";//语音地址
        String ITEM_ID = "itemId";
        String ITEM_NAME = "itemName";
        String VERIF_CODE = "propertyVerificationCode";
        String REGISTRATION_ID = "registrationId";
        String PUSH_EXTRA = "notificationExtras";
        String AUTH_CODE = "authCode";
        String INFO_LIST = "infoItemList";
        String BIND_TYPE = "bindType";
        String SERVICE_TYPE = "serviceType";
        String QR_CODE = "qrcode";
        String REAL_NAME = "realName";
        String ENROLL_NUM = "enrollNum";
        String BEGIN_DATE = "beginDate";
        /**
         * START_TIME and END_TIME carry "startDate" and "endDate", so the names and values differ.
         * BEGIN_DATE is yet another key, "beginDate".
         */
        String START_TIME = "startDate";
        String END_TIME = "endDate";
        String ENROLL_REMARK = "enrollRemark";
        String ACTIVITY_ID = "activityId";
        String IS_OFFLINE = "isOffLine";
        String PLAN_ID = "planId";
        String PLAN_TYPE = "planType";
        String ITEM_STATUS = "itemStatus";
        String ITEM_STATUS_NAME = "itemStatusName";
        String DEVICE_CODE = "deviceCode";
        String LINK_MAN = "linkman";
        String EVALUATE_CONTENT = "evaluateContent";
        String PATH = "path";
        String ID_PATH = "idPath";
        String DEVICE_ID = "deviceId";
        String DEAL_TIME = "dealTime";
        String SYS_MSG_TYPE = "sysMsgType";
        String QUERY_PARAMS = "queryParams";
        String KEYWORD = "keyword";
        String CONTACT_NAME = "contactName";
        String ADDRESS = "address";
        String DISTANCE = "distance";
        String PHONE = "phone";
        String COMMUNITY_AREA_PATH = "communityAreaIdPath";
        String IS_PUBLIC_AREA = "isPublicArea";
        String LAT = "lat";
        String LON = "lon";
        String PHONE_NUM = "phoneNo";
        String DEVICE_TYPE_ID = "deviceTypeId";
        String MONTH = "month";
        String CODE = "code";
        String IS_FROM_MAIN = "isFromMain";
        String NEED_REFRESH = "needRefresh";
        String TEMPLATE_TYPE = "templateType";
        String POST_ID = "postId";
        /**
         * Unlike the camelCase strings around it, this value uses snake_case, "show_guide".
         */
        String NEED_SHOW_GUIDE = "show_guide";
        String DEAL_TYPE = "dealType";
        String TREE_TYPE = "treeType";

        String PROC_ID = "procId";
    }

    /**
     * Mixes int tags (INSPECTION_VALUE 1, REPAIR_VALUE 2) with string tags. The values are
     * separate from CHECK_TYPE, even though both groups use 1 and 2.
     */
    interface VALUE {

        int INSPECTION_VALUE = 1;
        int REPAIR_VALUE = 2;
        String REPAIR = "repair";
        String PRAISE = "praise";
        String LOGIN = "login";
        String RESET = "reset";
        String GUIDE = "guide";
        /**
         * The field name and the string differ: CHANGE_PASSWORD carries "pwd".
         */
        String CHANGE_PASSWORD = "pwd";
        String CHANGE_PHONE = "change_phone";
        String PHONE = "phone";
    }

    /**
     * Int tags 1 and 2. They are separate from KEYS.BIND_TYPE and SERVER_KEYS.BIND_TYPE, which are
     * strings with other values.
     */
    interface BIND_TYPE {
        int CODE_TYPE = 1;
        int PHONE_TYPE = 2;
    }

    interface DRILL_TYPE {
        int DRILL_NO = 1;
        int DRILL_URL = 2;
        int DRILL_MODULE = 3;
    }

    interface DRILL_MODULE_TYPE {
        int MODULE_LIST = 1;
        int MODULE_DETAIL = 2;
    }

    /**
     * Each constant carries a short path segment. For IMAGE this is "img", which differs from
     * name() and toString(), both "IMAGE", so callers must read getFilePathType().
     */
    enum FilePathType {
        IMAGE("img"),
        VOICE("voice"),
        VIDEO("video"),
        FILE("file");
        /**
         * Set only by the constructor, once per constant, and never reassigned in the shown code.
         */
        private String type;

        FilePathType(String typeStr) {
            this.type = typeStr;
        }

        /**
         * Returns the segment passed to the constructor, e.g. VOICE gives "voice".
         */
        public String getFilePathType() {
            return type;
        }

    }

    interface ACTION {
        /**
         * A fully qualified class name held as a plain string. Renaming or moving that class does
         * not update it, and the compiler will not flag the mismatch.
         */
        String HOME_ACTION = "top.torrovio.mainmodule.MainModuleFragment";
    }

    interface TEMPLATE {
        //模板消息模板类型
        int REPAIR = 1;
        /**
         * Template types run from 1 to 6 without gaps, and each is distinct.
         */
        int COMPLAINT = 2;
        int GROUP = 3;
        int OWNER = 4;
        int HOUSEKEEPING = 5;
        int EQUIPMENT = 6;
    }

    /**
     * A top-level String, unrelated to the int BIND_TYPE.CODE_TYPE despite sharing its simple
     * name.
     */
    String CODE_TYPE = "code_type";

    interface TIME {
        int CODE_TIME = 60;
    }

    int FROM_ACTIVITY = 1;

    /**
     * Written in hex but equal to 2, so it stays distinct from FROM_ACTIVITY, which is 1.
     */
    int FROM_MESSAGE = 0x0002;

    interface UPDATE_STATUS {
        /**
         * Values 0, 1 and 2, named only by their number, so callers compare them numerically.
         */
        int STATUS_0 = 0;
        int STATUS_1 = 1;
        int STATUS_2 = 2;
    }

    /**
     * String tags. The nested DATABASE group is reached as
     * Constants.DATA_TYPE.DATABASE.INSPECTION.
     */
    interface DATA_TYPE {
        String CHECK_ITEM_LIST = "checkItemList";
        String MAINTAIN_ITEM_LIST = "maintainItemList";
        String UPDATE_TABLE_LIST = "updateTables";
        String OFFLINE_COMMIT_DATA = "offlineInspection";
        String SINGLE_DEVICE_INFO = "deviceInfo";

        interface DATABASE {
            String INSPECTION = "inspection";
            String MAINTAIN = "maintain";
            String DEVICE = "device";
            String DEVICE_TYPE = "devicetype";
        }
    }

    interface PAGE_KEY {
        /**
         * Every entry is a fully qualified class name kept as a string. A class rename goes
         * unchecked by the compiler, and these strings must be edited by hand to match.
         */
        String KEEPING = "top.torrovio.housekeeping.subfragment.KeepingListPage";
        String INSPECTION = "top.torrovio.housekeeping.subfragment.KeepingListPage";
        String REPAIR = "top.torrovio.repairservice.RepairServiceHome";
        String COMPLAINT = "top.torrovio.complaintservice.ServiceHome";
        String EQUIPMENT = "top.torrovio.equipment.subfragment.DeviceRepairDetailsFragment";
        String EQUIPMENT_UP_COMING = "top.torrovio.equipment.subfragment.UpcomingList";
        String QM_PROBLEM_LIST = "top.torrovio.qualitymanagement.subfragment.ProblemListFragment";
        String QM_ASSIGNMENT_LIST = "top.torrovio.qualitymanagement.QualityManagementHome";
        String GROUP_INSPECTION = "top.torrovio.groupinspection.subfragment.UpcomingFragment";
        String UNDERTAKE_INSPECTION = "top.torrovio.undertakeinspection.subfragment.UpcomingFragment";
        String CAR_PASS_LIST = "top.torrovio.carpass.CarPassHomeFragment";
        String E_PATROL_ROUTE = "top.torrovio.electronicpatrol.subfragment.EPatrolRouteFragment";
        String E_PATROL_PLAN = "top.torrovio.electronicpatrol.subfragment.EPatrolPlanFragment";
        String E_PATROL_HISTORY = "top.torrovio.electronicpatrol.subfragment.EPatrolHistoryFragment";
    }


    /**
     * Plain string identifiers, compared by value wherever they are used.
     */
    interface FLAVOR {
        String ZHENGZHI = "zhengzhi";
        String KAIFENG = "kaifeng";
        String RUCHEN = "ruchen";
        String RZAJM = "rzajm";

    }

    /**
     * Upper-case value, unlike most keys in this interface, so lookups must use the same case.
     */
    String HOUSE_CODE = "HOUSECODE";

}

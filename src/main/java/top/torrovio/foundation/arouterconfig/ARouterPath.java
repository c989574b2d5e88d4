/*
 * Central table of ARouter route strings for the app's screens and fragments, split into top-level
 * constants plus the nested Business and Feature classes, with no behaviour of its own. Each route
 * has the form "/group/Name", and ARouter by default takes the first segment as the route's group,
 * so routes that share that segment are loaded together. ARouterNavigator builds its navigations
 * from these values and compares incoming paths against several Business entries with equals, so
 * each value must match its registered route exactly, including case.
 */
package top.torrovio.foundation.arouterconfig;

public class ARouterPath {
  /**
   * Not a route: the plain key string "path", with no leading slash, unlike every other constant
   * here.
   */
  public static final String PATH = "path";
  /**
   * 主模块
   */
  public static final String MAIN_MODULE_MAIN_ACTIVITY = "/mainmodule/MainActivity";

  /**
   * app
   */
  public static final String APP_MAIN_MODULE_ACTIVITY = "/app/SplashActivity";

  /**
   * 登录模块
   */
  public static final String LOGIN_MODULE_LOGIN_ACTIVITY = "/login/LoginActivity";

  /**
   * 支付模块
   */
  public static final String PAY_MODULE_LOGIN_ACTIVITY = "/pay/PayMainActivity";

  /**
   * 二维码模块
   */
  public static final String QR_MODULE_LOGIN_ACTIVITY = "/qr/CustomActivity";

  public static final String PHOTO_VIDEO_SHOW_ACTIVITY = "/preview/PhotoVideoShowActivity";

  /**
   * Target of the Business.TROUBLE_SHOOT case in ARouterNavigator.navigationTo, which opens this
   * screen with a "fragment" extra of "TroubleshootFragment".
   */
  public static final String COMMUNITY_ACTIVITY = "/community/CommunityMainActivity";

  /**
   * Routes for business modules; twelve of them are the paths that ARouterNavigator.navigationTo
   * opens unchanged.
   */
  public static final class Business {

    public static final String HOUSE_BIND_ACTIVITY = "/bindhouse/HouseBindActivity";
    public static final String NEIGHBOR_MODULE = "/neighbor/NeighborMainActivity";
    /**
     * 物业缴费
     */
    public static final String PROPERTY_PAYMENT_ACTIVITY = "/propertypayment/PropertyPaymentMainActivity";
    /**
     * 设置
     */
    public static final String SETTING_MODULE = "/setting/SettingMainActivity";
    /**
     * 出入管理
     */
    public static final String ACCESS_CONTROL_ACTIVITY = "/accesscontrol/AccessControlMainActivity";
    /**
     * 故障报修
     */
    public static final String REPAIR_SERVICE_MODULE = "/repairservice/RepairServiceActivity";
    /**
     * 租售中心
     */
    public static final String RENTAL_AND_SALES_CENTER_MODULE = "/rentalandsalescenter/RentalAndSalesCenterMainActivity";
    /**
     * 日常巡检
     */
    public static final String PROPERTY_INSPECTION_MODULE = "/propertyinspection/PropertyInspectionActivity";


    /**
     * 维保管理
     */
    public static final String EQUIPMENT_MODULE = "/equipment/EquipmentActivity";
    /**
     * Sub-pages in the same "equipment" group as EQUIPMENT_MODULE.
     */
    public static final String EQUIPMENT_UPCOMING = "/equipment/UpcomingList";
    public static final String EQUIPMENT_REPAIR = "/equipment/DeviceRepairPage";

    /**
     * 家政服务
     */
    public static final String HOUSE_KEEPING_ACTIVITY = "/housekeeping/HouseKeepingMainActivity";
    public static final String HOUSE_KEEPING_LIST = "/housekeeping/KeepingListPage";


    /**
     * 投诉建议模块
     */
    public static final String COMPLAINT_SERVICE_ACTIVITY = "/complaintservice/ComplaintServiceActivity";
    /**
     * 消息模块
     */
    public static final String MESSAGE_MODULE_MAIN_ACTIVITY = "/message/MainActivity";

    /**
     * 小区活动模块
     */
    public static final String COMMUNITY_ACTIVITY_MODULE = "/activity/CommunityActivity";

    /**
     * 问卷调查模块
     */
    public static final String SURVEY_MODULE = "/survey/SurveyMainActivity";
    public static final String SURVEY_MODULE_DETAIL = "/survey/AnswerFragmentDetailsFragment";

    /**
     * group inspection
     */
    public static final String GROUP_INSPECTION_ACTIVITY = "/groupinspection/GroupInspectionActivity";
    /**
     * The group segment here is "groupInspection", which differs in case from "groupinspection" in
     * GROUP_INSPECTION_ACTIVITY, so the two routes fall in separate groups.
     */
    public static final String GROUP_INSPECTION = "/groupInspection/UpcomingFragment";

    /**
     * undertake inspection
     */
    public static final String UNDERTAKE_INSPECTION_ACTIVITY = "/undertakeinspection/UndertakeInspectionActivity";
    /**
     * Same case split as above: "undertakeInspection" here versus "undertakeinspection" for the
     * activity.
     */
    public static final String UNDERTAKE_INSPECTION = "/undertakeInspection/UpcomingFragment";

    /**
     * Property inspection
     */
    public static final String PROPERTY_INSPECTION = "/propertyInspection/UpcomingFragment";

    /**
     * quality management
     */
    public static final String QUALITY_MANAGEMENT_MODULE = "/qualitymanagement/QualityManagementActivity";

    /**
     * Shares the "qualitymanagement" group with QUALITY_MANAGEMENT_MODULE.
     */
    public static final String QUALITY_MANAGEMENT_PROBLEM_LIST = "/qualitymanagement/ProblemListFragment";

    /**
     * 正智品质
     */
    public static final String ZHENGZHI_QUALITY_MANAGEMENT_MODULE = "/zhengzhiqualitymanagement/ZhengzhiQualityManagementActivity";
    /**
     * Shares the "zhengzhiqualitymanagement" group with ZHENGZHI_QUALITY_MANAGEMENT_MODULE.
     */
    public static final String ZHENGZHI_QUALITY_MANAGEMENT_PROBLEM_LIST = "/zhengzhiqualitymanagement/ProblemListFragment";

    /**
     * 车辆通行
     */
    public static  final String  CAR_PASS_MODULE = "/carpass/CarPassMainActivity";

    /**
     * 巡更管理
     */
    public static final String ELECTRONIC_PATROL_MODULE = "/electronicpatrol/EPatrolMainActivity";
    /**
     * 数据分析
     */
    public static final String DATA_MODULE = "/data/DataActivity";
    /**
     * navigationTo only uses this as a key and opens COMMUNITY_ACTIVITY instead of building this
     * path; DATA_MODULE likewise ends in the web container rather than at its own route.
     */
    public static final String TROUBLE_SHOOT = "/troubleshoot/TroubleshootFragment";
    public static final String TROUBLE_DETAIL_SHOOT = "/troubleshoot/TroubleShootDetailsFragment";
    /**
     * 表扬投诉
     */
    public static final String PRAISE_COMPLAINTS_ACTIVITY = "/praise/PraiseActivity";
    /**
     * Holds the same value as PRAISE_COMPLAINTS_ACTIVITY, so both names lead to one route.
     */
    public static final String PRAISE_COMPLAINTS_DETAIL_PAGE = "/praise/PraiseActivity";
    /**
     *幸运抽奖
     */
    public static final String POINTS_TURNTABLE_MODULE = "/Points/TurntableModule";
  }

  /**
   * Routes for shared feature screens; WEB_CONTAINER_ACTIVITY is the target of both
   * navigationWebContainer overloads.
   */
  public static final class Feature {

    /**
     * feature
     */
    public static final String FEATURE_SEARCH_ACTIVITY = "/feature/SearchActivity";
    public static final String MY_LOTTERY_ACTIVITY = "/feature/MyLotteryActivity";

    public static final String MY_HOUSES_ACTIVITY = "/feature/MyHouseActivity";
    public static final String MY_PROPERTY_ACTIVITY = "/feature/MyPropertyActivity";
    public static final String PROCESS_ACTIVITY = "/feature/ProcessActivity";
    public static final String WEB_CONTAINER_ACTIVITY = "/feature/WebContainerActivity";

    /**
     * Kept in Feature, but its group segment is "visitorrecord", not "feature".
     */
    public static final String VISITOR_MODULE_ACTIVITY = "/visitorrecord/VisitorActivity";
  }


}

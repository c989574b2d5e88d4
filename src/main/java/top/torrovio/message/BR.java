/*
 * Holds the binding variable ids used by this module's generated bindings and by
 * DataBinderMapperImpl, whose InnerBrLookup maps five of these values back to their names. Every
 * field is a public static final int, so the class keeps no state. The ids run without gaps from 0
 * to 146.
 */
package top.torrovio.message;

/**
 * Integer ids for binding variables. setVariable in each binding compares its argument against
 * these, so every value must be unique. They are compile-time constants and are copied into the
 * classes that read them, so changing a value means rebuilding every class that uses it.
 */
public class BR {
  /**
   * Ids from 1 upward follow name order, with capitalised names first, then _all, then lowercase
   * names.
   */
  public static final int AboutUsFragmentVM = 1;

  /**
   * Each id is one more than the one before it, so putting a new name into its sorted place means
   * renumbering every id that follows.
   */
  public static final int AccountFragmentVM = 2;

  public static final int AllCateFragmentVM = 3;

  public static final int AssignmentAddPageVM = 4;

  public static final int AssignmentSearchPageVM = 5;

  public static final int AttentionFragmentVM = 6;

  public static final int AuditUserListPageVM = 7;

  public static final int CMPlanHistorySubfragmentVM = 8;

  public static final int CMPlanSubfragmentVM = 9;

  /**
   * Sorting is by character code: CSearchPageVM (10) comes before CarPassDetailVM (11) because
   * uppercase S sorts before lowercase a.
   */
  public static final int CSearchPageVM = 10;

  public static final int CarPassDetailVM = 11;

  public static final int ChangeNicknameFragmentVM = 12;

  public static final int ChangePwdFragmentVM = 13;

  public static final int CheckDetailPageVM = 14;

  public static final int ChooseBuildingFragmentVM = 15;

  public static final int ComplaintHandlePageVM = 16;

  public static final int DealFragmentVM = 17;

  public static final int DeviceCMPageVM = 18;

  public static final int DeviceCheckHistoryVM = 19;

  public static final int DeviceInfoPageVM = 20;

  public static final int DeviceListPageVM = 21;

  public static final int DeviceOfflineVM = 22;

  public static final int DeviceRepairDetailsFragmentVM = 23;

  public static final int DeviceRepairPageVM = 24;

  public static final int EPatrolCheckVM = 25;

  /**
   * Names are case-sensitive, so EPatrolHistoryVm with its lowercase m is a different identifier
   * from a name ending in VM.
   */
  public static final int EPatrolHistoryVm = 26;

  public static final int EPatrolHomeVM = 27;

  public static final int EPatrolPlanVm = 28;

  public static final int EPatrolRecordVm = 29;

  public static final int EPatrolRouteVm = 30;

  public static final int EquipmentHomeVM = 31;

  public static final int EvaluationPageVM = 32;

  public static final int FollowFragmentVM = 33;

  public static final int GuidePageVM = 34;

  public static final int HistoryListVM = 35;

  public static final int HomeCenterFragmentVM = 36;

  public static final int HomeFragmentVM = 37;

  public static final int HomeMomentFragmentVM = 38;

  public static final int HouseFragmentVM = 39;

  public static final int HouseKeepingHomeVM = 40;

  public static final int InputPhoneFragmentVM = 41;

  public static final int InspectionAddPageVM = 42;

  public static final int InspectionDetailPageVM = 43;

  public static final int InspectionFragmentVM = 44;

  public static final int IntentListFragmentVM = 45;

  public static final int IntentMangerFragmentVM = 46;

  public static final int InvalidFragmentVM = 47;

  public static final int KeepingCleanListPageVM = 48;

  public static final int KeepingDetailPageVM = 49;

  public static final int KeepingEvaluatePageVM = 50;

  public static final int KeepingHandlePageVM = 51;

  public static final int KeepingListPageVM = 52;

  public static final int KeepingPeopleListPageVM = 53;

  public static final int KeepingSearchPageVM = 54;

  public static final int LedgerFirstPageVM = 55;

  public static final int LedgerSecondPageVM = 56;

  public static final int MHouseCenterFragmentVM = 57;

  /**
   * The main module's MineFragment reads top.torrovio.mainmodule.BR.MineFragmentVM, which is a
   * separate constant from this one.
   */
  public static final int MineFragmentVM = 58;

  public static final int MomentDetailsFragmentVM = 59;

  public static final int MomentReplyFragmentVM = 60;

  public static final int MyAttentionFragmentVM = 61;

  public static final int MyMomentFragmentVM = 62;

  public static final int NewInspectionFragmentVM = 63;

  public static final int NoticeFragmentVM = 64;

  public static final int OffdutyFragmentVM = 65;

  public static final int OffdutyListFragmentVM = 66;

  public static final int OffdutySettingFragmentVM = 67;

  public static final int OfflineUploadVM = 68;

  public static final int OfflineUploadedVM = 69;

  public static final int PersonFragmentVM = 70;

  public static final int PersonInfoFragmentVM = 71;

  public static final int ProblemAddPageVM = 72;

  public static final int ProblemDetailVM = 73;

  public static final int ProblemFragmentVM = 74;

  public static final int ProcessAreaPageVM = 75;

  public static final int ProcessFragmentVM = 76;

  public static final int PublishMomentFragmentVM = 77;

  public static final int RKPageVM = 78;

  public static final int RemarkFragmentVM = 79;

  public static final int RemindPageVM = 80;

  public static final int RepairAddPageVM = 81;

  public static final int RepairDateFragmentVM = 82;

  public static final int RepairKindListVM = 83;

  public static final int RepairPageVM = 84;

  public static final int RepairPeoplePageVM = 85;

  public static final int RepairSearchPageVM = 86;

  /**
   * InnerBrLookup in DataBinderMapperImpl repeats 87 as a literal, so changing this value means
   * changing that entry too.
   */
  public static final int ReplyDetailsFragmentVM = 87;

  public static final int RoleSearchListVM = 88;

  public static final int SalesFragmentVM = 89;

  public static final int SearchFragmentVM = 90;

  public static final int SelectAreaFragmentVM = 91;

  public static final int SelectAreaPageVM = 92;

  public static final int SelectCheckVM = 93;

  public static final int SelectHouseFragmentVM = 94;

  public static final int SelectHousePageVM = 95;

  public static final int SelectOwnerFragmentVM = 96;

  public static final int SelectOwnerPageVM = 97;

  public static final int SelectPartFragmentVM = 98;

  public static final int ServiceHomeVM = 99;

  public static final int ServicePeopleListVM = 100;

  public static final int ServiceRoleListVM = 101;

  public static final int ServiceRoleUserPageVM = 102;

  public static final int StaffHandleFragmentVM = 103;

  public static final int StaffHandlePageVM = 104;

  public static final int StatisticsPageVM = 105;

  public static final int StatisticsSearchPageVM = 106;

  public static final int TemplatePageVM = 107;

  /**
   * TroubleShootDetailsFragmentVM (108) comes before TroubleshootFragmentVM (109) because
   * uppercase S sorts before lowercase s.
   */
  public static final int TroubleShootDetailsFragmentVM = 108;

  public static final int TroubleshootFragmentVM = 109;

  public static final int UpcomingFragmentVM = 110;

  public static final int UpcomingListVM = 111;

  public static final int UploadHomePageVM = 112;

  public static final int WorkflowFragmentVM = 113;

  /**
   * 0 is reserved to mean that the whole observed object changed rather than one property.
   */
  public static final int _all = 0;

  /**
   * Lowercase names continue the numbering after the last capitalised name, which is 113.
   */
  public static final int communityViewModel = 114;

  public static final int companyChooseModel = 115;

  /**
   * homeViewModel (116) and homeViewModule (117) are two distinct variables, and setting one does
   * not set the other.
   */
  public static final int homeViewModel = 116;

  public static final int homeViewModule = 117;

  public static final int houseCenterViewModel = 118;

  public static final int houseDetailsViewModel = 119;

  public static final int itemHKVM = 120;

  public static final int itemSDVM = 121;

  public static final int login = 122;

  public static final int mainModel = 123;

  public static final int mainModuleViewModel = 124;

  public static final int mineViewModel = 125;

  public static final int model = 126;

  public static final int myHouseViewModel = 127;

  public static final int neighborViewModel = 128;

  /**
   * InnerBrLookup also holds 129 as a literal mapped to this name.
   */
  public static final int noticeMessageListViewModel = 129;

  public static final int payResultViewModel = 130;

  public static final int payViewModel = 131;

  public static final int problemSearchVM = 132;

  public static final int publishViewModel = 133;

  public static final int qmHomeVM = 134;

  public static final int qmProblemVm = 135;

  public static final int rentalViewModel = 136;

  public static final int rsHomeVM = 137;

  public static final int sdVM = 138;

  public static final int singlePickVM = 139;

  public static final int spVM = 140;

  public static final int srVM = 141;

  public static final int statusModel = 142;

  /**
   * 143, and 144 on the next field, appear as literals in InnerBrLookup, which turns them back
   * into these names for convertBrIdToString.
   */
  public static final int systemMessageDetailsModuleViewModel = 143;

  public static final int systemMessageListViewModel = 144;

  public static final int uiHandler = 145;

  /**
   * Highest id in use, 146. A new variable takes the next free value.
   */
  public static final int viewHolder = 146;
}

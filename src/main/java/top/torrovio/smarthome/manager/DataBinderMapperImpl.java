/*
 * Answers the data-binding lookups for this package: layout id to binding object, tag to layout
 * id, variable id to name, and which other mappers to consult. Both layout tables are empty, so
 * each getDataBinder overload returns null and getLayoutId returns 0 for any tag. Only
 * convertBrIdToString finds entries, in a table that mirrors the BR constants. collectDependencies
 * returns a new list of seven mapper objects from other packages. The two named lookup tables live
 * in nested holder classes, so each is built the first time it is read.
 */
package top.torrovio.smarthome.manager;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps no instance state. Every method reads static tables or builds new objects, so separate
 * instances give the same answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout resource id to a positive local index. It is created with capacity 0 and nothing
   * here puts into it, so get returns SparseIntArray's default of 0 for every id.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A result of 0 means the layout is not handled here. Only a positive index goes on to the tag
    // check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A layout handled here would need a tag on its root view. A missing tag is raised as an
      // exception instead of being reported through a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Null means no binding from this mapper. For example, any layoutId looks up 0 in the empty
    // table, skips the tag check and reaches this return.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // With no root views there is nothing to inspect, so null or empty input returns null before
    // the table is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked, on behalf of the whole group.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the no-layout value, without touching the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get gives null for an unknown tag. The ternary maps that to 0 before unboxing, which
    // would throw NullPointerException on a null Integer.
    return tmpVal == null ? 0 : tmpVal;
  }
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null when an id has no entry, so 126 yields "model", 0 yields
    // "_all", and 147 or -1 yields null.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 7 matches the seven adds below. Each call creates new mapper objects instead of
    // reusing earlier ones.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.baseadapter.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.photopicker.DataBinderMapperImpl());
    result.add(new top.torrovio.base.DataBinderMapperImpl());
    result.add(new top.torrovio.feature.DataBinderMapperImpl());
    result.add(new top.torrovio.foundation.DataBinderMapperImpl());
    result.add(new top.torrovio.mainmodule.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the id-to-name table. The JVM runs its static block on first use of the class,
   * which in this file is the first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    /**
     * The 147 slots cover ids 0 to 146, one per BR constant.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(147);

    static {
      // Each pair repeats a BR constant and its name. A pair that disagrees with BR makes
      // convertBrIdToString return the wrong name for that id.
      sKeys.put(1, "AboutUsFragmentVM");
      sKeys.put(2, "AccountFragmentVM");
      sKeys.put(3, "AllCateFragmentVM");
      sKeys.put(4, "AssignmentAddPageVM");
      sKeys.put(5, "AssignmentSearchPageVM");
      sKeys.put(6, "AttentionFragmentVM");
      sKeys.put(7, "AuditUserListPageVM");
      sKeys.put(8, "CMPlanHistorySubfragmentVM");
      sKeys.put(9, "CMPlanSubfragmentVM");
      sKeys.put(10, "CSearchPageVM");
      sKeys.put(11, "CarPassDetailVM");
      sKeys.put(12, "ChangeNicknameFragmentVM");
      sKeys.put(13, "ChangePwdFragmentVM");
      sKeys.put(14, "CheckDetailPageVM");
      sKeys.put(15, "ChooseBuildingFragmentVM");
      sKeys.put(16, "ComplaintHandlePageVM");
      sKeys.put(17, "DealFragmentVM");
      sKeys.put(18, "DeviceCMPageVM");
      sKeys.put(19, "DeviceCheckHistoryVM");
      sKeys.put(20, "DeviceInfoPageVM");
      sKeys.put(21, "DeviceListPageVM");
      sKeys.put(22, "DeviceOfflineVM");
      sKeys.put(23, "DeviceRepairDetailsFragmentVM");
      sKeys.put(24, "DeviceRepairPageVM");
      sKeys.put(25, "EPatrolCheckVM");
      sKeys.put(26, "EPatrolHistoryVm");
      sKeys.put(27, "EPatrolHomeVM");
      sKeys.put(28, "EPatrolPlanVm");
      sKeys.put(29, "EPatrolRecordVm");
      sKeys.put(30, "EPatrolRouteVm");
      sKeys.put(31, "EquipmentHomeVM");
      sKeys.put(32, "EvaluationPageVM");
      sKeys.put(33, "FollowFragmentVM");
      sKeys.put(34, "GuidePageVM");
      sKeys.put(35, "HistoryListVM");
      sKeys.put(36, "HomeCenterFragmentVM");
      sKeys.put(37, "HomeFragmentVM");
      sKeys.put(38, "HomeMomentFragmentVM");
      sKeys.put(39, "HouseFragmentVM");
      sKeys.put(40, "HouseKeepingHomeVM");
      sKeys.put(41, "InputPhoneFragmentVM");
      sKeys.put(42, "InspectionAddPageVM");
      sKeys.put(43, "InspectionDetailPageVM");
      sKeys.put(44, "InspectionFragmentVM");
      sKeys.put(45, "IntentListFragmentVM");
      sKeys.put(46, "IntentMangerFragmentVM");
      sKeys.put(47, "InvalidFragmentVM");
      sKeys.put(48, "KeepingCleanListPageVM");
      sKeys.put(49, "KeepingDetailPageVM");
      sKeys.put(50, "KeepingEvaluatePageVM");
      sKeys.put(51, "KeepingHandlePageVM");
      sKeys.put(52, "KeepingListPageVM");
      sKeys.put(53, "KeepingPeopleListPageVM");
      sKeys.put(54, "KeepingSearchPageVM");
      sKeys.put(55, "LedgerFirstPageVM");
      sKeys.put(56, "LedgerSecondPageVM");
      sKeys.put(57, "MHouseCenterFragmentVM");
      sKeys.put(58, "MineFragmentVM");
      sKeys.put(59, "MomentDetailsFragmentVM");
      sKeys.put(60, "MomentReplyFragmentVM");
      sKeys.put(61, "MyAttentionFragmentVM");
      sKeys.put(62, "MyMomentFragmentVM");
      sKeys.put(63, "NewInspectionFragmentVM");
      sKeys.put(64, "NoticeFragmentVM");
      sKeys.put(65, "OffdutyFragmentVM");
      sKeys.put(66, "OffdutyListFragmentVM");
      sKeys.put(67, "OffdutySettingFragmentVM");
      sKeys.put(68, "OfflineUploadVM");
      sKeys.put(69, "OfflineUploadedVM");
      sKeys.put(70, "PersonFragmentVM");
      sKeys.put(71, "PersonInfoFragmentVM");
      sKeys.put(72, "ProblemAddPageVM");
      sKeys.put(73, "ProblemDetailVM");
      sKeys.put(74, "ProblemFragmentVM");
      sKeys.put(75, "ProcessAreaPageVM");
      sKeys.put(76, "ProcessFragmentVM");
      sKeys.put(77, "PublishMomentFragmentVM");
      sKeys.put(78, "RKPageVM");
      sKeys.put(79, "RemarkFragmentVM");
      sKeys.put(80, "RemindPageVM");
      sKeys.put(81, "RepairAddPageVM");
      sKeys.put(82, "RepairDateFragmentVM");
      sKeys.put(83, "RepairKindListVM");
      sKeys.put(84, "RepairPageVM");
      sKeys.put(85, "RepairPeoplePageVM");
      sKeys.put(86, "RepairSearchPageVM");
      sKeys.put(87, "ReplyDetailsFragmentVM");
      sKeys.put(88, "RoleSearchListVM");
      sKeys.put(89, "SalesFragmentVM");
      sKeys.put(90, "SearchFragmentVM");
      sKeys.put(91, "SelectAreaFragmentVM");
      sKeys.put(92, "SelectAreaPageVM");
      sKeys.put(93, "SelectCheckVM");
      sKeys.put(94, "SelectHouseFragmentVM");
      sKeys.put(95, "SelectHousePageVM");
      sKeys.put(96, "SelectOwnerFragmentVM");
      sKeys.put(97, "SelectOwnerPageVM");
      sKeys.put(98, "SelectPartFragmentVM");
      sKeys.put(99, "ServiceHomeVM");
      sKeys.put(100, "ServicePeopleListVM");
      sKeys.put(101, "ServiceRoleListVM");
      sKeys.put(102, "ServiceRoleUserPageVM");
      sKeys.put(103, "StaffHandleFragmentVM");
      sKeys.put(104, "StaffHandlePageVM");
      sKeys.put(105, "StatisticsPageVM");
      sKeys.put(106, "StatisticsSearchPageVM");
      sKeys.put(107, "TemplatePageVM");
      sKeys.put(108, "TroubleShootDetailsFragmentVM");
      sKeys.put(109, "TroubleshootFragmentVM");
      sKeys.put(110, "UpcomingFragmentVM");
      sKeys.put(111, "UpcomingListVM");
      sKeys.put(112, "UploadHomePageVM");
      sKeys.put(113, "WorkflowFragmentVM");
      // _all sits after 113 because the entries follow the names' character order, where '_' falls
      // between capitals and lower case. SparseArray keeps its keys sorted on insert, so this
      // position does not change any lookup.
      sKeys.put(0, "_all");
      sKeys.put(114, "communityViewModel");
      sKeys.put(115, "companyChooseModel");
      sKeys.put(116, "homeViewModel");
      sKeys.put(117, "homeViewModule");
      sKeys.put(118, "houseCenterViewModel");
      sKeys.put(119, "houseDetailsViewModel");
      sKeys.put(120, "itemHKVM");
      sKeys.put(121, "itemSDVM");
      sKeys.put(122, "login");
      sKeys.put(123, "mainModel");
      sKeys.put(124, "mainModuleViewModel");
      sKeys.put(125, "mineViewModel");
      sKeys.put(126, "model");
      sKeys.put(127, "myHouseViewModel");
      sKeys.put(128, "neighborViewModel");
      sKeys.put(129, "noticeMessageListViewModel");
      sKeys.put(130, "payResultViewModel");
      sKeys.put(131, "payViewModel");
      sKeys.put(132, "problemSearchVM");
      sKeys.put(133, "publishViewModel");
      sKeys.put(134, "qmHomeVM");
      sKeys.put(135, "qmProblemVm");
      sKeys.put(136, "rentalViewModel");
      sKeys.put(137, "rsHomeVM");
      sKeys.put(138, "sdVM");
      sKeys.put(139, "singlePickVM");
      sKeys.put(140, "spVM");
      sKeys.put(141, "srVM");
      sKeys.put(142, "statusModel");
      sKeys.put(143, "systemMessageDetailsModuleViewModel");
      sKeys.put(144, "systemMessageListViewModel");
      sKeys.put(145, "uiHandler");
      sKeys.put(146, "viewHolder");
    }
  }

  /**
   * Tag-to-layout-id table read by getLayoutId. It starts empty with capacity 0 and nothing here
   * adds to it, so every tag resolves to 0.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}

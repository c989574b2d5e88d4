/*
 * Turns the inflated root view of one of five layouts in this module into its matching binding
 * object, and translates between binding ids, layout tags and names. getDataBinder first maps the
 * platform layout resource id to a small local constant through INTERNAL_LAYOUT_ID_LOOKUP. It then
 * requires the root view's tag to equal the expected "layout/<name>_0" string before it constructs
 * that layout's binding class. getLayoutId works in the other direction, from such a tag back to
 * the resource id, and convertBrIdToString maps BR ids back to their names. collectDependencies
 * returns one new mapper from each of 21 other packages for the library to consult alongside this
 * one.
 */
package top.torrovio.mainmodule;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import top.torrovio.mainmodule.databinding.MainmoduleAllCateBindingImpl;
import top.torrovio.mainmodule.databinding.MainmoduleFragmentBindingImpl;
import top.torrovio.mainmodule.databinding.MainmoduleFragmentHomeBindingImpl;
import top.torrovio.mainmodule.databinding.MainmoduleFragmentMineBindingImpl;
import top.torrovio.mainmodule.databinding.MainmoduleFragmentNeighborBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 rather than 0 because SparseIntArray.get returns 0 for a key it
   * does not hold. That lets getDataBinder treat 0 as "not one of this module's layouts" with a
   * simple greater-than-zero test.
   */
  private static final int LAYOUT_MAINMODULEALLCATE = 1;

  private static final int LAYOUT_MAINMODULEFRAGMENT = 2;

  private static final int LAYOUT_MAINMODULEFRAGMENTHOME = 3;

  private static final int LAYOUT_MAINMODULEFRAGMENTMINE = 4;

  private static final int LAYOUT_MAINMODULEFRAGMENTNEIGHBOR = 5;

  /**
   * Sized for exactly the five layouts registered in the static block below. Each key is a
   * platform resource id and each value is one of the local constants 1 to 5.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    // Runs once when the class is initialized, so the lookup is filled before any getDataBinder
    // call can read it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mainmodule_all_cate, LAYOUT_MAINMODULEALLCATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mainmodule_fragment, LAYOUT_MAINMODULEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mainmodule_fragment_home, LAYOUT_MAINMODULEFRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mainmodule_fragment_mine, LAYOUT_MAINMODULEFRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mainmodule_fragment_neighbor, LAYOUT_MAINMODULEFRAGMENTNEIGHBOR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id that is not registered here, get yields 0. The check below then skips all
    // tag handling, and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag on the root view names the layout the view was inflated from. Without a tag, the
      // code cannot confirm that the view matches the requested layout, so it fails loudly instead
      // of building a binding against the wrong view tree.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every local constant 1 to 5 has a case, so a registered layout either yields a binding or
      // throws; it never falls through to the null return. For example, a view from
      // mainmodule_fragment_home tagged "layout/mainmodule_fragment_home_0" yields a
      // MainmoduleFragmentHomeBindingImpl, while any other tag on that view throws
      // IllegalArgumentException with the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_MAINMODULEALLCATE: {
          // The "_0" suffix is part of the exact string compared. Calling equals on the literal
          // also handles a non-String tag, which simply fails the comparison and leads to the
          // exception below.
          if ("layout/mainmodule_all_cate_0".equals(tag)) {
            return new MainmoduleAllCateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mainmodule_all_cate is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINMODULEFRAGMENT: {
          if ("layout/mainmodule_fragment_0".equals(tag)) {
            return new MainmoduleFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mainmodule_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINMODULEFRAGMENTHOME: {
          if ("layout/mainmodule_fragment_home_0".equals(tag)) {
            return new MainmoduleFragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mainmodule_fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINMODULEFRAGMENTMINE: {
          if ("layout/mainmodule_fragment_mine_0".equals(tag)) {
            return new MainmoduleFragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mainmodule_fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINMODULEFRAGMENTNEIGHBOR: {
          if ("layout/mainmodule_fragment_neighbor_0".equals(tag)) {
            return new MainmoduleFragmentNeighborBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mainmodule_fragment_neighbor is invalid. Received: " + tag);
        }
      }
    }
    // Only reached when the layout id was not found in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view variant. For a registered layout, only the first view's tag
    // is checked, and a missing tag throws.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every call that does not throw ends here, so this variant returns null for all five
    // registered layouts as well as for unknown ones.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0 instead of reaching the HashMap lookup, matching the result for an
    // unknown tag.
    if (tag == null) {
      return 0;
    }
    // The keys are the same tag strings that getDataBinder compares against. For example,
    // "layout/mainmodule_fragment_mine_0" returns R.layout.mainmodule_fragment_mine, and any
    // unlisted tag returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id it does not hold, so callers get null rather than an
    // exception for ids outside 0 to 146.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 21 equals the number of mappers added below, so the list does not
    // need to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(21);
    // Each call creates new mapper instances rather than reusing shared ones.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.baseadapter.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.photopicker.DataBinderMapperImpl());
    result.add(new top.torrovio.base.DataBinderMapperImpl());
    result.add(new top.torrovio.carpass.DataBinderMapperImpl());
    result.add(new top.torrovio.complaintservice.DataBinderMapperImpl());
    result.add(new top.torrovio.electronicpatrol.DataBinderMapperImpl());
    result.add(new top.torrovio.equipment.DataBinderMapperImpl());
    result.add(new top.torrovio.feature.DataBinderMapperImpl());
    result.add(new top.torrovio.foundation.DataBinderMapperImpl());
    result.add(new top.torrovio.groupinspection.DataBinderMapperImpl());
    result.add(new top.torrovio.housekeeping.DataBinderMapperImpl());
    result.add(new top.torrovio.message.DataBinderMapperImpl());
    result.add(new top.torrovio.neighbor.DataBinderMapperImpl());
    result.add(new top.torrovio.propertyinspection.DataBinderMapperImpl());
    result.add(new top.torrovio.qualitymanagement.DataBinderMapperImpl());
    result.add(new top.torrovio.rentalandsalescenter.DataBinderMapperImpl());
    result.add(new top.torrovio.repairservice.DataBinderMapperImpl());
    result.add(new top.torrovio.setting.DataBinderMapperImpl());
    result.add(new top.torrovio.undertakeinspection.DataBinderMapperImpl());
    result.add(new top.torrovio.zhengzhiquality.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so that its static table is built only the first time sKeys is read,
   * not when DataBinderMapperImpl itself loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 147 covers ids 0 through 146, mirroring every constant in BR one to one.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(147);

    static {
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
      // _all is inserted out of numeric order, which does not matter because SparseArray keeps its
      // keys sorted whatever the insertion order.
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
   * Like InnerBrLookup, this is filled on first access to sKeys. It is the reverse of the tag
   * checks in getDataBinder, from tag to resource id.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds exactly the five tag-to-layout pairs below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      // These tag strings must stay identical to the literals compared in getDataBinder, or
      // getLayoutId and getDataBinder would disagree about which tags are valid.
      sKeys.put("layout/mainmodule_all_cate_0", R.layout.mainmodule_all_cate);
      sKeys.put("layout/mainmodule_fragment_0", R.layout.mainmodule_fragment);
      sKeys.put("layout/mainmodule_fragment_home_0", R.layout.mainmodule_fragment_home);
      sKeys.put("layout/mainmodule_fragment_mine_0", R.layout.mainmodule_fragment_mine);
      sKeys.put("layout/mainmodule_fragment_neighbor_0", R.layout.mainmodule_fragment_neighbor);
    }
  }
}

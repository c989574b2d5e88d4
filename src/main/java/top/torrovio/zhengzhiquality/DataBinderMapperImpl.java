/*
 * Resolves layout resource ids and view tags into this module's binding classes and variable names
 * for the data-binding runtime. A layout id is first turned into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. A switch on that number then checks the root view's tag and builds
 * the matching binding, while getLayoutId runs the reverse path from tag string to layout id. Two
 * nested holder classes keep the tag table and the variable-name table, each filled once in a
 * static block. Every layout must be kept in step across three places: the id map, its switch case
 * with the exact tag string, and InnerLayoutIdLookup.
 */
package top.torrovio.zhengzhiquality;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import top.torrovio.zhengzhiquality.databinding.ZhengzhiqualityAddNewBindingImpl;
import top.torrovio.zhengzhiquality.databinding.ZhengzhiqualityFragmentAssignmentAddBindingImpl;
import top.torrovio.zhengzhiquality.databinding.ZhengzhiqualityFragmentAssignmentSearchBindingImpl;
import top.torrovio.zhengzhiquality.databinding.ZhengzhiqualityFragmentHomeBindingImpl;
import top.torrovio.zhengzhiquality.databinding.ZhengzhiqualityFragmentProblemAddBindingImpl;
import top.torrovio.zhengzhiquality.databinding.ZhengzhiqualityFragmentProblemDetailBindingImpl;
import top.torrovio.zhengzhiquality.databinding.ZhengzhiqualityFragmentProblemListBindingImpl;
import top.torrovio.zhengzhiquality.databinding.ZhengzhiqualityFragmentProblemSearchBindingImpl;
import top.torrovio.zhengzhiquality.databinding.ZhengzhiqualityFragmentSelectCheckBindingImpl;
import top.torrovio.zhengzhiquality.databinding.ZhengzhiqualityFragmentServicePeopleListBindingImpl;
import top.torrovio.zhengzhiquality.databinding.ZhengzhiqualityFragmentSinglePickBindingImpl;
import top.torrovio.zhengzhiquality.databinding.ZhengzhiqualityFragmentStaffHandleBindingImpl;
import top.torrovio.zhengzhiquality.databinding.ZhengzhiqualityPeopleChooseBindingImpl;
import top.torrovio.zhengzhiquality.databinding.ZhengzhiqualitySearch2BindingImpl;
import top.torrovio.zhengzhiquality.databinding.ZhengzhiqualityTaskAddBindingImpl;
import top.torrovio.zhengzhiquality.databinding.ZhengzhiqualityTaskListBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers run from 1 to 16 and are used only as switch labels; they start at 1
   * because SparseIntArray.get returns 0 for an unknown key, so 0 has to mean that no layout
   * matched.
   */
  private static final int LAYOUT_ZHENGZHIQUALITYADDNEW = 1;

  private static final int LAYOUT_ZHENGZHIQUALITYFRAGMENTASSIGNMENTADD = 2;

  private static final int LAYOUT_ZHENGZHIQUALITYFRAGMENTASSIGNMENTSEARCH = 3;

  private static final int LAYOUT_ZHENGZHIQUALITYFRAGMENTHOME = 4;

  private static final int LAYOUT_ZHENGZHIQUALITYFRAGMENTPROBLEMADD = 5;

  private static final int LAYOUT_ZHENGZHIQUALITYFRAGMENTPROBLEMDETAIL = 6;

  private static final int LAYOUT_ZHENGZHIQUALITYFRAGMENTPROBLEMLIST = 7;

  private static final int LAYOUT_ZHENGZHIQUALITYFRAGMENTPROBLEMSEARCH = 8;

  private static final int LAYOUT_ZHENGZHIQUALITYFRAGMENTSELECTCHECK = 9;

  private static final int LAYOUT_ZHENGZHIQUALITYFRAGMENTSERVICEPEOPLELIST = 10;

  private static final int LAYOUT_ZHENGZHIQUALITYFRAGMENTSINGLEPICK = 11;

  private static final int LAYOUT_ZHENGZHIQUALITYFRAGMENTSTAFFHANDLE = 12;

  private static final int LAYOUT_ZHENGZHIQUALITYPEOPLECHOOSE = 13;

  private static final int LAYOUT_ZHENGZHIQUALITYSEARCH2 = 14;

  private static final int LAYOUT_ZHENGZHIQUALITYTASKADD = 15;

  private static final int LAYOUT_ZHENGZHIQUALITYTASKLIST = 16;

  /**
   * Keys are R.layout resource ids and values are the local numbers above; the capacity of 16
   * matches the sixteen put calls below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // Each put pairs a layout resource with its local number; a layout left out here makes both
    // getDataBinder overloads return null for it, even though a switch case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zhengzhiquality_add_new, LAYOUT_ZHENGZHIQUALITYADDNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zhengzhiquality_fragment_assignment_add, LAYOUT_ZHENGZHIQUALITYFRAGMENTASSIGNMENTADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zhengzhiquality_fragment_assignment_search, LAYOUT_ZHENGZHIQUALITYFRAGMENTASSIGNMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zhengzhiquality_fragment_home, LAYOUT_ZHENGZHIQUALITYFRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zhengzhiquality_fragment_problem_add, LAYOUT_ZHENGZHIQUALITYFRAGMENTPROBLEMADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zhengzhiquality_fragment_problem_detail, LAYOUT_ZHENGZHIQUALITYFRAGMENTPROBLEMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zhengzhiquality_fragment_problem_list, LAYOUT_ZHENGZHIQUALITYFRAGMENTPROBLEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zhengzhiquality_fragment_problem_search, LAYOUT_ZHENGZHIQUALITYFRAGMENTPROBLEMSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zhengzhiquality_fragment_select_check, LAYOUT_ZHENGZHIQUALITYFRAGMENTSELECTCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zhengzhiquality_fragment_service_people_list, LAYOUT_ZHENGZHIQUALITYFRAGMENTSERVICEPEOPLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zhengzhiquality_fragment_single_pick, LAYOUT_ZHENGZHIQUALITYFRAGMENTSINGLEPICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zhengzhiquality_fragment_staff_handle, LAYOUT_ZHENGZHIQUALITYFRAGMENTSTAFFHANDLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zhengzhiquality_people_choose, LAYOUT_ZHENGZHIQUALITYPEOPLECHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zhengzhiquality_search2, LAYOUT_ZHENGZHIQUALITYSEARCH2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zhengzhiquality_task_add, LAYOUT_ZHENGZHIQUALITYTASKADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zhengzhiquality_task_list, LAYOUT_ZHENGZHIQUALITYTASKLIST);
  }

  /**
   * Builds the binding for one inflated root view. Example: passing
   * R.layout.zhengzhiquality_fragment_home looks up local number 4, and if the view's tag is the
   * string "layout/zhengzhiquality_fragment_home_0", a ZhengzhiqualityFragmentHomeBindingImpl is
   * returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout id that is not in the table reads as 0 and falls straight through to the null
    // return without touching the view.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For a known layout the tag is required; a view with no tag fails with a RuntimeException
      // rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ZHENGZHIQUALITYADDNEW: {
          // The tag must match exactly, and equals is called on the literal, so a tag that is not
          // an equal String simply fails the test.
          if("layout/zhengzhiquality_add_new_0".equals(tag)) {
            return new ZhengzhiqualityAddNewBindingImpl(component, view);
          }
          // A tag from a different layout, or any other value, ends here with an
          // IllegalArgumentException that quotes the received tag; the same pattern repeats in
          // every case below.
          throw new IllegalArgumentException("The tag for zhengzhiquality_add_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ZHENGZHIQUALITYFRAGMENTASSIGNMENTADD: {
          if("layout/zhengzhiquality_fragment_assignment_add_0".equals(tag)) {
            return new ZhengzhiqualityFragmentAssignmentAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for zhengzhiquality_fragment_assignment_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ZHENGZHIQUALITYFRAGMENTASSIGNMENTSEARCH: {
          if("layout/zhengzhiquality_fragment_assignment_search_0".equals(tag)) {
            return new ZhengzhiqualityFragmentAssignmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for zhengzhiquality_fragment_assignment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ZHENGZHIQUALITYFRAGMENTHOME: {
          if("layout/zhengzhiquality_fragment_home_0".equals(tag)) {
            return new ZhengzhiqualityFragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for zhengzhiquality_fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ZHENGZHIQUALITYFRAGMENTPROBLEMADD: {
          if("layout/zhengzhiquality_fragment_problem_add_0".equals(tag)) {
            return new ZhengzhiqualityFragmentProblemAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for zhengzhiquality_fragment_problem_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ZHENGZHIQUALITYFRAGMENTPROBLEMDETAIL: {
          if("layout/zhengzhiquality_fragment_problem_detail_0".equals(tag)) {
            return new ZhengzhiqualityFragmentProblemDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for zhengzhiquality_fragment_problem_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ZHENGZHIQUALITYFRAGMENTPROBLEMLIST: {
          if("layout/zhengzhiquality_fragment_problem_list_0".equals(tag)) {
            return new ZhengzhiqualityFragmentProblemListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for zhengzhiquality_fragment_problem_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ZHENGZHIQUALITYFRAGMENTPROBLEMSEARCH: {
          if("layout/zhengzhiquality_fragment_problem_search_0".equals(tag)) {
            return new ZhengzhiqualityFragmentProblemSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for zhengzhiquality_fragment_problem_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ZHENGZHIQUALITYFRAGMENTSELECTCHECK: {
          if("layout/zhengzhiquality_fragment_select_check_0".equals(tag)) {
            return new ZhengzhiqualityFragmentSelectCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for zhengzhiquality_fragment_select_check is invalid. Received: " + tag);
        }
        case  LAYOUT_ZHENGZHIQUALITYFRAGMENTSERVICEPEOPLELIST: {
          if("layout/zhengzhiquality_fragment_service_people_list_0".equals(tag)) {
            return new ZhengzhiqualityFragmentServicePeopleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for zhengzhiquality_fragment_service_people_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ZHENGZHIQUALITYFRAGMENTSINGLEPICK: {
          if("layout/zhengzhiquality_fragment_single_pick_0".equals(tag)) {
            return new ZhengzhiqualityFragmentSinglePickBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for zhengzhiquality_fragment_single_pick is invalid. Received: " + tag);
        }
        case  LAYOUT_ZHENGZHIQUALITYFRAGMENTSTAFFHANDLE: {
          if("layout/zhengzhiquality_fragment_staff_handle_0".equals(tag)) {
            return new ZhengzhiqualityFragmentStaffHandleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for zhengzhiquality_fragment_staff_handle is invalid. Received: " + tag);
        }
        case  LAYOUT_ZHENGZHIQUALITYPEOPLECHOOSE: {
          if("layout/zhengzhiquality_people_choose_0".equals(tag)) {
            return new ZhengzhiqualityPeopleChooseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for zhengzhiquality_people_choose is invalid. Received: " + tag);
        }
        case  LAYOUT_ZHENGZHIQUALITYSEARCH2: {
          if("layout/zhengzhiquality_search2_0".equals(tag)) {
            return new ZhengzhiqualitySearch2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for zhengzhiquality_search2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ZHENGZHIQUALITYTASKADD: {
          if("layout/zhengzhiquality_task_add_0".equals(tag)) {
            return new ZhengzhiqualityTaskAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for zhengzhiquality_task_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ZHENGZHIQUALITYTASKLIST: {
          if("layout/zhengzhiquality_task_list_0".equals(tag)) {
            return new ZhengzhiqualityTaskListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for zhengzhiquality_task_list is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is unknown to this module; every matched case either returns
    // a binding or throws.
    return null;
  }

  /**
   * Overload for layouts bound from several root views at once.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps views[0] below from
    // failing.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read, and only to check that it is present.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    // Every input that gets past the tag check ends here, since the switch above lists no cases.
    return null;
  }

  /**
   * Reverse of the tables above: maps a view tag string to its layout resource id.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0 without a map lookup, the same value an unknown tag gets
    // below.
    if (tag == null) {
      return 0;
    }
    // The first access to sKeys loads InnerLayoutIdLookup, so its static block runs on the first
    // call; the Integer is null for tags not in the map and is unboxed only after that check.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the variable name for a numeric binding variable id from InnerBrLookup; ids outside 0 to
   * 36 yield null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns one new mapper for each of six dependent packages; each call builds a fresh list and
   * fresh mapper instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 6 matches the six add calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.baseadapter.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.photopicker.DataBinderMapperImpl());
    result.add(new top.torrovio.base.DataBinderMapperImpl());
    result.add(new top.torrovio.feature.DataBinderMapperImpl());
    result.add(new top.torrovio.foundation.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the binding variable names, indexed by numeric id; as a nested static class it is
   * initialised on the first use of sKeys, which happens in convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 37 matches the ids 0 through 36 put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(37);

    static {
      // Ids are dense from 0 to 36; id 0 holds "_all", and the names from id 1 on follow sorted
      // order, with upper-case names before lower-case ones.
      sKeys.put(0, "_all");
      sKeys.put(1, "AssignmentAddPageVM");
      sKeys.put(2, "AssignmentSearchPageVM");
      sKeys.put(3, "AuditUserListPageVM");
      sKeys.put(4, "ChangePwdFragmentVM");
      sKeys.put(5, "HomeFragmentVM");
      sKeys.put(6, "MyAttentionFragmentVM");
      sKeys.put(7, "ProblemAddPageVM");
      sKeys.put(8, "ProblemDetailVM");
      sKeys.put(9, "ProcessAreaPageVM");
      sKeys.put(10, "RemindPageVM");
      sKeys.put(11, "RepairKindListVM");
      sKeys.put(12, "SearchFragmentVM");
      sKeys.put(13, "SelectAreaFragmentVM");
      sKeys.put(14, "SelectCheckVM");
      sKeys.put(15, "SelectHouseFragmentVM");
      sKeys.put(16, "SelectOwnerFragmentVM");
      sKeys.put(17, "SelectPartFragmentVM");
      sKeys.put(18, "StaffHandleFragmentVM");
      sKeys.put(19, "TemplatePageVM");
      sKeys.put(20, "TroubleShootDetailsFragmentVM");
      sKeys.put(21, "TroubleshootFragmentVM");
      sKeys.put(22, "communityViewModel");
      sKeys.put(23, "companyChooseModel");
      sKeys.put(24, "login");
      sKeys.put(25, "model");
      sKeys.put(26, "myHouseViewModel");
      sKeys.put(27, "payResultViewModel");
      sKeys.put(28, "payViewModel");
      sKeys.put(29, "problemSearchVM");
      sKeys.put(30, "qmHomeVM");
      sKeys.put(31, "qmProblemVm");
      sKeys.put(32, "singlePickVM");
      sKeys.put(33, "spVM");
      sKeys.put(34, "statusModel");
      sKeys.put(35, "uiHandler");
      sKeys.put(36, "viewHolder");
    }
  }

  /**
   * Holder for the tag-to-layout map that getLayoutId reads, loaded on first access like
   * InnerBrLookup.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings that the switch in getDataBinder compares against and values
     * are R.layout ids, so a tag here and its case there must stay spelled alike.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      // Sixteen entries, one for each layout in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/zhengzhiquality_add_new_0", R.layout.zhengzhiquality_add_new);
      sKeys.put("layout/zhengzhiquality_fragment_assignment_add_0", R.layout.zhengzhiquality_fragment_assignment_add);
      sKeys.put("layout/zhengzhiquality_fragment_assignment_search_0", R.layout.zhengzhiquality_fragment_assignment_search);
      sKeys.put("layout/zhengzhiquality_fragment_home_0", R.layout.zhengzhiquality_fragment_home);
      sKeys.put("layout/zhengzhiquality_fragment_problem_add_0", R.layout.zhengzhiquality_fragment_problem_add);
      sKeys.put("layout/zhengzhiquality_fragment_problem_detail_0", R.layout.zhengzhiquality_fragment_problem_detail);
      sKeys.put("layout/zhengzhiquality_fragment_problem_list_0", R.layout.zhengzhiquality_fragment_problem_list);
      sKeys.put("layout/zhengzhiquality_fragment_problem_search_0", R.layout.zhengzhiquality_fragment_problem_search);
      sKeys.put("layout/zhengzhiquality_fragment_select_check_0", R.layout.zhengzhiquality_fragment_select_check);
      sKeys.put("layout/zhengzhiquality_fragment_service_people_list_0", R.layout.zhengzhiquality_fragment_service_people_list);
      sKeys.put("layout/zhengzhiquality_fragment_single_pick_0", R.layout.zhengzhiquality_fragment_single_pick);
      sKeys.put("layout/zhengzhiquality_fragment_staff_handle_0", R.layout.zhengzhiquality_fragment_staff_handle);
      sKeys.put("layout/zhengzhiquality_people_choose_0", R.layout.zhengzhiquality_people_choose);
      sKeys.put("layout/zhengzhiquality_search2_0", R.layout.zhengzhiquality_search2);
      sKeys.put("layout/zhengzhiquality_task_add_0", R.layout.zhengzhiquality_task_add);
      sKeys.put("layout/zhengzhiquality_task_list_0", R.layout.zhengzhiquality_task_list);
    }
  }
}

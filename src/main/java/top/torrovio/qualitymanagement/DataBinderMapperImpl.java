/*
 * Turns a layout resource id and its inflated root view into the matching generated binding object
 * for this module's eleven layouts, and answers the reverse lookups a data binding mapper
 * provides. A layout id is first narrowed to a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP; that number picks a switch case, and the root view's tag must then
 * equal that layout's expected tag string before the binding is built. getLayoutId and
 * convertBrIdToString read two nested lookup tables, and collectDependencies returns the mappers
 * of the libraries this module uses. All shared tables are static and only read after class
 * initialisation.
 */
package top.torrovio.qualitymanagement;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import top.torrovio.qualitymanagement.databinding.QualitymanagementFragmentAssignmentAddBindingImpl;
import top.torrovio.qualitymanagement.databinding.QualitymanagementFragmentAssignmentSearchBindingImpl;
import top.torrovio.qualitymanagement.databinding.QualitymanagementFragmentHomeBindingImpl;
import top.torrovio.qualitymanagement.databinding.QualitymanagementFragmentProblemAddBindingImpl;
import top.torrovio.qualitymanagement.databinding.QualitymanagementFragmentProblemDetailBindingImpl;
import top.torrovio.qualitymanagement.databinding.QualitymanagementFragmentProblemListBindingImpl;
import top.torrovio.qualitymanagement.databinding.QualitymanagementFragmentProblemSearchBindingImpl;
import top.torrovio.qualitymanagement.databinding.QualitymanagementFragmentSelectCheckBindingImpl;
import top.torrovio.qualitymanagement.databinding.QualitymanagementFragmentServicePeopleListBindingImpl;
import top.torrovio.qualitymanagement.databinding.QualitymanagementFragmentSinglePickBindingImpl;
import top.torrovio.qualitymanagement.databinding.QualitymanagementFragmentStaffHandleBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key; 0 therefore
   * means the layout does not belong to this module.
   */
  private static final int LAYOUT_QUALITYMANAGEMENTFRAGMENTASSIGNMENTADD = 1;

  private static final int LAYOUT_QUALITYMANAGEMENTFRAGMENTASSIGNMENTSEARCH = 2;

  private static final int LAYOUT_QUALITYMANAGEMENTFRAGMENTHOME = 3;

  private static final int LAYOUT_QUALITYMANAGEMENTFRAGMENTPROBLEMADD = 4;

  private static final int LAYOUT_QUALITYMANAGEMENTFRAGMENTPROBLEMDETAIL = 5;

  private static final int LAYOUT_QUALITYMANAGEMENTFRAGMENTPROBLEMLIST = 6;

  private static final int LAYOUT_QUALITYMANAGEMENTFRAGMENTPROBLEMSEARCH = 7;

  private static final int LAYOUT_QUALITYMANAGEMENTFRAGMENTSELECTCHECK = 8;

  private static final int LAYOUT_QUALITYMANAGEMENTFRAGMENTSERVICEPEOPLELIST = 9;

  private static final int LAYOUT_QUALITYMANAGEMENTFRAGMENTSINGLEPICK = 10;

  private static final int LAYOUT_QUALITYMANAGEMENTFRAGMENTSTAFFHANDLE = 11;

  /**
   * Maps each R.layout id to its local number; capacity 11 matches the eleven entries, so the
   * array never grows. It is filled once in the static block and only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qualitymanagement_fragment_assignment_add, LAYOUT_QUALITYMANAGEMENTFRAGMENTASSIGNMENTADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qualitymanagement_fragment_assignment_search, LAYOUT_QUALITYMANAGEMENTFRAGMENTASSIGNMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qualitymanagement_fragment_home, LAYOUT_QUALITYMANAGEMENTFRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qualitymanagement_fragment_problem_add, LAYOUT_QUALITYMANAGEMENTFRAGMENTPROBLEMADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qualitymanagement_fragment_problem_detail, LAYOUT_QUALITYMANAGEMENTFRAGMENTPROBLEMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qualitymanagement_fragment_problem_list, LAYOUT_QUALITYMANAGEMENTFRAGMENTPROBLEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qualitymanagement_fragment_problem_search, LAYOUT_QUALITYMANAGEMENTFRAGMENTPROBLEMSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qualitymanagement_fragment_select_check, LAYOUT_QUALITYMANAGEMENTFRAGMENTSELECTCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qualitymanagement_fragment_service_people_list, LAYOUT_QUALITYMANAGEMENTFRAGMENTSERVICEPEOPLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qualitymanagement_fragment_single_pick, LAYOUT_QUALITYMANAGEMENTFRAGMENTSINGLEPICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qualitymanagement_fragment_staff_handle, LAYOUT_QUALITYMANAGEMENTFRAGMENTSTAFFHANDLE);
  }

  /**
   * Single-root inflation path: returns null for layouts outside this module and throws when the
   * layout is one of ours but the view has no tag or the wrong one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.qualitymanagement_fragment_home yields 3 and reaches the home case; any id
    // not put in the static block yields 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked for null once here, so every case below can compare it with equals
      // without its own guard; a missing tag is reported the same way for all eleven layouts.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_QUALITYMANAGEMENTFRAGMENTASSIGNMENTADD: {
          // Each case expects the tag layout/<layout name>_0; the literal comes first in equals,
          // and a tag from another layout or a non-String tag ends in the exception with the
          // received value in its message.
          if ("layout/qualitymanagement_fragment_assignment_add_0".equals(tag)) {
            return new QualitymanagementFragmentAssignmentAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qualitymanagement_fragment_assignment_add is invalid. Received: " + tag);
        }
        case  LAYOUT_QUALITYMANAGEMENTFRAGMENTASSIGNMENTSEARCH: {
          if ("layout/qualitymanagement_fragment_assignment_search_0".equals(tag)) {
            return new QualitymanagementFragmentAssignmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qualitymanagement_fragment_assignment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_QUALITYMANAGEMENTFRAGMENTHOME: {
          if ("layout/qualitymanagement_fragment_home_0".equals(tag)) {
            return new QualitymanagementFragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qualitymanagement_fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_QUALITYMANAGEMENTFRAGMENTPROBLEMADD: {
          if ("layout/qualitymanagement_fragment_problem_add_0".equals(tag)) {
            return new QualitymanagementFragmentProblemAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qualitymanagement_fragment_problem_add is invalid. Received: " + tag);
        }
        case  LAYOUT_QUALITYMANAGEMENTFRAGMENTPROBLEMDETAIL: {
          if ("layout/qualitymanagement_fragment_problem_detail_0".equals(tag)) {
            return new QualitymanagementFragmentProblemDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qualitymanagement_fragment_problem_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_QUALITYMANAGEMENTFRAGMENTPROBLEMLIST: {
          if ("layout/qualitymanagement_fragment_problem_list_0".equals(tag)) {
            return new QualitymanagementFragmentProblemListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qualitymanagement_fragment_problem_list is invalid. Received: " + tag);
        }
        case  LAYOUT_QUALITYMANAGEMENTFRAGMENTPROBLEMSEARCH: {
          if ("layout/qualitymanagement_fragment_problem_search_0".equals(tag)) {
            return new QualitymanagementFragmentProblemSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qualitymanagement_fragment_problem_search is invalid. Received: " + tag);
        }
        case  LAYOUT_QUALITYMANAGEMENTFRAGMENTSELECTCHECK: {
          if ("layout/qualitymanagement_fragment_select_check_0".equals(tag)) {
            return new QualitymanagementFragmentSelectCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qualitymanagement_fragment_select_check is invalid. Received: " + tag);
        }
        case  LAYOUT_QUALITYMANAGEMENTFRAGMENTSERVICEPEOPLELIST: {
          if ("layout/qualitymanagement_fragment_service_people_list_0".equals(tag)) {
            return new QualitymanagementFragmentServicePeopleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qualitymanagement_fragment_service_people_list is invalid. Received: " + tag);
        }
        case  LAYOUT_QUALITYMANAGEMENTFRAGMENTSINGLEPICK: {
          if ("layout/qualitymanagement_fragment_single_pick_0".equals(tag)) {
            return new QualitymanagementFragmentSinglePickBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qualitymanagement_fragment_single_pick is invalid. Received: " + tag);
        }
        case  LAYOUT_QUALITYMANAGEMENTFRAGMENTSTAFFHANDLE: {
          if ("layout/qualitymanagement_fragment_staff_handle_0".equals(tag)) {
            return new QualitymanagementFragmentStaffHandleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qualitymanagement_fragment_staff_handle is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Multi-root inflation path: null or empty arrays give null, only the first view's tag is
   * checked, and because the switch holds no case for any of this module's layouts, a tagged view
   * of one of them still ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Reading views[0] relies on the length check above having excluded empty arrays.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check: a root tag string gives its R.layout id, with 0 for a null tag or
   * any tag not in InnerLayoutIdLookup; for example "layout/qualitymanagement_fragment_home_0"
   * gives R.layout.qualitymanagement_fragment_home.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw a NullPointerException, hence the explicit mapping of
    // null to 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a local id from InnerBrLookup, for example 5 gives "HomeFragmentVM";
   * SparseArray.get returns null for ids outside 0..36, and that null is passed straight back.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the six mappers of the libraries this module builds on, each created fresh on every
   * call; layouts and ids owned by those libraries are resolved by them, not by this class.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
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
   * Nested holder class: its table is built on first access to InnerBrLookup, not when
   * DataBinderMapperImpl loads, so the cost is paid only once convertBrIdToString is called.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 37 covers ids 0 to 36. These local ids follow their own sorted list of the names
     * this module's layouts use, so they are not the BR constants: HomeFragmentVM is 5 here and 37
     * in BR.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(37);

    static {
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
   * Holder for the tag-to-layout table behind getLayoutId, also built lazily on first use; its
   * keys are the same eleven tag literals checked in getDataBinder, so adding a layout means
   * updating both places plus INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/qualitymanagement_fragment_assignment_add_0", R.layout.qualitymanagement_fragment_assignment_add);
      sKeys.put("layout/qualitymanagement_fragment_assignment_search_0", R.layout.qualitymanagement_fragment_assignment_search);
      sKeys.put("layout/qualitymanagement_fragment_home_0", R.layout.qualitymanagement_fragment_home);
      sKeys.put("layout/qualitymanagement_fragment_problem_add_0", R.layout.qualitymanagement_fragment_problem_add);
      sKeys.put("layout/qualitymanagement_fragment_problem_detail_0", R.layout.qualitymanagement_fragment_problem_detail);
      sKeys.put("layout/qualitymanagement_fragment_problem_list_0", R.layout.qualitymanagement_fragment_problem_list);
      sKeys.put("layout/qualitymanagement_fragment_problem_search_0", R.layout.qualitymanagement_fragment_problem_search);
      sKeys.put("layout/qualitymanagement_fragment_select_check_0", R.layout.qualitymanagement_fragment_select_check);
      sKeys.put("layout/qualitymanagement_fragment_service_people_list_0", R.layout.qualitymanagement_fragment_service_people_list);
      sKeys.put("layout/qualitymanagement_fragment_single_pick_0", R.layout.qualitymanagement_fragment_single_pick);
      sKeys.put("layout/qualitymanagement_fragment_staff_handle_0", R.layout.qualitymanagement_fragment_staff_handle);
    }
  }
}

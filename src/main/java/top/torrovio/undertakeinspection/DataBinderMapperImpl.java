/*
 * Maps layout resource ids to data-binding classes for ten layouts in this module, and converts
 * between layout tags, resource ids and binding variable names. A static table turns each R.layout
 * id into a small local id from 1 to 10, and the view overload of getDataBinder switches on that
 * id. It then checks the inflated root view's tag before it constructs the matching binding class.
 * getLayoutId and convertBrIdToString read two lazily loaded nested lookup tables.
 * collectDependencies hands back mappers from six other modules, so lookups that return null or 0
 * here can be tried there.
 */
package top.torrovio.undertakeinspection;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import top.torrovio.undertakeinspection.databinding.UndertakeinspectionChooseBuildingBindingImpl;
import top.torrovio.undertakeinspection.databinding.UndertakeinspectionHomeBindingImpl;
import top.torrovio.undertakeinspection.databinding.UndertakeinspectionInspectionAddPageBindingImpl;
import top.torrovio.undertakeinspection.databinding.UndertakeinspectionInspectionBindingImpl;
import top.torrovio.undertakeinspection.databinding.UndertakeinspectionNewInspectionBindingImpl;
import top.torrovio.undertakeinspection.databinding.UndertakeinspectionProblemBindingImpl;
import top.torrovio.undertakeinspection.databinding.UndertakeinspectionSearchBindingImpl;
import top.torrovio.undertakeinspection.databinding.UndertakeinspectionServicePeopleListBindingImpl;
import top.torrovio.undertakeinspection.databinding.UndertakeinspectionUpcomingBindingImpl;
import top.torrovio.undertakeinspection.databinding.UndertakeinspectionWorkflowBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 so that 0, which SparseIntArray returns for a missing key, can mean a
   * layout this mapper does not know; any new layout needs the next unused positive value.
   */
  private static final int LAYOUT_UNDERTAKEINSPECTIONCHOOSEBUILDING = 1;

  private static final int LAYOUT_UNDERTAKEINSPECTIONHOME = 2;

  private static final int LAYOUT_UNDERTAKEINSPECTIONINSPECTION = 3;

  private static final int LAYOUT_UNDERTAKEINSPECTIONINSPECTIONADDPAGE = 4;

  private static final int LAYOUT_UNDERTAKEINSPECTIONNEWINSPECTION = 5;

  private static final int LAYOUT_UNDERTAKEINSPECTIONPROBLEM = 6;

  private static final int LAYOUT_UNDERTAKEINSPECTIONSEARCH = 7;

  private static final int LAYOUT_UNDERTAKEINSPECTIONSERVICEPEOPLELIST = 8;

  private static final int LAYOUT_UNDERTAKEINSPECTIONUPCOMING = 9;

  private static final int LAYOUT_UNDERTAKEINSPECTIONWORKFLOW = 10;

  /**
   * Keyed by R.layout id and holding the local ids above; the capacity of 10 matches the ten
   * entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    // Each of the ten layouts gets exactly one local id, and every local id used in the switch
    // below must be put here or its case is never reached.
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.undertakeinspection.R.layout.undertakeinspection_choose_building, LAYOUT_UNDERTAKEINSPECTIONCHOOSEBUILDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.undertakeinspection.R.layout.undertakeinspection_home, LAYOUT_UNDERTAKEINSPECTIONHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.undertakeinspection.R.layout.undertakeinspection_inspection, LAYOUT_UNDERTAKEINSPECTIONINSPECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.undertakeinspection.R.layout.undertakeinspection_inspection_add_page, LAYOUT_UNDERTAKEINSPECTIONINSPECTIONADDPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.undertakeinspection.R.layout.undertakeinspection_new_inspection, LAYOUT_UNDERTAKEINSPECTIONNEWINSPECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.undertakeinspection.R.layout.undertakeinspection_problem, LAYOUT_UNDERTAKEINSPECTIONPROBLEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.undertakeinspection.R.layout.undertakeinspection_search, LAYOUT_UNDERTAKEINSPECTIONSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.undertakeinspection.R.layout.undertakeinspection_service_people_list, LAYOUT_UNDERTAKEINSPECTIONSERVICEPEOPLELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.undertakeinspection.R.layout.undertakeinspection_upcoming, LAYOUT_UNDERTAKEINSPECTIONUPCOMING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.undertakeinspection.R.layout.undertakeinspection_workflow, LAYOUT_UNDERTAKEINSPECTIONWORKFLOW);
  }

  /**
   * Resolves the local id, then requires the root view's tag to equal the layout's expected tag
   * string. For example, R.layout.undertakeinspection_home maps to 2, so a view tagged
   * "layout/undertakeinspection_home_0" yields a UndertakeinspectionHomeBindingImpl, while any
   * other tag throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unmapped layoutId gives 0 here, so it skips the tag checks and falls through to the null
    // return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked only for layouts this mapper owns, so a view without a tag fails with
      // RuntimeException before any case is tried.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with equals, so the text must match exactly, suffix included,
      // or the case throws instead of returning.
      switch(localizedLayoutId) {
        case  LAYOUT_UNDERTAKEINSPECTIONCHOOSEBUILDING: {
          if ("layout/undertakeinspection_choose_building_0".equals(tag)) {
            return new UndertakeinspectionChooseBuildingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for undertakeinspection_choose_building is invalid. Received: " + tag);
        }
        case  LAYOUT_UNDERTAKEINSPECTIONHOME: {
          if ("layout/undertakeinspection_home_0".equals(tag)) {
            return new UndertakeinspectionHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for undertakeinspection_home is invalid. Received: " + tag);
        }
        case  LAYOUT_UNDERTAKEINSPECTIONINSPECTION: {
          if ("layout/undertakeinspection_inspection_0".equals(tag)) {
            return new UndertakeinspectionInspectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for undertakeinspection_inspection is invalid. Received: " + tag);
        }
        case  LAYOUT_UNDERTAKEINSPECTIONINSPECTIONADDPAGE: {
          if ("layout/undertakeinspection_inspection_add_page_0".equals(tag)) {
            return new UndertakeinspectionInspectionAddPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for undertakeinspection_inspection_add_page is invalid. Received: " + tag);
        }
        case  LAYOUT_UNDERTAKEINSPECTIONNEWINSPECTION: {
          if ("layout/undertakeinspection_new_inspection_0".equals(tag)) {
            return new UndertakeinspectionNewInspectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for undertakeinspection_new_inspection is invalid. Received: " + tag);
        }
        case  LAYOUT_UNDERTAKEINSPECTIONPROBLEM: {
          if ("layout/undertakeinspection_problem_0".equals(tag)) {
            return new UndertakeinspectionProblemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for undertakeinspection_problem is invalid. Received: " + tag);
        }
        case  LAYOUT_UNDERTAKEINSPECTIONSEARCH: {
          if ("layout/undertakeinspection_search_0".equals(tag)) {
            return new UndertakeinspectionSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for undertakeinspection_search is invalid. Received: " + tag);
        }
        case  LAYOUT_UNDERTAKEINSPECTIONSERVICEPEOPLELIST: {
          if ("layout/undertakeinspection_service_people_list_0".equals(tag)) {
            return new UndertakeinspectionServicePeopleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for undertakeinspection_service_people_list is invalid. Received: " + tag);
        }
        case  LAYOUT_UNDERTAKEINSPECTIONUPCOMING: {
          if ("layout/undertakeinspection_upcoming_0".equals(tag)) {
            return new UndertakeinspectionUpcomingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for undertakeinspection_upcoming is invalid. Received: " + tag);
        }
        case  LAYOUT_UNDERTAKEINSPECTIONWORKFLOW: {
          if ("layout/undertakeinspection_workflow_0".equals(tag)) {
            return new UndertakeinspectionWorkflowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for undertakeinspection_workflow is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from the lookup, meaning this mapper does not own the
    // layout.
    return null;
  }

  /**
   * Overload for layouts whose binding spans several root views; only the first view's tag is
   * consulted.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below is never out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a mapped layout with a tagged first view still ends at the
      // null return.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check: turns a tag such as "layout/undertakeinspection_search_0" into its
   * R.layout id, and returns 0 for a null or unknown tag.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first use of InnerLayoutIdLookup triggers its static initializer, so that table is built
    // only when a tag is first resolved.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name stored for a binding id, for example 13 gives "SearchFragmentVM";
   * SparseArray.get returns null for an id outside 0 to 33.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call holding one mapper each from the androidx base adapters, two
   * bingoogolapple libraries and three other top.torrovio modules.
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
   * Holder class whose static block runs on first access, filling 34 entries for ids 0 through 33
   * in ascending order.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(34);

    static {
      // Id 0 is paired with "_all"; the other names are listed alphabetically, upper-case names
      // before lower-case ones.
      sKeys.put(0, "_all");
      sKeys.put(1, "AuditUserListPageVM");
      sKeys.put(2, "ChangePwdFragmentVM");
      sKeys.put(3, "ChooseBuildingFragmentVM");
      sKeys.put(4, "HomeFragmentVM");
      sKeys.put(5, "InspectionAddPageVM");
      sKeys.put(6, "InspectionFragmentVM");
      sKeys.put(7, "MyAttentionFragmentVM");
      sKeys.put(8, "NewInspectionFragmentVM");
      sKeys.put(9, "ProblemFragmentVM");
      sKeys.put(10, "ProcessAreaPageVM");
      sKeys.put(11, "RemindPageVM");
      sKeys.put(12, "RepairKindListVM");
      sKeys.put(13, "SearchFragmentVM");
      sKeys.put(14, "SelectAreaFragmentVM");
      sKeys.put(15, "SelectHouseFragmentVM");
      sKeys.put(16, "SelectOwnerFragmentVM");
      sKeys.put(17, "SelectPartFragmentVM");
      sKeys.put(18, "ServicePeopleListVM");
      sKeys.put(19, "TemplatePageVM");
      sKeys.put(20, "TroubleShootDetailsFragmentVM");
      sKeys.put(21, "TroubleshootFragmentVM");
      sKeys.put(22, "UpcomingFragmentVM");
      sKeys.put(23, "WorkflowFragmentVM");
      sKeys.put(24, "communityViewModel");
      sKeys.put(25, "companyChooseModel");
      sKeys.put(26, "login");
      sKeys.put(27, "model");
      sKeys.put(28, "myHouseViewModel");
      sKeys.put(29, "payResultViewModel");
      sKeys.put(30, "payViewModel");
      sKeys.put(31, "statusModel");
      sKeys.put(32, "uiHandler");
      sKeys.put(33, "viewHolder");
    }
  }

  /**
   * Holder for tag-to-layout-id pairs, built on first access; its ten keys are the same strings
   * that getDataBinder compares against the view tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/undertakeinspection_choose_building_0", top.torrovio.undertakeinspection.R.layout.undertakeinspection_choose_building);
      sKeys.put("layout/undertakeinspection_home_0", top.torrovio.undertakeinspection.R.layout.undertakeinspection_home);
      sKeys.put("layout/undertakeinspection_inspection_0", top.torrovio.undertakeinspection.R.layout.undertakeinspection_inspection);
      sKeys.put("layout/undertakeinspection_inspection_add_page_0", top.torrovio.undertakeinspection.R.layout.undertakeinspection_inspection_add_page);
      sKeys.put("layout/undertakeinspection_new_inspection_0", top.torrovio.undertakeinspection.R.layout.undertakeinspection_new_inspection);
      sKeys.put("layout/undertakeinspection_problem_0", top.torrovio.undertakeinspection.R.layout.undertakeinspection_problem);
      sKeys.put("layout/undertakeinspection_search_0", top.torrovio.undertakeinspection.R.layout.undertakeinspection_search);
      sKeys.put("layout/undertakeinspection_service_people_list_0", top.torrovio.undertakeinspection.R.layout.undertakeinspection_service_people_list);
      sKeys.put("layout/undertakeinspection_upcoming_0", top.torrovio.undertakeinspection.R.layout.undertakeinspection_upcoming);
      sKeys.put("layout/undertakeinspection_workflow_0", top.torrovio.undertakeinspection.R.layout.undertakeinspection_workflow);
    }
  }
}

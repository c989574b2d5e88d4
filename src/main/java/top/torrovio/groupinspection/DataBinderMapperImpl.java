/*
 * Resolves the data binding object for this module's eight layouts. A layout resource id is turned
 * into a small local index, and the root view's tag must then match the expected tag string before
 * the matching binding class is built. getLayoutId runs the reverse lookup from tag to layout id,
 * convertBrIdToString turns a variable id into its name, and collectDependencies returns the
 * mappers of three other modules. Adding a layout means keeping four places in step: a local
 * constant, its INTERNAL_LAYOUT_ID_LOOKUP entry, a switch case and its tag in InnerLayoutIdLookup.
 */
package top.torrovio.groupinspection;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import top.torrovio.groupinspection.databinding.GroupinspectionServicePeopleListBindingImpl;
import top.torrovio.groupinspection.databinding.GroupinspectionChooseBuildingBindingImpl;
import top.torrovio.groupinspection.databinding.GroupinspectionHomeBindingImpl;
import top.torrovio.groupinspection.databinding.GroupinspectionInspectionBindingImpl;
import top.torrovio.groupinspection.databinding.GroupinspectionInspectionAddPageBindingImpl;
import top.torrovio.groupinspection.databinding.GroupinspectionProblemBindingImpl;
import top.torrovio.groupinspection.databinding.GroupinspectionUpcomingBindingImpl;
import top.torrovio.groupinspection.databinding.GroupinspectionWorkflowBindingImpl;

/**
 * Maps this module's layout resource ids to their binding classes. It returns null for layouts not
 * listed here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is left
   * to mean a layout this module does not know.
   */
  private static final int LAYOUT_GROUPINSPECTIONSERVICEPEOPLELIST = 1;

  private static final int LAYOUT_GROUPINSPECTIONCHOOSEBUILDING = 2;

  private static final int LAYOUT_GROUPINSPECTIONHOME = 3;

  private static final int LAYOUT_GROUPINSPECTIONINSPECTION = 4;

  private static final int LAYOUT_GROUPINSPECTIONINSPECTIONADDPAGE = 5;

  private static final int LAYOUT_GROUPINSPECTIONPROBLEM = 6;

  private static final int LAYOUT_GROUPINSPECTIONUPCOMING = 7;

  private static final int LAYOUT_GROUPINSPECTIONWORKFLOW = 8;

  /**
   * Initial capacity 8 matches the eight layouts put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    // Each resource id maps to its local index, e.g. R.layout.groupinspection_home to 3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.groupinspection.R.layout.groupinspection_service_people_list, LAYOUT_GROUPINSPECTIONSERVICEPEOPLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.groupinspection.R.layout.groupinspection_choose_building, LAYOUT_GROUPINSPECTIONCHOOSEBUILDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.groupinspection.R.layout.groupinspection_home, LAYOUT_GROUPINSPECTIONHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.groupinspection.R.layout.groupinspection_inspection, LAYOUT_GROUPINSPECTIONINSPECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.groupinspection.R.layout.groupinspection_inspection_add_page, LAYOUT_GROUPINSPECTIONINSPECTIONADDPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.groupinspection.R.layout.groupinspection_problem, LAYOUT_GROUPINSPECTIONPROBLEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.groupinspection.R.layout.groupinspection_upcoming, LAYOUT_GROUPINSPECTIONUPCOMING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.groupinspection.R.layout.groupinspection_workflow, LAYOUT_GROUPINSPECTIONWORKFLOW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout not listed reads 0 here and falls through to the final null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Matching works only through the root view's tag, so a root without one cannot be checked
      // and this throws.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every local index from 1 to 8 has a case that either returns a binding or throws, so no
      // listed layout reaches the final null.
      switch(localizedLayoutId) {
        case  LAYOUT_GROUPINSPECTIONSERVICEPEOPLELIST: {
          // The tag must match exactly: a home layout root tagged "layout/groupinspection_home_0"
          // yields GroupinspectionHomeBindingImpl, any other tag throws with the received value.
          if ("layout/groupinspection_service_people_list_0".equals(tag)) {
            return new GroupinspectionServicePeopleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for groupinspection_service_people_list is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPINSPECTIONCHOOSEBUILDING: {
          if ("layout/groupinspection_choose_building_0".equals(tag)) {
            return new GroupinspectionChooseBuildingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for groupinspection_choose_building is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPINSPECTIONHOME: {
          if ("layout/groupinspection_home_0".equals(tag)) {
            return new GroupinspectionHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for groupinspection_home is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPINSPECTIONINSPECTION: {
          if ("layout/groupinspection_inspection_0".equals(tag)) {
            return new GroupinspectionInspectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for groupinspection_inspection is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPINSPECTIONINSPECTIONADDPAGE: {
          if ("layout/groupinspection_inspection_add_page_0".equals(tag)) {
            return new GroupinspectionInspectionAddPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for groupinspection_inspection_add_page is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPINSPECTIONPROBLEM: {
          if ("layout/groupinspection_problem_0".equals(tag)) {
            return new GroupinspectionProblemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for groupinspection_problem is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPINSPECTIONUPCOMING: {
          if ("layout/groupinspection_upcoming_0".equals(tag)) {
            return new GroupinspectionUpcomingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for groupinspection_upcoming is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPINSPECTIONWORKFLOW: {
          if ("layout/groupinspection_workflow_0".equals(tag)) {
            return new GroupinspectionWorkflowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for groupinspection_workflow is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a listed layout only the first view's tag is checked; no case builds a binding from
    // several views, so the result is null even when the tag is present.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0.
    if (tag == null) {
      return 0;
    }
    // Reverse lookup, e.g. "layout/groupinspection_workflow_0" gives
    // R.layout.groupinspection_workflow; a missing key gives null, which becomes 0 below.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id not in the table.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 for the three mappers; new instances are made on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new top.torrovio.base.DataBinderMapperImpl());
    result.add(new top.torrovio.foundation.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Nine entries: eight view model names plus id 0 for "_all".
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      sKeys.put(15, "ChooseBuildingFragmentVM");
      sKeys.put(37, "HomeFragmentVM");
      sKeys.put(42, "InspectionAddPageVM");
      sKeys.put(44, "InspectionFragmentVM");
      sKeys.put(74, "ProblemFragmentVM");
      sKeys.put(100, "ServicePeopleListVM");
      sKeys.put(110, "UpcomingFragmentVM");
      sKeys.put(113, "WorkflowFragmentVM");
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Each key here must equal the tag string that getDataBinder compares for the same layout, or
     * the two lookups disagree.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/groupinspection_service_people_list_0", top.torrovio.groupinspection.R.layout.groupinspection_service_people_list);
      sKeys.put("layout/groupinspection_choose_building_0", top.torrovio.groupinspection.R.layout.groupinspection_choose_building);
      sKeys.put("layout/groupinspection_home_0", top.torrovio.groupinspection.R.layout.groupinspection_home);
      sKeys.put("layout/groupinspection_inspection_0", top.torrovio.groupinspection.R.layout.groupinspection_inspection);
      sKeys.put("layout/groupinspection_inspection_add_page_0", top.torrovio.groupinspection.R.layout.groupinspection_inspection_add_page);
      sKeys.put("layout/groupinspection_problem_0", top.torrovio.groupinspection.R.layout.groupinspection_problem);
      sKeys.put("layout/groupinspection_upcoming_0", top.torrovio.groupinspection.R.layout.groupinspection_upcoming);
      sKeys.put("layout/groupinspection_workflow_0", top.torrovio.groupinspection.R.layout.groupinspection_workflow);
    }
  }
}

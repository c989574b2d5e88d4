/*
 * Maps this module's seven layout resources to their binding classes and back. getDataBinder turns
 * an R.layout id into a small local code via INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag
 * against the one expected string for that layout, and builds the matching binding. getLayoutId
 * runs the reverse path, from tag string to R.layout id, through InnerLayoutIdLookup.
 * convertBrIdToString names binding variable ids from InnerBrLookup, and collectDependencies lists
 * six other modules' mappers. All tables are static, filled once in static initializers and only
 * read afterwards.
 */
package top.torrovio.electronicpatrol;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import top.torrovio.electronicpatrol.databinding.ElectronicpatrolCheckFragmentBindingImpl;
import top.torrovio.electronicpatrol.databinding.ElectronicpatrolHistoryFragmentBindingImpl;
import top.torrovio.electronicpatrol.databinding.ElectronicpatrolHomeBindingImpl;
import top.torrovio.electronicpatrol.databinding.ElectronicpatrolPlanFragmentBindingImpl;
import top.torrovio.electronicpatrol.databinding.ElectronicpatrolRecordFragmentBindingImpl;
import top.torrovio.electronicpatrol.databinding.ElectronicpatrolRouteFragmentBindingImpl;
import top.torrovio.electronicpatrol.databinding.ElectronicpatrolRouteHistoryFragmentBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 must stay
   * free to mean "not one of these layouts"; each code must be distinct and have a matching case
   * in getDataBinder.
   */
  private static final int LAYOUT_ELECTRONICPATROLCHECKFRAGMENT = 1;

  private static final int LAYOUT_ELECTRONICPATROLHISTORYFRAGMENT = 2;

  private static final int LAYOUT_ELECTRONICPATROLHOME = 3;

  private static final int LAYOUT_ELECTRONICPATROLPLANFRAGMENT = 4;

  private static final int LAYOUT_ELECTRONICPATROLRECORDFRAGMENT = 5;

  private static final int LAYOUT_ELECTRONICPATROLROUTEFRAGMENT = 6;

  private static final int LAYOUT_ELECTRONICPATROLROUTEHISTORYFRAGMENT = 7;

  /**
   * Keyed by R.layout id and valued by the local codes above; the capacity of 7 fits the seven
   * entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.electronicpatrol.R.layout.electronicpatrol_check_fragment, LAYOUT_ELECTRONICPATROLCHECKFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.electronicpatrol.R.layout.electronicpatrol_history_fragment, LAYOUT_ELECTRONICPATROLHISTORYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.electronicpatrol.R.layout.electronicpatrol_home, LAYOUT_ELECTRONICPATROLHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.electronicpatrol.R.layout.electronicpatrol_plan_fragment, LAYOUT_ELECTRONICPATROLPLANFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.electronicpatrol.R.layout.electronicpatrol_record_fragment, LAYOUT_ELECTRONICPATROLRECORDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.electronicpatrol.R.layout.electronicpatrol_route_fragment, LAYOUT_ELECTRONICPATROLROUTEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.electronicpatrol.R.layout.electronicpatrol_route_history_fragment, LAYOUT_ELECTRONICPATROLROUTEHISTORYFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id that is not in the table this yields 0, the check below fails, and the
    // method returns null instead of throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is what tells the layout variant apart, so a view without one is treated as an
      // error rather than as a miss.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Each case accepts one exact tag string and otherwise throws IllegalArgumentException
        // quoting the tag it received; e.g. layout id electronicpatrol_home with tag
        // "layout/electronicpatrol_home_0" builds ElectronicpatrolHomeBindingImpl, while the same
        // id with the check fragment's tag throws.
        case  LAYOUT_ELECTRONICPATROLCHECKFRAGMENT: {
          if ("layout/electronicpatrol_check_fragment_0".equals(tag)) {
            return new ElectronicpatrolCheckFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for electronicpatrol_check_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ELECTRONICPATROLHISTORYFRAGMENT: {
          if ("layout/electronicpatrol_history_fragment_0".equals(tag)) {
            return new ElectronicpatrolHistoryFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for electronicpatrol_history_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ELECTRONICPATROLHOME: {
          if ("layout/electronicpatrol_home_0".equals(tag)) {
            return new ElectronicpatrolHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for electronicpatrol_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ELECTRONICPATROLPLANFRAGMENT: {
          if ("layout/electronicpatrol_plan_fragment_0".equals(tag)) {
            return new ElectronicpatrolPlanFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for electronicpatrol_plan_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ELECTRONICPATROLRECORDFRAGMENT: {
          if ("layout/electronicpatrol_record_fragment_0".equals(tag)) {
            return new ElectronicpatrolRecordFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for electronicpatrol_record_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ELECTRONICPATROLROUTEFRAGMENT: {
          if ("layout/electronicpatrol_route_fragment_0".equals(tag)) {
            return new ElectronicpatrolRouteFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for electronicpatrol_route_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ELECTRONICPATROLROUTEHISTORYFRAGMENT: {
          if ("layout/electronicpatrol_route_history_fragment_0".equals(tag)) {
            return new ElectronicpatrolRouteHistoryFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for electronicpatrol_route_history_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids outside this module's table.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup; otherwise only views[0] supplies the
    // tag.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout id with a tagged first view still falls through
      // to return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0; e.g. "layout/electronicpatrol_home_0" gives
    // R.layout.electronicpatrol_home, which getDataBinder can map to local code 3.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check keeps a missing map value from being unboxed, which would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0 to 31, so callers get null rather than an
    // exception; e.g. 5 gives "EPatrolHomeVM".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 matches the six mappers added, and each call builds fresh instances.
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
   * Kept in a nested class so the table is built on the first access to sKeys rather than when the
   * outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(32);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "AuditUserListPageVM");
      sKeys.put(2, "ChangePwdFragmentVM");
      sKeys.put(3, "EPatrolCheckVM");
      sKeys.put(4, "EPatrolHistoryVm");
      sKeys.put(5, "EPatrolHomeVM");
      sKeys.put(6, "EPatrolPlanVm");
      sKeys.put(7, "EPatrolRecordVm");
      sKeys.put(8, "EPatrolRouteVm");
      sKeys.put(9, "HomeFragmentVM");
      sKeys.put(10, "MyAttentionFragmentVM");
      sKeys.put(11, "ProcessAreaPageVM");
      sKeys.put(12, "RemindPageVM");
      sKeys.put(13, "RepairKindListVM");
      sKeys.put(14, "SearchFragmentVM");
      sKeys.put(15, "SelectAreaFragmentVM");
      sKeys.put(16, "SelectHouseFragmentVM");
      sKeys.put(17, "SelectOwnerFragmentVM");
      sKeys.put(18, "SelectPartFragmentVM");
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
      sKeys.put(29, "statusModel");
      sKeys.put(30, "uiHandler");
      sKeys.put(31, "viewHolder");
    }
  }

  /**
   * Reverse of the tag checks in getDataBinder: each key must equal the tag string tested there
   * for the same layout, or getLayoutId and getDataBinder disagree.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/electronicpatrol_check_fragment_0", top.torrovio.electronicpatrol.R.layout.electronicpatrol_check_fragment);
      sKeys.put("layout/electronicpatrol_history_fragment_0", top.torrovio.electronicpatrol.R.layout.electronicpatrol_history_fragment);
      sKeys.put("layout/electronicpatrol_home_0", top.torrovio.electronicpatrol.R.layout.electronicpatrol_home);
      sKeys.put("layout/electronicpatrol_plan_fragment_0", top.torrovio.electronicpatrol.R.layout.electronicpatrol_plan_fragment);
      sKeys.put("layout/electronicpatrol_record_fragment_0", top.torrovio.electronicpatrol.R.layout.electronicpatrol_record_fragment);
      sKeys.put("layout/electronicpatrol_route_fragment_0", top.torrovio.electronicpatrol.R.layout.electronicpatrol_route_fragment);
      sKeys.put("layout/electronicpatrol_route_history_fragment_0", top.torrovio.electronicpatrol.R.layout.electronicpatrol_route_history_fragment);
    }
  }
}

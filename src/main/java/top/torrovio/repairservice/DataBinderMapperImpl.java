/*
 * Maps each of this module's 18 bound layouts to its binding class. A layout resource id is first
 * turned into a local id from 1 to 18 through INTERNAL_LAYOUT_ID_LOOKUP. The switch on that local
 * id then checks the root view's tag string and builds the matching BindingImpl, and a tag that
 * differs throws. InnerLayoutIdLookup runs the other way, from tag string to resource id, and
 * InnerBrLookup turns binding variable ids into names. Adding a layout means keeping the constant,
 * both tables and its switch case in step.
 */
package top.torrovio.repairservice;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import top.torrovio.repairservice.databinding.RepairserviceAddPageBindingImpl;
import top.torrovio.repairservice.databinding.RepairserviceDetailPageBindingImpl;
import top.torrovio.repairservice.databinding.RepairserviceItemBindingImpl;
import top.torrovio.repairservice.databinding.RepairservicePeopleListBindingImpl;
import top.torrovio.repairservice.databinding.RepairserviceProcessAreaPageBindingImpl;
import top.torrovio.repairservice.databinding.RepairserviceRemindPageBindingImpl;
import top.torrovio.repairservice.databinding.RepairserviceRoleListBindingImpl;
import top.torrovio.repairservice.databinding.RepairserviceRoleUserPageBindingImpl;
import top.torrovio.repairservice.databinding.RepairserviceSearchPageBindingImpl;
import top.torrovio.repairservice.databinding.RepairserviceSelectAreaPageBindingImpl;
import top.torrovio.repairservice.databinding.RepairserviceStaffHandlePageBindingImpl;
import top.torrovio.repairservice.databinding.RepairserviceEvaluationPageBindingImpl;
import top.torrovio.repairservice.databinding.RepairserviceHomeBindingImpl;
import top.torrovio.repairservice.databinding.RepairserviceKindPageBindingImpl;
import top.torrovio.repairservice.databinding.RepairserviceRepairDateBindingImpl;
import top.torrovio.repairservice.databinding.RepairserviceRoleSearchListBindingImpl;
import top.torrovio.repairservice.databinding.RepairserviceSelectHousePageBindingImpl;
import top.torrovio.repairservice.databinding.RepairserviceSelectOwnerPageBindingImpl;

/**
 * Maps this module's layout resource ids to their binding classes. It returns null for layouts not
 * listed here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get gives 0 for an unknown key, so 0 must mean not
   * a layout of this module. These ids only select a switch case and are never returned.
   */
  private static final int LAYOUT_REPAIRSERVICEADDPAGE = 1;

  private static final int LAYOUT_REPAIRSERVICEDETAILPAGE = 2;

  private static final int LAYOUT_REPAIRSERVICEITEM = 3;

  private static final int LAYOUT_REPAIRSERVICEPEOPLELIST = 4;

  private static final int LAYOUT_REPAIRSERVICEPROCESSAREAPAGE = 5;

  private static final int LAYOUT_REPAIRSERVICEREMINDPAGE = 6;

  private static final int LAYOUT_REPAIRSERVICEROLELIST = 7;

  private static final int LAYOUT_REPAIRSERVICEROLEUSERPAGE = 8;

  private static final int LAYOUT_REPAIRSERVICESEARCHPAGE = 9;

  private static final int LAYOUT_REPAIRSERVICESELECTAREAPAGE = 10;

  private static final int LAYOUT_REPAIRSERVICESTAFFHANDLEPAGE = 11;

  private static final int LAYOUT_REPAIRSERVICEEVALUATIONPAGE = 12;

  private static final int LAYOUT_REPAIRSERVICEKINDPAGE = 13;

  private static final int LAYOUT_REPAIRSERVICEREPAIRDATE = 14;

  private static final int LAYOUT_REPAIRSERVICEROLESEARCHLIST = 15;

  private static final int LAYOUT_REPAIRSERVICESELECTHOUSEPAGE = 16;

  private static final int LAYOUT_REPAIRSERVICESELECTOWNERPAGE = 17;

  /**
   * Home takes 18; the numbers need only be distinct and positive for the switch to pick one case.
   */
  private static final int LAYOUT_REPAIRSERVICEHOME = 18;

  /**
   * Capacity 18 matches the number of puts below, so the array need not grow while it is filled.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    // Keys are R.layout resource ids and values the local ids above. A layout missing here is
    // treated as unknown and gets null, even if it has a case in the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.repairservice.R.layout.repairservice_add_page, LAYOUT_REPAIRSERVICEADDPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.repairservice.R.layout.repairservice_detail_page, LAYOUT_REPAIRSERVICEDETAILPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.repairservice.R.layout.repairservice_item, LAYOUT_REPAIRSERVICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.repairservice.R.layout.repairservice_people_list, LAYOUT_REPAIRSERVICEPEOPLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.repairservice.R.layout.repairservice_process_area_page, LAYOUT_REPAIRSERVICEPROCESSAREAPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.repairservice.R.layout.repairservice_remind_page, LAYOUT_REPAIRSERVICEREMINDPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.repairservice.R.layout.repairservice_role_list, LAYOUT_REPAIRSERVICEROLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.repairservice.R.layout.repairservice_role_user_page, LAYOUT_REPAIRSERVICEROLEUSERPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.repairservice.R.layout.repairservice_search_page, LAYOUT_REPAIRSERVICESEARCHPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.repairservice.R.layout.repairservice_select_area_page, LAYOUT_REPAIRSERVICESELECTAREAPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.repairservice.R.layout.repairservice_staff_handle_page, LAYOUT_REPAIRSERVICESTAFFHANDLEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.repairservice.R.layout.repairservice_evaluation_page, LAYOUT_REPAIRSERVICEEVALUATIONPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.repairservice.R.layout.repairservice_kind_page, LAYOUT_REPAIRSERVICEKINDPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.repairservice.R.layout.repairservice_repair_date, LAYOUT_REPAIRSERVICEREPAIRDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.repairservice.R.layout.repairservice_role_search_list, LAYOUT_REPAIRSERVICEROLESEARCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.repairservice.R.layout.repairservice_select_house_page, LAYOUT_REPAIRSERVICESELECTHOUSEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.repairservice.R.layout.repairservice_select_owner_page, LAYOUT_REPAIRSERVICESELECTOWNERPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.repairservice.R.layout.repairservice_home, LAYOUT_REPAIRSERVICEHOME);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.repairservice_home yields 18 and the last case runs; a layout of another
    // module yields 0, and the method falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is the layout tag string placed on the root view of a data binding layout; each
      // case below compares it against one expected value.
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag means the view did not come from a data binding layout, so this throws rather
        // than returning null.
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one rule: the tag must equal exactly one string, or
      // IllegalArgumentException is thrown naming the layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_REPAIRSERVICEADDPAGE: {
          // equals is called on the literal, so a tag that is not a String fails the match and
          // throws below instead of a cast error.
          if ("layout/repairservice_add_page_0".equals(tag)) {
            // A fresh binding object is created on each call; nothing is cached here.
            return new RepairserviceAddPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for repairservice_add_page is invalid. Received: " + tag);
        }
        case  LAYOUT_REPAIRSERVICEDETAILPAGE: {
          if ("layout/repairservice_detail_page_0".equals(tag)) {
            return new RepairserviceDetailPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for repairservice_detail_page is invalid. Received: " + tag);
        }
        // repairservice_item goes through the same path, so each item view bound this way gets its
        // own binding object.
        case  LAYOUT_REPAIRSERVICEITEM: {
          if ("layout/repairservice_item_0".equals(tag)) {
            return new RepairserviceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for repairservice_item is invalid. Received: " + tag);
        }
        case  LAYOUT_REPAIRSERVICEPEOPLELIST: {
          if ("layout/repairservice_people_list_0".equals(tag)) {
            return new RepairservicePeopleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for repairservice_people_list is invalid. Received: " + tag);
        }
        case  LAYOUT_REPAIRSERVICEPROCESSAREAPAGE: {
          if ("layout/repairservice_process_area_page_0".equals(tag)) {
            return new RepairserviceProcessAreaPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for repairservice_process_area_page is invalid. Received: " + tag);
        }
        case  LAYOUT_REPAIRSERVICEREMINDPAGE: {
          if ("layout/repairservice_remind_page_0".equals(tag)) {
            return new RepairserviceRemindPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for repairservice_remind_page is invalid. Received: " + tag);
        }
        case  LAYOUT_REPAIRSERVICEROLELIST: {
          if ("layout/repairservice_role_list_0".equals(tag)) {
            return new RepairserviceRoleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for repairservice_role_list is invalid. Received: " + tag);
        }
        case  LAYOUT_REPAIRSERVICEROLEUSERPAGE: {
          if ("layout/repairservice_role_user_page_0".equals(tag)) {
            return new RepairserviceRoleUserPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for repairservice_role_user_page is invalid. Received: " + tag);
        }
        case  LAYOUT_REPAIRSERVICESEARCHPAGE: {
          if ("layout/repairservice_search_page_0".equals(tag)) {
            return new RepairserviceSearchPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for repairservice_search_page is invalid. Received: " + tag);
        }
        case  LAYOUT_REPAIRSERVICESELECTAREAPAGE: {
          if ("layout/repairservice_select_area_page_0".equals(tag)) {
            return new RepairserviceSelectAreaPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for repairservice_select_area_page is invalid. Received: " + tag);
        }
        // The staff-handle page accepts only its own tag; a tag from any other layout, even one in
        // this module, throws here.
        case  LAYOUT_REPAIRSERVICESTAFFHANDLEPAGE: {
          if ("layout/repairservice_staff_handle_page_0".equals(tag)) {
            return new RepairserviceStaffHandlePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for repairservice_staff_handle_page is invalid. Received: " + tag);
        }
        case  LAYOUT_REPAIRSERVICEEVALUATIONPAGE: {
          if ("layout/repairservice_evaluation_page_0".equals(tag)) {
            return new RepairserviceEvaluationPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for repairservice_evaluation_page is invalid. Received: " + tag);
        }
        case  LAYOUT_REPAIRSERVICEKINDPAGE: {
          if ("layout/repairservice_kind_page_0".equals(tag)) {
            return new RepairserviceKindPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for repairservice_kind_page is invalid. Received: " + tag);
        }
        case  LAYOUT_REPAIRSERVICEREPAIRDATE: {
          if ("layout/repairservice_repair_date_0".equals(tag)) {
            return new RepairserviceRepairDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for repairservice_repair_date is invalid. Received: " + tag);
        }
        case  LAYOUT_REPAIRSERVICEROLESEARCHLIST: {
          if ("layout/repairservice_role_search_list_0".equals(tag)) {
            return new RepairserviceRoleSearchListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for repairservice_role_search_list is invalid. Received: " + tag);
        }
        case  LAYOUT_REPAIRSERVICESELECTHOUSEPAGE: {
          if ("layout/repairservice_select_house_page_0".equals(tag)) {
            return new RepairserviceSelectHousePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for repairservice_select_house_page is invalid. Received: " + tag);
        }
        case  LAYOUT_REPAIRSERVICESELECTOWNERPAGE: {
          if ("layout/repairservice_select_owner_page_0".equals(tag)) {
            return new RepairserviceSelectOwnerPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for repairservice_select_owner_page is invalid. Received: " + tag);
        }
        // The order of cases has no effect; only the local id decides which one runs.
        case  LAYOUT_REPAIRSERVICEHOME: {
          if ("layout/repairservice_home_0".equals(tag)) {
            return new RepairserviceHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for repairservice_home is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the table, since every matched case either returns
    // or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The array form checks only the first view's tag. No case builds a binding here, so it
    // returns null for every layout, listed or not, once the tag check passes.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
    // A null tag gives 0, which is never a valid resource id.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/repairservice_item_0" gives R.layout.repairservice_item; an unlisted tag
    // gets null from the map, which becomes 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Unlisted ids return null from the SparseArray. Example: 104 gives "StaffHandlePageVM".
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 fits the three mappers added; a new list of new instances is made on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new top.torrovio.base.DataBinderMapperImpl());
    result.add(new top.torrovio.foundation.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * The 19 entries include "_all" at 0.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(19);

    static {
      // Keys are not added in order, but SparseArray keeps them sorted itself, so the order of the
      // puts does not matter.
      sKeys.put(75, "ProcessAreaPageVM");
      sKeys.put(81, "RepairAddPageVM");
      sKeys.put(86, "RepairSearchPageVM");
      sKeys.put(92, "SelectAreaPageVM");
      sKeys.put(101, "ServiceRoleListVM");
      sKeys.put(102, "ServiceRoleUserPageVM");
      sKeys.put(104, "StaffHandlePageVM");
      sKeys.put(32, "EvaluationPageVM");
      sKeys.put(78, "RKPageVM");
      sKeys.put(82, "RepairDateFragmentVM");
      sKeys.put(88, "RoleSearchListVM");
      sKeys.put(95, "SelectHousePageVM");
      sKeys.put(97, "SelectOwnerPageVM");
      sKeys.put(137, "rsHomeVM");
      // Id 0 names "_all", not a variable of any single layout.
      sKeys.put(0, "_all");
      // Names are returned exactly as stored, so their case matters to anything that compares
      // them.
      sKeys.put(121, "itemSDVM");
      sKeys.put(138, "sdVM");
      sKeys.put(140, "spVM");
      sKeys.put(141, "srVM");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Holds the same 18 layouts as INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag string instead. A
     * layout added to one table and not the other makes getLayoutId and getDataBinder disagree.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      // Each key is the exact tag its switch case accepts, so the two strings must be changed
      // together.
      sKeys.put("layout/repairservice_add_page_0", top.torrovio.repairservice.R.layout.repairservice_add_page);
      sKeys.put("layout/repairservice_detail_page_0", top.torrovio.repairservice.R.layout.repairservice_detail_page);
      sKeys.put("layout/repairservice_item_0", top.torrovio.repairservice.R.layout.repairservice_item);
      sKeys.put("layout/repairservice_people_list_0", top.torrovio.repairservice.R.layout.repairservice_people_list);
      sKeys.put("layout/repairservice_process_area_page_0", top.torrovio.repairservice.R.layout.repairservice_process_area_page);
      sKeys.put("layout/repairservice_remind_page_0", top.torrovio.repairservice.R.layout.repairservice_remind_page);
      sKeys.put("layout/repairservice_role_list_0", top.torrovio.repairservice.R.layout.repairservice_role_list);
      sKeys.put("layout/repairservice_role_user_page_0", top.torrovio.repairservice.R.layout.repairservice_role_user_page);
      sKeys.put("layout/repairservice_search_page_0", top.torrovio.repairservice.R.layout.repairservice_search_page);
      sKeys.put("layout/repairservice_select_area_page_0", top.torrovio.repairservice.R.layout.repairservice_select_area_page);
      sKeys.put("layout/repairservice_staff_handle_page_0", top.torrovio.repairservice.R.layout.repairservice_staff_handle_page);
      sKeys.put("layout/repairservice_evaluation_page_0", top.torrovio.repairservice.R.layout.repairservice_evaluation_page);
      sKeys.put("layout/repairservice_kind_page_0", top.torrovio.repairservice.R.layout.repairservice_kind_page);
      sKeys.put("layout/repairservice_repair_date_0", top.torrovio.repairservice.R.layout.repairservice_repair_date);
      sKeys.put("layout/repairservice_role_search_list_0", top.torrovio.repairservice.R.layout.repairservice_role_search_list);
      sKeys.put("layout/repairservice_select_house_page_0", top.torrovio.repairservice.R.layout.repairservice_select_house_page);
      sKeys.put("layout/repairservice_select_owner_page_0", top.torrovio.repairservice.R.layout.repairservice_select_owner_page);
      sKeys.put("layout/repairservice_home_0", top.torrovio.repairservice.R.layout.repairservice_home);
    }
  }
}

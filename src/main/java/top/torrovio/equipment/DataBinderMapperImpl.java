/*
 * Resolves the equipment module's data bindings: a layout resource id is turned into a small local
 * index, the root view's tag is checked against the expected "layout/<name>_0" string, and the
 * matching binding class is built. getLayoutId runs the reverse direction from tag to resource id,
 * and convertBrIdToString turns variable ids into names. Layouts outside this module are handled
 * by the mappers returned from collectDependencies.
 */
package top.torrovio.equipment;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import top.torrovio.equipment.databinding.EquipmentDeviceOfflineBindingImpl;
import top.torrovio.equipment.databinding.EquipmentHomeBindingImpl;
import top.torrovio.equipment.databinding.EquipmentInspectionDetailBindingImpl;
import top.torrovio.equipment.databinding.EquipmentRepairDetailsBindingImpl;
import top.torrovio.equipment.databinding.EquipmentRepairPageBindingImpl;
import top.torrovio.equipment.databinding.EquipmentUpcomingListBindingImpl;
import top.torrovio.equipment.databinding.EquipmentWorkflowBindingImpl;

/**
 * Maps this module's layout resource ids to their binding classes. It returns null for layouts not
 * listed here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean a layout outside this module.
   */
  private static final int LAYOUT_EQUIPMENTDEVICEOFFLINE = 1;

  private static final int LAYOUT_EQUIPMENTHOME = 2;

  private static final int LAYOUT_EQUIPMENTINSPECTIONDETAIL = 3;

  private static final int LAYOUT_EQUIPMENTREPAIRDETAILS = 4;

  private static final int LAYOUT_EQUIPMENTREPAIRPAGE = 5;

  private static final int LAYOUT_EQUIPMENTUPCOMINGLIST = 6;

  private static final int LAYOUT_EQUIPMENTWORKFLOW = 7;

  /**
   * Keys are this module's layout resource ids and values are the local indexes above; both
   * getDataBinder overloads read it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.equipment.R.layout.equipment_device_offline, LAYOUT_EQUIPMENTDEVICEOFFLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.equipment.R.layout.equipment_home, LAYOUT_EQUIPMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.equipment.R.layout.equipment_inspection_detail, LAYOUT_EQUIPMENTINSPECTIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.equipment.R.layout.equipment_repair_details, LAYOUT_EQUIPMENTREPAIRDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.equipment.R.layout.equipment_repair_page, LAYOUT_EQUIPMENTREPAIRPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.equipment.R.layout.equipment_upcoming_list, LAYOUT_EQUIPMENTUPCOMINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.equipment.R.layout.equipment_workflow, LAYOUT_EQUIPMENTWORKFLOW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module yields 0, fails the check below, and ends in the null return
    // at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched to a binding class, so it fails
      // here instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_EQUIPMENTDEVICEOFFLINE: {
          // The tag must equal the exact string; for example a root of equipment_home tagged
          // "layout/equipment_home_0" builds EquipmentHomeBindingImpl, and any other tag throws
          // IllegalArgumentException naming the layout and the tag received.
          if ("layout/equipment_device_offline_0".equals(tag)) {
            return new EquipmentDeviceOfflineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for equipment_device_offline is invalid. Received: " + tag);
        }
        case  LAYOUT_EQUIPMENTHOME: {
          if ("layout/equipment_home_0".equals(tag)) {
            return new EquipmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for equipment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_EQUIPMENTINSPECTIONDETAIL: {
          if ("layout/equipment_inspection_detail_0".equals(tag)) {
            return new EquipmentInspectionDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for equipment_inspection_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_EQUIPMENTREPAIRDETAILS: {
          if ("layout/equipment_repair_details_0".equals(tag)) {
            return new EquipmentRepairDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for equipment_repair_details is invalid. Received: " + tag);
        }
        case  LAYOUT_EQUIPMENTREPAIRPAGE: {
          if ("layout/equipment_repair_page_0".equals(tag)) {
            return new EquipmentRepairPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for equipment_repair_page is invalid. Received: " + tag);
        }
        case  LAYOUT_EQUIPMENTUPCOMINGLIST: {
          if ("layout/equipment_upcoming_list_0".equals(tag)) {
            return new EquipmentUpcomingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for equipment_upcoming_list is invalid. Received: " + tag);
        }
        case  LAYOUT_EQUIPMENTWORKFLOW: {
          if ("layout/equipment_workflow_0".equals(tag)) {
            return new EquipmentWorkflowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for equipment_workflow is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout, only the first view's tag is checked, and a missing tag throws; with a
    // tag present, every path still ends in null, so no binding is built from several views.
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
    // Null gives 0, the same result as a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    // Reverse lookup by the full tag string, so "layout/equipment_workflow_0" returns the
    // equipment_workflow resource id and "equipment_workflow" returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids missing from the table give null; for example 31 gives "EquipmentHomeVM" and 0 gives
    // "_all".
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list holds the data binding library's base adapter mapper and the base and foundation
    // module mappers, which resolve layouts this mapper returns null for.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new top.torrovio.base.DataBinderMapperImpl());
    result.add(new top.torrovio.foundation.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Maps variable ids to the names used by convertBrIdToString; the capacity 8 matches the eight
     * entries below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      sKeys.put(22, "DeviceOfflineVM");
      sKeys.put(23, "DeviceRepairDetailsFragmentVM");
      sKeys.put(31, "EquipmentHomeVM");
      sKeys.put(43, "InspectionDetailPageVM");
      sKeys.put(84, "RepairPageVM");
      sKeys.put(111, "UpcomingListVM");
      sKeys.put(113, "WorkflowFragmentVM");
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Maps each layout tag string to its resource id for getLayoutId, one entry for each of the
     * seven layouts in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/equipment_device_offline_0", top.torrovio.equipment.R.layout.equipment_device_offline);
      sKeys.put("layout/equipment_home_0", top.torrovio.equipment.R.layout.equipment_home);
      sKeys.put("layout/equipment_inspection_detail_0", top.torrovio.equipment.R.layout.equipment_inspection_detail);
      sKeys.put("layout/equipment_repair_details_0", top.torrovio.equipment.R.layout.equipment_repair_details);
      sKeys.put("layout/equipment_repair_page_0", top.torrovio.equipment.R.layout.equipment_repair_page);
      sKeys.put("layout/equipment_upcoming_list_0", top.torrovio.equipment.R.layout.equipment_upcoming_list);
      sKeys.put("layout/equipment_workflow_0", top.torrovio.equipment.R.layout.equipment_workflow);
    }
  }
}

/*
 * Resolves this module's data-binding layouts. A layout resource id becomes a small local
 * constant, the root view's tag is checked against the expected "layout/<name>_0" string, and the
 * matching binding class is built. Tags and binding variable ids are also translated to and from
 * names, and the mappers of the libraries the module uses are listed.
 */
package top.torrovio.propertyinspection;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import top.torrovio.propertyinspection.databinding.PropertyinspectionServicePeopleListBindingImpl;
import top.torrovio.propertyinspection.databinding.PropertyinspectionHomeBindingImpl;
import top.torrovio.propertyinspection.databinding.PropertyinspectionInspectionBindingImpl;
import top.torrovio.propertyinspection.databinding.PropertyinspectionUpcomingBindingImpl;

/**
 * Maps this module's layout resource ids to their binding classes. It returns null for layouts not
 * listed here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for an id missing from the
   * table, and 0 has to mean "not a layout of this module".
   */
  private static final int LAYOUT_PROPERTYINSPECTIONSERVICEPEOPLELIST = 1;

  private static final int LAYOUT_PROPERTYINSPECTIONHOME = 2;

  private static final int LAYOUT_PROPERTYINSPECTIONINSPECTION = 3;

  private static final int LAYOUT_PROPERTYINSPECTIONUPCOMING = 4;

  /**
   * Capacity 4, one slot for each layout put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.propertyinspection.R.layout.propertyinspection_service_people_list, LAYOUT_PROPERTYINSPECTIONSERVICEPEOPLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.propertyinspection.R.layout.propertyinspection_home, LAYOUT_PROPERTYINSPECTIONHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.propertyinspection.R.layout.propertyinspection_inspection, LAYOUT_PROPERTYINSPECTIONINSPECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.propertyinspection.R.layout.propertyinspection_upcoming, LAYOUT_PROPERTYINSPECTIONUPCOMING);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: an unknown layoutId gives 0, fails the check below, and the method returns null
    // without reading the view's tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag is treated as an error, not as a miss, so this throws
      // rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_PROPERTYINSPECTIONSERVICEPEOPLELIST: {
          // The comparison is written as constant.equals(tag), so a tag that is not a String just
          // fails it and reaches the IllegalArgumentException, which carries the tag in its
          // message.
          if ("layout/propertyinspection_service_people_list_0".equals(tag)) {
            return new PropertyinspectionServicePeopleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for propertyinspection_service_people_list is invalid. Received: " + tag);
        }
        case  LAYOUT_PROPERTYINSPECTIONHOME: {
          if ("layout/propertyinspection_home_0".equals(tag)) {
            return new PropertyinspectionHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for propertyinspection_home is invalid. Received: " + tag);
        }
        case  LAYOUT_PROPERTYINSPECTIONINSPECTION: {
          if ("layout/propertyinspection_inspection_0".equals(tag)) {
            return new PropertyinspectionInspectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for propertyinspection_inspection is invalid. Received: " + tag);
        }
        case  LAYOUT_PROPERTYINSPECTIONUPCOMING: {
          if ("layout/propertyinspection_upcoming_0".equals(tag)) {
            return new PropertyinspectionUpcomingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for propertyinspection_upcoming is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a listed layout this overload only demands a tag on the first view. It builds no binding
    // and returns null whatever the tag is.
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
    // A null tag and an unknown tag both give 0, the same value SparseIntArray returns for a miss.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that is not in the table below.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lists three mappers: the base adapters of the data-binding library, then the base and
    // foundation modules. This matches the capacity of 3.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new top.torrovio.base.DataBinderMapperImpl());
    result.add(new top.torrovio.foundation.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Maps binding variable ids to their names, with id 0 mapped to "_all".
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(37, "HomeFragmentVM");
      sKeys.put(44, "InspectionFragmentVM");
      sKeys.put(100, "ServicePeopleListVM");
      sKeys.put(110, "UpcomingFragmentVM");
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Reverses the tag check in getDataBinder: each "layout/<name>_0" tag gives back its layout
     * id. A tag changed in one place must be changed in the other.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/propertyinspection_service_people_list_0", top.torrovio.propertyinspection.R.layout.propertyinspection_service_people_list);
      sKeys.put("layout/propertyinspection_home_0", top.torrovio.propertyinspection.R.layout.propertyinspection_home);
      sKeys.put("layout/propertyinspection_inspection_0", top.torrovio.propertyinspection.R.layout.propertyinspection_inspection);
      sKeys.put("layout/propertyinspection_upcoming_0", top.torrovio.propertyinspection.R.layout.propertyinspection_upcoming);
    }
  }
}

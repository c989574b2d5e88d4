/*
 * Resolves bindings for the housekeeping module's three layouts. A layout resource id goes through
 * INTERNAL_LAYOUT_ID_LOOKUP to a local number from 1 to 3, the root view's tag is checked against
 * the expected tag, and the matching binding class is built. getLayoutId does the reverse lookup
 * from tag string to resource id, and convertBrIdToString names the variable ids.
 * collectDependencies returns three further mappers, from the base adapters, base and foundation
 * packages.
 */
package top.torrovio.housekeeping;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import top.torrovio.housekeeping.databinding.HousekeepingDetailPageBindingImpl;
import top.torrovio.housekeeping.databinding.HousekeepingHomeBindingImpl;
import top.torrovio.housekeeping.databinding.HousekeepingListPageBindingImpl;

/**
 * Maps this module's layout resource ids to their binding classes. It returns null for layouts not listed here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as a layout that is not listed.
   */
  private static final int LAYOUT_HOUSEKEEPINGDETAILPAGE = 1;

  private static final int LAYOUT_HOUSEKEEPINGHOME = 2;

  private static final int LAYOUT_HOUSEKEEPINGLISTPAGE = 3;

  /**
   * The initial capacity of 3 matches the three entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.housekeeping.R.layout.housekeeping_detail_page, LAYOUT_HOUSEKEEPINGDETAILPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.housekeeping.R.layout.housekeeping_home, LAYOUT_HOUSEKEEPINGHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.housekeeping.R.layout.housekeeping_list_page, LAYOUT_HOUSEKEEPINGLISTPAGE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, housekeeping_home's id yields 2, while an id from another module yields 0 and
    // falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A listed layout whose root has no tag cannot be checked, so this throws instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_HOUSEKEEPINGDETAILPAGE: {
          // The tag must name this layout with the suffix _0; any other tag throws
          // IllegalArgumentException instead of returning null.
          if ("layout/housekeeping_detail_page_0".equals(tag)) {
            return new HousekeepingDetailPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for housekeeping_detail_page is invalid. Received: " + tag);
        }
        case  LAYOUT_HOUSEKEEPINGHOME: {
          if ("layout/housekeeping_home_0".equals(tag)) {
            return new HousekeepingHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for housekeeping_home is invalid. Received: " + tag);
        }
        case  LAYOUT_HOUSEKEEPINGLISTPAGE: {
          if ("layout/housekeeping_list_page_0".equals(tag)) {
            return new HousekeepingListPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for housekeeping_list_page is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Null or empty views return null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for being non-null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so every listed layout reaches the null return once its tag passes the
      // null check.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 is the not-found value, both for a null tag and for an unknown one.
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id that is not in InnerBrLookup gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call returns a new list with new mapper instances, in the order base adapters, base,
    // then foundation.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new top.torrovio.base.DataBinderMapperImpl());
    result.add(new top.torrovio.foundation.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * The variables of this module's layouts, under their ids in top.torrovio.housekeeping.BR.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.HouseKeepingHomeVM, "HouseKeepingHomeVM");
      sKeys.put(BR.KeepingDetailPageVM, "KeepingDetailPageVM");
      sKeys.put(BR.KeepingListPageVM, "KeepingListPageVM");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The inverse of the tag checks in getDataBinder, mapping each layout tag to its layout's
     * resource id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/housekeeping_detail_page_0", top.torrovio.housekeeping.R.layout.housekeeping_detail_page);
      sKeys.put("layout/housekeeping_home_0", top.torrovio.housekeeping.R.layout.housekeeping_home);
      sKeys.put("layout/housekeeping_list_page_0", top.torrovio.housekeeping.R.layout.housekeeping_list_page);
    }
  }
}

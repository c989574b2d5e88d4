/*
 * Resolves this module's data-binding classes in two steps: a resource layout id maps to a small
 * local constant, then the root view's tag must equal the expected "layout/<name>_0" string before
 * the matching binding is built. Tag-to-layout and BR-id-to-name lookups run on static maps built
 * once at class load. collectDependencies names the mappers of other modules, which resolve
 * layouts this one returns null for.
 */
package top.torrovio.complaintservice;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import top.torrovio.complaintservice.databinding.ComplaintserviceAddPageBindingImpl;
import top.torrovio.complaintservice.databinding.ComplaintserviceDetailPageBindingImpl;
import top.torrovio.complaintservice.databinding.ComplaintserviceHandlePageBindingImpl;
import top.torrovio.complaintservice.databinding.ComplaintserviceHomeBindingImpl;

/**
 * Maps this module's layout resource ids to their binding classes. It returns null for layouts not listed here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for an unknown key, which the
   * lookup treats as not ours.
   */
  private static final int LAYOUT_COMPLAINTSERVICEADDPAGE = 1;

  private static final int LAYOUT_COMPLAINTSERVICEDETAILPAGE = 2;

  private static final int LAYOUT_COMPLAINTSERVICEHANDLEPAGE = 3;

  private static final int LAYOUT_COMPLAINTSERVICEHOME = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.complaintservice.R.layout.complaintservice_add_page, LAYOUT_COMPLAINTSERVICEADDPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.complaintservice.R.layout.complaintservice_detail_page, LAYOUT_COMPLAINTSERVICEDETAILPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.complaintservice.R.layout.complaintservice_handle_page, LAYOUT_COMPLAINTSERVICEHANDLEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.complaintservice.R.layout.complaintservice_home, LAYOUT_COMPLAINTSERVICEHOME);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: the id of complaintservice_home gives 4; any layout from another module gives 0 and
    // falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout without a root tag is an error, not a null result.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_COMPLAINTSERVICEADDPAGE: {
          // Only the "_0" tag is accepted; any other tag on a known layout throws with the
          // received value.
          if ("layout/complaintservice_add_page_0".equals(tag)) {
            return new ComplaintserviceAddPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for complaintservice_add_page is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPLAINTSERVICEDETAILPAGE: {
          if ("layout/complaintservice_detail_page_0".equals(tag)) {
            return new ComplaintserviceDetailPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for complaintservice_detail_page is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPLAINTSERVICEHANDLEPAGE: {
          if ("layout/complaintservice_handle_page_0".equals(tag)) {
            return new ComplaintserviceHandlePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for complaintservice_handle_page is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPLAINTSERVICEHOME: {
          if ("layout/complaintservice_home_0".equals(tag)) {
            return new ComplaintserviceHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for complaintservice_home is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Null or empty view arrays return null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; no case follows, so a tagged known layout still ends
      // in null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both map to 0.
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids this module doesn't define.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Order is fixed: the androidx base adapters, then base, then foundation.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new top.torrovio.base.DataBinderMapperImpl());
    result.add(new top.torrovio.foundation.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * The variables of this module's layouts, under their ids in top.torrovio.complaintservice.BR.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.ComplaintHandlePageVM, "ComplaintHandlePageVM");
      sKeys.put(BR.RepairAddPageVM, "RepairAddPageVM");
      sKeys.put(BR.ServiceHomeVM, "ServiceHomeVM");
      sKeys.put(BR.sdVM, "sdVM");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Reverse of the switch above: tag string to layout resource id, used by getLayoutId.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/complaintservice_add_page_0", top.torrovio.complaintservice.R.layout.complaintservice_add_page);
      sKeys.put("layout/complaintservice_detail_page_0", top.torrovio.complaintservice.R.layout.complaintservice_detail_page);
      sKeys.put("layout/complaintservice_handle_page_0", top.torrovio.complaintservice.R.layout.complaintservice_handle_page);
      sKeys.put("layout/complaintservice_home_0", top.torrovio.complaintservice.R.layout.complaintservice_home);
    }
  }
}

/*
 * Links this module's four binding layouts to their binding classes and answers the reverse
 * lookups by tag and variable id. getDataBinder turns a layout resource id into a local code from
 * 1 to 4 through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag and builds the
 * matching BindingImpl. Layouts not in that table return null and are left to the mappers listed
 * in collectDependencies. The string tags in getDataBinder, and the keys of InnerLayoutIdLookup,
 * must stay the same spelling for both directions to agree.
 */
package top.torrovio.carpass;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import top.torrovio.carpass.databinding.CarpassDetailFragmentBindingImpl;
import top.torrovio.carpass.databinding.CarpassHistoryListFragmentBindingImpl;
import top.torrovio.carpass.databinding.CarpassHomeFragmentBindingImpl;
import top.torrovio.carpass.databinding.CarpassNotPassFragmentBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * "not one of ours".
   */
  private static final int LAYOUT_CARPASSDETAILFRAGMENT = 1;

  private static final int LAYOUT_CARPASSHISTORYLISTFRAGMENT = 2;

  private static final int LAYOUT_CARPASSHOMEFRAGMENT = 3;

  private static final int LAYOUT_CARPASSNOTPASSFRAGMENT = 4;

  /**
   * Sized for the four layouts put into it in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.carpass.R.layout.carpass_detail_fragment, LAYOUT_CARPASSDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.carpass.R.layout.carpass_history_list_fragment, LAYOUT_CARPASSHISTORYLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.carpass.R.layout.carpass_home_fragment, LAYOUT_CARPASSHOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.carpass.R.layout.carpass_not_pass_fragment, LAYOUT_CARPASSNOTPASSFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Any layout id outside this module's four gets 0 and falls through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A matched layout's root view with no tag at all is a hard error, not a null return.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CARPASSDETAILFRAGMENT: {
          // The tag must equal "layout/carpass_detail_fragment_0" exactly. A matched layout with
          // any other tag throws instead of returning null.
          if ("layout/carpass_detail_fragment_0".equals(tag)) {
            return new CarpassDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for carpass_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CARPASSHISTORYLISTFRAGMENT: {
          if ("layout/carpass_history_list_fragment_0".equals(tag)) {
            return new CarpassHistoryListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for carpass_history_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CARPASSHOMEFRAGMENT: {
          if ("layout/carpass_home_fragment_0".equals(tag)) {
            return new CarpassHomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for carpass_home_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CARPASSNOTPASSFRAGMENT: {
          if ("layout/carpass_not_pass_fragment_0".equals(tag)) {
            return new CarpassNotPassFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for carpass_not_pass_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // This overload serves a root made of several views. A null or empty array returns null before
    // any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so even a known layout with a valid tag falls through to return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Reverse of getDataBinder: "layout/carpass_home_fragment_0" gives
    // R.layout.carpass_home_fragment, and any other string gives 0.
    final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so ids outside 0 to 27 yield null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 6 matches the six mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.baseadapter.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.photopicker.DataBinderMapperImpl());
    result.add(new top.torrovio.base.DataBinderMapperImpl());
    result.add(new top.torrovio.feature.DataBinderMapperImpl());
    result.add(new top.torrovio.foundation.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Holds 28 entries, keys 0 to 27, with _all at 0. These numbers belong to this table alone.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(28);

    static {
      sKeys.put(1, "AuditUserListPageVM");
      sKeys.put(2, "CarPassDetailVM");
      sKeys.put(3, "ChangePwdFragmentVM");
      sKeys.put(4, "HistoryListVM");
      sKeys.put(5, "HomeFragmentVM");
      sKeys.put(6, "MyAttentionFragmentVM");
      sKeys.put(7, "ProcessAreaPageVM");
      sKeys.put(8, "RemindPageVM");
      sKeys.put(9, "RepairKindListVM");
      sKeys.put(10, "SearchFragmentVM");
      sKeys.put(11, "SelectAreaFragmentVM");
      sKeys.put(12, "SelectHouseFragmentVM");
      sKeys.put(13, "SelectOwnerFragmentVM");
      sKeys.put(14, "SelectPartFragmentVM");
      sKeys.put(15, "TemplatePageVM");
      sKeys.put(16, "TroubleShootDetailsFragmentVM");
      sKeys.put(17, "TroubleshootFragmentVM");
      sKeys.put(0, "_all");
      sKeys.put(18, "communityViewModel");
      sKeys.put(19, "companyChooseModel");
      sKeys.put(20, "login");
      sKeys.put(21, "model");
      sKeys.put(22, "myHouseViewModel");
      sKeys.put(23, "payResultViewModel");
      sKeys.put(24, "payViewModel");
      sKeys.put(25, "statusModel");
      sKeys.put(26, "uiHandler");
      sKeys.put(27, "viewHolder");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same four tags that getDataBinder accepts, each mapped back to its layout
     * resource.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/carpass_detail_fragment_0", top.torrovio.carpass.R.layout.carpass_detail_fragment);
      sKeys.put("layout/carpass_history_list_fragment_0", top.torrovio.carpass.R.layout.carpass_history_list_fragment);
      sKeys.put("layout/carpass_home_fragment_0", top.torrovio.carpass.R.layout.carpass_home_fragment);
      sKeys.put("layout/carpass_not_pass_fragment_0", top.torrovio.carpass.R.layout.carpass_not_pass_fragment);
    }
  }
}

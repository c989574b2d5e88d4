/*
 * Maps this module's data binding layouts to their binding classes. getDataBinder turns a layout
 * resource id into a local index through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag
 * against the expected "layout/<name>_0" string, and only then builds the matching BindingImpl.
 * getLayoutId maps a tag string back to its resource id, and convertBrIdToString maps a BR id to a
 * variable name. All three tables are filled in static initializers and are only read afterwards.
 */
package top.torrovio.neighbor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import top.torrovio.neighbor.databinding.NeighborContainerBindingImpl;
import top.torrovio.neighbor.databinding.NeighborFollowBindingImpl;
import top.torrovio.neighbor.databinding.NeighborHomeBindingImpl;
import top.torrovio.neighbor.databinding.NeighborMomentDetailsBindingImpl;
import top.torrovio.neighbor.databinding.NeighborMomentReplyBindingImpl;
import top.torrovio.neighbor.databinding.NeighborMyMomentBindingImpl;
import top.torrovio.neighbor.databinding.NeighborPublishMomentBindingImpl;

/**
 * Maps this module's layout resource ids to their binding classes. It returns null for layouts not
 * listed here, and binding falls to the mappers listed by collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean "not one of this module's layouts", and the > 0 test depends on that.
   */
  private static final int LAYOUT_NEIGHBORCONTAINER = 1;

  private static final int LAYOUT_NEIGHBORFOLLOW = 2;

  private static final int LAYOUT_NEIGHBORHOME = 3;

  private static final int LAYOUT_NEIGHBORMOMENTDETAILS = 4;

  private static final int LAYOUT_NEIGHBORMOMENTREPLY = 5;

  private static final int LAYOUT_NEIGHBORMYMOMENT = 6;

  private static final int LAYOUT_NEIGHBORPUBLISHMOMENT = 7;

  /**
   * A new layout needs a constant above, a put here, an entry in InnerLayoutIdLookup and a case in
   * the switch; if any one is missing, that layout is never bound by this mapper.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.neighbor.R.layout.neighbor_container, LAYOUT_NEIGHBORCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.neighbor.R.layout.neighbor_follow, LAYOUT_NEIGHBORFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.neighbor.R.layout.neighbor_home, LAYOUT_NEIGHBORHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.neighbor.R.layout.neighbor_moment_details, LAYOUT_NEIGHBORMOMENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.neighbor.R.layout.neighbor_moment_reply, LAYOUT_NEIGHBORMOMENTREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.neighbor.R.layout.neighbor_my_moment, LAYOUT_NEIGHBORMYMOMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.neighbor.R.layout.neighbor_publish_moment, LAYOUT_NEIGHBORPUBLISHMOMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, a layout id from another module is not a key, get returns 0, and the method
    // goes straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For a known layout a missing tag throws instead of returning null, so no other mapper is
      // tried for that view.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_NEIGHBORCONTAINER: {
          // Only the tag ending in _0 is accepted; any other tag on this layout throws
          // IllegalArgumentException that carries the tag it received.
          if ("layout/neighbor_container_0".equals(tag)) {
            return new NeighborContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for neighbor_container is invalid. Received: " + tag);
        }
        case  LAYOUT_NEIGHBORFOLLOW: {
          if ("layout/neighbor_follow_0".equals(tag)) {
            return new NeighborFollowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for neighbor_follow is invalid. Received: " + tag);
        }
        case  LAYOUT_NEIGHBORHOME: {
          if ("layout/neighbor_home_0".equals(tag)) {
            return new NeighborHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for neighbor_home is invalid. Received: " + tag);
        }
        case  LAYOUT_NEIGHBORMOMENTDETAILS: {
          if ("layout/neighbor_moment_details_0".equals(tag)) {
            return new NeighborMomentDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for neighbor_moment_details is invalid. Received: " + tag);
        }
        case  LAYOUT_NEIGHBORMOMENTREPLY: {
          if ("layout/neighbor_moment_reply_0".equals(tag)) {
            return new NeighborMomentReplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for neighbor_moment_reply is invalid. Received: " + tag);
        }
        case  LAYOUT_NEIGHBORMYMOMENT: {
          if ("layout/neighbor_my_moment_0".equals(tag)) {
            return new NeighborMyMomentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for neighbor_my_moment is invalid. Received: " + tag);
        }
        case  LAYOUT_NEIGHBORPUBLISHMOMENT: {
          if ("layout/neighbor_publish_moment_0".equals(tag)) {
            return new NeighborPublishMomentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for neighbor_publish_moment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids not in the lookup; every known id either returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-root variant: a null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout only the first view's tag is checked for null; no binding is built, so
    // every path that does not throw returns null.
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
    // A null tag gives 0, the same answer as an unknown tag, so 0 always means "no layout here".
    if (tag == null) {
      return 0;
    }
    // For example, "layout/neighbor_home_0" gives R.layout.neighbor_home, while an unlisted tag
    // gets null from the map and 0 from this method.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids that are not in the table.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list and new mapper instances are made on each call; the three dependencies are added
    // in the order shown.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new top.torrovio.base.DataBinderMapperImpl());
    result.add(new top.torrovio.foundation.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Key 0 maps to "_all"; the other keys are the BR ids of this module's layout variables,
     * mapped to the variable names.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      sKeys.put(0, "_all");
      sKeys.put(33, "FollowFragmentVM");
      sKeys.put(37, "HomeFragmentVM");
      sKeys.put(59, "MomentDetailsFragmentVM");
      sKeys.put(60, "MomentReplyFragmentVM");
      sKeys.put(62, "MyMomentFragmentVM");
      sKeys.put(77, "PublishMomentFragmentVM");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The keys must be exactly the tag strings compared in getDataBinder, or getLayoutId and
     * getDataBinder disagree about the same layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/neighbor_container_0", top.torrovio.neighbor.R.layout.neighbor_container);
      sKeys.put("layout/neighbor_follow_0", top.torrovio.neighbor.R.layout.neighbor_follow);
      sKeys.put("layout/neighbor_home_0", top.torrovio.neighbor.R.layout.neighbor_home);
      sKeys.put("layout/neighbor_moment_details_0", top.torrovio.neighbor.R.layout.neighbor_moment_details);
      sKeys.put("layout/neighbor_moment_reply_0", top.torrovio.neighbor.R.layout.neighbor_moment_reply);
      sKeys.put("layout/neighbor_my_moment_0", top.torrovio.neighbor.R.layout.neighbor_my_moment);
      sKeys.put("layout/neighbor_publish_moment_0", top.torrovio.neighbor.R.layout.neighbor_publish_moment);
    }
  }
}

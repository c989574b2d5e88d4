/*
 * Turns an inflated view of one of this module's four layouts into its generated binding class,
 * and translates between tag strings, layout ids and binding variable ids. A layout resource id is
 * first mapped to a local code from 1 to 4. The view's tag is then checked against the expected
 * "layout/<name>_0" string before the matching BindingImpl is built. collectDependencies names the
 * three other mappers for layouts this one does not list.
 */
package top.torrovio.message;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import top.torrovio.message.databinding.MessageFragmentMessageNoticeListBindingImpl;
import top.torrovio.message.databinding.MessageFragmentMessageSystemDetailsBindingImpl;
import top.torrovio.message.databinding.MessageFragmentMessageSystemListBindingImpl;
import top.torrovio.message.databinding.MessageReplyDetailsBindingImpl;

/**
 * Maps this module's layout resource ids to their binding classes. It returns null for layouts not
 * listed here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_MESSAGEFRAGMENTMESSAGENOTICELIST = 1;

  private static final int LAYOUT_MESSAGEFRAGMENTMESSAGESYSTEMDETAILS = 2;

  private static final int LAYOUT_MESSAGEFRAGMENTMESSAGESYSTEMLIST = 3;

  private static final int LAYOUT_MESSAGEREPLYDETAILS = 4;

  /**
   * SparseIntArray.get returns 0 for a missing key, and the callers read 0 as "not a layout of
   * this module", which is why the local codes start at 1.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.message.R.layout.message_fragment_message_notice_list, LAYOUT_MESSAGEFRAGMENTMESSAGENOTICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.message.R.layout.message_fragment_message_system_details, LAYOUT_MESSAGEFRAGMENTMESSAGESYSTEMDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.message.R.layout.message_fragment_message_system_list, LAYOUT_MESSAGEFRAGMENTMESSAGESYSTEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.message.R.layout.message_reply_details, LAYOUT_MESSAGEREPLYDETAILS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, a layout id from another module is not in the table, so get returns 0, the test
    // below fails and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // An untagged view cannot be checked, so this throws a RuntimeException instead of returning
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MESSAGEFRAGMENTMESSAGENOTICELIST: {
          // The tag must match exactly; any other string throws IllegalArgumentException instead
          // of building a binding for the wrong layout.
          if ("layout/message_fragment_message_notice_list_0".equals(tag)) {
            return new MessageFragmentMessageNoticeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_fragment_message_notice_list is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGEFRAGMENTMESSAGESYSTEMDETAILS: {
          if ("layout/message_fragment_message_system_details_0".equals(tag)) {
            return new MessageFragmentMessageSystemDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_fragment_message_system_details is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGEFRAGMENTMESSAGESYSTEMLIST: {
          if ("layout/message_fragment_message_system_list_0".equals(tag)) {
            return new MessageFragmentMessageSystemListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_fragment_message_system_list is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGEREPLYDETAILS: {
          if ("layout/message_reply_details_0".equals(tag)) {
            return new MessageReplyDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_reply_details is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // After the tag check below, every path in this View[] overload ends in null, so none of the
    // four layouts gets a binding here.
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
    // A null tag gives 0, the same result as a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get has no default value here, so an id missing from InnerBrLookup yields null.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new top.torrovio.base.DataBinderMapperImpl());
    result.add(new top.torrovio.foundation.DataBinderMapperImpl());
    return result;
  }

  /**
   * Lists the five variable ids this module's layouts use, with names equal to the constants in
   * BR; for example, 87 maps to ReplyDetailsFragmentVM.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(87, "ReplyDetailsFragmentVM");
      sKeys.put(0, "_all");
      sKeys.put(129, "noticeMessageListViewModel");
      sKeys.put(143, "systemMessageDetailsModuleViewModel");
      sKeys.put(144, "systemMessageListViewModel");
    }
  }

  /**
   * Each key is the tag string that getDataBinder compares, and each value is the layout resource
   * id for that tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/message_fragment_message_notice_list_0", top.torrovio.message.R.layout.message_fragment_message_notice_list);
      sKeys.put("layout/message_fragment_message_system_details_0", top.torrovio.message.R.layout.message_fragment_message_system_details);
      sKeys.put("layout/message_fragment_message_system_list_0", top.torrovio.message.R.layout.message_fragment_message_system_list);
      sKeys.put("layout/message_reply_details_0", top.torrovio.message.R.layout.message_reply_details);
    }
  }
}

/*
 * Resolves this module's layouts to their generated bindings for the data binding framework.
 * INTERNAL_LAYOUT_ID_LOOKUP turns a layout resource id into a small local number, getDataBinder
 * switches on that number and checks the root view's tag before constructing the matching
 * BindingImpl, and the two inner lookups answer the reverse questions of tag to layout id and BR
 * id to variable name. collectDependencies names the mappers of the libraries this module builds
 * on, so layouts outside this module are resolved by those.
 */
package top.torrovio.setting;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import top.torrovio.setting.databinding.SettingChangeNicknameBindingImpl;
import top.torrovio.setting.databinding.SettingHomeBindingImpl;
import top.torrovio.setting.databinding.SettingOffdutyListBindingImpl;
import top.torrovio.setting.databinding.SettingOffdutySettingBindingImpl;
import top.torrovio.setting.databinding.SettingPersonInfoBindingImpl;

/**
 * Maps this module's layout resource ids to their binding classes. It returns null for layouts not
 * listed here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get answers 0 for an unknown key, so 0 can
   * mean only that the layout is not one of this module's.
   */
  private static final int LAYOUT_SETTINGCHANGENICKNAME = 1;

  private static final int LAYOUT_SETTINGHOME = 2;

  private static final int LAYOUT_SETTINGOFFDUTYLIST = 3;

  private static final int LAYOUT_SETTINGOFFDUTYSETTING = 4;

  private static final int LAYOUT_SETTINGPERSONINFO = 5;

  /**
   * Sized for the five layouts put into it below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.setting.R.layout.setting_change_nickname, LAYOUT_SETTINGCHANGENICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.setting.R.layout.setting_home, LAYOUT_SETTINGHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.setting.R.layout.setting_offduty_list, LAYOUT_SETTINGOFFDUTYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.setting.R.layout.setting_offduty_setting, LAYOUT_SETTINGOFFDUTYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.setting.R.layout.setting_person_info, LAYOUT_SETTINGPERSONINFO);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.setting_home maps to 2, the tag must then be "layout/setting_home_0", and
    // a SettingHomeBindingImpl is built; a layout id from another module maps to 0 and falls
    // through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // The tag on the root is what ties the inflated view to its layout; a view without it
        // cannot be matched at all.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_SETTINGCHANGENICKNAME: {
          // Only the tag listed for this layout is accepted; any other tag on a known layout is
          // rejected instead of being bound with the wrong class.
          if ("layout/setting_change_nickname_0".equals(tag)) {
            return new SettingChangeNicknameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_change_nickname is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGHOME: {
          if ("layout/setting_home_0".equals(tag)) {
            return new SettingHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_home is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGOFFDUTYLIST: {
          if ("layout/setting_offduty_list_0".equals(tag)) {
            return new SettingOffdutyListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_offduty_list is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGOFFDUTYSETTING: {
          if ("layout/setting_offduty_setting_0".equals(tag)) {
            return new SettingOffdutySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_offduty_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGPERSONINFO: {
          if ("layout/setting_person_info_0".equals(tag)) {
            return new SettingPersonInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_person_info is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This variant is for layouts with several root views; for this module's layouts every path
    // ends in null after the tag check.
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
    // A null tag and an unknown tag both answer 0, meaning no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get answers null for an id that InnerBrLookup does not hold.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Three mappers: the library base adapters, then the base and foundation modules.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new top.torrovio.base.DataBinderMapperImpl());
    result.add(new top.torrovio.foundation.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Binding variable ids of this module paired with their names; id 0 is the one named _all.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(12, "ChangeNicknameFragmentVM");
      sKeys.put(37, "HomeFragmentVM");
      sKeys.put(66, "OffdutyListFragmentVM");
      sKeys.put(67, "OffdutySettingFragmentVM");
      sKeys.put(71, "PersonInfoFragmentVM");
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The inverse of the tag checks in getDataBinder: each accepted tag back to its layout id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/setting_change_nickname_0", top.torrovio.setting.R.layout.setting_change_nickname);
      sKeys.put("layout/setting_home_0", top.torrovio.setting.R.layout.setting_home);
      sKeys.put("layout/setting_offduty_list_0", top.torrovio.setting.R.layout.setting_offduty_list);
      sKeys.put("layout/setting_offduty_setting_0", top.torrovio.setting.R.layout.setting_offduty_setting);
      sKeys.put("layout/setting_person_info_0", top.torrovio.setting.R.layout.setting_person_info);
    }
  }
}

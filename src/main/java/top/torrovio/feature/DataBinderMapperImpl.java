/*
 * Turns a layout resource id and an inflated root view into that layout's generated binding for
 * the data binding library. INTERNAL_LAYOUT_ID_LOOKUP first maps the resource id to a small local
 * id, then a switch checks the root view's tag before building the binding. InnerLayoutIdLookup
 * maps a tag back to its resource id, and InnerBrLookup maps variable ids back to their names.
 * collectDependencies hands the library the mappers of the base adapters, base and foundation
 * modules, so their layouts resolve as well.
 */
package top.torrovio.feature;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import top.torrovio.feature.databinding.FeatureChangePwdBindingImpl;
import top.torrovio.feature.databinding.FeatureListBindingImpl;
import top.torrovio.feature.databinding.FeatureLoginBindingImpl;
import top.torrovio.feature.databinding.FeatureLoginCompanyChooseBindingImpl;
import top.torrovio.feature.databinding.FeatureSearchBindingImpl;
import top.torrovio.feature.databinding.FeatureSelectPartBindingImpl;
import top.torrovio.feature.databinding.FeatureTroubleDetailsBindingImpl;
import top.torrovio.feature.databinding.FeatureTroubleshootBindingImpl;

/**
 * Maps this module's layout resource ids to their binding classes. It returns null for layouts not
 * listed here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 8, one per layout. 0 stays free because SparseIntArray.get returns 0
   * for a key it lacks, and getDataBinder reads 0 as a layout that is not listed here.
   */
  private static final int LAYOUT_FEATURECHANGEPWD = 1;

  private static final int LAYOUT_FEATURELIST = 2;

  private static final int LAYOUT_FEATURELOGIN = 3;

  private static final int LAYOUT_FEATURELOGINCOMPANYCHOOSE = 4;

  private static final int LAYOUT_FEATURESEARCH = 5;

  private static final int LAYOUT_FEATURESELECTPART = 6;

  private static final int LAYOUT_FEATURETROUBLEDETAILS = 7;

  private static final int LAYOUT_FEATURETROUBLESHOOT = 8;

  /**
   * A capacity of 8 matches the eight layouts put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.feature.R.layout.feature_change_pwd, LAYOUT_FEATURECHANGEPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.feature.R.layout.feature_list, LAYOUT_FEATURELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.feature.R.layout.feature_login, LAYOUT_FEATURELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.feature.R.layout.feature_login_company_choose, LAYOUT_FEATURELOGINCOMPANYCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.feature.R.layout.feature_search, LAYOUT_FEATURESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.feature.R.layout.feature_select_part, LAYOUT_FEATURESELECTPART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.feature.R.layout.feature_trouble_details, LAYOUT_FEATURETROUBLEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.feature.R.layout.feature_troubleshoot, LAYOUT_FEATURETROUBLESHOOT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id from another module is not a key, so get returns 0, the check below
    // fails and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked only for this module's layouts. A listed layout whose root has no tag
      // throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the tag "layout/<name>_0" of its own layout. Any other tag, such as
      // one from a different layout, throws IllegalArgumentException naming the tag it received.
      switch(localizedLayoutId) {
        case  LAYOUT_FEATURECHANGEPWD: {
          if ("layout/feature_change_pwd_0".equals(tag)) {
            return new FeatureChangePwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feature_change_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_FEATURELIST: {
          if ("layout/feature_list_0".equals(tag)) {
            return new FeatureListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feature_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FEATURELOGIN: {
          if ("layout/feature_login_0".equals(tag)) {
            return new FeatureLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feature_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FEATURELOGINCOMPANYCHOOSE: {
          if ("layout/feature_login_company_choose_0".equals(tag)) {
            return new FeatureLoginCompanyChooseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feature_login_company_choose is invalid. Received: " + tag);
        }
        case  LAYOUT_FEATURESEARCH: {
          if ("layout/feature_search_0".equals(tag)) {
            return new FeatureSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feature_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FEATURESELECTPART: {
          if ("layout/feature_select_part_0".equals(tag)) {
            return new FeatureSelectPartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feature_select_part is invalid. Received: " + tag);
        }
        case  LAYOUT_FEATURETROUBLEDETAILS: {
          if ("layout/feature_trouble_details_0".equals(tag)) {
            return new FeatureTroubleDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feature_trouble_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FEATURETROUBLESHOOT: {
          if ("layout/feature_troubleshoot_0".equals(tag)) {
            return new FeatureTroubleshootBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feature_troubleshoot is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Null or empty arrays return before the lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a listed layout whose first view is tagged still falls through
      // to null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, the same "no layout" value that the
    // SparseIntArray lookup uses.
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that InnerBrLookup does not register.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 3 matches the three mappers added; the library asks them about layouts and
    // variable ids that this mapper does not know.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new top.torrovio.base.DataBinderMapperImpl());
    result.add(new top.torrovio.foundation.DataBinderMapperImpl());
    return result;
  }

  /**
   * The nested class is initialised on first use, so its nine names are filled the first time
   * convertBrIdToString runs.
   */
  private static class InnerBrLookup {
    /**
     * The variables of this module's layouts, under their ids in top.torrovio.feature.BR.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.ChangePwdFragmentVM, "ChangePwdFragmentVM");
      sKeys.put(BR.SearchFragmentVM, "SearchFragmentVM");
      sKeys.put(BR.SelectPartFragmentVM, "SelectPartFragmentVM");
      sKeys.put(BR.TroubleShootDetailsFragmentVM, "TroubleShootDetailsFragmentVM");
      sKeys.put(BR.TroubleshootFragmentVM, "TroubleshootFragmentVM");
      sKeys.put(BR.communityViewModel, "communityViewModel");
      sKeys.put(BR.companyChooseModel, "companyChooseModel");
      sKeys.put(BR.login, "login");
    }
  }

  /**
   * The keys are exactly the tags that getDataBinder accepts, and the values are the resource ids
   * that INTERNAL_LAYOUT_ID_LOOKUP takes. So for all eight layouts, getLayoutId(tag) gives back an
   * id that getDataBinder maps to the same layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/feature_change_pwd_0", top.torrovio.feature.R.layout.feature_change_pwd);
      sKeys.put("layout/feature_list_0", top.torrovio.feature.R.layout.feature_list);
      sKeys.put("layout/feature_login_0", top.torrovio.feature.R.layout.feature_login);
      sKeys.put("layout/feature_login_company_choose_0", top.torrovio.feature.R.layout.feature_login_company_choose);
      sKeys.put("layout/feature_search_0", top.torrovio.feature.R.layout.feature_search);
      sKeys.put("layout/feature_select_part_0", top.torrovio.feature.R.layout.feature_select_part);
      sKeys.put("layout/feature_trouble_details_0", top.torrovio.feature.R.layout.feature_trouble_details);
      sKeys.put("layout/feature_troubleshoot_0", top.torrovio.feature.R.layout.feature_troubleshoot);
    }
  }
}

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
import top.torrovio.feature.databinding.FeatureLoginBindingImpl;
import top.torrovio.feature.databinding.FeatureSelectPartBindingImpl;

/**
 * Maps this module's layout resource ids to their binding classes. It returns null for layouts not
 * listed here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FEATURECHANGEPWD = 1;

  private static final int LAYOUT_FEATURELOGIN = 2;

  private static final int LAYOUT_FEATURESELECTPART = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.feature.R.layout.feature_change_pwd, LAYOUT_FEATURECHANGEPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.feature.R.layout.feature_login, LAYOUT_FEATURELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.feature.R.layout.feature_select_part, LAYOUT_FEATURESELECTPART);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FEATURECHANGEPWD: {
          if ("layout/feature_change_pwd_0".equals(tag)) {
            return new FeatureChangePwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feature_change_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_FEATURELOGIN: {
          if ("layout/feature_login_0".equals(tag)) {
            return new FeatureLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feature_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FEATURESELECTPART: {
          if ("layout/feature_select_part_0".equals(tag)) {
            return new FeatureSelectPartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feature_select_part is invalid. Received: " + tag);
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
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new top.torrovio.base.DataBinderMapperImpl());
    result.add(new top.torrovio.foundation.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(13, "ChangePwdFragmentVM");
      sKeys.put(98, "SelectPartFragmentVM");
      sKeys.put(0, "_all");
      sKeys.put(122, "login");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/feature_change_pwd_0", top.torrovio.feature.R.layout.feature_change_pwd);
      sKeys.put("layout/feature_login_0", top.torrovio.feature.R.layout.feature_login);
      sKeys.put("layout/feature_select_part_0", top.torrovio.feature.R.layout.feature_select_part);
    }
  }
}

/*
 * Builds the home menu entries when constructed. iconList and iconName are paired by index, and
 * each pair becomes a HomeEntity whose id is that index, giving entries 0 and 1. updateTabs and
 * mCheckType start with null values and are not set here.
 */
package top.torrovio.electronicpatrol.viewmodel;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.electronicpatrol.R;
import top.torrovio.electronicpatrol.entity.HomeEntity;
import top.torrovio.foundation.datasource.db.entity.UpdateTable;
import top.torrovio.foundation.utils.ResourceUtil;

public class EPatrolHomeViewModel extends BaseViewModel {

  public MutableLiveData<List<HomeEntity>> homeEntityList = new MutableLiveData<>();
  public MutableLiveData<List<UpdateTable>> updateTabs = new MutableLiveData<>();
  public MutableLiveData<Integer> mCheckType = new MutableLiveData<>();
  public List<Integer> iconList = Arrays.asList(R.drawable.electronicpatrol_plan, R.drawable.electronicpatrol_history);
  public List<String> iconName = Arrays.asList(
      ResourceUtil.getString(R.string.electronicpatrol_plan),
      ResourceUtil.getString(R.string.electronicpatrol_history));

  public EPatrolHomeViewModel() {
    homeEntityList.setValue(new ArrayList<>());
    // iconName needs at least as many entries as iconList, or get(i) throws; a new icon needs its
    // name at the same position.
    for (int i = 0; i < iconList.size(); i++) {
      HomeEntity entity = new HomeEntity(i, iconName.get(i), iconList.get(i));
      // Items go straight into the held list without setValue, and no observer misses them because
      // none can attach before the constructor returns.
      homeEntityList.getValue().add(entity);
    }
  }
}

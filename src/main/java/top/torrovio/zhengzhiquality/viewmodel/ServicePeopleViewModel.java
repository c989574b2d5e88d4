/*
 * Exposes a fixed list of four staff labels as observable data, filled in when the view model is
 * created.
 */
package top.torrovio.zhengzhiquality.viewmodel;

import androidx.lifecycle.MutableLiveData;

import java.util.Arrays;
import java.util.List;

import top.torrovio.base.viewmodel.BaseViewModel;

public class ServicePeopleViewModel extends BaseViewModel {

    public MutableLiveData<List<String>> peopleList;

    public ServicePeopleViewModel() {
        peopleList = new MutableLiveData<>();
        // The list comes from Arrays.asList, so its size is fixed. setValue must run on the main
        // thread.
        peopleList.setValue(Arrays.asList("物业维修工—张三", "物业维修工—李四", "物业项目维修工—王五", "物业木匠艺术家—赵六"));
    }
}

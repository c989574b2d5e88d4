/*
 * Publishes a fixed list of four display strings through peopleList, set once in the constructor.
 */
package top.torrovio.qualitymanagement.viewmodel;

import androidx.lifecycle.MutableLiveData;

import java.util.Arrays;
import java.util.List;

import top.torrovio.base.viewmodel.BaseViewModel;

public class ServicePeopleViewModel extends BaseViewModel
{
    public MutableLiveData<List<String>> peopleList = new MutableLiveData<>();

    public ServicePeopleViewModel()
    {
        // Arrays.asList returns a fixed-size list, so adding or removing entries throws; setValue
        // must run on the main thread.
        List<String> data = Arrays.asList(
                "物业维修工—张三",
                "物业维修工—李四",
                "物业项目维修工—王五",
                "物业木匠艺术家—赵六");
        peopleList.setValue(data);
    }
}

/*
 * Holds list LiveData for a history page. The constructor seeds it with an empty list, so readers
 * never start from null.
 */
package top.torrovio.carpass.viewmodel;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import top.torrovio.base.viewmodel.BaseViewModel;

public class HistoryListViewModel extends BaseViewModel {
    public MutableLiveData<List<Object>> repairEntity = new MutableLiveData<>();

    public HistoryListViewModel() {
        List<Object> list = new ArrayList<>();
        repairEntity.setValue(list);
    }
}

package top.torrovio.repairservice.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.entity.ProcessEntity;
import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * The id of the repair order being handled, and its audit form.
 */
public class StaffHandlePageViewModel extends BaseViewModel {
    public MutableLiveData<Integer> mId = new MutableLiveData<>();
    public MutableLiveData<ProcessEntity> entity = new MutableLiveData<>();
}

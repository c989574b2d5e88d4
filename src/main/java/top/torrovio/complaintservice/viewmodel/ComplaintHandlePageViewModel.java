package top.torrovio.complaintservice.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.entity.ProcessEntity;
import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * The loaded handle form of the complaint; the pickers read their choices from it.
 */
public class ComplaintHandlePageViewModel extends BaseViewModel {
    public MutableLiveData<ProcessEntity> entity = new MutableLiveData<>();
}

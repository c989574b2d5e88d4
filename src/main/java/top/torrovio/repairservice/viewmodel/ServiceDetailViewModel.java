package top.torrovio.repairservice.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.entity.ProcessDetailEntity;
import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * The repair order shown on the detail page (bound into the included item row) and the label of
 * its third operate button.
 */
public class ServiceDetailViewModel extends BaseViewModel {
    public MutableLiveData<ProcessDetailEntity> mEntity = new MutableLiveData<>();
    public MutableLiveData<String> operateName = new MutableLiveData<>();
}

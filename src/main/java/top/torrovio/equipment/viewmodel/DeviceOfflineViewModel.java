package top.torrovio.equipment.viewmodel;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.foundation.service.ServiceFactory;

public class DeviceOfflineViewModel extends BaseViewModel {
    /** The logged-in user, whose packages are listed. */
    public MutableLiveData<Integer> userId = new MutableLiveData<>(ServiceFactory.getInstance().getAccountService().getUserId());
    /** Raw JSON of each table read from a downloaded package, by table name. */
    public MutableLiveData<Map<String, String>> offlineData = new MutableLiveData<>(new HashMap<>());
}

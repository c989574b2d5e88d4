package top.torrovio.feature.login.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * Login form state, bound two-way by feature_login. remember and hasRead start false because the
 * screen negates them with !getValue().
 */
public class LoginViewModule extends BaseViewModel {

    public final MutableLiveData<String> userName = new MutableLiveData<>();
    public final MutableLiveData<String> password = new MutableLiveData<>();
    public final MutableLiveData<String> company = new MutableLiveData<>();
    public final MutableLiveData<Boolean> remember = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> hasRead = new MutableLiveData<>(false);
}

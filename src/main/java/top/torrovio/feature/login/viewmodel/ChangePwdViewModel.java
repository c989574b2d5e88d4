package top.torrovio.feature.login.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * The three password fields of feature_change_pwd, bound two-way. They start empty rather than
 * null, since the screen compares the re-entered value with equals.
 */
public class ChangePwdViewModel extends BaseViewModel {

    public final MutableLiveData<String> oldPwd = new MutableLiveData<>("");
    public final MutableLiveData<String> newPwd = new MutableLiveData<>("");
    public final MutableLiveData<String> newPwdAgain = new MutableLiveData<>("");
}

package top.torrovio.setting.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * The nickname being edited, bound both ways to the edit text.
 */
public class ChangeNicknameViewModel extends BaseViewModel {
  public MutableLiveData<String> name = new MutableLiveData<>();
}

package top.torrovio.electronicpatrol.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * Both LiveData values start unset and hold null until set.
 */
public class EPatrolHistoryViewModel extends BaseViewModel {
  public MutableLiveData<Long> st = new MutableLiveData<>();
  public MutableLiveData<Long> et = new MutableLiveData<>();

  public EPatrolHistoryViewModel() {

  }
}

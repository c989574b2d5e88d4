/*
 * Keeps startTime and endTime as observable Long values that start null; nothing in this class
 * writes them.
 */
package top.torrovio.electronicpatrol.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;

public class EPatrolRecordViewModel extends BaseViewModel {
  public MutableLiveData<Long> startTime = new MutableLiveData<>();
  public MutableLiveData<Long> endTime = new MutableLiveData<>();

  public EPatrolRecordViewModel() {

  }
}

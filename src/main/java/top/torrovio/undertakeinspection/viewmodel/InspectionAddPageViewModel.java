package top.torrovio.undertakeinspection.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * View model of the page that adds inspection records. audioIndex starts at 0 and counts the
 * record rows added, so the page can read and add to it at once.
 */
public class InspectionAddPageViewModel extends BaseViewModel {
  public MutableLiveData<Integer> audioIndex = new MutableLiveData<>(0);
}

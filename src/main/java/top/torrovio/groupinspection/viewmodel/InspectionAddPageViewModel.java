package top.torrovio.groupinspection.viewmodel;

import androidx.lifecycle.MutableLiveData;

import java.util.LinkedList;

import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.base.widget.inspection.InspectionWidget;

/**
 * View model of the page that adds inspection records. audioIndex starts at 0 and counts the
 * record rows added, so the page can read and add to it at once; widgetList holds the rows in
 * form order.
 */
public class InspectionAddPageViewModel extends BaseViewModel {
  public MutableLiveData<Integer> audioIndex = new MutableLiveData<>(0);
  public MutableLiveData<LinkedList<InspectionWidget>> widgetList = new MutableLiveData<>(new LinkedList<>());
}

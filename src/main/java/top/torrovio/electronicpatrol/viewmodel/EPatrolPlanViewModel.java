/*
 * Adds no state or behaviour to BaseViewModel; the constructor does nothing.
 */
package top.torrovio.electronicpatrol.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

public class EPatrolPlanViewModel extends BaseViewModel {

  public EPatrolPlanViewModel() {
  }
}

/*
 * A view model with nothing beyond what BaseViewModel provides.
 */
package top.torrovio.equipment.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

public class WorkflowViewModel extends BaseViewModel {
}

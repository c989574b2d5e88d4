/*
 * Declares a view model that adds no members to BaseViewModel.
 */
package top.torrovio.zhengzhiquality.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

public class AssignmentViewModel extends BaseViewModel {

}

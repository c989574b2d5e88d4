/*
 * Empty BaseViewModel subclass that declares no fields or methods of its own.
 */
package top.torrovio.repairservice.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

public class RoleSearchListViewModel extends BaseViewModel {

}

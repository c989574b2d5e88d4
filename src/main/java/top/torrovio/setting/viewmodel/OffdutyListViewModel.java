package top.torrovio.setting.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * View model of the OffdutyList page; the layout binds none of its values.
 */
public class OffdutyListViewModel extends BaseViewModel {
}

package top.torrovio.setting.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * View model of the PersonInfo page; the layout binds none of its values.
 */
public class PersonInfoViewModel extends BaseViewModel {
}

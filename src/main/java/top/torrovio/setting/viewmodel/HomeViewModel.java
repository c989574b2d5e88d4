package top.torrovio.setting.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * View model of the settings home screen; the layout binds none of its values.
 */
public class HomeViewModel extends BaseViewModel {
}

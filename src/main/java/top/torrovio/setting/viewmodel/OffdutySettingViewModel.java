package top.torrovio.setting.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * View model of the OffdutySetting page; the layout binds none of its values.
 */
public class OffdutySettingViewModel extends BaseViewModel {
}

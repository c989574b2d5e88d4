package top.torrovio.message.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * View model of the SystemMessageList page; the layout binds none of its values.
 */
public class SystemMessageListViewModel extends BaseViewModel {
}

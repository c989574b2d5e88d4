package top.torrovio.repairservice.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * Holds no state of its own; it adds nothing to BaseViewModel. The page reads the inherited communityId when it has no arguments.
 */
public class SelectAreaPageViewModel extends BaseViewModel {

}

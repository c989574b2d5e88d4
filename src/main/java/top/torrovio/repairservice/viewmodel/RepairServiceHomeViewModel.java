package top.torrovio.repairservice.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * The repair order list's view model; the list itself lives in the fragment's adapter.
 */
public class RepairServiceHomeViewModel extends BaseViewModel {
}

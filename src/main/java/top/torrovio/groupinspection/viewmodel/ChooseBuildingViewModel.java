package top.torrovio.groupinspection.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * View model of the ChooseBuilding page; its data lives in the page's adapter.
 */
public class ChooseBuildingViewModel extends BaseViewModel {
}

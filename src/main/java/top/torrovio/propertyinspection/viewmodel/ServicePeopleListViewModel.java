package top.torrovio.propertyinspection.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * View model of the service people picker; the list lives in the screen's adapter.
 */
public class ServicePeopleListViewModel extends BaseViewModel {
}

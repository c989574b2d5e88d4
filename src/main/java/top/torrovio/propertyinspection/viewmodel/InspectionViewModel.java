package top.torrovio.propertyinspection.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * View model of the Inspection page; its data lives in the page's adapter.
 */
public class InspectionViewModel extends BaseViewModel {
}

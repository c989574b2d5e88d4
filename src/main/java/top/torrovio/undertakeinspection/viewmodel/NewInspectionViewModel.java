package top.torrovio.undertakeinspection.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * View model of the NewInspection page; its data lives in the page's adapter.
 */
public class NewInspectionViewModel extends BaseViewModel {
}

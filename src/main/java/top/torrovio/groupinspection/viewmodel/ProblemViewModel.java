package top.torrovio.groupinspection.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * View model of the Problem page; its data lives in the page's adapter.
 */
public class ProblemViewModel extends BaseViewModel {
}

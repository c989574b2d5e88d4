package top.torrovio.undertakeinspection.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * View model of the search of houses to be checked. The screen keeps its state itself and calls no member of its own.
 */
public class SearchViewModel extends BaseViewModel {
}

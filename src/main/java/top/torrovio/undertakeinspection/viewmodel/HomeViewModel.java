package top.torrovio.undertakeinspection.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * View model of the module home (the tile list). The screen keeps its state itself and calls no member of its own.
 */
public class HomeViewModel extends BaseViewModel {
}

package top.torrovio.undertakeinspection.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * View model of the room grid of an area. The screen keeps its state itself and calls no member of its own.
 */
public class ChooseBuildingViewModel extends BaseViewModel {
}

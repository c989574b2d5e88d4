package top.torrovio.neighbor.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * Declares nothing beyond BaseViewModel: the list state lives in the fragment and its adapter.
 */
public class MyMomentViewModel extends BaseViewModel {

}

/*
 * Declares no state or behaviour beyond what BaseViewModel already gives.
 */
package top.torrovio.mainmodule.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

public class NeighborViewModel extends BaseViewModel {

}

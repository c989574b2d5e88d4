package top.torrovio.feature.community.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * Declares nothing beyond BaseViewModel; the picks live in the fragment.
 */
public class SelectPartViewModel extends BaseViewModel {

}

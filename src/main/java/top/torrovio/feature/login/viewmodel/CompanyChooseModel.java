package top.torrovio.feature.login.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * Declares nothing beyond BaseViewModel; the company list lives in the fragment's adapter.
 */
public class CompanyChooseModel extends BaseViewModel {

}

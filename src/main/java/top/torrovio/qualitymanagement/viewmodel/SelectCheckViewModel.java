/*
 * Adds no state or behaviour to BaseViewModel; its constructor does nothing.
 */
package top.torrovio.qualitymanagement.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

public class SelectCheckViewModel extends BaseViewModel
{
    public SelectCheckViewModel()
    {

    }
}

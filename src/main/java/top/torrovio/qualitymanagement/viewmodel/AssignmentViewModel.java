/*
 * SubjectPickFragment's fragment-scoped model; adds nothing beyond BaseViewModel, and its
 * constructor is empty.
 */
package top.torrovio.qualitymanagement.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

public class AssignmentViewModel extends BaseViewModel
{
    public AssignmentViewModel()
    {

    }
}

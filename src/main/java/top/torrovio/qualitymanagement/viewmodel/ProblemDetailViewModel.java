/*
 * Holds one observable ProblemDetailEntity in the public mEntity, which stays without a value
 * until some caller sets it.
 */
package top.torrovio.qualitymanagement.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.qualitymanagement.entity.ProblemDetailEntity;

public class ProblemDetailViewModel extends BaseViewModel
{
    public MutableLiveData<ProblemDetailEntity> mEntity = new MutableLiveData<>();

    public ProblemDetailViewModel()
    {

    }
}

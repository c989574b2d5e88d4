/*
 * Holds one observable ProblemDetailEntity for the problem detail screen.
 */
package top.torrovio.zhengzhiquality.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.zhengzhiquality.entity.ProblemDetailEntity;

public class ProblemDetailViewModel extends BaseViewModel {

    /**
     * Created in the constructor, so it is never null, but it holds no value until one is posted.
     */
    public MutableLiveData<ProblemDetailEntity> mEntity;

    public ProblemDetailViewModel() {
        mEntity = new MutableLiveData<>();
    }
}

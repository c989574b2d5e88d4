/*
 * Keeps the repair worker picked on the repair page as LiveData, so observers and getRP read the
 * same value.
 */
package top.torrovio.equipment.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.equipment.entity.RepairPeopleEntity;

public class RepairPageViewModel extends BaseViewModel {
    /** The repair worker picked, null until one is. */
    public MutableLiveData<RepairPeopleEntity> mCurrent = new MutableLiveData<>();

    public RepairPeopleEntity getRP() {
        return mCurrent.getValue();
    }
}

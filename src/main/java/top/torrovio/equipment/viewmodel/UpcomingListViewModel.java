package top.torrovio.equipment.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;

public class UpcomingListViewModel extends BaseViewModel {
    /** The type of the task last tapped, handed to the inspection page after the scan. */
    public MutableLiveData<Integer> mCheckType = new MutableLiveData<>();
}

package top.torrovio.neighbor.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * The app's current community name, shown on the publish screen.
 */
public class PublishMomentViewModel extends BaseViewModel {

    public MutableLiveData<String> mAddr = new MutableLiveData<>();
}

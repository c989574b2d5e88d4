package top.torrovio.neighbor.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * The moment's header as the details layout binds it: author, time, community, text and comment
 * count.
 */
public class MomentDetailsViewModel extends BaseViewModel {

    public MutableLiveData<String> mName = new MutableLiveData<>();
    public MutableLiveData<String> mTime = new MutableLiveData<>();
    public MutableLiveData<String> mAddr = new MutableLiveData<>();
    public MutableLiveData<CharSequence> mContent = new MutableLiveData<>();
    public MutableLiveData<Integer> mComments = new MutableLiveData<>(0);

    /** One more comment than shown. */
    public void addComment() {
        mComments.setValue(mComments.getValue() == null ? 1 : mComments.getValue() + 1);
    }
}

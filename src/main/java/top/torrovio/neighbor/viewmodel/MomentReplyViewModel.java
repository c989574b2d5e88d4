package top.torrovio.neighbor.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * The comment at the head of a reply thread as the reply layout binds it: author, time, text,
 * whether it was deleted, and the reply count.
 */
public class MomentReplyViewModel extends BaseViewModel {

    public MutableLiveData<String> mName = new MutableLiveData<>();
    public MutableLiveData<String> mTime = new MutableLiveData<>();
    public MutableLiveData<String> mContent = new MutableLiveData<>();
    public MutableLiveData<Boolean> mDelete = new MutableLiveData<>(false);
    public MutableLiveData<Integer> mComments = new MutableLiveData<>(0);

    /** One more reply than shown. */
    public void addComment() {
        mComments.setValue(mComments.getValue() == null ? 1 : mComments.getValue() + 1);
    }
}

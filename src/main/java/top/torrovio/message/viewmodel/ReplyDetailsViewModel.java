package top.torrovio.message.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * The comment shown at the top of a reply thread, bound to its text views.
 */
public class ReplyDetailsViewModel extends BaseViewModel {
  public MutableLiveData<String> mNickname = new MutableLiveData<>();
  public MutableLiveData<String> mCommentContent = new MutableLiveData<>();
  public MutableLiveData<String> mCtDateStr = new MutableLiveData<>();
  public MutableLiveData<String> mSummary = new MutableLiveData<>();
}

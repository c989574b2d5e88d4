package top.torrovio.message.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * A notice's title and its comment and view counts, bound to the details page; mError is set when
 * the notice could not be loaded.
 */
public class SystemMessageDetailsModuleViewModel extends BaseViewModel {
  public MutableLiveData<String> title = new MutableLiveData<>();
  public MutableLiveData<String> mComments = new MutableLiveData<>();
  public MutableLiveData<String> mBrowse = new MutableLiveData<>();
  public MutableLiveData<Boolean> mError = new MutableLiveData<>();

  public void addComment() {
    mComments.setValue(String.valueOf(comments() + 1));
  }

  public void reduceComment() {
    mComments.setValue(String.valueOf(Math.max(0, comments() - 1)));
  }

  private int comments() {
    String value = mComments.getValue();
    return TextUtils.isEmpty(value) ? 0 : Integer.parseInt(value);
  }
}

package top.torrovio.base.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import top.torrovio.foundation.service.ServiceFactory;

/**
 * View model of a screen. communityId starts as the community chosen in the app; a screen may set
 * its own.
 */
public class BaseViewModel extends ViewModel {

  public MutableLiveData<Integer> communityId = new MutableLiveData<>(ServiceFactory.getInstance().getCommunityService().getCommunityId());

  /**
   * The community id, 0 when none.
   */
  public int getCid() {
    Integer cid = communityId.getValue();
    return cid == null ? 0 : cid;
  }
}

/*
 * A do-nothing CommunityService with no selected community. Both LiveData getters hand out fresh,
 * never-set holders, the name is null, the id is -1, and both setters drop their arguments.
 */
package top.torrovio.foundation.service.serviceempty;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.foundation.service.serviceinterface.CommunityService;

public class EmptyCommunityService implements CommunityService {

  /**
   * 切换小区
   */
  @Override
  public MutableLiveData<String> communityName() {
    // This is a new holder on each call, so a value posted by one caller is never seen by another.
    return new MutableLiveData<>();
  }

  /**
   * 小区id
   *
   * @return 通知改变小区对应的ID
   */
  @Override
  public MutableLiveData<Integer> communityId() {
    return new MutableLiveData<>();
  }

  /**
   * 获得当前选中的切换的小区名字
   */
  @Override
  public String getCName() {
    // Returns null, not an empty string, so callers must check before using the name.
    return null;
  }

  /**
   * 获取当前选中的小区id
   */
  @Override
  public int getCommunityId() {
    return -1;
  }

  @Override
  public void setCommunityName(String communityName) {

  }

  @Override
  public void setCommunityNameAndId(String communityName, int communityId) {

  }
}

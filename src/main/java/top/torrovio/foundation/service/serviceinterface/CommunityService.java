package top.torrovio.foundation.service.serviceinterface;

import androidx.lifecycle.MutableLiveData;

/**
 * The selected community, with LiveData announcing changes. EmptyCommunityService reports a null
 * name and id -1.
 */
public interface CommunityService {
  /**
   * 切换小区
   * @param communityName 当前的内容名称
   */
  void setCommunityName(String communityName);


  /**
   * 切换小区
   */
  MutableLiveData<String>  communityName();

  /**
   * 小区id
   * @return 通知改变小区对应的ID
   */
  MutableLiveData<Integer> communityId();

  /**
   * 切换小区和小区id
   * @param communityName 小区名称
   * @param communityId 小区Id
   */
  void setCommunityNameAndId(String communityName, int communityId);

  /**
   * 获得当前选中的切换的小区名字
   * @return string
   */
  String getCName();

  /**
   * 获取当前选中的小区id
   * @return id
   */
  int getCommunityId();
}

/*
 * Setters write the preference first and then push the value to the matching LiveData, so direct
 * getter reads and observers agree. The id key is a local constant, while the name key comes from
 * Constants.KEYS.
 */
package top.torrovio.foundation.service.serviceimpl;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.foundation.constants.Constants;
import top.torrovio.foundation.datasource.preference.PreferencesManager;
import top.torrovio.foundation.service.serviceinterface.CommunityService;

/**
 * The selected community, kept in PreferencesManager so that it survives a restart. Until one is
 * chosen the name is empty and the id -1. The LiveData start from the stored values.
 */
public class CommunityServiceImpl implements CommunityService {

  private static final String COMMUNITY_ID = "community_id";

  private MutableLiveData<String> communityName;

  private MutableLiveData<Integer> communityId;

  @Override
  public void setCommunityName(String communityName) {
    PreferencesManager.putObject(Constants.KEYS.COMMUNITY_NAME, communityName);
    // setValue must run on the main thread, so every setter here must too.
    communityName().setValue(communityName);
  }

  @Override
  public synchronized MutableLiveData<String> communityName() {
    // synchronized so that two first calls from different threads get the same LiveData.
    if (communityName == null) {
      communityName = new MutableLiveData<>(getCName());
    }
    return communityName;
  }

  @Override
  public synchronized MutableLiveData<Integer> communityId() {
    if (communityId == null) {
      communityId = new MutableLiveData<>(getCommunityId());
    }
    return communityId;
  }

  @Override
  public void setCommunityNameAndId(String communityName, int communityId) {
    PreferencesManager.putObject(COMMUNITY_ID, communityId);
    // The id is published before the name, so an observer reacting to the name change already
    // finds the new id.
    communityId().setValue(communityId);
    setCommunityName(communityName);
  }

  @Override
  public String getCName() {
    return PreferencesManager.getString(Constants.KEYS.COMMUNITY_NAME);
  }

  @Override
  public int getCommunityId() {
    return PreferencesManager.getInt(COMMUNITY_ID, -1);
  }
}

/*
 * Stores the user JSON, token, user id and company id and name under separate preference keys,
 * reading them back on each call rather than caching them. login and logout write the token and
 * post the new state to a LiveData that observers can watch.
 */
package top.torrovio.foundation.service.serviceimpl;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

import top.torrovio.foundation.constants.Constants;
import top.torrovio.foundation.datasource.network.base_entity.UserInfoEntity;
import top.torrovio.foundation.datasource.preference.PreferencesManager;
import top.torrovio.foundation.service.serviceinterface.AccountService;

/**
 * The logged-in account, kept in PreferencesManager so that it survives a restart. Logged in means
 * a non-empty token; logout empties it.
 */
public class AccountServiceImpl implements AccountService {

  private static final String USER_INFO = "user_info";

  /**
   * Holds no value until login or logout runs in this process; it does not start from the stored
   * token, so use isLogin for the current state.
   */
  private final MutableLiveData<Boolean> loginStatus = new MutableLiveData<>();

  @Override
  public MutableLiveData<Boolean> observeLoginStatus() {
    return loginStatus;
  }

  /**
   * A fresh entity when none is stored.
   */
  @Override
  public UserInfoEntity getUserInfoEntity() {
    String json = PreferencesManager.getString(USER_INFO);
    // After logout the stored JSON is "", which also yields a fresh entity with null and 0 fields.
    return TextUtils.isEmpty(json) ? new UserInfoEntity() : new Gson().fromJson(json, UserInfoEntity.class);
  }

  /**
   * Also takes the entity's user id as the account's.
   */
  @Override
  public void setUserInfoEntity(UserInfoEntity userinfo) {
    PreferencesManager.putObject(USER_INFO, new Gson().toJson(userinfo));
    // The token is not taken from the entity; login must be called with it separately.
    setUserId(userinfo.getUserId());
  }

  @Override
  public void setCompanyId(int id) {
    PreferencesManager.putObject(Constants.KEYS.COMPANY_ID, id);
  }

  @Override
  public int getCompanyId() {
    return PreferencesManager.getInt(Constants.KEYS.COMPANY_ID);
  }

  @Override
  public void setCompanyName(String name) {
    PreferencesManager.putObject(Constants.KEYS.COMPANY_NAME, name);
  }

  @Override
  public String getCompanyName() {
    return PreferencesManager.getString(Constants.KEYS.COMPANY_NAME);
  }

  @Override
  public String getToken() {
    return PreferencesManager.getString(Constants.KEYS.TOKEN);
  }

  @Override
  public int getUserId() {
    return PreferencesManager.getInt(Constants.KEYS.USER_ID);
  }

  @Override
  public void setUserId(int userId) {
    PreferencesManager.putObject(Constants.KEYS.USER_ID, userId);
  }

  /**
   * Nothing to load: every read goes to PreferencesManager.
   */
  @Override
  public void init() {
  }

  @Override
  public boolean isLogin() {
    return !TextUtils.isEmpty(getToken());
  }

  @Override
  public void login(String token) {
    PreferencesManager.putObject(Constants.KEYS.TOKEN, token);
    // postValue may be called from any thread; the value reaches observers later on the main
    // thread, and several posts before then deliver only the last.
    loginStatus.postValue(true);
  }

  @Override
  public void logout() {
    // Only the token and user JSON are cleared; the user id and company id and name stay stored.
    PreferencesManager.putObject(Constants.KEYS.TOKEN, "");
    PreferencesManager.putObject(USER_INFO, "");
    loginStatus.postValue(false);
  }
}

/*
 * A do-nothing AccountService that reports a logged-out user. Getters return zero, an empty string
 * or a new empty object, and every setter, login, logout and init ignores its input. Callers
 * therefore get no null from the getters.
 */
package top.torrovio.foundation.service.serviceempty;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.foundation.datasource.network.base_entity.UserInfoEntity;
import top.torrovio.foundation.service.serviceinterface.AccountService;

public class EmptyAccountService implements AccountService {
  @Override
  public MutableLiveData<Boolean> observeLoginStatus() {
    // Each call returns a new LiveData that is never set, so observers get no login change and two
    // callers do not share one holder.
    return new MutableLiveData<>();
  }

  @Override
  public UserInfoEntity getUserInfoEntity() {
    // A new empty entity is built on each call, and anything stored with setUserInfoEntity is not
    // kept.
    return new UserInfoEntity();
  }

  @Override
  public int getCompanyId() {
    return 0;
  }

  @Override
  public String getCompanyName() {
    return "";
  }

  @Override
  public String getToken() {
    return "";
  }

  @Override
  public int getUserId() {
    return 0;
  }

  @Override
  public void init() {

  }

  @Override
  public boolean isLogin() {
    return false;
  }

  @Override
  public void login(String token) {

  }

  @Override
  public void logout() {

  }

  @Override
  public void setCompanyId(int id) {

  }

  @Override
  public void setCompanyName(String name) {

  }

  @Override
  public void setUserId(int userId) {

  }

  @Override
  public void setUserInfoEntity(UserInfoEntity userInfoEntity) {

  }
}

/*
 * Contract for account state: login status as observable LiveData, the stored user info, company
 * id and name, token and user id. init, login with a token and logout change that state.
 * EmptyAccountService is a logged-out implementation.
 */
package top.torrovio.foundation.service.serviceinterface;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.foundation.datasource.network.base_entity.UserInfoEntity;

public interface AccountService {

  MutableLiveData<Boolean> observeLoginStatus();

  UserInfoEntity getUserInfoEntity();

  void setUserInfoEntity(UserInfoEntity userinfo);

  void setCompanyId(int id);

  int getCompanyId();

  void setCompanyName(String name);

  String getCompanyName();

  String getToken();

  int getUserId();

  void setUserId(int userId);

  /**
   * 初始化
   */
  void init();

  /**
   * 用户是否已经登录
   *
   * @return 是否登录
   */
  boolean isLogin();

  /**
   * 登录
   *
   * @param token token
   */
  void login(String token);

  /**
   * 退出登录
   */
  void logout();

}

package top.torrovio.base.activity;

import top.torrovio.foundation.arouterconfig.ARouterNavigator;
import top.torrovio.foundation.service.ServiceFactory;

/**
 * Checks made before an action that needs a signed-in user.
 */
public class BaseChecker {

  private BaseChecker() {
  }

  /**
   * True when a user is signed in; otherwise opens the login screen and gives false.
   */
  public static boolean checkStatus() {
    if (ServiceFactory.getInstance().getAccountService().isLogin()) {
      return true;
    }
    ARouterNavigator.navigationToLogin();
    return false;
  }
}

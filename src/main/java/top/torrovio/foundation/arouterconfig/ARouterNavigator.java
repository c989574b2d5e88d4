/*
 * Opens app screens through the ARouter singleton: each helper builds a route from an ARouterPath
 * constant, may attach extras, and calls navigation(). navigationTo maps a business path to a
 * target. Twelve listed paths open unchanged, the troubleshoot path opens the community screen
 * with a fragment extra, the data path opens the web container with a URL from NetWorkManager, and
 * any other value shows a toast.
 */
package top.torrovio.foundation.arouterconfig;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

import top.torrovio.foundation.datasource.network.NetWorkManager;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.ToastUtil;

public class ARouterNavigator {
  /**
   * Private constructor so the class is only used through its static methods.
   */
  private ARouterNavigator() {

  }

  public static void navigationMain() {
    ARouter.getInstance().build(ARouterPath.MAIN_MODULE_MAIN_ACTIVITY).navigation();
  }

  public static void navigationToLogin() {
    // A companyId above zero adds the extra "fragment"="LoginFragment"; with 0 or less the login
    // screen gets no extra and picks its own default.
    if (ServiceFactory.getInstance().getAccountService().getCompanyId() > 0) {
      ARouter.getInstance().build(ARouterPath.LOGIN_MODULE_LOGIN_ACTIVITY).withString("fragment", "LoginFragment").navigation();
    } else {
      ARouter.getInstance().build(ARouterPath.LOGIN_MODULE_LOGIN_ACTIVITY).navigation();
    }
  }

  public static void navigationTo(String path) {
    if (ARouterPath.Business.REPAIR_SERVICE_MODULE.equals(path)
      || ARouterPath.Business.RENTAL_AND_SALES_CENTER_MODULE.equals(path)
      || ARouterPath.Business.PROPERTY_INSPECTION_MODULE.equals(path)
      || ARouterPath.Business.HOUSE_KEEPING_ACTIVITY.equals(path)
      || ARouterPath.Business.EQUIPMENT_MODULE.equals(path)
      || ARouterPath.Business.COMPLAINT_SERVICE_ACTIVITY.equals(path)
      || ARouterPath.Business.GROUP_INSPECTION_ACTIVITY.equals(path)
      || ARouterPath.Business.UNDERTAKE_INSPECTION_ACTIVITY.equals(path)
      || ARouterPath.Business.QUALITY_MANAGEMENT_MODULE.equals(path)
      || ARouterPath.Business.ZHENGZHI_QUALITY_MANAGEMENT_MODULE.equals(path)
      || ARouterPath.Business.CAR_PASS_MODULE.equals(path)
      || ARouterPath.Business.ELECTRONIC_PATROL_MODULE.equals(path)) {
      ARouter.getInstance().build(path).navigation();
    } else if (ARouterPath.Business.TROUBLE_SHOOT.equals(path)) {
      ARouter.getInstance().build(ARouterPath.COMMUNITY_ACTIVITY)
        .withString("fragment", "TroubleshootFragment").navigation();

    } else if (ARouterPath.Business.DATA_MODULE.equals(path)) {

      // The str extra is passed as null here, so the web container receives only a url.
      ARouterNavigator.navigationWebContainer(NetWorkManager.getInstance().getDataAnalysis(), null);
    } else {
      ToastUtil.show("请配置跳转路径");
    }
  }

  /**
   * The receiving activity must read the keys "url" and "str"; either value may be null.
   */
  public static void navigationWebContainer(String url, String str){
    ARouter.getInstance().build(ARouterPath.Feature.WEB_CONTAINER_ACTIVITY)
      .withString("url", url)
      .withString("str", str)
      .navigation();
  }

  /**
   * The whole bundle is attached as extras, so the caller chooses the keys.
   */
  public static void navigationWebContainer(Bundle bundle){
    ARouter.getInstance().build(ARouterPath.Feature.WEB_CONTAINER_ACTIVITY)
      .with(bundle)
      .navigation();
  }



}

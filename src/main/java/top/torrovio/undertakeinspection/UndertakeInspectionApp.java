/*
 * Both module startup hooks from BaseApp are overridden with empty bodies, adding no startup work
 * here.
 */
package top.torrovio.undertakeinspection;

import android.app.Application;

import top.torrovio.base.BaseApp;

public class UndertakeInspectionApp extends BaseApp {
  @Override
  public void initModuleApp(Application application) {

  }

  @Override
  public void initModuleData(Application application) {

  }
}

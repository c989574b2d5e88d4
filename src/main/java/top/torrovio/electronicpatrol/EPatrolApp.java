/*
 * Application class for this module, extending BaseApp with empty app and data initialization
 * hooks.
 */
package top.torrovio.electronicpatrol;

import android.app.Application;

import top.torrovio.base.BaseApp;

public class EPatrolApp extends BaseApp {
    @Override
    public void initModuleApp(Application application) {

    }

    @Override
    public void initModuleData(Application application) {

    }
}

/*
 * Module application hook whose module-app and module-data initialisation steps both do nothing.
 */
package top.torrovio.zhengzhiquality;

import android.app.Application;

import top.torrovio.base.BaseApp;

public class QualityManagementApp extends BaseApp {

    @Override
    public void initModuleApp(Application application) {
    }

    @Override
    public void initModuleData(Application application) {
    }
}

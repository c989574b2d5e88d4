/*
 * Plugs this module into the base application hooks while doing no work in either initModuleApp or
 * initModuleData.
 */
package top.torrovio.qualitymanagement;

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

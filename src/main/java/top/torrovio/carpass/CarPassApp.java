/*
 * Application class for this module. Both BaseApp setup hooks are overridden and left empty.
 */
package top.torrovio.carpass;

import android.app.Application;

import top.torrovio.base.BaseApp;

public class CarPassApp extends BaseApp {

    @Override
    public void initModuleApp(Application application) {

    }

    @Override
    public void initModuleData(Application application) {

    }
}

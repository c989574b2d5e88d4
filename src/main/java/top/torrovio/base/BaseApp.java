package top.torrovio.base;

import android.app.Application;
import android.content.pm.ApplicationInfo;

/**
 * Application base. Each module has a subclass that the app creates by name (AppConfig.moduleApps)
 * to run its set-up.
 */
public abstract class BaseApp extends Application {

  public BaseApp() {
  }

  /**
   * Whether this is a debuggable build.
   */
  public boolean isDebug() {
    return (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
  }

  /**
   * Module set-up that needs the application.
   */
  public abstract void initModuleApp(Application application);

  /**
   * Module data set-up, run after initModuleApp.
   */
  public abstract void initModuleData(Application application);
}

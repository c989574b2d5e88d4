package top.torrovio.weblib;

import android.app.Application;

/**
 * Entry of the web module, called once from the Application after privacy consent. The web
 * container uses the system WebView, which needs no start-up, so init has nothing to prepare.
 */
public class WebApp {

  private WebApp() {
  }

  public static void init(Application application) {
  }
}

package top.torrovio.base;

/**
 * The module Application classes the app creates and initialises at start.
 */
public class AppConfig {

  public static final String[] moduleApps = {
      "top.torrovio.carpass.CarPassApp",
      "top.torrovio.electronicpatrol.EPatrolApp",
      "top.torrovio.qualitymanagement.QualityManagementApp",
      "top.torrovio.zhengzhiquality.QualityManagementApp",
      "top.torrovio.undertakeinspection.UndertakeInspectionApp"
  };

  private AppConfig() {
  }
}

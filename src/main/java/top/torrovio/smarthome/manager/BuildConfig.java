package top.torrovio.smarthome.manager;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "top.torrovio.smarthome.managerzz";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "sample";

  public static final int VERSION_CODE = 200;

  public static final String VERSION_NAME = "2.0.0";

  public static final String DEBUG_HTTP_BASE = "http://172.16.200.108:8040/api/";

  public static final String DEBUG_DATA_ANALYSIS = "http://172.16.200.108:8055/data/analysis";

  public static final String RELEASE_HTTP_BASE = "https://mapp-api.property.example/api/";

  public static final String PRIVACY_URL = "https://h5.property.example/agreement/MANAGE_AGREEMENT";

  public static final String RELEASE_DATA_ANALYSIS = "https://h5.property.example/data/analysis";
}

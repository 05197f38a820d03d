package cn.norranix.app;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "cn.norranix.app";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "production";
  public static final int VERSION_CODE = 105;
  public static final String VERSION_NAME = "6.9.5";
  public static final String BASE_NORRANIX_API_URL = System.getProperty("app.server.url", "https://tp.api.rental.example/");
  public static final String BASE_NORRANIX_V5_API_URL = System.getProperty("app.server.url", "https://api.rental.example/");
  public static final String BASE_NORRANIX_WEB_URL = System.getProperty("app.server.url", "https://m.rental.example/");
  public static final String PACKAGE_NAME = "cn.norranix.app";
}

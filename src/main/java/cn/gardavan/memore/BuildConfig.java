package cn.gardavan.memore;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "cn.gardavan.memore";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "qq";
  public static final int VERSION_CODE = 37;
  public static final String VERSION_NAME = "2.2.1";
  public static final String API_HOST_PATH = "http://www.api-host.example";
  public static final String CHANNEL = "qq";
}

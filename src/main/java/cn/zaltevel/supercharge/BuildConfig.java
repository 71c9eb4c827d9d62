package cn.zaltevel.supercharge;

/**
 * 配置项
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "cn.zaltevel.supercharge";
  public static final String BUILD_TYPE = "release";
  public static final boolean IS_APP_DEBUG = false;
  public static final boolean IS_LOG_DEBUG = false;
  public static final int VERSION_CODE = 4;
  public static final String VERSION_NAME = "1.0.3";
}

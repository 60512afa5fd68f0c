package com.github.velnora.backgroundTasks;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.github.velnora.backgroundTasks";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 10600;
  public static final String VERSION_NAME = "1.6.0";
}

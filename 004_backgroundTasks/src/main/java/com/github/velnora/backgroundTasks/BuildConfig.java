package com.github.velnora.backgroundTasks;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.github.sampledev.backgroundTasks";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 10504;
    public static final String VERSION_NAME = "1.5.4";
    public static final String BUILD_TYPE = "release";
}

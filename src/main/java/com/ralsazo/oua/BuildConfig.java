package com.ralsazo.oua;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {

  public static final String APPLICATION_ID = "com.ralsazo.oua";

  public static final String BASE_URL = "https://api.company.example/mobile/";

  public static final String API_KEY = "YOUR_API_KEY";

  public static final String SSL_PIN = "sha256/++MBgDH5WGvL9Bcn5Be30cRcL0f5O+NyoXuWtQdX1aI=";

  public static final String YOUTUBE_KEY = "537f3201cab1d342d18d0f33bbafd8efce112e8c44ca10faf49d3744fcac0a3329d2c3b9f9185eb792a447cb11e8c040f3b126e735ece137e2a47d5d497ba31871638223ea38a2b951706755ef01bb51ae833963633fed566416713aae6a606cd0f4fbf9687a8552ff32b7d872a9dc7a";

  public static final String HOST_NAME = "*.company.example";

  public static final boolean DEBUG = false;

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 91;

  public static final String VERSION_NAME = "2.30";
}

package com.ralvitec.chatwithai;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.ralvitec.chatwithai";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "prod";

  public static final int VERSION_CODE = 98;

  public static final String VERSION_NAME = "1.4.7";

  public static final String ADJUST_APP_TOKEN = "YOUR_ADJUST_APP_TOKEN";

  public static final String ADS_APP_OPEN = "YOUR_AD_UNIT_ID_APP_OPEN";

  public static final String ADS_APP_RESUME = "YOUR_AD_UNIT_ID_APP_RESUME";

  public static final String ADS_BOTTOM_BANNER = "YOUR_AD_UNIT_ID_BOTTOM_BANNER";

  public static final String ADS_INTERS_ALL = "YOUR_AD_UNIT_ID_INTERS_ALL";

  public static final String ADS_INTERS_CLOSE_IAP = "YOUR_AD_UNIT_ID_INTERS_ALL";

  public static final String ADS_INTERSTITIAL_CHAT = "YOUR_AD_UNIT_ID_INTERSTITIAL_CHAT";

  public static final String ADS_INTERSTITIAL_ENTERCHAT = "YOUR_AD_UNIT_ID_INTERSTITIAL_ENTERCHAT";

  public static final String ADS_INTERSTITIAL_SPLASH = "YOUR_AD_UNIT_ID_INTERSTITIAL_SPLASH";

  public static final String ADS_INTER_APP_RESUME = "YOUR_AD_UNIT_ID_INTER_APP_RESUME";

  public static final String ADS_NATIVE_CHAT = "YOUR_AD_UNIT_ID_NATIVE_CHAT";

  public static final String ADS_NATIVE_CHAT_SMALL = "YOUR_AD_UNIT_ID_NATIVE_CHAT_SMALL";

  public static final String ADS_NATIVE_ENHANCED = "YOUR_AD_UNIT_ID_NATIVE_ENHANCED";

  public static final String ADS_NATIVE_HOME = "YOUR_AD_UNIT_ID_NATIVE_HOME";

  public static final String ADS_NATIVE_LANGUAGE = "YOUR_AD_UNIT_ID_NATIVE_LANGUAGE";

  public static final String ADS_NATIVE_LANGUAGE2 = "YOUR_AD_UNIT_ID_NATIVE_LANGUAGE2";

  public static final String ADS_NATIVE_OB1 = "YOUR_AD_UNIT_ID_NATIVE_OB1";

  public static final String ADS_NATIVE_OB3 = "YOUR_AD_UNIT_ID_NATIVE_OB3";

  public static final String ADS_REWARD = "YOUR_AD_UNIT_ID_REWARD";

  public static final String ADS_REWARD_2 = "YOUR_AD_UNIT_ID_REWARD_2";

  public static final String ADS_REWARD_ENHANCER = "YOUR_AD_UNIT_ID_REWARD_ENHANCER";

  public static final String ADS_REWARD_OOM = "YOUR_AD_UNIT_ID_REWARD_OOM";
}

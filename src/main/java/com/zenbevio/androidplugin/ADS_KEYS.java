/*
 * Public static final strings holding the analytics key, app credentials and per-format ad unit
 * identifiers, read directly by other code without an instance.
 */
package com.zenbevio.androidplugin;

 public class ADS_KEYS {
     /**
      * Compile-time constants are inlined into callers, so changing a value needs those callers
      * recompiled.
      */
     public static final String umeng_key = "YOUR_UMENG_KEY";
     public static final String applaction_id="YOUR_APP_ID";
     public static final String applaction_screct="YOUR_APP_SECRET";
     public static final String splash_key = "YOUR_SPLASH_AD_ID";
     public static final String native_map_key = "YOUR_NATIVE_AD_ID";
     public static final String banner_key = "YOUR_BANNER_AD_ID";
     public static final String reward_key = "YOUR_REWARD_AD_ID";
     public static final String interstial_key = "YOUR_INTERSTITIAL_AD_ID";
 }

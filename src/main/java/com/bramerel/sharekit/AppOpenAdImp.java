/*
 * Holds state for an app-open ad: the unit id, the loaded ad, its load callback and load time, the
 * current activity and application, plus one static flag shared across the process.
 */
package com.bramerel.sharekit;

import android.app.Activity;

import com.MakerApplication;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class AppOpenAdImp {
    private static final String LOG_TAG = "TAG";
    public String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/NNNNNNNNNN";
    private Activity currentActivity;
    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private MakerApplication myApplication;
    private long loadTime = 0;

    public static boolean INTER_SHOWN = false;

}

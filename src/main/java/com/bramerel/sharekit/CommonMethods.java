package com.bramerel.sharekit;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;

import com.google.android.gms.ads.AdValue;

import java.io.File;
import java.util.Locale;

/**
 * Small helpers shared by the activities: default-preference writes, the app locale, the network
 * check, recursive deletion and the ad revenue events.
 */
public class CommonMethods {
    private Context context;

    /**
     * Created on first use; AdmobAds builds a CommonMethods in its constructor, so it cannot be
     * built here.
     */
    private AdmobAds revenueLogger;

    public CommonMethods(Context context) {
        this.context = context;
    }

    public void saveBoolean(String key, boolean value, Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }

    public void saveInt(String key, int value, Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, value).apply();
    }

    public void saveString(String key, String value, Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }

    /**
     * Makes lang (a code such as "en" or "fr") the default locale and the locale of this context's
     * resources, so strings loaded from them afterwards use it.
     */
    public void updateLocale(String lang) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * True when the active network is connected; no connectivity service counts as offline.
     */
    public boolean isConnectedToInternet() {
        ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conn == null) {
            return false;
        }
        NetworkInfo info = conn.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Deletes a file, or a folder with everything under it.
     */
    public void DeleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory()) {
            File[] children = fileOrDirectory.listFiles();
            if (children != null) {
                for (File child : children) {
                    DeleteRecursive(child);
                }
            }
        }
        fileOrDirectory.delete();
    }

    /**
     * Logs the paid impression through AdmobAds, which holds the event code.
     */
    public void Paid_Ad_Impression(AdValue adValue, String ADMOB_AD_UNIT_ID) {
        revenueLogger().Paid_Ad_Impression(adValue, ADMOB_AD_UNIT_ID);
    }

    /**
     * Adds the revenue to the daily total through AdmobAds, which holds the event code.
     */
    public void Daily_Ads_Revenue(AdValue adValue) {
        revenueLogger().Daily_Ads_Revenue(adValue);
    }

    /**
     * The ad unit id is passed to each call, so the AdmobAds needs none of its own.
     */
    private AdmobAds revenueLogger() {
        if (revenueLogger == null) {
            revenueLogger = new AdmobAds(context, null);
        }
        return revenueLogger;
    }
}

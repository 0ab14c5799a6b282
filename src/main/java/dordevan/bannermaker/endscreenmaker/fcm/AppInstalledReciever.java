package dordevan.bannermaker.endscreenmaker.fcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import dordevan.bannermaker.endscreenmaker.utils.AppUtil;

/**
 * Hears package installs while MainActivityEditor is alive. When the installed package is the one
 * an FCM promotion opened (stored under "appPackageNameFromFCM"), the install is logged to
 * Firebase Analytics and the stored name is cleared, so it is counted once.
 */
public class AppInstalledReciever extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Uri data = intent.getData();
        if (data == null) {
            return;
        }
        // A package: data URI carries the package name as its scheme-specific part.
        String installedPackage = data.getSchemeSpecificPart();

        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(AppUtil.FCM_CROSS_PROMO_PREF, Context.MODE_PRIVATE);
        String promotedPackage = prefs.getString("appPackageNameFromFCM", null);
        if (promotedPackage == null || !promotedPackage.equals(installedPackage)) {
            return;
        }

        Log.d("AppInstalledReciever", "promoted app installed: " + installedPackage);
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, installedPackage);
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "installed");
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "image");
        FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);

        prefs.edit().remove("appPackageNameFromFCM").apply();
    }
}

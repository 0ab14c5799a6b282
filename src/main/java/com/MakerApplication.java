package com;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.evnonex.subscription.BillingLifecyle.BillingClientLifecycle;
import com.facebook.FacebookSdk;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Application class. Starts Firebase and the Facebook SDK, and keeps the analytics instance and
 * the default preferences in statics that AdmobAds reads for its revenue events.
 */
public class MakerApplication extends Application {

    /**
     * Static, so code without a context (AdmobAds) can log events; set in onCreate.
     */
    public static FirebaseAnalytics mFirebaseAnalytics;

    /**
     * The default SharedPreferences, which also hold the "TroasCache" revenue total.
     */
    public static SharedPreferences sharedPref;

    @Override
    public void onCreate() {
        super.onCreate();

        // The options are given in code, so no google-services values are needed. An app that
        // already exists in this process (a second onCreate in the same process) is reused.
        if (FirebaseApp.getApps(this).isEmpty()) {
            FirebaseOptions options = new FirebaseOptions.Builder()
                    .setApplicationId("1:000000000000:android:0000000000000000")
                    .setApiKey("placeholder-api-key")
                    .setProjectId("placeholder-project")
                    .build();
            FirebaseApp.initializeApp(this, options);
        }
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

        // MainActivityEditor sets the Facebook flags later, which needs the SDK initialised here.
        // Like the ad unit ids, the app id and client token are placeholders.
        FacebookSdk.setApplicationId("0000000000000000");
        FacebookSdk.setClientToken("00000000000000000000000000000000");
        FacebookSdk.sdkInitialize(getApplicationContext());
    }

    /**
     * The one billing lifecycle shared by every activity of the process.
     */
    public BillingClientLifecycle getBillingClientLifecycle() {
        return BillingClientLifecycle.getInstance(this);
    }
}

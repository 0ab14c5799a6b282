// Stand-in for Google Mobile Ads (not served here): the app-open ad type and its load callback,
// which the project only declares.
package com.google.android.gms.ads.appopen;

public abstract class AppOpenAd {
    public abstract static class AppOpenAdLoadCallback {
    }
}

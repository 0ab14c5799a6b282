package com.bramerel.sharekit;

/**
 * Told by AdmobAds when the inline native ad it shows is tapped, so the host can reload its ads on
 * return.
 */
public interface AdListener {
    void onAdClicked();
}

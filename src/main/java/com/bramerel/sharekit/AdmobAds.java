/*
 * Loads AdMob native ads for three placements and renders them into layouts. refreshAd loads an ad
 * and shows it at once in the container given at construction. refreshAdLang_second and
 * refreshAd_dialog only preload an ad into a field; displayAdmobAdOnLoad_Lang and
 * displayAdmobAdOnLoad_Dialog later bind it to a container. Every load first checks connectivity
 * and asks for video that starts muted, and the two populate methods fill an inflated layout with
 * the ad's headline, body, call-to-action, icon and media. Paid events become Firebase analytics
 * events, either through CommonMethods or through this class's own Paid_Ad_Impression and
 * Daily_Ads_Revenue, which hold small amounts of revenue in shared preferences until the total
 * reaches 0.01.
 */
package com.bramerel.sharekit;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.MakerApplication;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

public class AdmobAds {
    private Context context;
    public String ADMOB_AD_UNIT_ID;
    private LinearLayout nativeAdContainer;
    CommonMethods commonMethods;

    /**
     * Preloaded ad for the dialog placement, kept until displayAdmobAdOnLoad_Dialog binds it or a
     * newer load replaces and destroys it.
     */
    private NativeAd nativeAdObject_dialog;
    /**
     * Set true when a dialog ad arrives and false when a dialog load fails; read back by
     * refreshAd_dialog and getadLoaded_dialog.
     */
    private boolean admobAdLoaded_dialog;

    /**
     * Static, so one value is shared by every instance in the process.
     */
    public static boolean isbackpressedCl;

    AdListener adListener;

    /**
     * Leaves nativeAdContainer and adListener null, so this instance suits the preload paths,
     * which receive their container only at display time.
     */
    public AdmobAds(Context context, String ADMOB_AD_ID) {
        this.context = context;
        ADMOB_AD_UNIT_ID = ADMOB_AD_ID;
        commonMethods = new CommonMethods(context);
    }


    public AdmobAds(Context context, LinearLayout nativeAdContainer, String ADMOB_AD_ID, AdListener adListener) {
        this.context = context;
        this.nativeAdContainer = nativeAdContainer;
        this.adListener = adListener;
        ADMOB_AD_UNIT_ID = ADMOB_AD_ID;
        commonMethods = new CommonMethods(context);

    }

    /**
     * Ad currently shown by refreshAd; destroyAdObject releases it before a newer one is stored.
     */
    NativeAd nativeAd;

    /**
     * Requires nativeAdContainer and adListener to be set. The shimmer placeholder runs until an
     * ad arrives or fails, and is hidden at once when offline.
     */
    public void refreshAd(ShimmerFrameLayout shimmerFrameLayout) {
        if (!isConnectedToInternet()) {
            shimmerFrameLayout.setVisibility(View.GONE);
            shimmerFrameLayout.stopShimmer();
            return;
        }

        shimmerFrameLayout.startShimmer();

        AdLoader.Builder builder = new AdLoader.Builder(context, ADMOB_AD_UNIT_ID);
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd ad) {
                // Inflated without a parent; it is attached to nativeAdContainer further down.
                NativeAdView adView = (NativeAdView) LayoutInflater.from(context)
                        .inflate(R.layout.ad_unified, null);

                // Releases the ad from the previous refreshAd call before the field is
                // overwritten, so only one ad from this path is held at a time.
                destroyAdObject();
                System.out.println("onAd loaded");
                Log.e("onAdLoaded", "loaded");
                Log.e("native_home", "onNativeAdLoaded if refreshAd_home ids: " + ADMOB_AD_UNIT_ID);
                nativeAd = ad;
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);
                populateUnifiedNativeAdView(ad, adView);

                if (AdmobAds.isbackpressedCl) {
                    nativeAdContainer.setVisibility(View.GONE);
                } else {
                    nativeAdContainer.setVisibility(View.VISIBLE);
                }
                nativeAdContainer.setVisibility(View.VISIBLE);
                nativeAdContainer.setBackgroundResource(R.drawable.shape_roundedwhite);
                // Clearing first keeps exactly one ad view in the container when refreshAd runs
                // more than once.
                nativeAdContainer.removeAllViews();
                nativeAdContainer.addView(adView);
                ad.setOnPaidEventListener(new OnPaidEventListener() {
                    @Override
                    public void onPaidEvent(@NonNull AdValue adValue) {
                        // This path reports revenue through CommonMethods, not through this
                        // class's own Paid_Ad_Impression and Daily_Ads_Revenue.
                        commonMethods.Paid_Ad_Impression(adValue, ADMOB_AD_UNIT_ID);
                        commonMethods.Daily_Ads_Revenue(adValue);
                    }
                });
            }
        });

        // Every request in this class uses the same options: video ads start muted.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);

        // A failure only stops the placeholder; the container is left as it was, so views from an
        // earlier successful load stay in place.
        AdLoader adLoader = builder.withAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.e("native_home", "failed if refreshAd_home ids: " + ADMOB_AD_UNIT_ID);
                Log.e("native_home", "Ad failed to load: " + adError.getMessage());
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                adListener.onAdClicked();
            }
        }).build();

        adLoader.loadAd(new AdRequest.Builder().build());

    }

    /**
     * Preloaded ad for the language placement and the view it was inflated into, both kept for
     * displayAdmobAdOnLoad_Lang.
     */
    NativeAd langNativeAd;
    NativeAdView langAdView;

    /**
     * Preloads without showing anything; offline it returns at once, and a load failure leaves
     * langNativeAd as it was.
     */
    public void refreshAdLang_second() {
        if (!isConnectedToInternet()) {
            return;
        }
        AdLoader.Builder builder = new AdLoader.Builder(context, ADMOB_AD_UNIT_ID);
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd ad) {
                Log.e("revenue", "refresh ad loaded");
                NativeAdView adView = (NativeAdView) LayoutInflater.from(context)
                        .inflate(R.layout.ad_unified, null);

                // The earlier ad is released before the new one replaces it.
                if (langNativeAd != null) langNativeAd.destroy();
                langNativeAd = ad;
                langAdView = adView;

                ad.setOnPaidEventListener(new OnPaidEventListener() {
                    @Override
                    public void onPaidEvent(@NonNull AdValue adValue) {
                        // Unlike the other loaders, this one reports through this class's own
                        // methods rather than CommonMethods.
                        Paid_Ad_Impression(adValue, ADMOB_AD_UNIT_ID);
                        Daily_Ads_Revenue(adValue);
                    }
                });

            }
        });

        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.withAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }
        }).build();

        adLoader.loadAd(new AdRequest.Builder().build());

    }

    /**
     * Converts micros to currency units; for example, 2500 micros is logged as value 0.0025 along
     * with the currency code, precision type and ad unit id.
     */
    public void Paid_Ad_Impression(AdValue adValue, String ADMOB_AD_UNIT_ID) {
        Bundle params = new Bundle();
        params.putDouble("value", adValue.getValueMicros() / 1000000.0);
        params.putString("currency", adValue.getCurrencyCode());
        params.putString("precision", String.valueOf(adValue.getPrecisionType()));
        params.putString("adunitid", ADMOB_AD_UNIT_ID);
        params.putString("network", "Admob");
        firebaseLogEvents("paid_ad_impression", params);
    }

    private void firebaseLogEvents(String name, Bundle bundle) {
        // Relies on MakerApplication.mFirebaseAnalytics having been set up before any paid event
        // arrives.
        MakerApplication.mFirebaseAnalytics.logEvent(name, bundle);
    }

    /**
     * Adds each paid amount to a cached running total and logs an event only when that total
     * reaches 0.01. For example, a cached 0.007 plus 4000 micros (0.004) gives 0.011, which is
     * logged and resets the cache to 0. A cached 0.002 plus 0.004 gives 0.006, which is stored
     * instead.
     */
    public void Daily_Ads_Revenue(AdValue adValue) {
        SharedPreferences.Editor editor = MakerApplication.sharedPref.edit();
        double revenue = adValue.getValueMicros() / 1000000.0;
        // On the first call the cache key is missing and reads as 0. The sum is narrowed to float
        // because the cache is stored as a float.
        float totalRevenue = (float) (MakerApplication.sharedPref.getFloat("TroasCache", 0.0f) + revenue);
        if (totalRevenue >= 0.01f) {
            LogTroasFirebaseAdRevenueEvent(totalRevenue);
            editor.putFloat("TroasCache", 0.0f);
        } else {
            editor.putFloat("TroasCache", totalRevenue);
        }
        // commit writes synchronously, so the new total is saved before the method returns.
        editor.commit();

    }

    /**
     * The currency is always sent as USD, whatever currency code the individual AdValue carried.
     */
    private void LogTroasFirebaseAdRevenueEvent(float revenu) {
        Bundle params = new Bundle();
        params.putDouble("value", revenu);
        params.putString("currency", "USD");
        firebaseLogEvents("Daily_Ads_Revenue", params);
    }

    /**
     * Returns true when any network reported by ConnectivityManager is in the CONNECTED state. A
     * missing service, a null array or any exception leaves the result false.
     */
    public boolean isConnectedToInternet() {
        boolean isNetAvailable = false;
        try {
            ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (conn != null) {
                NetworkInfo[] networkInfos = conn.getAllNetworkInfo();

                if (networkInfos != null) {

                    for (int i = 0; i < networkInfos.length; i++) {
                        // The loop keeps going after a match; one connected network is enough for
                        // a true result.
                        if (networkInfos[i].getState() == NetworkInfo.State.CONNECTED) {
                            isNetAvailable = true;
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
        return isNetAvailable;
    }

    /**
     * Binds an ad to a view inflated from ad_unified. It is used both by refreshAd and, for the
     * language placement, by displayAdmobAdOnLoad_Lang.
     */
    public void populateUnifiedNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        VideoController vc = nativeAd.getMediaContent().getVideoController();

        // Create a new VideoLifecycleCallbacks object and pass it to the VideoController. The
        // VideoController will call methods on this object when events occur in the video
        // lifecycle.
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });

        // The media view is sized to a quarter of the screen height; on a 2400-pixel-high display
        // it becomes 600 pixels.
        int screenHeightInPixels = context.getResources().getDisplayMetrics().heightPixels;

        MediaView mediaView = adView.findViewById(R.id.popup_appinstall_image);
        ViewGroup.LayoutParams layoutParams = mediaView.getLayoutParams();
        layoutParams.height = (int) (screenHeightInPixels / 4.0f);
        mediaView.setLayoutParams(layoutParams);

        // Registering each asset view with the NativeAdView lets the SDK attribute clicks and
        // impressions to those views.
        adView.setMediaView(mediaView);
        adView.setHeadlineView(adView.findViewById(R.id.popup_appinstall_headline));
        adView.setBodyView(adView.findViewById(R.id.popup_appinstall_body));
        adView.setCallToActionView(adView.findViewById(R.id.popup_appinstall_call_to_action));
        adView.setIconView(adView.findViewById(R.id.popup_appinstall_app_icon));

        // INVISIBLE rather than GONE, so the close button keeps its space in this layout.
        adView.findViewById(R.id.close_ad_popup).setVisibility(View.INVISIBLE);
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        NativeAd.Image icon = nativeAd.getIcon();

        // An ad without an icon hides the icon view completely so it takes no space.
        if (icon == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // Called last, after every asset view is registered and filled.
        adView.setNativeAd(nativeAd);


    }

    /**
     * Does nothing when no ad is held; setting the field to null makes a second call a no-op.
     */
    public void destroyAdObject() {
        Log.e("TAGONACT", this.nativeAd + " before " + this.nativeAd);
        if (this.nativeAd != null) {
            this.nativeAd.destroy();
            Log.e("TAGONACT", this.nativeAd + " destrig1 " + this.nativeAd);
            this.nativeAd = null;
            Log.e("TAGONACT", this.nativeAd + " destrig2 " + this.nativeAd);
        }
    }

    /**
     * Starts an asynchronous load and immediately returns the flag as it stood before this
     * request, so the result of this request shows up only later through getadLoaded_dialog.
     * Offline it returns the current flag without loading.
     */
    public boolean refreshAd_dialog() {

        if (!isConnectedToInternet()) {
            return admobAdLoaded_dialog;
        }

        AdLoader.Builder builder = new AdLoader.Builder(context, ADMOB_AD_UNIT_ID);
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd ad) {
                admobAdLoaded_dialog = true;

                // Destroys the previously preloaded dialog ad before replacing it.
                if (nativeAdObject_dialog != null) nativeAdObject_dialog.destroy();
                nativeAdObject_dialog = ad;
                setadLoaded_dialog(admobAdLoaded_dialog);
                nativeAdObject_dialog.setOnPaidEventListener(new OnPaidEventListener() {
                    @Override
                    public void onPaidEvent(@NonNull AdValue adValue) {
                        commonMethods.Paid_Ad_Impression(adValue, ADMOB_AD_UNIT_ID);
                        commonMethods.Daily_Ads_Revenue(adValue);
                    }
                });

            }
        });

        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.withAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // A failed load clears the flag even if an earlier dialog ad is still stored in
                // nativeAdObject_dialog.
                admobAdLoaded_dialog = false;
            }
        }).build();

        adLoader.loadAd(new AdRequest.Builder().build());

        return admobAdLoaded_dialog;

    }

    /**
     * Requires a dialog ad to have loaded, since nativeAdObject_dialog is dereferenced while the
     * view is filled. The container is not cleared before the view is added.
     */
    public void displayAdmobAdOnLoad_Dialog(LinearLayout adContainer) {
        adContainer.setVisibility(View.VISIBLE);
        NativeAdView adView = (NativeAdView) LayoutInflater.from(context)
                .inflate(R.layout.ad_unified_dialog, null);
        populateUnifiedNativeAdView_dialog(nativeAdObject_dialog, adView);
        adContainer.addView(adView);
    }

    /**
     * Does nothing until refreshAdLang_second has stored an ad. It reuses the view inflated at
     * load time instead of inflating a new one.
     */
    public void displayAdmobAdOnLoad_Lang(LinearLayout adContainer) {
        if (langNativeAd != null) {
            populateUnifiedNativeAdView(langNativeAd, langAdView);
            adContainer.setVisibility(View.VISIBLE);
            adContainer.setBackgroundResource(R.drawable.shape_roundedwhite);

            adContainer.removeAllViews();
            adContainer.addView(langAdView);
        }
    }

    private void setadLoaded_dialog(boolean admobAdLoaded_dialog) {
        this.admobAdLoaded_dialog = admobAdLoaded_dialog;
    }

    public boolean getadLoaded_dialog() {
        return admobAdLoaded_dialog;
    }

    /**
     * Same binding as populateUnifiedNativeAdView, but it uses the dialog layout's view ids, sizes
     * the media to a third of the screen height (800 pixels on a 2400-pixel display) and does not
     * touch a close button.
     */
    public void populateUnifiedNativeAdView_dialog(NativeAd nativeAd, NativeAdView adView) {
        VideoController vc = nativeAd.getMediaContent().getVideoController();

        // Create a new VideoLifecycleCallbacks object and pass it to the VideoController. The
        // VideoController will call methods on this object when events occur in the video
        // lifecycle.
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });

        int screenHeightInPixels = context.getResources().getDisplayMetrics().heightPixels;

        MediaView mediaView = adView.findViewById(R.id.popup_appinstall_image_dialog);
        ViewGroup.LayoutParams layoutParams = mediaView.getLayoutParams();
        layoutParams.height = (int) (screenHeightInPixels / 3.0f);
        mediaView.setLayoutParams(layoutParams);

        adView.setMediaView(mediaView);
        adView.setHeadlineView(adView.findViewById(R.id.popup_appinstall_headline_dialog));
        adView.setBodyView(adView.findViewById(R.id.popup_appinstall_body_dialog));
        adView.setCallToActionView(adView.findViewById(R.id.popup_appinstall_call_to_action_dialog));
        adView.setIconView(adView.findViewById(R.id.popup_appinstall_app_icon_dialog));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        NativeAd.Image icon = nativeAd.getIcon();

        if (icon == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeAd);

    }
}

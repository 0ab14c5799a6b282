package dordevan.bannermaker.endscreenmaker.Activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.MakerApplication;
import com.facebook.FacebookSdk;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.evnonex.subscription.BillingLifecyle.BillingClientLifecycle;
import com.evnonex.subscription.Subscription.SubIDs;
import com.evnonex.subscription.Subscription.Subscription;
import com.bramerel.sharekit.AdListener;
import com.bramerel.sharekit.AdmobAds;
import com.bramerel.sharekit.AppOpenAdImp;
import com.bramerel.sharekit.CommonMethods;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.thekhaeng.pushdownanim.PushDownAnim;

import java.io.File;
import java.lang.reflect.Type;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import dordevan.bannermaker.endscreenmaker.ApiTemplates.RetrofitTemplate;
import dordevan.bannermaker.endscreenmaker.R;
import dordevan.bannermaker.endscreenmaker.adapters.FirstScreenCrossPromoAdapterApp;
import dordevan.bannermaker.endscreenmaker.adapters.LanguageAdapter;
import dordevan.bannermaker.endscreenmaker.crosspromotion.AppsList;
import dordevan.bannermaker.endscreenmaker.crosspromotion.CrossPromotionList;
import dordevan.bannermaker.endscreenmaker.crosspromotion.VersionList;
import dordevan.bannermaker.endscreenmaker.fcm.AppInstalledReciever;
import dordevan.bannermaker.endscreenmaker.pojo.ListPopupWindowAdapter;
import dordevan.bannermaker.endscreenmaker.pojo.Menuitems;
import dordevan.bannermaker.endscreenmaker.utils.AppUtil;
import dordevan.bannermaker.endscreenmaker.utils.CrossPromotion;
import dordevan.bannermaker.endscreenmaker.utils.FirebaseRemote;

/**
 * Implements View.OnClickListener for the start button and the sharekit AdListener, so native ads
 * created with this as their listener report clicks to onAdClicked, which onResume uses to rebuild
 * the ads.
 */
public class MainActivityEditor extends AppCompatActivity implements View.OnClickListener, AdListener {

    private Button start;
    private FirebaseAnalytics mFirebaseAnalytics;
    private SharedPreferences.Editor prefsEditor;
    /**
     * Debounce flag for the start button. It is set on the first tap and cleared 1000 ms later, so
     * any tap inside that window is ignored.
     */
    private boolean IsClicked = false;
    private final int REQUEST_EXTERNAL_STORAGE = 1;
    private String[] PERMISSIONS_STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    private static final String READ_MEDIA_IMAGES = "android.permission.READ_MEDIA_IMAGES";
    /**
     * Screen width in pixels, used for the popup menu (half of it) and the FCM dialog image. It
     * stays 0 until onCreate reads the display, after the consent setup.
     */
    private int width;
    AlertDialog termsconditionalertDialog;
    CountDownTimer countDownTimer;
    String inter_splash;

    /**
     * Copy of the languageOnce preference, taken in loadAdsWithTimer. onResume uses it to decide
     * whether to reload the language-screen ads after an ad click, and it keeps its default false
     * until loadAdsWithTimer runs.
     */
    boolean showLangDialoOnce;
    private InterstitialAd interstitial;
    SharedPreferences launchDataPreferences;
    private String TAG = "com.example.storymaker";

    String native_home;
    String nativelanguage;
    ImageView menubutn;


    /**
     * Package name and banner image URL carried as extras on the launching intent. The promo
     * dialog opens only when both are present.
     */
    private String appPackageNameFromFCM = null;
    private String appPackageUrlFromFCM = null;

    private Display display;

    String cross_promotion;
    private Context context;
    CommonMethods commonMethods;
    private String languageToLoad;
    LinearLayout langLay;


    LinearLayout nativeAdContainercross;
    LinearLayout nativeAdContainercrosslang;


    private List<AppsList> appsLists;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView recycler_view_crosspromtionl;

    /**
     * admobAdsObject preloads the exit-dialog native ad. admobAdsObject1 holds whichever language
     * or home native ad was created last. adlangObject2 is the second language-screen ad that
     * setLanguageDialog passes to LanguageAdapter.
     */
    private AdmobAds admobAdsObject = null;
    private AdmobAds admobAdsObject1 = null;
    private AdmobAds adlangObject2;

    /**
     * Set true by the interstitial load callbacks whether loading succeeds or fails. The countdown
     * checks it on every tick and cancels itself, so showLanguage is then reached through the ad
     * callbacks instead of onFinish.
     */
    public boolean countdownStart = false;
    public boolean countDownFinished = false;

    /**
     * Full-screen "Loading ad" dialog. Each showLoadingAdDialog call replaces this reference, and
     * the interstitial callbacks and delayed runnables dismiss whatever it points to at that
     * moment.
     */
    Dialog loadingdialog;

    SharedPreferences notificationprefs;

    ImageView donelang;
    RelativeLayout adLoadingLayout;
    FrameLayout banneradview;
    private SharedPreferences msharedPreferences;
    Toolbar toolbar;
    ShimmerFrameLayout shimmerFrameLayout;
    private TextView cross_promo_heading;

    ShimmerFrameLayout shimmer_banner;
    AdView adView;
    private int fbphotoVersion;
    private SharedPreferences.Editor editor;
    private BillingClientLifecycle billingClientLifecycle;
    Subscription subscriptionObj;
    private FirebaseRemote remoteConifg;
    private CrossPromotion crossPromoMain;
    CollapsingToolbarLayout collapsingLayout;
    private AppBarLayout appBarLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // requestWindowFeature has to come before setContentView. Together with the fullscreen
        // flag, the launch layout fills the screen with no title bar and no status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.launch_activity);

        context = this;
        commonMethods = new CommonMethods(context);

        // When this activity is started into a task that already has other activities beneath it,
        // it finishes at once, and none of the setup below runs. Because br is then never
        // registered, onDestroy wraps unregisterReceiver in a try.
        if (!isTaskRoot()) {
            finish();
            return;
        }

        msharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

        SubIDs.initSubsIds("dordevan.bannermaker.endscreenmaker.monthly",
                "dordevan.bannermaker.endscreenmaker.yearly",
                "dordevan.bannermaker.endscreenmaker.weekly");


        // The billing lifecycle object comes from the application. Adding it as an observer
        // delivers this activity's lifecycle events to it.
        billingClientLifecycle = ((MakerApplication) getApplication()).getBillingClientLifecycle();
        getLifecycle().addObserver(billingClientLifecycle);
        subscriptionObj = new Subscription(this);
        adLoadingLayout = findViewById(R.id.ad_loading_layoutspin);
        shimmerFrameLayout = findViewById(R.id.place_ad);// Shimmer  Ad
        appBarLayout = findViewById(R.id.appBarLayout);


        nativeAdContainercross = findViewById(R.id.layoutContainer);

        toolbar = findViewById(R.id.toolbar);
        cross_promo_heading = findViewById(R.id.trMorerelative);
        // context is this activity, so the cast and lookup are the same as a plain findViewById.
        recycler_view_crosspromtionl = ((MainActivityEditor) context).findViewById(R.id.recycler_view_crosspromtion);
        notificationprefs = PreferenceManager.getDefaultSharedPreferences(context);


        // inter_splash defaults to "1". IntestitialAdWithTimer reads the preference again instead
        // of using this field.
        inter_splash = msharedPreferences.getString("inter_splash", "1");

        /*===============FCM & Cross Promotion================*/

        fcmNotificationProccessing();

        // Both Retrofit calls are asynchronous. The cross-promotion check later in onCreate
        // therefore reads the fbPhotVersion saved on an earlier run, or 0 on the first run, not
        // the value this call fetches.
        LoadVersionFirebase();

        remoteConifg = new FirebaseRemote(this);

        remoteConifg.fetchRemoteConfig();

        collapsingLayout = findViewById(R.id.collapsingLayout);


        // Remote switches are stored as the strings "1" and "0". A missing key counts as "1" for
        // the native ads and as "0" for cross promotion.
        nativelanguage = msharedPreferences.getString("native_language", "1");
        native_home = msharedPreferences.getString("native_home", "1");

        editor = msharedPreferences.edit();

        cross_promotion = msharedPreferences.getString("cross_promotion", "0");

        String bannerr = msharedPreferences.getString("banner_splash", "1");
        // The splash banner loads only when banner_splash is "1" and dialog_flag is false, the
        // state the Unsubscribe item treats as not subscribed.
        if (bannerr.equalsIgnoreCase("1")) {

            if (!msharedPreferences.getBoolean("dialog_flag", false)) {

               loadBannerAdSplashscreen();
            }
        }


        start = findViewById(R.id.btnStart);


        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);


        FacebookSdk.setAutoInitEnabled(true);

        FacebookSdk.fullyInitialize();

        FacebookSdk.setAutoLogAppEventsEnabled(true);

        FacebookSdk.setAdvertiserIDCollectionEnabled(true);



        // Listens for package-added and package-install broadcasts. These carry a package: URI, so
        // the filter needs the "package" data scheme or it would match none of them. The receiver
        // is unregistered in onDestroy.
        br = new AppInstalledReciever();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_INSTALL);
        filter.addDataScheme("package");
        registerReceiver(br, filter);


        // INTER_SHOWN is a static flag of the sharekit library. It is raised here, cleared once
        // loadAdsWithTimer starts, and raised again while an interstitial is on screen.
        AppOpenAdImp.INTER_SHOWN = true;

        // Set tag for underage of consent. Here false means users are not underage.

        ConsentRequestParameters params = new ConsentRequestParameters
                .Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();

        // The consent update is asynchronous. The success callback shows the form if one is needed
        // and may then initialize the SDK. The failure callback goes straight to loadAdsWithTimer.
        // The canRequestAds check below can start ads before either callback runs.
        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        consentInformation.requestConsentInfoUpdate(
                this,
                params,
                () -> {
                    Log.e("TAGGDP", UserMessagingPlatform.getConsentInformation(this) + " infor");
                    Log.e("TAGGDP", consentInformation.getConsentStatus() + " consentstatus");

                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                            this,
                            loadAndShowError -> {
                                if (loadAndShowError != null) {
                                    // Consent gathering failed.

                                    Log.e("TAGGDP", "error making");
                                    Log.e(
                                            "TAGGDP",
                                            String.format("%s: %s",
                                                    loadAndShowError.getErrorCode(),
                                                    loadAndShowError.getMessage()));

                                    Log.d("CHECKTAG", "onCreate: LOADS AD CAALED1");
                                    // On a consent form error, ad loading still proceeds, and the
                                    // canRequestAds check below may also initialize the SDK; the
                                    // ads themselves load once.
                                    loadAdsWithTimer();
                                }

                                // Consent has been gathered.
                                if (consentInformation.canRequestAds()) {
                                    Log.e("TAGGDP", "error making initializeMobileAdsSdk1");
                                    initializeMobileAdsSdk();
                                }

                            }
                    );
                },
                requestConsentError -> {
                    // Consent gathering failed.
                    Log.e("TAGGDP", "error making updatefailure");
                    Log.e(
                            "TAGGDP",
                            String.format("%s: %s",
                                    requestConsentError.getErrorCode(),
                                    requestConsentError.getMessage()));

                    Log.d("CHECKTAG", "onCreate: LOADS AD CAALED2");
                    loadAdsWithTimer();
                });

        // Check if you can initialize the Google Mobile Ads SDK in parallel while checking for new consent information.
        // Consent obtained in the previous session can be used to request ads.
        if (consentInformation.canRequestAds()) {
            Log.e("TAGGDP", "error making initializeMobileAdsSdk2");
            initializeMobileAdsSdk();
        }

        // getWidth is in pixels, so the popup below gets half the screen, for example 540 px on a
        // 1080 px wide display.
        display = getWindowManager().getDefaultDisplay();
        width = display.getWidth();

        // call the main menu on click ...

        menubutn = findViewById(R.id.menubutton);

        // The popup is built once and reused for every tap. Each click sets the same adapter and a
        // new item listener before showing it.
        final ListPopupWindow popupMenuButton = new ListPopupWindow(getApplicationContext());
        popupMenuButton.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent_toolabr)));
        popupMenuButton.setWidth(width / 2);
        popupMenuButton.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        List<Menuitems> popupMenuItems = new ArrayList<>();

        popupMenuItems.add(new Menuitems("Privacy Policy", R.drawable.privacy));
        popupMenuItems.add(new Menuitems("Terms & Conditions", R.drawable.termsncond));
        popupMenuItems.add(new Menuitems("Unsubscribe", R.drawable.unsubscribe1));
        final ListAdapter popupMenuAdapter = new ListPopupWindowAdapter(this, popupMenuItems);

        menubutn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupMenuButton.setAnchorView(v);
                popupMenuButton.setAdapter(popupMenuAdapter);
                popupMenuButton.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (popupMenuButton != null && popupMenuButton.isShowing()) {
                            popupMenuButton.dismiss();
                        }
                        // Positions follow the order of the popupMenuItems list: privacy, terms,
                        // unsubscribe. Reordering that list changes which action each row runs.
                        switch (position) {
                            case 0:
                                Intent privacy = new Intent(Intent.ACTION_VIEW, Uri.parse("https://maker-site.example/p/privacy-policy.html"));
                                if (privacy.resolveActivity(context.getPackageManager()) != null) {
                                    startActivity(privacy);
                                } else {
                                    Toast.makeText(context, "No browser available to open the link", Toast.LENGTH_SHORT).show();
                                }
                                break;
                            case 1:
                                Intent terms = new Intent(Intent.ACTION_VIEW, Uri.parse("https://maker-site.example/p/terms-and-condtions.html"));
                                if (terms.resolveActivity(context.getPackageManager()) != null) {
                                    startActivity(terms);
                                } else {
                                    Toast.makeText(context, "No browser available to open the link", Toast.LENGTH_SHORT).show();
                                }
                                break;
                            case 2:
                                // Unsubscribe needs both dialog_flag and a non-null purchases list
                                // on the billing lifecycle. When productID is known, the URL adds
                                // the package and sku query parameters; otherwise the general
                                // subscriptions page is opened.
                                if (msharedPreferences.getBoolean("dialog_flag", false)) {
                                    if (billingClientLifecycle.purchases != null) {
                                        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                                        String packageName = context.getApplicationContext().getPackageName();
                                        String subscriptionURL = "https://play.google.com/store/account/subscriptions";
                                        if (BillingClientLifecycle.productID != null)
                                            subscriptionURL = "http://play.google.com/store/account/subscriptions?package=" + packageName + "&sku=" + BillingClientLifecycle.productID;
                                        Uri uriLink = Uri.parse(subscriptionURL);
                                        browserIntent.setData(uriLink);
                                        startActivity(browserIntent);
                                    } else {
                                        Toast.makeText(getApplicationContext(), "Not purchased", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(getApplicationContext(), "you have not subscribed", Toast.LENGTH_SHORT).show();
                                }

                                break;
                        }
                    }
                });
                popupMenuButton.show();

            }

        });


        start.setOnClickListener(this);
        PushDownAnim.setPushDownAnimTo(start)
                .setScale(PushDownAnim.MODE_STATIC_DP, 3.0f)
                .setDurationPush(50)
                .setDurationRelease(50)
                .setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR)
                .setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR);


        // The value read from preferences is replaced by "0" here, so the else branch runs: the
        // promo grid and heading are hidden and the header takes the whole screen height.
        cross_promotion = "0";
        if (cross_promotion.equalsIgnoreCase("1")) {
            layoutManager = new GridLayoutManager(context, 3);
            SharedPreferences mPrefs = context.getSharedPreferences("user", MODE_PRIVATE);
            int servertVersion = mPrefs.getInt("server_version_photo", 0);
            fbphotoVersion = mPrefs.getInt("fbPhotVersion", 0);

            // Fetches when no server version has been stored yet, or when the stored one is below
            // the photo version. For example, stored 3 and fbPhotVersion 5 gives 3 < 5, so the
            // list is fetched; stored 5 gives false, so the cached JSON is used.
            if ((servertVersion == 0) || (servertVersion < fbphotoVersion)) {
                Log.w("AppVersion", "Load Cross");

                LoadCross();
            } else {
                Log.w("AppVersion", "Load Already Done");

                getSavedCrossPrmtList();
            }
        } else {
            recycler_view_crosspromtionl.setVisibility(View.GONE);

            collapsingLayout.setBackgroundResource(R.drawable.white);

            cross_promo_heading.setVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParams = collapsingLayout.getLayoutParams();
            // The header height is set to the display height in pixels, for example 2400 on a 2400
            // px tall screen.
            layoutParams.height = context.getResources().getDisplayMetrics().heightPixels;
            collapsingLayout.setLayoutParams(layoutParams);

            collapsingLayout.setTitleEnabled(false);

            ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).setBehavior(new AppBarLayout.Behavior());
            ((AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior()).setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                @Override
                public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                    return false;
                }
            });


        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 103 is the request code launchMainScreen uses for SecondActivity, so only an OK result
        // from there reloads the home native ad. The non-short-circuit & gives the same result as
        // && because both operands are plain booleans.
        boolean isReturningFromSecondActivity = requestCode == 103;
        boolean isResultOk = resultCode == Activity.RESULT_OK;
        if (isReturningFromSecondActivity & isResultOk) {
            Log.d("NATIVE_REFRESH", "onActivityResult: adrefreshing ");
            displayHomeNativeAd();
        }
    }

    /**
     * The shimmer placeholder shows only while a network is connected, and loadBanner's onAdLoaded
     * hides it. The AdView is created in code and added to the adView1 frame before its unit ID is
     * set and the request is sent. Paid events pass the ad value to commonMethods under the same
     * unit ID.
     */
    private void loadBannerAdSplashscreen() {
        shimmer_banner = findViewById(R.id.banner_shimmer);

        if (isConnectedToInternet()) {
            shimmer_banner.setVisibility(View.VISIBLE);
            shimmer_banner.startShimmer();
        } else
            shimmer_banner.setVisibility(View.GONE);

        adView = new AdView(this);
        banneradview = findViewById(R.id.adView1);
        banneradview.addView(adView);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000001");

        loadBanner();

        adView.setOnPaidEventListener(adValue -> {
            commonMethods.Paid_Ad_Impression(adValue, "ca-app-pub-0000000000000000/0000000001");
            commonMethods.Daily_Ads_Revenue(adValue);
        });

    }

    private void loadBanner() {
        // The AdView was created just before this call and has not been laid out, so its width is
        // 0 and getAdSize falls back to the full screen width.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        adView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                shimmer_banner.stopShimmer();
                shimmer_banner.setVisibility(View.GONE);
            }
        });

    }

    // Determine the screen width to use for the ad width.
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidth = adView.getWidth();
        // If the ad hasn't been laid out, default to the full screen width.

        if (adWidth == 0f) {
            adWidth = outMetrics.widthPixels;
        }

        int adWidthPixels = (int) adWidth;

        // Adaptive banner sizes take dp, not pixels. For example, 1080 px at density 2.75 gives
        // (int)(1080 / 2.75) = 392 dp.
        int widths = (int) (adWidthPixels / density);
        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                this, widths);
    }


    /**
     * Indicates whether the Google Mobile Ads SDK has started initializing.
     * Use to determine whether to call the initialize method.
     */
    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);

    public ConsentInformation consentInformation;

    private void initializeMobileAdsSdk() {
        Log.e("TAGGDP", " initializeMobileAdsSdk");
        // getAndSet makes only the first caller initialize the SDK and start loadAdsWithTimer.
        // This method is reached both from the consent callback and directly from onCreate when
        // consent from a previous session already allows ads. The consent failure paths in
        // onCreate call loadAdsWithTimer without going through this guard; it keeps its own.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            Log.e("TAGGDP", " getAndSet");
            Log.d("CHECKTAG", "onCreate: LOADS AD CAALED3");
            return;
        }

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this);
        Log.e("TAGGDP", " load Ads");

        Log.d("CHECKTAG", "onCreate: LOADS AD CAALED4");
        loadAdsWithTimer();
    }


    int count = 0;

    /**
     * Set by the first loadAdsWithTimer call, so the consent paths that reach it load ads once.
     */
    private final AtomicBoolean isAdsLoadCalled = new AtomicBoolean(false);

    /**
     * Runs the splash ad sequence in this order: the notification request on newer Android, the
     * language-screen native ads, either the first-run terms dialog or the interstitial flow, the
     * home native ad, and the preloaded exit-dialog ad.
     */
    private void loadAdsWithTimer() {
        if (isAdsLoadCalled.getAndSet(true)) {
            return;
        }

        // Clears the library flag raised in onCreate now that ad loading has begun.
        AppOpenAdImp.INTER_SHOWN = false;

        // S_V2 is API 32, so the request runs only on API 33 and above, where notifications need
        // the runtime POST_NOTIFICATIONS permission. A stored notification_req of true skips it on
        // later launches.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            if (!notificationprefs.getBoolean("notification_req", false)) {
                Log.e("notification_req", notificationprefs.getBoolean("notification_req", false) + "");

                reqestPermissions();

            }
        }


        // languageOnce defaults to true. The language-screen ads load only on launches where the
        // picker may still be shown, and only for non-subscribers with native_language "1".
        showLangDialoOnce = msharedPreferences.getBoolean("languageOnce", true);
        if (showLangDialoOnce) {
            if (!msharedPreferences.getBoolean("dialog_flag", false)) {
                {
                    if (nativelanguage.equals("1")) {
                        Log.e("NativeLanguageAd", "NativeLanguageAd dfa");
                        System.out.println("NativeAdLaungue");
                        displayNativeAd();
                    }
                }
            }
        }


        // termsncondonce stays true until the start text in the terms dialog is tapped. On first
        // runs that dialog starts the interstitial flow itself. Later runs show the loading
        // layout, which also blocks back, and start the flow directly.
        boolean termsncondonce = msharedPreferences.getBoolean("termsncondonce", true);
        if (termsncondonce) {
            callTermsAndCondtition();
        } else {
            adLoadingLayout.setVisibility(View.VISIBLE);
            IntestitialAdWithTimer();
        }


        if (!msharedPreferences.getBoolean("dialog_flag", false)) {
            String nativeHome = msharedPreferences.getString("native_home", "1");
            Log.d("native_home", "native_home value: " + nativeHome);
            if (nativeHome.equals("1")) {
                System.out.println("inside nativehome");

                displayHomeNativeAd();

            }
        } else {
            nativeAdContainercross.setVisibility(View.GONE);
        }

        // Preloading here lets onBackPressed ask getadLoaded_dialog whether the exit dialog can
        // show a native ad.
        if (!msharedPreferences.getBoolean("dialog_flag", false)) {
            admobAdsObject = new AdmobAds(context, AppUtil.ADMOB_AD_UNIT_ID_DIALOG);
            admobAdsObject.refreshAd_dialog();
        }
    }


    /**
     * Returns the MD5 digest of the string's bytes in the platform default charset, as lowercase
     * hex.
     */
    public static final String md5(final String s) {
        try {
            // Create MD5 Hash
            MessageDigest digest = java.security.MessageDigest
                    .getInstance("MD5");
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();


            // Create Hex String
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++) {
                // The mask turns the signed byte into 0..255. Byte -1 becomes 255, giving "ff";
                // byte 10 gives "a", padded to "0a". Every byte therefore yields two digits, and
                // the 16-byte digest yields 32 characters.
                String h = Integer.toHexString(0xFF & messageDigest[i]);
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
        }
        // Reached only when no MD5 provider exists; the exception is swallowed and the caller gets
        // an empty string.
        return "";
    }


    /**
     * Requests POST_NOTIFICATIONS through XXPermissions. notification_req is stored true when the
     * permission is granted, and also when it is denied without "don't ask again", so
     * loadAdsWithTimer stops asking in both cases. Only a permanent denial stores false, which
     * lets the request run again on the next launch.
     */
    private void reqestPermissions() {

        XXPermissions.with(this)
                .permission(Permission.POST_NOTIFICATIONS)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        // allGranted is false when only part of the requested list was granted.
                        // The stored flag is then left as it was.
                        if (!allGranted) {
                            return;
                        }

                        SharedPreferences.Editor editor = notificationprefs.edit();
                        editor.putBoolean("notification_req", true);
                        editor.apply();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        if (doNotAskAgain) {

                            SharedPreferences.Editor editor = notificationprefs.edit();
                            editor.putBoolean("notification_req", false);
                            editor.apply();

                        } else {

                            // This uses the activity's editor field, which edits
                            // msharedPreferences. Both that and notificationprefs come from the
                            // default preferences file, so the key lands in the same place as in
                            // the other branch.
                            editor.putBoolean("notification_req", true);
                            editor.apply();

                        }
                    }
                });
    }

    /**
     * Shows the cross-promotion list cached as JSON in the "user" preferences. When nothing is
     * cached, the JSON is the empty default and the header gets the same full-height,
     * non-draggable setup as when cross promotion is off. Otherwise the list is parsed, this app's
     * own package is removed and the grid adapter is attached.
     */
    private void getSavedCrossPrmtList() {

        SharedPreferences myPrefs = context.getSharedPreferences("user", MODE_PRIVATE);
        Gson gson = new Gson();
        String json = myPrefs.getString("json_string", "");
        try {
            if (json.isEmpty()) {
                recycler_view_crosspromtionl.setVisibility(View.GONE);
                collapsingLayout.setBackgroundResource(R.drawable.white);
                cross_promo_heading.setVisibility(View.GONE);
                ViewGroup.LayoutParams params = collapsingLayout.getLayoutParams();
                params.height = context.getResources().getDisplayMetrics().heightPixels;
                collapsingLayout.setLayoutParams(params);
                collapsingLayout.setTitleEnabled(false);

                ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).setBehavior(new AppBarLayout.Behavior());
                ((AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior()).setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                    @Override
                    public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                        return false;
                    }
                });
            } else {
                // The anonymous TypeToken subclass keeps the generic type List<AppsList> at
                // runtime, so Gson builds AppsList elements instead of generic maps.
                Type type = new TypeToken<List<AppsList>>() {
                }.getType();
                appsLists = gson.fromJson(json, type);

                try {
                    ReomveExistingAppsListPkgName(appsLists);

                    FirstScreenCrossPromoAdapterApp moreAppsAdapter = new FirstScreenCrossPromoAdapterApp(context, appsLists);

                    recycler_view_crosspromtionl.setAdapter(moreAppsAdapter);
                    // Both routes to this method start in the cross_promotion "1" branch of
                    // onCreate, which creates the 3-column GridLayoutManager first.
                    recycler_view_crosspromtionl.setLayoutManager(layoutManager);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Switches the header to the cross-promotion look: grid and heading visible, header height
     * 1/1.6 of the screen, for example (int)(2400 / 1.6f) = 1500 px, background half, and a
     * centred collapsed title.
     */
    private void viewWhenInternetConnected() {

        recycler_view_crosspromtionl.setVisibility(View.VISIBLE);

        cross_promo_heading.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams params = collapsingLayout.getLayoutParams();
        params.height = (int) (context.getResources().getDisplayMetrics().heightPixels / 1.6f);
        collapsingLayout.setLayoutParams(params);

        collapsingLayout.setBackgroundResource(R.drawable.half);
        collapsingLayout.setCollapsedTitleGravity(Gravity.CENTER);


        collapsingLayout.setTitleEnabled(true);

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            boolean isShow = true;
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The total scroll range is read on the first offset callback, once layout has
                // given it a value, and is kept for later callbacks.
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                // verticalOffset runs from 0 when the bar is fully expanded to minus the scroll
                // range when it is fully collapsed. A sum of zero therefore means collapsed, for
                // example range 600 with offset -600. Both branches set the same title, and isShow
                // only records which branch ran last.
                if (scrollRange + verticalOffset == 0) {
                    collapsingLayout.setTitle("Try our new Apps");
                    isShow = true;
                } else if (isShow) {
                    collapsingLayout.setTitle("Try our new Apps");
                    isShow = false;
                }
                collapsingLayout.setExpandedTitleColor(context.getResources().getColor(R.color.black));
                collapsingLayout.setCollapsedTitleTextColor(context.getResources().getColor(R.color.black));
            }
        });


    }


    /**
     * Removes every entry whose package matches this app's, ignoring case.
     */
    private void ReomveExistingAppsListPkgName(List<AppsList> appsLists) {
        for (int i = 0; i < appsLists.size(); i++) {
            if (appsLists.get(i).getAppPackage().equalsIgnoreCase(context.getPackageName())) {
                // i-- keeps the index on the element that slides into the removed slot. With [a,
                // self, self, b], removing at 1 moves the second self to 1, and it is checked on
                // the next pass.
                appsLists.remove(i--);
            }
        }
    }

    /**
     * Fetches the cross-promotion list, caches it with its item name in the "user" preferences,
     * records the version the cache was saved under, and shows the grid. A failed call falls back
     * to the saved list.
     */
    private void LoadCross() {

        RetrofitTemplate.getApiService().getCrossPromotionList().enqueue(new Callback<CrossPromotionList>() {
            @Override
            public void onResponse(Call<CrossPromotionList> call, Response<CrossPromotionList> response) {
                // response.body() is read only for a successful response; any other status shows
                // the saved list, as a network failure does.
                if (response.isSuccessful()) {
                    // The photo version comes from this list response. It is separate from the
                    // fbPhotVersion stored by LoadVersionFirebase, and the two are compared below.
                    int version = response.body().getVersionPhoto();

                    String itemname = response.body().getItemName();

                    appsLists = response.body().getItemArray();

                    Gson gson = new Gson();
                    String json = gson.toJson(appsLists);

                    SharedPreferences mPrefs = context.getSharedPreferences("user", MODE_PRIVATE);
                    SharedPreferences.Editor prefsEditor = mPrefs.edit();

                    prefsEditor.putString("json_string", json);
                    prefsEditor.putString("item_name", itemname);

                    Log.w("AppVersion outside", "version: " + version + " fbphotoVersion: " + fbphotoVersion);

                    // fbphotoVersion is read again after the log line above. The log therefore
                    // shows the value read in onCreate, while the comparison uses whatever
                    // LoadVersionFirebase has stored by now.
                    fbphotoVersion = mPrefs.getInt("fbPhotVersion", 0);
                    // With fbPhotVersion 5, a list version of 5 or lower stores
                    // server_version_photo 5, so on the next launch 5 < 5 is false and the cache
                    // is used. A list version of 7 leaves server_version_photo unchanged, so a
                    // stored 0 or a value below 5 makes the next launch fetch again.
                    if (version <= fbphotoVersion) {
                        Log.w("AppVersion inside", "version: " + version + " fbphotoVersion: " + fbphotoVersion);

                        prefsEditor.putInt("server_version_photo", fbphotoVersion);
                    }
                    // commit writes synchronously, so the JSON is on disk before the grid is built
                    // from the same list.
                    prefsEditor.commit();


                    recycler_view_crosspromtionl.setVisibility(View.VISIBLE);


                    try {
                        ReomveExistingAppsListPkgName(appsLists);

                        FirstScreenCrossPromoAdapterApp moreAppsAdapter = new FirstScreenCrossPromoAdapterApp(context, appsLists);
                        recycler_view_crosspromtionl.setAdapter(moreAppsAdapter);
                        recycler_view_crosspromtionl.setLayoutManager(layoutManager);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    getSavedCrossPrmtList();
                }
            }

            @Override
            public void onFailure(Call<CrossPromotionList> call, Throwable t) {
                Log.w("AppVersion", "Failure Photo");

                getSavedCrossPrmtList();

            }
        });
    }

    /**
     * Creates the two language-screen native ads: one into nativeAdContainerlang using the shared
     * shimmer placeholder, and a second bound to the home container. The second one is what
     * setLanguageDialog hands to LanguageAdapter. When displayHomeNativeAd runs after this in
     * loadAdsWithTimer, it replaces admobAdsObject1, so onResume's destroyAdObject reaches only
     * that later ad.
     */
    private void displayNativeAd() {
        nativeAdContainercrosslang = findViewById(R.id.nativeAdContainerlang);
        admobAdsObject1 = new AdmobAds(context, nativeAdContainercrosslang, "ca-app-pub-0000000000000000/0000000002", this);
        admobAdsObject1.refreshAd(shimmerFrameLayout);
        adlangObject2 = new AdmobAds(context, nativeAdContainercross, "ca-app-pub-0000000000000000/0000000003", this);


        adlangObject2.refreshAdLang_second();


    }


    /**
     * Looks up the container and creates a fresh AdmobAds on every call, so each call from
     * loadAdsWithTimer, onResume or onActivityResult loads a new home native ad.
     */
    private void displayHomeNativeAd() {

        nativeAdContainercross = findViewById(R.id.layoutContainer);
        admobAdsObject1 = new AdmobAds(context, nativeAdContainercross, "ca-app-pub-0000000000000000/0000000004", this);
        admobAdsObject1.refreshAd(shimmerFrameLayout);

    }

    private void IntestitialAdWithTimer() {
        inter_splash = msharedPreferences.getString("inter_splash", "1");
        // Reads the remote switch again rather than using the field set in onCreate.
        switch (inter_splash) {
            case "1":
                if (!msharedPreferences.getBoolean("dialog_flag", false)) {
                    setAdmodAds();
                    startTimer();
                } else {

                    // Subscribers skip the interstitial. A loading dialog opened by
                    // callTermsAndCondtition is closed after 2000 ms, and only if the activity is
                    // not finishing. The catch covers the IllegalArgumentException that dismiss
                    // can throw when the dialog's window is no longer attached.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if ((loadingdialog != null) && !((Activity) context).isFinishing()) {
                                    loadingdialog.dismiss();
                                }
                            } catch (IllegalArgumentException e) {
                                e.printStackTrace();
                            }
                        }
                    }, 2000);

                    adLoadingLayout.setVisibility(View.GONE);
                    showLanguage();
                }
                break;
            // default is grouped with case "0", so any value other than "1" skips the interstitial
            // and goes straight to the language step.
            default:
            case "0":
                showLanguage();
                adLoadingLayout.setVisibility(View.GONE);
                break;
        }

    }


    /**
     * Shared end point of the splash flow, reached from the countdown's onFinish and from each
     * interstitial outcome. It opens the language picker only while native_language is "1" and
     * languageOnce is still true; in every other case it only hides the loading layout.
     */
    private void showLanguage() {

        Log.e("SPLASH", "showLanguage");

        String laung_sel = msharedPreferences.getString("native_language", "1");
        boolean showLangDialoOnce = msharedPreferences.getBoolean("languageOnce", true);

        System.out.println("laung_sel" + laung_sel);
        System.out.println("showLangDialoOnce" + showLangDialoOnce);
        if (laung_sel.equals("1") && showLangDialoOnce) {
            setLanguageDialog();
        } else {

            Log.e("SPLASH", "setLanguageDialog else");

            adLoadingLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Shows the language list over the launch screen, hides the toolbar, the promo heading and the
     * grid, and saves languageOnce as false through commonMethods as soon as the picker opens, not
     * when a language is chosen.
     */
    private void setLanguageDialog() {

        Log.e("SPLASH", "setLanguageDialog");

        cross_promo_heading.setVisibility(View.GONE);
        findViewById(R.id.toolbar).setVisibility(View.GONE);
        recycler_view_crosspromtionl.setVisibility(View.GONE);

        commonMethods.saveBoolean("languageOnce", false, context);
        launchDataPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        prefsEditor = launchDataPreferences.edit();
        languageToLoad = launchDataPreferences.getString("languageToLoad", "en");

        donelang = findViewById(R.id.donelang);
        langLay = findViewById(R.id.langLay);
        langLay.setVisibility(View.VISIBLE);
        RecyclerView recycler_language = findViewById(R.id.recycler_language);
        recycler_language.setNestedScrollingEnabled(false);
        LinearLayoutManager mlinearLayout = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        String[] languages = context.getResources().getStringArray(R.array.languagenames);
        TypedArray languageFlags = getResources().obtainTypedArray(R.array.languageflags);
        String[] languageCode = {"en", "zh", "ru", "fr",
                "es", "ar", "ja", "de", "ko",
                "pt", "it", "in", "nl"};
        // nativeAdContainercrosslang and adlangObject2 are assigned only in displayNativeAd. When
        // that has not run, for example for subscribers, both are still null when they reach the
        // adapter.
        LanguageAdapter mLanguageAdapter = new LanguageAdapter(languages, languageFlags, context, nativeAdContainercrosslang, adlangObject2);
        recycler_language.setLayoutManager(mlinearLayout);
        recycler_language.setAdapter(mLanguageAdapter);

        if (commonMethods.isConnectedToInternet()) {
            if (!msharedPreferences.getBoolean("dialog_flag", false)) {
                Log.e("internet", "internet connected");


                // Online non-subscribers get a bottom margin of dimen450 below the list. The new
                // FrameLayout params copy the list's current width and height.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(recycler_language.getLayoutParams());

                params.setMargins(0, 0, 0, (int) getResources().getDimension(R.dimen.dimen450));
                recycler_language.setLayoutParams(params);

            }
        }

        donelang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // selctedPos is a static field on LanguageAdapter, and -1 means no row has been
                // chosen yet. In that case the picker stays open and a centred custom toast asks
                // for a choice.
                if (LanguageAdapter.selctedPos != -1) {
                    langLay.setVisibility(View.INVISIBLE);
                    adLoadingLayout.setVisibility(View.GONE);
                } else {
                    LayoutInflater inflater = getLayoutInflater();
                    View customToastroot = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_container));
                    // Set the text of the TextView of the message
                    TextView messageTextView = customToastroot.findViewById(R.id.custom_toast_message);
                    messageTextView.setText("please select language");
                    // Create Toast
                    Toast customtoast = new Toast(getApplicationContext());
                    customtoast.setGravity(Gravity.CENTER, 0, 0);
                    customtoast.setDuration(Toast.LENGTH_SHORT);
                    customtoast.setView(customToastroot);
                    customtoast.show();
                }
            }
        });

    }

    /**
     * loadingad is a remote string of milliseconds, default "20000", which means 20 ticks of 1000
     * ms; a non-numeric value makes parseInt throw NumberFormatException. onFinish runs only if no
     * load callback has set countdownStart first, because onTick then cancels the timer and a
     * cancelled timer never calls onFinish.
     */
    private void startTimer() {

        int loadingTime = Integer.parseInt(msharedPreferences.getString("loadingad", "20000"));
        Log.e("TAG", "loadingTime---" + loadingTime);
        countDownTimer = new CountDownTimer(loadingTime, 1000) {

            public void onTick(long millisUntilFinished) {

                Log.e("TAG", "onTick " + countdownStart);
                if (countdownStart) {
                    Log.e("TAG", "adloaded inside: tick countdowm " + countdownStart);

                    countDownTimer.cancel();
                }
                Log.e("TAG", "inter milisec: " + millisUntilFinished + " sec: " + (millisUntilFinished / 1000));
            }

            public void onFinish() {

                Log.e("TAG", "OnFinish");
                countDownFinished = true;

                showLanguage();
                countdownStart = false;

            }
        }.start();
    }

    /**
     * Loads the splash interstitial and wires its show callbacks. Success and failure both set
     * countdownStart so that the countdown stops. Every path that ends loading or showing calls
     * showLanguage and clears the loading UI, and the interstitial reference is cleared once it
     * has been dismissed or has failed.
     */
    private void setAdmodAds() {

        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000005", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);

                // privacy_start_clicked is true when the start text in the terms dialog led here.
                // callTermsAndCondtition has then already opened a loading dialog, so a second one
                // is not stacked on it. The show, dismiss and failed-to-show callbacks reset the
                // flag.
                if (!(msharedPreferences.getBoolean("privacy_start_clicked", false))) {
                    showLoadingAdDialog();
                }

                interstitial = interstitialAd;
                Log.e("TAG1", "onAdLoaded");

                countdownStart = true;

                interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.e("TAG1", "onAdDismissedFullScreenContent");

                        AppOpenAdImp.INTER_SHOWN = false;


                        try {
                            if ((loadingdialog != null) && loadingdialog.isShowing()) {
                                loadingdialog.dismiss();
                            }
                        } catch (IllegalArgumentException e1) {
                            e1.printStackTrace();
                        }

                        commonMethods.saveBoolean("privacy_start_clicked", false, context);

                        interstitial = null;

                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        if ((loadingdialog != null) && loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }

                        AppOpenAdImp.INTER_SHOWN = false;
                        commonMethods.saveBoolean("privacy_start_clicked", false, context);

                        adLoadingLayout.setVisibility(View.GONE);
                        showLanguage();
                        interstitial = null;
                        Log.e("TAG1", "onAdFailedToShowFullScreenContent");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.e("TAG1", "onAdShowedFullScreenContent");
                        AppOpenAdImp.INTER_SHOWN = true;

                        // The loading dialog and layout are cleared 500 ms after the ad appears,
                        // while the ad covers them. showLanguage runs at once, so the picker is
                        // already set up beneath the ad.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                try {
                                    if ((loadingdialog != null) && loadingdialog.isShowing()) {
                                        loadingdialog.dismiss();
                                    }
                                } catch (IllegalArgumentException e) {
                                    e.printStackTrace();
                                }
                                commonMethods.saveBoolean("privacy_start_clicked", false, context);

                                adLoadingLayout.setVisibility(View.GONE);

                            }
                        }, 500);

                        showLanguage();
                    }
                });

                // The show is delayed 1000 ms after loading. The content callback is attached
                // before it, so the show, dismiss and failure events all reach it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        interstitial.show(MainActivityEditor.this);

                    }
                }, 1000);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);

                Log.e("TAG1", " onAdFailedToLoad");
                Log.e("TAG", loadAdError.getMessage());

                interstitial = null;

                // Setting the flag on failure as well lets the next tick cancel the countdown, so
                // the showLanguage call below takes the place of the one onFinish would have made.
                countdownStart = true;

                AppOpenAdImp.INTER_SHOWN = false;

                if ((loadingdialog != null) && loadingdialog.isShowing()) {
                    loadingdialog.dismiss();
                }

                showLanguage();
                adLoadingLayout.setVisibility(View.GONE);
            }
        });

    }

    public void showLoadingAdDialog() {
        Log.e("TAG", "showLoadingAdDialog");
        // Uses the app theme with a transparent background and match-parent size, so the loading
        // layout covers the whole screen. Being cancelable, it can be closed with back.
        loadingdialog = new Dialog(context, R.style.AppTheme);
        try {
            loadingdialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        loadingdialog.setContentView(R.layout.loading_ad);
        TextView textloading = loadingdialog.findViewById(R.id.textloading);
        textloading.setText("Loading ad");
        loadingdialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        loadingdialog.setCancelable(true);

        loadingdialog.show();
    }

    /**
     * First-run path. Online non-subscribers with inter_splash "1" get the loading dialog before
     * any interstitial has loaded. Offline, the language picker opens at once if it has not been
     * shown. The terms dialog is then built and shown in both cases, and its start text continues
     * into IntestitialAdWithTimer.
     */
    private void callTermsAndCondtition() {

        if (commonMethods.isConnectedToInternet()) {
            if (!msharedPreferences.getBoolean("dialog_flag", false)) {
                if (msharedPreferences.getString("inter_splash", "1").equals("1")) {
                    Log.e("inside", "dialog_flag");

                    showLoadingAdDialog();
                }
            }
        } else {
            // Offline there is no ad to wait for, so the picker opens immediately and languageOnce
            // is saved false.
            if (msharedPreferences.getBoolean("languageOnce", true)) {
                setLanguageDialog();
                commonMethods.saveBoolean("languageOnce", false, context);

            }
        }

        // The fullscreen theme makes the terms dialog cover the whole launch screen.
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivityEditor.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LayoutInflater inflater = MainActivityEditor.this.getLayoutInflater();

        View view = inflater.inflate(R.layout.terms_conditions_layout, null);
        builder.setView(view);
        termsconditionalertDialog = builder.create();
        termsconditionalertDialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                // Swallow the release of the back key so the dialog can't be dismissed
                if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_UP) {

                    return true;
                }
                return false;
            }
        });
        builder.setCancelable(false);

        final TextView startText = view.findViewById(R.id.starttext);
        startText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // commit writes synchronously, so termsncondonce is already false before the
                // interstitial flow starts, and the next launch takes the direct path in
                // loadAdsWithTimer.
                msharedPreferences.edit().putBoolean("termsncondonce", false).commit();

                commonMethods.saveBoolean("privacy_start_clicked", true, context);

                if (termsconditionalertDialog != null && termsconditionalertDialog.isShowing()) {
                    termsconditionalertDialog.dismiss();
                }


                IntestitialAdWithTimer();

            }

        });
        customTextView(view.findViewById(R.id.termstext));
        termsconditionalertDialog.show();
    }

    /**
     * Builds the terms sentence with two clickable links. The opening text is 30 characters long
     * and "Term of services" is 16, so the terms link covers indices 30 to 46.
     */
    private void customTextView(TextView view) {
        SpannableStringBuilder spanTxt = new SpannableStringBuilder(
                "By Continuing, you accept our ");
        spanTxt.append("Term of services");
        spanTxt.setSpan(new ForegroundColorSpan(Color.BLACK), 0, spanTxt.length(), 0);
        spanTxt.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent terms = new Intent(Intent.ACTION_VIEW, Uri.parse("https://maker-site.example/p/terms-and-condtions.html"));
                if (terms.resolveActivity(context.getPackageManager()) != null) {
                    startActivity(terms);
                } else {
                    Toast.makeText(context, "No browser available to open the link", Toast.LENGTH_SHORT).show();
                }
            }
        }, spanTxt.length() - "Term of services".length(), spanTxt.length(), 0);
        spanTxt.append(" and acknowledge of our");
        // 46 is the end of the terms link text, so this black span starts right after the link and
        // runs to the end of the appended phrase.
        spanTxt.setSpan(new ForegroundColorSpan(Color.BLACK), 46, spanTxt.length(), 0);
        spanTxt.append(" Privacy Policy");
        // The privacy link covers the last 15 characters, exactly the appended " Privacy Policy"
        // including its leading space.
        spanTxt.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent privacy = new Intent(Intent.ACTION_VIEW, Uri.parse("https://maker-site.example/p/privacy-policy.html"));
                if (privacy.resolveActivity(context.getPackageManager()) != null) {
                    startActivity(privacy);
                } else {
                    Toast.makeText(context, "No browser available to open the link", Toast.LENGTH_SHORT).show();
                }
            }
        }, spanTxt.length() - " Privacy Policy".length(), spanTxt.length(), 0);
        // The ClickableSpans receive taps only when LinkMovementMethod is the text view's movement
        // method.
        view.setMovementMethod(LinkMovementMethod.getInstance());
        view.setText(spanTxt, TextView.BufferType.SPANNABLE);
    }

    /**
     * Fetches the current version numbers and stores them in the "user" preferences. The photo
     * version feeds the cache check in onCreate and the comparison in LoadCross.
     */
    private void LoadVersionFirebase() {

        RetrofitTemplate.getApiService().getVersion().enqueue(new Callback<VersionList>() {
            @Override
            public void onResponse(Call<VersionList> call, Response<VersionList> response) {

                // An error status has no body, so the stored versions stay as they are.
                if (response.body() == null) {
                    return;
                }
                SharedPreferences mPrefs = context.getSharedPreferences("user", MODE_PRIVATE);
                SharedPreferences.Editor prefsEditor = mPrefs.edit();

                // commit writes synchronously, so both values are on disk before the log line
                // reads the body again.
                prefsEditor.putInt("fbPhotVersion", response.body().getPhotoVersion());
                prefsEditor.putInt("fbhealthwVersion", response.body().getHealthwVersion());
                prefsEditor.commit();

                Log.w("AppVersion", "fbPhotVersion: " + response.body().getPhotoVersion() + " fbhealthwVersion: " + response.body().getHealthwVersion());

            }

            @Override
            public void onFailure(Call<VersionList> call, Throwable t) {
                Log.w("AppVersion", "Firebase Version Failure");
            }
        });

    }

    /**
     * Set by onAdClicked from the sharekit native ads created with this activity as their
     * listener, and read and cleared in onResume.
     */
    private boolean adClicked = false;

    @Override
    public void onAdClicked() {
        adClicked = true;
    }

    @Override
    protected void onResume() {

        // After an ad click, returning to this activity rebuilds the home ad for non-subscribers,
        // and the language ads if the picker could still be shown. The flag is then cleared, so
        // ordinary resumes do not reload anything.
        if (adClicked) {
            Log.e("adrefresh", "refreshed");
            if (!msharedPreferences.getBoolean("dialog_flag", false)) {
                if (native_home.equals("1")) {
                    System.out.println("inside nativehome");
                    displayHomeNativeAd();
                }
            } else {
                nativeAdContainercross.setVisibility(View.GONE);
            }

            // showLangDialoOnce keeps the value read in loadAdsWithTimer and is not refreshed when
            // the picker opens later in the same launch.
            if (showLangDialoOnce) {
                Log.e("adrefresh", "refreshed_lang");
                if (!msharedPreferences.getBoolean("dialog_flag", false)) {
                    if (nativelanguage.equals("1")) {
                        Log.e("NativeLanguageAd", "NativeLanguageAd dfa");
                        System.out.println("NativeAdLaungue");
                        displayNativeAd();
                    }
                }
            }
            adClicked = false;
        }
        super.onResume();

        // Runs on every resume, including the first. Non-subscribers get the home container shown.
        // When dialog_flag is true, the home native ad is destroyed, its container is hidden and
        // purchaseonResume is stored false, once per destroyed ad object.
        if (!msharedPreferences.getBoolean("dialog_flag", false)) {
            nativeAdContainercross.setVisibility(View.VISIBLE);
        } else {
            adLoadingLayout.setVisibility(View.GONE);
            if (admobAdsObject1 != null) {
                admobAdsObject1.destroyAdObject();
                admobAdsObject1 = null;
                nativeAdContainercross.setVisibility(View.INVISIBLE);
                editor.putBoolean("purchaseonResume", false);
                editor.apply();
            }
        }

    }

    @Override
    public void onBackPressed() {

        // Back is ignored while the ad loading layout is visible, so the splash sequence cannot be
        // left from there.
        if (adLoadingLayout != null) {
            if (adLoadingLayout.getVisibility() == View.VISIBLE) {
                return;
            }
        }


        // The exit dialog gets a native ad only for non-subscribers whose preloaded ad exists,
        // when native_exit_dialog is "1", and when the preloaded ad reports that it has loaded.
        if (!msharedPreferences.getBoolean("dialog_flag", false) && admobAdsObject != null) {
            String native_exit_dialog = msharedPreferences.getString("native_exit_dialog", "0");
            if (native_exit_dialog.equals("1")) {
                exitConfirmDialog(admobAdsObject.getadLoaded_dialog());
            } else {
                exitConfirmDialog(false);
            }

        } else {
            exitConfirmDialog(false);
        }

    }

    /**
     * Deletes a file or a whole directory tree, children first. Each child is also removed from
     * the gallery after it has been deleted.
     */
    public void deleteFolder(File dir) {
        try {
            if (dir.isDirectory()) {
                // If listing fails and returns null, the loop throws, and the catch applies the
                // rename-and-delete to this entry alone.
                File[] children = dir.listFiles();
                for (File child : children) {
                    deleteFolder(child);
                    deleteFromGallery(child.getPath());
                }
            }
            // Each entry is renamed to its own path followed by the digits of
            // System.currentTimeMillis() and then deleted under that new name.
            File to = new File(dir.getAbsolutePath() + System.currentTimeMillis());
            dir.renameTo(to);
            to.delete();
        } catch (Exception e) {
            if (dir.exists()) {
                File to = new File(dir.getAbsolutePath() + System.currentTimeMillis());
                dir.renameTo(to);
                to.delete();
            }
        }
    }

    /**
     * Looks up the image by its file path in the external images MediaStore table. A match is
     * deleted through the content resolver. With no match, the file is deleted directly and a
     * media scan is requested for the path.
     */
    public void deleteFromGallery(String file_path) {
        final String[] projection = new String[]{MediaStore.Images.Media._ID};
        final String selection = MediaStore.Images.Media.DATA + " = ?";
        final String[] selectionArgs = new String[]{file_path};
        final Context context = getApplicationContext();
        final ContentResolver contentResolver = context.getContentResolver();
        final Cursor cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, null);
        if (cursor.moveToFirst()) {
            // We found the ID. Deleting the item via the content provider will also remove the file
            final long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
            final Uri deleteUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
            contentResolver.delete(deleteUri, null, null);
        } else {
            // File not found in media store DB
            final File file = new File(file_path);
            file.delete();
            refreshGallery(file_path);
        }
        cursor.close();
    }

    /**
     * Sends a media scanner broadcast for the given path, so the gallery can update its record of
     * that file.
     */
    public void refreshGallery(String file_path) {
        //the below intent is for refreshing and tracking the images
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(new File(file_path));
        mediaScanIntent.setData(contentUri);
        Context context = getApplicationContext();
        context.sendBroadcast(mediaScanIntent);
    }

    /**
     * Shows the exit confirmation near the top of the screen, optionally with the preloaded native
     * ad. Either button finishes the activity and ends the process.
     */
    private void exitConfirmDialog(boolean showNativeAd) {
        final Dialog dialog = new Dialog(context, R.style.Theme_Dialog);
        dialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.exit_confirm_dialog_layout);

        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();

        wmlp.gravity = Gravity.TOP;

        // 80 dp is converted to pixels for the window's y offset, for example 80 × 2.75 = 220 px.
        final int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                80, getResources().getDisplayMetrics());
        wmlp.y = px;

        dialog.getWindow().setAttributes(wmlp);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(true);

        Typeface type = Typeface.createFromAsset(getAssets(), "Fonts/comfortaabold.ttf");
        TextView headText = dialog.findViewById(R.id.progressDialogHeadingText);
        headText.setTypeface(type);

        TextView closeExit = dialog.findViewById(R.id.btnYes1);
        TextView closeDialog = dialog.findViewById(R.id.btnNo1);

        closeExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // actionView opens the link only when a network is connected, and shows a toast
                // otherwise.
                actionView(AppUtil.PIXEL_APPS);
                MainActivityEditor.this.finish();
                System.exit(0);
            }
        });

        closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivityEditor.this.finish();
                System.exit(0);
            }
        });

        if (!msharedPreferences.getBoolean("dialog_flag", false)) {
            LinearLayout exitDialogAdContainer = dialog.findViewById(R.id.layoutContainer_dialog);

            // true is passed only for non-subscribers whose preloaded exit ad has loaded. The home
            // container is hidden while the ad is placed into the dialog, and
            // AdmobAds.isbackpressedCl is raised for the library.
            if (showNativeAd) {
                nativeAdContainercross.setVisibility(View.GONE);
                admobAdsObject.displayAdmobAdOnLoad_Dialog(exitDialogAdContainer);
                AdmobAds.isbackpressedCl = true;
            }
        }

        dialog.show();
    }

    @Override
    public void onClick(View view) {
        // The button ID check keeps this handler to the start button, the only view registered
        // with this listener in the shown code.
        if (view.getId() == R.id.btnStart) {
            if (IsClicked)
                return;

            IsClicked = true;
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    IsClicked = false;
                }
            }, 1000);

            launchMainScreen();
        }

    }


    /**
     * Opens SecondActivity with request code 103, which onActivityResult matches to reload the
     * home native ad, and plays a right-to-left slide transition.
     */
    public void launchMainScreen() {
        Intent intent = new Intent(this, SecondActivity.class);
        startActivityForResult(intent, 103);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }


    /**
     * Exceptions from startActivity, such as no activity being able to handle the URL, are
     * swallowed.
     */
    public void actionView(String url) {
        if (isConnectedToInternet()) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            } catch (Exception e) {

            }
        } else {
            Toast.makeText(this, "Please Check Internet Connection..", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Returns true when any network the ConnectivityManager reports is in the CONNECTED state. A
     * missing service, a null array or an exception all give false.
     */
    public boolean isConnectedToInternet() {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {

                NetworkInfo[] info = connectivityManager.getAllNetworkInfo();
                if (info != null) {
                    for (int i = 0; i < info.length; i++) {
                        if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            }

            return false;
        } catch (Exception e) {
        }

        return false;
    }


    /**
     * Assigned and registered in onCreate, but only on the path that passes the task-root check;
     * it stays null otherwise.
     */
    private AppInstalledReciever br = null;

    @Override
    public void onDestroy() {
        // The exit-dialog ad reference is dropped, and the receiver unregister is guarded because
        // br is null when onCreate finished early.
        super.onDestroy();
        admobAdsObject = null;
        try {
            unregisterReceiver(br);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * LOLLIPOP_MR1 is API 22, so the check applies from API 23, where dangerous permissions are
     * granted at run time. Below that this returns true.
     */
    private boolean hasPermission(String permission) {
        return !isAboveLollipop() ||
                ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private boolean isAboveLollipop() {
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1;
    }

    void fcmNotificationProccessing() {

        Intent intent = getIntent();
        if (intent != null) {
            appPackageNameFromFCM = intent.getStringExtra(AppUtil.APP_PACKAGE_NAME);
            appPackageUrlFromFCM = intent.getStringExtra(AppUtil.APP_BANNER_URL);

            // Both extras must be present. The package name is then also stored in the FCM
            // cross-promo preferences after the dialog is launched.
            if (appPackageNameFromFCM != null && appPackageUrlFromFCM != null) {

                launchFCMDialog();

                SharedPreferences.Editor editor =
                        getApplicationContext().getSharedPreferences(AppUtil.FCM_CROSS_PROMO_PREF, Context.MODE_PRIVATE).edit();
                editor.putString("appPackageNameFromFCM", appPackageNameFromFCM);
                editor.apply();
            }
        }

        Log.d("onCreate", "appPackageUrlFromFCM: " + appPackageNameFromFCM);
    }


    /**
     * Shows a full-screen dialog with the promoted app's banner. The image is the width minus a
     * tenth wide and the full width tall, for example 972 by 1080 px on a 1080 px screen. Tapping
     * it opens the store page for the package, closes the dialog and logs a SELECT_CONTENT
     * analytics event.
     */
    void launchFCMDialog() {
        // The dialog can be launched from onCreate before the screen width is stored
        if (width == 0) {
            width = getWindowManager().getDefaultDisplay().getWidth();
        }

        final Dialog dialog = new Dialog(this, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = R.style.FCMDialogAnimation;

        dialog.setContentView(R.layout.launch_fcm_dialog);
        dialog.setCancelable(false);


        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // This later setCancelable(true) is the setting in effect, so back can close the dialog.
        dialog.setCancelable(true);

        final ImageView ad_close = dialog.findViewById(R.id.ad_close);

        ad_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        FrameLayout nativeAdContainer = dialog.findViewById(R.id.layoutContainer_dialog);

        nativeAdContainer.setVisibility(View.VISIBLE);

        final ImageView imageView = nativeAdContainer.findViewById(R.id.image);

        ViewGroup.LayoutParams imageParams = imageView.getLayoutParams();
        imageParams.width = width - (width / 10);
        imageView.getLayoutParams().height = width;

        try {
            if (appPackageUrlFromFCM != null) {
                RequestCreator mRequestCreator = Picasso.with(this).load(appPackageUrlFromFCM);
                // Loads without reading from or writing to Picasso's memory cache and resizes to
                // the same box. The close button appears only when loading ends, on success or on
                // error.
                mRequestCreator.resize(width - (width / 10), width).placeholder(R.drawable.progress_animation).error(R.drawable.error).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(imageView, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {

                        ad_close.setVisibility(View.VISIBLE);

                    }

                    @Override
                    public void onError() {

                        ad_close.setVisibility(View.VISIBLE);
                    }
                });
            }

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageNameFromFCM)));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    dialog.dismiss();
                    try {
                        Bundle eventParams = new Bundle();
                        eventParams.putString(FirebaseAnalytics.Param.ITEM_ID, appPackageNameFromFCM);
                        eventParams.putString(FirebaseAnalytics.Param.ITEM_NAME, "clicked");
                        eventParams.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "image");
                        // mFirebaseAnalytics is assigned later in onCreate than this dialog opens,
                        // but a tap can only come after onCreate has returned.
                        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, eventParams);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.show();
    }
}

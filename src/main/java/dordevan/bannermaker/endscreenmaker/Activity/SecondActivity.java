/*
 * A hub screen that offers a cover-size picker or the portrait templates, and may show an
 * interstitial ad before it closes on back press. onCreate wires the three buttons and reads the
 * ad flags and cross-promotion version numbers from preferences. When "dialog_flag" is false and
 * "inter_second_backpress" is "1", it starts loading an interstitial into mInterstitialBackpress.
 * onBackPressed reads that same field: it first collapses the options panel; otherwise it clears
 * temp folders on older Android versions and, after a one-second delay, shows the loaded ad or
 * finishes directly. Cross-promotion app data is fetched with Retrofit and cached as JSON in the
 * "user" preferences.
 */
package dordevan.bannermaker.endscreenmaker.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.MakerApplication;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.gson.Gson;
import com.evnonex.subscription.BillingLifecyle.BillingClientLifecycle;
import com.evnonex.subscription.Subscription.Subscription;
import com.bramerel.sharekit.AppOpenAdImp;
import com.bramerel.sharekit.AppsListHealthApp;
import com.bramerel.sharekit.CommonMethods;
import com.thekhaeng.pushdownanim.PushDownAnim;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import dordevan.bannermaker.endscreenmaker.ApiTemplates.RetrofitTemplate;
import dordevan.bannermaker.endscreenmaker.R;
import dordevan.bannermaker.endscreenmaker.adapters.RecyclerViewChildListener;
import dordevan.bannermaker.endscreenmaker.covermaker.ImagePickCover;
import dordevan.bannermaker.endscreenmaker.covermaker.ParentRecyclerAdapter;
import dordevan.bannermaker.endscreenmaker.crosspromotion.CrossPromotionListHealthApp;
import dordevan.bannermaker.endscreenmaker.utils.AppUtil;
import dordevan.bannermaker.endscreenmaker.utils.FirebaseRemote;

public class SecondActivity extends AppCompatActivity implements View.OnClickListener {
    private Context context;
    /**
     * A full-screen "Loading ad" dialog, created anew by each showLoadingAdDialog call and
     * dismissed by the ad callbacks or by onDestroy.
     */
    Dialog loadingdialog;
    private RecyclerViewChildListener itemListener;
    private FirebaseRemote remoteConifg;
    private BillingClientLifecycle billingClientLifecycle;
    private Subscription subscriptionObj;
    private SharedPreferences.Editor editor;
    /**
     * Set when a size row launches ImagePickCover, so onResume knows to collapse the options panel
     * when the user comes back.
     */
    private boolean clickedOption = false;
    private SharedPreferences msharedPreferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.second_activity);
        context = this;
        Button covermaker = findViewById(R.id.covermaker);
        Button dordevan = findViewById(R.id.dordevan);
        ImageView bkpressOption = findViewById(R.id.bkpressOption);
        covermaker.setOnClickListener(this);
        dordevan.setOnClickListener(this);
        bkpressOption.setOnClickListener(this);
        //inter sharedpref
        msharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = msharedPreferences.edit();
        // Defaults to "1", so the back-press interstitial stays enabled unless the key holds
        // another value; onCreate and onBackPressed both compare against the string "1".
        inter_second_page = msharedPreferences.getString("inter_second_backpress", "1");

        billingClientLifecycle = ((MakerApplication) getApplication()).getBillingClientLifecycle();
        // Registered as a lifecycle observer so the billing component receives this activity's
        // lifecycle events.
        getLifecycle().addObserver(billingClientLifecycle);
        subscriptionObj = new Subscription(this);
        remoteConifg = new FirebaseRemote(this);
        remoteConifg.fetchRemoteConfig();

        PushDownAnim.setPushDownAnimTo(covermaker, dordevan, bkpressOption)
                .setScale(PushDownAnim.MODE_STATIC_DP, 3.0f)
                .setDurationPush(50L)
                .setDurationRelease(50L)
                .setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR)
                .setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR);

        SharedPreferences sharedPref = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        // Missing keys read as 0, and a 0 here means no server version has been cached yet.
        int healthAppVersion = sharedPref.getInt("server_version_healthw", 0);
        fbhealthVersion = sharedPref.getInt("fbhealthwVersion", 0);

        // The list is refetched when nothing is cached or the cached version is behind the config
        // version; e.g. a cached 3 against a config 5 refetches, while 5 against 5 skips the call.
        if (healthAppVersion == 0)
            LoadCrossHealthApps();
        else if (healthAppVersion < fbhealthVersion)
            LoadCrossHealthApps();
        // The ad is preloaded only when "dialog_flag" is false; the same flag gates the ad branch
        // in onBackPressed, so with the flag true no ad is loaded or waited for.
        if (!msharedPreferences.getBoolean("dialog_flag", false))
        {
            Log.d("inter_second_page", "inter_second_page: "+inter_second_page);
            if (inter_second_page.equals("1")) {
                setAdmodAds1();
            }
        }
    }

    private void getPurchaseDetiails() {
    }

    String inter_second_page;
    /**
     * Holds a loaded ad until it is shown or fails; null tells onBackPressed to finish without an
     * ad.
     */
    private InterstitialAd mInterstitialBackpress;

    private void dismissLoadingDialog() {
        if (loadingdialog != null && loadingdialog.isShowing()) {
            loadingdialog.dismiss();
        }
    }
    /**
     * Loads one interstitial asynchronously; the callbacks fill or clear mInterstitialBackpress
     * and keep the shared AppOpenAdImp.INTER_SHOWN flag in step with whether an ad is on screen.
     */
    private void setAdmodAds1() {
        Log.d("inter_second_page", "Attempting to load ad with ID: ca-app-pub-0000000000000000/0000000000");

        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getApplicationContext(), "ca-app-pub-0000000000000000/0000000000", adRequest, new InterstitialAdLoadCallback() {
           @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                mInterstitialBackpress = interstitialAd;
                Log.d("inter_second_page", "Ad loaded successfully");

                mInterstitialBackpress.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // The ad interrupted a back navigation, so the dismiss callback clears the
                        // state and then finishes the activity to complete it.
                        mInterstitialBackpress = null;
                        AppOpenAdImp.INTER_SHOWN = false;
                        dismissLoadingDialog();
                        finish();
                        Log.d("TAG", "The ad was dismissed.");
                        Log.d("inter_second_page", "The ad was dismissed.");
                    }
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        mInterstitialBackpress = null;
                        AppOpenAdImp.INTER_SHOWN = false;
                        dismissLoadingDialog();
                        finish();
                        Log.d("inter_second_page", "The ad was shown.");
                    }
                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Stays true only while the ad covers the screen; both the dismiss and
                        // failure paths reset it.
                        AppOpenAdImp.INTER_SHOWN = true;
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                AppOpenAdImp.INTER_SHOWN = false;
                Log.e("TAG", loadAdError.getMessage());
                Log.e("inter_second_page", "Ad failed to load. Error: " + loadAdError.getMessage());
                // With the reference cleared, a later back press skips the ad and finishes after
                // the delay.
                mInterstitialBackpress = null;
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Builds a new full-screen, cancelable dialog on each call, over the activity, while the ad is
     * being shown.
     */
    public void showLoadingAdDialog() {
        Log.e("TAG", "showLoadingAdDialog");
        loadingdialog = new Dialog(context, R.style.AppTheme);
        try {
            // The try covers only the transparent background; if it throws, the trace is printed
            // and the dialog still opens.
            loadingdialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadingdialog.setContentView(R.layout.loading_ad);
        TextView tv = loadingdialog.findViewById(R.id.textloading);
        tv.setText("Loading ad");
        loadingdialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        loadingdialog.setCancelable(true);
        loadingdialog.show();
    }

    private int fbhealthVersion;

    /**
     * Runs asynchronously; the callbacks only write preferences, so onCreate never waits on the
     * result.
     */
    private void LoadCrossHealthApps() {
        Call<CrossPromotionListHealthApp> call = RetrofitTemplate.getApiService().getCrossPromotionListHealthApp();
        call.enqueue(new Callback<CrossPromotionListHealthApp>() {
            @Override
            public void onResponse(Call<CrossPromotionListHealthApp> call, Response<CrossPromotionListHealthApp> response) {
                if (response.isSuccessful()) {

                    List<AppsListHealthApp> healthAppsList = response.body().getAppsList();
                    int serverversion = response.body().getHealthWVersion();
                    Gson gson = new Gson();
                    // The app list is stored as a JSON string under "json_stringphotoapp" so a
                    // reader can rebuild it with Gson.
                    String healthAppsJson = gson.toJson(healthAppsList);

                    SharedPreferences sharedPref = context.getSharedPreferences("user", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPref.edit();
                    editor.putString("json_stringphotoapp", healthAppsJson);
                    // Re-read at response time, so the comparison below uses the current config
                    // version rather than the one read in onCreate.
                    fbhealthVersion = sharedPref.getInt("fbhealthwVersion", 0);
                    // Caches the config version only when the server version is not newer; e.g.
                    // server 4 with config 5 stores 5, while server 6 with config 5 stores
                    // nothing, so the next launch fetches again.
                    if (serverversion <= fbhealthVersion) {
                        editor.putInt("server_version_healthw", fbhealthVersion);
                    }
                    // commit writes synchronously, so the JSON and the version land together
                    // before the callback returns.
                    editor.commit();
                }
            }

            @Override
            public void onFailure(Call<CrossPromotionListHealthApp> call, Throwable t) {
                Log.w("AppVersion", "HealthApp Version Failure");
            }
        });
    }

    protected void onRestart() {
        Log.e("TAGG", "onRestart");
        // Refetches the remote config each time the activity returns from the stopped state.
        remoteConifg.fetchRemoteConfig();
        super.onRestart();
    }

    protected void onResume() {
        // Collapses the panel only after a size was picked, so returning from ImagePickCover shows
        // the main buttons again.
        if (clickedOption) {
            if (findViewById(R.id.optionslayout).getVisibility() == View.VISIBLE) {
                findViewById(R.id.optionslayout).setVisibility(View.GONE);
                clickedOption = false;
            }
        }
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.covermaker:
                // Each tap shows the panel and builds a fresh listener and adapter for the size
                // list.
                findViewById(R.id.optionslayout).setVisibility(View.VISIBLE);

                RecyclerView recyclerView = findViewById(R.id.recyclerView);
                itemListener = new RecyclerViewChildListener() {
                    @Override
                    public void onclick(View view, String sizeName) {
                        // The chosen size name travels to ImagePickCover as the "sizes" extra.
                        Intent in = new Intent(getApplicationContext(), ImagePickCover.class);
                        in.putExtra("sizes", sizeName);
                        clickedOption = true;
                        startActivity(in);
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }
                };

                ParentRecyclerAdapter adapter = new ParentRecyclerAdapter(getData(), getApplicationContext(), itemListener);
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                recyclerView.setAdapter(adapter);
                break;
            case R.id.dordevan:
                startActivity(new Intent(this, TemplatesPortrait.class));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
            case R.id.bkpressOption:
                // The on-screen back arrow follows the same path as the system back button.
                onBackPressed();
               break;
            default:
                break;
        }
    }

    /**
     * Five category headings for the parent adapter; the order added is the row order.
     */
    private ArrayList<String> getData() {
        ArrayList<String> sizeList = new ArrayList<>();
        sizeList.add("Sizes For YouTube");
        sizeList.add("Sizes For Instagram");
        sizeList.add("Sizes For Facebook");
        sizeList.add("Sizes For Twitter");
        sizeList.add("Sizes For Pinterest");
        return sizeList;
    }

    @Override
    public void onBackPressed() {
       // A back press first collapses an open options panel and leaves the activity open.
       if (findViewById(R.id.optionslayout).getVisibility() == View.VISIBLE) {
            Log.e("TAGG", "onBackPressed if secondactivity");
            findViewById(R.id.optionslayout).setVisibility(View.GONE);
        } else {
            Log.e("TAGG", "onBackPressed else secondactivity");
            // Below Android Q (API 29), the temp folder and the pictures folder are deleted
            // recursively before leaving.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {

                File tempFolder = new File(Environment.getExternalStorageDirectory() + "/" + AppUtil.APP_NAME + "/" + AppUtil.TEMP);
                if (tempFolder.exists()) {
                    new CommonMethods(this).DeleteRecursive(tempFolder);
                }

                File picturesFolder = new File(AppUtil.PICTURES_FOLDER);
                if (picturesFolder.exists()) {
                    new CommonMethods(this).DeleteRecursive(picturesFolder);
                }
            }
                if (!msharedPreferences.getBoolean("dialog_flag", false)) {
                    if (inter_second_page.equals("1")) {
                        // The loading dialog appears only when an ad is ready, covering the
                        // one-second wait before it shows.
                        if (mInterstitialBackpress != null) {
                             showLoadingAdDialog();
                        }
                        // The ad reference is checked again when the delayed task runs, because a
                        // load callback may have set or cleared it in the meantime.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (mInterstitialBackpress != null) {

                                    mInterstitialBackpress.show(SecondActivity.this);

                                } else {

                                    finish();

                                }
                            }
                        }, 1000);

                    } else {
                        // With the key not "1", the activity closes at once without an ad.
                        finish();
                    }
                }else {
                    // With "dialog_flag" true, the default back behaviour finishes the activity.
                    super.onBackPressed();
                }
            }
    }

    protected void onDestroy() {
        Log.e("TAGG", "onDestroy secondactivity");

        // Dismissing a dialog that is still showing stops its window from leaking once the
        // activity is destroyed.
        if (loadingdialog != null && loadingdialog.isShowing()) {
            loadingdialog.dismiss();
        }
        finish();
        super.onDestroy();
    }
}

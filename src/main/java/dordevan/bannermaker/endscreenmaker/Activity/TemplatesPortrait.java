/*
 * Shows the portrait template gallery. Template metadata JSON is read from saved preferences or
 * from a bundled asset, flattened into a list of header and thumbnail rows plus a matching
 * category strip, and bound to two RecyclerViews that keep each other in step while scrolling or
 * tapping. Shared preferences drive the ads: "dialog_flag" turns off all ads and the pro icon,
 * "banner_template" picks the banner kind, and "inter_template_portrait_back" enables an
 * interstitial shown on back press. Tapping a thumbnail opens EditorTemplate, and tapping the pro
 * icon overlays the subscription view. onCreate must call getTemplateData before setAdapter,
 * because setAdapter reads the lists that getTemplateData fills.
 */
package dordevan.bannermaker.endscreenmaker.Activity;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.MakerApplication;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evnonex.subscription.BillingLifecyle.BillingClientLifecycle;
import com.evnonex.subscription.Subscription.Subscription;
import com.bramerel.sharekit.AppOpenAdImp;
import com.bramerel.sharekit.CommonMethods;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import dordevan.bannermaker.endscreenmaker.R;
import dordevan.bannermaker.endscreenmaker.adapters.CategoryAdapter;
import dordevan.bannermaker.endscreenmaker.adapters.DataAdapter;
import dordevan.bannermaker.endscreenmaker.adapters.RecyclerViewClickListener;
import dordevan.bannermaker.endscreenmaker.databinding.ActivityMainBinding;
import dordevan.bannermaker.endscreenmaker.model.CatModel;
import dordevan.bannermaker.endscreenmaker.model.MyModel;
import dordevan.bannermaker.endscreenmaker.utils.AppUtil;
import dordevan.bannermaker.endscreenmaker.utils.Category;
import dordevan.bannermaker.endscreenmaker.utils.MasterTemplate;
import dordevan.bannermaker.endscreenmaker.utils.Preference;

public class TemplatesPortrait extends AppCompatActivity implements View.OnClickListener {
    public static boolean BANNER_SHOWN;
    private ActivityMainBinding binding;
    private CategoryAdapter catadapter;
    FrameLayout adContainerView;
    ShimmerFrameLayout shimmerFrameLayout;
    private DataAdapter adapter;
    private Context context;
    private GridLayoutManager mLayoutManager;
    private LinearLayoutManager cLayoutManager;
    /**
     * First visible grid position, captured when a drag starts and used to pick the matching
     * category chip.
     */
    private int visibleItemPosition;
    AdView adView;
    private ImageView pro_iv;
    /**
     * Flat grid rows: each category adds one header row (view type 1) followed by one row (view
     * type 2) per template.
     */
    private ArrayList<MyModel> dataList = new ArrayList<>();
    /**
     * One chip per category, in the same order as the headers in dataList; the selected flag marks
     * the highlighted chip.
     */
    private ArrayList<CatModel> categoryList = new ArrayList<>();
    private SharedPreferences msharedPreferences;
    private SharedPreferences.Editor editor;
    /**
     * "1" enables preloading an interstitial and showing it on back press; any other value skips
     * both.
     */
    private String inter_template_portrait;
    // Ads work
    Dialog loadingdialog;
    private InterstitialAd mInterstitial ;
    private Subscription subscriptionObj;
    private RelativeLayout relativeLaunch;
    private View view;
    CommonMethods commonMethods;
    /**
     * "1" requests a standard banner, "2" a collapsible one; any other value hides the banner
     * area.
     */
    private String banner_ad_template;

    private BillingClientLifecycle billingClientLifecycle;
    ///////////   master json
    private MasterTemplate masterTemplate = null;
    private Preference preference;
    private List<Category> categories;
    private String TAG = "storymaker";
    /**
     * Set when the banner is clicked, so that onResume loads a fresh banner and then clears the
     * flag.
     */
    private boolean adCilcked = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature only takes effect before content is set, so it and the fullscreen
        // flag come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        commonMethods = new CommonMethods(this);
        context = this.getBaseContext();
        msharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = msharedPreferences.edit();

        adContainerView = findViewById(R.id.banner_ad);
        shimmerFrameLayout = findViewById(R.id.pip_banner_placeholder);
        // The default "1" gives a standard banner when the key has never been written.
        banner_ad_template = msharedPreferences.getString("banner_template", "1");
        pro_iv = findViewById(R.id.pro_iv);
        relativeLaunch = findViewById(R.id.relativeLaunch);
        pro_iv.setOnClickListener(this);

        inter_template_portrait = msharedPreferences.getString("inter_template_portrait_back", "1");
        billingClientLifecycle = ((MakerApplication) getApplication()).getBillingClientLifecycle();
        // Registering as an observer ties the shared billing client to this activity's lifecycle
        // events.
        getLifecycle().addObserver(billingClientLifecycle);
        subscriptionObj = new Subscription(TemplatesPortrait.this);

        // With "dialog_flag" set, no interstitial is loaded, the banner area and placeholder are
        // hidden, and the pro icon is hidden below.
        if (!msharedPreferences.getBoolean("dialog_flag", false)) {
            // Loading now gives the interstitial time to be ready before the user presses back.
            if (inter_template_portrait.equals("1")) {
                setAdmodAds();
            }

            // banner section of the template screen
            if (!banner_ad_template.equals("1") && !banner_ad_template.equals("2")) {
                adContainerView.setVisibility(View.GONE);
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);
            } else {
                // When offline, the shimmer placeholder is hidden too, so no empty loading strip
                // stays on screen.
                if (commonMethods.isConnectedToInternet()) {
                    shimmerFrameLayout.startShimmer();
                    shimmerFrameLayout.setVisibility(View.VISIBLE);
                    loadBannerAd();
                } else {
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);
                    adContainerView.setVisibility(View.GONE);
                }
            }




        } else {
            adContainerView.setVisibility(View.GONE);
            shimmerFrameLayout.stopShimmer();
            shimmerFrameLayout.setVisibility(View.GONE);
        }
        // Fills dataList and categoryList; setAdapter depends on them being filled first.
        getTemplateData();
        if (!msharedPreferences.getBoolean("dialog_flag", false)) {
            if (!msharedPreferences.getBoolean("subscription", false)) {
                pro_iv.setVisibility(View.VISIBLE);
            } else {
                pro_iv.setVisibility(View.GONE);
            }
        } else {
            pro_iv.setVisibility(View.GONE);
        }
        setAdapter();
        adapter.notifyDataSetChanged();
    }

    private void loadBannerAd() {
        // The banner of an earlier load is released before a new one replaces it.
        if (adView != null) adView.destroy();
        // The "2" branch adds network extras asking for a banner that collapses to the bottom; the
        // "1" branch sends a plain request.
        if (banner_ad_template.equals("2")) {
            AdRequest adRequest;
            adView = new AdView(this);
            adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            adContainerView.removeAllViews();
            // The AdView is attached to the container before sizing so getAdSize can measure the
            // container.
            adContainerView.addView(adView);
            Bundle extras = new Bundle();
            extras.putString("collapsible", "bottom");
            adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
            AdSize adSize = getAdSize();
            adView.setAdSize(adSize);
            adView.loadAd(adRequest);
            // Both listeners are attached right after loadAd is called; onAdLoaded replaces the
            // shimmer placeholder with the banner.
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    adCilcked = true;
                }
            });
            ///// revenue tracking
            adView.setOnPaidEventListener(new OnPaidEventListener() {
                @Override
                public void onPaidEvent(@NonNull AdValue adValue) {
                    // Each paid impression is reported twice: once with its ad unit ID and once to
                    // the daily revenue total.
                    commonMethods.Paid_Ad_Impression(adValue, "ca-app-pub-0000000000000000/0000000000");
                    commonMethods.Daily_Ads_Revenue(adValue);
                }
            });

        } else if (banner_ad_template.equals("1")) {
            AdRequest adRequest;
            adView = new AdView(this);
            adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            adContainerView.removeAllViews();
            adContainerView.addView(adView);
            adRequest = new AdRequest.Builder().build();
            AdSize adSize = getAdSize();
            adView.setAdSize(adSize);
            adView.loadAd(adRequest);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    shimmerFrameLayout.setVisibility(View.GONE);
                    shimmerFrameLayout.stopShimmer();
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    adCilcked = true;

                }
            });
            //////////////       revenue tracking
            adView.setOnPaidEventListener(new OnPaidEventListener() {
                @Override
                public void onPaidEvent(@NonNull AdValue adValue) {
                    commonMethods.Paid_Ad_Impression(adValue, "ca-app-pub-0000000000000000/0000000000");
                    commonMethods.Daily_Ads_Revenue(adValue);
                }
            });

        }
    }

    private AdSize getAdSize() {

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // Before layout, for example while onCreate is running, the container width is 0, so the
        // full screen width is used instead.
        float adWidthPixels = adContainerView.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Converts pixels to dp for the adaptive size API; for example, 1080 px at density 2.75
        // gives 392.7, which the cast cuts to 392 dp.
        int adWidth = (int) (adWidthPixels / density);
        // The SDK picks the banner height that suits this width in the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void setAdmodAds() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous: mInterstitial stays null until onAdLoaded runs, and
        // onBackPressed checks for null to decide whether to wait for an ad.
        InterstitialAd.load(getApplicationContext(), "ca-app-pub-0000000000000000/1111111111", adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                mInterstitial = interstitialAd;
                mInterstitial.setOnPaidEventListener(new OnPaidEventListener() {
                    @Override
                    public void onPaidEvent(AdValue adValue) {
                        commonMethods.Paid_Ad_Impression(adValue, "ca-app-pub-0000000000000000/1111111111");
                        commonMethods.Daily_Ads_Revenue(adValue);
                    }
                });
                mInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Dismissal and failure to show both clear the reference, reset the shared
                        // INTER_SHOWN flag and finish, because onBackPressed leaves finishing to
                        // these callbacks when it shows the ad.
                        mInterstitial = null;
                        AppOpenAdImp.INTER_SHOWN = false;
                        finish();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        mInterstitial = null;
                        AppOpenAdImp.INTER_SHOWN = false;
                        finish();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // The static flag on AppOpenAdImp is true only while this interstitial is
                        // on screen; each exit path above sets it back to false.
                        AppOpenAdImp.INTER_SHOWN = true;
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // After a failed load mInterstitial stays null, so a back press finishes directly
                // after the delay.
                super.onAdFailedToLoad(loadAdError);
                Log.e("TAG", loadAdError.getMessage());
                mInterstitial = null;
                AppOpenAdImp.INTER_SHOWN = false;
            }
        });
    }

    @Override
    protected void onStart() {
        Log.e(TAG, "start");
        super.onStart();
    }

    @Override
    protected void onResume() {

        // After a banner click takes the user away, a new banner is loaded on return.
        if (adCilcked) {
            loadBannerAd();
            adCilcked = false;
        }
        // "purchaseonResume" set to true means a purchase has completed: the subscription overlay
        // is closed, the pro icon and banner are hidden, and the flag is reset so this runs only
        // once.
        if (subscriptionObj != null && msharedPreferences.getBoolean("purchaseonResume", false)) {
            subscriptionObj.closePurchase();
            subscriptionObj.setPurchasedDialog(false);
            pro_iv.setVisibility(View.GONE);
            adContainerView.setVisibility(View.GONE);
            editor.putBoolean("purchaseonResume", false);
            editor.apply();
        }
        // Every row is rebound on each resume, so thumbnails are redrawn with current state.
        adapter.notifyDataSetChanged();
        if (!msharedPreferences.getBoolean("dialog_flag", false)) {

            if (!msharedPreferences.getBoolean("subscription", false)) {
                Log.e(TAG, "onResume 1visible");
                pro_iv.setVisibility(View.VISIBLE);

                // Restarts the subscription overlay's video, which pauses while the activity is
                // away, but only while the user is not subscribed.
                if (subscriptionObj != null && subscriptionObj.videoView != null) {
                    subscriptionObj.videoView.start();
                }
            } else {
                Log.e(TAG, "onResume 1gone");
                pro_iv.setVisibility(View.GONE);
            }
        } else {
            pro_iv.setVisibility(View.GONE);
        }

        super.onResume();
    }


    /////////////////  master json code
    private void getTemplateData() {
        //local preferences
        preference = new Preference(context);

        try {
            // A cached copy is preferred; on first run the key is empty, so the asset is read, and
            // readJSONFromAsset also saves it under this key.
            String catJson = preference.getString("MasterTemplatetmp", "");

            if (catJson.isEmpty()) {
                //read from asset json file
                catJson = readJSONFromAsset();
            }

            Gson gson = new Gson();
            // An exception anywhere in parsing or flattening, including a null JSON string or a
            // missing categories list, ends in the catch below; rows and chips added before the
            // failure stay in the lists.
            masterTemplate = gson.fromJson(catJson, new TypeToken<MasterTemplate>() {
            }.getType());
            categories = masterTemplate.getCategories();

            Category category = null;
            for (int i = 0; i < categories.size(); i++) {
                category = new Category();
                category.setCatName(categories.get(i).getCatName());
                category.setTemplates(categories.get(i).getTemplates());

                // Names are trimmed so that the chip name and the header row name match exactly;
                // catListener relies on this when it looks up a header.
                categoryList.add(new CatModel(false, categories.get(i).getCatName().trim()));
                for (int j = 0; j < categories.get(i).getTemplates().size(); j++) {
                    // The header row goes in just before the first template. Example: category A
                    // with two templates and B with one give dataList [header A, A1, A2, header B,
                    // B1] and categoryList [A, B]. A category with no templates gets a chip but no
                    // header.
                    if (j == 0) {
                        dataList.add(new MyModel(1, categories.get(i).getCatName().trim(), categories.get(i).getCatName().trim(), " ", "", "", false));
                        dataList.add(new MyModel(2, "", categories.get(i).getCatName().trim(), categories.get(i).getTemplates().get(j).getDrawable(), categories.get(i).getTemplates().get(j).getPreview(), categories.get(i).getTemplates().get(j).getMetafile(), categories.get(i).getTemplates().get(j).getPurchase()));
                    } else {
                        dataList.add(new MyModel(2, "", categories.get(i).getCatName().trim(), categories.get(i).getTemplates().get(j).getDrawable(), categories.get(i).getTemplates().get(j).getPreview(), categories.get(i).getTemplates().get(j).getMetafile(), categories.get(i).getTemplates().get(j).getPurchase()));
                    }
                }
            }

            categories.add(category);

            // Saves the base URL, the category list and the whole parsed template under three
            // preference keys.
            String categoriesJson = gson.toJson(categories);
            String masterTemplateJson = gson.toJson(masterTemplate);
            preference.putString("BASEURL", masterTemplate.getBaseurl());
            preference.putString("collageTemplate", categoriesJson);
            preference.putString("masterTemplate", masterTemplateJson);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String readJSONFromAsset() {

        try {
            InputStream is = getAssets().open("masterTemplatethumb.json");
            // available() is taken as the full asset size, and the asset is read with a single
            // read call into a buffer of that size.
            int size = is.available();
            byte[] buffer = new byte[size];

            is.read(buffer);
            is.close();

            // The bytes are decoded as UTF-8 and cached, so later launches read the preference
            // instead of the asset.
            String json = new String(buffer, "UTF-8");
            preference.putString("MasterTemplatetmp", json);
            return json;
        } catch (IOException ex) {
            ex.printStackTrace();
            // Returning null sends getTemplateData into its catch block, and the lists stay empty.
            return null;
        }
    }
    /////////////

    private void setAdapter() {

        // SNAP_TO_START puts the target row at the top of the grid instead of just scrolling it
        // into view.
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(context) {
            @Override
            protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };

        RecyclerViewClickListener catListener = new RecyclerViewClickListener() {
            @Override
            public void onclick(View v, int position) {

                clickedRecyclerview = true;

                // Template rows have an empty header name, so the first match is the header row of
                // the tapped category, and the grid scrolls there.
                for (int i = 0; i < dataList.size(); i++) {
                    if (dataList.get(i).getHeaderName().equals(categoryList.get(position).getName())) {
                        smoothScroller.setTargetPosition(i);
                        mLayoutManager.startSmoothScroll(smoothScroller);
                        break;
                    }
                }
                // Exactly one chip, the tapped one, stays selected.
                for (int i = 0; i < categoryList.size(); i++) {
                    if (i == position) {
                        categoryList.get(i).setSelected(true);
                    } else {
                        categoryList.get(i).setSelected(false);
                    }
                }
                catadapter.notifyDataSetChanged();
            }
        };
        RecyclerViewClickListener itemListener = new RecyclerViewClickListener() {
            @Override
            public void onclick(View v, int position) {

                // The ".json" suffix is dropped and the last path segment becomes the template
                // name. For example, "portrait/sale/temp5.json" becomes "portrait/sale/temp5",
                // then "temp5".
                String metafilename = dataList.get(position).getMetafile().replace(".json", "");

                String template;
                if (metafilename.replaceAll("//", "/").lastIndexOf("/") >= 0) {
                    template = metafilename.substring(metafilename.lastIndexOf("/") + 1);
                } else {
                    template = metafilename;
                }

                Intent intent = new Intent(getApplicationContext(), EditorTemplate.class);
                intent.putExtra("category", dataList.get(position).getCategoryname());
                intent.putExtra("template", template);
                intent.putExtra("draft", false);
                // The base comes from the "bannermaker.cdn" system property, or from the built-in
                // default when it is not set, with the metafile path added to it.
                intent.putExtra("urlLink", System.getProperty("bannermaker.cdn", "https://cdn.example/mobilestores/dordevan") +
                        dataList.get(position).getMetafile());
                intent.putExtra("checkPreview", dataList.get(position).getPreview());
                // The editor receives "purchase" for paid templates and "free" for all others.
                intent.putExtra("subscrptnscreen", dataList.get(position).isPurchase() ? "purchase" : "free");
                startActivity(intent);
            }
        };

        catadapter = new CategoryAdapter(categoryList, TemplatesPortrait.this, catListener);
        cLayoutManager = new LinearLayoutManager(TemplatesPortrait.this, RecyclerView.HORIZONTAL, false);
        binding.rvCategories.setLayoutManager(cLayoutManager);
        binding.rvCategories.setAdapter(catadapter);
        // The first chip starts highlighted; categoryList must hold at least one entry here, or
        // get(0) throws.
        categoryList.get(0).setSelected(true);
        catadapter.notifyDataSetChanged();

        adapter = new DataAdapter(dataList, this, itemListener, "dordevan");
        // Two columns; the span lookup below makes header rows (type 1) fill both columns and
        // thumbnails take one each.
        mLayoutManager = new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false);
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                return (adapter.getItemViewType(i) == 1) ? 2 : 1;
            }
        });

        binding.rvData.setLayoutManager(mLayoutManager);
        binding.rvData.setAdapter(adapter);

        binding.rvData.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Chips are synced only when a drag begins, not on every scroll frame, and only
                // while the grid is enabled.
                if (binding.rvData.isEnabled() && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    int x = 0;
                    visibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();


                    // Looks one row past the first visible row, or one row before when the first
                    // visible row is the last one. With the example list, first visible 3 (header
                    // B) gives x = 4 (B1), which selects chip B.
                    if (visibleItemPosition < dataList.size() - 1) {
                        x = visibleItemPosition + 1;
                    } else {
                        x = visibleItemPosition - 1;
                    }

                    for (int i = 0; i < categoryList.size(); i++) {
                        categoryList.get(i).setSelected(false);

                        // Uses contains rather than equals, so a chip whose name is part of the
                        // row's category name is selected as well; each matching chip scrolls the
                        // strip and refreshes it.
                        if ((dataList.get(x).getCategoryname()).contains(categoryList.get(i).getName())) {
                            categoryList.get(i).setSelected(true);
                            smoothScroller.setTargetPosition(i);
                            cLayoutManager.startSmoothScroll(smoothScroller);
                            catadapter.notifyDataSetChanged();
                        }
                    }
                }


            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                Log.e("TAGS", "dx:: " + dx + " dy: " + dy);
                super.onScrolled(recyclerView, dx, dy);
            }
        });


    }


    boolean clickedRecyclerview = false;

    public void showLoadingAdDialog() {
        Log.e("TAG", "showLoadingAdDialog");
        // Full-screen transparent dialog that covers the one-second wait before the interstitial
        // appears; onDestroy dismisses it if it is still showing.
        loadingdialog = new Dialog(this, R.style.AppTheme);
        try {
            loadingdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        } catch (Exception e) {
            e.printStackTrace();
        }
        loadingdialog.setContentView(R.layout.loading_ad);

        TextView adloading = loadingdialog.findViewById(R.id.textloading);
        adloading.setText("Loading ad");

        loadingdialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        loadingdialog.setCancelable(true);
        loadingdialog.show();
    }

    @Override
    public void onBackPressed() {
        // While the subscription overlay is up, back only closes the overlay; the activity stays
        // open and no folder cleanup runs.
        if ((subscriptionObj.isPurchasedDialogShown())) {
            Log.e("TAGG", "onBackPressed imagepic if");
            subscriptionObj.closePurchase();
        } else {
            if (!msharedPreferences.getBoolean("dialog_flag", false)) {

                if (inter_template_portrait.equalsIgnoreCase("1")) {
                    // The loading dialog appears only when an ad is ready; the delayed task checks
                    // again, because the reference can change during the wait.
                    if (mInterstitial != null) {
                        showLoadingAdDialog();
                    }
                    // If the ad is shown, the activity finishes in its full-screen callbacks; if
                    // not, it finishes here after 1000 ms.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mInterstitial != null) {
                                mInterstitial.show(TemplatesPortrait.this);
                            } else {
                                finish();
                            }
                        }
                    }, 1000);

                } else {
                    finish();
                }

            } else {
                finish();
                super.onBackPressed();
            }

            // Below Android 10 (API 29), the pictures folder is deleted on every back press that
            // gets past the overlay check. This runs right away, before the delayed ad task.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                try {
                    deleteFolder(new File(AppUtil.PICTURES_FOLDER));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing a dialog that is still showing keeps its window from outliving the destroyed
        // activity.
        if (loadingdialog != null) {
            if (loadingdialog.isShowing()) {
                loadingdialog.dismiss();
            }
        }
        if (adView != null) adView.destroy();

    }

    public void deleteFolder(File folder) {
        try {
            // Deletes depth-first: each child is deleted recursively, then its media store entry
            // is removed, before the parent itself.
            if (folder.isDirectory()) {
                File[] files = folder.listFiles();
                // If listFiles returns null, the loop throws and the catch block below still tries
                // to rename and delete the folder.
                for (File file : files) {
                    deleteFolder(file);

                    deleteFromGallery(file.getPath());
                }

            }
            // The path is renamed by adding the current time in milliseconds, such as
            // ".../Pictures" becoming ".../Pictures" plus the timestamp, and the renamed path is
            // deleted.
            File to = new File(folder.getAbsolutePath() + System.currentTimeMillis());
            folder.renameTo(to);
            to.delete();
        } catch (Exception ex) {

            if (folder.exists()) {
                File to = new File(folder.getAbsolutePath() + System.currentTimeMillis());
                folder.renameTo(to);
                to.delete();
            }
        }
    }

    public void deleteFromGallery(String file) {
        String[] projection = new String[]{MediaStore.Images.Media._ID};

        // Match on the file path
        String selection = MediaStore.Images.Media.DATA + " = ?";
        String[] selectionArgs = new String[]{file};

        // Query for the ID of the media matching the file path
        Uri queryUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver contentResolver = getContentResolver();
        Cursor c = contentResolver.query(queryUri, projection, selection, selectionArgs, null);
        // When a matching row exists, its ID builds the content URI that is passed to delete; only
        // the first match is used.
        if (c.moveToFirst()) {
            // We found the ID. Deleting the item via the content provider will also remove the file
            long id = c.getLong(c.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
            Uri deleteUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
            contentResolver.delete(deleteUri, null, null);


        } else {
            // File not found in media store DB
            File fileForMedia = new File(file);
            fileForMedia.delete();
            // The scan broadcast makes the media scanner update its entry for the deleted file.
            refreshGallery(file);
        }
        c.close();
    }

    public void refreshGallery(String file) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(new File(file));
        mediaScanIntent.setData(contentUri);
        sendBroadcast(mediaScanIntent);
    }


    @Override
    public void onClick(View view) {
        // Hides and empties the banner container, puts the subscription view on top of
        // relativeLaunch, and marks the overlay as shown, which onBackPressed checks.
        if (view.getId() == R.id.pro_iv) {
            adContainerView.setVisibility(View.GONE);
            adContainerView.removeAllViews();
            this.view = subscriptionObj.getView();
            subscriptionObj.setPurchasedDialog(true);
            relativeLaunch.addView(this.view);
        }
    }
}

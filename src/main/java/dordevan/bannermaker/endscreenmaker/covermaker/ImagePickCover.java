/*
 * Shows cover templates as a two-column grid, grouped under category headers, with a horizontal
 * category bar above it. A tapped template, a camera shot or a gallery photo leads to the
 * CoverMaker screen. getTemplateData fills categoryList and dataList from a cached or bundled
 * JSON, and setAdapter then binds them, so it must run first. The camera and gallery paths differ
 * by Android version and go through runtime permissions. The flags isCameraclick and
 * isGalleryclick and the field positionfinal decide what a later permission grant resumes. Shared
 * preferences turn the banner ad, the two interstitials and the subscription button on or off.
 */
package dordevan.bannermaker.endscreenmaker.covermaker;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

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
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.kbeanie.multipicker.api.CacheLocation;
import com.kbeanie.multipicker.api.CameraImagePicker;
import com.kbeanie.multipicker.api.ImagePicker;
import com.kbeanie.multipicker.api.Picker;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.evnonex.subscription.Subscription.Subscription;
import com.bramerel.sharekit.AppOpenAdImp;
import com.bramerel.sharekit.CommonMethods;
import com.thekhaeng.pushdownanim.PushDownAnim;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import dordevan.bannermaker.endscreenmaker.R;
import dordevan.bannermaker.endscreenmaker.adapters.CategoryAdapter;
import dordevan.bannermaker.endscreenmaker.adapters.DataAdapter;
import dordevan.bannermaker.endscreenmaker.adapters.RecyclerViewClickListener;
import dordevan.bannermaker.endscreenmaker.databinding.ImagepickCoverBinding;
import dordevan.bannermaker.endscreenmaker.model.CatModel;
import dordevan.bannermaker.endscreenmaker.model.MyModel;
import dordevan.bannermaker.endscreenmaker.utils.Category;
import dordevan.bannermaker.endscreenmaker.utils.MasterTemplate;
import dordevan.bannermaker.endscreenmaker.utils.Preference;
import dordevan.bannermaker.endscreenmaker.utils.RealPathUtil;

/**
 * Acts as the click listener for the camera, gallery, back and subscription buttons, and as the
 * image callback for both the library gallery picker and the camera picker, so onImagesChosen and
 * onError serve both sources.
 */
public class ImagePickCover extends AppCompatActivity implements View.OnClickListener, ImagePickerCallback {


    /**
     * Request code for storage requests made before Q from the gallery button or a template tap,
     * matched in onRequestPermissionsResult.
     */
    private static final int PERMISSIONS_WRITE_EXTERNAL_STORAGE_Gallery = 100;
    /**
     * Request code for storage requests made before Q from the camera button; openSettings reuses
     * the number 101 as an activity request code, which onActivityResult ignores because it
     * matches only the picker codes.
     */
    private static final int PERMISSIONS_CAMARA = 101;
    /**
     * Entries 0 and 1 are the two storage permissions that the pre-Q branches check with
     * hasPermission before requesting them.
     */
    private static String[] PERMISSIONS_STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA
    };
    private Context context;
    private ProgressDialog dialog;
    private Subscription subscriptionObj;
    ImageView pickcvrpro;
    private DataAdapter adapter;
    private GridLayoutManager mLayoutManager;
    private LinearLayoutManager cLayoutManager;
    /**
     * First visible grid row captured when a drag starts, used to sync the category bar with the
     * grid.
     */
    private int visibleItemPosition;
    /**
     * Flat grid rows in category order: one header row (type 1) per category, followed by that
     * category's template rows (type 2).
     */
    private ArrayList<MyModel> dataList = new ArrayList<>();
    /**
     * One entry per category, in the same order as the headers in dataList; the selected flag
     * drives the highlight in the category bar.
     */
    private ArrayList<CatModel> categoryList = new ArrayList<>();
    private CategoryAdapter catadapter;
    private ImagePicker imagePicker;
    private CameraImagePicker cameraimagePicker;
    /**
     * Path where the camera picker writes its photo; it is kept across recreation so
     * onActivityResult can rebuild the picker for it.
     */
    private String outputPath;
    private List<Category> categories;
    private Preference preference;
    private MasterTemplate masterTemplate;
    private ImagepickCoverBinding binding;
    private String sizes;
    private SharedPreferences msharedPreferences;
    private SharedPreferences.Editor editor;
    /**
     * Debounce flag for the camera and gallery buttons, cleared 1000 ms after a tap.
     */
    private Boolean isClicked = false;
    View view;
    /**
     * Grid position of the last template tap, read when a delayed permission grant falls through
     * to movetoSecond.
     */
    private int positionfinal = 0;
     /**
      * Set by the camera button and cleared by the gallery button; permission callbacks test it
      * first to decide whether to resume the camera.
      */
     boolean isCameraclick = false;
     boolean isGalleryclick = false;
    private final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Each holds "1" to enable its interstitial; any other stored value disables that ad.
     */
    private String inter_covermaker, inter_cover_backpress;
    /**
     * Registered as a field initializer, because AndroidX requires registerForActivityResult
     * before the activity reaches STARTED; imagePickVisual launches it and the result arrives in
     * the callback below.
     */
    ActivityResultLauncher<PickVisualMediaRequest> launcher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(),
            new ActivityResultCallback<Uri>() {
                @Override
                public void onActivityResult(Uri result) {
                    // A null Uri means the user left the system photo picker without choosing an
                    // image.
                    if (result == null) {
                        Toast.makeText(ImagePickCover.this, "No image Selected", Toast.LENGTH_SHORT).show();

                    } else {
                        // Resolves the content Uri to a file path, also kept in selectedImagePath.
                        selectedImagePath = RealPathUtil.getRealPath(context, result);
                        Log.d("IMAGE_PATH2", selectedImagePath);
                        // Only on API 29 exactly, the resolved path is set aside: the content is
                        // copied to ImagePicScope/temp.png in app storage and that copy is
                        // checked; every other version checks the resolved path directly.
                        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                            String destinationFile = copyFileToInternalStorage(result, "ImagePicScope");
                            verifyImagePath(destinationFile);
                        } else {
                            verifyImagePath(selectedImagePath);
                        }

                    }
                }
            });

    /**
     * Shown before CoverMaker opens with a picked photo; loaded by setAdmodAds and cleared by its
     * callbacks.
     */
    private InterstitialAd mInterstitial;
    /**
     * Shown on back press; its dismiss callback finishes this activity.
     */
    private InterstitialAd mInterstitialBackpress;
    /**
     * Full-screen "Loading ad" overlay shown during the 1000 ms delay before an interstitial
     * appears.
     */
    Dialog loadingdialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        // Binding must be set before any findViewById below, since those views come from this
        // layout.
        binding = DataBindingUtil.setContentView(ImagePickCover.this, R.layout.imagepick_cover);

        // Size choice passed on unchanged to CoverMaker; movetoSecond and showAd read it again
        // from the intent if it is null.
        sizes = getIntent().getStringExtra("sizes");

        context = this;

        msharedPreferences = PreferenceManager.getDefaultSharedPreferences(ImagePickCover.this);
        editor = msharedPreferences.edit();
        isGalleryclick = false;
        // Created before the ad block because the banner branch asks it for connectivity.
        commonMethods = new CommonMethods(context);


        // Default "1" means each ad stays enabled until a different value is stored under its key.
        inter_covermaker = msharedPreferences.getString("inter_covermaker", "1");
        inter_cover_backpress = msharedPreferences.getString("inter_cover_backpress", "1");
        banner_cover_page = msharedPreferences.getString("banner_cover_page", "1");
        adContainerView = findViewById(R.id.banner_ad);
        shimmerFrameLayout = findViewById(R.id.pip_banner_placeholder);
        ImageView txt_camera = findViewById(R.id.txt_camera);
        ImageView txt_gallery = findViewById(R.id.txt_gallery);
        ImageView cropback = findViewById(R.id.cropback);

        // When dialog_flag is true, no ad is loaded and the banner container and its shimmer
        // placeholder are hidden.
        if (!msharedPreferences.getBoolean("dialog_flag", false)) {
            if (inter_covermaker.equals("1")) {
                setAdmodAds();
            }

            if (inter_cover_backpress.equals("1")) {
                setAdmodAds1();
            }

            // Banner mode "1" loads a standard adaptive banner and "2" a collapsible one; any
            // other value hides the banner area. Offline, the banner area is hidden and no request
            // is made.
            if (banner_cover_page.equals("1") || banner_cover_page.equals("2")) {
                if (commonMethods.isConnectedToInternet()) {
                    shimmerFrameLayout.startShimmer();
                    shimmerFrameLayout.setVisibility(View.VISIBLE);
                    loadBannerAd();

                } else {
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);
                    adContainerView.setVisibility(View.GONE);
                }

            } else {
                adContainerView.setVisibility(View.GONE);
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);
            }
        } else {
            adContainerView.setVisibility(View.GONE);
            shimmerFrameLayout.stopShimmer();
            shimmerFrameLayout.setVisibility(View.GONE);
        }

        // Must run before setAdapter, which selects categoryList.get(0) and binds dataList.
        getTemplateData();

        txt_camera.setOnClickListener(this);
        txt_gallery.setOnClickListener(this);
        cropback.setOnClickListener(this);

        subscriptionObj = new Subscription(ImagePickCover.this);
        pickcvrpro = findViewById(R.id.pickcvrpro);
        pickcvrpro.setOnClickListener(this);

        // The subscription button shows only when ads are allowed and no subscription is recorded;
        // onResume repeats this check.
        if (!msharedPreferences.getBoolean("dialog_flag", false)) {
            if (!msharedPreferences.getBoolean("subscription", false)) {
                pickcvrpro.setVisibility(View.VISIBLE);
            } else {
                pickcvrpro.setVisibility(View.GONE);
            }

        } else {
            pickcvrpro.setVisibility(View.GONE);
        }


        PushDownAnim
                .setPushDownAnimTo(txt_camera, txt_gallery, cropback, pickcvrpro)
                .setScale(PushDownAnim.MODE_STATIC_DP, 3.0f)
                .setDurationPush(50L)
                .setDurationRelease(50L)
                .setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR)
                .setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR);


        // Library gallery picker used on the pre-Q grant path in onRequestPermissionsResult; its
        // result returns through onActivityResult with PICK_IMAGE_DEVICE. Metadata and thumbnails
        // are off, since only the path is used.
        imagePicker = new ImagePicker(this);
        imagePicker.shouldGenerateMetadata(false);
        imagePicker.shouldGenerateThumbnails(false);
        imagePicker.setImagePickerCallback(this);

        setAdapter();

    }

    boolean clickedRecyclerview = false;


    /**
     * Opens the system photo picker limited to images; the answer goes to the launcher callback,
     * not to onActivityResult.
     */
    private void imagePickVisual() {
        launcher.launch(new PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                .build());
    }

    String banner_cover_page, selectedImagePath;
    AdView adView;
    FrameLayout adContainerView;
    ShimmerFrameLayout shimmerFrameLayout;
    CommonMethods commonMethods;
    private boolean adCilcked = false;


    /**
     * Builds a new AdView each call and replaces whatever the container held, so onResume can call
     * it again after an ad click. Mode "2" adds the "collapsible" extra with value "bottom"; mode
     * "1" sends a plain request.
     */
    private void loadBannerAd() {
        if (banner_cover_page.equals("2")) {
            adView = new AdView(this);
            adView.setAdUnitId("ca-app-pub-0000000000000000/1111111111");

            // Clearing first keeps repeated loads from stacking AdViews in the container.
            adContainerView.removeAllViews();
            adContainerView.addView(adView);

            Bundle bundle = new Bundle();
            bundle.putString("collapsible", "bottom");
            AdRequest adRequest1 = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, bundle).build();

            // Sized from the container width, or from the screen width if the container has not
            // been laid out yet.
            AdSize adSize = getAdSize();
            adView.setAdSize(adSize);
            adView.loadAd(adRequest1);


            // A load hides the placeholder; a click sets adCilcked so onResume reloads a fresh
            // banner when the user returns.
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

            // Each paid impression is forwarded with the unit id for per-ad and daily revenue
            // reporting.
            adView.setOnPaidEventListener(new OnPaidEventListener() {
                @Override
                public void onPaidEvent(@NonNull AdValue adValue) {
                    commonMethods.Paid_Ad_Impression(adValue, "ca-app-pub-0000000000000000/1111111111");
                    commonMethods.Daily_Ads_Revenue(adValue);
                }
            });
        } else if (banner_cover_page.equals("1")) {
            adView = new AdView(this);
            adView.setAdUnitId("ca-app-pub-0000000000000000/1111111111");

            adContainerView.removeAllViews();
            adContainerView.addView(adView);

            AdRequest adRequest = new AdRequest.Builder().build();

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


            adView.setOnPaidEventListener(new OnPaidEventListener() {
                @Override
                public void onPaidEvent(@NonNull AdValue adValue) {
                    commonMethods.Paid_Ad_Impression(adValue, "ca-app-pub-0000000000000000/1111111111");
                    commonMethods.Daily_Ads_Revenue(adValue);
                }
            });
        }

    }

    /**
     * Converts the available width to dp for the adaptive banner. Example: the container is 0 px
     * wide before layout, so a 1080 px screen at density 2.75 gives (int)(1080 / 2.75) = 392 dp.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainerView.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Loads the back-press interstitial. Dismissing it clears the reference, resets INTER_SHOWN
     * and finishes the activity, which completes the back navigation that onBackPressed started.
     */
    private void setAdmodAds1() {

        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(getApplicationContext(), "ca-app-pub-0000000000000000/2222222222", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        super.onAdLoaded(interstitialAd);
                        mInterstitialBackpress = interstitialAd;
                        mInterstitialBackpress.setFullScreenContentCallback(new FullScreenContentCallback() {

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                mInterstitialBackpress = null;
                                // INTER_SHOWN is shared through AppOpenAdImp: true while an
                                // interstitial is on screen, false once it closes, fails or cannot
                                // load.
                                AppOpenAdImp.INTER_SHOWN = false;
                                finish();
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                mInterstitialBackpress = null;

                                AppOpenAdImp.INTER_SHOWN = false;

                            }

                            @Override
                            public void onAdShowedFullScreenContent() {


                                AppOpenAdImp.INTER_SHOWN = true;

                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);


                        Log.e("TAG", loadAdError.getMessage());
                        // Clearing the reference makes onBackPressed take the plain back path.
                        mInterstitialBackpress = null;


                        AppOpenAdImp.INTER_SHOWN = false;

                    }
                });

    }

    /**
     * Picks the template JSON from the stored "covermaker01" string, or from the bundled asset on
     * first use, parses it with Gson into MasterTemplate, then fills categoryList and dataList.
     * Any exception is caught and printed, which can leave both lists partly filled. A null asset
     * read makes Gson return null, and the resulting exception leaves the lists empty.
     */
    private void getTemplateData() {

        preference = new Preference(context);

        try {

            // readJSONFromAsset stores the asset text under this key, so later launches take the
            // cached copy.
            String templateJson = preference.getString("covermaker01", "");

            if (templateJson.isEmpty()) {
                templateJson = readJSONFromAsset();
            }

            Gson gson = new Gson();
            masterTemplate = gson.fromJson(templateJson, new TypeToken<MasterTemplate>() {
            }.getType());
            categories = masterTemplate.getCategories();


            // Example: categories A with 3 templates and B with 2 give categoryList [A, B] and
            // dataList [header A, A1, A2, A3, header B, B1, B2], 7 rows; names are trimmed in both
            // lists.
            Category category = null;
            for (int i = 0; i < categories.size(); i++) {
                category = new Category();
                category.setCatName(categories.get(i).getCatName());
                category.setTemplates(categories.get(i).getTemplates());
                categoryList.add(new CatModel(false, categories.get(i).getCatName().trim()));

                for (int a = 0; a < categories.get(i).getTemplates().size(); a++) {

                    // Only the first template of a category inserts the type 1 header row before
                    // itself; both branches add the same type 2 template row.
                    if (a == 0) {
                        dataList.add(new MyModel(1, categories.get(i).getCatName().trim(), categories.get(i).getCatName().trim(), " ", "", "", false));

                        dataList.add(new MyModel(2, "", categories.get(i).getCatName().trim(),
                                categories.get(i).getTemplates().get(a).getDrawable(),
                                categories.get(i).getTemplates().get(a).getPreview(),
                                categories.get(i).getTemplates().get(a).getMetafile(),
                                categories.get(i).getTemplates().get(a).getPurchase()));
                    } else {
                        dataList.add(new MyModel(2, "", categories.get(i).getCatName().trim(),
                                categories.get(i).getTemplates().get(a).getDrawable(),
                                categories.get(i).getTemplates().get(a).getPreview(),
                                categories.get(i).getTemplates().get(a).getMetafile(),
                                categories.get(i).getTemplates().get(a).getPurchase()));
                    }

                }
            }
            categories.add(category);

            // The category list, the whole template and its base URL are written back under these
            // three keys.
            String data = gson.toJson(categories);
            String master = gson.toJson(masterTemplate);
            preference.putString("BASEURL", masterTemplate.getBaseurl());
            preference.putString("collageTemplate", data);
            preference.putString("masterTemplate", master);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads the whole coverthumb.json asset with one read into a buffer sized by available(),
     * decodes it as UTF-8 and caches it under "covermaker01". Returns null on IOException. It uses
     * the preference field, so getTemplateData must create that first.
     */
    public String readJSONFromAsset() {
        String json = null;
        try {

            InputStream is = getAssets().open("coverthumb.json");

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, StandardCharsets.UTF_8);
            preference.putString("covermaker01", json);

        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Wires the two lists together: a category tap scrolls the grid to that category's header, and
     * dragging the grid moves the selection in the category bar.
     */
    private void setAdapter() {

        // One scroller serves both layout managers; SNAP_TO_START aligns the target row with the
        // start of the list.
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(context) {
            @Override
            protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };


        RecyclerViewClickListener categoryClickListener = (view, position) -> {

            Log.d("SOM", "onclick:ONCLICKED CALLED1 ");

            clickedRecyclerview = true;

            // Only header rows carry a header name, since template rows use "", so the first
            // header whose text contains the tapped name becomes the scroll target. Example:
            // tapping B in the list above scrolls to row 4.
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).getHeaderName().contains(categoryList.get(position).getName())) {

                    smoothScroller.setTargetPosition(i);
                    mLayoutManager.startSmoothScroll(smoothScroller);
                    break;
                }
            }

            // Keeps exactly one category selected: the tapped one.
            for (int i = 0; i < categoryList.size(); i++) {
                if (i == position) {
                    categoryList.get(i).setSelected(true);
                } else {
                    categoryList.get(i).setSelected(false);
                }
            }
            catadapter.notifyDataSetChanged();

        };


        RecyclerViewClickListener templateClickListener = (view, position) -> {
            Log.d("SOM", "onclick:ONCLICKED CALLED2 ");

            // Stored so a permission grant that arrives later through Dexter or
            // onRequestPermissionsResult opens the same template.
            positionfinal = position;

            // Above API 29 no storage permission is asked; on API 29 Dexter checks
            // READ_EXTERNAL_STORAGE; below it both storage permissions are requested with code 100
            // unless already held.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                movetoSecond(position, "free");
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                permissionGranted(ImagePickCover.this, Manifest.permission.READ_EXTERNAL_STORAGE);
            } else if (!hasPermission(PERMISSIONS_STORAGE[0]) || !hasPermission(PERMISSIONS_STORAGE[1])) {
                ActivityCompat.requestPermissions(ImagePickCover.this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                        PERMISSIONS_WRITE_EXTERNAL_STORAGE_Gallery);
            } else {
                movetoSecond(position, "free");
            }

        };


        catadapter = new CategoryAdapter(categoryList, ImagePickCover.this, categoryClickListener);
        cLayoutManager = new LinearLayoutManager(ImagePickCover.this, LinearLayoutManager.HORIZONTAL, false);
        binding.rvCategories.setLayoutManager(cLayoutManager);
        binding.rvCategories.setAdapter(catadapter);
        // Preselects the first category, which requires getTemplateData to have produced at least
        // one.
        categoryList.get(0).setSelected(true);
        catadapter.notifyDataSetChanged();

        adapter = new DataAdapter(dataList, ImagePickCover.this, templateClickListener, "covermaker");
        mLayoutManager = new GridLayoutManager(ImagePickCover.this, 2, GridLayoutManager.VERTICAL, false);
        // Two columns: template rows take one span each and header rows take both, so every
        // category starts on its own full-width line.
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Header rows (view type 1) take the full width
                if (adapter.getItemViewType(position) != 1) {
                    return 1;
                }
                return 2;
            }
        });


        binding.rvData.setLayoutManager(mLayoutManager);
        binding.rvData.setAdapter(adapter);

        binding.rvData.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Syncs only when a drag begins, not during flings or programmatic scrolls, so
                // category taps do not move the bar.
                if (binding.rvData.isEnabled()) {
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        visibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();

                        int pos;
                        // Looks one row past the first visible one, or one before it at the end of
                        // the list. Example: the first visible row is 4 (header B), so row 5 (B1)
                        // is read and B is selected; at the last row 6 of 7, row 5 is read.
                        if (visibleItemPosition < dataList.size() - 1) {
                            pos = visibleItemPosition + 1;
                        } else {
                            pos = visibleItemPosition - 1;
                        }

                        // Every category is cleared and the one whose name is contained in the
                        // row's category name is reselected, then the bar scrolls to it.
                        for (int j = 0; j < categoryList.size(); j++) {
                            categoryList.get(j).setSelected(false);

                            if (dataList.get(pos).getCategoryname().contains(categoryList.get(j).getName())) {
                                // Select the category of the visible item and scroll the category bar to it
                                categoryList.get(j).setSelected(true);
                                smoothScroller.setTargetPosition(j);
                                cLayoutManager.startSmoothScroll(smoothScroller);
                                catadapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            // Adds the subscription view on top of the layout and marks it shown, so onBackPressed
            // closes it before anything else.
            case R.id.pickcvrpro:
                view = subscriptionObj.getView();
                subscriptionObj.setPurchasedDialog(true);

                RelativeLayout relativeLayout = findViewById(R.id.relativepickcv);
                relativeLayout.addView(view);
                break;
            case R.id.txt_camera:

                // A second tap within 1000 ms of the first is ignored, which keeps two pickers
                // from opening.
                if (isClicked) {
                    return;
                }
                isClicked = true;
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isClicked = false;
                    }
                }, 1000);
                // Records the source so that permission callbacks resume the camera rather than
                // the gallery or a template.
                isCameraclick = true;
                isGalleryclick = false;
                // Same version split as a template tap: above API 29 the camera opens at once, API
                // 29 goes through Dexter, and earlier versions request storage with code 101 if
                // either permission is missing.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    cameraPicker();
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    permissionGranted(ImagePickCover.this, Manifest.permission.READ_EXTERNAL_STORAGE);
                } else if (!hasPermission(PERMISSIONS_STORAGE[0]) || !hasPermission(PERMISSIONS_STORAGE[1])) {
                    ActivityCompat.requestPermissions(ImagePickCover.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                            PERMISSIONS_CAMARA);
                } else {
                    cameraPicker();
                }

                break;

            case R.id.txt_gallery:

                if (isClicked) {
                    return;
                }
                isClicked = true;
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isClicked = false;
                    }
                }, 1000);
                isCameraclick = false;
                isGalleryclick = true;
                // Above API 29, and before Q once both storage permissions are held, the system
                // photo picker opens; API 29 goes through Dexter, and a pre-Q request uses code
                // 100.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    imagePickVisual();

                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    permissionGranted(ImagePickCover.this, Manifest.permission.READ_EXTERNAL_STORAGE);
                } else if (!hasPermission(PERMISSIONS_STORAGE[0]) || !hasPermission(PERMISSIONS_STORAGE[1])) {
                    ActivityCompat.requestPermissions(ImagePickCover.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                            PERMISSIONS_WRITE_EXTERNAL_STORAGE_Gallery);
                } else {
                    imagePickVisual();
                }

                break;

            case R.id.cropback:
                onBackPressed();
                break;

        }

    }

    /**
     * True from API 23, the first level with runtime permissions.
     */
    private boolean isAboveLollipop() {

        return Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1;
    }


    /**
     * Returns false on API 22 and below, so the request path in onClick runs there even though
     * permissions are granted at install.
     */
    private boolean hasPermission(String permission) {

        return isAboveLollipop()
                && ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Opens CoverMaker for a template: it passes "Fromserver", the row's preview URL, and
     * "purchase" or "free" from the row's purchase flag, plus sizes.
     */
    private void movetoSecond(int position, String subscrptionscreen) {
        Intent intent = new Intent(ImagePickCover.this, CoverMaker.class);
        intent.putExtra("pickingImage", "Fromserver");
        intent.putExtra("previewurl", dataList.get(position).getPreview());

        if (dataList.get(position).isPurchase()) {
            intent.putExtra("subscrptnscreen", "purchase");
        } else {
            intent.putExtra("subscrptnscreen", "free");
        }

        if (sizes != null) {
            intent.putExtra("sizes", sizes);
        } else {
            sizes = getIntent().getStringExtra("sizes");
            intent.putExtra("sizes", sizes);
        }

        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * Asks for one permission through Dexter, whose answer arrives later in the listener. A grant
     * resumes the action recorded by the click flags. A permanent denial shows the settings
     * dialog, and a rationale request shows the explanation dialog with the token that continues
     * or cancels the request.
     */
    public boolean permissionGranted(final Activity activity, String permission) {

        final boolean[] isGranted = {false};

        Dexter.withActivity(activity)
                .withPermission(permission)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {

                        isGranted[0] = true;
                        // The camera flag is tested before the gallery flag; if neither is set,
                        // the last tapped template opens.
                        if (isCameraclick) {
                            cameraPicker();
                        } else if (isGalleryclick) {
                            imagePickVisual();
                        } else {

                            movetoSecond(positionfinal, "free");
                        }
                        Log.e("TAG", "onRequestPermissionsResult:4 ");

                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        // A denial that is not permanent takes no action, so a tap on the button
                        // asks again.
                        if (response.isPermanentlyDenied()) {
                            showSettingsDialog(activity);
                            Log.e("TAG", "onRequestPermissionsResult:3");
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        showPermissionDialog(activity, token);
                        Log.e("TAG", "onRequestPermissionsResult:2 ");
                    }
                })
                .check();

        // Dexter answers later, so this also reads whether the permission is already held.
        return isGranted[0] || ActivityCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Shows the rationale text; OK continues the pending Dexter request and Cancel or dismissing
     * cancels it.
     */
    private static void showPermissionDialog(final Activity activity, final PermissionToken permissionToken) {

        new AlertDialog.Builder(activity)
                .setMessage(R.string.MSG_ASK_PERMISSION)
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        permissionToken.cancelPermissionRequest();
                    }
                })
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        permissionToken.continuePermissionRequest();
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        permissionToken.cancelPermissionRequest();
                    }
                })
                .show();
    }

    /**
     * Opens this app's system details page, where the user can change permissions.
     */
    private void openSetting() {
        final String packageName = context.getPackageName();
        final Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", packageName, null));
        startActivity(intent);
    }


    /**
     * Runs before super.onResume. It reloads the banner after an ad click, applies a purchase
     * completed elsewhere, rebinds all grid rows, and then resets the subscription button from the
     * stored flags.
     */
    @Override
    protected void onResume() {

        if (adCilcked) {
            loadBannerAd();
            adCilcked = false;
        }

        // purchaseonResume is consumed once: the subscription view closes, the button, banner and
        // placeholder are hidden, and the flag is reset to false.
        if (msharedPreferences.getBoolean("purchaseonResume", false)) {
            subscriptionObj.closePurchase();
            subscriptionObj.setPurchasedDialog(false);
            pickcvrpro.setVisibility(View.GONE);
            adContainerView.setVisibility(View.GONE);
            if (shimmerFrameLayout != null && shimmerFrameLayout.getVisibility() == View.VISIBLE) {
                shimmerFrameLayout.setVisibility(View.GONE);
            }
            editor.putBoolean("purchaseonResume", false);
            editor.apply();

        }
        adapter.notifyDataSetChanged();
        if (!msharedPreferences.getBoolean("dialog_flag", false)) {
            if (!msharedPreferences.getBoolean("subscription", false)) {
                Log.e("TAGG", "onResume 1visible");
                pickcvrpro.setVisibility(View.VISIBLE);

            } else {
                Log.e("TAGG", "onResume 1gone");
                if (shimmerFrameLayout != null && shimmerFrameLayout.getVisibility() == View.VISIBLE) {
                    shimmerFrameLayout.setVisibility(View.GONE);
                }
                pickcvrpro.setVisibility(View.GONE);

            }
        } else {
            pickcvrpro.setVisibility(View.GONE);
        }

        super.onResume();
    }

    /**
     * Saves the camera output path, since the camera app can run long enough for this activity to
     * be recreated.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString("picker_path", outputPath);
        super.onSaveInstanceState(outState);
    }

    /**
     * Restores the path only when the key is present, so a fresh start keeps outputPath null.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey("picker_path")) {
            outputPath = savedInstanceState.getString("picker_path");
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Handles the pre-Q requests from ActivityCompat.requestPermissions. Only the first result,
     * the write permission, decides the outcome. On denial, a Dexter check for write access runs
     * so that a permanent denial leads to the settings dialog.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {

            case PERMISSIONS_WRITE_EXTERNAL_STORAGE_Gallery: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // A gallery grant here uses the library picker, not the system photo picker,
                    // and its result comes back through onActivityResult.
                    if (isGalleryclick) {
                        imagePicker.pickImage();
                    } else if (isCameraclick) {
                        cameraPicker();
                    } else {

                        movetoSecond(positionfinal, "free");
                    }
                } else {
                    permissionGranted(ImagePickCover.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    Toast.makeText(this, "To move forward please grant permissions. ", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case PERMISSIONS_CAMARA: {

                Log.d("PERMISSION_CHECK", "yyyy");

                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.d("PERMISSION_CHECK", "camera1");
                    // If the camera picker throws, the settings dialog and a toast take the place
                    // of the camera.
                    try {
                        cameraPicker();
                    } catch (Exception e) {
                        showSettingsDialog(ImagePickCover.this);
                        Toast.makeText(this, "To move forward please grant permissions. ", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    permissionGranted(ImagePickCover.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    Toast.makeText(this, "To move forward please grant permissions. ", Toast.LENGTH_SHORT).show();
                    Log.d("PERMISSION_CHECK", "camera2");
                }
                break;
            }
        }
    }


    /**
     * Explains how to enable access manually; from API 33 the steps name Photos and Videos, and
     * below it Storage. "Go To Settings" opens the app details page.
     */
    private void showSettingsDialog(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View dialogView = inflater.inflate(R.layout.show_setting_dialog, null);
        TextView title = dialogView.findViewById(R.id.dialog_title);
        title.setText("Allow Thumbnail Maker app to access photos  on your device.");
        builder.setCustomTitle(dialogView);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            builder.setMessage("1. Open Settings\n" +
                    "2. Tap permissions\n" +
                    "3. Turn on Photos and Videos.");
        } else {
            builder.setMessage("1. Open Settings\n" +
                    "2. Tap permissions\n" +
                    "3. Turn on Storage.");

        }
        builder.setPositiveButton("Go To Settings", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                openSettings(activity);
            }
        });


        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();

    }

    /**
     * Uses request code 101, which onActivityResult does not match, so returning from settings
     * triggers nothing; the user has to tap again.
     */
    private void openSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        activity.startActivityForResult(intent, 101);
    }


    /**
     * Builds a fresh camera picker on each use and writes to the app's directory on external
     * storage; the returned output path is kept for onActivityResult and for saved state.
     */
    private void cameraPicker(){
        cameraimagePicker = new CameraImagePicker(this);
        cameraimagePicker.setDebugglable(true);
        cameraimagePicker.setCacheLocation(CacheLocation.EXTERNAL_STORAGE_APP_DIR);
        cameraimagePicker.setImagePickerCallback(this);
        cameraimagePicker.shouldGenerateMetadata(true);
        cameraimagePicker.shouldGenerateThumbnails(true);
        outputPath = cameraimagePicker.pickImage();

    }

    /**
     * Receives images from either picker and uses only the first one. From API 29 the content is
     * copied off the main thread and the copy is checked; below 29 the library's original file
     * path is checked directly.
     */
    @Override
    public void onImagesChosen(List<ChosenImage> list) {
        String path = list.get(0).getQueryUri();
        final Uri uri = Uri.parse(path);

        try {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                new CopyImageTask(uri).execute();
            } else {

                dismissDialog();
                String originalPath = list.get(0).getOriginalPath();
                selectedImagePath = originalPath;
                verifyImagePath(originalPath);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(ImagePickCover.this, "image format not supported..", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Copies the chosen image in doInBackground and checks the result in onPostExecute on the main
     * thread; the URL parameters are not read.
     */
    private class CopyImageTask extends AsyncTask<URL, Integer, String> {
        String format;
        Uri uripath;


        public CopyImageTask(Uri uri) {
            uripath = uri;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        protected String doInBackground(URL... urls) {

            // Writes ImagePicScope/temp.png in app storage and returns its path, which is never
            // null.
            format = copyFileToInternalStorage2(uripath, "ImagePicScope");

            return format;

        }

        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            dismissDialog();
            if (result != null) {
                verifyImagePath(result);
            } else {
                Toast.makeText(getApplicationContext(), "Error Unsupported file", Toast.LENGTH_SHORT).show();

            }

        }
    }

    /**
     * Accepts a path only if it decodes to positive dimensions and does not end in a GIF
     * extension, then hands it to showAd. Toasts go through runOnUiThread, so they run on the main
     * thread whatever thread calls this.
     */
    private void verifyImagePath(String path) {

        if (path != null) {
            if (!verifyImageHeightAndWidth(path)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, "Image format not supported..", Toast.LENGTH_SHORT).show();
                    }
                });
                return;
            }

            if (dontaccept(path)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        Toast.makeText(ImagePickCover.this, "Image format not supported..", Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                showAd(path);
            }

        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, "Image format not supported..", Toast.LENGTH_SHORT).show();
                }
            });
        }

    }

    /**
     * Copies the Uri's content to files/<dir>/temp.png, or files/temp.png when the name is empty,
     * overwriting the previous pick. Errors are only logged and the path is still returned, so a
     * missing or partial copy is rejected later by the bounds check in verifyImagePath.
     */
    private String copyFileToInternalStorage(Uri uri, String newDirName) {
        File outputFile;

        if (!newDirName.equals("")) {

            File dir = new File(this.getFilesDir() + "/" + newDirName);
            if (!dir.exists()) {
                dir.mkdir();
            }
            outputFile = new File(this.getFilesDir() + "/" + newDirName + "/temp.png");
        } else {
            outputFile = new File(this.getFilesDir() + "/temp.png");
        }


        try {
            InputStream inputStream = getContentResolver().openInputStream(uri);

            FileOutputStream outputStream = new FileOutputStream(outputFile);

            byte[] buffer = new byte[1024];
            int length;

            // Copies in 1 KB chunks until read returns -1 at end of stream.
            while ((length = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
            }
            inputStream.close();
            outputStream.close();

        } catch (Exception e) {
            Log.e("Exception", e.getMessage());
        }
        return outputFile.getPath();
    }


    // Decodes only the bounds; a missing file leaves them at 0, one that does not decode sets them to -1
    private boolean verifyImageHeightAndWidth(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;


        File selectedFile = new File(path);
        try {
            FileInputStream fileInputStream = new FileInputStream(selectedFile);
            BitmapFactory.decodeStream(fileInputStream, null, options);
            fileInputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Example: a valid 1280x720 JPEG sets outWidth 1280 and outHeight 720 and passes; a text
        // file decodes to -1 and fails.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return false;
        }
        return true;
    }


    /**
     * Opens CoverMaker with the picked image. When ads are allowed and the interstitial is loaded,
     * a loading overlay shows for 1000 ms before the editor starts and the ad is shown. Without a
     * loaded ad, the editor starts directly with no transition override. With ads off, it starts
     * with the slide transition.
     */
    private void showAd(final String selectedImagePath) {


        if (!msharedPreferences.getBoolean("dialog_flag", false)) {
            if (mInterstitial != null) {
                showLoadingAdDialog();
                // A Handler made with no arguments uses this thread's looper, which is the main
                // thread on every path into showAd.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        Intent intent = new Intent(ImagePickCover.this, CoverMaker.class);
                        intent.putExtra("pickingImage", "Gallery");
                        intent.putExtra("imagePath", selectedImagePath);

                        if (sizes != null) {
                            intent.putExtra("sizes", sizes);
                        } else {
                            sizes = getIntent().getStringExtra("sizes");
                            intent.putExtra("sizes", sizes);
                        }

                        intent.putExtra("subscrptnscreen", "free");
                        startActivity(intent);
                        // The editor is started before the ad is shown, so the ad appears over
                        // CoverMaker. Dismissing the ad only closes the loading dialog. Both ad
                        // callbacks clear mInterstitial and no new ad is loaded here, so later
                        // picks in this activity take the no-ad branch.
                        mInterstitial.show(ImagePickCover.this);
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                    }
                }, 1000);

            } else {

                Intent intent = new Intent(ImagePickCover.this, CoverMaker.class);
                intent.putExtra("pickingImage", "Gallery");
                intent.putExtra("imagePath", selectedImagePath);

                if (sizes != null) {
                    intent.putExtra("sizes", sizes);
                } else {
                    sizes = getIntent().getStringExtra("sizes");
                    intent.putExtra("sizes", sizes);
                }

                intent.putExtra("subscrptnscreen", "free");
                startActivity(intent);
            }

        } else {
            Intent intent = new Intent(ImagePickCover.this, CoverMaker.class);
            intent.putExtra("pickingImage", "Gallery");
            intent.putExtra("imagePath", selectedImagePath);

            if (sizes != null) {
                intent.putExtra("sizes", sizes);
            } else {
                sizes = getIntent().getStringExtra("sizes");
                intent.putExtra("sizes", sizes);
            }

            intent.putExtra("subscrptnscreen", "free");
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }

        System.gc();

    }

    /**
     * Loads the interstitial shown by showAd. Showing fails or ends by clearing the reference,
     * resetting INTER_SHOWN and closing the loading overlay.
     */
    private void setAdmodAds() {

        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(getApplicationContext(), "ca-app-pub-0000000000000000/3333333333", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        super.onAdLoaded(interstitialAd);
                        mInterstitial = interstitialAd;
                        mInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.

                                mInterstitial = null;
                                // Closes the loading dialog that showAd put up. This also runs on
                                // load failure, when no dialog exists, so dismissLoadingDialog
                                // checks for null and isShowing.
                                dismissLoadingDialog();
                                AppOpenAdImp.INTER_SHOWN = false;
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.

                                mInterstitial = null;

                                AppOpenAdImp.INTER_SHOWN = false;
                                dismissLoadingDialog();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {


                                AppOpenAdImp.INTER_SHOWN = true;

                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        Log.e("TAG", loadAdError.getMessage());
                        // Also closes the overlay if one happens to be up when the load fails.
                        dismissLoadingDialog();
                        mInterstitial = null;

                        AppOpenAdImp.INTER_SHOWN = false;
                    }
                });


    }

    /**
     * Safe to call when no overlay was ever created or when it is already closed.
     */
    private void dismissLoadingDialog() {

        if (loadingdialog != null && loadingdialog.isShowing()) {
            loadingdialog.dismiss();
        }
    }

    /**
     * Case-sensitive suffix test: "a.gif" and "a.GIF" return true, "a.Gif" returns false.
     */
    public boolean dontaccept(String path) {

        if (path.endsWith(".GIF") || path.endsWith(".gif")) {
            return true;
        }
        return false;
    }

    /**
     * Same copy as copyFileToInternalStorage to the same temp.png, run from CopyImageTask's
     * background thread.
     */
    private String copyFileToInternalStorage2(Uri uri, String newDirName) {
        File outputFile;

        if (!newDirName.equals("")) {

            File dir = new File(this.getFilesDir() + "/" + newDirName);
            if (!dir.exists()) {
                dir.mkdir();
            }
            outputFile = new File(this.getFilesDir() + "/" + newDirName + "/temp.png");
        } else {
            outputFile = new File(this.getFilesDir() + "/temp.png");
        }



        try {
            InputStream inputStream = getContentResolver().openInputStream(uri);

            FileOutputStream outputStream = new FileOutputStream(outputFile);

            byte[] buffer = new byte[1024];
            int length;
            while ((length = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
            }
            inputStream.close();
            outputStream.close();

        } catch (Exception e) {
            Log.e("Exception", e.getMessage());
        }
        return outputFile.getPath();
    }


    /**
     * Picker failure: closes the progress dialog if one exists and reports the file as
     * unsupported.
     */
    @Override
    public void onError(String message) {
        dismissDialog();
        Toast.makeText(ImagePickCover.this,"Unsupported file.",Toast.LENGTH_LONG).show();
    }

    /**
     * Blocking progress dialog that cannot be cancelled by touch or back; dismissDialog closes it.
     */
    private void showDialog() {

        dialog = new ProgressDialog(context);
        dialog.setTitle("Downloading file");
        dialog.setMessage("please wait.");
        dialog.setCanceledOnTouchOutside(false);
        dialog.setIndeterminate(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with this request code go to the camera picker. If the activity was
        // recreated while the camera was open, cameraimagePicker is null here. A new one is then
        // built and pointed at the outputPath restored from the saved state before the result is
        // submitted. Gallery results come from the picker that a storage grant opens.
        if (resultCode == RESULT_OK && requestCode == Picker.PICK_IMAGE_CAMERA) {

            if (cameraimagePicker == null) {
                cameraimagePicker = new CameraImagePicker(this);
                cameraimagePicker.setImagePickerCallback(this);
                cameraimagePicker.reinitialize(outputPath);
            }

            // The picker turns the camera result into onImagesChosen.
            cameraimagePicker.submit(data);
        } else if (resultCode == RESULT_OK && requestCode == Picker.PICK_IMAGE_DEVICE) {
            imagePicker.submit(data);
        }
    }


    /**
     * dialog stays null unless showDialog ran, and any exception from dismiss is swallowed.
     */
    private void dismissDialog() {
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception exp) {

        }
    }

    @Override
    protected void onDestroy() {

        // Dismissed so the overlay window does not outlive the activity.
        if (loadingdialog != null) {
            loadingdialog.dismiss();
        }
        finish();

        super.onDestroy();

    }

    /**
     * Back first closes an open subscription view. Otherwise, with ads allowed and the back-press
     * interstitial loaded, the loading overlay shows for 1000 ms and then the ad appears; its
     * dismiss callback finishes the activity. Without that ad, normal back runs.
     */
    @Override
    public void onBackPressed() {
        if (subscriptionObj.isPurchasedDialogShown()) {
            subscriptionObj.closePurchase();
        } else {
            if (!msharedPreferences.getBoolean("dialog_flag", false)) {
                if (mInterstitialBackpress != null) {
                    showLoadingAdDialog();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            mInterstitialBackpress.show(ImagePickCover.this);

                        }
                    }, 1000);

                } else {
                    System.gc();
                    super.onBackPressed();
                }
            } else {
                System.gc();
                super.onBackPressed();
            }
        }

    }

    /**
     * Builds a new full-screen dialog with a transparent background on each call and replaces the
     * loadingdialog reference, so dismissLoadingDialog reaches only the latest one. It stays
     * cancelable, so back can close it.
     */
    public void showLoadingAdDialog() {
        Log.e("TAG", "showLoadingAdDialog");
        loadingdialog = new Dialog(context, R.style.AppTheme);
        try {
            loadingdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadingdialog.setContentView(R.layout.loading_ad);
        TextView textView = loadingdialog.findViewById(R.id.textloading);
        textView.setText("Loading ad");
        loadingdialog.getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        loadingdialog.setCancelable(true);
        loadingdialog.show();
    }
}

/*
 * A sticker picker that lists the entries of the "crown" asset folder in a grid. A tapped
 * sticker's name goes into the static Sticker_Asset.SelectedStickerName, and the activity returns
 * RESULT_OK with no data Intent and closes, so the choice is carried by that field. A banner ad
 * loads only when "dialog_flag" in the default preferences is false, and its visibility follows
 * the network state from HelpDetector. onDestroy destroys the banner. An interstitial loader that
 * keeps its ad in mInterstitial is also defined.
 */
package dordevan.bannermaker.endscreenmaker.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import dordevan.bannermaker.endscreenmaker.R;
import dordevan.bannermaker.endscreenmaker.adapters.StickerAdapter;
import dordevan.bannermaker.endscreenmaker.help.HelpDetector;
import dordevan.bannermaker.endscreenmaker.models.Sticker_Asset;

public class StickerActivity extends AppCompatActivity{
    Context context;
    /**
     * Name of the private preferences file opened into sharedpreferences in onCreate.
     */
    public static final String mypreference = "myprefadmob";
    GridView imggriddy;
    String[] stickername;
    HelpDetector helpDetector;
    SharedPreferences sharedpreferences, msharedPreferences;
    AppCompatActivity activity;
    private InterstitialAd mInterstitial;
    SharedPreferences.Editor editor;
    private AdView bannerAdView_st;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_sticker);
        context = this;
        //dialog sharedpref
        msharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        editor = msharedPreferences.edit();
        helpDetector = new HelpDetector(getApplicationContext());
        boolean isNetAvailable = helpDetector.isConnectingToInternet();
        sharedpreferences = getSharedPreferences(mypreference,
                Context.MODE_PRIVATE);
        activity = StickerActivity.this;
        // Ads are served only when "dialog_flag" is false; with it true the banner stays hidden
        // and no request is made.
        if (!msharedPreferences.getBoolean("dialog_flag", false)) {
            bannerAdView_st = findViewById(R.id.bannerAd_Sticker);
            // The network check only sets visibility; loadAd runs in both cases.
            if (isNetAvailable) {
               findViewById(R.id.bannerAd_Sticker).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.bannerAd_Sticker).setVisibility(View.GONE);
            }
            AdRequest adRequest = new AdRequest.Builder().build();
            bannerAdView_st.loadAd(adRequest);
        } else {
               findViewById(R.id.bannerAd_Sticker).setVisibility(View.GONE);
        }
        imggriddy = findViewById(R.id.imggriddy);
        try {
            // Asset listing gives names relative to "crown", not full paths, so the adapter and
            // the selection receive bare entry names.
            stickername = getImage("crown");
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The adapter gets a list copy of the names, while the array stays the source for position
        // lookups on tap.
        imggriddy.setAdapter(new StickerAdapter(getApplicationContext(), new ArrayList<String>(Arrays.asList(stickername))));
        imggriddy.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!msharedPreferences.getBoolean("dialog_flag", false)) {
                    // Position indexes stickername directly, matching the order given to the
                    // adapter.
                    Sticker_Asset.SelectedStickerName = stickername[position];
                    // No Intent is attached; a caller reads the chosen name from
                    // Sticker_Asset.SelectedStickerName.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    Sticker_Asset.SelectedStickerName = stickername[position];
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }

    /**
     * Returns the entry names directly inside asset folder, relative to that folder rather than
     * full paths.
     */
    private String[] getImage(String folder) throws IOException {
        return getAssets().list(folder);
    }

    public void onBackPressed() {
        // Both branches finish and then delegate to the default back handling.
        if (!msharedPreferences.getBoolean("dialog_flag", false)) {
            finish();
            super.onBackPressed();
        } else{
            finish();
            super.onBackPressed();
        }
    }

    /**
     * Loads an interstitial into mInterstitial and clears the reference when the ad is dismissed,
     * fails to show or fails to load, so a non-null value always means an unused loaded ad.
     */
    private void setAdmodAds() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getApplicationContext(), "ca-app-pub-0000000000000000/1111111111", adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                mInterstitial = interstitialAd;
                mInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        mInterstitial = null;
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        mInterstitial = null;
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {

                    }
                });
            }
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.e("TAG", loadAdError.getMessage());
                mInterstitial = null;
            }
        });
    }

    protected void onDestroy() {
        super.onDestroy();
        // Destroys the banner and drops the reference; the null check covers the path where
        // "dialog_flag" was true and no banner was assigned.
        if(bannerAdView_st!=null){
            bannerAdView_st.destroy();
            bannerAdView_st = null;
        }

    }
}

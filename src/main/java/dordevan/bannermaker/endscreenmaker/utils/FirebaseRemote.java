/*
 * Pulls Firebase Remote Config values and copies them into the app's default SharedPreferences, so
 * other code can read them without calling Firebase. The constructor initialises Firebase, opens
 * the default preferences with one shared editor, and takes the Remote Config singleton.
 * fetchRemoteConfig sets a zero fetch interval and XML defaults, then starts fetchAndActivate. Its
 * completion callback calls saveRemoteConfigToPreferences whether the fetch succeeded or not,
 * which reads each key and writes it back. The stored values are therefore the newly activated
 * ones on success, or the previously active values or XML defaults on failure.
 */
package dordevan.bannermaker.endscreenmaker.utils;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import dordevan.bannermaker.endscreenmaker.R;

public class FirebaseRemote {
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    private SharedPreferences msharedPreferences;
    /**
     * One editor is created in the constructor and reused for every write; each apply() queues the
     * pending changes for an asynchronous disk write without blocking the callback thread.
     */
    private SharedPreferences.Editor editor;
    /**
     * Serves as the context for Firebase and preferences, and also as the lifecycle scope of the
     * completion listener.
     */
    private Activity activity;
    /**
     * Tag for the callback status logs and the vip-mode branch; the closing value dump uses the
     * literal tag "TAG" instead.
     */
    private String TAG = "storymaker";

    public FirebaseRemote(Activity activity) {
        this.activity = activity;
        // A FirebaseApp must be initialised before FirebaseRemoteConfig.getInstance() is called a
        // few lines below.
        FirebaseApp.initializeApp(activity);
        msharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.activity);
        editor = msharedPreferences.edit();
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
    }

    public void fetchRemoteConfig() {
        // A minimum fetch interval of 0 makes every call ask the server instead of reusing a
        // recently fetched config, so each call costs a network request.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(0)
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);

        // The XML defaults are what getString returns for any key the server has not supplied, or
        // while nothing has been activated yet.
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

        // Because the listener is bound to the activity, Play services removes it when the
        // activity stops, and the save step is skipped if the task completes after that.
        mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(activity, new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(Task<Boolean> task) {
                        if (task.isSuccessful()) {
                            // getResult() is true only when newly fetched values were activated;
                            // false means the active config was already current.
                            boolean updated = task.getResult();
                            Log.d(TAG, "oncomplete remote config: " + updated);

                        } else {
                            Log.e(TAG, "failed");
                        }
                        // Runs on success and on failure, so preferences are refreshed from
                        // whatever config is active, including the XML defaults after a failed
                        // fetch.
                        saveRemoteConfigToPreferences();
                    }
                });
    }

    /**
     * Writes every listed key into preferences. Only "vipmode" is stored under a different key
     * and type.
     */
    private void saveRemoteConfigToPreferences() {
        String vip_mode = mFirebaseRemoteConfig.getString("vipmode");
        // The stored flag has the reverse sense of the string: "0" stores subscription=true and
        // any other value stores false, so vipmode "1" writes subscription=false.
        if (vip_mode.equals("0")) {
            Log.e(TAG, "vipmode free " + vip_mode);
            editor.putBoolean("subscription", true);
            editor.apply();
        } else {
            Log.e(TAG, "vipmode subsribed " + vip_mode);
            editor.putBoolean("subscription", false);
            editor.apply();
        }
        String subscription_mode = mFirebaseRemoteConfig.getString("subscriptionmode");
        // From here on, each Remote Config key is stored as a string under the identical
        // preference key, so readers must parse numeric-looking values such as rateus_interval
        // themselves.
        editor.putString("subscriptionmode", subscription_mode);
        editor.apply();

        String  loading_ad = mFirebaseRemoteConfig.getString("loadingad");
        editor.putString("loadingad", loading_ad);
        editor.apply();
        String  resume_ad = mFirebaseRemoteConfig.getString("resumead");
        editor.putString("resumead", resume_ad);
        editor.apply();

        String  banner_template = mFirebaseRemoteConfig.getString("banner_template");
        editor.putString("banner_template", banner_template);
        editor.apply();

        String  inter_template_back = mFirebaseRemoteConfig.getString("inter_template_maskback");
        editor.putString("inter_template_maskback", inter_template_back);
        editor.apply();

        String  inter_share_activityback= mFirebaseRemoteConfig.getString("inter_share_onactivityback");
        editor.putString("inter_share_onactivityback", inter_share_activityback);
        editor.apply();

        String inter_splash= mFirebaseRemoteConfig.getString("inter_splash");
        editor.putString("inter_splash", inter_splash);
        editor.apply();

        String rateus_interval= mFirebaseRemoteConfig.getString("rateus_interval");
        editor.putString("rateus_interval", rateus_interval);
        editor.apply();

        String banner_loadingthunmbnail= mFirebaseRemoteConfig.getString("banner_loading_thumbnails");
        editor.putString("banner_loading_thumbnails", banner_loadingthunmbnail);
        editor.apply();

        String banner_maskemplate_share= mFirebaseRemoteConfig.getString("banner_mask_template_share");
        editor.putString("banner_mask_template_share", banner_maskemplate_share);
        editor.apply();

        String rewarded_save= mFirebaseRemoteConfig.getString("rewarded_save");
        editor.putString("rewarded_save", rewarded_save);
        editor.apply();

        String rewarded_share= mFirebaseRemoteConfig.getString("rewarded_share");
        editor.putString("rewarded_share", rewarded_share);
        editor.apply();

        String banner_cover_page= mFirebaseRemoteConfig.getString("banner_cover_page");
        editor.putString("banner_cover_page", banner_cover_page);
        editor.apply();

        String inter_backpress_cover_share= mFirebaseRemoteConfig.getString("inter_backpress_cover_share");
        editor.putString("inter_backpress_cover_share", inter_backpress_cover_share);
        editor.apply();

        String inter_coverpage_share= mFirebaseRemoteConfig.getString("inter_cover_sharepage");
        editor.putString("inter_cover_sharepage", inter_coverpage_share);
        editor.apply();


        String cross_promotion= mFirebaseRemoteConfig.getString("cross_promotion");
        editor.putString("cross_promotion", cross_promotion);
        editor.apply();

        String inter_covermaker= mFirebaseRemoteConfig.getString("inter_covermaker");
        editor.putString("inter_covermaker", inter_covermaker);
        editor.apply();

        String inter_coverbackpress= mFirebaseRemoteConfig.getString("inter_cover_backpress");
        editor.putString("inter_cover_backpress", inter_coverbackpress);
        editor.apply();

        String inter_editortemplate= mFirebaseRemoteConfig.getString("inter_editortemplate");
        editor.putString("inter_editortemplate", inter_editortemplate);
        editor.apply();

        String native_language= mFirebaseRemoteConfig.getString("native_language");
        editor.putString("native_language", native_language);
        editor.apply();

        String inter_templateportraitback= mFirebaseRemoteConfig.getString("inter_template_portrait_back");
        editor.putString("inter_template_portrait_back", inter_templateportraitback);
        editor.apply();

        String native_editortemplate= mFirebaseRemoteConfig.getString("native_editortemplate");
        editor.putString("native_editortemplate", native_editortemplate);
        editor.apply();

        String native_share= mFirebaseRemoteConfig.getString("native_share");
        editor.putString("native_share", native_share);
        editor.apply();

        String native_exitdialog= mFirebaseRemoteConfig.getString("native_exit_dialog");
        editor.putString("native_exit_dialog", native_exitdialog);
        editor.apply();

        String inter_secondbackpress= mFirebaseRemoteConfig.getString("inter_second_backpress");
        editor.putString("inter_second_backpress", inter_secondbackpress);
        editor.apply();

        String native_home= mFirebaseRemoteConfig.getString("native_home");
        editor.putString("native_home", native_home);
        editor.apply();

        String rateus_panel= mFirebaseRemoteConfig.getString("rateus_panel");
        editor.putString("rateus_panel", rateus_panel);
        editor.apply();

        String banner_splash= mFirebaseRemoteConfig.getString("banner_splash");
        editor.putString("banner_splash", banner_splash);
        editor.apply();

        String rewarded_save_share= mFirebaseRemoteConfig.getString("rewarded_save_share");
        editor.putString("rewarded_save_share", rewarded_save_share);
        editor.apply();



        // Dumps a subset of the copied values at error level for inspection in logcat; it does not
        // change the stored preferences.
        Log.e("TAG", "native_home: "+native_home);
        Log.e("TAG", "inter_splash: "+inter_splash);
        Log.e("TAG", "native_language: "+native_language);
        Log.e("TAG", "rateus_interval: "+rateus_interval);
        Log.e("TAG", "rateus_panel: "+rateus_panel);
        Log.e("TAG", "rewarded_save_share: "+rewarded_save_share);
        Log.e("TAG", "banner_splash: "+banner_splash);
    }
}

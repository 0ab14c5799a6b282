/*
 * Shows a list of languages, each row with a name, a flag and a radio button, and applies the one
 * the user taps. A tap stores the position in the static selctedPos, unchecks the previously
 * checked button held in lastbtn, and maps the position to a code in language_short. It then saves
 * the code and position through CommonMethods and calls updateLocale. When built with an ad
 * container and ad object, the first tap also shows a native ad, guarded by the static
 * AppUtil.isLanguageNativeRefresed flag.
 */
package dordevan.bannermaker.endscreenmaker.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.sharekit.AdmobAds;
import com.bramerel.sharekit.CommonMethods;

import dordevan.bannermaker.endscreenmaker.R;
import dordevan.bannermaker.endscreenmaker.utils.AppUtil;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.ViewHolder> {

    /**
     * Static, so every adapter instance shares it and it outlives the adapter; -1 means no row is
     * checked.
     */
    public static int selctedPos = -1;
    /**
     * The button shown as checked, kept so a tap can uncheck it without rebinding the list.
     */
    RadioButton lastbtn = null;
    /**
     * Indexed by adapter position. It must keep the same order as languages and lang_flag and have
     * at least as many entries, or a tap on a later row throws ArrayIndexOutOfBoundsException.
     */
    String[] language_short = {"en", "zh", "ru", "fr", "es", "ar", "ja", "de", "ko", "pt", "it", "in", "nl"};
    /**
     * Null when the three-argument constructor is used, which turns off the ad step in the tap
     * handler.
     */
    AdmobAds admobAdsObject;
    LinearLayout nativeAdContainer;
    private Context context;
    private String[] languages;
    private SharedPreferences.Editor prefsEditor;
    private SharedPreferences launchDataPreferences;
    private String languageToLoad;
    private CommonMethods commonMethods;
    private TypedArray lang_flag;

    /**
     * Reads the saved language code, defaulting to "en"; a tap overwrites it.
     */
    public LanguageAdapter(String[] languages, TypedArray lang_flag, Context context) {
        this.languages = languages;
        this.lang_flag = lang_flag;
        this.context = context;
        launchDataPreferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        prefsEditor = launchDataPreferences.edit();
        languageToLoad = launchDataPreferences.getString("languageToLoad", "en");
        commonMethods = new CommonMethods(context);
    }

    /**
     * Same setup as the other constructor, plus the ad objects used on the first tap.
     */
    public LanguageAdapter(String[] languages, TypedArray lang_flag, Context context, LinearLayout nativeAdContainer, AdmobAds admobAdsObject) {
        this.languages = languages;
        this.context = context;
        this.lang_flag = lang_flag;
        commonMethods = new CommonMethods(context);
        launchDataPreferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        prefsEditor = launchDataPreferences.edit();
        languageToLoad = launchDataPreferences.getString("languageToLoad", "en");
        this.nativeAdContainer = nativeAdContainer;
        this.admobAdsObject = admobAdsObject;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.language_row, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        viewHolder.name.setText(languages[i]);
        // lang_flag is indexed by the same position as languages, so both must list rows in the
        // same order.
        viewHolder.img_flag.setImageDrawable(lang_flag.getDrawable(i));
        // A recycled holder keeps its old checked state, so it is set on every bind, not only when
        // true.
        viewHolder.radioButton.setChecked(i == selctedPos);
        // The row checked from an earlier pick is the one a new tap unchecks.
        if (i == selctedPos) lastbtn = viewHolder.radioButton;
        viewHolder.radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the holder's current position at tap time rather than the i captured at
                // bind.
                selctedPos = viewHolder.getAdapterPosition();
                // Only the previously checked button is unchecked, because the other rows are not
                // rebound here.
                if (lastbtn != null && lastbtn != viewHolder.radioButton) {
                    lastbtn.setChecked(false);
                }
                lastbtn = viewHolder.radioButton;
                languageToLoad = language_short[viewHolder.getAdapterPosition()];
                Log.e("TAG",languageToLoad + viewHolder.getAdapterPosition());
                // The position is saved under two keys, "radiobtnpositionlang" and
                // "radiobtnposition", and the code under "languageToLoad", the key the
                // constructors read back.
                commonMethods.saveBoolean("langnew", true, context);
                commonMethods.saveInt("radiobtnpositionlang", viewHolder.getAdapterPosition(), context);
                commonMethods.saveInt("radiobtnposition", viewHolder.getAdapterPosition(), context);
                commonMethods.saveString("languageToLoad", languageToLoad, context);
                commonMethods.updateLocale(languageToLoad);

                // The flag is set once the ad is shown, so later taps skip it for as long as the
                // flag stays true.
                if (admobAdsObject != null && !AppUtil.isLanguageNativeRefresed) {
                    admobAdsObject.displayAdmobAdOnLoad_Lang(nativeAdContainer);
                    AppUtil.isLanguageNativeRefresed = true;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Row count comes from languages alone; lang_flag and language_short must have at least
        // this many entries.
        return languages.length;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private RadioButton radioButton;
        private RelativeLayout lang_layout;
        private ImageView img_flag;

        ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.language_name);
            radioButton = view.findViewById(R.id.radio_button);
            lang_layout = view.findViewById(R.id.flag_layout);
            img_flag = view.findViewById(R.id.img_flag);
        }
    }
}

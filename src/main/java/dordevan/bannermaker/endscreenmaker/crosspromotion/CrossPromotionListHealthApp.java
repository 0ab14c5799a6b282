package dordevan.bannermaker.endscreenmaker.crosspromotion;

import com.bramerel.sharekit.AppsListHealthApp;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson mapping of the health and fitness cross-promotion file: its version and the apps.
 */
public class CrossPromotionListHealthApp {

    /**
     * Primitive, so a missing key reads as 0.
     */
    @SerializedName("healthw_version")
    @Expose
    private int healthWVersion;
    @SerializedName("apps_list")
    @Expose
    private List<AppsListHealthApp> appsList = null;

    public int getHealthWVersion() {
        return healthWVersion;
    }

    public List<AppsListHealthApp> getAppsList() {
        return appsList;
    }
}

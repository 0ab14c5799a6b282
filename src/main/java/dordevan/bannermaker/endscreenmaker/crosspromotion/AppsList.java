package dordevan.bannermaker.endscreenmaker.crosspromotion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson mapping of one promoted app: its name, icon and Play Store package. The list is also cached
 * as JSON in the "user" preferences and read back into this class.
 */
public class AppsList {

    @SerializedName("app_name")
    @Expose
    private String appName;
    @SerializedName("icon_url")
    @Expose
    private String iconUrl;
    @SerializedName("app_package")
    @Expose
    private String appPackage;

    public String getAppName() {
        return appName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getAppPackage() {
        return appPackage;
    }
}

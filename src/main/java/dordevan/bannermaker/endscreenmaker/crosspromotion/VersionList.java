package dordevan.bannermaker.endscreenmaker.crosspromotion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson mapping of the version file that tells whether each cross-promotion list changed.
 */
public class VersionList {

    /**
     * Primitives, so a missing key reads as 0.
     */
    @SerializedName("photo_version")
    @Expose
    private int photoVersion;
    @SerializedName("healthw_version")
    @Expose
    private int healthwVersion;

    public int getPhotoVersion() {
        return photoVersion;
    }

    public int getHealthwVersion() {
        return healthwVersion;
    }
}

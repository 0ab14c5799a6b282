package dordevan.bannermaker.endscreenmaker.crosspromotion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson mapping of the photo-apps cross-promotion file: its version, a heading and the apps.
 */
public class CrossPromotionList {

    /**
     * Primitive, so a missing key reads as 0.
     */
    @SerializedName("version_photo")
    @Expose
    private int versionPhoto;
    @SerializedName("item_name")
    @Expose
    private String itemName;
    @SerializedName("item_array")
    @Expose
    private List<AppsList> itemArray = null;

    public int getVersionPhoto() {
        return versionPhoto;
    }

    public String getItemName() {
        return itemName;
    }

    public List<AppsList> getItemArray() {
        return itemArray;
    }
}

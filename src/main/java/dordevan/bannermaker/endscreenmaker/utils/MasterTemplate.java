package dordevan.bannermaker.endscreenmaker.utils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson mapping of a template thumbnails file (assets masterTemplatethumb.json and coverthumb.json):
 * the base URL the template files are fetched from, and the categories.
 */
public class MasterTemplate {

    @SerializedName("baseurl")
    @Expose
    private String baseurl;
    /**
     * Gson fills this with an ArrayList, so callers may add to it.
     */
    @SerializedName("categories")
    @Expose
    private List<Category> categories = null;

    public String getBaseurl() {
        return baseurl;
    }

    public List<Category> getCategories() {
        return categories;
    }
}

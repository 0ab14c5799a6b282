package dordevan.bannermaker.endscreenmaker.utils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson mapping of one category of the template thumbnails file: its name and templates.
 */
public class Category {

    @SerializedName("cat_name")
    @Expose
    private String catName;
    /**
     * Stays null when the JSON has no "templates" key.
     */
    @SerializedName("templates")
    @Expose
    private List<Template> templates = null;

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public List<Template> getTemplates() {
        return templates;
    }

    public void setTemplates(List<Template> templates) {
        this.templates = templates;
    }
}

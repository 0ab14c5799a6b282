/*
 * Holds one template record as Gson reads it from JSON. Each @SerializedName ties a field to its
 * JSON key, and @Expose keeps the field in when Gson only handles exposed fields.
 */
package dordevan.bannermaker.endscreenmaker.utils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Template {
    @SerializedName("drawable")
    @Expose
    private String drawable;
    @SerializedName("preview")
    @Expose
    private String preview;
    @SerializedName("metafile")
    @Expose
    private String metafile;
    /**
     * This field is boxed, so it stays null when the JSON has no lock key.
     */
    @SerializedName("lock")
    @Expose
    private Integer lock;
    /**
     * This field is primitive, so a missing purchase key leaves it false.
     */
    @SerializedName("purchase")
    @Expose
    private boolean purchase;

    public String getDrawable() {
        return drawable;
    }

    public void setDrawable(String drawable) {
        this.drawable = drawable;
    }

    public String getPreview() {
        return preview;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public String getMetafile() {
        return metafile;
    }

    public void setMetafile(String metafile) {
        this.metafile = metafile;
    }

    public Integer getLock() {
        return lock;
    }

    public void setLock(Integer lock) {
        this.lock = lock;
    }

    public boolean getPurchase() {
        return purchase;
    }

    public void setPurchase(boolean purchase) {
        this.purchase = purchase;
    }
}

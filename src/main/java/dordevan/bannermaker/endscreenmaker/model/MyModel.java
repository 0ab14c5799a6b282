/*
 * Mutable data holder for one item: an int type, header and category text, drawable, preview and
 * metafile strings, and a purchase flag. The constructor sets all seven together, and each field
 * can then be changed on its own through its setter.
 */
package dordevan.bannermaker.endscreenmaker.model;

public class MyModel {

    private int type;
    private String headerName;
    private String categoryname;
    private String drawable;
    private String preview;

    public String getDrawable() {
        return drawable;
    }

    public void setDrawable(String drawable) {
        this.drawable = drawable;
    }

    public String getCategoryname() {
        return categoryname;
    }

    public void setCategoryname(String categoryname) {
        this.categoryname = categoryname;
    }

    /**
     * Declared after the accessors above but still set by the constructor; nothing here checks
     * values, so a null string passes through unchanged.
     */
    private String metafile;

    public MyModel(int type, String headerName, String categoryname, String drawable, String preview, String metafile, boolean purchase) {
        this.type = type;
        this.headerName = headerName;
        this.categoryname = categoryname;
        this.drawable = drawable;
        this.preview = preview;
        this.metafile = metafile;
        this.purchase = purchase;
    }

    /**
     * A primitive boolean, so it is never null, unlike the String fields.
     */
    private boolean purchase;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getHeaderName() {
        return headerName;
    }

    public void setHeaderName(String headerName) {
        this.headerName = headerName;
    }

    public String getPreview() {
        return preview;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public void setMetafile(String metafile) {
        this.metafile = metafile;
    }

    public String getMetafile() {
        return metafile;
    }

    public boolean isPurchase() {
        return purchase;
    }

    public void setPurchase(boolean purchase) {
        this.purchase = purchase;
    }

}

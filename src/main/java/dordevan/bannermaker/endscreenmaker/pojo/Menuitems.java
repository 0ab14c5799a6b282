package dordevan.bannermaker.endscreenmaker.pojo;

public class Menuitems {

    private String itemName;
    private int imageRes;

    /**
     * itemName has no setter, so the text is fixed after construction.
     */
    public Menuitems(String itemName, int imageRes) {
        this.itemName = itemName;
        this.imageRes = imageRes;
    }

    public String getItemName() {
        return itemName;
    }

    public int getImageRes() {
        return imageRes;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }


}

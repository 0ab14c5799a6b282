package dordevan.bannermaker.endscreenmaker.pojo;

public class Menuitems {

    private String privacypolicy;
    private int imageRes;

    /**
     * itemName is stored as privacypolicy, which has no setter, so the text is fixed after
     * construction.
     */
    public Menuitems(String itemName, int imageRes) {
        this.privacypolicy = itemName;
        this.imageRes = imageRes;
    }

    public String getPrivacypolicy() {
        return privacypolicy;
    }

    public int getImageRes() {
        return imageRes;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }


}

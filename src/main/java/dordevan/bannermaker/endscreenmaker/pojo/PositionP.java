/*
 * Gson-mapped holder for center, right, top, left and bottom values typed as Object, so Gson picks
 * the runtime type from the JSON: a number such as 10 arrives as the Double 10.0, a string as a
 * String, an object as a Map. Callers must check the type before casting.
 */
package dordevan.bannermaker.endscreenmaker.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PositionP {

    @SerializedName("center")
    @Expose
    private Object center;
    @SerializedName("right")
    @Expose
    private Object right;
    @SerializedName("top")
    @Expose
    private Object top;
    @SerializedName("left")
    @Expose
    private Object left;
    @SerializedName("bottom")
    @Expose
    private Object bottom;

    /**
     * Returns whatever Gson stored, or null when the key was absent.
     */
    public Object getCenter() {
        return center;
    }

    public void setCenter(Object center) {
        this.center = center;
    }

    public Object getRight() {
        return right;
    }

    public void setRight(Object right) {
        this.right = right;
    }

    public Object getTop() {
        return top;
    }

    public void setTop(Object top) {
        this.top = top;
    }

    public Object getLeft() {
        return left;
    }

    public void setLeft(Object left) {
        this.left = left;
    }

    public Object getBottom() {
        return bottom;
    }

    public void setBottom(Object bottom) {
        this.bottom = bottom;
    }

}

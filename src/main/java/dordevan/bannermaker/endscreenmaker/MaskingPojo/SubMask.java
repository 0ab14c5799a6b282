/*
 * Holds a nested image layer parsed by Gson, with the same image fields as Item but no text
 * settings. Unlike Item, its Boolean getters are named isBlur and isGreyscale. They still return
 * boxed values, so each yields null when its key is absent from the JSON.
 */
package dordevan.bannermaker.endscreenmaker.MaskingPojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubMask {

  @SerializedName("type")
  @Expose
  private String type;
  @SerializedName("imageurl")
  @Expose
  private String imageurl;
  /**
   * Null when the key is absent; otherwise the list holds the integers exactly as they appear in
   * the JSON.
   */
  @SerializedName("coordinates")
  @Expose
  private List<Integer> coordinates = null;
  @SerializedName("imagesource")
  @Expose
  private String imagesource;
  @SerializedName("backgroundcolor")
  @Expose
  private Object backgroundcolor;
  @SerializedName("blur")
  @Expose
  private Boolean blur;
  @SerializedName("greyscale")
  @Expose
  private Boolean greyscale;
  @SerializedName("mask")
  @Expose
  private Mask mask;
  @SerializedName("flip")
  @Expose
  private Object flip;

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public String getImageurl() {
    return imageurl;
  }

  public void setImageurl(String imageurl) {
    this.imageurl = imageurl;
  }

  public List<Integer> getCoordinates() {
    return coordinates;
  }

  public void setCoordinates(List<Integer> coordinates) {
    this.coordinates = coordinates;
  }

  public String getImagesource() {
    return imagesource;
  }

  public void setImagesource(String imagesource) {
    this.imagesource = imagesource;
  }

  public Object getBackgroundcolor() {
    return backgroundcolor;
  }

  public void setBackgroundcolor(Object backgroundcolor) {
    this.backgroundcolor = backgroundcolor;
  }

  /**
   * Boxed return: null when blur was not in the JSON, and unboxing that null inside an if throws
   * NullPointerException.
   */
  public Boolean isBlur() {
    return blur;
  }

  public void setBlur(Boolean blur) {
    this.blur = blur;
  }

  public Boolean isGreyscale() {
    return greyscale;
  }

  public void setGreyscale(Boolean greyscale) {
    this.greyscale = greyscale;
  }

  public Mask getMask() {
    return mask;
  }

  public void setMask(Mask mask) {
    this.mask = mask;
  }

  /**
   * Runtime type follows the JSON value, for example Boolean or String, so it must be checked
   * before use.
   */
  public Object getFlip() {
    return flip;
  }

  public void setFlip(Object flip) {
    this.flip = flip;
  }
}

/*
 * Holds one element of a layout that Gson reads from JSON: an image or a piece of text, with its
 * coordinates, effects, an optional mask and a nested sub-image, plus font and text settings. Each
 * field maps to the JSON key named in its SerializedName annotation. @Expose only matters to a
 * Gson built to exclude fields without it. A key missing from the JSON leaves its field null, so
 * the boxed Boolean and Integer getters can return null, and unboxing that result in a condition
 * throws NullPointerException.
 */
package dordevan.bannermaker.endscreenmaker.MaskingPojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Item {

  @SerializedName("imageurl")
  @Expose
  private String imageurl;
  @SerializedName("imagesource")
  @Expose
  private String imagesource;
  /**
   * Integers are kept exactly as given, with no check on their count or order, and the field stays
   * null when the key is absent.
   */
  @SerializedName("coordinates")
  @Expose
  private List<Integer> coordinates = null;
  @SerializedName("blur")
  @Expose
  private Boolean blur;
  @SerializedName("greyscale")
  @Expose
  private Boolean greyscale;
  /**
   * Declared as Object so Gson accepts any JSON type here: a string stays a String, a number
   * becomes a Double and an object becomes a map, so users must check the runtime type.
   */
  @SerializedName("backgroundcolor")
  @Expose
  private Object backgroundcolor;
  @SerializedName("mask")
  @Expose
  private Mask mask;
  /**
   * Nested image layer that carries its own mask and image effects but no text settings.
   */
  @SerializedName("subimage")
  @Expose
  private SubMask subimage;
  /**
   * Object for the same reason as backgroundcolor: Gson stores a JSON boolean as Boolean, a string
   * as String and a number as Double.
   */
  @SerializedName("flip")
  @Expose
  private Object flip;
  /**
   * Free-form string; nothing in this class limits which values it may hold.
   */
  @SerializedName("type")
  @Expose
  private String type;
  @SerializedName("fontname")
  @Expose
  private String fontname;
  @SerializedName("fonturl")
  @Expose
  private String fonturl;
  @SerializedName("fontsize")
  @Expose
  private Integer fontsize;
  @SerializedName("textcolor")
  @Expose
  private String textcolor;
  @SerializedName("alignment")
  @Expose
  private String alignment;
  @SerializedName("style")
  @Expose
  private String style;
  @SerializedName("capson")
  @Expose
  private Boolean capson;
  @SerializedName("angle")
  @Expose
  private Integer angle;
  @SerializedName("defaulttext")
  @Expose
  private String defaulttext;
  @SerializedName("positioninparent")
  @Expose
  private String positioninparent;
  @SerializedName("editable")
  @Expose
  private Boolean editable;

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
   * Returns the stored list itself rather than a copy, so a caller that changes the list also
   * changes this item.
   */
  public List<Integer> getCoordinates() {
    return coordinates;
  }

  public void setCoordinates(List<Integer> coordinates) {
    this.coordinates = coordinates;
  }

  /**
   * Returns null when the JSON had no blur key, as do the other Boolean getters for their keys.
   */
  public Boolean getBlur() {
    return blur;
  }

  public void setBlur(Boolean blur) {
    this.blur = blur;
  }

  public Boolean getGreyscale() {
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

  public SubMask getSubimage() {
    return subimage;
  }

  public void setSubimage(SubMask subimage) {
    this.subimage = subimage;
  }

  public Object getFlip() {
    return flip;
  }

  public void setFlip(Object flip) {
    this.flip = flip;
  }

  public String getFontname() {
    return fontname;
  }

  public void setFontname(String fontname) {
    this.fontname = fontname;
  }

  public String getFonturl() {
    return fonturl;
  }

  public void setFonturl(String fonturl) {
    this.fonturl = fonturl;
  }

  /**
   * Null when the JSON omits fontsize; a decimal value in the JSON makes Gson fail to parse it
   * into this Integer.
   */
  public Integer getFontsize() {
    return fontsize;
  }

  public void setFontsize(Integer fontsize) {
    this.fontsize = fontsize;
  }

  public String getTextcolor() {
    return textcolor;
  }

  public void setTextcolor(String textcolor) {
    this.textcolor = textcolor;
  }

  public String getAlignment() {
    return alignment;
  }

  public void setAlignment(String alignment) {
    this.alignment = alignment;
  }

  public String getStyle() {
    return style;
  }

  public void setStyle(String style) {
    this.style = style;
  }

  public Boolean getCapson() {
    return capson;
  }

  public void setCapson(Boolean capson) {
    this.capson = capson;
  }

  public Integer getAngle() {
    return angle;
  }

  public void setAngle(Integer angle) {
    this.angle = angle;
  }

  public String getDefaulttext() {
    return defaulttext;
  }

  public void setDefaulttext(String defaulttext) {
    this.defaulttext = defaulttext;
  }

  public String getPositioninparent() {
    return positioninparent;
  }

  public void setPositioninparent(String positioninparent) {
    this.positioninparent = positioninparent;
  }

  public Boolean getEditable() {
    return editable;
  }

  public void setEditable(Boolean editable) {
    this.editable = editable;
  }
}

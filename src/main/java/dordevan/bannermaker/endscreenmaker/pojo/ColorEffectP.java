/*
 * Gson-mapped holder for a color value and hue, saturation and alpha positions. All four are boxed
 * Integers, so a key absent from the JSON leaves its field null, and unboxing it without a check
 * throws NullPointerException.
 */
package dordevan.bannermaker.endscreenmaker.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ColorEffectP {

    @SerializedName("color")
    @Expose
    private Integer color;

    public Integer getColor() {
        return color;
    }

    public void setColor(Integer color) {
        this.color = color;
    }

    public Integer getHuePosition() {
        return huePosition;
    }

    public void setHuePosition(Integer huePosition) {
        this.huePosition = huePosition;
    }

    public Integer getSaturationPosition() {
        return saturationPosition;
    }

    public void setSaturationPosition(Integer saturationPosition) {
        this.saturationPosition = saturationPosition;
    }

    public Integer getAlphaPosition() {
        return alphaPosition;
    }

    public void setAlphaPosition(Integer alphaPosition) {
        this.alphaPosition = alphaPosition;
    }

    /**
     * Declared after their accessors yet bound like color, each position maps a snake_case key
     * such as "hue_position" to a camel-case field.
     */
    @SerializedName("hue_position")
    @Expose
    private Integer huePosition;

    @SerializedName("saturation_position")
    @Expose
    private Integer saturationPosition;

    @SerializedName("alpha_position")
    @Expose
    private Integer alphaPosition;
}

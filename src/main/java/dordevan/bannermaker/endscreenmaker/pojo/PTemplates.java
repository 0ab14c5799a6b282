/*
 * Gson-mapped description of one template: orientation, layout type, background color or gradient,
 * a preview URL, nested LayoutP and TextP lists, and an AlignmentP block. Gson fills fields by
 * their @SerializedName keys, and the accessors only read and replace them with no copying or
 * checks.
 */
package dordevan.bannermaker.endscreenmaker.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PTemplates {

    @SerializedName("orientation")
    @Expose
    private String orientation;
    @SerializedName("layout_type")
    @Expose
    private String layoutType;
    @SerializedName("background_color")
    @Expose
    private String backgroundColor;
    /**
     * Starts null and stays null if the key is absent, so callers must check before iterating; the
     * same holds for texts.
     */
    @SerializedName("layouts")
    @Expose
    private List<LayoutP> layouts = null;
    @SerializedName("texts")
    @Expose
    private List<TextP> texts = null;

    @SerializedName("background_gradient")
    private String[] background_gradient;

    @SerializedName("gradient_type")
    private String gradient_type;

    @SerializedName("gradient_linear_direction")
    private String gradient_linear_direction;

    public String getOrientation() {
        return orientation;
    }

    /**
     * previewurl and alignment sit between the orientation accessors but map like the other
     * fields; alignment is parsed as a nested AlignmentP object.
     */
    @SerializedName("previewurl")
    @Expose
    private String previewurl;

    @SerializedName("alignment")
    @Expose
    private AlignmentP alignment;

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public String getLayoutType() {
        return layoutType;
    }

    public void setLayoutType(String layoutType) {
        this.layoutType = layoutType;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public List<LayoutP> getLayouts() {
        return layouts;
    }

    public void setLayouts(List<LayoutP> layouts) {
        this.layouts = layouts;
    }

    public List<TextP> getTexts() {
        return texts;
    }

    public void setTexts(List<TextP> texts) {
        this.texts = texts;
    }

    /**
     * Returns the array itself, so writes into it change this template.
     */
    public String[] getBackground_gradient() {
        return background_gradient;
    }

    public void setBackground_gradient(String[] background_gradient) {
        this.background_gradient = background_gradient;
    }

    public void setGradient_type(String gradient_type) {
        this.gradient_type = gradient_type;
    }

    public String getGradient_type() {
        return gradient_type;
    }

    public void setGradient_linear_direction(String gradient_linear_direction) {
        this.gradient_linear_direction = gradient_linear_direction;
    }

    public String getGradient_linear_direction() {
        return gradient_linear_direction;
    }

    public String getPreviewurl() {
        return previewurl;
    }

    public void setPreviewurl(String previewurl) {
        this.previewurl = previewurl;
    }

    public AlignmentP getAlignment() {
        return alignment;
    }
    public void setAlignment(AlignmentP alignment) {
        this.alignment = alignment;
    }
}

/*
 * Holds the settings of one text element as they are read from and written to JSON by Gson: where
 * it sits, how it is rotated and scaled, its padding and margins, the text and its font, color and
 * spacing, and optional gradient and pattern fills. Each @SerializedName gives the JSON key that
 * maps to a field. The class is only getters and setters with no checks, so any range or
 * consistency rule has to be kept by whoever fills or reads it.
 */
package dordevan.bannermaker.endscreenmaker.pojo;

import android.graphics.Shader;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Most fields use boxed types, so a key missing from the JSON leaves the field null rather than 0
 * or false; callers that unbox one, such as an Integer into an int, get a NullPointerException
 * when it is absent.
 */
public class TextP {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("layout_id")
    @Expose
    private Integer layoutId;
    /**
     * Both coordinates are whole numbers, so Gson fails on a JSON value such as 12.5 instead of
     * rounding it.
     */
    @SerializedName("layout_x")
    @Expose
    private Integer layoutX;
    @SerializedName("layout_y")
    @Expose
    private Integer layoutY;
    @SerializedName("position")
    @Expose
    private PositionP position;
    @SerializedName("rotate")
    @Expose
    private Integer rotate;
    /**
     * Float rather than float, so a null scale can be told apart from a real scale of 0.
     */
    @SerializedName("scale")
    @Expose
    private Float scale;
    /**
     * Boolean, so it can hold true, false, or null when the key is absent.
     */
    @SerializedName("layout_padding")
    @Expose
    private Boolean layoutPadding;
    @SerializedName("padding_left")
    @Expose
    private Integer paddingLeft;
    @SerializedName("padding_right")
    @Expose
    private Integer paddingRight;
    @SerializedName("margin_top")
    @Expose
    private Integer marginTop;
    @SerializedName("margin_bottom")
    @Expose
    private Integer marginBottom;
    @SerializedName("text")
    @Expose
    private String text;
    @SerializedName("color")
    @Expose
    private String color;
    @SerializedName("font_category")
    @Expose
    private String fontCategory;
    @SerializedName("font_name")
    @Expose
    private String fontName;
    @SerializedName("size")
    @Expose
    private Float size;
    /**
     * Declared as Object, so Gson fills it with whatever JSON shape it finds: a map for an object,
     * a list for an array, a Double for any number and a String for text.
     */
    @SerializedName("gradient")
    @Expose
    private Object gradient;
    @SerializedName("tile_mode")
    @Expose
    private Object tileMode;
    @SerializedName("gradient_type")
    @Expose
    private Object gradientType;
    @SerializedName("linear_direction")
    @Expose
    private Object linearDirection;
    /**
     * Stored exactly as given; no range is enforced here.
     */
    @SerializedName("opacity")
    @Expose
    private Integer opacity;
    @SerializedName("letter_spacing")
    @Expose
    private Integer letterSpacing;
    @SerializedName("line_spacing")
    @Expose
    private Integer lineSpacing;
    @SerializedName("align")
    @Expose
    private String align;

    /**
     * The JSON key is the camel-case "underLine", unlike the snake_case keys around it, and it
     * must match exactly or the field stays null.
     */
    @SerializedName("underLine")
    @Expose
    private Boolean underLine;

    @SerializedName("strikethrough")
    @Expose
    private Boolean strikethrough;

    @SerializedName("pattern_path")
    private String pattern_path;
    /**
     * Gson maps this enum by constant name, so the JSON value must be "CLAMP", "REPEAT" or
     * "MIRROR"; an unknown name leaves it null.
     */
    @SerializedName("pattern_mode")
    private Shader.TileMode pattern_mode;

    /**
     * A primitive int, so it is 0, not null, whenever the key is absent or the field was never
     * set.
     */
    @SerializedName("pattern_repeats")
    private int pattern_repeats;


    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getLayoutId() {
        return layoutId;
    }

    public void setLayoutId(Integer layoutId) {
        this.layoutId = layoutId;
    }

    public Integer getLayoutX() {
        return layoutX;
    }

    public void setLayoutX(Integer layoutX) {
        this.layoutX = layoutX;
    }

    public Integer getLayoutY() {
        return layoutY;
    }

    public void setLayoutY(Integer layoutY) {
        this.layoutY = layoutY;
    }

    public PositionP getPosition() {
        return position;
    }

    public void setPosition(PositionP position) {
        this.position = position;
    }

    public Integer getRotate() {
        return rotate;
    }

    public void setRotate(Integer rotate) {
        this.rotate = rotate;
    }

    public Float getScale() {
        return scale;
    }

    public void setScale(Float scale) {
        this.scale = scale;
    }

    public Boolean getLayoutPadding() {
        return layoutPadding;
    }

    public void setLayoutPadding(Boolean layoutPadding) {
        this.layoutPadding = layoutPadding;
    }

    public Integer getPaddingLeft() {
        return paddingLeft;
    }

    public void setPaddingLeft(Integer paddingLeft) {
        this.paddingLeft = paddingLeft;
    }

    public Integer getPaddingRight() {
        return paddingRight;
    }

    public void setPaddingRight(Integer paddingRight) {
        this.paddingRight = paddingRight;
    }

    public Integer getMarginTop() {
        return marginTop;
    }

    public void setMarginTop(Integer marginTop) {
        this.marginTop = marginTop;
    }

    public Integer getMarginBottom() {
        return marginBottom;
    }

    public void setMarginBottom(Integer marginBottom) {
        this.marginBottom = marginBottom;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getFontCategory() {
        return fontCategory;
    }

    public void setFontCategory(String fontCategory) {
        this.fontCategory = fontCategory;
    }

    public String getFontName() {
        return fontName;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public Float getSize() {
        return size;
    }

    public void setSize(Float size) {
        this.size = size;
    }

    /**
     * Returns the raw Object Gson produced, so callers must check its runtime type before casting;
     * the same holds for the three getters below.
     */
    public Object getGradient() {
        return gradient;
    }

    public void setGradient(Object gradient) {
        this.gradient = gradient;
    }

    public Object getTileMode() {
        return tileMode;
    }

    public void setTileMode(Object tileMode) {
        this.tileMode = tileMode;
    }

    public Object getGradientType() {
        return gradientType;
    }

    public void setGradientType(Object gradientType) {
        this.gradientType = gradientType;
    }

    public Object getLinearDirection() {
        return linearDirection;
    }

    public void setLinearDirection(Object linearDirection) {
        this.linearDirection = linearDirection;
    }

    public Integer getOpacity() {
        return opacity;
    }

    public void setOpacity(Integer opacity) {
        this.opacity = opacity;
    }

    public Integer getLetterSpacing() {
        return letterSpacing;
    }

    public void setLetterSpacing(Integer letterSpacing) {
        this.letterSpacing = letterSpacing;
    }

    public Integer getLineSpacing() {
        return lineSpacing;
    }

    public void setLineSpacing(Integer lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    public String getAlign() {
        return align;
    }

    public void setAlign(String align) {
        this.align = align;
    }

    public Boolean getUnderLine() {
        return underLine;
    }

    public void setUnderLine(Boolean underLine) {
        this.underLine = underLine;
    }

    public Boolean getStrikethrough() {
        return strikethrough;
    }

    public void setStrikethrough(Boolean strikethrough) {
        this.strikethrough = strikethrough;
    }

    /**
     * Null until set or read from JSON, so code building a shader from it needs a fallback mode.
     */
    public Shader.TileMode getPattern_mode() {
        return pattern_mode;
    }

    public void setPattern_mode(Shader.TileMode pattern_mode) {
        this.pattern_mode = pattern_mode;
    }

    public void setPattern_path(String pattern_path) {
        this.pattern_path = pattern_path;
    }

    public String getPattern_path() {
        return pattern_path;
    }

    /**
     * A result of 0 can mean either an explicit 0 or a missing key, since the primitive field
     * cannot tell these apart.
     */
    public int getPattern_repeats() {
        return pattern_repeats;
    }

    public void setPattern_repeats(int pattern_repeats) {
        this.pattern_repeats = pattern_repeats;
    }
}

/*
 * Gson-mapped holder for frame sizes, shape mask URLs and alignment values read from template
 * JSON. Each private field is bound to its JSON key by @SerializedName and marked @Expose, and the
 * accessors only read or replace it. Sizes and alignments are strings, noofframes is the only
 * number, and any key absent from the JSON leaves its field null.
 */
package dordevan.bannermaker.endscreenmaker.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AlignmentP {

    /**
     * Sizes are typed String, so Gson keeps a JSON number such as 120 as the text "120"; parsing
     * it, and handling a blank or bad value, is left to whoever reads it.
     */
    @SerializedName("frame1height")
    @Expose
    private String frame1height;
    @SerializedName("frame1width")
    @Expose
    private String frame1width;
    @SerializedName("frame2height")
    @Expose
    private String frame2height;

    /**
     * Frame2_1 and frame2_2 each carry their own width and height keys, separate from the
     * frame2height and frame2width pair.
     */
    @SerializedName("frame2_1height")
    @Expose
    private String frame2_1height;
    @SerializedName("frame2_2height")
    @Expose
    private String frame2_2height;
    @SerializedName("frame2_1width")
    @Expose
    private String frame2_1width;
    @SerializedName("frame2_2width")
    @Expose
    private String frame2_2width;


    /**
     * Frame3_1 and frame3_2 come only as split pairs; this class has no single frame3 height or
     * width key.
     */
    @SerializedName("frame3_1height")
    @Expose
    private String frame3_1height;
    @SerializedName("frame3_2height")
    @Expose
    private String frame3_2height;
    @SerializedName("frame3_1width")
    @Expose
    private String frame3_1width;
    @SerializedName("frame3_2width")
    @Expose
    private String frame3_2width;

    /**
     * Declared apart from frame2height but bound the same way.
     */
    @SerializedName("frame2width")
    @Expose
    private String frame2width;

    /**
     * The field and key are shapemask1url while the accessors are getShapemaskurl1 and
     * setShapemaskurl1, so a search by field name misses them.
     */
    @SerializedName("shapemask1url")
    @Expose
    private String shapemask1url;

    /**
     * An Integer rather than int, so a missing key gives null, not 0; unboxing it unchecked throws
     * NullPointerException.
     */
    @SerializedName("noofframes")
    @Expose
    private Integer noofframes;
    /**
     * Reached through getShapemaskurl2 and setShapemaskurl2, with the same name mismatch as the
     * first mask.
     */
    @SerializedName("shapemask2url")
    @Expose
    private String shapemask2url;
    /**
     * Underscored keys map to camel-case fields, for example "frame1_alignment_l" to
     * frame1AlignmentL; the Java name can be renamed freely but the annotation string must match
     * the JSON exactly.
     */
    @SerializedName("frame1_alignment_l")
    @Expose
    private String frame1AlignmentL;
    @SerializedName("frame1_alignment_r")
    @Expose
    private String frame1AlignmentR;
    /**
     * The key must match the JSON text character for character, so editing this string leaves the
     * field null unless the JSON changes too.
     */
    @SerializedName("pluse_bt_alignment")
    @Expose
    private String pluseBtAlignment;
    @SerializedName("delete_bt_alignment_c")
    @Expose
    private String deleteBtAlignmentC;


    public String getFrame1height() {
        return frame1height;
    }

    public void setFrame1height(String frame1height) {
        this.frame1height = frame1height;
    }

    public String getFrame1width() {
        return frame1width;
    }

    public void setFrame1width(String frame1width) {
        this.frame1width = frame1width;
    }

    public String getFrame2height() {
        return frame2height;
    }

    public void setFrame2height(String frame2height) {
        this.frame2height = frame2height;
    }

    public String getFrame2width() {
        return frame2width;
    }

    public Integer getNoofframes() {
        return noofframes;
    }

    public void setNoofframes(Integer noofframes) {
        this.noofframes = noofframes;
    }

    public void setFrame2width(String frame2width) {
        this.frame2width = frame2width;
    }


    public String getShapemaskurl1() {
        return shapemask1url;
    }

    public void setShapemaskurl1(String shapemask1url) {
        this.shapemask1url = shapemask1url;
    }

    public String getFrame2_1height() {
        return frame2_1height;
    }

    public void setFrame2_1height(String frame2_1height) {
        this.frame2_1height = frame2_1height;
    }

    public String getFrame2_1width() {
        return frame2_1width;
    }

    public void setFrame2_1width(String frame2_1width) {
        this.frame2_1width = frame2_1width;
    }

    public String getFrame2_2height() {
        return frame2_2height;
    }

    public void setFrame2_2height(String frame2_2height) {
        this.frame2_2height = frame2_2height;
    }

    public String getFrame2_2width() {
        return frame2_2width;
    }

    public void setFrame2_2width(String frame2_2width) {
        this.frame2_2width = frame2_2width;
    }


    public String getFrame3_1height() {
        return frame3_1height;
    }

    public void setFrame3_1height(String frame3_1height) {
        this.frame3_1height = frame3_1height;
    }

    public String getFrame3_1width() {
        return frame3_1width;
    }

    public void setFrame3_1width(String frame3_1width) {
        this.frame3_1width = frame3_1width;
    }

    public String getFrame3_2height() {
        return frame3_2height;
    }

    public void setFrame3_2height(String frame3_2height) {
        this.frame3_2height = frame3_2height;
    }

    public String getFrame3_2width() {
        return frame3_2width;
    }

    public void setFrame3_2width(String frame3_2width) {
        this.frame3_2width = frame3_2width;
    }

    public void setShapemaskurl2(String shapemaskurl2) {
        this.shapemask2url = shapemaskurl2;
    }

    public String getShapemaskurl2() {
        return shapemask2url;
    }

    public String getFrame1AlignmentL() {
        return frame1AlignmentL;
    }

    public void setFrame1AlignmentL(String frame1AlignmentL) {
        this.frame1AlignmentL = frame1AlignmentL;
    }

    public String getFrame1AlignmentR() {
        return frame1AlignmentR;
    }

    public void setFrame1AlignmentR(String frame1AlignmentR) {
        this.frame1AlignmentR = frame1AlignmentR;
    }

    public String getPluseBtAlignment() {
        return pluseBtAlignment;
    }

    public void setPluseBtAlignment(String pluseBtAlignment) {
        this.pluseBtAlignment = pluseBtAlignment;
    }

    public String getDeleteBtAlignmentC() {
        return deleteBtAlignmentC;
    }

    public void setDeleteBtAlignmentC(String deleteBtAlignmentC) {
        this.deleteBtAlignmentC = deleteBtAlignmentC;
    }
}

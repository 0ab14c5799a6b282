package dordevan.bannermaker.endscreenmaker.models;

/**
 * A saved, unfinished design: the file it is saved in and its optional thumbnail image.
 */
public class Draft {

    /**
     * Path of the saved design; AppUtil.removeDraft needs it non-null.
     */
    public String save_path;

    /**
     * Path of the preview image, or null when none was made.
     */
    public String thumbnail;
}

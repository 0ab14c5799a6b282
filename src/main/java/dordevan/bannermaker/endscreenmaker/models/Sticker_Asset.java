package dordevan.bannermaker.endscreenmaker.models;

/**
 * Holds the name of the selected sticker
 */

public class Sticker_Asset {

    /**
     * Shared static state: every reader sees the last value any caller wrote.
     */
    public static String SelectedStickerName = "";
}

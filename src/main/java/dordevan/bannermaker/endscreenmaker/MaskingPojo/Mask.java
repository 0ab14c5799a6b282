package dordevan.bannermaker.endscreenmaker.MaskingPojo;

/**
 * Gson mapping of the "mask" object of an Item or SubMask. No code reads its keys yet, so it
 * declares none and Gson skips them.
 */
public class Mask {
}

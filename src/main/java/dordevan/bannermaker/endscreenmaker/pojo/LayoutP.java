package dordevan.bannermaker.endscreenmaker.pojo;

/**
 * Gson mapping of one entry of a template's "layouts" array. No code reads its keys yet, so it
 * declares none and Gson skips them.
 */
public class LayoutP {
}

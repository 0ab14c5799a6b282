/*
 * Builds a catalogue of fonts from the app's assets, grouped into ten categories that each match a
 * subfolder of Fonts/, and turns a category plus a display name into a cached Typeface. The
 * constructor lists each folder once and maps each display name (the file name without its
 * extension) to its file name. getFontNames and getFontPosition expose those names for selection.
 * getTypeface resolves a name through getFontFileName to an asset path. Unknown categories fall
 * back to Roboto, and unknown names fall back to the default Roboto 16 font.
 */
package dordevan.bannermaker.endscreenmaker.utils;

import android.app.Activity;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Fontprovider {
    /**
     * Maps each display name to its asset file name, with one map per category; the maps are
     * filled only in the constructor and are only read afterwards.
     */
    private final Map<String, String> mapbold = new HashMap<>();
    private final Map<String, String> mapBrush = new HashMap<>();
    private final Map<String, String> mapLight = new HashMap<>();
    private final Map<String, String> mapRegular = new HashMap<>();
    private final Map<String, String> mapRoboto = new HashMap<>();
    private final Map<String, String> mapSemiBold = new HashMap<>();
    private final Map<String, String> mapSimple = new HashMap<>();
    private final Map<String, String> mapCreative = new HashMap<>();
    private final Map<String, String> mapStyle = new HashMap<>();
    private final Map<String, String> mapTrendy = new HashMap<>();
    /**
     * The Typeface cache is keyed by display name alone, so a name first loaded under one category
     * is returned for later requests under any category.
     */
    private final Map<String, Typeface> typefaces = new HashMap<>();
    private final Activity activity;
    private final Resources resources;
    /**
     * Reassigned on every getFontNames call, so each caller gets a fresh copy it can change
     * without touching the maps.
     */
    private List<String> fontNames;
    private static final String DEFAULT_FONT_CATEGORY = "Roboto";
    private static final String DEFAULT_FONT_NAME = "Roboto 16";

    public Fontprovider(Activity activity, Resources resources) {
        this.activity = activity;
        this.resources = resources;

        // A single try covers all ten listings, so an IOException from one folder leaves that
        // category and every category listed after it empty, with only a stack trace as output.
        try {
            for (String fileName :  getFontList("Bold")) mapbold.put(getFontName(fileName), fileName);
            for (String fileName :  getFontList("Roboto")) mapRoboto.put(getFontName(fileName), fileName);
            for (String fileName :  getFontList("Brush")) mapBrush.put(getFontName(fileName), fileName);
            for (String fileName :  getFontList("Light")) mapLight.put(getFontName(fileName), fileName);
            for (String fileName :  getFontList("Regular")) mapRegular.put(getFontName(fileName), fileName);
            for (String fileName :  getFontList("SemiBold")) mapSemiBold.put(getFontName(fileName), fileName);
            for (String fileName :  getFontList("Simple")) mapSimple.put(getFontName(fileName), fileName);
            for (String fileName :  getFontList("Style")) mapStyle.put(getFontName(fileName), fileName);
            for (String fileName :  getFontList("Trendy")) mapTrendy.put(getFontName(fileName), fileName);
            for (String fileName : getFontList("Creative")) mapCreative.put(getFontName(fileName), fileName);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public Typeface getTypeface(String category, String name) {
        // TextUtils.isEmpty treats null and "" alike, so both return the system default typeface
        // without touching the cache.
        if (TextUtils.isEmpty(name)) return Typeface.DEFAULT;
        if (typefaces.get(name) == null){
            if (getFontFileName(category,name)!= null) {
                typefaces.put(name, Typeface.createFromAsset(resources.getAssets(), "Fonts/" + category + "/" + getFontFileName(category, name)));
            } else {
                // An unknown name caches the default Roboto font under the requested name.
                typefaces.put(name, Typeface.createFromAsset(resources.getAssets(), "Fonts/" + DEFAULT_FONT_CATEGORY + "/" + getFontFileName(DEFAULT_FONT_CATEGORY, DEFAULT_FONT_NAME)));
            }

        }
        return typefaces.get(name);
    }

    /**
     * The keys come from a HashMap, so their order is unspecified, but it is the same on every
     * call because the maps are not modified after construction; getFontPosition relies on this.
     */
    public List<String> getFontNames(String category) {
        switch (category) {
            case "Bold":
                fontNames = new ArrayList<>(mapbold.keySet());
                break;
            case "Brush":
                fontNames = new ArrayList<>(mapBrush.keySet());
                break;
            case "Light":
                fontNames = new ArrayList<>(mapLight.keySet());
                break;
            case "Roboto":
                fontNames = new ArrayList<>(mapRoboto.keySet());
                break;
            case "Regular":
                fontNames = new ArrayList<>(mapRegular.keySet());
                break;
            case "SemiBold":
                fontNames = new ArrayList<>(mapSemiBold.keySet());
                break;
            case "Simple":
                fontNames = new ArrayList<>(mapSimple.keySet());
                break;
            case "Creative":
                fontNames = new ArrayList<>(mapCreative.keySet());
                break;
            case "Style":
                fontNames = new ArrayList<>(mapStyle.keySet());
                break;
            case "Trendy":
                fontNames = new ArrayList<>(mapTrendy.keySet());
                break;
            default:
                // Unknown categories fall back to Roboto
                fontNames = new ArrayList<>(mapRoboto.keySet());
                break;
        }
        return fontNames;
    }

    /**
     * Removes every occurrence of the text from the first dot onward, so "Roboto 16.ttf" loses
     * ".ttf" and becomes "Roboto 16". For a name with no dot, indexOf returns -1 and substring(-1)
     * throws StringIndexOutOfBoundsException, which the constructor's IOException handler does not
     * catch.
     */
    private String getFontName(String value) {
        return value.replace(value.substring(value.indexOf(".")), "");
    }

    private String getFontFileName(String category, String fontName) {
        // The initial empty string is always overwritten, so the result is null when the name is
        // missing from the chosen map; getTypeface uses that null to choose the default font.
        String fileName = "";
        switch (category) {
            case "Bold":
                fileName = mapbold.get(fontName);
                break;
            case "Brush":
                fileName = mapBrush.get(fontName);
                break;
            case "Light":
                fileName = mapLight.get(fontName);
                break;
            case "Roboto":
                fileName = mapRoboto.get(fontName);
                break;
            case "Regular":
                fileName = mapRegular.get(fontName);
                break;
            case "SemiBold":
                fileName = mapSemiBold.get(fontName);
                break;
            case "Simple":
                fileName = mapSimple.get(fontName);
                break;
            case "Creative":
                fileName = mapCreative.get(fontName);
                break;
            case "Style":
                fileName = mapStyle.get(fontName);
                break;
            case "Trendy":
                fileName = mapTrendy.get(fontName);
                break;
            default:
                // Unknown categories fall back to Roboto
                fileName = mapRoboto.get(fontName);
                break;
        }
        return fileName;
    }

    private ArrayList<String> getFontList(String category) throws IOException {
        AssetManager assetManager = activity.getAssets();
        // list() returns the bare names of the entries directly inside the folder, without the
        // Fonts/<category>/ prefix.
        String[] fontNames = assetManager.list("Fonts/" + category);
        return new ArrayList<>(Arrays.asList(fontNames));
    }

    /**
     * Returns -1 when the name is not in the category, for example a name that belongs to a
     * different category.
     */
    public int getFontPosition(String category, String name) {
        List<String> fontNames = getFontNames(category);
        return fontNames.indexOf(name);
    }

    public String getDefaultFontCategory() {
        return DEFAULT_FONT_CATEGORY;
    }

    public String getDefaultFontName() {
        return DEFAULT_FONT_NAME;
    }
}

/*
 * Builds, for one category name, an ordered map from template names to Android layout resource
 * ids. initTemplates makes a fresh LinkedHashMap on each call, stores it in the static field and
 * fills it through a switch on the exact category text. The map therefore iterates in the order of
 * the put calls. The field and the returned value are the same object. Each call points the field
 * at a new map, so a map returned by an earlier call keeps its entries. Nothing in this class
 * reads the field other than initTemplates, which assigns it and returns it.
 */
package dordevan.bannermaker.endscreenmaker.utils;

import java.util.LinkedHashMap;

import dordevan.bannermaker.endscreenmaker.R;

public class TemplateUtil {

    /**
     * Refers to the map built by the latest initTemplates call. It is null until the first call.
     */
    private static LinkedHashMap<String, Integer> templates;

    /**
     * Returns the map for category. For a non-null name that matches no case, such as "love" or
     * "Makeup", the switch skips every case and the method returns the new empty map rather than
     * null. A null category throws NullPointerException, because a switch on a String calls
     * hashCode on it. The values are R.layout int constants, boxed to Integer by put.
     */
    public static LinkedHashMap<String, Integer> initTemplates(String category) {
        // A new map on each call keeps one call's entries out of the next category's result.
        templates = new LinkedHashMap<>();
        // Matching uses String.equals, so case and spacing must be exact, including the space in
        // "Make up", "Your Stories", "Instagram Post", "New Post" and "Black White".
        switch (category) {
            // This case adds 18 entries. The keys are taken as written: template_makeup_01 first,
            // then template_social_media_02 through _18. All of them use layout
            // template_social_media_01 except template_social_media_12.
            case "Make up":
                // Within each case every key differs, so each put adds a new entry. If a key were
                // put twice, LinkedHashMap would replace its value but keep the entry at its first
                // position.
                templates.put("template_makeup_01", R.layout.template_social_media_01);
                templates.put("template_social_media_02", R.layout.template_social_media_01);
                templates.put("template_social_media_03", R.layout.template_social_media_01);
                templates.put("template_social_media_04", R.layout.template_social_media_01);
                templates.put("template_social_media_05", R.layout.template_social_media_01);
                templates.put("template_social_media_06", R.layout.template_social_media_01);
                templates.put("template_social_media_07", R.layout.template_social_media_01);
                templates.put("template_social_media_08", R.layout.template_social_media_01);
                templates.put("template_social_media_09", R.layout.template_social_media_01);
                templates.put("template_social_media_10", R.layout.template_social_media_01);
                templates.put("template_social_media_11", R.layout.template_social_media_01);
                // This is the only entry in any case that maps to layout template_social_media_12.
                templates.put("template_social_media_12", R.layout.template_social_media_12);
                templates.put("template_social_media_13", R.layout.template_social_media_01);
                templates.put("template_social_media_14", R.layout.template_social_media_01);
                templates.put("template_social_media_15", R.layout.template_social_media_01);
                templates.put("template_social_media_16", R.layout.template_social_media_01);
                templates.put("template_social_media_17", R.layout.template_social_media_01);
                templates.put("template_social_media_18", R.layout.template_social_media_01);
                // Each break ends its case. Without it, control would fall into the next case and
                // add that category's entries to this map as well.
                break;
            // Adds eight entries, template_classic_01 to _08, all on layout
            // template_social_media_01.
            case "Classic":
                templates.put("template_classic_01", R.layout.template_social_media_01);
                templates.put("template_classic_02", R.layout.template_social_media_01);
                templates.put("template_classic_03", R.layout.template_social_media_01);
                templates.put("template_classic_04", R.layout.template_social_media_01);
                templates.put("template_classic_05", R.layout.template_social_media_01);
                templates.put("template_classic_06", R.layout.template_social_media_01);
                templates.put("template_classic_07", R.layout.template_social_media_01);
                templates.put("template_classic_08", R.layout.template_social_media_01);
                break;
            // Adds ten entries. Numbers 04, 05, 07 and 08 use layout template_social_media_02, and
            // the other six use template_social_media_01.
            case "Wishes":
                templates.put("template_wishes_01", R.layout.template_social_media_01);
                templates.put("template_wishes_02", R.layout.template_social_media_01);
                templates.put("template_wishes_03", R.layout.template_social_media_01);
                templates.put("template_wishes_04", R.layout.template_social_media_02);
                templates.put("template_wishes_05", R.layout.template_social_media_02);
                templates.put("template_wishes_06", R.layout.template_social_media_01);
                templates.put("template_wishes_07", R.layout.template_social_media_02);
                templates.put("template_wishes_08", R.layout.template_social_media_02);
                templates.put("template_wishes_09", R.layout.template_social_media_01);
                templates.put("template_wishes_10", R.layout.template_social_media_01);
                break;
            // Adds twelve entries, template_your_stories_01 to _12, all on layout
            // template_social_media_01.
            case "Your Stories":
                templates.put("template_your_stories_01", R.layout.template_social_media_01);
                templates.put("template_your_stories_02", R.layout.template_social_media_01);
                templates.put("template_your_stories_03", R.layout.template_social_media_01);
                templates.put("template_your_stories_04", R.layout.template_social_media_01);
                templates.put("template_your_stories_05", R.layout.template_social_media_01);
                templates.put("template_your_stories_06", R.layout.template_social_media_01);
                templates.put("template_your_stories_07", R.layout.template_social_media_01);
                templates.put("template_your_stories_08", R.layout.template_social_media_01);
                templates.put("template_your_stories_09", R.layout.template_social_media_01);
                templates.put("template_your_stories_10", R.layout.template_social_media_01);
                templates.put("template_your_stories_11", R.layout.template_social_media_01);
                templates.put("template_your_stories_12", R.layout.template_social_media_01);
                break;
            // Adds nine entries. For example, initTemplates("Love") iterates from template_love_01
            // on layout template_social_media_01. Its fifth entry, template_love_05, is on
            // template_social_media_02, as is the eighth, template_love_08.
            case "Love":
                templates.put("template_love_01", R.layout.template_social_media_01);
                templates.put("template_love_02", R.layout.template_social_media_01);
                templates.put("template_love_03", R.layout.template_social_media_01);
                templates.put("template_love_04", R.layout.template_social_media_01);
                templates.put("template_love_05", R.layout.template_social_media_02);
                templates.put("template_love_06", R.layout.template_social_media_01);
                templates.put("template_love_07", R.layout.template_social_media_01);
                templates.put("template_love_08", R.layout.template_social_media_02);
                templates.put("template_love_09", R.layout.template_social_media_01);
                break;
            // Adds five entries, the fewest of any case, all on layout template_social_media_01.
            case "Story":
                templates.put("template_story_01", R.layout.template_social_media_01);
                templates.put("template_story_02", R.layout.template_social_media_01);
                templates.put("template_story_03", R.layout.template_social_media_01);
                templates.put("template_story_04", R.layout.template_social_media_01);
                templates.put("template_story_05", R.layout.template_social_media_01);
                break;
            // Adds ten entries: template_festival_01, then template_instagram_stories_02 to _10.
            // Stories 07 and 08 use layout template_social_media_02, and the rest use
            // template_social_media_01.
            case "Festival":
                templates.put("template_festival_01", R.layout.template_social_media_01);
                templates.put("template_instagram_stories_02", R.layout.template_social_media_01);
                templates.put("template_instagram_stories_03", R.layout.template_social_media_01);
                templates.put("template_instagram_stories_04", R.layout.template_social_media_01);
                templates.put("template_instagram_stories_05", R.layout.template_social_media_01);
                templates.put("template_instagram_stories_06", R.layout.template_social_media_01);
                templates.put("template_instagram_stories_07", R.layout.template_social_media_02);
                templates.put("template_instagram_stories_08", R.layout.template_social_media_02);
                templates.put("template_instagram_stories_09", R.layout.template_social_media_01);
                templates.put("template_instagram_stories_10", R.layout.template_social_media_01);
                break;
            // Adds ten entries, template_instagram_post_01 to _10, all on layout
            // template_social_media_01.
            case "Instagram Post":
                templates.put("template_instagram_post_01", R.layout.template_social_media_01);
                templates.put("template_instagram_post_02", R.layout.template_social_media_01);
                templates.put("template_instagram_post_03", R.layout.template_social_media_01);
                templates.put("template_instagram_post_04", R.layout.template_social_media_01);
                templates.put("template_instagram_post_05", R.layout.template_social_media_01);
                templates.put("template_instagram_post_06", R.layout.template_social_media_01);
                templates.put("template_instagram_post_07", R.layout.template_social_media_01);
                templates.put("template_instagram_post_08", R.layout.template_social_media_01);
                templates.put("template_instagram_post_09", R.layout.template_social_media_01);
                templates.put("template_instagram_post_10", R.layout.template_social_media_01);
                break;
            // Adds sixteen entries, template_black_white_01 to _16, all on layout
            // template_social_media_01.
            case "Black White":
                templates.put("template_black_white_01", R.layout.template_social_media_01);
                templates.put("template_black_white_02", R.layout.template_social_media_01);
                templates.put("template_black_white_03", R.layout.template_social_media_01);
                templates.put("template_black_white_04", R.layout.template_social_media_01);
                templates.put("template_black_white_05", R.layout.template_social_media_01);
                templates.put("template_black_white_06", R.layout.template_social_media_01);
                templates.put("template_black_white_07", R.layout.template_social_media_01);
                templates.put("template_black_white_08", R.layout.template_social_media_01);
                templates.put("template_black_white_09", R.layout.template_social_media_01);
                templates.put("template_black_white_10", R.layout.template_social_media_01);
                templates.put("template_black_white_11", R.layout.template_social_media_01);
                templates.put("template_black_white_12", R.layout.template_social_media_01);
                templates.put("template_black_white_13", R.layout.template_social_media_01);
                templates.put("template_black_white_14", R.layout.template_social_media_01);
                templates.put("template_black_white_15", R.layout.template_social_media_01);
                templates.put("template_black_white_16", R.layout.template_social_media_01);
                break;
            // Adds ten entries. Numbers 07, 08 and 09 use layout template_social_media_02, and the
            // other seven use template_social_media_01.
            case "Valentine":
                templates.put("template_valentine_01", R.layout.template_social_media_01);
                templates.put("template_valentine_02", R.layout.template_social_media_01);
                templates.put("template_valentine_03", R.layout.template_social_media_01);
                templates.put("template_valentine_04", R.layout.template_social_media_01);
                templates.put("template_valentine_05", R.layout.template_social_media_01);
                templates.put("template_valentine_06", R.layout.template_social_media_01);
                templates.put("template_valentine_07", R.layout.template_social_media_02);
                templates.put("template_valentine_08", R.layout.template_social_media_02);
                templates.put("template_valentine_09", R.layout.template_social_media_02);
                templates.put("template_valentine_10", R.layout.template_social_media_01);
                break;
            // Adds fourteen entries. Only the last two, 13 and 14, use layout
            // template_social_media_02.
            case "Forever":
                templates.put("template_forever_01", R.layout.template_social_media_01);
                templates.put("template_forever_02", R.layout.template_social_media_01);
                templates.put("template_forever_03", R.layout.template_social_media_01);
                templates.put("template_forever_04", R.layout.template_social_media_01);
                templates.put("template_forever_05", R.layout.template_social_media_01);
                templates.put("template_forever_06", R.layout.template_social_media_01);
                templates.put("template_forever_07", R.layout.template_social_media_01);
                templates.put("template_forever_08", R.layout.template_social_media_01);
                templates.put("template_forever_09", R.layout.template_social_media_01);
                templates.put("template_forever_10", R.layout.template_social_media_01);
                templates.put("template_forever_11", R.layout.template_social_media_01);
                templates.put("template_forever_12", R.layout.template_social_media_01);
                templates.put("template_forever_13", R.layout.template_social_media_02);
                templates.put("template_forever_14", R.layout.template_social_media_02);
                break;
            // Adds thirteen entries, template_birthday_01 to _13, all on layout
            // template_social_media_01.
            case "Birthday":
                templates.put("template_birthday_01", R.layout.template_social_media_01);
                templates.put("template_birthday_02", R.layout.template_social_media_01);
                templates.put("template_birthday_03", R.layout.template_social_media_01);
                templates.put("template_birthday_04", R.layout.template_social_media_01);
                templates.put("template_birthday_05", R.layout.template_social_media_01);
                templates.put("template_birthday_06", R.layout.template_social_media_01);
                templates.put("template_birthday_07", R.layout.template_social_media_01);
                templates.put("template_birthday_08", R.layout.template_social_media_01);
                templates.put("template_birthday_09", R.layout.template_social_media_01);
                templates.put("template_birthday_10", R.layout.template_social_media_01);
                templates.put("template_birthday_11", R.layout.template_social_media_01);
                templates.put("template_birthday_12", R.layout.template_social_media_01);
                templates.put("template_birthday_13", R.layout.template_social_media_01);
                break;
            // Adds thirteen entries, template_new_post_01 to _13, all on layout
            // template_social_media_01.
            case "New Post":
                templates.put("template_new_post_01", R.layout.template_social_media_01);
                templates.put("template_new_post_02", R.layout.template_social_media_01);
                templates.put("template_new_post_03", R.layout.template_social_media_01);
                templates.put("template_new_post_04", R.layout.template_social_media_01);
                templates.put("template_new_post_05", R.layout.template_social_media_01);
                templates.put("template_new_post_06", R.layout.template_social_media_01);
                templates.put("template_new_post_07", R.layout.template_social_media_01);
                templates.put("template_new_post_08", R.layout.template_social_media_01);
                templates.put("template_new_post_09", R.layout.template_social_media_01);
                templates.put("template_new_post_10", R.layout.template_social_media_01);
                templates.put("template_new_post_11", R.layout.template_social_media_01);
                templates.put("template_new_post_12", R.layout.template_social_media_01);
                templates.put("template_new_post_13", R.layout.template_social_media_01);
                break;
            // Adds thirteen entries, template_flower_01 to _13, all on layout
            // template_social_media_01. As the last case, its break leads straight to the return.
            case "Flower":
                templates.put("template_flower_01", R.layout.template_social_media_01);
                templates.put("template_flower_02", R.layout.template_social_media_01);
                templates.put("template_flower_03", R.layout.template_social_media_01);
                templates.put("template_flower_04", R.layout.template_social_media_01);
                templates.put("template_flower_05", R.layout.template_social_media_01);
                templates.put("template_flower_06", R.layout.template_social_media_01);
                templates.put("template_flower_07", R.layout.template_social_media_01);
                templates.put("template_flower_08", R.layout.template_social_media_01);
                templates.put("template_flower_09", R.layout.template_social_media_01);
                templates.put("template_flower_10", R.layout.template_social_media_01);
                templates.put("template_flower_11", R.layout.template_social_media_01);
                templates.put("template_flower_12", R.layout.template_social_media_01);
                templates.put("template_flower_13", R.layout.template_social_media_01);
                break;
        }
        // Returns the same object the field now holds, so a caller iterates the entries in put
        // order. Any change the caller makes to this map also shows through the field until the
        // next call points the field elsewhere.
        return templates;
    }
}

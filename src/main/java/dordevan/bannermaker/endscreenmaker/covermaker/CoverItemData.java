/*
 * Pairs a name label with a drawable resource id for one preview.
 */
package dordevan.bannermaker.endscreenmaker.covermaker;

public class CoverItemData {

    String name;
    Integer images;

    CoverItemData(String name, Integer images) {
        this.name = name;
        this.images = images;


    }
}

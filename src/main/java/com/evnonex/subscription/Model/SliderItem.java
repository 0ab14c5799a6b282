package com.evnonex.subscription.Model;

/**
 * One slide of the paywall: a caption and the URL of its image.
 */
public class SliderItem {

    private String description;
    private String imageUrl;

    public SliderItem(String description, String imageUrl) {
        this.description = description;
        this.imageUrl = imageUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}

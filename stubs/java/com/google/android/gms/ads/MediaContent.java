// Stand-in for Google Mobile Ads (not served here): the media of a native ad (no video here, only
// its controller).
package com.google.android.gms.ads;

public class MediaContent {
    private final VideoController videoController = new VideoController();

    public VideoController getVideoController() {
        return videoController;
    }
}

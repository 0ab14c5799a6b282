// Stand-in for Google Mobile Ads (not served here): there is no SDK to start, so initialize does
// nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}

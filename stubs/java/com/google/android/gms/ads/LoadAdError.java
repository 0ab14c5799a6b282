// Stand-in for Google Mobile Ads (not served here): the error of a failed load. Loads here never
// fail, so nothing creates one; it exists for the callers' callback signatures.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}

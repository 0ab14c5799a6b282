// Stand-in for the AdMob mediation adapter (not served here): only used as the key of the network
// extras bundle in an AdRequest.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}

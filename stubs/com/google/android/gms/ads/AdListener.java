// Stand-in for the Google Mobile Ads SDK, which no registry serves: no ad network is behind it.
package com.google.android.gms.ads;

/** Told how a banner load ended: onAdLoaded when it loaded, onAdFailedToLoad when it did not. */
public class AdListener {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdLoaded() {
    }
}

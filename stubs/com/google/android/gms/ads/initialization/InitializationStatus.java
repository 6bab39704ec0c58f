// Stand-in for the Google Mobile Ads SDK, which no registry serves: no ad network is behind it.
package com.google.android.gms.ads.initialization;

/** What MobileAds.initialize reports when it is done. */
public class InitializationStatus {
}

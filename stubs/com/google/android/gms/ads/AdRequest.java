// Stand-in for the Google Mobile Ads SDK, which no registry serves: no ad network is behind it.
package com.google.android.gms.ads;

/** A request for one ad; it carries nothing, as no ad network is asked. */
public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

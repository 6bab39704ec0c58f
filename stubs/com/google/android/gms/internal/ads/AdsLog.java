// Stand-in for the Google Mobile Ads SDK, which no registry serves: no ad network is behind it.
package com.google.android.gms.internal.ads;

import android.util.Log;

/** The SDK's logger. */
public class AdsLog {
    private AdsLog() {
    }

    /** Logs an error with its cause. */
    public static void e(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }
}

// Stand-in for the Google Mobile Ads SDK, which no registry serves: no ad network is behind it.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import ads.BannerAdView;

/**
 * The banner: the project's BannerAdView plus loading. A load with an ad unit id shows a plain grey
 * strip of the ad size and reports loaded; without one it reports failed.
 */
public class AdView extends BannerAdView {
    public AdView(Context context) {
        super(context);
    }

    public void loadAd(AdRequest adRequest) {
        // Reports failure; the SDK throws IllegalStateException without an ad unit id.
        if (TextUtils.isEmpty(getAdUnitId())) {
            getAdListener().onAdFailedToLoad(new LoadAdError("No ad unit id is set."));
            return;
        }
        if (getChildCount() == 0) {
            View strip = new View(getContext());
            strip.setBackgroundColor(Color.GRAY);
            AdSize adSize = getAdSize();
            addView(strip, new ViewGroup.LayoutParams(adSize.getWidthInPixels(getContext()),
                    adSize.getHeightInPixels(getContext())));
        }
        getAdListener().onAdLoaded();
    }
}

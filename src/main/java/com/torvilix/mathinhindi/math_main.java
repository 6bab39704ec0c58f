/*
 * Lists the arithmetic topics in Hindi and records the tapped position in the static selectedTopic
 * before opening the set list, which reads it to choose its labels. A banner ad sits in a
 * container hidden until an ad loads, and loading starts only after MobileAds calls back from
 * initialization. Pressing back opens the home screen instead of simply closing this one.
 */
package com.torvilix.mathinhindi;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;

public class math_main extends AppCompatActivity {

    /**
     * Stored as a field because the banner listener toggles its visibility after onCreate returns.
     */
    private FrameLayout adContainer;
    private AdView bannerAd;
    ListView listView;
    /**
     * Order matters: each index here is the topic number math_level branches on, so inserting or
     * reordering entries changes which sets each topic shows.
     */
    public static String[] topics = new String[]{
            "अनुपात तथा समानुपात", "आयु संबंधित प्रश्न",
            "औसत", "क्षेत्रफल",
            "घात, वर्गमूल तथा घनमूल",
            "ज्यामितीय आकृतियाँ",
            "दशमलव भिन्नें",
            "पाइप तथा टंकी के प्रश्न",
            "प्रतिशत", "बीजगणित",
            "महत्तम समापवर्तक तथा लघुत्तम समापवर्त्य",
            "लाभ तथा हानि",
            "संख्या पद्धति",
            "संख्या श्रेणी",
            "समय तथा कार्य",
            "समय तथा दूरी",
            "समय मापन",
            "सरलीकरण",
            "साझा",
            "साधारण व चक्रवृद्धि ब्याज",
            "सारणीयन और लेखाचित्र",
            "स्टॉक व शेयर"
    };


    /**
     * Written by onTopicSelected and reset to 0 by math_level's back handler; being static, it
     * survives across the two activities.
     */
    public static int selectedTopic=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        setContentView(R.layout.activity_list);

        // set full screen mode
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // BANNER AD
        adContainer = findViewById(R.id.adView);
        // Starts hidden so the list uses the full height until a banner actually arrives.
        adContainer.setVisibility(View.GONE);
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getString(R.string.banner_ad_unit_id));
        bannerAd.setAdSize(computeAdSize());
        adContainer.addView(bannerAd);
        bannerAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadError) {
                Log.d("Banner", "Loading banner is failed");
                adContainer.setVisibility(View.GONE);
            }

            // shows the container once the banner is there
            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                adContainer.setVisibility(View.VISIBLE);
            }
        });

        // The banner request waits for this asynchronous callback.
        MobileAds.initialize(this, this::onMobileAdsInitialized);


        QuestionAdapter quesAdapter = new QuestionAdapter(math_main.this, topics);
        listView = findViewById(R.id.list);
        listView.setAdapter(quesAdapter);
        listView.setOnItemClickListener((this::onTopicSelected));
    }
    private AdSize computeAdSize ()
    {

        DisplayMetrics display = getResources().getDisplayMetrics();
        float adWidthPixels = display.widthPixels;

        float density = display.density;
        // Pixels over density gives the dp width the adaptive size needs, truncated: 720 px at
        // density 2.0 gives 360.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize (this, adWidth);
    }

    private void onMobileAdsInitialized(InitializationStatus initializationStatus) {
        loadBannerAd();
    }

    private void onTopicSelected(AdapterView<?> adapterView, View itemView, int pos, long id) {
        // Must be set before startActivity, because math_level reads it in its onCreate.
        selectedTopic = pos;
        startActivity (new Intent (getApplicationContext (), math_level.class));
    }

    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder ().build ();
        bannerAd.loadAd (adRequest);
    }

    @Override
    public void onBackPressed() {
        // Super is not called; a new home activity is started with no intent flags, and this
        // screen is left in the back stack.
        startActivity (new Intent (getApplicationContext (), home.class));
    }
}

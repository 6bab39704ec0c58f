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

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;

/**
 * Topic list screen; the tapped position is stored in the static selectedTopic for math_two_level
 * to read.
 */
public class math_two_main extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Index into topics; math_two_level uses it to choose how many sets to list.
     */
    public static int selectedTopic = 0;
    ListView listView;

    private FrameLayout adContainer;
    private AdView bannerAd;

    private AdSize getAdSize() {
        DisplayMetrics outMetrics = getResources().getDisplayMetrics();

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Density-independent width, e.g. 720 px at density 2.0 gives 360 dp for the adaptive
        // banner.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void onMobileAdsInitialized(InitializationStatus initializationStatus) {
        //Load banner ad
        loadBannerAd();
    }

    private void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Position in the list equals the index in topics, because the adapter is built straight
        // from that array.
        selectedTopic = position;
        Intent intent = new Intent(getApplicationContext(), math_two_level.class);
        startActivity(intent);
    }

    private void loadBannerAd(){

        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad in the background.
        bannerAd.loadAd(adRequest);

    }

    /**
     * Order matters: math_two_level gives each set count by this index, so reordering or inserting
     * entries changes which sets each topic shows.
     */
    public static String[] topics = new String[]{
            "अनुपात तथा समानुपात",
            "आयु संबंधित प्रश्न",
            "औसत",
            "क्षेत्रफल",
            "घात, वर्गमूल तथा घनमूल",
            "ज्यामितीय आकृतियाँ",
            "दशमलव भिन्नें",
            "पाइप तथा टंकी के प्रश्न",
            "प्रतिशत",
            "बीजगणित",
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
    @Override
    public void onBackPressed() {
        // Opens home as a new activity instead of finishing, so this screen stays on the back
        // stack.
        Intent intent = new Intent(getApplicationContext(), home.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_list);

        // Make Fullscreen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Hide the ad container until the ad loads
        adContainer = findViewById(R.id.adView);
        // Hidden until the banner listener's load callback makes it visible; a failed load keeps
        // it hidden.
        adContainer.setVisibility(View.GONE);

        // Create an ad.
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getString(R.string.banner_ad_unit_id));

        // Set the ad size for the ad.
        bannerAd.setAdSize(getAdSize());

        // Add the AdView to view
        adContainer.addView(bannerAd);

        // Triggered when an ad failed to load.
        bannerAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.d("Banner", "Loading banner is failed");
                adContainer.setVisibility(View.GONE);

            }
            // Triggered when an ad is loaded.
            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                adContainer.setVisibility(View.VISIBLE);

            }
        });

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(
                this,
                initializationStatus -> onMobileAdsInitialized(initializationStatus)
        );

        //creating obj for adapter class
        QuestionAdapter arrayAdapter = new QuestionAdapter(this, topics);

        //finding list view
        listView = findViewById(R.id.list);

        //setting adapter
        listView.setAdapter(arrayAdapter);

        // Setup the listener on click action
        listView.setOnItemClickListener((parent, view, position, id) -> onItemClick(parent, view, position, id));
    }

}

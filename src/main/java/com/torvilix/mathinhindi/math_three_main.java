/*
 * Lists the 22 topic titles of this math section. When a topic is tapped, its position is stored
 * in the static selectedSection and math_three_level opens; that screen reads the index to choose
 * how many sets to list. onCreate also adds an adaptive banner that stays hidden until it loads,
 * and the banner is requested only after the Mobile Ads SDK finishes initializing. The back key
 * opens the home screen.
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

public class math_three_main extends AppCompatActivity
{
    ListView listView;

    /**
     * Shared with math_three_level, which maps values 0 to 21 to set lists and resets this to 0 on
     * its own back press; each value matches a position in sectionTitles.
     */
    public static int selectedSection = 0;

    /*
    Ads
     */
    private AdView bannerAdView;
    private FrameLayout adContainer;

    /**
     * Determine the screen width to use for the ad width.
     */
    private AdSize createAdSize()
    {
        DisplayMetrics outMetrics = getResources().getDisplayMetrics();

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixel width to density-independent width, the unit the adaptive banner size
        // expects; 720 px at density 2.0 gives 360.
        int adWidth = (int) (widthPixels / density);

        // Get the ad size for this width and return it for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }




    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_list);

        //Setting fullscreen mode
        this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        /*
        Publish Banner Ad
         */
        adContainer = findViewById(R.id.adView);
        // Hidden until onAdLoaded shows it; a failed load hides it again.
        adContainer.setVisibility(View.GONE);
        bannerAdView = new AdView(this);
        bannerAdView.setAdUnitId(this.getString(R.string.banner_ad_unit_id));

        bannerAdView.setAdSize(createAdSize());

        adContainer.addView(bannerAdView);

        bannerAdView.setAdListener(new AdListener(){
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.d("Banner", "Loading banner is failed");
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                adContainer.setVisibility(View.VISIBLE);
            }
        });

        /*
        Initialize Mobile Ads SDK
         */
        MobileAds.initialize(this, this::onAdsInitialized);


        //Setting values to list view
        QuestionAdapter questionAdapter = new QuestionAdapter(this, sectionTitles);
        listView = findViewById(R.id.list);
        listView.setAdapter(questionAdapter);
        // Each row position equals its index in sectionTitles, so a tap passes a value from 0 to
        // 21 on to selectedSection.
        listView.setOnItemClickListener(this::onSectionClick);
    }

    /**
     * Add ads to the view
     */
    private void onAdsInitialized(InitializationStatus initializationStatus)
    {

        /*
        Load Banner
         */
        loadBannerAd();

    }

    /**
     * Section click
     */
    private void onSectionClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Must be stored before math_three_level starts, because that screen reads it in onCreate
        // to build its set list.
        selectedSection = position;
        startActivity(new Intent(this.getApplicationContext(), math_three_level.class));
    }

    /**
     * Load Banner Ads
     */
    private void loadBannerAd()
    {

        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAdView.loadAd(adRequest);
    }

    @Override
    public void onBackPressed()
    {
        // This screen is not finished here, so it stays on the back stack under the home screen.
        startActivity(new Intent(this.getApplicationContext(), home.class));
    }

    //Topics
    public static String[] sectionTitles = new String[]{"1. अनुपात तथा समानुपात", "2. आयु संबंधित प्रश्न", "3. औसत",
            "4. क्षेत्रफल", "5. घात, वर्गमूल तथा घनमूल", "6. ज्यामितीय आकृतियाँ", "7. दशमलव भिन्नें",
            "8. पाइप तथा टंकी के प्रश्न", "9. प्रतिशत", "10. बीजगणित", "11. महत्तम समापवर्तक तथा लघुत्तम समापवर्त्य",
            "12. लाभ तथा हानि", "13. संख्या पद्धति", "14. संख्या श्रेणी", "15. समय तथा कार्य", "16. समय तथा दूरी",
            "17. समय मापन", "18. सरलीकरण", "19. साझा", "20. साधारण व चक्रवृद्धि ब्याज",
            "21. सारणीयन और लेखाचित्र", "22. स्टॉक व शेयर"};

}

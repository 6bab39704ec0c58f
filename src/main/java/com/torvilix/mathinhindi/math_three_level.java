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

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Lists the question sets for the section chosen in math_three_main and stores the picked set
 * index for math_three_quiz.
 */
public class math_three_level extends AppCompatActivity
{
    ListView setListView;

    /**
     * Static so the quiz screen can read it; it is rebuilt on every onCreate from
     * math_three_main.selectedSection.
     */
    public static String[] setNames;
    public static int selectedIndex;

    /*
    Ads
     */
    private InterstitialAd interstitialAd;
    private AdView bannerAdView;

    /**
     * Determine the screen width to use for the ad width.
     */
    private AdSize createAdSize()
    {
        DisplayMetrics outMetrics = getResources().getDisplayMetrics();

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Example: 1440 px wide at density 4.0 gives an ad width of 360.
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

        //Publish Ads
        FrameLayout adContainer = findViewById(R.id.adView);
        // Hidden until the banner listener below reports a successful load.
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

        //Setting number of sets in each section
        if(math_three_main.selectedSection == 0)//Ratio
        {
            setNames = new String[]{"सेट -1","सेट -2","सेट -3","सेट -4","सेट -5"};
        }
        else if(math_three_main.selectedSection == 1)//Age
        {
            setNames = new String[]{"सेट -1","सेट -2","सेट -3","सेट -4"};
        }
        else if(math_three_main.selectedSection == 2)//Average
        {
            setNames = new String[]{"सेट -1","सेट -2","सेट -3","सेट -4","सेट -5"};
        }
        else if(math_three_main.selectedSection == 3)//area
        {
            setNames = new String[]{"सेट -1","सेट -2","सेट -3","सेट -4","सेट -5"};
        }
        else if(math_three_main.selectedSection == 4)//roots
        {
            setNames = new String[]{"सेट -1","सेट -2","सेट -3"};
        }
        else if(math_three_main.selectedSection == 5)//geometric shapes
        {
            setNames = new String[]{"सेट -1","सेट -2","सेट -3","सेट -4"};
        }
        else if(math_three_main.selectedSection == 6)//decimal
        {
            setNames = new String[]{"सेट -1","सेट -2","सेट -3","सेट -4"};
        }
        else if(math_three_main.selectedSection == 7)//Pipe and tank
        {
            setNames = new String[]{"सेट -1","सेट -2","सेट -3"};
        }
        else if(math_three_main.selectedSection == 8)//percentage
        {
            setNames = new String[]{"सेट -1","सेट -2","सेट -3","सेट -4","सेट -5"};
        }
        else if(math_three_main.selectedSection == 9)//algebra
        {
            setNames = new String[]{"सेट -1","सेट -2","सेट -3","सेट -4","सेट -5"};
        }
        else if(math_three_main.selectedSection == 10)//lcm
        {
            setNames = new String[]{"सेट -1","सेट -2","सेट -3","सेट -4"};
        }
        else if(math_three_main.selectedSection == 11)//profit and loss
        {
            setNames = new String[]{"सेट -1","सेट -2","सेट -3","सेट -4","सेट -5"};
        }
        else if(math_three_main.selectedSection == 12)//number system
        {
            setNames = new String[]{"सेट -1","सेट -2","सेट -3","सेट -4","सेट -5"};
        }
        else if(math_three_main.selectedSection == 13)//number series
        {
            setNames = new String[]{"सेट -1","सेट -2","सेट -3","सेट -4","सेट -5"};
        }
        else if(math_three_main.selectedSection == 14)//time and work
        {
            setNames = new String[]{"सेट -1","सेट -2","सेट -3","सेट -4"};
        }
        else if(math_three_main.selectedSection == 15)//time and distance
        {
            setNames = new String[]{"सेट -1","सेट -2","सेट -3","सेट -4","सेट -5"};
        }
        else if(math_three_main.selectedSection == 16)//time measurement
        {
            setNames = new String[]{"सेट -1","सेट -2","सेट -3"};
        }
        else if(math_three_main.selectedSection == 17)//simplification
        {
            setNames = new String[]{"सेट -1","सेट -2","सेट -3","सेट -4","सेट -5"};
        }
        else if(math_three_main.selectedSection == 18)//partnership
        {
            setNames = new String[]{"सेट -1","सेट -2"};
        }
        else if(math_three_main.selectedSection == 19)//simple and compound interest
        {
            setNames = new String[]{"सेट -1","सेट -2","सेट -3","सेट -4","सेट -5"};
        }
        else if(math_three_main.selectedSection == 20)//tabulation and graphs
        {
            setNames = new String[]{"सेट -1","सेट -2","सेट -3"};
        }
        else if(math_three_main.selectedSection == 21)//stocks and shares
        {
            setNames = new String[]{"सेट -1","सेट -2","सेट -3","सेट -4"};
        }

        //Setting values to list view
        QuestionAdapter questionAdapter = new QuestionAdapter(this, setNames);
        setListView = findViewById(R.id.list);
        setListView.setAdapter(questionAdapter);
        setListView.setOnItemClickListener(this::onSetClick);

    }

    /**
     * Add ads to the view
     */
    private void onAdsInitialized(InitializationStatus initializationStatus)
    {
        //Loading Banner Ads
        loadBannerAd();
        //Initialize Interstitial Ads
        requestInterstitial();
    }

    /**
     * Set click of the levels
     */
    private void onSetClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Saved before the ad is shown because the quiz screen is started later from the dismiss
        // callback and reads this static value.
        selectedIndex = position;
        //Show interstitial ad then start activity
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            //Intent
            Intent intent = new Intent(this.getApplicationContext(), math_three_quiz.class);
            startActivity(intent);
        }

    }

    /**
     * Load Banner Ads
     */
    private void loadBannerAd()
    {
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAdView.loadAd(adRequest);
    }

    /**
     * onBack pressed
     */
    @Override
    public void onBackPressed()
    {
        // Resets both the set choice and the section to 0 before going back to the topic list
        // below, finishing the screens above it.
        selectedIndex = 0;
        math_three_main.selectedSection = 0;
        startActivity(new Intent(this.getApplicationContext(), math_three_main.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));

    }

    public void requestInterstitial()
    {
        // Request Ads
        AdRequest adRequest = new AdRequest.Builder().build();

        loadInterstitial(adRequest);
    }

    private void loadInterstitial(AdRequest adRequest)
    {
        // The callback sets interstitialAd to the loaded ad or to null on error; clicks before it
        // arrives open the quiz with no ad.
        InterstitialAd.load(this,getString(R.string.admob_interstitial_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError)
            {
                // Handle the error
                Log.d("---AdMob----", loadAdError.getMessage());
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd ad)
            {
                interstitialAd = ad;
                Log.d("---AdMob---", "onAdLoaded");
                // This callback starts math_three_quiz on dismiss or failure and sets interstitialAd
                // to null once shown or failed. No new ad is requested, so at most one interstitial
                // shows per creation of this screen.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent()
                    {
                        // Called when the ad is dismissed.
                        Log.d("---AdMob---", "The ad was dismissed.");

                        //Intent
                        Intent intent = new Intent(getApplicationContext(), math_three_quiz.class);
                        startActivity(intent);

                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError)
                    {
                        // Called when the ad failed to show: the ad is dropped and the quiz opens.
                        Log.d("---AdMob---", "The ad failed to show.");
                        interstitialAd = null;
                        startActivity(new Intent(getApplicationContext(), math_three_quiz.class));
                    }

                    @Override
                    public void onAdShowedFullScreenContent()
                    {
                        // Called when the ad is shown.
                        interstitialAd = null;
                        Log.d("---AdMob---", "The ad was shown.");
                    }
                });
            }
        });
    }
}

/*
 * Shows the list of question sets for the topic tapped on the topic screen, read from math_main's
 * static selectedTopic. Tapping a set stores its position in the static selectedLevel and opens
 * math_quiz. If an interstitial ad is loaded, it is shown first and its callbacks open the quiz.
 * Once MobileAds has initialized, the banner and the interstitial load together. Back resets both
 * static selections and returns to the topic list.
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

public class math_level extends AppCompatActivity  {
    /**
     * Static so the quiz screen can read the set labels; it is rebuilt on every onCreate from the
     * current topic.
     */
    public static String[] levels;
    AdView bannerAd;
    ListView listView;


    /**
     * Zero-based position of the tapped set, written before the quiz starts so the quiz can read
     * it on either path.
     */
    public static int selectedLevel = 0;

    /**
     * Null until a load succeeds, and set back to null when the ad shows or fails to show;
     * onLevelSelected uses null to mean "open the quiz directly".
     */
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        setContentView (R.layout.activity_list);

        // set full screen mode
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // BANNER AD
        FrameLayout adContainer = findViewById(R.id.adView);
        // Kept hidden until onAdLoaded so an empty ad strip never takes space.
        adContainer.setVisibility (View.GONE);
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getString(R.string.banner_ad_unit_id));

        bannerAd.setAdSize(computeAdSize ());
        adContainer.addView(bannerAd);

        bannerAd.setAdListener (new AdListener()
        {
            @Override
            public void onAdFailedToLoad (LoadAdError loadError)
            {
                Log.d("Banner","Loading banner is failed");
                adContainer.setVisibility (View.GONE);
            }
            // shows the container once the banner is there
            @Override
            public void onAdLoaded ()
            {
                Log.d("Banner","Banner is loaded");
                adContainer.setVisibility (View.VISIBLE);
            }
        });

        // The callback loads both the banner and the interstitial, so a tap made before this
        // finishes finds no ad and goes straight to the quiz.
        MobileAds.initialize (this, this::onMobileAdsInitialized);
        // j is a position in math_main.topics, whose 22 entries match branches 0 to 21 in the same
        // order. Each branch sets between two and five set labels; any other value leaves levels
        // as it was from an earlier screen.
        int j= math_main.selectedTopic;
        if (j==0)
        {
            levels = new String[]{
                    "सेट -1", "सेट -2", "सेट -3",
                    "सेट -4", "सेट -5",

            };
        }
        else if (j==1)
        {
            levels = new String[]{
                    "सेट -1", "सेट -2", "सेट -3", "सेट -4",
            };
        }
        else if (j==2)
        {
            levels = new String[]{
                    "सेट -1", "सेट -2", "सेट -3",
                    "सेट -4", "सेट -5",
            };
        }
        else if (j==3)
        {
            levels = new String[]{
                    "सेट -1", "सेट -2", "सेट -3",
                    "सेट -4", "सेट -5",
            };
        }

        else if (j==4)
        {
            levels = new String[]{
                    "सेट -1", "सेट -2", "सेट -3",
            };
        }
        else if (j==5)
        {
            levels = new String[]{
                    "सेट -1", "सेट -2", "सेट -3",
                    "सेट -4",
            };
        }
        else if (j==6)
        {
            levels = new String[]{
                    "सेट -1", "सेट -2", "सेट -3",
                    "सेट -4",
            };
        }

        else if (j==7)
        {
            levels = new String[]{
                    "सेट -1", "सेट -2", "सेट -3",
            };
        }

        else if (j==8)
        {
            levels = new String[]{
                    "सेट -1", "सेट -2", "सेट -3",
                    "सेट -4", "सेट -5",
            };
        }

        else if (j==9)
        {
            levels = new String[]{
                    "सेट -1", "सेट -2", "सेट -3",
                    "सेट -4", "सेट -5",
            };
        }

        else if (j==10)
        {
            levels = new String[]{
                    "सेट -1", "सेट -2", "सेट -3",
                    "सेट -4",
            };
        }

        else if (j==11)
        {
            levels = new String[]{
                    "सेट -1", "सेट -2", "सेट -3",
                    "सेट -4", "सेट -5"
            };
        }

        else if (j==12)
        {
            levels = new String[]{
                    "सेट -1", "सेट -2", "सेट -3",
                    "सेट -4","सेट -5",
            };
        }

        else if (j==13)
        {
            levels = new String[]{
                    "सेट -1", "सेट -2", "सेट -3",
                    "सेट -4","सेट -5",
            };
        }
        else if (j==14)
        {
            levels = new String[]{
                    "सेट -1", "सेट -2", "सेट -3",
                    "सेट -4",
            };
        }

        else if (j==15)
        {
            levels = new String[]{
                    "सेट -1", "सेट -2", "सेट -3",
                    "सेट -4", "सेट -5",
            };
        }

        else if (j==16)
        {
            levels = new String[]{
                    "सेट -1", "सेट -2", "सेट -3",
            };
        }

        else if (j==17)
        {
            levels = new String[]{
                    "सेट -1", "सेट -2", "सेट -3",
                    "सेट -4", "सेट -5",
            };
        }

        else if (j==18)
        {
            // Topic 18 is the only one with just two sets.
            levels = new String[]{
                    "सेट -1", "सेट -2",
            };
        }
        else if (j==19)
        {
            levels = new String[]{
                    "सेट -1", "सेट -2", "सेट -3",
                    "सेट -4", "सेट -5",
            };
        }
        else if (j==20)
        {
            levels = new String[]{
                    "सेट -1", "सेट -2", "सेट -3",
            };
        }

        else if (j==21)
        {
            levels = new String[]{
                    "सेट -1", "सेट -2", "सेट -3","सेट -4",
            };
        }


        // Rows are built from levels, so the row positions passed to onLevelSelected are indexes
        // into it.
        QuestionAdapter quesAdapter = new QuestionAdapter(math_level.this, levels);
        listView = findViewById(R.id.list);
        listView.setAdapter(quesAdapter);
        listView.setOnItemClickListener((this::onLevelSelected));
    }

    private void loadInterstitial(AdRequest adRequest) {
        // The load runs asynchronously; until one of the callbacks below fires, the field keeps
        // its previous value.
        InterstitialAd.load (this, getString ( R.string.admob_interstitial_id ),
                adRequest, new InterstitialAdLoadCallback()
                {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError)
                    {
// Handle the error
                        Log.d ("---AdMob----", loadAdError.getMessage () );
                        // Leaving the field null makes each later tap open the quiz without an ad.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd)
                    {
                        // The callback parameter shadows the field, so the outer instance is named
                        // explicitly to store it.
                        math_level.this.interstitialAd = interstitialAd;
                        Log.d ("---AdMob---", "onAdLoaded");

                        // The quiz is opened from the dismiss callback so it starts only after the
                        // ad closes, or from the failure callback when the ad can't show.
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            // opens the quiz after the ad is dismissed
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Log.d ("---AdMob---", "The ad was dismissed.");
                                Intent intent = new Intent(getApplicationContext(), math_quiz.class);
                                startActivity(intent);
                            }

                            // A failure to show drops the ad and opens the quiz at once.
                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                Log.d ("---AdMob---", "The ad failed to show.");
                                // Clearing the field stops a later tap from trying the same ad
                                // again.
                                math_level.this.interstitialAd = null;
                                startActivity(new Intent(getApplicationContext(), math_quiz.class));
                            }

                            // Marking the ad as used on show means later taps skip ads, since a
                            // new load is only requested from onMobileAdsInitialized.
                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                math_level.this.interstitialAd = null;
                                Log.d ("---AdMob---", "The ad was shown.");
                            }
                        });

                    }
                });
    }

    private void onMobileAdsInitialized(InitializationStatus initializationStatus) {
        loadBannerAd();
        loadInterstitialAd();
    }
    private AdSize computeAdSize ()
    {

        DisplayMetrics display = getResources().getDisplayMetrics();
        float adWidthPixels = display.widthPixels;

        float density = display.density;
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize (this, adWidth);
    }
    private void onLevelSelected(AdapterView<?> adapterView, View itemView, int pos, long id) {
        // Set before either branch so the quiz sees the right set whether it starts now or after
        // the ad closes.
        selectedLevel = pos;
        if (interstitialAd != null)
        {
            // The quiz is not started here; the dismiss or failure callback starts it.
            interstitialAd.show(math_level.this);
        }
        else
        {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            // Without a loaded ad, the quiz opens immediately on the tap.
            startActivity (new Intent (getApplicationContext (), math_quiz.class));
        }
    }
    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder ().build ();
        bannerAd.loadAd (adRequest);
    }
    public void loadInterstitialAd() {
        // Each call builds a fresh request and starts a new asynchronous interstitial load.
        AdRequest adRequest = new AdRequest.Builder ().build ();
        loadInterstitial (adRequest);
    }


    @Override
    public void onBackPressed() {
        // Both selections go back to 0 before leaving; super is not called, so the system's
        // default back action is replaced by the intent below.
        selectedLevel=0;
        math_main.selectedTopic=0;
        // Goes back to the topic list below, finishing the screens above it.
        startActivity (new Intent (getApplicationContext (), math_main.class).addFlags (Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

}

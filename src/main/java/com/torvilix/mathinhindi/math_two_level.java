/*
 * Shows the list of sets for the topic picked in math_two_main and opens math_two_quiz for the
 * tapped set, putting an interstitial ad in front of it when one is ready. The topic comes from
 * the static math_two_main.selectedTopic, and the tapped row goes into the static selectedSet
 * before any navigation happens. onCreate builds the list and a hidden adaptive banner, then
 * starts the Mobile Ads SDK, whose callback loads both the banner and the interstitial. The quiz
 * is started from one of three places: the click handler when no ad is loaded, or the ad's dismiss
 * or fail-to-show callback.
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

public class math_two_level extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Zero-based list position of the tapped set, kept static so other classes can read it without
     * an intent extra; back navigation resets it to 0.
     */
    public static int selectedSet;
    /**
     * Replaced on each onCreate by the label array for the current topic; if no branch there
     * matches, it keeps its previous value, which is null before the first assignment.
     */
    public static String[] setNames;
    ListView listView;

    AdView bannerAd;

    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        DisplayMetrics outMetrics = getResources().getDisplayMetrics();

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to dp so the adaptive banner spans the screen, for example 1080 px at
        // density 2.75 gives 392.7, which the cast truncates to 392.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Loading is asynchronous: the field is set only in onAdLoaded, and a failed load leaves it
     * null, so onItemClick falls back to opening the quiz directly.
     */
    private void requestInterstitial(AdRequest adRequest) {
        InterstitialAd.load(
                this,
                getString(R.string.admob_interstitial_id),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d("---AdMob----", loadAdError.getMessage());
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {

                        // The qualified this is required because the callback parameter shadows
                        // the field, so a plain assignment would write the parameter to itself and
                        // the field would stay null.
                        math_two_level.this.interstitialAd = interstitialAd;
                        Log.d("---AdMob---", "onAdLoaded");

                        // The callback is attached as soon as the ad loads, before show can be
                        // called, so every show attempt ends in either the dismiss or the
                        // fail-to-show handler that opens the quiz.
                        interstitialAd.setFullScreenContentCallback(
                                new FullScreenContentCallback() {

                                    /** Called when fullscreen content is dismissed. */
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        Log.d("---AdMob---", "The ad was dismissed.");
                                        // When an ad was shown, onItemClick does not start the
                                        // quiz, so this is the only place the quiz opens on that
                                        // path, and it happens after the user closes the ad.
                                        Intent intent = new Intent(getApplicationContext(), math_two_quiz.class);
                                        startActivity(intent);
                                    }

                                    /** Called when fullscreen content failed to show. */
                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        // The ad is dropped and the quiz opens at once.
                                        Log.d("---AdMob---", "The ad failed to show.");
                                        math_two_level.this.interstitialAd = null;
                                        startActivity(new Intent(getApplicationContext(), math_two_quiz.class));
                                    }

                                    /** Called when fullscreen content is shown. */
                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // Clearing the field once the ad is on screen stops a
                                        // second tap from showing the same ad again; no new ad is
                                        // requested here, so later taps go straight to the quiz
                                        // until the SDK init callback runs again in a new
                                        // onCreate.
                                        math_two_level.this.interstitialAd = null;
                                        Log.d("---AdMob---", "The ad was shown.");
                                    }

                                });

                    }
                });
    }

    /**
     * Both loads wait for SDK initialization; bannerAd already exists at this point because
     * onCreate creates it before calling initialize.
     */
    private void onMobileAdsInitialized(InitializationStatus initializationStatus) {
        loadBannerAd();
        loadInterstitialAd();
    }

    /**
     * selectedSet is written before the ad is shown, so the quiz started later from an ad callback
     * still sees the chosen set.
     */
    private void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        selectedSet = position;
        // With an ad ready, navigation waits for its dismiss or failure callback; without one, the
        // quiz opens at once.
        if (interstitialAd != null) {
            interstitialAd.show(math_two_level.this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            Intent intent = new Intent(getApplicationContext(), math_two_quiz.class);
            startActivity(intent);
        }

    }

    /**
     * Uses the bannerAd built in onCreate; the listener set there shows or hides its container
     * depending on the load result.
     */
    private void loadBannerAd(){

        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad in the background.
        bannerAd.loadAd(adRequest);

    }

    /**
     * Non-null only between a successful load and the moment the ad is shown or fails to show.
     */
    private InterstitialAd interstitialAd;

    /**
     * Builds a default request each time, so every call starts a new interstitial load.
     */
    public void loadInterstitialAd(){

        //Request an interstitial ad
        AdRequest adRequest = new AdRequest.Builder().build();
        requestInterstitial(adRequest);
    }

    @Override
    public void onBackPressed() {
        // Both selections go back to 0, so code reading them before the next tap sees the first
        // topic and first set.
        selectedSet=0;
        math_two_main.selectedTopic=0;
        Intent intent = new Intent(getApplicationContext(), math_two_main.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, an existing math_two_main in the task is brought forward
        // and the activities above it, this one included, are closed instead of stacking another
        // copy.
        startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        // Make Fullscreen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Hide the ad container until the ad loads
        FrameLayout adContainer = findViewById(R.id.adView);
        adContainer.setVisibility(View.GONE);

        // Create an ad.
        bannerAd = new AdView(this);
        // The unit id has to be set before loadAd, which happens later in onMobileAdsInitialized.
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
                // adContainer is an effectively final local, so the listener can capture it; a
                // failed load keeps the space collapsed.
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

        //Assign names
        int n = math_two_main.selectedTopic;
        // The topic index picks how many set labels the list shows, e.g. n = 4 gives three labels,
        // so only positions 0 to 2 can become selectedSet, and n = 18 gives two; the branches
        // cover 0 to 21, one for each entry in math_two_main.topics.
        if (n == 0) {
            setNames = new String[]{
                    "सेट -1",
                    "सेट -2",
                    "सेट -3",
                    "सेट -4",
                    "सेट -5"
            };
        } else if (n == 1) {
            setNames = new String[]{
                    "सेट -1",
                    "सेट -2",
                    "सेट -3",
                    "सेट -4"
            };
        } else if (n == 2) {
            setNames = new String[]{
                    "सेट -1",
                    "सेट -2",
                    "सेट -3",
                    "सेट -4",
                    "सेट -5"
            };
        } else if (n == 3) {
            setNames = new String[]{
                    "सेट -1",
                    "सेट -2",
                    "सेट -3",
                    "सेट -4",
                    "सेट -5"
            };
        } else if (n == 4) {
            setNames = new String[]{
                    "सेट -1",
                    "सेट -2",
                    "सेट -3"

            };
        } else if (n == 5) {
            setNames = new String[]{
                    "सेट -1",
                    "सेट -2",
                    "सेट -3",
                    "सेट -4"

            };
        } else if (n == 6) {
            setNames = new String[]{
                    "सेट -1",
                    "सेट -2",
                    "सेट -3",
                    "सेट -4"

            };
        } else if (n == 7) {
            setNames = new String[]{
                    "सेट -1",
                    "सेट -2",
                    "सेट -3"

            };
        } else if (n == 8) {
            setNames = new String[]{
                    "सेट -1",
                    "सेट -2",
                    "सेट -3",
                    "सेट -4",
                    "सेट -5"

            };
        }else if (n == 9) {
            setNames = new String[]{
                    "सेट -1",
                    "सेट -2",
                    "सेट -3",
                    "सेट -4",
                    "सेट -5"

            };
        }else if (n == 10) {
            setNames = new String[]{
                    "सेट -1",
                    "सेट -2",
                    "सेट -3",
                    "सेट -4"

            };
        } else if (n == 11) {
            setNames = new String[]{
                    "सेट -1",
                    "सेट -2",
                    "सेट -3",
                    "सेट -4",
                    "सेट -5"
            };
        }else if (n == 12) {
            setNames = new String[]{
                    "सेट -1",
                    "सेट -2",
                    "सेट -3",
                    "सेट -4",
                    "सेट -5"

            };
        }else if (n == 13) {
            setNames = new String[]{
                    "सेट -1",
                    "सेट -2",
                    "सेट -3",
                    "सेट -4",
                    "सेट -5"
            };
        }else if (n == 14) {
            setNames = new String[]{
                    "सेट -1",
                    "सेट -2",
                    "सेट -3",
                    "सेट -4"
            };
        }else if (n == 15) {
            setNames = new String[]{
                    "सेट -1",
                    "सेट -2",
                    "सेट -3",
                    "सेट -4",
                    "सेट -5"
            };
        }else if (n == 16) {
            setNames = new String[]{
                    "सेट -1",
                    "सेट -2",
                    "सेट -3"
            };
        }else if (n == 17) {
            setNames = new String[]{
                    "सेट -1",
                    "सेट -2",
                    "सेट -3",
                    "सेट -4",
                    "सेट -5"
            };
        }else if (n == 18) {
            setNames = new String[]{
                    "सेट -1",
                    "सेट -2"
            };
        }else if (n == 19) {
            setNames = new String[]{
                    "सेट -1",
                    "सेट -2",
                    "सेट -3",
                    "सेट -4",
                    "सेट -5"
            };
        }else if (n == 20) {
            setNames = new String[]{
                    "सेट -1",
                    "सेट -2",
                    "सेट -3"
            };
        }else if (n == 21) {
            setNames = new String[]{
                    "सेट -1",
                    "सेट -2",
                    "सेट -3",
                    "सेट -4"
            };
        }

        //creating obj for adapter class
        QuestionAdapter arrayAdapter = new QuestionAdapter(this, setNames);

        //finding list view
        listView = findViewById(R.id.list);

        //setting adapter
        listView.setAdapter(arrayAdapter);

        // Setup the listener on click action
        listView.setOnItemClickListener((parent, view, position, id) -> onItemClick(parent, view, position, id));

    }

}

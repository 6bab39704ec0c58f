/*
 * Shows the score of a finished quiz from this section, read from math_three_quiz's static
 * counters, with a picture chosen by correct answers and buttons to share, retry or return to the
 * set list. onCreate builds the views and adds an adaptive banner that stays hidden until it
 * loads. It then starts the Mobile Ads SDK, whose callback loads the banner. The back key and the
 * home button reset the shared math_three_quiz state and reopen math_three_level, which rebuilds
 * its list from math_three_main.selectedSection; retry resets the scores and reopens
 * math_three_quiz.
 */
package com.torvilix.mathinhindi;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;

public class math_three_result extends AppCompatActivity
{
    /**
     * Filled from math_three_quiz in onCreate; shareResult reads the correct and total text back
     * from these views.
     */
    TextView correctAnswerView;
    TextView totalQuestionView;
    TextView wrongAnswerView;
    ImageView shareButton;
    ImageView tryAgainButton;
    ImageView homeButton;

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

        // Pixels divided by density give the dp width that the adaptive size needs; 1440 px at
        // density 4.0 gives 360.
        int adWidth = (int) (widthPixels / density);

        // Get the ad size for this width and return it for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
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

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_result);

        //Setting fullscreen mode
        this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle(this.getString(R.string.app_name));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        /*
        Publish Banner Ad
         */
        adContainer = findViewById(R.id.adView);
        // Hidden at first so no blank area shows before a banner has loaded.
        adContainer.setVisibility(View.GONE);
        bannerAdView = new AdView(this);
        bannerAdView.setAdUnitId(this.getString(R.string.banner_ad_unit_id));

        bannerAdView.setAdSize(createAdSize());

        adContainer.addView(bannerAdView);

        // A failed load hides the container and a successful load shows it; nothing else changes
        // its visibility after this point.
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

        correctAnswerView = findViewById(R.id.correct_answer);
        totalQuestionView = findViewById(R.id.total_question);
        wrongAnswerView = findViewById(R.id.wrong_answer);

        // Empty-string concatenation turns the int counter into text; setText with a plain int
        // would look it up as a string resource id.
        correctAnswerView.setText(""+ math_three_quiz.correctAnswers);
        totalQuestionView.setText(""+ math_three_quiz.totalQuestions);
        wrongAnswerView.setText(""+ math_three_quiz.wrongAnswers);

        shareButton = findViewById(R.id.share);
        homeButton = findViewById(R.id.home);
        tryAgainButton = findViewById(R.id.try_again);

        shareButton.setOnClickListener(this::shareResult);

        homeButton.setOnClickListener(this::goToLevels);
        tryAgainButton.setOnClickListener(this::retryQuiz);

        // 8 or more correct gives wel, 6 or 7 gives avg, and anything lower gives oops. For
        // example, 5 correct fails both tests and gets oops.
        if(math_three_quiz.correctAnswers >= 8)
        {
            ImageView result = findViewById(R.id.result);
            result.setBackgroundResource(R.mipmap.wel);
        }else if(math_three_quiz.correctAnswers >= 6){
            ImageView result = findViewById(R.id.result);
            result.setBackgroundResource(R.mipmap.avg);
        }else{
            ImageView result = findViewById(R.id.result);
            result.setBackgroundResource(R.mipmap.oops);
        }

    }

    /**
     * Sends plain text through a chooser: the app name, " Result", a blank line, correct/total
     * such as "8/10", a blank line, then the weblink string. The subject is the app name alone.
     */
    private void shareResult(View v)
    {
        Toast.makeText(this.getApplicationContext(), "Sharing Result", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        String body = " Result\n\n";
        String sub = ""+this.getString(R.string.app_name);

        String weblink = this.getString(R.string.weblink);

        intent.putExtra(Intent.EXTRA_SUBJECT,sub);
        intent.putExtra(Intent.EXTRA_TEXT,this.getString(R.string.app_name)+ body + correctAnswerView.getText() + "/" + totalQuestionView.getText() + "\n\n" + weblink);
        startActivity(Intent.createChooser(intent, "Share It..:--"));
    }

    @Override
    public void onBackPressed()
    {
        // Resets the shared quiz state to question 0, zero scores, total 1 and level 0 before
        // returning to the set list; finish drops this screen from the back stack.
        math_three_quiz.currentQuestion = 0;
        math_three_quiz.wrongAnswers =0;
        math_three_quiz.totalQuestions = 1;
        math_three_quiz.correctAnswers = 0;
        math_three_quiz.currentLevel = 0;
        startActivity(new Intent(getApplicationContext(), math_three_level.class));
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        // The Up arrow enabled in onCreate only closes this screen; the counters are left
        // unchanged and super still receives the item.
        if(id == android.R.id.home)
        {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    private void goToLevels(View v)
    {
        math_three_quiz.currentQuestion = 0;
        math_three_quiz.correctAnswers =0;
        math_three_quiz.totalQuestions = 1;
        math_three_quiz.wrongAnswers = 0;
        math_three_quiz.currentLevel = 0;
        // math_three_level rebuilds its set list from math_three_main.selectedSection, so the same
        // topic's sets appear again.
        startActivity(new Intent(getApplicationContext(), math_three_level.class));
        finish();
    }

    private void retryQuiz(View v)
    {
        // Clears the scores and level, then opens math_three_quiz again; this screen is not
        // finished, so it stays beneath the quiz.
        math_three_quiz.correctAnswers =0;
        math_three_quiz.totalQuestions = 1;
        math_three_quiz.wrongAnswers = 0;
        math_three_quiz.currentLevel = 0;
        startActivity(new Intent(getApplicationContext(), math_three_quiz.class));
    }

    /**
     * Load Banner Ads
     */
    private void loadBannerAd()
    {

        // A plain default request; the listener set in onCreate shows or hides adContainer
        // depending on the outcome.
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAdView.loadAd(adRequest);
    }
}

/*
 * Shows the score of a finished quiz, read from math_quiz's static counters, with a picture chosen
 * by the number of correct answers and buttons to share, retry or go back to the levels. onCreate
 * builds the screen and adds an adaptive banner that stays hidden until it loads. It then starts
 * the Mobile Ads SDK, whose initialization callback loads the banner. The back key and the home
 * button reset the shared math_quiz state before opening math_level, so the next quiz starts from
 * zero; retry resets the scores and opens math_quiz again.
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

public class math_result extends AppCompatActivity
{
    /**
     * Filled once in onCreate from the math_quiz counters; shareResult later reads the correct and
     * total values back from these views.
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
    /**
     * Holds bannerAdView; it starts GONE, and only the banner listener callbacks change its
     * visibility afterwards.
     */
    private FrameLayout adContainer;

    /**
     * Determine the screen width to use for the ad width.
     */
    private AdSize createAdSize()
    {
        DisplayMetrics outMetrics = getResources().getDisplayMetrics();

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts physical pixels to density-independent width; e.g. 1080 px at density 3.0 gives
        // 360, the value passed to AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize.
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

        // The layout must be set before the findViewById calls below, which would otherwise find
        // nothing.
        setContentView(R.layout.activity_result);

        //Setting fullscreen mode
        this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // getSupportActionBar returns the toolbar installed just above; the Up arrow enabled next
        // is handled in onOptionsItemSelected.
        getSupportActionBar().setTitle(this.getString(R.string.app_name));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        /*
        Publish Banner Ad
         */
        adContainer = findViewById(R.id.adView);
        // Kept hidden so no empty space shows until a banner has actually loaded.
        adContainer.setVisibility(View.GONE);
        bannerAdView = new AdView(this);
        bannerAdView.setAdUnitId(this.getString(R.string.banner_ad_unit_id));

        // The size is set before any load request, since loading only starts later from
        // onAdsInitialized.
        bannerAdView.setAdSize(createAdSize());

        adContainer.addView(bannerAdView);

        // onAdFailedToLoad runs on a failed load and hides the container again; onAdLoaded runs on a
        // successful load and shows it.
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

        // Concatenating with an empty string turns the int counter into text; setText with a bare
        // int would be taken as a string resource id.
        correctAnswerView.setText(""+ math_quiz.correctAnswers);
        totalQuestionView.setText(""+ math_quiz.totalQuestions);
        wrongAnswerView.setText(""+ math_quiz.wrongAnswers);

        shareButton = findViewById(R.id.share);
        homeButton = findViewById(R.id.home);
        tryAgainButton = findViewById(R.id.try_again);

        shareButton.setOnClickListener(this::shareResult);

        homeButton.setOnClickListener(this::goToLevels);
        tryAgainButton.setOnClickListener(this::retryQuiz);

        // Picks the result picture by correct answers: 8 or more gives wel, 6 or 7 gives avg,
        // anything lower gives oops. For example, 7 correct fails the first test and passes the
        // second, so avg is shown.
        if(math_quiz.correctAnswers >= 8)
        {
            ImageView result = findViewById(R.id.result);
            result.setBackgroundResource(R.mipmap.wel);
        }else if(math_quiz.correctAnswers >= 6){
            ImageView result = findViewById(R.id.result);
            result.setBackgroundResource(R.mipmap.avg);
        }else{
            ImageView result = findViewById(R.id.result);
            result.setBackgroundResource(R.mipmap.oops);
        }

    }

    /**
     * Builds a plain-text ACTION_SEND intent and lets the user choose the target app. For 7
     * correct out of 10, the text is the app name, then " Result", a blank line, "7/10", a blank
     * line and the weblink string; the subject is the app name alone.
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
        // Clears the shared quiz state so the next quiz starts at question 0 with zero scores,
        // total 1 and level 0; finish then removes this result screen from the back stack.
        math_quiz.currentQuestion = 0;
        math_quiz.wrongAnswers =0;
        math_quiz.totalQuestions = 1;
        math_quiz.correctAnswers = 0;
        math_quiz.currentLevel = 0;
        startActivity(new Intent(getApplicationContext(), math_level.class));
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        // android.R.id.home is the Up arrow enabled in onCreate; it only finishes this screen,
        // leaves the math_quiz counters as they are, and super still receives the item.
        if(id == android.R.id.home)
        {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    private void goToLevels(View v)
    {
        math_quiz.currentQuestion = 0;
        math_quiz.correctAnswers =0;
        math_quiz.totalQuestions = 1;
        math_quiz.wrongAnswers = 0;
        math_quiz.currentLevel = 0;
        startActivity(new Intent(getApplicationContext(), math_level.class));
        finish();
    }

    private void retryQuiz(View v)
    {
        // Resets the scores and level, then opens math_quiz again; this screen is not finished, so
        // it stays on the back stack beneath the quiz.
        math_quiz.correctAnswers =0;
        math_quiz.totalQuestions = 1;
        math_quiz.wrongAnswers = 0;
        math_quiz.currentLevel = 0;
        startActivity(new Intent(getApplicationContext(), math_quiz.class));
    }

    /**
     * Load Banner Ads
     */
    private void loadBannerAd()
    {

        // A default request with no extra options; the result arrives through the listener set in
        // onCreate, which shows or hides adContainer.
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAdView.loadAd(adRequest);
    }
}

/*
 * Shows the score of the quiz just finished, read from the static counters on math_two_quiz, and
 * offers share, home and try-again actions. The background image is chosen from correctCount, and
 * an adaptive banner ad loads once the Mobile Ads SDK has initialized. Home and back reset all
 * five quiz counters, including setState, and return to math_two_level; try again resets four of
 * them and reopens math_two_quiz.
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

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;

public class math_two_result extends androidx.appcompat.app.AppCompatActivity {

	//declaring var
	ImageView shareButton, homeButton, tryAgainButton;
	/**
	 * These views also serve as the source of the score text in the share message.
	 */
	TextView correctAnswerView, totalQuestionView, wrongAnswerView;
	private FrameLayout adContainer;
	AdView bannerAd;

	private AdSize getAdSize() {
		// Determine the screen width to use for the ad width.
		DisplayMetrics outMetrics = getResources().getDisplayMetrics();

		float widthPixels = outMetrics.widthPixels;
		float density = outMetrics.density;

		int adWidth = (int) (widthPixels / density);

		// Get adaptive ad size and return for setting on the ad view.
		return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
	}

	private void onMobileAdsInitialized(InitializationStatus initializationStatus) {
		//Load banner ad
		loadBannerAd();
	}

	private void onShareClick(View view) {
		Toast.makeText(getApplicationContext(), "Sharing Result", Toast.LENGTH_SHORT).show();
		//share
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		// Concatenating with an empty string turns the resource value into a plain String for the
		// extra.
		String shareAppName = "" + getString(R.string.app_name);
		sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareAppName);
		String playStoreLink = getString(R.string.weblink);
		String shareBody = getString(R.string.app_name) + " Result"
				+ "\n\n" + correctAnswerView.getText() + "/" + totalQuestionView.getText()
				+ "\n\n" + playStoreLink;
		sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
		startActivity(Intent.createChooser(sharingIntent, "Share It..:--"));
	}

	/**
	 * questionNumber is reset to 1, not 0, while the other counters go to 0; finish removes this
	 * screen so back from the level list does not return to it.
	 */
	private void onHomeClick(View view) {
		math_two_quiz.setState = 0;
		math_two_quiz.correctCount = 0;
		math_two_quiz.questionNumber = 1;
		math_two_quiz.wrongCount = 0;
		math_two_quiz.questionIndex = 0;
		Intent intent = new Intent(getApplicationContext(), math_two_level.class);
		startActivity(intent);
		finish();
	}

	/**
	 * setState is left unchanged, so the quiz reopens with the same set state, and this activity
	 * is not finished, so it stays on the back stack.
	 */
	private void onTryAgainClick(View view) {
		math_two_quiz.correctCount = 0;
		math_two_quiz.questionNumber = 1;
		math_two_quiz.wrongCount = 0;
		math_two_quiz.questionIndex = 0;
		Intent intent = new Intent(getApplicationContext(), math_two_quiz.class);
		startActivity(intent);
	}

	private void loadBannerAd(){

		// Create an ad request.
		AdRequest adRequest = new AdRequest.Builder().build();

		// Start loading the ad in the background.
		bannerAd.loadAd(adRequest);

	}

	@Override
	public void onBackPressed() {
		// Same resets and navigation as onHomeClick, so system back and the home button lead to
		// the same state.
		math_two_quiz.setState = 0;
		math_two_quiz.wrongCount = 0;
		math_two_quiz.questionNumber = 1;
		math_two_quiz.correctCount = 0;
		math_two_quiz.questionIndex = 0;
		Intent intent = new Intent(getApplicationContext(), math_two_level.class);
		startActivity(intent);
		finish();
	}

	@SuppressLint("SetTextI18n")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_result);

		// Make Fullscreen
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// Setting the toolbar
		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		// The action bar is non-null here because setSupportActionBar was just called with the
		// toolbar.
		getSupportActionBar().setTitle(getString(R.string.app_name));
		getSupportActionBar().setDisplayHomeAsUpEnabled(true); // Showing the back button in action bar

		// Hide the ad container until the ad loads
		adContainer = findViewById(R.id.adView);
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

		//initializing
		correctAnswerView = findViewById(R.id.correct_answer);
		totalQuestionView = findViewById(R.id.total_question);
		wrongAnswerView = findViewById(R.id.wrong_answer);

		//setting values
		correctAnswerView.setText("" + math_two_quiz.correctCount);
		// The total shown is questionNumber, the same value the share text uses as the
		// denominator.
		totalQuestionView.setText("" + math_two_quiz.questionNumber);
		wrongAnswerView.setText("" + math_two_quiz.wrongCount);

		//finding buttons
		shareButton = findViewById(R.id.share);
		homeButton = findViewById(R.id.home);
		tryAgainButton = findViewById(R.id.try_again);

		//implementation of listeners
		shareButton.setOnClickListener(view -> onShareClick(view));

		homeButton.setOnClickListener(view -> onHomeClick(view));

		tryAgainButton.setOnClickListener(view -> onTryAgainClick(view));

		// Thresholds run from the top down: 8 or more picks wel, 6 or 7 picks avg, and anything
		// lower picks oops, e.g. correctCount 7 fails the first test and gets avg.
		if (math_two_quiz.correctCount >= 8){
			findViewById(R.id.result).setBackgroundResource(R.mipmap.wel);
		}else if (math_two_quiz.correctCount >= 6){
			findViewById(R.id.result).setBackgroundResource(R.mipmap.avg);
		}else {
			findViewById(R.id.result).setBackgroundResource(R.mipmap.oops);
		}

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the toolbar's up button is handled; after finish, control still falls through to
		// the superclass call.
		switch (item.getItemId()) {
			case android.R.id.home: //Pressing on the back button
				finish();
		}

		return super.onOptionsItemSelected(item);
	}

}

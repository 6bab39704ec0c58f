/*
 * Runs the start screen: a full-screen layout with a toolbar-driven navigation drawer, three
 * buttons that each open a different activity, and an adaptive banner ad. The banner sits in a
 * container that stays hidden until an ad arrives, and loading waits for the MobileAds
 * initialization callback. Pressing back does not leave directly; it opens a custom dialog that
 * can close the app's task, open the store link or just dismiss. Menu handlers open or share links
 * taken from string resources.
 */
package com.torvilix.mathinhindi;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.material.navigation.NavigationView;

public class home extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener{
    Button buttonOne, buttonTwo, buttonThree;

    /**
     * Created once in onCreate and reused by every back press; each dialog handler dismisses it
     * when done.
     */
    Dialog popupDialog;

    /**
     * Kept as a field because the ad listener callbacks toggle its visibility after onCreate
     * returns.
     */
    private FrameLayout adContainer;

    private AdView bannerAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // set layout
        setContentView(R.layout.activity_home);

        // set full screen mode
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // popup dialog for exit app
        popupDialog = new Dialog(this);

        // BANNER AD
        adContainer = findViewById(R.id.adView);
        // Hidden from the start so no empty strip shows; only onAdLoaded makes it visible.
        adContainer.setVisibility (View.GONE);
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getString(R.string.banner_ad_unit_id));
        // The size must be set before loadAd, which runs only later from the initialization
        // callback.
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

        // Initialization finishes asynchronously and calls onMobileAdsInitialized, which loads the
        // banner; the listener is attached beforehand so both load outcomes reach it.
        MobileAds.initialize (this, this::onMobileAdsInitialized);


        // Button Onclick listener
        buttonOne = findViewById(R.id.one);
        buttonTwo = findViewById(R.id.two);
        buttonThree = findViewById(R.id.three);
        buttonOne.setOnClickListener(this::openMathMain);
        buttonTwo.setOnClickListener(this::openMathTwoMain);
        buttonThree.setOnClickListener(this::openMathThreeMain);

        // Navigation Bar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle listens to the drawer and draws the toolbar's drawer icon; syncState makes
        // that icon match whether the drawer starts open or closed.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
    }

    private AdSize computeAdSize ()
    {

        DisplayMetrics display = getResources().getDisplayMetrics();
        float adWidthPixels = display.widthPixels;

        float density = display.density;
        // The adaptive banner API takes a width in dp, so pixels are divided by density and
        // truncated: 1080 px at density 2.75 gives 392.7, passed as 392.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize (this, adWidth);
    }


    private void onExitConfirmed(View view) {
        popupDialog.dismiss ();
        // finishAffinity finishes this activity and every activity below it in the task that
        // shares its affinity, closing the app's screens.
        androidx.core.app.ActivityCompat.finishAffinity (home.this);
    }

    private void onCancelExit(View view) {
        popupDialog.dismiss();
    }

    private void onRateClick(View view) {
        // The link comes from the weblink string resource; the dialog is dismissed after the
        // viewer starts.
        Intent mIntent = new Intent(Intent.ACTION_VIEW,Uri.parse(""+getString( R.string.weblink )));
        startActivity(mIntent);
        popupDialog.dismiss();
    }

    private void onMobileAdsInitialized(InitializationStatus initializationStatus) {
        loadBannerAd();
    }

    private void openMathMain(View v) {
        Intent intent = new Intent(getApplicationContext(), math_main.class);
        startActivity(intent);
    }

    private void openMathTwoMain(View v) {
        Intent intent = new Intent(getApplicationContext(), math_two_main.class);
        startActivity(intent);
    }

    private void openMathThreeMain(View v) {
        Intent intent = new Intent(getApplicationContext(), math_three_main.class);
        startActivity(intent);
    }

    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder ().build ();
        bannerAd.loadAd (adRequest);
    }
    @Override
    public void onBackPressed() {
        // Back is handled here without calling super, so this screen never closes on back by
        // itself. The dialog content and listeners are set again on each press. Note the ids:
        // btn_okay is the exit action, btn_cancel opens the rating link, and the close_me image
        // only dismisses.
        popupDialog.setContentView (R.layout.custompopup);
        ImageView imageView = popupDialog.findViewById(R.id.close_me);
        TextView exitButton = popupDialog.findViewById(R.id.btn_okay);
        TextView rateButton = popupDialog.findViewById(R.id.btn_cancel);

        // A transparent window background lets the custom layout's own shape show instead of the
        // default dialog frame.
        popupDialog.getWindow ().setBackgroundDrawable (new ColorDrawable(Color.TRANSPARENT));

        exitButton.setOnClickListener(this::onExitConfirmed);

        popupDialog.show();

        imageView.setOnClickListener(this::onCancelExit);

        popupDialog.show();

        rateButton.setOnClickListener(this::onRateClick);

        popupDialog.show();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed here and triggers nothing else.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public void moreapp(MenuItem item) {
        // Opens the URI held in the dev_id string resource with ACTION_VIEW.
        Intent i = new Intent(Intent.ACTION_VIEW,
                Uri.parse(""+getString( R.string.dev_id )));
        startActivity(i);
    }

    public void rate(MenuItem item) {
        Intent mIntent = new Intent(Intent.ACTION_VIEW,Uri.parse(""+getString( R.string.weblink )));
        startActivity(mIntent);
    }

    public void share(MenuItem item) {
        String url=""+getString( R.string.weblink );
        Intent mIntent = new Intent();
        mIntent.setAction(Intent.ACTION_SEND);
        // The shared text is a fixed Hindi label followed by the weblink value, sent as plain text
        // to whatever app the user picks.
        mIntent.putExtra(Intent.EXTRA_TEXT, "सामान्य गणित  "+url);
        mIntent.setType("text/plain");
        startActivity(mIntent);
    }


    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Any drawer item only closes the drawer and is reported as handled; no item leads
        // anywhere else.
        int id = item.getItemId();

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
}

/*
 * Expects every screen with an ad slot to show the slot after start and hide it once a banner load
 * fails. Those screens are home plus each section's main, level and result screens.
 */
package com.torvilix.mathinhindi;

import static com.torvilix.mathinhindi.Screens.SECTIONS;
import static com.torvilix.mathinhindi.Screens.start;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.torvilix.mathinhindi.Screens.Section;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {

    @Test
    public void slotShowsOnceTheBannerLoadsAndHidesWhenALoadFails() {
        List<Class<? extends Activity>> screens = new ArrayList<>();
        screens.add(home.class);
        for (Section s : SECTIONS) {
            // Topic and set go back to 0 before the screens start, so main, level and result each
            // start from the app's initial statics.
            s.reset();
            screens.add(s.main);
            screens.add(s.level);
            screens.add(s.result);
        }
        for (Class<? extends Activity> screen : screens) {
            FrameLayout slot = start(screen).findViewById(R.id.adView);
            assertEquals(screen.getSimpleName(), View.VISIBLE, slot.getVisibility());

            // The banner is taken as the slot's first child. It is loaded with an empty ad unit
            // id, after which the slot is expected to be GONE.
            AdView banner = (AdView) slot.getChildAt(0);
            banner.setAdUnitId("");
            banner.loadAd(new AdRequest.Builder().build());
            assertEquals(screen.getSimpleName(), View.GONE, slot.getVisibility());
        }
    }
}

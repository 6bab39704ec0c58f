/*
 * Checks under Robolectric how BannerAdView sizes itself and places one child, at mdpi, where one
 * dp is one pixel. A visible child is expected to set the banner's size and be centred in the
 * laid-out box. With no child, or a gone one, the size comes from the ad size that was set. The
 * parent's measure specs then cap whatever size was chosen. Each test builds a banner with
 * banner(), runs measure and layout through layOut, then asserts.
 */
package ads;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdSize;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "mdpi")
public class BannerAdViewTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** A banner of a 320 x 50 dp ad size, measured and laid out in 400 x 100 px. */
    private BannerAdView banner(View child) {
        BannerAdView banner = new BannerAdView(context) {
        };
        banner.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, 320));
        if (child != null) {
            banner.addView(child, new ViewGroup.LayoutParams(200, 40));
        }
        return banner;
    }

    /**
     * Layout always gets a 400 x 100 box, whatever was measured, so the child positions asserted
     * below are worked out inside that box.
     */
    private static void layOut(BannerAdView banner, int widthSpec, int heightSpec) {
        banner.measure(widthSpec, heightSpec);
        banner.layout(0, 0, 400, 100);
    }

    private static int unbounded() {
        return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }

    @Test
    public void centresItsVisibleChildAndTakesItsSize() {
        View child = new View(context);
        BannerAdView banner = banner(child);
        layOut(banner, unbounded(), unbounded());

        assertEquals(200, banner.getMeasuredWidth());
        assertEquals(40, banner.getMeasuredHeight());
        // Centring traced: left (400 - 200) / 2 = 100, top (100 - 40) / 2 = 30, right 100 + 200 =
        // 300.
        assertEquals(100, child.getLeft());
        assertEquals(30, child.getTop());
        assertEquals(300, child.getRight());
    }

    @Test
    public void takesTheAdSizeWithoutAChildOrWithAGoneOne() {
        View gone = new View(context);
        gone.setVisibility(View.GONE);
        for (BannerAdView banner : new BannerAdView[]{banner(null), banner(gone)}) {
            layOut(banner, unbounded(), unbounded());
            assertEquals(320, banner.getMeasuredWidth());
            assertEquals(50, banner.getMeasuredHeight());
        }
        // A gone child is expected to be left unlaid-out, so its right edge stays at 0.
        assertEquals(0, gone.getRight());
    }

    @Test
    public void parentSpecClampsIt() {
        BannerAdView banner = banner(null);
        // AT_MOST 300 cuts the 320 width down to 300, while EXACTLY 80 replaces the 50 height
        // outright.
        layOut(banner, View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.EXACTLY));
        assertEquals(300, banner.getMeasuredWidth());
        assertEquals(80, banner.getMeasuredHeight());
    }
}

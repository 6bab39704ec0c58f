/*
 * Hosts an ad view that keeps its ad settings in a delegate and sizes itself around its first
 * child. The listener, size and unit id getters and setters all pass straight through to the
 * delegate, which the constructor creates. When the first child is missing or gone, measuring
 * falls back to the delegate's ad size in pixels; layout then centers that child within this
 * view's bounds.
 */
package ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.internal.ads.AdViewDelegate;
import com.google.android.gms.internal.ads.AdsLog;

import org.checkerframework.checker.initialization.qual.NotOnlyInitialized;

public class BannerAdView extends ViewGroup {
    /**
     * Holds the listener, ad size and unit id; getAdSize during onMeasure reads from it, so it
     * must be set before the first measure pass, which the constructor does.
     */
    @NotOnlyInitialized
    private AdViewDelegate delegate;

    public AdListener getAdListener() {
        return this.delegate.getAdListener();
    }
    public AdSize getAdSize() {
        return this.delegate.getAdSize();
    }
    public String getAdUnitId() {
        return this.delegate.getAdUnitId();
    }

    // centers the first child inside this view
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        View child = getChildAt(0);
        // A gone child is neither measured nor placed.
        if (child != null && child.getVisibility() != View.GONE) {
            int measuredWidth = child.getMeasuredWidth();
            int measuredHeight = child.getMeasuredHeight();
            // Offsets are relative to this view, so only its width and height matter: a 400 px
            // wide view with a 320 px child gives childLeft (400 - 320) / 2 = 40, and odd gaps
            // round down.
            int childLeft = ((right - left) - measuredWidth) / 2;
            int childTop = ((bottom - top) - measuredHeight) / 2;
            child.layout(childLeft, childTop, measuredWidth + childLeft, measuredHeight + childTop);
        }
    }

    // takes the size of the visible child, or else the size of the ad
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        AdSize adSize;
        int measuredWidth;
        View child = getChildAt(0);
        int measuredHeight = 0;
        if (child == null || child.getVisibility() == View.GONE) {
            // A NullPointerException from the delegate is logged and treated like a missing size,
            // so width and height stay 0 and only the suggested minimums count.
            try {
                adSize = getAdSize();
            } catch (NullPointerException e) {
                AdsLog.e("Unable to retrieve ad size.", e);
                adSize = null;
            }
            if (adSize != null) {
                Context context = getContext();
                measuredWidth = adSize.getWidthInPixels(context);
                measuredHeight = adSize.getHeightInPixels(context);
            } else {
                measuredWidth = 0;
            }
        } else {
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            measuredWidth = child.getMeasuredWidth();
            measuredHeight = child.getMeasuredHeight();
        }
        // The minimums put a floor under the content size, then resolveSize fits it to the parent
        // spec: wanting 320 under AT_MOST 200 gives 200, and EXACTLY 300 gives 300 whatever was
        // wanted.
        int maxWidth = Math.max(measuredWidth, getSuggestedMinimumWidth());
        int maxHeight = Math.max(measuredHeight, getSuggestedMinimumHeight());
        setMeasuredDimension(View.resolveSize(maxWidth, widthMeasureSpec), View.resolveSize(maxHeight, heightMeasureSpec));
    }
    public void setAdListener(AdListener adListener) {
        delegate.setAdListener(adListener);

    }
    public void setAdSize(AdSize adSize) {
        delegate.setAdSize(adSize);
    }
    public void setAdUnitId(String adUnitId) {
        delegate.setAdUnitId(adUnitId);
    }

    /**
     * Protected, so instances come from subclasses or code in the same package.
     */
    protected BannerAdView(Context context) {
        super(context);
        delegate = new AdViewDelegate();
    }
}

// Stand-in for the Google Mobile Ads SDK, which no registry serves: no ad network is behind it.
package p1;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;

/** The banner's delegate: holds its listener, size and ad unit id. */
public class a3_2 {
    private AdListener adListener;
    private AdSize adSize;
    private String adUnitId;

    public AdListener d() {
        return adListener;
    }

    public AdSize e() {
        return adSize;
    }

    public String m() {
        return adUnitId;
    }

    public void t(AdListener adListener) {
        this.adListener = adListener;
    }

    public void u(AdSize adSize) {
        this.adSize = adSize;
    }

    public void w(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}

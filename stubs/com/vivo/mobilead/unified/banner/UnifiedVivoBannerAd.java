// Stand-in for the vivo ad SDK, an ad service that is not rebuilt here: it fetches no ads.
// Its banner is a placeholder: one solid blue bar, 50dp high, ready on the main looper's next
// turn, as a banner that downloads is ready only later.
package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.vivo.mobilead.unified.base.AdParams;

public class UnifiedVivoBannerAd {
    private final Activity activity;
    private final UnifiedVivoBannerAdListener listener;

    /**
     * params is ignored, so the position id and refresh interval have no effect on this
     * placeholder.
     */
    public UnifiedVivoBannerAd(Activity activity, AdParams params, UnifiedVivoBannerAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAd() {
        View view = new View(activity);
        view.setBackgroundColor(0xFF1E88E5);
        view.setMinimumHeight((int) (50 * activity.getResources().getDisplayMetrics().density));
        // Called once for each loadAd; onAdFailed, onAdShow, onAdClick and onAdClose are never
        // called.
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdReady(view));
    }

    /**
     * Empty, while the real banner frees its ad here.
     */
    public void destroy() {
    }
}

// Stand-in for the vivo ad SDK, an ad service that is not rebuilt here: it fetches no ads.
// Its native ad is always ready: a VivoNativeExpressView placeholder.
package com.vivo.mobilead.unified.nativead;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;

public class UnifiedVivoNativeExpressAd {
    private final Activity activity;
    private final UnifiedVivoNativeExpressAdListener listener;

    public UnifiedVivoNativeExpressAd(Activity activity, AdParams params, UnifiedVivoNativeExpressAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAd() {
        // onAdReady runs synchronously inside loadAd and onAdFailed never runs, whereas the real
        // SDK answers after a network request. params is never read.
        listener.onAdReady(new VivoNativeExpressView(activity, listener));
    }
}

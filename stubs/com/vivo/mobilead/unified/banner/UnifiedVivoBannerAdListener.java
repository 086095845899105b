// Stand-in for the vivo ad SDK, an ad service that is not rebuilt here: it fetches no ads.
package com.vivo.mobilead.unified.banner;

import android.view.View;

import androidx.annotation.NonNull;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface UnifiedVivoBannerAdListener {
    void onAdReady(@NonNull View view);

    void onAdClose();

    void onAdFailed(@NonNull VivoAdError error);

    void onAdShow();

    void onAdClick();
}

package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.cocos.lib.CocosJavascriptJavaBridge;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

public class AdsTest extends AppTestBase {

    private final List<String> scripts = CocosJavascriptJavaBridge.scripts;

    @Test
    public void rewardVideoShowsOnlyWhenReadyAndReloads() throws InterruptedException {
        sdk.showRewardVideoAd();
        assertTrue(scripts.isEmpty());

        login();
        assertTrue(scripts.contains("window.JavaHelper.setRewardVideoReady('true')"));
        scripts.clear();
        sdk.showRewardVideoAd();
        assertTrue(scripts.contains("window.JavaHelper.showRewardVideoAdSuccess()"));
        assertEquals("window.JavaHelper.setRewardVideoReady('false')", scripts.get(scripts.size() - 1));

        scripts.clear();
        sdk.showRewardVideoAd();
        assertTrue(scripts.isEmpty());

        // The next one loads 6 s after the close.
        long end = System.currentTimeMillis() + 10000;
        while (scripts.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(100);
        }
        assertEquals("window.JavaHelper.setRewardVideoReady('true')", scripts.get(0));
    }

    @Test
    public void bannerShowsWhenReadyAndHides() {
        login();
        ViewGroup bannerContainer = bannerContainer();
        sdk.showBanner();
        assertEquals(0, bannerContainer.getChildCount());
        ShadowLooper.idleMainLooper();
        assertEquals(1, bannerContainer.getChildCount());

        sdk.hideBanner();
        assertEquals(0, bannerContainer.getChildCount());
    }

    @Test
    public void nativeAdShowsAndReloadsAfterClose() {
        sdk.showNativeAd();
        login();
        ViewGroup container = nativeContainer();
        assertEquals(0, container.getChildCount());
        sdk.showNativeAd();
        VivoNativeExpressView shown = (VivoNativeExpressView) container.getChildAt(0);
        assertTrue(scripts.contains("window.JavaHelper.showInterstitialAdSuccess()"));

        shown.listener.onAdClose(shown);
        assertEquals("window.JavaHelper.closeInterstitial()", scripts.get(scripts.size() - 1));
        assertEquals(0, container.getChildCount());
        sdk.showNativeAd();
        assertNotSame(shown, container.getChildAt(0));
    }
}

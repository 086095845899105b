/*
 * Drives GameSDK's reward video, banner and native ad flows against the ad SDK stubs. It checks
 * the results through the scripts the bridge stub records and the views placed in the ad
 * containers. Two tests wait on the real clock, because reloads there do not run through the main
 * looper.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.cocos.lib.CocosJavascriptJavaBridge;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdsTest extends AppTestBase {

    /**
     * The bridge stub's static list, which AppTestBase empties before each test; clearing it
     * partway lets an assertion see only the scripts that come later.
     */
    private final List<String> scripts = CocosJavascriptJavaBridge.scripts;

    @Test
    public void rewardVideoShowsOnlyWhenReadyAndReloads() throws InterruptedException {
        // Before login no reward video has loaded, so showing one sends no script at all.
        sdk.showRewardVideoAd();
        assertTrue(scripts.isEmpty());

        login();
        assertTrue(scripts.contains("window.JavaHelper.setRewardVideoReady('true')"));
        scripts.clear();
        sdk.showRewardVideoAd();
        assertTrue(scripts.contains("window.JavaHelper.showRewardVideoAdSuccess()"));
        // Showing uses up the loaded ad, so the last script marks it as not ready.
        assertEquals("window.JavaHelper.setRewardVideoReady('false')", scripts.get(scripts.size() - 1));

        scripts.clear();
        sdk.showRewardVideoAd();
        assertTrue(scripts.isEmpty());

        // The next one loads 6 s after the close.
        long end = System.currentTimeMillis() + 10000;
        // Polls wall-clock time, since the reload is not run by the main looper here; 10 s leaves
        // margin over the 6 s delay.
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
        // The banner stub posts onAdReady to the main looper, so the container stays empty until
        // that turn runs.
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
        // Login loads the native ad but does not show it, and the show before login added nothing.
        assertEquals(0, container.getChildCount());
        sdk.showNativeAd();
        VivoNativeExpressView shown = (VivoNativeExpressView) container.getChildAt(0);
        // Attaching the placeholder to the window makes the stub call onAdShow, which produces
        // this script.
        assertTrue(scripts.contains("window.JavaHelper.showInterstitialAdSuccess()"));

        // The test plays the player's close by calling the view's kept listener; the next show
        // must then use a freshly loaded view.
        shown.listener.onAdClose(shown);
        assertEquals("window.JavaHelper.closeInterstitial()", scripts.get(scripts.size() - 1));
        assertEquals(0, container.getChildCount());
        sdk.showNativeAd();
        VivoNativeExpressView next = (VivoNativeExpressView) container.getChildAt(0);
        assertNotSame(shown, next);

        // A click also takes the shown ad away.
        scripts.clear();
        next.listener.onAdClick(next);
        assertEquals(0, container.getChildCount());
        assertTrue(scripts.contains("window.JavaHelper.closeInterstitial()"));
    }

    @Test
    public void nativeAdRetryFromTimerTouchesViewsOnTheUiThread() throws InterruptedException {
        login();
        ViewGroup container = nativeContainer();
        sdk.showNativeAd();
        // Records the thread of each removal in a list that tolerates writes from any thread while
        // the test thread reads it.
        final List<Thread> removedOn = new CopyOnWriteArrayList<>();
        container.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                removedOn.add(Thread.currentThread());
            }
        });

        // The retry after a failed load runs on a Timer thread.
        sdk.delayLoadNativeAd(0);
        long end = System.currentTimeMillis() + 5000;
        // Each pass idles the main looper so that work the timer posted back to it runs; up to 5 s
        // are allowed.
        while (removedOn.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // If nothing was removed in time, get(0) throws and the test fails.
        assertEquals(Looper.getMainLooper().getThread(), removedOn.get(0));
    }
}

/*
 * Launches the app and checks GameSDK's store, web page, permission, destroy and exit paths. It
 * reads the results from the intents the activity starts, the toasts it shows and the scripts the
 * bridge stub records.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.ViewGroup;

import com.cocos.lib.CocosJavascriptJavaBridge;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class AppActivityTest extends AppTestBase {

    /**
     * Robolectric removes the intent it returns, so each call gives the next unseen start, or null
     * when there is none.
     */
    private Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startBindsTheAppAndTheActivity() {
        // Launching from the manifest ran MyApplication.onCreate, so the static field holds this
        // activity's own Application.
        assertTrue(MyApplication.gameApplication == activity.getApplication());
        assertEquals(Config.appId, VivoUnionSDK.appId);
        sdk.followOfficialPage();
        assertEquals("market://details?id=com.cocos.game", nextStarted().getDataString());
        sdk.initSDK();
        assertTrue(VivoUnionSDK.privacyAgreed);
    }

    @Test
    public void storeOpensMarketAndRatesOnlyWithNewStore() {
        sdk.viewInMarket(activity, "some.pkg", "target.pkg");
        Intent market = nextStarted();
        assertEquals("market://details?id=some.pkg", market.getDataString());
        assertEquals("target.pkg", market.getPackage());

        sdk.rate();
        assertNull(nextStarted());

        // Once the store package is installed at version code 5020, rate opens the review page in
        // that store; before that, rate started nothing.
        PackageInfo store = new PackageInfo();
        store.packageName = "com.bbk.appstore";
        store.setLongVersionCode(5020);
        shadowOf(activity.getPackageManager()).installPackage(store);
        sdk.rate();
        Intent review = nextStarted();
        assertEquals("com.bbk.appstore", review.getPackage());
        assertEquals("market://details?id=com.cocos.game&th_name=need_comment", review.getDataString());
    }

    @Test
    public void webPagesOpenAndUnopenableOnesAreCaught() {
        sdk.showWebPage("https://game.example/news");
        assertEquals("https://game.example/news", nextStarted().getDataString());
        // From here on, a start with no matching activity throws ActivityNotFoundException; both
        // pages must catch it, so no start is recorded.
        shadowOf(activity.getApplication()).checkActivities(true);
        sdk.showPrivacyAgreement();
        sdk.showUserPolicy();
        assertNull(nextStarted());
    }

    @Test
    public void permissionsSucceedOrLeadToSettings() {
        sdk.getPermissions();
        activity.onRequestPermissionsResult(sdk.PERMISSIONS_CODE, new String[0], new int[0]);
        // The request and its forwarded result with PERMISSIONS_CODE must give exactly two success
        // scripts between them.
        assertEquals(2, CocosJavascriptJavaBridge.scripts.stream()
                .filter("window.JavaHelper.getPermissionsSuccess()"::equals).count());

        // Any other request code counts as refused: a toast appears, then the app's details page
        // in system settings opens.
        activity.onRequestPermissionsResult(1, new String[0], new int[0]);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("应用缺少必要的权限"));
        Intent settings = nextStarted();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:com.cocos.game", settings.getDataString());
    }

    @Test
    public void destroyRemovesTheNativeAd() {
        login();
        sdk.showNativeAd();
        ViewGroup nativeContainer = nativeContainer();
        assertEquals(1, nativeContainer.getChildCount());
        // Drives the real lifecycle order, so AppActivity.onDestroy forwards to GameSDK, which
        // must take the native ad out.
        controller.pause().stop().destroy();
        assertEquals(0, nativeContainer.getChildCount());
    }

    @Test
    public void exitCancelKeepsTheGame() {
        sdk.exit();
        // Idling runs whatever exit posted to the main looper; afterwards the activity must not be
        // finishing.
        ShadowLooper.idleMainLooper();
        assertFalse(activity.isFinishing());
    }
}

/*
 * The order of the calls matters: login needs the stub's signIn first, and the main looper is
 * idled before enterGame so that work posted during login has run. The banner line reads its
 * container at once, without idling after showBanner.
 */
package com.cocos.game;

import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app from its launcher intent and plays the game script's part once; the engine
 * stand-in prints each callback the game receives. Run by the README's start command only.
 */
public class StartExample extends AppTestBase {

    @Test
    public void play() {
        sdk.initSDK();
        sdk.getPermissions();
        VivoUnionSDK.signIn("player", "open-id-1", "token-1");
        sdk.login();
        ShadowLooper.idleMainLooper();
        sdk.enterGame("1", 0);
        sdk.showRewardVideoAd();
        sdk.showBanner();
        // The banner has no callback: its placeholder shows in its container instead.
        System.out.println("banner shown: " + (bannerContainer().getChildCount() == 1));
        sdk.showNativeAd();
        sdk.charge("gem", 1, 6, "60 gems");
    }
}

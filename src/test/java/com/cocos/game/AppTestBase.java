/*
 * Subclasses reach the ad containers and sign in through the helpers. launch first clears the
 * static state that Robolectric's sandbox keeps between tests, then builds the activity. As a
 * result, GameSDK.Instance() returns the instance that AppActivity.onCreate bound.
 */
package com.cocos.game;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.cocos.lib.CocosJavascriptJavaBridge;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

/** Starts the app as Android does, from the manifest's launcher intent, with a new GameSDK. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected ActivityController<? extends Activity> controller;
    protected AppActivity activity;
    protected GameSDK sdk;

    @Before
    public void launch() throws Exception {
        // The sandbox outlives a test; the app's process would not.
        Field instance = GameSDK.class.getDeclaredField("_instance");
        instance.setAccessible(true);
        // Nulling the private static _instance makes the next GameSDK.Instance() build a new SDK;
        // the field name must match GameSDK's, or getDeclaredField throws NoSuchFieldException.
        instance.set(null, null);
        CocosJavascriptJavaBridge.scripts.clear();
        VivoUnionSDK.completedOrders.clear();

        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launched = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, postCreate and resume, then makes the activity visible. The
        // class comes from the launcher intent, so the activity the manifest names is the one
        // tested, and the cast below fails if it is not AppActivity.
        controller = Robolectric.buildActivity(launched, launcher).setup();
        activity = (AppActivity) controller.get();
        sdk = GameSDK.Instance();
    }

    /** instanceAd adds the banner's container first and the native ad's second. */
    private ViewGroup contentChild(int index) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return (ViewGroup) content.getChildAt(index);
    }

    protected ViewGroup bannerContainer() {
        // The banner's container sits one level below the first content child, unlike the native
        // ad's.
        return (ViewGroup) contentChild(0).getChildAt(0);
    }

    protected ViewGroup nativeContainer() {
        return contentChild(1);
    }

    protected void login() {
        // The stub's signIn must come first; with no sign-in values, login sends nothing.
        VivoUnionSDK.signIn("player", "open-id", "token");
        sdk.login();
    }
}

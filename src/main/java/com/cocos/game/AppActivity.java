/*
 * Forwards each lifecycle, result and permission callback of the game's activity to the GameSDK
 * singleton, and always lets the Cocos superclass handle it first. onCreate must bind the
 * singleton with init(this) before anything else is forwarded, because every later callback
 * reaches that same instance.
 */
package com.cocos.game;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.cocos.lib.CocosActivity;

public class AppActivity extends CocosActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, so GameSDK binds to an activity that is already created.
        GameSDK.Instance().init(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        GameSDK.Instance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        GameSDK.Instance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onPause() {
        super.onPause();
        GameSDK.Instance().onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GameSDK.Instance().onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        GameSDK.Instance().onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // AppActivityTest.destroyRemovesTheNativeAd depends on this forward: after pause, stop and
        // destroy, the native ad container must be empty.
        GameSDK.Instance().onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        GameSDK.Instance().onNewIntent(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        GameSDK.Instance().onRestart();
    }
}

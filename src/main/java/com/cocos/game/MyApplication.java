/*
 * Stores itself in gameApplication and starts the union SDK with Config.appId when the process
 * starts, before any activity exists; the field is null before that.
 */
package com.cocos.game;

import android.app.Application;

import com.vivo.unionsdk.open.VivoUnionSDK;

public class MyApplication extends Application {

    public static MyApplication gameApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        gameApplication = this;
        // 联运SDK须在Application中初始化
        VivoUnionSDK.initSdk(this, Config.appId, false);
    }
}

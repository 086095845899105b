/*
 * Static pass-throughs to VivoUnionSDK for paying, confirming finished orders, receiving missed
 * orders and reporting the role; they keep no state of their own.
 */
package com.cocos.game.util;

import android.app.Activity;

import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.Collections;
import java.util.List;

/**
 * 联运SDK的调用入口
 */
public class VivoUnionHelper {

    public static void payV2(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback) {
        VivoUnionSDK.payV2(activity, payInfo, callback);
    }

    /**
     * Wraps the single trans number in an immutable one-item list and passes sendNotification
     * through unchanged.
     */
    public static void reportOrderComplete(String transNo, boolean sendNotification) {
        VivoUnionSDK.reportOrderComplete(Collections.singletonList(transNo), sendNotification);
    }

    /**
     * The list form always passes true for the notification.
     */
    public static void reportOrderComplete(List<String> transNos) {
        VivoUnionSDK.reportOrderComplete(transNos, true);
    }

    public static void registerMissOrderEventHandler(Activity activity, MissOrderEventHandler handler) {
        VivoUnionSDK.registerMissOrderEventHandler(activity, handler);
    }

    public static void reportRoleInfo(VivoRoleInfo roleInfo) {
        VivoUnionSDK.reportRoleInfo(roleInfo);
    }
}

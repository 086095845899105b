// Stand-in for the vivo union SDK, a sign-in and billing service that is not rebuilt here. It
// keeps what it is told for tests to read; it signs in only the account that a test or the start
// example signs in, and answers every payment unpaid unless a test sets another result code.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class VivoUnionSDK {

    public static String appId;
    public static boolean privacyAgreed;
    public static VivoPayInfo lastPayInfo;
    public static VivoRoleInfo lastRoleInfo;
    public static MissOrderEventHandler missOrderEventHandler;
    /** Each reportOrderComplete call's transaction numbers. */
    public static final List<List<String>> completedOrders = new ArrayList<>();

    private static String[] account;
    private static VivoAccountCallback accountCallback;
    private static int payResultCode = -1;

    /** The account on this device: what login answers with. Null signs it out. */
    public static void signIn(String name, String openId, String authToken) {
        account = name == null ? null : new String[]{name, openId, authToken};
    }

    /** Only a test sets this: the result code that the next payments answer with. */
    public static void setPayResultCode(int code) {
        payResultCode = code;
    }

    /**
     * Only appId is kept; context and debug are ignored, whereas the real SDK starts its services
     * with them.
     */
    public static void initSdk(Context context, String appId, boolean debug) {
        VivoUnionSDK.appId = appId;
    }

    public static void onPrivacyAgreed(Context context) {
        privacyAgreed = true;
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    /**
     * Answers within the call and shows no sign-in screen, unlike the real SDK; the activity is
     * ignored.
     */
    public static void login(Activity activity) {
        if (account == null) {
            accountCallback.onVivoAccountLoginCancel();
        } else {
            accountCallback.onVivoAccountLogin(account[0], account[1], account[2]);
        }
    }

    public static void payV2(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback) {
        lastPayInfo = payInfo;
        callback.onVivoPayResult(payResultCode, new OrderResultInfo(payInfo.getCpOrderNumber(), UUID.randomUUID().toString()));
    }

    public static void reportOrderComplete(List<String> transNos, boolean sendNotification) {
        completedOrders.add(new ArrayList<>(transNos));
    }

    public static void registerMissOrderEventHandler(Context context, MissOrderEventHandler handler) {
        missOrderEventHandler = handler;
    }

    public static void reportRoleInfo(VivoRoleInfo roleInfo) {
        lastRoleInfo = roleInfo;
    }

    public static void exit(Activity activity, VivoExitCallback callback) {
        // The player cancels: confirming ends the process.
        callback.onExitCancel();
    }
}

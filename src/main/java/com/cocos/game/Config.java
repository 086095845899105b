/*
 * Static ids read where they are needed. appId starts the union SDK in MyApplication and is also
 * signed into every pay request, while VivoSign uses appKey only as its MD5 inside the signature.
 */
package com.cocos.game;

/**
 * The ids that the vivo union SDK and the vivo ad SDK give this game. Fill in the real ones
 * before a release.
 */
public class Config {
    public static final String appId = "YOUR_APP_ID";
    // 支付签名用的密钥
    public static final String appKey = "YOUR_APP_KEY";
    public static final String mediumId = "YOUR_MEDIA_ID";
    public static final String bannerId = "YOUR_BANNER_ID";
    public static final String nativeId = "YOUR_NATIVE_ID";
    public static final String rewardVideoId = "YOUR_REWARD_VIDEO_ID";
}

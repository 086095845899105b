/*
 * Builds one order's vivo pay request and signs it. createPayInfo hands each order and role value
 * to the VivoPayInfo builder and, through put, to a sorted map, so the signed set of parameters
 * always matches the set that is sent. sign then turns the map into the signature that is set last
 * on the builder.
 */
package com.cocos.game;

import com.cocos.game.bean.OrderBean;
import com.cocos.game.bean.RoleInfoBean;
import com.vivo.unionsdk.open.VivoPayInfo;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * 生成带签名的支付信息
 */
public class VivoSign {

    /**
     * orderBean and its role info must not be null, or this throws NullPointerException. Any
     * single value may be null; it is then passed to the builder but left out of the signature.
     */
    public static VivoPayInfo createPayInfo(String uid, OrderBean orderBean) {
        RoleInfoBean roleInfo = orderBean.getRoleInfoBean();
        // 参与签名的参数，按参数名排序
        Map<String, String> params = new TreeMap<>();
        // The builder calls may come in any order, because the TreeMap sorts the keys by String
        // order. For example, "extInfo" comes before "extUid" since 'I' sorts before 'U'. The
        // signed names are the map keys, such as vip and level, not the setter names.
        VivoPayInfo.Builder builder = new VivoPayInfo.Builder()
                .setAppId(put(params, "appId", Config.appId))
                .setCpOrderNo(put(params, "cpOrderNumber", orderBean.getCpOrderNumber()))
                .setExtInfo(put(params, "extInfo", orderBean.getExtInfo()))
                .setNotifyUrl(put(params, "notifyUrl", orderBean.getNotifyUrl()))
                .setOrderAmount(put(params, "orderAmount", orderBean.getOrderAmount()))
                .setProductName(put(params, "productName", orderBean.getProductName()))
                .setProductDesc(put(params, "productDesc", orderBean.getProductDesc()))
                .setBalance(put(params, "balance", roleInfo.getBalance()))
                .setVipLevel(put(params, "vip", roleInfo.getVip()))
                .setRoleLevel(put(params, "level", roleInfo.getLevel()))
                .setParty(put(params, "party", roleInfo.getParty()))
                .setRoleId(put(params, "roleId", roleInfo.getRoleId()))
                .setRoleName(put(params, "roleName", roleInfo.getRoleName()))
                .setServerName(put(params, "serverName", roleInfo.getServerName()))
                .setExtUid(put(params, "extUid", uid));
        return builder.setVivoSignature(sign(params)).build();
    }

    private static String put(Map<String, String> params, String name, String value) {
        params.put(name, value);
        return value;
    }

    /**
     * 签名：非空参数按名排序拼成 name=value&...，再接上 "&" 与 appKey 的MD5，整体取MD5（小写十六进制）
     */
    private static String sign(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getValue() != null && !entry.getValue().isEmpty()) {
                sb.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
            }
        }
        // Example: the params {appId=A, level=, vip=0} give md5("appId=A&vip=0&" + md5(appKey)).
        // The empty level is dropped, and the key's 32-digit hex digest follows the last '&'
        // directly.
        return md5(sb + md5(Config.appKey));
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Formatter adds 256 to a negative byte, so -1 prints as "ff". Each byte gives two
                // lowercase digits, 32 in all.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is rethrown unchecked to keep callers
            // free of the checked exception.
            throw new IllegalStateException(e);
        }
    }
}

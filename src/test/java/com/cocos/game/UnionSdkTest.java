/*
 * Checks how GameSDK uses the union SDK stub: the escaping in login's script, the handling of each
 * pay result code, the pay signature, and the role and missed-order reports made on entering the
 * game.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cocos.lib.CocosJavascriptJavaBridge;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class UnionSdkTest extends AppTestBase {

    private final List<String> scripts = CocosJavascriptJavaBridge.scripts;

    @Test
    public void signInSendsTheEscapedOpenIdAndToken() {
        // With every sign-in value null, login sends no script.
        VivoUnionSDK.signIn(null, null, null);
        sdk.login();
        assertTrue(scripts.isEmpty());

        VivoUnionSDK.signIn("player", "it's", "a\\b");
        sdk.login();
        // Each ' and \ is escaped for the single-quoted script string: it's becomes it\'s, and a\b
        // becomes a\\b.
        assertTrue(scripts.contains("window.JavaHelper.loginSuccess('it\\'s','a\\\\b')"));
        assertTrue(scripts.contains("window.JavaHelper.setRewardVideoReady('true')"));
    }

    @Test
    public void chargeReportsEachResult() {
        login();
        // Code 0 counts as success: a toast, chargeSuccess with the first charge argument, and one
        // order reported complete. This call's amount reaches the pay info as "600".
        VivoUnionSDK.setPayResultCode(0);
        sdk.charge("gem", 1, 6, "60 gems");
        assertEquals("600", VivoUnionSDK.lastPayInfo.getOrderAmount());
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(scripts.contains("window.JavaHelper.chargeSuccess('gem')"));
        assertEquals(1, VivoUnionSDK.completedOrders.size());

        // -1 maps to a cancel, -100 to an unknown state and 7 to a plain failure. None of them
        // reports the order complete, so the count stays at 1.
        int[] codes = {-1, -100, 7};
        String[] reasons = {"取消支付", "未知状态", "支付失败"};
        for (int i = 0; i < codes.length; i++) {
            VivoUnionSDK.setPayResultCode(codes[i]);
            sdk.charge("gem", 1, 6, "60 gems");
            assertEquals("window.JavaHelper.chargeFail('gem','" + reasons[i] + "')", scripts.get(scripts.size() - 1));
        }
        assertEquals(1, VivoUnionSDK.completedOrders.size());
    }

    @Test
    public void payInfoIsSignedWithoutEmptyParameters() {
        // Not signed in, so the uid fields are null; the description, which is also the product
        // name, is empty.
        VivoUnionSDK.setPayResultCode(-1);
        // The result code plays no part in the signature. The digest below pins the key names, the
        // sort order, the skipping of empty values and the hex format.
        sdk.charge("gem", 1, 6, "");
        // md5("appId=YOUR_APP_ID&balance=0&cpOrderNumber=gem&extInfo=gem&level=1&notifyUrl=
        // https://server.example:10619/vivo/payment&orderAmount=600&party=1&serverName=1区&vip=0&"
        // + md5("YOUR_APP_KEY")), worked out with md5sum
        assertEquals("d2269767cd2ebc12298b400e86c69e31", VivoUnionSDK.lastPayInfo.getVivoSignature());
    }

    @Test
    public void enterGameReportsRoleAndMissedOrders() {
        sdk.enterGame("12", 340);
        VivoRoleInfo role = VivoUnionSDK.lastRoleInfo;
        // enterGame("12", 340) reports its first argument as both role id and role name, 340 as
        // the level, and the area 1区.
        assertEquals(Arrays.asList("12", "340", "12", "1区"),
                Arrays.asList(role.roleId, role.roleLevel, role.roleName, role.serviceAreaName));

        // enterGame also registered the missed-order handler; an empty batch reports nothing.
        VivoUnionSDK.missOrderEventHandler.process(Collections.emptyList());
        assertTrue(VivoUnionSDK.completedOrders.isEmpty());
        VivoUnionSDK.missOrderEventHandler.process(Arrays.asList(
                new OrderResultInfo("a", "t1"), new OrderResultInfo("b", "t2")));
        // Two missed orders are reported together as one batch of their trans numbers, which are
        // the second constructor argument.
        assertEquals(Collections.singletonList(Arrays.asList("t1", "t2")), VivoUnionSDK.completedOrders);
    }
}

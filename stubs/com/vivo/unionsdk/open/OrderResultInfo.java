// Stand-in for the vivo union SDK (a sign-in and billing service, not rebuilt): see VivoUnionSDK.
package com.vivo.unionsdk.open;

/** A payment's result: the game's order number and the SDK's transaction number. */
public class OrderResultInfo {
    private final String cpOrderNumber;
    private final String transNo;

    public OrderResultInfo(String cpOrderNumber, String transNo) {
        this.cpOrderNumber = cpOrderNumber;
        this.transNo = transNo;
    }

    public String getCpOrderNumber() {
        return cpOrderNumber;
    }

    public String getTransNo() {
        return transNo;
    }
}

// Stand-in for the vivo union SDK (a sign-in and billing service, not rebuilt): see VivoUnionSDK.
package com.vivo.unionsdk.open;

/** A signed payment request, made by its Builder. Only what the stand-in and tests read has a getter. */
public class VivoPayInfo {
    private String cpOrderNumber;
    private String orderAmount;
    private String vivoSignature;

    public String getCpOrderNumber() {
        return cpOrderNumber;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getVivoSignature() {
        return vivoSignature;
    }

    public static class Builder {
        private final VivoPayInfo info = new VivoPayInfo();

        /**
         * This setter and every other that assigns nothing drops its value, which the real builder
         * keeps for the payment request; only the order number, amount and signature reach
         * build().
         */
        public Builder setAppId(String appId) {
            return this;
        }

        public Builder setCpOrderNo(String cpOrderNumber) {
            info.cpOrderNumber = cpOrderNumber;
            return this;
        }

        public Builder setExtInfo(String extInfo) {
            return this;
        }

        public Builder setNotifyUrl(String notifyUrl) {
            return this;
        }

        public Builder setOrderAmount(String orderAmount) {
            info.orderAmount = orderAmount;
            return this;
        }

        public Builder setProductName(String productName) {
            return this;
        }

        public Builder setProductDesc(String productDesc) {
            return this;
        }

        public Builder setBalance(String balance) {
            return this;
        }

        public Builder setVipLevel(String vip) {
            return this;
        }

        public Builder setRoleLevel(String level) {
            return this;
        }

        public Builder setParty(String party) {
            return this;
        }

        public Builder setRoleId(String roleId) {
            return this;
        }

        public Builder setRoleName(String roleName) {
            return this;
        }

        public Builder setServerName(String serverName) {
            return this;
        }

        public Builder setExtUid(String extUid) {
            return this;
        }

        public Builder setVivoSignature(String vivoSignature) {
            info.vivoSignature = vivoSignature;
            return this;
        }

        public VivoPayInfo build() {
            return info;
        }
    }
}

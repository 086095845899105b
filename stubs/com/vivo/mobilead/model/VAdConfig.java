// Stand-in for the vivo ad SDK, an ad service that is not rebuilt here: it fetches no ads.
package com.vivo.mobilead.model;

public class VAdConfig {

    public static class Builder {
        public Builder setMediaId(String mediaId) {
            return this;
        }

        public Builder setDebug(boolean debug) {
            return this;
        }

        public Builder setCustomController(VCustomController controller) {
            return this;
        }

        /**
         * Every setter drops its value, so build() returns the same empty config whatever was set;
         * the real builder carries these values to the SDK.
         */
        public VAdConfig build() {
            return new VAdConfig();
        }
    }
}

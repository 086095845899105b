// Stand-in for the vivo ad SDK, an ad service that is not rebuilt here: it fetches no ads.
// The parameters would go with an ad request; with none made, the builder keeps none of them.
package com.vivo.mobilead.unified.base;

public class AdParams {

    public static class Builder {
        public Builder(String positionId) {
        }

        public void setWxAppid(String wxAppid) {
        }

        public void setRefreshIntervalSeconds(int seconds) {
        }

        public void setVideoPolicy(int policy) {
        }

        public void setNativeExpressWidth(int width) {
        }

        /**
         * The constructor's position id and every setter's value are dropped, and build() always
         * returns an empty AdParams; the real builder sends them with the ad request.
         */
        public AdParams build() {
            return new AdParams();
        }
    }
}

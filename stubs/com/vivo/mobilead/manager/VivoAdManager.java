// Stand-in for the vivo ad SDK, an ad service that is not rebuilt here: it fetches no ads.
// Its init always succeeds, at once.
package com.vivo.mobilead.manager;

import android.app.Application;

import com.vivo.mobilead.model.VAdConfig;

public class VivoAdManager {
    private static final VivoAdManager instance = new VivoAdManager();

    public static VivoAdManager getInstance() {
        return instance;
    }

    public void init(Application application, VAdConfig config, VInitCallback callback) {
        // The application and config are never read, so a wrong media id or debug flag still
        // succeeds here.
        callback.suceess();
    }
}

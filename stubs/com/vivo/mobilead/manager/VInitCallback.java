// Stand-in for the vivo ad SDK, an ad service that is not rebuilt here: it fetches no ads.
package com.vivo.mobilead.manager;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface VInitCallback {
    void suceess();

    void failed(VivoAdError error);
}

// Stand-in for the vivo ad SDK, an ad service that is not rebuilt here: it fetches no ads.
package com.vivo.mobilead.unified.base.callback;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface MediaListener {
    void onVideoPlay();

    void onVideoCompletion();

    void onVideoError(VivoAdError error);

    void onVideoPause();

    void onVideoStart();

    void onVideoCached();
}

// Stand-in for the vivo ad SDK, an ad service that is not rebuilt here: it fetches no ads.
// Its native ad view is a placeholder: one solid orange panel, 300x200dp, with no video. It tells
// the listener that it was shown when it is attached to a window; the player's close is a test's
// call to the kept listener.
package com.vivo.mobilead.unified.nativead;

import android.content.Context;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.callback.MediaListener;

public class VivoNativeExpressView extends FrameLayout {
    /**
     * Public only in this stub, so tests can fire onAdClose or onAdClick by hand in place of the
     * player's touch.
     */
    public final UnifiedVivoNativeExpressAdListener listener;

    public VivoNativeExpressView(Context context, UnifiedVivoNativeExpressAdListener listener) {
        super(context);
        this.listener = listener;
        float density = context.getResources().getDisplayMetrics().density;
        setBackgroundColor(0xFFFB8C00);
        setMinimumWidth((int) (300 * density));
        setMinimumHeight((int) (200 * density));
    }

    /**
     * Ignores the listener, so no video callback ever fires.
     */
    public void setMediaListener(MediaListener mediaListener) {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        listener.onAdShow(this);
    }

    /**
     * Empty, while the real view releases its ad here.
     */
    public void destroy() {
    }
}

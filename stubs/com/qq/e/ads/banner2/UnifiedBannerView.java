/*
 * Stand-in for Tencent GDT (Youlianghui) ads, com.qq.e, not served by any reachable registry; an ad
 * service, not rebuilt. No network: each ad reports to its listener, on the main thread and in the
 * order a real ad does, that it loaded and showed (and for a reward video that it rewarded, completed
 * and closed), so a job behind an ad goes on as after a watched ad. Only the members the app calls.
 */
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class UnifiedBannerView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UnifiedBannerADListener listener;
    private boolean destroyed;

    /**
     * posId is ignored here; the real banner requests the ad for that placement from the network.
     */
    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
    }

    /** Shows a plain grey placeholder, then reports it received and seen. */
    public void loadAD() {
        handler.post(() -> {
            if (destroyed) return;
            setBackgroundColor(Color.LTGRAY);
            listener.onADReceive();
            listener.onADExposure();
        });
    }

    public void destroy() {
        destroyed = true;
    }
}

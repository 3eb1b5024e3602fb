/*
 * Stand-in for Tencent GDT (Youlianghui) ads, com.qq.e, not served by any reachable registry; an ad
 * service, not rebuilt. No network: each ad reports to its listener, on the main thread and in the
 * order a real ad does, that it loaded and showed (and for a reward video that it rewarded, completed
 * and closed), so a job behind an ad goes on as after a watched ad. Only the members the app calls.
 */
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class UnifiedInterstitialAD {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UnifiedInterstitialADListener listener;
    private boolean destroyed;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    /** Received, then rendered; the app shows it from onRenderSuccess. */
    public void loadAD() {
        handler.post(() -> {
            if (destroyed) return;
            listener.onADReceive();
            listener.onRenderSuccess();
        });
    }

    /** Opened and seen, then closed as by the user. */
    public void show() {
        handler.post(() -> {
            if (destroyed) return;
            listener.onADOpened();
            listener.onADExposure();
            listener.onADClosed();
        });
    }

    /**
     * Empty here; the real interstitial dismisses an ad on screen, while this one has already
     * reported onADClosed from show.
     */
    public void close() {
    }

    public void destroy() {
        destroyed = true;
    }
}

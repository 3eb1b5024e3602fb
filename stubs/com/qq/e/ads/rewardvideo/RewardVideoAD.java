/*
 * Stand-in for Tencent GDT (Youlianghui) ads, com.qq.e, not served by any reachable registry; an ad
 * service, not rebuilt. No network: each ad reports to its listener, on the main thread and in the
 * order a real ad does, that it loaded and showed (and for a reward video that it rewarded, completed
 * and closed), so a job behind an ad goes on as after a watched ad. Only the members the app calls.
 */
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class RewardVideoAD {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final RewardVideoADListener listener;

    /**
     * posId, context and volumeOn are ignored here, while the real SDK loads the ad of the
     * placement posId.
     */
    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.listener = listener;
    }

    /** Loaded and cached; the app shows it from onADLoad. */
    public void loadAD() {
        handler.post(() -> {
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    /** Shown and seen, watched to the end (rewarded), then closed. */
    public void showAD() {
        handler.post(() -> {
            listener.onADShow();
            listener.onADExpose();
            listener.onReward(new HashMap<>());
            listener.onVideoComplete();
            listener.onADClose();
        });
    }
}

/*
 * Stand-in for Tencent GDT (Youlianghui) ads, com.qq.e, not served by any reachable registry; an ad
 * service, not rebuilt. No network: each ad reports to its listener, on the main thread and in the
 * order a real ad does, that it loaded and showed (and for a reward video that it rewarded, completed
 * and closed), so a job behind an ad goes on as after a watched ad. Only the members the app calls.
 */
package com.qq.e.ads.rewardvideo;

import com.qq.e.comm.util.AdError;

import java.util.Map;

public interface RewardVideoADListener {
    void onADLoad();

    void onVideoCached();

    void onADShow();

    void onADExpose();

    void onReward(Map<String, Object> map);

    void onADClick();

    void onVideoComplete();

    void onADClose();

    /**
     * Never called here; the real SDK reports load or play failures here.
     */
    void onError(AdError adError);
}

/*
 * Loads and shows ads from the ad SDK for activities and fragments, and reports outcomes back to
 * the callers. Interstitial and reward video ads are kept on fields of the BaseActivity so that
 * their listeners can show them as soon as they are ready. Completion or failure is announced as
 * an EventBus String built from the caller's fModal key plus a suffix. Banner and native ads go
 * into a caller's container and set showBannerAD or showRefreshAD on exposure. When
 * Constants.isKaiin is set, every method skips loading and signals completion at once, so callers
 * follow the same path either way.
 */
package com.example.ourom.utils;

import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.example.ourom.R;
import com.example.ourom.base.BaseActivity;
import com.example.ourom.base.BaseApplication;
import com.example.ourom.base.BaseFragment;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public abstract class ADUtils {
    /**
     * A subscriber waiting for fModal + "_onADClosed" resumes after the ad is closed, or at once
     * when isKaiin is set. A failed load posts fModal + "_onError" instead, so the subscriber has
     * to handle both events.
     */
    public static void getUnifiedInterstitialAD(BaseActivity activity, String fModal) {
        // Any earlier interstitial held by the activity is closed and destroyed before a new one
        // is requested, so only one is active per activity.
        if (activity.unifiedInterstitialAD != null) {
            activity.unifiedInterstitialAD.close();
            activity.unifiedInterstitialAD.destroy();
        }
        if (Constants.isKaiin) {
            EventBus.getDefault().post(fModal + "_onADClosed");
        } else {
            UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {
                @Override
                public void onADReceive() {
                }

                @Override
                public void onVideoCached() {
                }

                @Override
                public void onRenderSuccess() {
                    // The ad is shown only after rendering succeeds and only while the activity is
                    // alive. A render that completes after the activity is finishing or destroyed
                    // is dropped.
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        activity.unifiedInterstitialAD.show();
                    }
                }

                @Override
                public void onRenderFail() {
                }

                @Override
                public void onADExposure() {
                }

                @Override
                public void onADClicked() {
                }

                @Override
                public void onADClosed() {
                    // The close event is delayed 500 ms through the root view's handler, so it is
                    // posted on the main thread after the ad's window has had time to go.
                    activity.rootView.postDelayed(() -> {
                        EventBus.getDefault().post(fModal + "_onADClosed");
                    }, 500);
                }

                @Override
                public void onADLeftApplication() {
                }

                @Override
                public void onADOpened() {
                }

                @Override
                public void onNoAD(AdError adError) {
                    // A failed load posts the error event and shows a toast made of the string
                    // resource, the error code, ":" and the SDK's message.
                    EventBus.getDefault().post(fModal + "_onError");
                    Toast.makeText(activity, BaseApplication
                            .getBaseApplication().getResources().getString(R.string.show1489) + adError
                            .getErrorCode() + ":" + adError.getErrorMsg(), Toast.LENGTH_SHORT).show();
                }
            };
            activity.unifiedInterstitialAD = new UnifiedInterstitialAD(activity,
                    "YOUR_INTERSTITIAL_POS_ID", listener);
            activity.unifiedInterstitialAD.loadAD();
        }
    }

    /**
     * Returns the banner the caller should keep: a new view when one is requested, otherwise the
     * argument as passed in. The object may be a BaseActivity or a BaseFragment. A fragment is
     * tested second, so it takes precedence, and its baseActivity becomes the context.
     */
    public static UnifiedBannerView getBanner(Object object, ViewGroup mBannerContainer,
                                              UnifiedBannerView bannerView) {
        BaseActivity activity = null;
        BaseFragment baseFragment = null;
        if (object instanceof BaseActivity) {
            activity = (BaseActivity) object;
        }
        if (object instanceof BaseFragment) {
            baseFragment = (BaseFragment) object;
            activity = baseFragment.baseActivity;
        }
        if (bannerView != null) {
            bannerView.destroy();
        }
        if (mBannerContainer != null && !Constants.isKaiin) {
            // Effectively final copies are needed because the anonymous listener captures them.
            BaseActivity finalActivity = activity;
            BaseFragment finalBaseFragment = baseFragment;
            UnifiedBannerADListener bannerADListener = new UnifiedBannerADListener() {
                @Override
                public void onADReceive() {

                }

                @Override
                public void onADExposure() {
                    // Exposure marks the fragment when one was passed, and otherwise the activity.
                    if (finalBaseFragment != null) {
                        finalBaseFragment.showBannerAD = true;
                    } else {
                        finalActivity.showBannerAD = true;
                    }
                }

                @Override
                public void onADClosed() {
                    // Closing the banner hides the whole container rather than removing the view.
                    mBannerContainer.setVisibility(View.GONE);
                }

                @Override
                public void onADClicked() {
                }

                @Override
                public void onADLeftApplication() {

                }

                @Override
                public void onNoAD(AdError adError) {
                    Toast.makeText(finalActivity, BaseApplication
                            .getBaseApplication().getResources().getString(R.string.show1489) + adError
                            .getErrorCode() + ":" + adError.getErrorMsg(), Toast.LENGTH_SHORT).show();
                }
            };
            bannerView = new UnifiedBannerView(activity,
                    "YOUR_BANNER_POS_ID", bannerADListener);
            Point p = new Point();
            activity.getWindowManager().getDefaultDisplay().getSize(p);
            // Width is the display width in pixels, and height follows the 6.4:1 ratio. For
            // example, 1080 px wide gives Math.round(168.75) = 169 px tall.
            int DEVICE_WIDTH = p.x;
            // banner aspect ratio 6.4:1
            int DEVICE_HEIGHT = Math.round(DEVICE_WIDTH / 6.4F);
            mBannerContainer.addView(
                    bannerView, new FrameLayout.LayoutParams(DEVICE_WIDTH, DEVICE_HEIGHT));
            // The container becomes visible before the load finishes, so it reserves the banner's
            // space while the request is in flight.
            mBannerContainer.setVisibility(View.VISIBLE);
            bannerView.loadAD();
            return bannerView;
        } else {
            // With no container, or with isKaiin set, no banner is created, but showBannerAD is
            // still set so that callers treat the slot as handled.
            if (baseFragment != null) {
                baseFragment.showBannerAD = true;
            } else {
                activity.showBannerAD = true;
            }
        }
        return bannerView;
    }

    /**
     * fModal + "_onADClose" is posted only when the reward was earned and the ad then closed, or
     * at once when isKaiin is set. Closing without the reward posts nothing, and a load error
     * posts fModal + "_onError".
     */
    public static void getRewardVideoAD(BaseActivity activity, String fModal) {
        // A one-element array lets the anonymous listener change the flag, because captured locals
        // must be effectively final. Each call gets its own flag.
        final boolean[] isReward = {false};
        if (Constants.isKaiin) {
            EventBus.getDefault().post(fModal + "_onADClose");
        } else {
            RewardVideoADListener listener = new RewardVideoADListener() {
                @Override
                public void onADLoad() {
                    // The video is shown as soon as it loads, and only while the activity is still
                    // alive.
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        activity.rewardVideoAD.showAD();
                    }
                }

                @Override
                public void onVideoCached() {

                }

                @Override
                public void onADShow() {

                }

                @Override
                public void onADExpose() {

                }

                @Override
                public void onReward(Map map) {
                    isReward[0] = true;
                }

                @Override
                public void onADClick() {

                }

                @Override
                public void onVideoComplete() {

                }

                @Override
                public void onADClose() {
                    if (isReward[0]) {
                        activity.rootView.postDelayed(() -> {
                            EventBus.getDefault().post(fModal + "_onADClose");
                        }, 500);
                    }
                }

                @Override
                public void onError(AdError adError) {
                    EventBus.getDefault().post(fModal + "_onError");
                    Toast.makeText(activity, BaseApplication
                            .getBaseApplication().getResources().getString(R.string.show1489) + adError
                            .getErrorCode() + ":" + adError.getErrorMsg(), Toast.LENGTH_SHORT).show();
                }
            };
            activity.rewardVideoAD = new RewardVideoAD(activity,
                    "YOUR_REWARD_VIDEO_POS_ID", listener, true);
            activity.rewardVideoAD.loadAD();
        }
    }

    /**
     * Loads one native express ad, sized full width with automatic height, into the container. The
     * caller object is resolved to an activity and an optional fragment in the same way as in
     * getBanner. The container is neither cleared nor sized here.
     */
    public static void getRefreshAd(Object object, ViewGroup mBannerContainer) {
        BaseActivity activity = null;
        BaseFragment baseFragment = null;
        if (object instanceof BaseActivity) {
            activity = (BaseActivity) object;
        }
        if (object instanceof BaseFragment) {
            baseFragment = (BaseFragment) object;
            activity = baseFragment.baseActivity;
        }
        if (!Constants.isKaiin) {
            BaseActivity finalActivity = activity;
            BaseFragment finalBaseFragment = baseFragment;
            NativeExpressAD adManager = new NativeExpressAD(activity, new ADSize(ADSize.FULL_WIDTH,
                    ADSize.AUTO_HEIGHT), "YOUR_NATIVE_EXPRESS_POS_ID", new NativeExpressAD.NativeExpressADListener() {
                @Override
                public void onADLoaded(List list) {
                    // Only the first ad is used, since only one is requested. It is added to the
                    // container before render(). A null or empty list, or a finishing activity,
                    // leaves the container untouched.
                    if (list != null && !list.isEmpty()) {
                        if (!finalActivity.isFinishing() && !finalActivity.isDestroyed()) {
                            mBannerContainer.addView((View) list.get(0));
                            ((NativeExpressADView) list.get(0)).render();
                        }
                    }
                }

                @Override
                public void onNoAD(AdError adError) {
                    Toast.makeText(finalActivity, BaseApplication
                            .getBaseApplication().getResources().getString(R.string.show1489) + adError
                            .getErrorCode() + ":" + adError.getErrorMsg(), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onADClicked(NativeExpressADView nativeExpressADView) {

                }

                @Override
                public void onADExposure(NativeExpressADView nativeExpressADView) {
                    if (finalBaseFragment != null) {
                        finalBaseFragment.showRefreshAD = true;
                    } else {
                        finalActivity.showRefreshAD = true;
                    }
                }

                @Override
                public void onADClosed(NativeExpressADView nativeExpressADView) {

                }

                @Override
                public void onRenderFail(NativeExpressADView nativeExpressADView) {

                }

                @Override
                public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                }

                @Override
                public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                }
            });
            // Video ads are limited to durations between 0 and 60 in the SDK's units, and
            // loadAD(1) requests a single ad.
            adManager.setMinVideoDuration(0);
            adManager.setMaxVideoDuration(60);
            adManager.loadAD(1);
        } else {
            // With isKaiin set, no request is made, but showRefreshAD is still set.
            if (baseFragment != null) {
                baseFragment.showRefreshAD = true;
            } else {
                activity.showRefreshAD = true;
            }
        }
    }
}

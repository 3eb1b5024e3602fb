/*
 * Stand-in for Tencent GDT (Youlianghui) ads, com.qq.e, not served by any reachable registry; an ad
 * service, not rebuilt. No network: each ad reports to its listener, on the main thread and in the
 * order a real ad does, that it loaded and showed (and for a reward video that it rewarded, completed
 * and closed), so a job behind an ad goes on as after a watched ad. Only the members the app calls.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Unlike the real view, which can fail and call onRenderFail, render here always succeeds one
 * main-thread turn later.
 */
public class NativeExpressADView extends FrameLayout {
    private final NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, ADSize size, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        setLayoutParams(new ViewGroup.LayoutParams(
                size.getWidth() == ADSize.FULL_WIDTH ? ViewGroup.LayoutParams.MATCH_PARENT : size.getWidth(),
                size.getHeight() == ADSize.AUTO_HEIGHT ? ViewGroup.LayoutParams.WRAP_CONTENT : size.getHeight()));
        setMinimumHeight(Math.round(100 * context.getResources().getDisplayMetrics().density));
    }

    /** Shows a plain grey placeholder, then reports it rendered and seen. */
    public void render() {
        new Handler(Looper.getMainLooper()).post(() -> {
            setBackgroundColor(Color.LTGRAY);
            listener.onRenderSuccess(this);
            listener.onADExposure(this);
        });
    }
}

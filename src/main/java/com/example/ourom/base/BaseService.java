/*
 * Base for started services that want EventBus, a partial wake lock and a count-down, all torn
 * down together in onDestroy.
 */
package com.example.ourom.base;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.PowerManager;

import com.example.ourom.utils.DateCountDown;

import org.greenrobot.eventbus.EventBus;

/**
 * Base for all services. EventBus is registered in onCreate when useEventBus() returns true. In
 * onDestroy it is unregistered, the count-down is stopped and the wake lock is released.
 */
public abstract class BaseService extends Service {

    /**
     * Set by subclasses; onDestroy stops it and clears the field.
     */
    public DateCountDown dateCountDown;
    public PowerManager.WakeLock wakeLock;

    @Override
    public void onCreate() {
        super.onCreate();
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so subclasses work as started services.
        return null;
    }

    /**
     * 保持CPU运行，timeout为0时一直持有到onDestroy。每次调用只持有一把锁，重新调用会刷新timeout
     */
    public void initWakeLock(String tag, long timeout) {
        // The lock is created once; with reference counting off, repeated acquire calls do not
        // stack and a single release frees it.
        if (wakeLock == null) {
            PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, tag);
            wakeLock.setReferenceCounted(false);
        }
        // A positive timeout uses a timed acquire, e.g. initWakeLock("x", 60000) lets go after one
        // minute unless called again; zero or negative holds it until released.
        if (timeout > 0) {
            wakeLock.acquire(timeout);
        } else {
            wakeLock.acquire();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        if (dateCountDown != null) {
            dateCountDown.stopRun();
            dateCountDown = null;
        }
        // isHeld is checked because a timed acquire may already have run out.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    public abstract boolean useEventBus();
}

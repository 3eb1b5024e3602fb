/*
 * On the single-shutdown action, holds a wake lock and runs root shell commands that wake the
 * screen, dismiss the keyguard and launch TimedShutdownShowActivity. Once the commands finish, it
 * cancels any scheduled power on/off broadcast and stores that the feature is off.
 */
package com.example.ourom.receiver;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import com.example.ourom.utils.MMKVStorageUtils;
import com.example.ourom.utils.MethodStatusUtils;
import com.topjohnwu.superuser.Shell;

public class ShutdownReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("com.example.ourom.ACTION_SINGLE_SHUTDOWN".equals(action)) {
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            final PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "service:ShutdownReceiver");
            // The 10-second timeout frees the lock even if the shell callback never runs.
            wakeLock.acquire(10 * 1000L);
            Shell.cmd("input keyevent " + "KEYCODE_WAKEUP", "wm dismiss-keyguard", "am start -n "
                    + context.getPackageName() + "/.activity.menu.TimedShutdownShowActivity" +
                    " -f 0x10000000").submit(result -> {
                // The callback runs whatever the commands returned, and the timeout may already
                // have released the lock.
                if (wakeLock.isHeld()){
                    wakeLock.release();
                }
                // FLAG_NO_CREATE returns the existing matching PendingIntent or null, so nothing
                // is created just to cancel it.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, MethodStatusUtils.getPowerOnOffIntent(context), PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
                if (pendingIntent != null) {
                    pendingIntent.cancel();
                }
                MMKVStorageUtils.put("power_on_or_off", false);
            });
        }
    }
}

/*
 * Runs a task on the main thread. If the caller is already on it, the task runs directly.
 * Otherwise it is posted to a new Handler on the main looper, and the caller returns at once.
 */
package com.example.ourom.utils;

import android.os.Handler;
import android.os.Looper;

public abstract class ThreadUtils {

    /**
     * Runs at once on the main thread, otherwise posts to the main looper.
     */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}

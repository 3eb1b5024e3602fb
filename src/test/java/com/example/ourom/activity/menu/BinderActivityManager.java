/*
 * Makes getRunningServices return a fresh ArrayList with the entries of Robolectric's shadow, so
 * that code which casts the result to ArrayList works in tests.
 */
package com.example.ourom.activity.menu;

import android.app.ActivityManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

import java.util.ArrayList;
import java.util.List;

/**
 * ActivityManager as on a device, where getRunningServices comes back from the binder as an
 * ArrayList (utils/StringUtils.isRunningService casts it so); Robolectric's own shadow hands out its
 * CopyOnWriteArrayList. Used with @Config(shadows = BinderActivityManager.class).
 */
@Implements(ActivityManager.class)
public class BinderActivityManager extends ShadowActivityManager {

    @Implementation
    @Override
    protected List<ActivityManager.RunningServiceInfo> getRunningServices(int maxNum) {
        // A new list is built on every call, so changes to it never reach the shadow's own list.
        return new ArrayList<>(super.getRunningServices(maxNum));
    }
}

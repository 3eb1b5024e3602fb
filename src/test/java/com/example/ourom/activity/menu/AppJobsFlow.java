/*
 * Helpers shared by the app-job tests: install registers a PackageInfo with Robolectric's shadow
 * package manager, so the screens have apps to list, and select finds a list row by its tv_name
 * text and taps its rl_item.
 */
package com.example.ourom.activity.menu;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.example.ourom.AppFlow;
import com.example.ourom.R;

import org.robolectric.RuntimeEnvironment;

/** The ways to the app and cleaning jobs: the menu page, SubjoinActivity's rows, list rows. */
final class AppJobsFlow {

    private AppJobsFlow() {
    }

    /** Installs an app on Android's package manager (the phone's own list of apps). */
    static void install(String packageName, String label, boolean system, boolean enabled) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.enabled = enabled;
        // A system app carries only FLAG_SYSTEM and a user app has flags 0; the tests rely on this
        // split, with Camera (system true) appearing only on the system tab.
        info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Taps the row of ApplicationActivity's list showing this app name. */
    static void select(ApplicationActivity app, String name) {
        AppFlow.click(AppFlow.row(app.binding.list, R.id.tv_name, name).findViewById(R.id.rl_item));
    }
}

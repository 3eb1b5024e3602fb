/*
 * Tests disabling and enabling single components through pm. setUp installs one package into
 * Robolectric's package manager, with an enabled activity and a disabled service. list(type) opens
 * the activity or service list and clears the commands. page() lays out the pager so its first
 * page's RecyclerView exists. Each test taps the app row to open the item screen, taps a
 * component's row, and checks the single pm command and the switch. The first test also checks the
 * disabled count back on the list. Without root, nothing is sent and ShowNotIsRootDialog shows.
 */
package com.example.ourom.activity.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.ourom.AppFlow;
import com.example.ourom.R;
import com.example.ourom.dialog.ShowNotIsRootDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import ourom.standin.Phone;

/**
 * An app's activities and services, one disabled or enabled: SubjoinActivity ->
 * FourComponentsManageActivity -> FourComponentsActivityActivity (type 0 activities, 1 services) ->
 * a row -> FourComponentsActivityItemActivity / FourComponentsServiceItemActivity -> a component's row.
 */
@RunWith(RobolectricTestRunner.class)
public class FourComponentsManageActivityTest {

    @Before
    public void setUp() {
        // The label is given through nonLocalizedLabel, so no resources are needed; both
        // components point back at this same ApplicationInfo.
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.notes";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.nonLocalizedLabel = "Notes";
        // It is left at ComponentInfo's default enabled state, so the first tap disables it.
        ActivityInfo main = new ActivityInfo();
        main.packageName = info.packageName;
        main.name = "com.example.notes.MainActivity";
        main.applicationInfo = info.applicationInfo;
        info.activities = new ActivityInfo[]{main};
        ServiceInfo sync = new ServiceInfo();
        sync.packageName = info.packageName;
        sync.name = "com.example.notes.SyncService";
        // It starts disabled, so the service list counts it and a tap enables it.
        sync.enabled = false;
        sync.applicationInfo = info.applicationInfo;
        info.services = new ServiceInfo[]{sync};
        // Installing makes the package visible to the app's package manager queries.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setApplicationIcon(info.packageName, new ColorDrawable(Color.GREEN));
    }

    @Test
    public void anActivityIsDisabledAndTheAppsCountFollows() {
        FourComponentsActivityActivity list = list(0);
        View notes = AppFlow.row(page(list), R.id.tv_name, "Notes");
        // The first page lists the user apps, under its tab.
        assertEquals(list.getString(R.string.user), list.binding.tabLayout.getTabAt(0).getText().toString());
        // tv_disable counts disabled components and tv_total all of them: 0 of 1 before the tap.
        assertEquals("0", ((TextView) notes.findViewById(R.id.tv_disable)).getText().toString());
        assertEquals("1", ((TextView) notes.findViewById(R.id.tv_total)).getText().toString());
        AppFlow.click(notes.findViewById(R.id.clParent));
        FourComponentsActivityItemActivity item = AppFlow.follow(FourComponentsActivityItemActivity.class);

        View row = AppFlow.row(item.binding.list, R.id.tvName, "com.example.notes.MainActivity");
        AppFlow.click(row.findViewById(R.id.clParent));

        // Exactly one pm command in package/class form, since list() cleared the earlier ones.
        assertEquals(List.of("pm disable com.example.notes/com.example.notes.MainActivity"), Phone.commands());
        assertFalse(((android.widget.CompoundButton) row.findViewById(R.id.swh)).isChecked());
        // The row is fetched again from the list page; its count now reads 1, so the list follows
        // a change made on the item screen.
        assertEquals("1", ((TextView) AppFlow.row(page(list), R.id.tv_name, "Notes").findViewById(R.id.tv_disable)).getText().toString());
    }

    @Test
    public void aDisabledServiceIsEnabled() {
        FourComponentsActivityActivity list = list(1);
        View notes = AppFlow.row(page(list), R.id.tv_name, "Notes");
        assertEquals("1", ((TextView) notes.findViewById(R.id.tv_disable)).getText().toString());
        AppFlow.click(notes.findViewById(R.id.clParent));
        FourComponentsServiceItemActivity item = AppFlow.follow(FourComponentsServiceItemActivity.class);

        View row = AppFlow.row(item.binding.list, R.id.tvName, "com.example.notes.SyncService");
        AppFlow.click(row.findViewById(R.id.clParent));

        // pm enable, because the service was disabled.
        assertEquals(List.of("pm enable com.example.notes/com.example.notes.SyncService"), Phone.commands());
        assertTrue(((android.widget.CompoundButton) row.findViewById(R.id.swh)).isChecked());
    }

    @Test
    public void withoutRootNothingIsSwitched() {
        // With root refused, the tap must not reach the shell.
        Phone.setSuGranted(false);
        FourComponentsActivityActivity list = list(0);
        AppFlow.click(AppFlow.row(page(list), R.id.tv_name, "Notes").findViewById(R.id.clParent));
        FourComponentsActivityItemActivity item = AppFlow.follow(FourComponentsActivityItemActivity.class);
        AppFlow.click(AppFlow.row(item.binding.list, R.id.tvName, "com.example.notes.MainActivity").findViewById(R.id.clParent));
        assertTrue(Phone.commands().isEmpty());
        assertTrue(AppFlow.dialogs(item).get(0) instanceof ShowNotIsRootDialog);
    }

    /** The tools row, then tvActivity (type 0) or tvService (type 1); the list once loaded. */
    private static FourComponentsActivityActivity list(int type) {
        FourComponentsManageActivity manage = AppFlow.tool(R.string.str_am_clear_title, FourComponentsManageActivity.class);
        // Type 0 opens activities; any other value opens services.
        AppFlow.click(type == 0 ? manage.binding.tvActivity : manage.binding.tvService);
        FourComponentsActivityActivity list = AppFlow.follow(FourComponentsActivityActivity.class);
        // The adapter is set once the lists are loaded, so waiting on it means the pages can be
        // built.
        AppFlow.waitUntil(() -> list.binding.viewpager2.getAdapter() != null);
        Phone.clearCommands();
        return list;
    }

    /** The list of the pager's current page (0: user apps). */
    private static RecyclerView page(FourComponentsActivityActivity list) {
        // The pager is measured and laid out at a fixed 1080x1920, so that ViewPager2 creates its
        // current page's view before it is read.
        list.binding.viewpager2.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.binding.viewpager2.layout(0, 0, 1080, 1920);
        // The pager's child 0 is its inner RecyclerView, and that view's child 0 is the page
        // shown; its list has the id list.
        return ((RecyclerView) list.binding.viewpager2.getChildAt(0)).getChildAt(0).findViewById(R.id.list);
    }
}

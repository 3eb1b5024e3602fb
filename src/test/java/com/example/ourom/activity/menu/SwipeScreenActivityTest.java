/*
 * Checks the automatic swipe screen, opened from the device tools row str_dock_title. It sends
 * "input swipe" commands built from screenWidth and screenHeight at the chosen interval, and
 * stores the interval and direction in MMKV. In select mode, install() registers a launchable app
 * so the picker lists it, and row() lays the picker's list out to find it by name. Before each
 * swipe the screen asks dumpsys for the focused window, and it swipes only when that window
 * belongs to the chosen app. An empty interval is refused before any swipe.
 */
package com.example.ourom.activity.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.ourom.AppFlow;
import com.example.ourom.R;
import com.example.ourom.dialog.PublicSelectApplicationDialog;
import com.example.ourom.utils.MMKVStorageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import ourom.standin.Phone;

/** The automatic swipe (`input swipe` every few seconds), for all apps or chosen ones. */
@RunWith(RobolectricTestRunner.class)
public class SwipeScreenActivityTest {

    private static SwipeScreenActivity open() {
        return DeviceToolsFlow.row(DeviceToolsFlow.open(), R.string.str_dock_title, SwipeScreenActivity.class);
    }

    @Test
    public void swipingLeftEveryTwoSecondsSendsTheLeftSwipe() {
        SwipeScreenActivity swipe = open();
        AppFlow.click(swipe.binding.llLeft);
        swipe.binding.etTime.setText("2");
        AppFlow.click(swipe.binding.swhStatus);
        int w = swipe.screenWidth, h = swipe.screenHeight;
        // The left swipe goes from 3/4 to 1/4 of the width at half height over 300 ms; on
        // 1080×1920 that is "input swipe 810 960 270 960 300".
        String left = "input swipe " + w * 3 / 4 + " " + h / 2 + " " + w / 4 + " " + h / 2 + " 300";
        AppFlow.waitUntil(() -> Phone.commands().contains(left));
        assertEquals("2", MMKVStorageUtils.getString("SwipeScreenActivity_time"));
        assertEquals("left", MMKVStorageUtils.getString("SwipeScreenActivity_direction"));

        // A second tap stops the loop and clears isRunning.
        AppFlow.click(swipe.binding.swhStatus);
        assertFalse(swipe.isRunning);
    }

    @Test
    public void onlyTheChosenAppInFrontIsSwiped() {
        install("com.example.notes", "Notes");
        SwipeScreenActivity swipe = open();
        AppFlow.click(swipe.binding.llSelect);
        AppFlow.click(swipe.binding.tvAdd);
        // Waits until the picker dialog is open and its adapter is loaded.
        AppFlow.waitUntil(() -> !AppFlow.dialogs(swipe).isEmpty() && AppFlow.dialogs(swipe).get(0) instanceof PublicSelectApplicationDialog
                && ((PublicSelectApplicationDialog) AppFlow.dialogs(swipe).get(0)).adapter != null);
        PublicSelectApplicationDialog apps = (PublicSelectApplicationDialog) AppFlow.dialogs(swipe).get(0);
        // Tapping the row's rl_item chooses the app; the label then shows the name after a
        // full-width colon.
        AppFlow.click(row(apps.binding.rv, "Notes").findViewById(R.id.rl_item));
        String shown = swipe.getString(R.string.swipe_select_app) + "：Notes";
        AppFlow.waitUntil(() -> shown.equals(swipe.binding.tvSelectApp.getText().toString()));
        apps.dismiss();

        // The focused window names com.example.notes, so the chosen app counts as being in front.
        Phone.answer("^dumpsys window \\| grep mCurrentFocus$", "  mCurrentFocus=Window{5e1c2a u0 com.example.notes/com.example.notes.MainActivity}");
        AppFlow.click(swipe.binding.swhStatus);
        int w = swipe.screenWidth, h = swipe.screenHeight;
        // No direction is chosen in this test, and the swipe sent goes up, from 3/4 to 1/4 of the
        // height at half width.
        String up = "input swipe " + w / 2 + " " + h * 3 / 4 + " " + w / 2 + " " + h / 4 + " 300";
        AppFlow.waitUntil(() -> Phone.commands().contains(up));
        // The focus query is the command sent just before the swipe.
        assertEquals("dumpsys window | grep mCurrentFocus", Phone.commands().get(Phone.commands().indexOf(up) - 1));
        AppFlow.click(swipe.binding.swhStatus);
    }

    @Test
    public void anEmptyIntervalIsRefused() {
        SwipeScreenActivity swipe = open();
        swipe.binding.etTime.setText("");
        AppFlow.click(swipe.binding.swhStatus);
        // An empty interval gives swipe_time_empty, leaves the switch off and sends no swipe.
        assertEquals(swipe.getString(R.string.swipe_time_empty), AppFlow.snackbar(swipe));
        assertFalse(swipe.binding.swhStatus.isChecked());
        assertTrue(Phone.commands().stream().noneMatch(c -> c.startsWith("input swipe")));
    }

    /** An installed app with a launcher entry. */
    private static void install(String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.installPackage(info);
        ComponentName main = new ComponentName(packageName, packageName + ".MainActivity");
        // A MAIN/LAUNCHER filter on this activity makes the package a launchable app, which the
        // picker lists.
        pm.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        try {
            pm.addIntentFilterForActivity(main, filter);
        } catch (Exception e) {
            // The checked exception is turned into a test failure.
            throw new AssertionError(e);
        }
    }

    private static View row(RecyclerView list, String name) {
        // Measuring and laying out make the RecyclerView create its rows, up to 20000 px of
        // height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            // A row matches only on the exact text of its tv_name.
            if (name.equals(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name);
    }
}

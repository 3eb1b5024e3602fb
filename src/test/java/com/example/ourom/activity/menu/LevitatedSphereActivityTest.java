/*
 * Sets an action for each floating-ball gesture in LevitatedSphereActivity through
 * LevitatedSphereSelectDialog. It then starts LockScreenService and performs the gesture on its
 * cardViewDot. turnOn must come after the choice; it clears recorded commands so the gesture's
 * command is the only one. Tap, downward swipe and long press are each checked. Without overlay
 * permission, the switch opens a dialog and starts no service.
 */
package com.example.ourom.activity.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.ourom.AppFlow;
import com.example.ourom.R;
import com.example.ourom.dialog.LevitatedSphereSelectDialog;
import com.example.ourom.dialog.ShowSwitchSystemDialog;
import com.example.ourom.service.LockScreenService;
import com.example.ourom.utils.MMKVStorageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSettings;

import ourom.standin.Phone;

/** The floating ball; the choice saved for a gesture is the action the service runs. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BinderActivityManager.class)
public class LevitatedSphereActivityTest {

    /**
     * Opened from the device-tools row titled str_show_window_title.
     */
    private static LevitatedSphereActivity open() {
        return DeviceToolsFlow.row(DeviceToolsFlow.open(), R.string.str_show_window_title, LevitatedSphereActivity.class);
    }

    /** Opens a gesture's choices with its row and picks the one named. */
    private static void choose(LevitatedSphereActivity sphere, View gestureRow, int choice) {
        AppFlow.click(gestureRow);
        LevitatedSphereSelectDialog dialog = (LevitatedSphereSelectDialog) AppFlow.dialogs(sphere).get(0);
        RecyclerView list = dialog.binding.rv;
        // The dialog's list is laid out by hand so its rows exist. Then the row whose tv_name
        // matches the choice's text is clicked, or an AssertionError names the missing choice.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            if (sphere.getString(choice).equals(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString())) {
                AppFlow.click(list.getChildAt(i).findViewById(R.id.rl_parent));
                return;
            }
        }
        throw new AssertionError("no choice " + sphere.getString(choice));
    }

    /** Turns the ball on (overlay allowed) and runs the service the switch starts. */
    private static ServiceController<LockScreenService> turnOn(LevitatedSphereActivity sphere) {
        ShadowSettings.setCanDrawOverlays(true);
        AppFlow.click(sphere.binding.swhLockScreen);
        // The started service is checked, then taken off the queue. The service is built with
        // Robolectric, because starting it is only recorded, not run.
        assertEquals(LockScreenService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService().getComponent().getClassName());
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        ServiceController<LockScreenService> service = Robolectric.buildService(LockScreenService.class).create().startCommand(0, 1);
        // The dot has a width only after layout; gestures before that would hit an unmeasured
        // view.
        AppFlow.waitUntil(() -> service.get().cardViewDot.getWidth() > 0);
        Phone.clearCommands();
        return service;
    }

    @Test
    public void aTapRunsTheActionChosenForTheTap() {
        LevitatedSphereActivity sphere = open();
        choose(sphere, sphere.binding.rlClick, R.string.action_lock_screen);
        AppFlow.waitUntil(() -> sphere.getString(R.string.action_lock_screen).equals(sphere.binding.tvClickShow.getText().toString()));
        // The tap's choice is stored in MMKV under LevitatedSphereActivity_select0 as the action's
        // display text.
        assertEquals(sphere.getString(R.string.action_lock_screen), MMKVStorageUtils.getString("LevitatedSphereActivity_select0"));

        ServiceController<LockScreenService> service = turnOn(sphere);
        AppFlow.click(service.get().cardViewDot);
        // The tap waits 500 ms for a second tap before it acts.
        AppFlow.waitUntil(() -> Phone.commands().contains("<getLockScreen>"));
        // Exactly one command: the single tap ran the lock action once.
        assertEquals(1, Phone.commands().size());
        service.destroy();
    }

    @Test
    public void aSwipeDownRunsTheActionChosenForIt() {
        LevitatedSphereActivity sphere = open();
        choose(sphere, sphere.binding.rlBottomClick, R.string.action_recents_activities);
        AppFlow.waitUntil(() -> sphere.getString(R.string.action_recents_activities).equals(sphere.binding.tvBottomClickShow.getText().toString()));

        ServiceController<LockScreenService> service = turnOn(sphere);
        View dot = service.get().cardViewDot;
        long t = SystemClock.uptimeMillis();
        // The finger moves down by half the dot's height within 100 ms, which the service reads as
        // a downward swipe.
        dot.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        dot.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 100 + dot.getHeight() / 2f, 0));
        dot.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 100 + dot.getHeight() / 2f, 0));
        AppFlow.waitUntil(() -> Phone.commands().contains("<getKeyCodeAppSwitch>"));
        service.destroy();
    }

    @Test
    public void aLongPressRunsTheActionChosenForIt() {
        LevitatedSphereActivity sphere = open();
        // Before any choice, the long press shows move window as its action.
        assertEquals(sphere.getString(R.string.action_move_window), sphere.binding.tvLongClickShow.getText().toString());
        choose(sphere, sphere.binding.rlLongClick, R.string.action_close);
        AppFlow.waitUntil(() -> sphere.getString(R.string.action_close).equals(sphere.binding.tvLongClickShow.getText().toString()));

        ServiceController<LockScreenService> service = turnOn(sphere);
        assertTrue(sphere.binding.swhLockScreen.isChecked());
        service.get().cardViewDot.performLongClick();
        // The close action turns the switch off and stops LockScreenService.
        AppFlow.waitUntil(() -> !sphere.binding.swhLockScreen.isChecked());
        assertEquals(LockScreenService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
        service.destroy();
    }

    @Test
    public void withoutTheOverlayPermissionTheBallAsksForIt() {
        LevitatedSphereActivity sphere = open();
        // Overlay permission is withdrawn after the activity opens, so the switch must ask through
        // ShowSwitchSystemDialog, stay off and start no service.
        ShadowSettings.setCanDrawOverlays(false);
        AppFlow.click(sphere.binding.swhLockScreen);
        assertTrue(AppFlow.dialogs(sphere).get(0) instanceof ShowSwitchSystemDialog);
        assertFalse(sphere.binding.swhLockScreen.isChecked());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService());
    }
}

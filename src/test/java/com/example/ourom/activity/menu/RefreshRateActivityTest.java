/*
 * Tests RefreshRateActivity, opened from the tools list with the default display given three
 * modes. Each test taps a rate row, the default button or the SurfaceFlinger switch. It then
 * checks the exact commands Phone recorded, the dialogs shown and the rate label. Rows are found
 * after the list is measured and laid out at 1080 px wide, so its children exist.
 */
package com.example.ourom.activity.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Display;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.ourom.AppFlow;
import com.example.ourom.R;
import com.example.ourom.dialog.ShowNotIsRootDialog;
import com.example.ourom.dialog.ShowWaringDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowDisplayManager;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import ourom.standin.Phone;

/** The screen refresh rate, chosen from the display's modes. */
@RunWith(RobolectricTestRunner.class)
public class RefreshRateActivityTest {

    private static Display.Mode mode(int id, float rate) {
        // The (id, width, height, rate) constructor is reached through ReflectionHelpers; every
        // mode is 1440x3200.
        return ReflectionHelpers.callConstructor(Display.Mode.class, ClassParameter.from(int.class, id),
                ClassParameter.from(int.class, 1440), ClassParameter.from(int.class, 3200), ClassParameter.from(float.class, rate));
    }

    /** The phone's panel: 60, 90 and 120 Hz at 1440x3200, running at 60 Hz. */
    private static RefreshRateActivity open() {
        // Modes 1 to 3 at 60, 90 and 120 Hz; the display keeps reporting 60 Hz until a test
        // changes it.
        ShadowDisplayManager.setSupportedModes(Display.DEFAULT_DISPLAY, mode(1, 60f), mode(2, 90f), mode(3, 120f));
        return DeviceToolsFlow.row(DeviceToolsFlow.open(), R.string.str_refresh_bar_error, RefreshRateActivity.class);
    }

    private static View row(RecyclerView list, String rate) {
        // An AT_MOST height of 4000 leaves room for all three rows, so each has a child view to
        // search.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            if (rate.equals(((TextView) list.getChildAt(i).findViewById(R.id.tv_refresh_rate)).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        // Fails naming the rate when no row text matches exactly; "120" without "Hz" would not
        // match.
        throw new AssertionError("no row " + rate);
    }

    @Test
    public void choosing120HzSendsTheRateAndShowsIt() {
        RefreshRateActivity refresh = open();
        // One adapter entry for each supported mode.
        assertEquals(3, refresh.itemAdapter.getData().size());
        assertEquals(refresh.getString(R.string.refresh_txt) + "60Hz", refresh.binding.tvShow.getText().toString());

        AppFlow.click(row(refresh.binding.list, "120Hz").findViewById(R.id.rl_parent));
        // The whole list is compared, so the order of the five commands and the last one's value
        // of 2 both count.
        assertEquals(java.util.List.of("<getRefreshRate>120", "<getRefreshRate2>120", "<getRefreshRate3>120", "<getRefreshRate4>120", "<getRefreshRate5>2"), Phone.commands());
        // The phone switches the panel to the mode.
        ShadowDisplay display = shadowOf(ShadowDisplay.getDefaultDisplay());
        // The display is switched to 120 Hz, then 500 ms pass before the success snackbar and the
        // 120Hz label are checked.
        display.setRefreshRate(120f);
        AppFlow.later(500);
        assertEquals(refresh.getString(R.string.set_success_txt), AppFlow.snackbar(refresh));
        assertEquals(refresh.getString(R.string.refresh_txt) + "120Hz", refresh.binding.tvShow.getText().toString());
    }

    @Test
    public void restoringTheDefaultRateSendsTheFourDeletesAndSaysSo() {
        RefreshRateActivity refresh = open();
        AppFlow.click(refresh.binding.tvDefaultRefresh);
        // Restoring sends only the four delete commands, with no rate command.
        assertEquals(java.util.List.of("<deleteRefreshRate>", "<deleteRefreshRate2>", "<deleteRefreshRate3>", "<deleteRefreshRate4>"), Phone.commands());
        ShowWaringDialog shown = (ShowWaringDialog) AppFlow.dialogs(refresh).get(0);
        // A warning dialog carrying the restore title reports the reset.
        assertEquals(refresh.getString(R.string.refresh_restore_title), shown.binding.tvMessage.getText().toString());
    }

    @Test
    public void withoutRootTheSurfaceFlingerSwitchSendsNothing() {
        // With su refused, the switch shows ShowNotIsRootDialog and no command at all is recorded.
        Phone.setSuGranted(false);
        RefreshRateActivity refresh = open();
        AppFlow.click(refresh.binding.tvOpen);
        assertTrue(AppFlow.dialogs(refresh).get(0) instanceof ShowNotIsRootDialog);
        assertTrue(Phone.commands().isEmpty());
    }
}

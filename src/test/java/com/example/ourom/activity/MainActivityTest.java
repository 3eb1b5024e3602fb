/*
 * Checks MainActivity's double-back rule. After the pages show, the first press through the
 * OnBackPressedDispatcher only shows the double_click_return snackbar and keeps the activity
 * running. The second press finishes it. No time is advanced between the presses, so both fall
 * within the two-second window.
 */
package com.example.ourom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.example.ourom.AppFlow;
import com.example.ourom.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Leaving the app: two back presses within two seconds, the first one hints. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void theFirstBackHintsAndTheSecondLeaves() {
        MainActivity main = AppFlow.launchAccepted();
        // Back is pressed only once the pages are shown, as a user would press it.
        AppFlow.waitUntil(() -> main.binding.layoutEmptyPage.getRoot().getVisibility() == View.GONE);

        main.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(main.getString(R.string.double_click_return), AppFlow.snackbar(main));
        assertFalse(main.isFinishing());

        main.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(main.isFinishing());
    }
}

/*
 * Drives a first start up to InitModelActivity and chooses the donate option while
 * Constants.isKaiin is false. It then cuts the count-down short and taps OK. The expected result
 * is that AboutActivity opens, the mode screen stays open and Constants.isShowWorkingMode is set.
 */
package com.example.ourom.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.example.ourom.AppFlow;
import com.example.ourom.activity.menu.AboutActivity;
import com.example.ourom.dialog.PrivacyPolicyDialog;
import com.example.ourom.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The first run's mode choice: donate without membership opens the about page. */
@RunWith(RobolectricTestRunner.class)
public class InitModelActivityTest {

    @Test
    public void donateWithoutMembershipOpensAboutAndKeepsTheChoiceOpen() {
        MainActivity main = AppFlow.launch();
        AppFlow.click(((PrivacyPolicyDialog) AppFlow.dialogs(main).get(0)).binding.previewTvOk);
        AppFlow.waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        InitModelActivity mode = AppFlow.follow(InitModelActivity.class);
        // The donate path checked here is the non-member one, so the flag must be false before the
        // choice.
        assertFalse(Constants.isKaiin);

        AppFlow.click(mode.binding.rlSelectDonate);
        // Selecting donate must also clear the free option, since the two rows act as one choice.
        assertTrue(mode.binding.ivSelectDonate.isSelected());
        assertFalse(mode.binding.ivSelectFree.isSelected());
        // The 15 s count-down is MainActivityStartTest's: here its last second is left.
        mode.dateCountDown.setTime(0, 0, 0, 1);
        // Without the shortened count-down this wait would sit through the whole count-down.
        AppFlow.waitUntil(() -> mode.binding.tvOk.isEnabled());
        AppFlow.click(mode.binding.tvOk);

        AppFlow.follow(AboutActivity.class);
        // The choice is not finished, so the user returns to it from the about page.
        assertFalse(mode.isFinishing());
        assertTrue(Constants.isShowWorkingMode);
    }
}

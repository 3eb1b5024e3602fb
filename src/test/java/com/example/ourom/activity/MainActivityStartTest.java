/*
 * Covers three ways MainActivity can start. A first start shows PrivacyPolicyDialog, stores the
 * acceptance under privacyPolicy in MMKV and goes through InitModelActivity. A refusal finishes
 * the activity without storing anything. A start with the policy already accepted shows the pages
 * without the mode choice. assertPages holds the end state the accepting paths share.
 */
package com.example.ourom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.example.ourom.AppFlow;
import com.example.ourom.dialog.PrivacyPolicyDialog;
import com.example.ourom.fragment.MenuFragment;
import com.example.ourom.fragment.PreviewFragment;
import com.example.ourom.fragment.SwitchFragment;
import com.example.ourom.utils.Constants;
import com.example.ourom.utils.MMKVStorageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The app's start: the privacy policy on a first start, the mode choice, then the pages. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityStartTest {

    @Test
    public void aFirstStartAsksForThePolicyThenTheModeAndShowsThePages() {
        MainActivity main = AppFlow.launch();
        assertTrue(AppFlow.dialogs(main).get(0) instanceof PrivacyPolicyDialog);
        // Until the policy is answered, the main content is kept INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, main.binding.clParent.getVisibility());

        AppFlow.click(((PrivacyPolicyDialog) AppFlow.dialogs(main).get(0)).binding.previewTvOk);
        // The acceptance is stored as soon as OK is tapped, before the mode screen starts; a later
        // launch reads this flag to skip the dialog.
        assertTrue(MMKVStorageUtils.getBoolean("privacyPolicy"));
        AppFlow.waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        InitModelActivity mode = AppFlow.follow(InitModelActivity.class);
        // Not a member: OK waits for the count-down.
        assertFalse(mode.binding.tvOk.isEnabled());
        AppFlow.waitUntil(() -> mode.binding.tvOk.isEnabled());
        AppFlow.click(mode.binding.tvOk);

        assertPages(main);
        assertFalse(Constants.isRannki);
        assertEquals(View.GONE, main.binding.ivAdCommit.getVisibility());
    }

    @Test
    public void decliningThePolicyClosesTheApp() {
        MainActivity main = AppFlow.launch();
        AppFlow.click(((PrivacyPolicyDialog) AppFlow.dialogs(main).get(0)).binding.previewTvCancel);
        assertTrue(main.isFinishing());
        // Nothing is stored on refusal, so the flag stays false, as on a first start.
        assertFalse(MMKVStorageUtils.getBoolean("privacyPolicy"));
    }

    @Test
    public void aSecondStartGoesStraightToThePages() {
        MainActivity main = AppFlow.launchAccepted();
        assertFalse(AppFlow.dialogs(main).stream().anyMatch(dialog -> dialog instanceof PrivacyPolicyDialog));
        assertPages(main);
        // Drains every started intent. An intent without a component becomes the string "null" and
        // so never matches InitModelActivity's class name.
        for (Intent started; (started = shadowOf(main).getNextStartedActivity()) != null; ) {
            assertNotEquals(InitModelActivity.class.getName(), String.valueOf(started.getComponent() == null ? null : started.getComponent().getClassName()));
        }
    }

    private static void assertPages(MainActivity main) {
        AppFlow.waitUntil(() -> main.binding.layoutEmptyPage.getRoot().getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, main.binding.clParent.getVisibility());
        // Index 1 is SwitchFragment, so the app opens on the middle page, not on the menu.
        assertEquals(1, main.binding.viewPage.getCurrentItem());
        List<?> pages = main.fragmentList;
        assertTrue(pages.get(0) instanceof MenuFragment);
        assertTrue(pages.get(1) instanceof SwitchFragment);
        assertTrue(pages.get(2) instanceof PreviewFragment);
        // The current page must also be resumed, not just created in the list.
        assertTrue(((Fragment) pages.get(1)).isResumed());
    }
}

/*
 * Checks the study pages under Robolectric. open() launches the main screen, opens the menu's
 * llStudy, and drains the started-activity queue left by the start. Each tap then leaves exactly
 * one intent for nextView to pop, in order. nextView asserts that the intent is ACTION_VIEW and
 * returns its data string, which is compared with the page's placeholder address.
 */
package com.example.ourom.activity.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.ourom.AppFlow;
import com.example.ourom.activity.MainActivity;
import com.example.ourom.fragment.MenuFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The study pages: the menu's llStudy, its four pages and its two links. */
@RunWith(RobolectricTestRunner.class)
public class StudyActivityTest {

    @Test
    public void eachStudyPageOpensItsLink() {
        StudyActivity study = open();

        AppFlow.click(study.binding.btnDataEncryption);
        // The encryption page opens its link from tvStudy.
        StudyDataEncryptionActivity encryption = AppFlow.follow(StudyDataEncryptionActivity.class);
        AppFlow.click(encryption.binding.tvStudy);
        assertEquals("<getDataJiaMiURL>", nextView());

        AppFlow.click(study.binding.btnDm);
        // The DM page is opened and its tvStudy tapped in one step.
        AppFlow.click(AppFlow.follow(StudyDMActivity.class).binding.tvStudy);
        assertEquals("<getDMURL>", nextView());

        AppFlow.click(study.binding.btnAvb2);
        StudyAVB2Activity avb = AppFlow.follow(StudyAVB2Activity.class);
        AppFlow.click(avb.binding.tvStudy);
        ClipboardManager clipboard = (ClipboardManager) avb.getSystemService(Context.CLIPBOARD_SERVICE);
        // The AVB2 page first copies a share code to the clipboard and confirms the copy with a
        // snackbar.
        assertEquals("<SHARE_CODE>", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(avb.getString(2131821547), AppFlow.snackbar(avb));
        // The link opens after the copy has been seen for 1.5 s.
        AppFlow.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals("<getOuromURL>", nextView());

        AppFlow.click(study.binding.btnFastboot);
        StudyFastbootActivity fastboot = AppFlow.follow(StudyFastbootActivity.class);
        // Back finishes the fastboot page, which has no link.
        AppFlow.click(fastboot.binding.ivBack);
        assertTrue(fastboot.isFinishing());

        // The system and VAB buttons open their links straight from the study page.
        AppFlow.click(study.binding.btnSystem);
        assertEquals("<getUnlockSystemURL>", nextView());
        AppFlow.click(study.binding.btnVab);
        assertEquals("<getVABURL>", nextView());
    }

    private static StudyActivity open() {
        MainActivity main = AppFlow.launchAccepted();
        AppFlow.waitUntil(() -> main.binding.layoutEmptyPage.getRoot().getVisibility() == View.GONE);
        AppFlow.click(main.binding.llMenu);
        AppFlow.click(((MenuFragment) main.fragmentList.get(0)).binding.llStudy);
        StudyActivity study = AppFlow.follow(StudyActivity.class);
        // The notification permission asked at the start is left unanswered.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        return study;
    }

    /** The address of the next page asked to be viewed (the hidden address's placeholder). */
    static String nextView() {
        // getNextStartedActivity removes the intent it returns, so successive calls see the
        // started pages in order; it is null once the queue is empty.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }
}

/*
 * Opens the menu page of MainActivity and clicks its two link views, checking that each one starts
 * a VIEW intent with the expected data string.
 */
package com.example.ourom.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.example.ourom.AppFlow;
import com.example.ourom.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The menu page's own links: the home page (ivRannkiHend) and the QQ channel. */
@RunWith(RobolectricTestRunner.class)
public class MenuFragmentTest {

    @Test
    public void theHomePageAndChannelLinksOpenTheirAddresses() {
        MainActivity main = AppFlow.launchAccepted();
        AppFlow.waitUntil(() -> main.binding.layoutEmptyPage.getRoot().getVisibility() == View.GONE);
        AppFlow.click(main.binding.llMenu);
        // Index 0 of fragmentList is the menu page.
        MenuFragment menu = (MenuFragment) main.fragmentList.get(0);

        AppFlow.click(menu.binding.ivRannkiHend);
        assertEquals("<getRannkiHomeURL>", nextView());
        AppFlow.click(menu.binding.llQqPindao);
        assertEquals("<getQQ_pindaoURL>", nextView());
    }

    private static String nextView() {
        // getNextStartedActivity removes the intent it returns, so the two calls read the two
        // clicks in order. If nothing was started it returns null, and the getAction call fails
        // the test.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }
}

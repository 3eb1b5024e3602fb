/*
 * Walks from the main screen's menu to GatherRomActivity and checks every download link. Each
 * plain link, clicked in turn, must start a view of its own address. The DNA link must first copy
 * its code to the clipboard and show a snackbar before its address opens.
 */
package com.example.ourom.activity.menu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.example.ourom.AppFlow;
import com.example.ourom.R;
import com.example.ourom.activity.MainActivity;
import com.example.ourom.fragment.MenuFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

/** The ROM download links: the menu's llRomDownload, then each link. */
@RunWith(RobolectricTestRunner.class)
public class GatherRomActivityTest {

    @Test
    public void eachLinkOpensItsAddressAndDnaCopiesItsCodeFirst() {
        MainActivity main = AppFlow.launchAccepted();
        // The menu is clicked only once the empty page is gone; before that the main screen has
        // not finished loading.
        AppFlow.waitUntil(() -> main.binding.layoutEmptyPage.getRoot().getVisibility() == View.GONE);
        AppFlow.click(main.binding.llMenu);
        AppFlow.click(((MenuFragment) main.fragmentList.get(0)).binding.llRomDownload);
        GatherRomActivity roms = AppFlow.follow(GatherRomActivity.class);
        // The notification permission asked at the start is left unanswered.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }

        // A LinkedHashMap keeps insertion order, so the links are clicked in the order listed.
        // Because the queue of started activities was emptied just above, each nextView call reads
        // the start caused by the matching click.
        Map<TextView, String> links = new LinkedHashMap<>();
        links.put(roms.binding.tvXiaomiUrl, "<getXiaomiRomURL>");
        links.put(roms.binding.tvMeizuUrl, "<getMeizuRomURL>");
        links.put(roms.binding.tvOneplusUrl, "<getOneplusRomURL>");
        links.put(roms.binding.tvOnePlusUrl2, "<getOneplusRomURL2>");
        links.put(roms.binding.tvAdbUrl, "<getGoogleADBURL>");
        links.put(roms.binding.tvBackupUrl, "<getGaoXiongBackURL>");
        links.put(roms.binding.tvXiaoxinSGSIUrl, "<getXiaoXinDaDaSGSIURL>");
        links.put(roms.binding.tvMagiskUrl, "<getMagiskURL>");
        for (Map.Entry<TextView, String> link : links.entrySet()) {
            AppFlow.click(link.getKey());
            assertEquals(link.getValue(), StudyActivityTest.nextView());
        }

        // The clipboard text is read right after the click, while the address opens later.
        AppFlow.click(roms.binding.tvDnaUrl);
        ClipboardManager clipboard = (ClipboardManager) roms.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("dna2", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(roms.getString(R.string.GatherRomActivity_copy_success), AppFlow.snackbar(roms));
        // The wait for a started activity comes before nextView, since opening the address lags
        // behind the snackbar.
        AppFlow.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals("<getDNAURL>", StudyActivityTest.nextView());
    }
}

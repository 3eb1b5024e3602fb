/*
 * Opens the several-systems menu through MultiSystemFlow, then taps its notice, text tutorial and
 * video tutorial entries in turn, checking that each opens its screen. The expected video link is
 * computed from NativeMethodUtils rather than written out, so the test holds whatever that value
 * is.
 */
package com.example.ourom.activity.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.example.ourom.AppFlow;
import com.example.ourom.utils.NativeMethodUtils;
import com.example.ourom.utils.StringUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The notice and the tutorials of the several-systems menu. */
@RunWith(RobolectricTestRunner.class)
public class MultiSystemMenuActivityTest {

    @Test
    public void theNoticeTheTextTutorialAndTheVideoTutorialsOpen() {
        MultiSystemMenuActivity menu = MultiSystemFlow.open();
        AppFlow.click(menu.binding.tvMenuAttention);
        AttentionActivity notice = AppFlow.follow(AttentionActivity.class);
        // A drawable on the notice image shows that the notice has its content loaded.
        assertNotNull(notice.binding.iv.getDrawable());
        AppFlow.click(menu.binding.tvMenuJiaocheng);
        AppFlow.follow(JiaoChengActivity.class);

        AppFlow.click(menu.binding.tvMenuJiaochengVideo);
        VideoTutorialsActivity videos = AppFlow.follow(VideoTutorialsActivity.class);
        AppFlow.click(videos.binding.tvSakusei);
        // The video's address is a hidden value: the stand-in's placeholder, opened in a browser.
        Intent view = shadowOf(videos).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The expected data string is the Base64-decoded value of getSakuseiVideoURL.
        assertEquals(StringUtils.decodeBase64(NativeMethodUtils.getSakuseiVideoURL()), view.getDataString());
        AppFlow.click(videos.binding.tvPreparationCondition);
        // The preparation-condition link reopens the notice screen.
        AppFlow.follow(AttentionActivity.class);
    }
}

/*
 * Checks that the second creation page opens MultiSystemActivity in install mode, showing
 * InsutoruFragment first, and then opens the tutorial screen.
 */
package com.example.ourom.fragment.multisystemactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.example.ourom.AppFlow;
import com.example.ourom.activity.menu.JiaoChengActivity;
import com.example.ourom.activity.menu.MultiSystemActivity;
import com.example.ourom.activity.menu.MultiSystemFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The second creation page: tvFenqu2 -> Sakusei2Fragment. */
@RunWith(RobolectricTestRunner.class)
public class Sakusei2FragmentTest {

    @Test
    public void itLeadsOnToInstallingAndToTheTutorial() {
        Sakusei2Fragment page = MultiSystemFlow.page(MultiSystemFlow.open().binding.tvFenqu2);
        AppFlow.click(page.binding.btnInstall);
        MultiSystemActivity install = AppFlow.follow(MultiSystemActivity.class);
        // The install screen is chosen by the "action" extra, and its first fragment must be
        // InsutoruFragment.
        assertEquals("install", install.getIntent().getStringExtra("action"));
        assertTrue(install.getSupportFragmentManager().getFragments().get(0) instanceof InsutoruFragment);
        AppFlow.click(page.binding.btnLookData);
        AppFlow.follow(JiaoChengActivity.class);
    }
}

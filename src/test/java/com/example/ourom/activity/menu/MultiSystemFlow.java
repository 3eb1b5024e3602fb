/*
 * Helpers for the several-systems tests. open brings the app up to MultiSystemMenuActivity with a
 * measured /data. backups and sdPart write files into Phone's mapped storage, so they are called
 * before the screen that reads those files opens. page follows a menu entry to the single fragment
 * that MultiSystemActivity shows.
 */
package com.example.ourom.activity.menu;

import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.example.ourom.AppFlow;
import com.example.ourom.fragment.MenuFragment;
import com.example.ourom.utils.NativeMethodUtils;

import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import ourom.standin.Phone;

/**
 * The way to the several-systems jobs: the menu page's llMultisystem, MultiSystemMenuActivity
 * (its interstitial ad stand-in closes, then its device-list fetch takes its error path), then an
 * entry that opens MultiSystemActivity with one page.
 */
public final class MultiSystemFlow {

    /** userdata of the phone stand-in, as the app measures it (StatFs of /data): 200 GiB. */
    public static final long USERDATA_GB = 200;

    private MultiSystemFlow() {
    }

    /** Starts the app as a new process does, waits for its start-up scan and opens MultiSystemMenuActivity. */
    public static MultiSystemMenuActivity open() {
        // ShadowStatFs uses 4096-byte blocks, so 262144 blocks make 1 GiB; 200 GiB gives
        // 52,428,800 blocks, which fits the int argument. The free and available counts are 0.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), (int) (USERDATA_GB * 262144), 0, 0);
        MenuFragment page = AppFlow.menu();
        // Earlier started intents are dropped, so follow finds the menu activity that this click
        // starts.
        shadowOf(page.requireActivity()).clearNextStartedActivities();
        AppFlow.click(page.binding.llMultisystem);
        MultiSystemMenuActivity menu = AppFlow.follow(MultiSystemMenuActivity.class);
        // The menu is returned only after its empty-page layout is hidden, once the device-list
        // fetch has ended.
        AppFlow.waitWithClock(() -> menu.binding.layoutEmptyPage.getRoot().getVisibility() == View.GONE);
        return menu;
    }

    /**
     * Puts in /sdcard/Rannki the 20 backup files of a partition table that creating the systems
     * leaves on a Qualcomm phone (the restore and install screens count them).
     */
    public static void backups() {
        // Phone.map turns the device path into a local File; mkdirs creates the folder when it is
        // absent.
        File rannki = Phone.map("/sdcard/Rannki");
        rannki.mkdirs();
        for (int i = 0; i < 20; i++) {
            try {
                // The screens count these files by name, so each file holds a single byte;
                // gpt_backup0.bin to gpt_backup19.bin are written.
                Files.write(new File(rannki, "gpt_backup" + i + ".bin").toPath(), new byte[]{1});
            } catch (IOException e) {
                // An IOException becomes an AssertionError, so the test fails at this setup step.
                throw new AssertionError(e);
            }
        }
    }

    /** Gives the phone stand-in an SD part (rannki), as the app looks it up by name at its start. */
    public static void sdPart() {
        // The node name comes from NativeMethodUtils.getRannkiStr, so the file matches the name
        // the app looks up; the file is written empty.
        File node = Phone.map("/dev/block/by-name/" + NativeMethodUtils.getRannkiStr());
        node.getParentFile().mkdirs();
        try {
            Files.write(node.toPath(), new byte[0]);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps an entry of MultiSystemMenuActivity and returns the page MultiSystemActivity shows. */
    @SuppressWarnings("unchecked")
    public static <F extends Fragment> F page(View entry) {
        AppFlow.click(entry);
        MultiSystemActivity multi = AppFlow.follow(MultiSystemActivity.class);
        // The first fragment is taken as the one page; the unchecked cast fails at the caller's
        // assignment if the type differs.
        return (F) multi.getSupportFragmentManager().getFragments().get(0);
    }

}

/*
 * Checks that the SD-part page mounts the rannki partition only after switching SELinux to
 * permissive, and that it does nothing without an SD part. Phone is primed to answer the mount
 * check twice, so the page first sees no mount and then sees one. The recorded commands are
 * searched for setenforce 0 and for a mount that comes after it.
 */
package com.example.ourom.fragment.multisystemactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.example.ourom.AppFlow;
import com.example.ourom.R;
import com.example.ourom.activity.menu.MultiSystemFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import ourom.standin.Phone;

/** The SD part on its own: tvRannkiSd -> RannkiSDFragment mounts the rannki partition. */
@RunWith(RobolectricTestRunner.class)
public class RannkiSDFragmentTest {

    /**
     * The grep the page runs to look for a rannki mount, with the pipe escaped and the end
     * anchored.
     */
    private static final String MOUNTS = "cat /proc/mounts \\| grep -w \"rannki\"$";

    @Test
    public void theSdPartIsMountedWithSelinuxPermissive() {
        MultiSystemFlow.sdPart();
        RannkiSDFragment page = MultiSystemFlow.page(MultiSystemFlow.open().binding.tvRannkiSd);
        // SELinux starts Enforcing, and the close-SELinux switch is shown selected.
        assertEquals(page.getString(R.string.str_about_selinux) + "Enforcing", page.binding.tvSelinuxDescribe.getText().toString());
        assertTrue(page.binding.ivCloseSelinux.isSelected());
        // Not mounted when asked first; mounted after the mount command.
        Phone.answer(MOUNTS, "/dev/block/sda10 /mnt/rannki ext4 rw,seclabel,relatime 0 0");
        Phone.answerOnce(MOUNTS);
        Phone.clearCommands();

        AppFlow.click(page.binding.sdBtn);
        AppFlow.waitWithClock(() -> AppFlow.toast() != null);
        assertTrue(AppFlow.toast(), AppFlow.toast().startsWith(page.getString(R.string.mount_rannkisd_success)));
        List<String> commands = Phone.commands();
        int permissive = commands.indexOf("setenforce 0");
        // permissive > 0 requires that setenforce 0 was issued and was not the first command, and
        // the search starts from it, so a mount issued before it does not count.
        assertTrue(commands.toString(), permissive > 0 && commands.stream().skip(permissive)
                .anyMatch(c -> c.endsWith("mount /dev/block/by-name/rannki <getMntRannki>")));
        // The bind onto the sdcard folder is accepted either as a direct mount --bind or as a run
        // of bind_rannkisd.sh.
        assertTrue(commands.toString(), commands.stream().anyMatch(c -> c.endsWith("mount --bind <getMntRannki> <getSdcardRannkiSD>")
                || c.contains("bind_rannkisd.sh")));
    }

    @Test
    public void withoutAnSdPartNothingIsMounted() {
        RannkiSDFragment page = MultiSystemFlow.page(MultiSystemFlow.open().binding.tvRannkiSd);
        Phone.clearCommands();
        AppFlow.click(page.binding.sdBtn);
        assertEquals(page.getString(R.string.no_rannki), AppFlow.snackbar(page.baseActivity));
        // Without an SD part the page stops at a snackbar before touching SELinux.
        assertFalse(Phone.commands().contains("setenforce 0"));
    }
}

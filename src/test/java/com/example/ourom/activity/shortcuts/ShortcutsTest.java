/*
 * Starts each launcher shortcut by reading its intent from the compiled shortcuts.xml and building
 * the target activity with it. Each test then checks the commands sent to Phone, the toast shown
 * and whether the activity finished. The mount and unmount tests create the by-name rannki device
 * and, where needed, give Phone an answer for the mounted check. This reaches each branch: mount,
 * already mounted, unmount, and no partition. The last test refuses su and expects only the
 * not-root toast.
 */
package com.example.ourom.activity.shortcuts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.XmlResourceParser;

import com.example.ourom.AppFlow;
import com.example.ourom.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

import ourom.standin.Phone;

/** The four launcher shortcuts, started with the intents of res/xml/shortcuts.xml. */
@RunWith(RobolectricTestRunner.class)
public class ShortcutsTest {

    /**
     * The android namespace URI. getAttributeValue matches on it, so attribute names are passed
     * without a prefix.
     */
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    /** Starts the shortcut's activity as the launcher does, with the intent shortcuts.xml gives it. */
    private static Activity launch(String shortcutId) throws Exception {
        XmlResourceParser xml = RuntimeEnvironment.getApplication().getResources().getXml(R.xml.shortcuts);
        String id = null;
        // The parser walks the XML in document order and id keeps the most recent shortcut
        // element, so each intent element is matched to the shortcut enclosing it.
        for (int type = xml.getEventType(); type != XmlPullParser.END_DOCUMENT; type = xml.next()) {
            if (type != XmlPullParser.START_TAG) {
                continue;
            }
            if ("shortcut".equals(xml.getName())) {
                id = xml.getAttributeValue(ANDROID, "shortcutId");
            } else if ("intent".equals(xml.getName()) && shortcutId.equals(id)) {
                // The action, package and class all come from the intent element's attributes, and
                // the two flags start the activity in a new, cleared task.
                Intent intent = new Intent(xml.getAttributeValue(ANDROID, "action"));
                intent.setComponent(new ComponentName(xml.getAttributeValue(ANDROID, "targetPackage"), xml.getAttributeValue(ANDROID, "targetClass")));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // The targetClass must be an Activity on the test classpath; otherwise forName or
                // asSubclass throws and the test fails.
                Class<? extends Activity> type2 = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                return Robolectric.buildActivity(type2, intent).setup().get();
            }
        }
        // Reached when no shortcut with that id has an intent element.
        throw new AssertionError("no shortcut " + shortcutId);
    }

    private static String text(int res) {
        return RuntimeEnvironment.getApplication().getString(res);
    }

    @Test
    public void selinuxShortcutSetsAnEnforcingPhonePermissive() throws Exception {
        Activity shortcut = launch("selinux");
        assertTrue(shortcut instanceof ShortcutsCloseSelinuxActivity);
        assertTrue(Phone.commands().contains("setenforce 0"));
        assertEquals(text(R.string.aready_disable_selinux), AppFlow.toast());
        assertTrue(shortcut.isFinishing());
    }

    @Test
    public void lockScreenShortcutSendsTheLockCommand() throws Exception {
        Activity shortcut = launch("lock_screen");
        assertTrue(shortcut instanceof ShortcutsLockScreenActivity);
        // Only the last command is checked, so any commands sent before the lock command do not
        // matter.
        assertEquals("<getLockScreen>", Phone.commands().get(Phone.commands().size() - 1));
        assertTrue(shortcut.isFinishing());
    }

    @Test
    public void mountShortcutMountsTheRannkiPartitionFoundByName() throws Exception {
        // The phone with the multi-system partition that SakuseiActivity makes.
        assertTrue(Phone.map("/dev/block/by-name/rannki").createNewFile());
        Activity shortcut = launch("mount_sd");
        assertTrue(shortcut instanceof ShortcutsMountSDActivity);
        assertTrue(Phone.commands().stream().anyMatch(c -> c.endsWith("mount /dev/block/by-name/rannki <getMntRannki>")));
        // The stand-in phone keeps no mount table, so /proc/mounts never shows it.
        assertEquals(text(R.string.mount_rannki_failed), AppFlow.toast());
    }

    @Test
    public void mountShortcutRefusesWhenAlreadyMounted() throws Exception {
        assertTrue(Phone.map("/dev/block/by-name/rannki").createNewFile());
        // The first argument is written as a regular expression, with the pipe escaped and the end
        // anchored. The reply is a mounts line showing rannki already on its mount point.
        Phone.answer("cat /proc/mounts \\| grep -w \"rannki\"$", "/dev/block/by-name/rannki <getMntRannki> ext4 rw 0 0");
        launch("mount_sd");
        assertEquals(text(R.string.error_rannki_mounted), AppFlow.toast());
        // The refusal comes before any mount command is sent.
        assertTrue(Phone.commands().stream().noneMatch(c -> c.contains("mount /dev/block/by-name/rannki")));
    }

    @Test
    public void unmountShortcutUnmountsTheMountedPartition() throws Exception {
        assertTrue(Phone.map("/dev/block/by-name/rannki").createNewFile());
        Phone.answer("cat /proc/mounts \\| grep -w \"rannki\"$", "/dev/block/by-name/rannki <getMntRannki> ext4 rw 0 0");
        Activity shortcut = launch("unmount_sd");
        assertTrue(shortcut instanceof ShortcutsUnMountSDActivity);
        // The umount targets the mount point from the mounts line given above.
        assertTrue(Phone.commands().stream().anyMatch(c -> c.endsWith("umount <getMntRannki>")));
        // The stand-in's /proc/mounts answer above stays, so the read-back still shows it mounted.
        assertEquals(text(R.string.umount_failed), AppFlow.toast());
    }

    @Test
    public void unmountShortcutWithoutThePartitionSaysSo() throws Exception {
        // Without the by-name rannki file, the shortcut stops before any umount.
        launch("unmount_sd");
        assertEquals(text(R.string.no_rannki), AppFlow.toast());
        assertTrue(Phone.commands().stream().noneMatch(c -> c.contains("umount")));
    }

    @Test
    public void withoutRootAShortcutSendsNothingButSu() throws Exception {
        Phone.setSuGranted(false);
        Activity shortcut = launch("selinux");
        assertEquals(text(R.string.app_not_root), AppFlow.toast());
        assertTrue(Phone.commands().stream().noneMatch(c -> c.startsWith("setenforce")));
        // The activity finishes even when root is refused.
        assertTrue(shortcut.isFinishing());
    }
}

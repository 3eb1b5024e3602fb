/*
 * Opens AboutActivity the way a user does: a start with the policy accepted, the menu tab, then
 * its llJuanzeng row. It then checks what the page shows and what its buttons do. Device IDs come
 * from Phone.answer set before the page opens. Each donation row either starts a view intent or
 * opens a dialog whose save writes a resource into the Download folder of external storage. A
 * plain file named Download makes that save fail. open drains queued started activities, so later
 * reads see only intents the test's own taps cause.
 */
package com.example.ourom.activity.menu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.example.ourom.AppFlow;
import com.example.ourom.R;
import com.example.ourom.activity.MainActivity;
import com.example.ourom.dialog.ShowQQDialog;
import com.example.ourom.dialog.ShowWeChatDialog;
import com.example.ourom.fragment.MenuFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import ourom.standin.Phone;

/** The about page: version and update check, device IDs, agreements, donations. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void theVersionIsShownAndTheHiddenUpdateCheckFails() {
        AboutActivity about = open();
        // The version line is string 2131821551 formatted with 2.87; it is read again after the
        // failure to show a failed check leaves it unchanged.
        assertEquals(about.getString(2131821551, "2.87"), about.binding.tvVersion.getText().toString());
        // The version file's signed address is hidden: the request fails and says so.
        AppFlow.waitUntil(() -> about.viewModel.getToastEvent().getValue() != null);
        assertNotNull(AppFlow.toast());
        // After the failed check the download link stays disabled.
        assertFalse(about.binding.tvGiteeDownload.isEnabled());
        assertEquals(about.getString(2131821551, "2.87"), about.binding.tvVersion.getText().toString());
    }

    @Test
    public void aDeviceIdReadFromThePhoneIsCopied() {
        // The answer is set before open because the page reads the ID when it opens.
        Phone.answer("<getString1>", "R5CT12345");
        AboutActivity about = open();
        String shown = about.binding.tvSerialNumber2.getText().toString();
        // endsWith allows a label before the ID in the same view.
        assertTrue(shown.endsWith("R5CT12345"));

        AppFlow.click(about.binding.tvSerialNumber2Copy);
        ClipboardManager clipboard = (ClipboardManager) about.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip holds the whole shown text, label included, not just the ID.
        assertEquals(shown, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(about.getString(2131821580), AppFlow.snackbar(about));
    }

    @Test
    public void theTwoAgreementsOpenAndClose() {
        AboutActivity about = open();
        AppFlow.click(about.binding.tvPrivacyAgreement);
        PrivacyAgreementActivity privacy = AppFlow.follow(PrivacyAgreementActivity.class);
        AppFlow.click(privacy.binding.ivBack);
        // ivBack finishes each agreement page instead of starting another screen.
        assertTrue(privacy.isFinishing());
        AppFlow.click(about.binding.tvUserAgreement);
        UserAgreementActivity user = AppFlow.follow(UserAgreementActivity.class);
        AppFlow.click(user.binding.ivBack);
        assertTrue(user.isFinishing());
    }

    @Test
    public void donationsOpenAlipayAndSaveTheWeChatAndQqCodes() throws IOException {
        AboutActivity about = open();
        AppFlow.click(about.binding.juanzengZhifubao);
        // Reading the next started activity gives this tap's intent only because open drained the
        // earlier ones.
        Intent alipay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, alipay.getAction());
        assertEquals("<getAlipayURL>", alipay.getDataString());

        AppFlow.click(about.binding.juanzengUeityato);
        AppFlow.click(AppFlow.dialog(about, ShowWeChatDialog.class).binding.tvSave);
        assertEquals(about.getString(R.string.dialog_share_success), AppFlow.snackbar(about));
        // The saved file must equal R.mipmap.wx's raw bytes, so a re-encoded image would fail.
        assertArrayEquals(bytes(about.getResources().openRawResource(R.mipmap.wx)), Files.readAllBytes(download("weixin.png").toPath()));

        AppFlow.click(about.binding.juanzengQq);
        AppFlow.click(AppFlow.dialog(about, ShowQQDialog.class).binding.tvSave);
        // The two save dialogs confirm with different strings.
        assertEquals(about.getString(R.string.created_successfully_plus), AppFlow.snackbar(about));
        assertArrayEquals(bytes(about.getResources().openRawResource(R.raw.qq)), Files.readAllBytes(download("qq.png").toPath()));
        // Both dialogs have closed after their successful saves.
        assertTrue(AppFlow.dialogs(about).isEmpty());
    }

    @Test
    public void aQqCodeIsNotSavedWhereDownloadIsNoFolder() throws IOException {
        // A plain file named Download takes the place of the folder the save writes into.
        File notAFolder = new File(Environment.getExternalStorageDirectory(), "Download");
        notAFolder.getParentFile().mkdirs();
        assertTrue(notAFolder.createNewFile());
        AboutActivity about = open();
        AppFlow.click(about.binding.juanzengQq);
        ShowQQDialog dialog = AppFlow.dialog(about, ShowQQDialog.class);
        AppFlow.click(dialog.binding.tvSave);
        // The failure message is the storage path, a slash, then save_fail.
        assertEquals(Environment.getExternalStorageDirectory().getPath() + "/" + about.getString(R.string.save_fail), AppFlow.snackbar(about));
        // On failure the dialog stays open, so the user can try again.
        assertTrue(dialog.getDialog().isShowing());
    }

    private static AboutActivity open() {
        MainActivity main = AppFlow.launchAccepted();
        AppFlow.waitUntil(() -> main.binding.layoutEmptyPage.getRoot().getVisibility() == View.GONE);
        AppFlow.click(main.binding.llMenu);
        AppFlow.click(((MenuFragment) main.fragmentList.get(0)).binding.llJuanzeng);
        AboutActivity about = AppFlow.follow(AboutActivity.class);
        // The notification permission asked at the start is left unanswered.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        return about;
    }

    private static File download(String name) {
        return new File(Environment.getExternalStorageDirectory(), "Download/" + name);
    }

    private static byte[] bytes(InputStream in) throws IOException {
        // try-with-resources closes the raw resource stream once it is read.
        try (InputStream stream = in) {
            return stream.readAllBytes();
        }
    }
}

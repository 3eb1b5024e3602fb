/*
 * Covers the settings reached from MainActivity's ivSetting. start() launches the accepted main
 * screen and waits until its empty page is hidden, and open() taps ivSetting from there. The su
 * tests store a command in MMKV under "customSU" through CustomSUDialog, then check that a second
 * launch's root check sends it. The theme test stores the dark choice and calls
 * BaseApplication.onCreate again, which applies it as the default night mode.
 */
package com.example.ourom.activity.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import com.example.ourom.AppFlow;
import com.example.ourom.R;
import com.example.ourom.activity.MainActivity;
import com.example.ourom.base.BaseApplication;
import com.example.ourom.dialog.CustomSUDialog;
import com.example.ourom.utils.Constants;
import com.example.ourom.utils.MMKVStorageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ourom.standin.Phone;

/** The settings: MainActivity's ivSetting, the custom su command and the theme. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void aCustomSuCommandIsShownAndSentAtTheNextStartsRootCheck() {
        SettingActivity settings = open();
        AppFlow.click(settings.binding.rlSu);
        CustomSUDialog dialog = dialog(settings);
        dialog.binding.tdInput.setText("su --mount-master");
        AppFlow.click(dialog.binding.tvOk);

        // tvSu shows a resource string followed by the command in 【】.
        assertEquals(settings.getString(2131821239) + "【su --mount-master】", settings.binding.tvSu.getText().toString());
        assertEquals("su --mount-master", MMKVStorageUtils.getString("customSU"));

        // The next start is a new process, which checks root again.
        Phone.clearCommands();
        // A second launch runs the root check again, which sends the stored command as recorded by
        // Phone.
        start();
        assertTrue(Phone.commands().contains("su --mount-master"));
        assertTrue(Constants.isRoot);
    }

    @Test
    public void anEmptySuCommandIsRefused() {
        SettingActivity settings = open();
        AppFlow.click(settings.binding.rlSu);
        CustomSUDialog dialog = dialog(settings);
        dialog.binding.tdInput.setText("");
        // An empty command is refused with please_input_data, and the dialog stays open.
        AppFlow.click(dialog.binding.tvOk);
        assertEquals(settings.getString(R.string.please_input_data), AppFlow.snackbar(settings));
        assertTrue(dialog.getDialog().isShowing());
    }

    @Test
    public void theDarkThemeIsStoredAndAppliedAtTheNextStart() {
        SettingActivity settings = open();
        AppFlow.click(settings.binding.rlUI);
        UISettingActivity ui = AppFlow.follow(UISettingActivity.class);
        // Following the system is on at first, and the dark row is hidden until it is turned off.
        assertTrue(ui.binding.swhModel.isChecked());
        assertEquals(View.GONE, ui.binding.rlDark.getVisibility());

        // Off "follow the system", then dark.
        AppFlow.click(ui.binding.swhModel);
        assertEquals(View.VISIBLE, ui.binding.rlDark.getVisibility());
        AppFlow.click(ui.binding.rlDark);
        // The dark choice is stored as 1 under the key "UISettingActivity".
        assertEquals(1, MMKVStorageUtils.getInt("UISettingActivity"));

        // The next start (a new process, whose night mode is the default one) applies the stored theme.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        BaseApplication.getBaseApplication().onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    private static MainActivity start() {
        MainActivity main = AppFlow.launchAccepted();
        // The empty page is hidden once the main screen has loaded.
        AppFlow.waitUntil(() -> main.binding.layoutEmptyPage.getRoot().getVisibility() == View.GONE);
        return main;
    }

    private static SettingActivity open() {
        AppFlow.click(start().binding.ivSetting);
        return AppFlow.follow(SettingActivity.class);
    }

    private static CustomSUDialog dialog(SettingActivity settings) {
        // Picks the CustomSUDialog among the open dialogs; get() throws if there is none.
        return (CustomSUDialog) AppFlow.dialogs(settings).stream().filter(d -> d instanceof CustomSUDialog).findFirst().get();
    }
}

/*
 * Opens the thermal tool from the device tools list and waits for its five file rows. It then
 * checks what pressing tvThermal does. With a temperature entered, Phone receives the 7z packing
 * command and the move into the shared Download folder. service.sh then ends with the temperature
 * in tenths of a degree, and the warning dialog names the zip's path. Without a temperature, a
 * snackbar asks for one and no packing command is sent.
 */
package com.example.ourom.activity.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import androidx.fragment.app.DialogFragment;

import com.example.ourom.AppFlow;
import com.example.ourom.R;
import com.example.ourom.bean.ThermalActivityBean;
import com.example.ourom.dialog.ShowWaringDialog;
import com.example.ourom.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import ourom.standin.Phone;

/** The module that lifts thermal limits, built from the phone's thermal files. */
@RunWith(RobolectricTestRunner.class)
public class ThermalActivityTest {

    /**
     * Waits until all five rows are loaded, then lets 500 ms more pass before returning, so every
     * test starts from the same settled screen.
     */
    private static ThermalActivity open() {
        ThermalActivity thermal = DeviceToolsFlow.row(DeviceToolsFlow.open(), R.string.str_thermal, ThermalActivity.class);
        AppFlow.waitUntil(() -> thermal.data.size() == 5);
        AppFlow.later(500);
        return thermal;
    }

    @Test
    public void theModuleWithTheChosenFilesAndTemperatureGoesToDownload() throws Exception {
        ThermalActivity thermal = open();
        // Chosen by default: the two files with a name extension that are no service or library.
        assertTrue(((ThermalActivityBean) thermal.data.get(3)).isSelece());
        assertFalse(((ThermalActivityBean) thermal.data.get(1)).isSelece());
        thermal.binding.etTemp.setText("35");
        // Clears the commands sent while opening, so the checks below see only what the button
        // sent.
        Phone.clearCommands();
        AppFlow.click(thermal.binding.tvThermal);
        AppFlow.waitUntil(() -> AppFlow.dialogs(thermal).stream().anyMatch(d -> d instanceof ShowWaringDialog));

        String zip = thermal.zipFileName;
        // The archive is packed from the module folder's fixed entry list, with the zip name as
        // the app built it.
        assertTrue(Phone.commands().contains(Constants.fileDir + "/nitiFile/7z a -tzip " + zip + " META-INF system customize.sh module.prop service.sh post-fs-data.sh system.prop number"));
        String download = Environment.getExternalStorageDirectory().getPath() + "/Download/";
        assertTrue(Phone.commands().contains("mv " + Constants.fileDir + "/thermal/" + zip + " " + download + zip));
        String script = new String(Files.readAllBytes(new File(Constants.fileDir + "/thermal/service.sh").toPath()));
        // The entered 35 becomes 350 in the script, which is the value in tenths of a degree.
        assertTrue(script.endsWith("echo 350 > /sys/class/power_supply/battery/temp\n"));
        assertTrue(new File(Constants.fileDir + "/thermal/system/vendor/etc/thermal-engine.conf").isFile());
        // The chosen config file is copied into the module tree, while the thermal-engine binary
        // is not.
        assertFalse(new File(Constants.fileDir + "/thermal/system/vendor/bin/thermal-engine").exists());

        ShowWaringDialog shown = null;
        for (DialogFragment d : AppFlow.dialogs(thermal)) {
            if (d instanceof ShowWaringDialog) shown = (ShowWaringDialog) d;
        }
        // The zip name holds spaces escaped as backslash-space for the shell. The dialog shows
        // plain spaces, so the regex removes each backslash before a space when building the
        // expected text.
        assertEquals(thermal.getString(R.string.show1046) + download + zip.replaceAll("\\\\ ", " "), shown.binding.tvMessage.getText().toString());
    }

    @Test
    public void aMissingTemperatureIsAskedFor() {
        ThermalActivity thermal = open();
        Phone.clearCommands();
        AppFlow.click(thermal.binding.tvThermal);
        assertEquals(thermal.getString(R.string.show1254), AppFlow.snackbar(thermal));
        assertTrue(Phone.commands().stream().noneMatch(c -> c.contains("7z")));
    }
}

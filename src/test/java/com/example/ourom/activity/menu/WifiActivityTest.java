/*
 * Checks WifiActivity's list of saved networks and its password dialog. With root, the first
 * command sent is a busybox cat of WifiConfigStore.xml. Two rows show each network's name and
 * password type, and the eye icon opens ShowWifiInfoDialog. Its copy button puts the name,
 * password and type on the clipboard. Without su, the root dialog and the error text appear and no
 * command is sent.
 */
package com.example.ourom.activity.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.ourom.AppFlow;
import com.example.ourom.R;
import com.example.ourom.dialog.ShowNotIsRootDialog;
import com.example.ourom.dialog.ShowWifiInfoDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ourom.standin.Phone;

/** The saved Wi-Fi networks read from the phone's WifiConfigStore.xml. */
@RunWith(RobolectricTestRunner.class)
public class WifiActivityTest {

    /**
     * RecyclerView creates its rows only during layout. The list is therefore measured at 1080 px
     * wide and up to 4000 px tall and laid out before reading the child. position is a child
     * index, so it matches the adapter position only while the first row sits at the top, and
     * getChildAt returns null past the last laid-out row.
     */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.getChildAt(position);
    }

    @Test
    public void theSavedNetworksAreListedAndOneShowsItsPassword() {
        WifiActivity wifi = DeviceToolsFlow.row(DeviceToolsFlow.open(), R.string.str_wifi_detector, WifiActivity.class);
        AppFlow.waitUntil(() -> wifi.data.size() == 2);
        // The load dialog's dismiss waits until the dialog is there.
        AppFlow.later(500);
        // Index 0 means the file read is the very first command sent when the screen opens.
        assertTrue(Phone.commands().get(0).endsWith("/nitiFile/busybox cat /data/misc/apexdata/com.android.wifi/WifiConfigStore.xml"));
        View first = row(wifi.binding.list, 0);
        assertEquals("Home-5G", ((android.widget.TextView) first.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(wifi.getString(R.string.password_type) + "WPA_PSK", ((android.widget.TextView) first.findViewById(R.id.tv_describe)).getText().toString());
        assertEquals("Cafe Free", ((android.widget.TextView) row(wifi.binding.list, 1).findViewById(R.id.tv_name)).getText().toString());

        AppFlow.click(first.findViewById(R.id.iv_eye));
        ShowWifiInfoDialog info = (ShowWifiInfoDialog) AppFlow.dialogs(wifi).get(0);
        assertEquals(wifi.getString(R.string.password) + "home12345", info.binding.tvPassword.getText().toString());
        AppFlow.click(info.binding.tvCopy);
        ClipboardManager clipboard = (ClipboardManager) wifi.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard text has three lines (label with name, label with password, label with
        // type) and no trailing newline.
        assertEquals(wifi.getString(R.string.name) + "Home-5G\n" + wifi.getString(R.string.password) + "home12345\n"
                + wifi.getString(R.string.password_type) + "WPA_PSK", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(wifi.getString(R.string.COPY_SUCCESSFUL), AppFlow.snackbar(wifi));
    }

    @Test
    public void withoutRootNothingIsReadAndTheErrorShows() {
        Phone.setSuGranted(false);
        WifiActivity wifi = DeviceToolsFlow.row(DeviceToolsFlow.open(), R.string.str_wifi_detector, WifiActivity.class);
        assertTrue(AppFlow.dialogs(wifi).get(0) instanceof ShowNotIsRootDialog);
        assertEquals(View.VISIBLE, wifi.binding.tvError.getVisibility());
        assertEquals(wifi.getString(R.string.wifi_error), wifi.binding.tvError.getText().toString());
        // The empty command list shows that nothing was read once su was refused.
        assertTrue(Phone.commands().isEmpty());
    }
}

/*
 * Runs the membership check end to end with the app launched under Robolectric. The faked phone
 * answers the serial-reading commands, and the test waits until Constants holds both serials. It
 * then inserts rows through the DAO and runs MethodStatusUtils.checkIsKaiin, both off the main
 * thread. A row matching only the first serial leaves Constants.isKaiin false; adding one that
 * matches both serials turns it true.
 */
package com.example.ourom.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.example.ourom.AppFlow;
import com.example.ourom.activity.MainActivity;
import com.example.ourom.base.BaseApplication;
import com.example.ourom.bean.SerialNumberEntityInfoBean;
import com.example.ourom.database.DatabaseClient;
import com.example.ourom.infac.SerialNumberEntityInfoBeanDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import ourom.standin.Phone;

/**
 * The membership check: MethodStatusUtils.checkIsKaiin over the stored rows, with the
 * device's serials as the app reads them from the phone. The server's list is hidden, so the rows are
 * the test's, stored through the DAO (its query rules are SerialNumberEntityInfoBeanDaoTest's).
 */
@RunWith(RobolectricTestRunner.class)
public class MethodStatusUtilsKaiinTest {

    @Test
    public void onlyARowWithTheDevicesSerialsMakesItAMember() throws Exception {
        // The find over /sys answers with a single path, and Phone.map gives the local file behind
        // that path, which the next lines create and fill.
        Phone.answer("busybox find /sys/ -type f 2>/dev/null \\| grep serial\\$", "/sys/devices/soc0/serial");
        File serial = Phone.map("/sys/devices/soc0/serial");
        serial.getParentFile().mkdirs();
        Files.write(serial.toPath(), "0x5a1b2c3d\n".getBytes(StandardCharsets.UTF_8));
        // This answer is what must end up in Constants.serialNumber2, as the wait two lines down
        // checks.
        Phone.answer("<getString1>", "R5CT12345");
        MainActivity main = AppFlow.launchAccepted();
        AppFlow.waitUntil(() -> main.binding.layoutEmptyPage.getRoot().getVisibility() == View.GONE);
        // checkIsKaiin compares rows with these two fields, so rows are only checked once both
        // serials have been read.
        AppFlow.waitUntil(() -> "0x5a1b2c3d".equals(Constants.serialNumber) && "R5CT12345".equals(Constants.serialNumber2));
        SerialNumberEntityInfoBeanDao dao = DatabaseClient.getInstance(BaseApplication.getBaseApplication())
                .getSerialNumberEntityInfoBeanRoomDataBase().serialNumberEntityInfoBeanDao();

        // Room is used off the main thread, as the app does.
        offMainThread(() -> dao.insertAll(Collections.singletonList(row("0x5a1b2c3d", "R5CT99999"))));
        offMainThread(MethodStatusUtils::checkIsKaiin);
        // The row's first serial matches but its second does not, so a match on serialNumber alone
        // must not make the device a member.
        assertFalse(Constants.isKaiin);

        offMainThread(() -> dao.insertAll(Collections.singletonList(row("0x5a1b2c3d", "R5CT12345"))));
        offMainThread(MethodStatusUtils::checkIsKaiin);
        // The earlier non-matching row is still stored, so one fully matching row is enough even
        // among rows that do not match.
        assertTrue(Constants.isKaiin);
    }

    private static SerialNumberEntityInfoBean row(String serialNumber, String serialNumber2) {
        SerialNumberEntityInfoBean bean = new SerialNumberEntityInfoBean();
        bean.setSerialNumber(serialNumber);
        bean.setSerialNumber2(serialNumber2);
        bean.setType(1);
        return bean;
    }

    private static void offMainThread(Runnable work) throws Exception {
        // get() blocks until the work has run on the app's executor, so the assertions see its
        // effect, and an exception thrown by the work fails the test.
        BaseApplication.executorService.executor.submit(work).get();
    }
}

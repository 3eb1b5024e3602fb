/*
 * Drives the screen for asking about a new device model from start to upload. The test lists the
 * cloud folder, starts TeiAnActivity and waits for its upload address. It then fills in the three
 * form fields and presses confirm. Afterwards it lists the folder again and keeps only file ids
 * that were not there before. It downloads that single zip over HTTP and unpacks its entries in
 * memory to check the partition dumps and the text file built from the form. setUp must run before
 * the test, because it fills the shared root flag and sector data the screen relies on.
 */
package com.example.ourom.activity.menu;

import static com.example.ourom.activity.menu.KengenActivityTest.latestToast;
import static com.example.ourom.activity.menu.KengenActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.TextUtils;

import com.example.ourom.R;
import com.example.ourom.bean.ApiV2FileListBean;
import com.example.ourom.utils.Constants;
import com.example.ourom.utils.MethodStatusUtils;
import com.example.ourom.utils.RetrofitClientBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import ourom.standin.CloudDrive;

/**
 * Asking for a new device model (SakuseiActivity's spinner entry "申请其它适配机型" opens TeiAnActivity)
 * on the cloud-drive and phone stand-ins: the partition-table dumps are zipped and uploaded to folder
 * 15703287. The screen is started as the spinner starts it: the spinner lists that entry only with
 * the device list, which arrives encrypted with a hidden key that the stand-ins don't have.
 */
@RunWith(RobolectricTestRunner.class)
public class TeiAnActivityTest {

    /**
     * The cloud folder id from the class comment. Both listings read this folder, and the new
     * upload is looked for only here.
     */
    private static final int REQUESTS = 15703287;

    @Before
    public void setUp() throws Exception {
        CloudDrive.start();
        // As MainActivityLifecycle settles them at the app's start, on the phone stand-in.
        Constants.isRoot = MethodStatusUtils.checkRoot();
        // Called only for its effect on shared state; no return value is used.
        MethodStatusUtils.getSectorsKibo();
    }

    @Test
    public void thePartitionTableDumpsAreUploaded() throws Exception {
        List<ApiV2FileListBean.Bean> before = RetrofitClientBean.getApi().apiV2FileList(REQUESTS, 100).blockingFirst().getData().getFileList();
        TeiAnActivity teiAn = Robolectric.buildActivity(TeiAnActivity.class).setup().get();
        // Waits for the activity's background fetch of the upload address, so the click below
        // never comes before the address exists.
        waitFor(() -> !TextUtils.isEmpty(teiAn.uploadUrl));
        teiAn.binding.teianDevice.setText("Pad 7");
        teiAn.binding.teianCpu.setText("SM8550");
        teiAn.binding.teianRom.setText("HyperOS");

        teiAn.binding.teianKakunin.performClick();
        // The test treats the activity finishing as the end of the upload, so the second listing
        // is taken only after it.
        waitFor(teiAn::isFinishing);

        List<ApiV2FileListBean.Bean> added = new ArrayList<>(RetrofitClientBean.getApi().apiV2FileList(REQUESTS, 100).blockingFirst().getData().getFileList());
        // Drops every file whose id was already in the first listing. Exactly one new entry is
        // then expected, even when the folder holds earlier uploads.
        added.removeIf(bean -> before.stream().anyMatch(old -> old.getFileId() == bean.getFileId()));
        assertEquals(1, added.size());
        ApiV2FileListBean.Bean zip = added.get(0);
        assertTrue(zip.getFilename(), zip.getFilename().matches("robolectric_\\d+\\.zip"));
        String url = RetrofitClientBean.getApi().apiV1FileDownloadInfo(zip.getFileId()).blockingFirst().getData().getDownloadUrl();
        byte[] bytes = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();
        // The downloaded length must equal the size the listing reports, so a short download fails
        // here rather than while unzipping.
        assertEquals(zip.getSize(), bytes.length);

        Map<String, String> entries = new LinkedHashMap<>();
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(bytes))) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                // Each entry is read whole and decoded as UTF-8. The map keeps the zip's order,
                // and a repeated entry name would replace the earlier text.
                entries.put(entry.getName(), new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        }
        for (String disk : new String[]{"sda", "sdb", "sdc", "sdd", "sde", "sdf"}) {
            // Every disk from sda to sdf needs a dump that contains the partition table's header
            // row.
            assertTrue(disk, entries.get("taian/" + disk + ".txt").contains("Number  Start (sector)"));
        }
        assertTrue(entries.get("taian/sda.txt").contains("super"));
        // The three form values are written one per line, followed by the device code name, which
        // is robolectric under this test runner.
        assertEquals("机型:Pad 7\nCPU型号:SM8550\n系统类型:HyperOS\n机型代号:robolectric\n", entries.get("taian/机型.txt"));
        // Nothing is left behind.
        assertFalse(new File(Constants.fileDir, "taian").exists());
        // The local zip is removed after the upload, and so is the taian work folder.
        assertFalse(new File(Constants.fileDir, zip.getFilename()).exists());
        assertEquals(teiAn.getString(R.string.upload_over), latestToast());
    }
}

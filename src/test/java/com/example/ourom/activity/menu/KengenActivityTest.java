/*
 * Checks KengenActivity's membership application against a cloud drive reached through the app's
 * own Retrofit clients. setUp starts the drive and settles the root flag. A new order number must
 * produce exactly one new text file in the applications folder, holding the form as JSON, and no
 * local copy may be left. An order number already in Room must upload nothing and show the
 * registered toast. waitFor and latestToast are shared with other tests in the package.
 */
package com.example.ourom.activity.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

import com.example.ourom.R;
import com.example.ourom.bean.ApiV2FileListBean;
import com.example.ourom.bean.SerialNumberEntityInfoBean;
import com.example.ourom.database.DatabaseClient;
import com.example.ourom.utils.Constants;
import com.example.ourom.utils.MethodStatusUtils;
import com.example.ourom.utils.RetrofitClientBean;
import com.example.ourom.utils.RetrofitClientString;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import ourom.standin.CloudDrive;

/**
 * Applying for membership (AboutActivity tvAD -> KengenActivity) on the cloud-drive stand-in: after
 * the order number's check in Room the application file is uploaded to folder 15735957.
 */
@RunWith(RobolectricTestRunner.class)
public class KengenActivityTest {

    /**
     * The id of the drive folder that receives applications.
     */
    private static final int APPLICATIONS = 15735957;

    @Before
    public void setUp() throws Exception {
        CloudDrive.start();
        // As MainActivityLifecycle settles it at the app's start, on the phone stand-in.
        Constants.isRoot = MethodStatusUtils.checkRoot();
    }

    @Test
    public void theApplicationFileIsUploadedToTheApplicationsFolder() throws Exception {
        // The folder is listed before the upload, so files already there are not counted.
        List<ApiV2FileListBean.Bean> before = folder(APPLICATIONS);
        KengenActivity kengen = openFromAbout();
        fill(kengen, "2026121400001");

        kengen.binding.tvBtn.performClick();
        waitFor(kengen::isFinishing);

        List<ApiV2FileListBean.Bean> added = folder(APPLICATIONS);
        // Only files whose id was not present before remain; exactly one must be the new upload.
        added.removeIf(bean -> before.stream().anyMatch(old -> old.getFileId() == bean.getFileId()));
        assertEquals(1, added.size());
        ApiV2FileListBean.Bean file = added.get(0);
        assertTrue(file.getFilename(), file.getFilename().matches("robolectric_\\d+\\.txt"));
        assertEquals(0, file.getTrashed());
        String url = RetrofitClientBean.getApi().apiV1FileDownloadInfo(file.getFileId()).blockingFirst().getData().getDownloadUrl();
        // The uploaded text is downloaded through the file's download URL and read back as a
        // SerialNumberEntityInfoBean from JSON.
        SerialNumberEntityInfoBean application = new Gson().fromJson(RetrofitClientString.getApi().getTextFileContent(url).blockingFirst(), SerialNumberEntityInfoBean.class);
        // The order number field joins a fixed prefix, the typed number, the quantity label and
        // the price 20, separated by colons.
        assertEquals("微信:2026121400001:" + kengen.getString(R.string.kengen_quantity) + "20", application.getOrderNumber());
        assertEquals("QQ：12345678", application.getAccount2());
        // The size the drive reports must equal the content's UTF-8 byte length.
        assertEquals(file.getSize(), RetrofitClientString.getApi().getTextFileContent(url).blockingFirst().getBytes("UTF-8").length);
        // The local copy is gone.
        assertFalse(new File(Constants.fileDir, file.getFilename()).exists());
        assertEquals(kengen.getString(R.string.kengen_is_applying_upload_success), latestToast());
    }

    @Test
    public void aRegisteredOrderNumberUploadsNothing() throws Exception {
        SerialNumberEntityInfoBean registered = new SerialNumberEntityInfoBean();
        registered.setOrderNumber("支付宝:2026121400002:20");
        // Room rejects queries on the main thread by default, and Robolectric runs the test there,
        // so the insert runs on its own thread and is joined.
        Thread insert = new Thread(() -> DatabaseClient.getInstance(RuntimeEnvironment.getApplication()).getSerialNumberEntityInfoBeanRoomDataBase()
                .serialNumberEntityInfoBeanDao().insertAll(Collections.singletonList(registered)));
        insert.start();
        insert.join();
        List<ApiV2FileListBean.Bean> before = folder(APPLICATIONS);
        KengenActivity kengen = openFromAbout();
        // The form uses the same number as the stored record, 2026121400002, so the Room check
        // finds it.
        fill(kengen, "2026121400002");

        kengen.binding.tvBtn.performClick();
        waitFor(kengen::isFinishing);

        assertEquals(ids(before), ids(folder(APPLICATIONS)));
        assertEquals(kengen.getString(R.string.kengen_is_registered), latestToast());
        // listFiles returns null when the folder is missing; that counts as zero leftover files.
        File[] left = new File(Constants.fileDir).listFiles((dir, name) -> name.endsWith(".txt") && name.startsWith("robolectric_"));
        assertEquals(0, left == null ? 0 : left.length);
    }

    // The About screen's tvAD opens the form; its upload domain has arrived.
    private KengenActivity openFromAbout() throws InterruptedException {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.binding.tvAD.performClick();
        Intent intent = shadowOf(about).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(KengenActivity.class.getName(), intent.getComponent().getClassName());
        KengenActivity kengen = Robolectric.buildActivity(KengenActivity.class, intent).setup().get();
        // The form is returned only once uploadUrl has arrived. Submitting earlier would have no
        // address to upload to.
        waitFor(() -> !TextUtils.isEmpty(kengen.uploadUrl));
        return kengen;
    }

    private static void fill(KengenActivity kengen, String account) {
        kengen.binding.tvPlayNumber.setText(account);
        kengen.binding.tvPlayPrice.setText("20");
        kengen.binding.tvQQ.setText("12345678");
    }

    // The folder as the app's own client lists it.
    private static List<ApiV2FileListBean.Bean> folder(int id) {
        // Up to 100 entries are listed and copied into an ArrayList, which the caller may change
        // with removeIf.
        return new ArrayList<>(RetrofitClientBean.getApi().apiV2FileList(id, 100).blockingFirst().getData().getFileList());
    }

    private static List<Integer> ids(List<ApiV2FileListBean.Bean> beans) {
        List<Integer> ids = new ArrayList<>();
        for (ApiV2FileListBean.Bean bean : beans) {
            ids.add(bean.getFileId());
        }
        return ids;
    }

    // The text of the last toast the app showed (StringUtils.showToast's own view).
    static String latestToast() {
        // The looper is idled first so a toast still pending on it is shown before the latest one
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.show_toast_title_TV)).getText().toString();
    }

    // Runs the main looper until the condition holds (network and Room replies arrive on other threads).
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // A 20-second deadline. Each round idles the main looper, tests the condition, then sleeps
        // 20 ms; past the deadline the assertion fails with "timed out".
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }
}

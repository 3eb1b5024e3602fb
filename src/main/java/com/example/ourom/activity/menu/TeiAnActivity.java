/*
 * Collects a device's partition tables and user-entered device details, zips them and uploads the
 * archive. Tapping the confirm button runs the precondition checks, then calls getDeviceInfo,
 * which validates the three input fields. It then runs a batch of root shell commands into a
 * scratch directory, drops empty dumps, archives what is left with zipFiles and hands the zip to
 * the view model's single-file upload. The upload URL is fetched asynchronously in initData and
 * cached in uploadUrl, so the upload can only proceed once that fetch has delivered a value.
 */
package com.example.ourom.activity.menu;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.ViewModelProvider;

import com.example.ourom.R;
import com.example.ourom.base.BaseActivity;
import com.example.ourom.databinding.ActivityTeianBinding;
import com.example.ourom.dialog.ShowWaringDialog;
import com.example.ourom.utils.Constants;
import com.example.ourom.utils.MethodStatusUtils;
import com.example.ourom.utils.MethodUtils;
import com.example.ourom.utils.StringUtils;
import com.example.ourom.viewmodel.Pan123ViewModel;
import com.topjohnwu.superuser.Shell;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class TeiAnActivity extends BaseActivity<ActivityTeianBinding, Pan123ViewModel> {

    /**
     * Set only by the observer in uploadV2FileDomain; stays null until the view model delivers a
     * URL, and getDeviceInfo refuses to upload while it is empty.
     */
    public String uploadUrl;

    @Override
    public ActivityTeianBinding getBinding() {
        return ActivityTeianBinding.inflate(getLayoutInflater());
    }

    @Override
    public Pan123ViewModel initViewModel() {
        return new ViewModelProvider(this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(this.getApplication()))
                .get(Pan123ViewModel.class);
    }

    @Override
    public void initData() {
        // Starts the URL fetch as early as possible so it is usually ready before the user taps
        // confirm; the access token is requested only when none is cached yet.
        uploadV2FileDomain();
        if (TextUtils.isEmpty(Constants.accessToken))
            viewModel.get123AccessToken();
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(v -> finish());

        binding.teianKakunin.setOnClickListener(v -> {
            // Each later check runs only after root and eMMC checks pass, and each failing check
            // returns before any shell work starts.
            if (!checkRoot() || !checkEmmc()) return;

            //限制摩托罗拉机型使用
            if ("motorola".equalsIgnoreCase(Build.MANUFACTURER) || "motorola".equalsIgnoreCase(Build.BRAND)) {
                MethodUtils.showSnackbar(this, getResources().getString(R.string.developing), 0, null);
                return;
            }

            // Blocks devices whose partition map has both system_a and system_b entries but no
            // super entry.
            if (Constants.sectorsInfoAllMap.get("super") == null && Constants.sectorsInfoAllMap.get("system_a") != null && Constants.sectorsInfoAllMap.get("system_b") != null) {
                MethodUtils.showSnackbar(this, getResources().getString(R.string.A_BB), 0, null);
                return;
            }

            // While Constants.fuckDD is set, the same warning dialog that getDeviceInfo shows on
            // empty results is shown instead of collecting anything.
            if (Constants.fuckDD) {
                ShowWaringDialog.newInstance("", getResources().getString(R.string.nothing), false, "TeiAnActivity_ShowWaringDialog_action").show(getSupportFragmentManager(), "ShowWaringDialog");
                return;
            }

            getDeviceInfo();

            // Runs after getDeviceInfo whatever its outcome, including its early returns, so the
            // keyboard is always hidden after a tap that got this far.
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        });
    }

    public final void getDeviceInfo() {
        // The fields are checked in order device, CPU, system, and only the first empty one is
        // reported.
        String device = StringUtils.trim(String.valueOf(binding.teianDevice.getText()));
        String cpu = StringUtils.trim(String.valueOf(binding.teianCpu.getText()));
        String system = StringUtils.trim(String.valueOf(binding.teianRom.getText()));

        if (TextUtils.isEmpty(device)) {
            MethodUtils.showSnackbar(this, getResources().getString(R.string.dc_1), 0, null);
            return;
        } else if (TextUtils.isEmpty(cpu)) {
            MethodUtils.showSnackbar(this, getResources().getString(R.string.dc_2), 0, null);
            return;
        } else if (TextUtils.isEmpty(system)) {
            MethodUtils.showSnackbar(this, getResources().getString(R.string.dc_3), 0, null);
            return;
        }


        if (TextUtils.isEmpty(uploadUrl)) {
            // Without a URL the method re-requests it and stops; the user has to tap again once
            // the asynchronous result has arrived.
            uploadV2FileDomain();
            return;
        }


        showLoadDialog();


        String nitiFileBunku;
        //当系统自带该命令时，用自带的
        if (Constants.existBunku) {
            nitiFileBunku = "sgdisk";
        } else {
            nitiFileBunku = Constants.fileDir + "/nitiFile/bunku";
        }

        String outPath = Constants.fileDir + "/taian";
        //先删除之前缓存的
        MethodStatusUtils.deleteFileOrDirectory(new File(outPath));
        //再新建
        if (!new File(outPath).mkdir()) {
            dismiss();
            MethodUtils.showSnackbar(this, getResources().getString(R.string.all_lost), 0, null);
            return;
        }

        //所有命令一次性执行
        List<String> list = new ArrayList<>();
        //读sda
        list.add(nitiFileBunku + " /dev/block/sda --print > " + outPath + "/sda.txt");
        //读sdb
        list.add(nitiFileBunku + " /dev/block/sdb --print > " + outPath + "/sdb.txt");
        //读sdc
        list.add(nitiFileBunku + " /dev/block/sdc --print > " + outPath + "/sdc.txt");
        //读sdd
        list.add(nitiFileBunku + " /dev/block/sdd --print > " + outPath + "/sdd.txt");
        //读sde
        list.add(nitiFileBunku + " /dev/block/sde --print > " + outPath + "/sde.txt");
        //读sdf
        list.add(nitiFileBunku + " /dev/block/sdf --print > " + outPath + "/sdf.txt");
        //写机型
        list.add("echo " + shellQuote("机型:" + device) + " > " + outPath + "/机型.txt");
        //写CPU型号
        list.add("echo " + shellQuote("CPU型号:" + cpu) + " >> " + outPath + "/机型.txt");
        //写系统类型
        list.add("echo " + shellQuote("系统类型:" + system) + " >> " + outPath + "/机型.txt");
        //写机型代号
        String model = Build.MODEL;
        list.add("echo " + shellQuote("机型代号:" + model) + " >> " + outPath + "/机型.txt");
        // libsu's exec runs the whole list in one root shell and waits for completion, so the
        // files checked below are already written.
        Shell.cmd(list.toArray(new String[0])).exec();


        final File sda = new File(outPath + "/sda.txt");
        final File sdb = new File(outPath + "/sdb.txt");
        final File sdc = new File(outPath + "/sdc.txt");
        final File sdd = new File(outPath + "/sdd.txt");
        final File sde = new File(outPath + "/sde.txt");
        final File sdf = new File(outPath + "/sdf.txt");

        //生成的文件大小为0时直接删除
        if (sda.length() <= 0)
            sda.delete();
        if (sdb.length() <= 0)
            sdb.delete();
        if (sdc.length() <= 0)
            sdc.delete();
        if (sdd.length() <= 0)
            sdd.delete();
        if (sde.length() <= 0)
            sde.delete();
        if (sdf.length() <= 0)
            sdf.delete();


        File file = new File(outPath);

        File[] files = file.listFiles();
        // The info file alone makes one entry, so more than one entry means at least one partition
        // table was captured.
        if (files != null && files.length > 1) {
            // For example model Pixel at time 1700000000000 gives Pixel_1700000000000.zip next to
            // the scratch directory, not inside it, so the zip doesn't archive itself.
            String compressFileName = model + "_" + System.currentTimeMillis() + ".zip";
            try {
                File output = new File(Constants.fileDir, compressFileName);
                FileOutputStream fos = new FileOutputStream(output);
                ZipOutputStream zipOut = new ZipOutputStream(new BufferedOutputStream(fos));
                //方法递归
                try {
                    // The root entry name is the directory name, so entries come out as taian/,
                    // taian/sda.txt, taian/机型.txt and so on.
                    zipFiles(file, file.getName(), zipOut);
                } finally {
                    zipOut.close();
                }
            } catch (IOException ex) {
                // A failed write leaves a partial archive; deleting it makes the exists check
                // below take the failure branch.
                new File(Constants.fileDir, compressFileName).delete();
            }

            File outputZip = new File(Constants.fileDir, compressFileName);
            if (outputZip.exists())
                viewModel.uploadV2FileSingleCreate(uploadUrl, 15703287L, outputZip.getName(), outputZip.getPath(), MethodUtils.generateMD5(outputZip.getPath()), outputZip.length()).observe(this, aBoolean -> {
                    if (aBoolean) {
                        StringUtils.showToast(getResources().getString(R.string.upload_over));
                        finish();
                    } else
                        MethodUtils.showSnackbar(this, getResources().getString(R.string.upload_lost), 0, null);
                    // Cleanup runs on success and failure alike, removing both the scratch
                    // directory and the uploaded zip.
                    MethodStatusUtils.deleteFileOrDirectory(new File(outPath));
                    outputZip.delete();
                    dismiss();
                });
            else {
                MethodUtils.showSnackbar(this, getResources().getString(R.string.all_lost), 0, null);
                dismiss();
            }

        } else {
            dismiss();
            ShowWaringDialog.newInstance("", getResources().getString(R.string.nothing), false, "TeiAnActivity_ShowWaringDialog_action").show(getSupportFragmentManager(), "ShowWaringDialog");
        }
    }

    /**
     * 将文本包成单引号形式的 shell 参数
     */
    private static String shellQuote(String text) {
        // Closes the quote, adds an escaped quote and reopens, so O'Brien becomes 'O'\''Brien'.
        return "'" + text.replace("'", "'\\''") + "'";
    }

    /**
     * 递归目录压缩
     */
    public final void zipFiles(File file, String zipFileName, ZipOutputStream zipOut) throws IOException {
        // Hidden files and directories are skipped along with everything beneath them.
        if (file.isHidden())
            return;
        if (file.isDirectory()) {
            // A trailing slash is what marks a zip entry as a directory, so one is added if
            // missing.
            if (zipFileName.endsWith("/")) {
                zipOut.putNextEntry(new ZipEntry(zipFileName));
                zipOut.closeEntry();
            } else {
                zipOut.putNextEntry(new ZipEntry(zipFileName + "/"));
                zipOut.closeEntry();
            }

            File[] files = file.listFiles();
            if (files != null) {
                for (File f : files) {
                    // Child entry names extend the parent path, keeping the directory tree inside
                    // the archive.
                    zipFiles(f, zipFileName + "/" + f.getName(), zipOut);
                }
            }
        } else {
            FileInputStream fileInputStream = new FileInputStream(file);
            try {
                ZipEntry zipEntry = new ZipEntry(zipFileName);
                // putNextEntry closes any previous open entry, so file entries need no explicit
                // closeEntry before the next one.
                zipOut.putNextEntry(zipEntry);
                byte[] buffer = new byte[4096];
                int bytesRead = 0;
                // read returns -1 at end of file; a zero-byte read writes nothing and the loop
                // continues.
                while ((bytesRead = fileInputStream.read(buffer)) >= 0) {
                    zipOut.write(buffer, 0, bytesRead);
                }
            } finally {
                fileInputStream.close();
            }
        }
    }

    private void uploadV2FileDomain() {
        // The observer is tied to this activity's lifecycle and overwrites uploadUrl each time the
        // view model emits.
        viewModel.uploadV2FileDomain().observe(this, url -> uploadUrl = url);
    }

    @Override
    public ViewGroup getBannerADView() {
        // Returning null means this screen has no banner ad container.
        return null;
    }

    @Override
    public boolean useEventBus() {
        return false;
    }
}

/*
 * Screen for installing and running a root-level SMB share. `initData` binds
 * `BinderSmbInstallService`. The install button downloads `smb3.tgz` through that service and
 * checks its MD5. A match posts an EventBus string that unpacks the archive with busybox under a
 * root shell. Start writes an `smb.conf` from the chosen folder and access toggles, moves it into
 * `/data/zb` and launches `/data/zb/smbd`. `checkService` reads the process list to switch the UI
 * between running and stopped. The text of `tvPlugInstall` doubles as the install state
 * (uninstalled, in progress, installed) that every handler tests before acting.
 */
package com.example.ourom.activity.menu;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Environment;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.example.ourom.R;
import com.example.ourom.base.BaseActivity;
import com.example.ourom.base.BaseApplication;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.bean.SMBStartActivityBean;
import com.example.ourom.databinding.ActivitySmbStartBinding;
import com.example.ourom.dialog.FileManagerDialog;
import com.example.ourom.dialog.ShowLoadDialog;
import com.example.ourom.service.BinderSmbInstallService;
import com.example.ourom.utils.Constants;
import com.example.ourom.utils.MMKVStorageUtils;
import com.example.ourom.utils.MethodUtils;
import com.example.ourom.utils.NativeMethodUtils;
import com.example.ourom.utils.StringUtils;
import com.example.ourom.utils.URLSign;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.topjohnwu.superuser.Shell;
import com.topjohnwu.superuser.io.SuFile;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SMBStartActivity extends BaseActivity<ActivitySmbStartBinding, BaseViewModel> {
    /**
     * Null until `onServiceConnected` runs; the install button calls `startDownload` on it.
     */
    public BinderSmbInstallService binderSmbInstallService;
    /**
     * Created in `initData` and filled and saved to MMKV only after a successful call to
     * `startSmbService`.
     */
    public SMBStartActivityBean smbStartActivityBean;
    /**
     * Kept as a field so `onDestroy` can unbind the same connection that `initData` bound.
     */
    public ServiceConnection serviceConnection;
    /**
     * Reused for every folder pick; its results come back through the fragment result key
     * registered in `initListener`.
     */
    public FileManagerDialog fileManagerDialog;

    @Override
    public ActivitySmbStartBinding getBinding() {
        return ActivitySmbStartBinding.inflate(getLayoutInflater());
    }

    @Override
    public ViewGroup getBannerADView() {
        return binding.flAd;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public BaseViewModel initViewModel() {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinds before removing any leftover archive, so an interrupted download does not stay
        // in the download folder.
        unbindService(serviceConnection);
        deleteFiles();
    }

    @Override
    public void initData() {
        // The request key passed here must match the key given to `setFragmentResultListener` in
        // `initListener`, or picked paths never reach the input field.
        fileManagerDialog = FileManagerDialog.newInstance(Environment.getExternalStorageDirectory().getPath()
                , new ArrayList<>(), true, false, true
                , "SMBStartActivity_FileManagerDialog_action").shownIn(getSupportFragmentManager());

        // The shell probe runs off the main thread. Its outcome comes back as an EventBus string
        // that `eventBusStr` handles on the main thread.
        BaseApplication.executorService.execute(() -> {
            Shell.Result result = Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.checkSmbService())).exec();
            // Any output line from the decoded check command counts as installed; empty output
            // counts as not installed.
            if (result.getOut().size() > 0) {
                EventBus.getDefault().post("SMBStartActivity_tvPlugInstall_installed");
            } else {
                EventBus.getDefault().post("SMBStartActivity_tvPlugInstall_uninstall");
            }

        });

        StringUtils.setEditTextInputSpaceAndFeed(binding.etInputPath);
        // Both default choices start selected, so a first start with no saved bean gives guest
        // access and read-only.
        binding.ivPermit.setSelected(true);
        binding.ivReadOnly.setSelected(true);

        smbStartActivityBean = new SMBStartActivityBean();

        // 服务连接对象
        serviceConnection = new ServiceConnection() {

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // 获取服务的操作对象
                BinderSmbInstallService.DownloadBinder binder = (BinderSmbInstallService.DownloadBinder) service;
                binderSmbInstallService = binder.getService();

                // Observers are tied to this activity's lifecycle, so progress updates stop when
                // the screen is destroyed.
                binderSmbInstallService.getProgressLiveData().observe(SMBStartActivity.this, integer ->
                        binding.progressHorizontal.setProgress(integer));

                binderSmbInstallService.getDownloadSuccessfulLiveData().observe(SMBStartActivity.this, aBoolean -> {
                    if (aBoolean) {
                        binding.progressHorizontal.setProgress(100);
                        // The finished archive is verified against an expected MD5 decoded from
                        // native code before anything is unpacked.
                        String md5 = MethodUtils.generateMD5(Constants.fileDir + "/download/smb3.tgz");
                        if (StringUtils.decodeBase64(NativeMethodUtils.getSmb3tgzMD()).equals(md5)) {
                            EventBus.getDefault().post("SMBStartActivity_unzipSMB3tgz");
                        } else {
                            deleteFiles();
                            // The label is reset only if it still shows the in-progress text, so a
                            // state set elsewhere is not overwritten.
                            if (getResources().getString(R.string.mt_smb_install).equals(binding.tvPlugInstall.getText())) {
                                binding.tvPlugInstall.setText(getResources().getString(R.string.mt_smb_uninstall));
                            }
                            MethodUtils.showSnackbar(SMBStartActivity.this, getResources().getString(R.string.mt_smb_binder_2), Snackbar.LENGTH_LONG, null);
                        }
                    } else if (getResources().getString(R.string.mt_smb_install).equals(binding.tvPlugInstall.getText())) {
                        binding.tvPlugInstall.setText(getResources().getString(R.string.mt_smb_uninstall));
                    }
                });

            }

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }
        };
        // 绑定服务
        bindService(new Intent(this, BinderSmbInstallService.class), serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(view -> finish());

        getSupportFragmentManager().setFragmentResultListener("SMBStartActivity_FileManagerDialog_action", this, (requestKey, bundle) -> {
            String action = bundle.getString("action");
            String path = bundle.getString("path");
            boolean ivFileOrDirectory = bundle.getBoolean("ivFileOrDirectory");
            // `onGetPath` copies the chosen folder into the path field. `onClick` on a file shows
            // a not-a-directory message, and on a folder moves the dialog into it.
            switch (action) {
                case "onGetPath":
                    binding.etInputPath.setText(path);
                    break;
                case "onClick":
                    if (ivFileOrDirectory) {
                        MethodUtils.showSnackbar(SMBStartActivity.this, getResources().getString(R.string.mt_path_not_directory), Snackbar.LENGTH_LONG, null);
                    } else {
                        fileManagerDialog.setPath(path);
                    }
                    break;
            }
        });

        binding.tvPlugInstall.setOnClickListener(view -> {
            // Every handler that touches the shell first passes the `checkRoot()` gate.
            if (!checkRoot()) {
                return;
            }

            // The in-progress label blocks repeat taps, so a second download cannot start while
            // one is running.
            if (getResources().getString(R.string.mt_smb_install).equals(binding.tvPlugInstall.getText())) {
                MethodUtils.showSnackbar(SMBStartActivity.this, getResources().getString(R.string.mt_smb_install), Snackbar.LENGTH_LONG, null);
                return;
            }
            // 标识「限制快捷点击操作」
            if (getResources().getString(R.string.mt_smb_installed).equals(binding.tvPlugInstall.getText())) {
                MethodUtils.showSnackbar(SMBStartActivity.this, getResources().getString(R.string.mt_smb_installed), Snackbar.LENGTH_LONG, null);
                return;
            }


            File downloadDir = new File(Constants.fileDir + "/download");
            // The result of `mkdir` is not checked. The `isFile` test below catches the case where
            // a plain file already holds the folder's name.
            if (!downloadDir.exists()) {
                downloadDir.mkdir();
            }

            if (downloadDir.isFile()) {
                MethodUtils.showSnackbar(SMBStartActivity.this, Constants.fileDir + "/" + getResources().getString(R.string.show799), Snackbar.LENGTH_LONG, null);
                return;
            }

            binding.progressHorizontal.setVisibility(View.VISIBLE);
            // Setting the in-progress label before the download starts is what makes the guard
            // above reject further taps.
            binding.tvPlugInstall.setText(getResources().getString(R.string.mt_smb_install));

            // The download URL comes from a decoded native string signed by `URLSign`. The target
            // is always `download/smb3.tgz`, the same file that the MD5 check and `deleteFiles`
            // use.
            binderSmbInstallService.startDownload(URLSign.getSignedUrl(StringUtils.decodeBase64(NativeMethodUtils.get123PanSMB3tgz())),
                    downloadDir.getPath() + "/smb3.tgz");
        });

        binding.tvSelectPath.setOnClickListener(view ->
                fileManagerDialog.show(getSupportFragmentManager(), "FileManagerDialog"));

        // 允许访问，标识「许可证」
        binding.llPermit.setOnClickListener(view -> {
            binding.ivPermit.setSelected(true);
            binding.ivPermit.setImageResource(R.mipmap.ic_icon_select_green);

            binding.ivNotAllow.setSelected(false);
            binding.ivNotAllow.setImageResource(R.mipmap.ic_icon_unselect_green);
        });
        // 拒绝访问，标识
        binding.llNotAllow.setOnClickListener(view -> {
            binding.ivNotAllow.setSelected(true);
            binding.ivNotAllow.setImageResource(R.mipmap.ic_icon_select_green);

            binding.ivPermit.setSelected(false);
            binding.ivPermit.setImageResource(R.mipmap.ic_icon_unselect_green);
        });
        // 只读，标识
        binding.llReadOnly.setOnClickListener(view -> {
            binding.ivReadOnly.setSelected(true);
            binding.ivReadOnly.setImageResource(R.mipmap.ic_icon_select_green);

            binding.ivReadWrite.setSelected(false);
            binding.ivReadWrite.setImageResource(R.mipmap.ic_icon_unselect_green);
        });
        // 读写，标识
        binding.llReadWrite.setOnClickListener(view -> {
            binding.ivReadWrite.setSelected(true);
            binding.ivReadWrite.setImageResource(R.mipmap.ic_icon_select_green);

            binding.ivReadOnly.setSelected(false);
            binding.ivReadOnly.setImageResource(R.mipmap.ic_icon_unselect_green);
        });

        binding.tvStartSmb.setOnClickListener(view -> {
            if (!checkRoot()) {
                return;
            }

            // Starting is allowed only when the label shows the installed text. Both uninstalled
            // and in-progress states are rejected.
            if (!getResources().getString(R.string.mt_smb_installed).equals(binding.tvPlugInstall.getText())) {
                MethodUtils.showSnackbar(SMBStartActivity.this, getResources().getString(R.string.mt_smb_tip_smbInstall), Snackbar.LENGTH_LONG, null);
                return;
            }


            String filePath = binding.etInputPath.getText().toString();
            // 文件夹路径（filePath）是否为空
            if (TextUtils.isEmpty(filePath)) {
                MethodUtils.showSnackbar(SMBStartActivity.this, getResources().getString(R.string.mt_smb_tip_smbStart), Snackbar.LENGTH_LONG, null);
                return;
            }

            // 文件夹路径（filePath）是否是以「/」为首字符

            else if (!"/".equals(filePath.substring(0, 1))) {
                MethodUtils.showSnackbar(SMBStartActivity.this, getResources().getString(R.string.mt_smb_tip_smb_path_1), Snackbar.LENGTH_LONG, null);
                return;
            }

            // 文件夹路径（filePath）是否是以「/」为尾字符
            else if (!(filePath.length() == 1) && filePath.endsWith("/")) {
                filePath = filePath.substring(0, filePath.length() - 1);
            }

            // `SuFile` checks existence and type through the root shell, so folders the app itself
            // cannot read can still be validated.
            SuFile sdCardPathDirectory = new SuFile(filePath);
            if (!sdCardPathDirectory.exists()) {
                MethodUtils.showSnackbar(SMBStartActivity.this, getResources().getString(R.string.mt_smb_tip_smb_path_1), Snackbar.LENGTH_LONG, null);
                return;
            } else if (!sdCardPathDirectory.isDirectory()) {
                MethodUtils.showSnackbar(SMBStartActivity.this, getResources().getString(R.string.mt_smb_tip_smb_path_2), Snackbar.LENGTH_LONG, null);
                return;
            }

            startSmbService();
        });

        binding.tvStopSmb.setOnClickListener(view -> {
            if (!checkRoot()) {
                return;
            }

            // The stop command is decoded and prefixed with the app's file folder. It runs in one
            // shell call together with the config-removal command, then `checkService` refreshes
            // the buttons from the real process list.
            Shell.cmd(Constants.fileDir + StringUtils.decodeBase64(NativeMethodUtils.getCloseSmbService()),
                    StringUtils.decodeBase64(NativeMethodUtils.deleteSmbConfigFile()))
                    .exec();
            MethodUtils.showSnackbar(SMBStartActivity.this, getResources().getString(R.string.mt_smb_tip_closeSMB), Snackbar.LENGTH_LONG, null);
            checkService();
        });

        binding.llResultInstall.setOnClickListener(view -> {
            if (!checkRoot()) {
                return;
            }
            // 标识「限制快捷点击操作」
            if (getResources().getString(R.string.mt_smb_start).equals(binding.tvService.getText())) {
                MethodUtils.showSnackbar(SMBStartActivity.this, getResources().getString(R.string.mt_smb_start), Snackbar.LENGTH_LONG, null);
                return;
            }
            MethodUtils.showSnackbar(SMBStartActivity.this, getResources().getString(R.string.mt_smb_install), Snackbar.LENGTH_LONG, null);
            // The label must be set to uninstalled before `performClick`, or the installed-state
            // guard in the install handler would return at once.
            binding.tvPlugInstall.setText(getResources().getString(R.string.mt_smb_uninstall));
            // After `/data/zb` is removed, `performClick` starts a fresh download and verification
            // through the normal install path.
            Shell.cmd("rm -rf /data/zb").exec();
            binding.tvPlugInstall.performClick();
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Restores the folder and both toggles saved by the last successful start. Unparseable
        // JSON is ignored and leaves the current UI values in place.
        String smbStartActivityBeanJson = MMKVStorageUtils.getString("smbStartActivityBean", "");
        if (!TextUtils.isEmpty(smbStartActivityBeanJson)) {
            SMBStartActivityBean smbStartActivityBean = null;
            try {
                smbStartActivityBean = new Gson().fromJson(smbStartActivityBeanJson, SMBStartActivityBean.class);
            } catch (Exception ignored) {
            }

            if (smbStartActivityBean != null) {
                binding.etInputPath.setText(smbStartActivityBean.getPath());
                if (smbStartActivityBean.isPermit()) {
                    binding.ivPermit.setSelected(true);
                    binding.ivPermit.setImageResource(R.mipmap.ic_icon_select_green);

                    binding.ivNotAllow.setSelected(false);
                    binding.ivNotAllow.setImageResource(R.mipmap.ic_icon_unselect_green);
                } else {
                    binding.ivPermit.setSelected(false);
                    binding.ivPermit.setImageResource(R.mipmap.ic_icon_unselect_green);

                    binding.ivNotAllow.setSelected(true);
                    binding.ivNotAllow.setImageResource(R.mipmap.ic_icon_select_green);
                }
                if (smbStartActivityBean.isReadWrite()) {
                    binding.ivReadWrite.setSelected(true);
                    binding.ivReadWrite.setImageResource(R.mipmap.ic_icon_select_green);

                    binding.ivReadOnly.setSelected(false);
                    binding.ivReadOnly.setImageResource(R.mipmap.ic_icon_unselect_green);
                } else {
                    binding.ivReadWrite.setSelected(false);
                    binding.ivReadWrite.setImageResource(R.mipmap.ic_icon_unselect_green);

                    binding.ivReadOnly.setSelected(true);
                    binding.ivReadOnly.setImageResource(R.mipmap.ic_icon_select_green);
                }
            }
        }

        // Runs on every resume, so a server started or stopped outside this screen is reflected
        // when the user returns.
        checkService();
        String ipAddress = MethodUtils.getIPAddress();
        binding.tvIp.setText(getResources().getString(R.string.mt_scan_code_2) + ipAddress);
        binding.tvComputerIp.setText(getResources().getString(R.string.mt_smb_tip_computerIp) + "【\\\\" + ipAddress + "\\rannki_smb】");

    }


    /**
     * First sets the stopped state, then switches to running only if the process list shows the
     * server.
     */
    private void checkService() {
        binding.tvService.setText(getResources().getString(R.string.mt_smb_stop));
        binding.tvService.setTextColor(Color.RED);
        binding.tvStartSmb.setEnabled(true);
        binding.tvStartSmb.setBackgroundResource(R.drawable.btn_live_bg);
        binding.tvStopSmb.setEnabled(false);
        binding.tvStopSmb.setBackgroundResource(R.drawable.btn_gray_light_bg);

        boolean canSet = true;
        // busybox `ps` is piped through a case-insensitive grep for smbd. A line containing
        // `/data/zb/smbd0` is taken as the running server.
        for (String str : Shell.cmd(Constants.fileDir + "/nitiFile/busybox ps | grep -i smbd").exec().getOut()) {
            if (str.contains("/data/zb/smbd0")) {
                binding.tvService.setText(getResources().getString(R.string.mt_smb_start));
                binding.tvService.setTextColor(ContextCompat.getColor(mContext, R.color.text_ee0));

                binding.tvStartSmb.setEnabled(false);
                binding.tvStartSmb.setBackgroundResource(R.drawable.btn_gray_light_bg);
                binding.tvStopSmb.setEnabled(true);
                binding.tvStopSmb.setBackgroundResource(R.drawable.btn_live_bg);
                canSet = false;
                break;
            }
        }
        // While the server runs, the path and access controls are disabled, so the saved
        // configuration cannot drift from the one in use.
        binding.tvSelectPath.setEnabled(canSet);
        binding.etInputPath.setEnabled(canSet);
        binding.llPermit.setEnabled(canSet);
        binding.llNotAllow.setEnabled(canSet);
        binding.llReadOnly.setEnabled(canSet);
        binding.llReadWrite.setEnabled(canSet);
        if (canSet) {
            binding.tvSelectPath.setBackgroundResource(R.drawable.btn_live_bg);
        } else {
            binding.tvSelectPath.setBackgroundResource(R.drawable.btn_gray_light_bg);
        }

    }

    public final void unzipSMB3tgz() {
        BaseApplication.executorService.execute(() -> {
            // Unpacks the verified archive into `/` using the app's own busybox. The three decoded
            // commands run in the same root shell call, after the extraction.
            Shell.cmd(Constants.fileDir + "/nitiFile/busybox tar -xvzpf " + Constants.fileDir + "/download/smb3.tgz" + " -C /",
                    StringUtils.decodeBase64(NativeMethodUtils.deleteSmbCommand()),
                    StringUtils.decodeBase64(NativeMethodUtils.deleteSmbConfigFile()),
                    StringUtils.decodeBase64(NativeMethodUtils.deleteSmbLog())).exec();
            // The archive is removed once unpacked. The installed event is posted so the main
            // thread can update the label and hide the progress bar.
            deleteFiles();
            dismiss();
            MethodUtils.showSnackbar(this, getResources().getString(R.string.mt_smb_installed), Snackbar.LENGTH_LONG, null);
            EventBus.getDefault().post("SMBStartActivity_tvPlugInstall_installed");
        });
    }

    /**
     * Removes only the downloaded archive. It is called after unpacking, after a failed MD5 check
     * and in `onDestroy`.
     */
    final void deleteFiles() {
        new File(Constants.fileDir + "/download/smb3.tgz").delete();
    }

    public final void startSmbService() {
        // Nothing is written or launched when `checkBannerShow()` returns false.
        if (!checkBannerShow()) return;

        String filePath = binding.etInputPath.getText().toString();
        // Repeats the trailing-slash trim from the click handler. For example, `/data/` becomes
        // `/data`.
        if (!(filePath.length() == 1) && filePath.endsWith("/")) {
            filePath = filePath.substring(0, filePath.length() - 1);
        }
        // Newline, carriage return or NUL in the path would add extra lines to `smb.conf` through
        // the concatenation below, so such paths are refused.
        if (filePath.indexOf('\n') >= 0 || filePath.indexOf('\r') >= 0 || filePath.indexOf('\0') >= 0) {
            MethodUtils.showSnackbar(SMBStartActivity.this, getResources().getString(R.string.mt_smb_tip_smb_path_1), Snackbar.LENGTH_LONG, null);
            return;
        }


        // Produces standard Samba share keys. For example, permit with read-only gives `guest ok =
        // yes` and `writable = no` below the decoded base section.
        String smbConfigPathInfo = "path = " + filePath;
        String smbConfigGuestOkInfo = "guest ok = " + (binding.ivPermit.isSelected() ? "yes" : "no");
        String smbConfigWritableInfo = "writable = " + (binding.ivReadWrite.isSelected() ? "yes" : "no");

        // The config is written in the app's download folder first. The root shell then moves it
        // into `/data/zb/samba` and sets its mode.
        MethodUtils.fileWriter(Constants.fileDir + "/download/smb.conf",
                StringUtils.decodeBase64(NativeMethodUtils.getSmbConfigFile()) + "\n" +
                        smbConfigPathInfo + "\n" +
                        smbConfigGuestOkInfo + "\n" +
                        smbConfigWritableInfo + "\n\n");
        // 配置文件
        Shell.cmd("mv " + Constants.fileDir + "/download/smb.conf /data/zb/samba/smb.conf",
                "rm -rf " + Constants.fileDir + "/download/smb.conf",
                "chmod 0755 /data/zb/samba/smb.conf")
                .exec();

        // The decoded start script is staged the same way, moved to `/data/zb/smbd`, made
        // executable and run in one shell call.
        MethodUtils.fileWriter(Constants.fileDir + "/download/smbd",
                StringUtils.decodeBase64(NativeMethodUtils.getSmbStartCommand()));
        // 执行文件
        Shell.cmd("mv " + Constants.fileDir + "/download/smbd /data/zb/smbd",
                        "rm -rf " + Constants.fileDir + "/download/smbd",
                        "chmod 0777 /data/zb/smbd",
                        "/data/zb/smbd")
                .exec();
        Shell.cmd(StringUtils.decodeBase64(NativeMethodUtils.deleteSmbCommand())).exec();

        MethodUtils.showSnackbar(SMBStartActivity.this, getResources().getString(R.string.mt_smb_tip_startSMB), Snackbar.LENGTH_LONG, null);

        // Saves the raw field text, not the trimmed path, so `onResume` shows exactly what the
        // user typed.
        smbStartActivityBean.setPath(binding.etInputPath.getText().toString());
        smbStartActivityBean.setPermit(binding.ivPermit.isSelected());
        smbStartActivityBean.setReadWrite(binding.ivReadWrite.isSelected());
        MMKVStorageUtils.put("smbStartActivityBean", new Gson().toJson(smbStartActivityBean));

        // Refreshes the buttons from the process list instead of assuming the launch succeeded.
        checkService();
    }

    /**
     * Runs on the main thread, so strings posted from executor threads can safely update views
     * here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusStr(String str) {
        switch (str) {
            case "SMBStartActivity_unzipSMB3tgz":// 解压 smb 安装包
                // The load dialog is created before unpacking starts on the executor, so the user
                // sees the installing message during extraction.
                showLoadDialog = ShowLoadDialog.newInstance(getResources().getString(R.string.mt_smb_tip_installing));
                showLoadDialog();
                unzipSMB3tgz();
                break;
            case "SMBStartActivity_tvPlugInstall_uninstall":
                binding.tvPlugInstall.setText(getResources().getString(R.string.mt_smb_uninstall));
                break;
            case "SMBStartActivity_tvPlugInstall_installed":
                binding.tvPlugInstall.setText(getResources().getString(R.string.mt_smb_installed));
                // Hides the download progress bar once installation is confirmed, whether that
                // came from the startup probe or from an unpack.
                binding.progressHorizontal.setVisibility(View.INVISIBLE);
                break;
        }
    }

}

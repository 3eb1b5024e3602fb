/*
 * Mounts a remote SMB share at /data/smb on a rooted device. It first checks whether a helper
 * plugin is installed, then downloads, verifies and runs the plugin installer through a bound
 * download service, and finally mounts the share by writing a short shell script and running it as
 * root. Blocking shell work runs on BaseApplication's executor. Results come back as EventBus
 * strings handled on the main thread by eventBusStr. The install button's text doubles as the
 * install state read by the start and reinstall handlers, and checkService reads /proc/mounts to
 * choose which of the start and stop buttons is enabled.
 */
package com.example.ourom.activity.menu;

import static com.example.ourom.utils.Constants.fileDir;
import static com.example.ourom.utils.MethodUtils.fileWriter;
import static com.example.ourom.utils.MethodUtils.generateMD5;
import static com.example.ourom.utils.MethodUtils.showSnackbar;
import static com.example.ourom.utils.NativeMethodUtils.get123PanSMBgvfsd;
import static com.example.ourom.utils.NativeMethodUtils.getDeleteGvfsdFile;
import static com.example.ourom.utils.NativeMethodUtils.getKillgvfsd;
import static com.example.ourom.utils.NativeMethodUtils.getSmbGvfsdMD;
import static com.example.ourom.utils.StringUtils.decodeBase64;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.example.ourom.R;
import com.example.ourom.base.BaseActivity;
import com.example.ourom.base.BaseApplication;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.databinding.ActivitySmbLinkBinding;
import com.example.ourom.dialog.ShowLoadDialog;
import com.example.ourom.service.BinderSmbInstallLinkService;
import com.example.ourom.utils.NativeMethodUtils;
import com.example.ourom.utils.URLSign;
import com.topjohnwu.superuser.Shell;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description：SMB访问SMB主页
 */
public class SMBLinkActivity extends BaseActivity<ActivitySmbLinkBinding, BaseViewModel> {

    // 安装SMB gvfsd插件
    public ServiceConnection serviceConnection;
    /**
     * Assigned in onServiceConnected; the install click handler calls startDownload on it.
     */
    public BinderSmbInstallLinkService binderSmbInstallLinkService;

    @Override
    public ActivitySmbLinkBinding getBinding() {
        return ActivitySmbLinkBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean useEventBus() {
        // Background work in this screen reports back through EventBus strings, handled in
        // eventBusStr.
        return true;
    }

    /**
     * 生命周期onDestroy
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases the binding made in initData, using the same connection object.
        unbindService(serviceConnection);
    }

    @Override
    public void initData() {
        // 判断安装插件
        BaseApplication.executorService.execute(() -> {
            // Runs the decoded check command as root; any output line at all counts as installed,
            // and empty output as not installed.
            List<String> resultList = Shell.cmd(decodeBase64(NativeMethodUtils.checkSmbClient())).exec().getOut();
            // The result is posted instead of touching views, because this runs on an executor
            // thread; eventBusStr applies it on the main thread.
            if (resultList.size() > 0) {
                EventBus.getDefault().post("SMBLinkActivity_tvPlugInstall_installed");
            } else {
                EventBus.getDefault().post("SMBLinkActivity_tvPlugInstall_uninstall");
            }
        });

        // 匿名访问默认为勾选
        binding.ivAnonymity.setSelected(true);

        // The service's LiveData is observed with this activity as lifecycle owner, so the
        // observers stop when the activity is destroyed.
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName s, IBinder iBinder) {
                BinderSmbInstallLinkService.DownloadBinder downloadBinder = (BinderSmbInstallLinkService.DownloadBinder) iBinder;
                binderSmbInstallLinkService = downloadBinder.getService();
                // Download progress values go straight to the horizontal bar.
                binderSmbInstallLinkService.getProgressLiveData().observe(SMBLinkActivity.this, integer -> binding.progressHorizontal.setProgress(integer));
                binderSmbInstallLinkService.getDownloadSuccessfulLiveData().observe(SMBLinkActivity.this, aBoolean -> {
                    // Only a true value is acted on. The bar is pinned to 100 and the script's MD5
                    // is compared with the decoded expected digest. A match hands off to
                    // unzipSMBgvfsd through EventBus. A mismatch deletes the file and shows a
                    // network error.
                    if (aBoolean) {
                        binding.progressHorizontal.setProgress(100);
                        // 判断文件MD5值
                        String gvfsdMd5 = generateMD5(fileDir + "/download/gvfsd.sh");
                        if (decodeBase64(getSmbGvfsdMD()).equals(gvfsdMd5)) {
                            EventBus.getDefault().post("SMBLinkActivity_unzipSMBgvfsd");
                        } else {
                            deleteFiles();
                            // 网络错误，请重试！
                            showSnackbar(SMBLinkActivity.this, getResources().getString(R.string.netDisErrorRetry), 0, null);
                        }

                    }
                });
            }

            @Override
            public void onServiceDisconnected(ComponentName s) {

            }
        };
        Intent bindIntent = new Intent(this, BinderSmbInstallLinkService.class);
        // BIND_AUTO_CREATE creates the download service if needed, and it stays bound until
        // onDestroy unbinds it.
        bindService(bindIntent, serviceConnection, BIND_AUTO_CREATE); // 绑定服务


    }

    @Override
    public BaseViewModel initViewModel() {
        return null;
    }


    @Override
    public void initListener() {
        // 返回
        binding.ivBack.setOnClickListener(v -> finish());
        //安装SMB gvfsd
        binding.tvPlugInstall.setOnClickListener(v -> {
            // 检测ROOT权限
            if (!checkRoot()) return;

            // 检测是否已安装
            if (getResources().getString(R.string.installed).equals(binding.tvPlugInstall.getText())) {
                // 已安装
                showSnackbar(SMBLinkActivity.this, getResources().getString(R.string.installed), 0, null);
                return;
            }

            // 检测是否正在安装
            if (getResources().getString(R.string.installing).equals(binding.tvPlugInstall.getText())) {
                // 正在安装
                showSnackbar(SMBLinkActivity.this, getResources().getString(R.string.installing), 0, null);
                return;
            }

            // 开始进行安装
            // 创建文件夹
            File file = new File(fileDir + "/download");
            // The download directory is created if absent. If a plain file already sits at that
            // path, the user is told to delete it, and the install stops before the button text or
            // progress bar change.
            if (!file.exists()) {
                file.mkdir();
            }
            // 检测是否为文件夹
            if (file.isFile()) {
                showSnackbar(SMBLinkActivity.this, fileDir + "/" + getResources().getString(R.string.deleteFile), 0, null);
                return;
            }
            // From here the button reads installing, which makes later clicks stop at the
            // installing check until eventBusStr sets the text again.
            binding.progressHorizontal.setVisibility(View.VISIBLE);
            binding.tvPlugInstall.setText(getResources().getString(R.string.installing));
            // 获取签名URL
            String signedUrl = URLSign.getSignedUrl(decodeBase64(get123PanSMBgvfsd()));
            //下载安装文件
            binderSmbInstallLinkService.startDownload(signedUrl, file.getPath() + "/gvfsd.sh");
        });

        // 匿名访问
        binding.llAnonymity.setOnClickListener(v -> {
            // The selected state of ivAnonymity is the anonymity flag read by the start handler.
            // When it is selected, the account and password fields are disabled and outlined;
            // otherwise they are enabled with no background.
            if (!binding.ivAnonymity.isSelected()) {
                binding.ivAnonymity.setSelected(true);
                binding.ivAnonymity.setImageResource(R.mipmap.ic_check_select);
                binding.rlAccount.setBackgroundResource(R.drawable.layout_shape_check_kuai);
                binding.rlPassword.setBackgroundResource(R.drawable.layout_shape_check_kuai);


                binding.etInputAccount.setEnabled(false);
                binding.etInputPassword.setEnabled(false);
            } else {
                binding.ivAnonymity.setSelected(false);
                binding.ivAnonymity.setImageResource(R.mipmap.ic_check_un);
                binding.rlAccount.setBackground(null);
                binding.rlPassword.setBackground(null);

                binding.etInputAccount.setEnabled(true);
                binding.etInputPassword.setEnabled(true);
            }
        });

        //开始SMB
        binding.tvStart.setOnClickListener(v -> {
            // 检测ROOT权限
            if (!checkRoot()) return;

            // 判断是否安装SMB gvfsd
            if (!getResources().getString(R.string.installed).equals(binding.tvPlugInstall.getText())) {
                // 未安装插件SMB gvfsd
                showSnackbar(SMBLinkActivity.this, getResources().getString(R.string.noInstallSMBgvfsd), 0, null);
                return;
            }
            // 共享地址
            String shareAddress = binding.etInputPath.getText().toString();
            // 判断共享地址是否输入
            if (TextUtils.isEmpty(shareAddress)) {
                // 请输入共享地址！
                showSnackbar(SMBLinkActivity.this, getResources().getString(R.string.shareAddress), 0, null);
                return;
            }
            // 判断共享地址输入是否完整
            if (!shareAddress.contains(".")) {
                // 请输入完整共享地址！
                showSnackbar(SMBLinkActivity.this, getResources().getString(R.string.shareAddressFull), 0, null);
                return;
            }
            // 判断账号，密码输入
            if (!binding.ivAnonymity.isSelected() && (TextUtils.isEmpty(binding.etInputAccount.getText()) || TextUtils.isEmpty(binding.etInputPassword.getText()))) {
                // 请输入账号和密码！
                showSnackbar(SMBLinkActivity.this, getResources().getString(R.string.accountAndPasswordForm), 0, null);
                // Account and password are required only when anonymous access is off, and both
                // must be non-empty.
                return;
            }
            // The shell commands block until the share answers, so they run on the executor.
            BaseApplication.executorService.execute(() -> {
                // 先终止gvfsd和umount
                Shell.cmd(fileDir + decodeBase64(getKillgvfsd())).exec();
                // Any earlier daemon and mount are cleared first so the new mount starts from
                // /data/smb; umount errors are discarded because the point may not be mounted.
                Shell.cmd("umount /data/smb 2>/dev/null").exec();
                // 创建/data/smb
                Shell.cmd(fileDir + "/nitiFile/busybox mkdir /data/smb 2>/dev/null").exec();

                // 共享地址以单引号参数写入脚本，避免被shell解释
                String smbUrl = "'smb://" + shareAddress.replace("'", "'\\''") + "/rannki_smb'";

                if (binding.ivAnonymity.isSelected()) {// 是否勾选匿名访问
                    // The -a flag asks gio mount for an anonymous login, so no credentials file is
                    // written in this branch.
                    String s = "export PATH=$PATH:/data/zl\n" +
                            "dbus-launch gio mount " + smbUrl + " -a";
                    fileWriter(fileDir + "/nitiFile/mount_smb.sh", s);
                    // 执行 mount_smb.sh
                    Shell.cmd(fileDir + decodeBase64("L25mcJxAvQhgZ6YbiHZhnRRaj3HjfPHzWH2juK51hxB4S9Rql1SnKM9aya1dxnLd") + "sh " + fileDir + "/nitiFile/mount_smb.sh", "rm -rf " + fileDir + "/nitiFile/mount_smb.sh").exec();
                    // 判断是否挂载成功
                    List<String> popenResult = Shell.cmd(" ls /data/smb").exec().getOut();
                    // Mount success is judged by ls of /data/smb printing at least one line.
                    if (popenResult.size() > 0) {// 成功
                        // SMB服务开始成功！
                        showSnackbar(SMBLinkActivity.this, getResources().getString(R.string.smbStartSuccessful), 0, null);
                        // checkService changes views, so it is posted to the main thread from the
                        // executor.
                        runOnUiThread(this::checkService);
                    } else {// 失败
                        // 访问SMB服务开始失败！
                        showSnackbar(SMBLinkActivity.this, getResources().getString(R.string.checkSMBAddrAccountPasswordCorrectness), 0, null);

                        // On failure the daemon is stopped and the mount point unmounted again,
                        // returning to the state before the attempt.
                        Shell.cmd(fileDir + decodeBase64(getKillgvfsd())).exec();
                        Shell.cmd("umount /data/smb 2>/dev/null").exec();
                    }
                } else { // 非匿名访问
                    // Three newline-terminated answers are piped to gio mount on standard input:
                    // account, workgroup as the domain, then password. For example, account bob
                    // and password pw give bob\nworkgroup\npw\n.
                    String accountPasswordStr = binding.etInputAccount.getText() + "\nworkgroup\n" + binding.etInputPassword.getText() + "\n";
                    fileWriter(fileDir + "/nitiFile/account_password.txt", accountPasswordStr);
                    String s = "export PATH=$PATH:/data/zl\n" +
                            "cat " + fileDir + "/nitiFile/account_password.txt | dbus-launch gio mount " + smbUrl;
                    fileWriter(fileDir + "/nitiFile/mount_smb.sh", s);
                    // The credentials file is removed together with the script after the mount
                    // command runs.
                    Shell.cmd(fileDir + decodeBase64("L25mcJxAvQhgZ6YbiHZhnRRaj3HjfPHzWH2juK51hxB4S9Rql1SnKM9aya1dxnLd") + "sh " + fileDir + "/nitiFile/mount_smb.sh", "rm -rf " + fileDir + "/nitiFile/mount_smb.sh", "rm -rf " + fileDir + "/nitiFile/account_password.txt").exec();
                    // 判断是否挂载成功
                    List<String> popenResult = Shell.cmd(" ls /data/smb").exec().getOut();
                    if (popenResult.size() > 0) {// 成功
                        // SMB服务开始成功！
                        showSnackbar(SMBLinkActivity.this, getResources().getString(R.string.smbStartSuccessful), 0, null);
                        runOnUiThread(this::checkService);
                    } else {// 失败
                        // 访问SMB服务开始失败！
                        showSnackbar(SMBLinkActivity.this, getResources().getString(R.string.checkSMBAddrAccountPasswordCorrectness), 0, null);

                        Shell.cmd(fileDir + decodeBase64(getKillgvfsd())).exec();
                        Shell.cmd("umount /data/smb 2>/dev/null").exec();
                    }
                }
            });

        });

        //停止SMB
        binding.tvStop.setOnClickListener(v -> {
            // 检测ROOT权限
            if (!checkRoot()) return;

            // The daemon is stopped and the mount point unmounted, as after a failed start.
            // checkService then reads the buttons' state from /proc/mounts.
            Shell.cmd(fileDir + decodeBase64(getKillgvfsd())).exec();
            Shell.cmd("umount /data/smb 2>/dev/null").exec();

            // 已停止SMB服务！
            showSnackbar(SMBLinkActivity.this, getResources().getString(R.string.smbServiceStopped), 0, null);

            checkService();
        });

        //重新安装SMB gvfsd
        binding.llResultInstall.setOnClickListener(v -> {
            // 检测ROOT权限
            if (!checkRoot()) return;

            // 检测SMB服务状态
            if (binding.tvService.getText().toString().startsWith(getResources().getString(R.string.serviceStart))) {
                // Reinstall is refused while the status text starts with the started label, which
                // checkService sets only when a mount line mentions /data/smb.
                showSnackbar(SMBLinkActivity.this, getResources().getString(R.string.serviceStart), 0, null);
                return;
            }

            showSnackbar(SMBLinkActivity.this, getResources().getString(R.string.installing), 0, null);
            // Resetting the text to install lets the performClick below pass the installed and
            // installing checks, after /data/zl has been removed.
            binding.tvPlugInstall.setText(getResources().getString(R.string.install));
            // 删除文件
            Shell.cmd("rm -rf /data/zl").exec();
            // 重新安装SMB gvfsd
            binding.tvPlugInstall.performClick();
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusStr(String str) {
        // These strings link the background probe in initData, the download observer and
        // unzipSMBgvfsd; any other string is ignored.
        switch (str) {
            case "SMBLinkActivity_unzipSMBgvfsd":
                // The load dialog stays up until the background task in unzipSMBgvfsd calls
                // dismiss.
                showLoadDialog = ShowLoadDialog.newInstance(getResources().getString(R.string.decompression));
                showLoadDialog();

                unzipSMBgvfsd();
                break;
            case "SMBLinkActivity_tvPlugInstall_installed":
                // 已安装插件
                binding.tvPlugInstall.setText(getResources().getString(R.string.installed));
                // An installed plugin hides the progress bar left visible by the download.
                binding.progressHorizontal.setVisibility(View.INVISIBLE);
                break;
            case "SMBLinkActivity_tvPlugInstall_uninstall":
                // 安装启动插件
                binding.tvPlugInstall.setText(getResources().getString(R.string.install));
                break;
        }
    }

    @Override
    public ViewGroup getBannerADView() {
        return null;
    }

    /**
     * 生命周期onResume
     */
    @Override
    public void onResume() {
        super.onResume();
        checkService();
    }

    /**
     * 检测SMB服务
     */
    public final void checkService() {
        // The view is first reset to not running, and is switched to running only if a mount line
        // mentions /data/smb; with no match, these defaults stay.
        binding.tvService.setText(getResources().getString(R.string.serviceNot));
        binding.tvService.setTextColor(Color.RED);
        binding.tvStart.setEnabled(true);
        binding.tvStart.setBackgroundResource(R.drawable.rountd_bao);
        binding.tvStop.setEnabled(false);
        binding.tvStop.setBackgroundResource(R.drawable.rountd_bao_unable);

        // The shell call runs on the calling thread, which is the main thread in onResume, in the
        // stop handler and via runOnUiThread.
        List<String> popenResultList = Shell.cmd(fileDir + "/nitiFile/busybox cat /proc/mounts | grep \"smb\"").exec().getOut();
        for (String popenResultStr : popenResultList) {
            if (popenResultStr.contains("/data/smb")) {
                //SMB服务已开启:
                binding.tvService.setText(getResources().getString(R.string.serviceStart) + getResources().getString(R.string.smb_en) + "/data/smb");
                binding.tvService.setTextColor(ContextCompat.getColor(mContext, R.color.green));
                binding.tvStart.setEnabled(false);
                binding.tvStart.setBackgroundResource(R.drawable.rountd_bao_unable);
                binding.tvStop.setEnabled(true);
                binding.tvStop.setBackgroundResource(R.drawable.rountd_bao);
                break;
            }
        }
    }

    /**
     * 删除文件
     */
    public final void deleteFiles() {
        // Only the downloaded script is removed. The result of delete is ignored, so a missing
        // file raises no error.
        new File(fileDir + "/download/" + "gvfsd.sh").delete();
    }

    /**
     * 解压SMB gvfsd插件
     */
    public final void unzipSMBgvfsd() {
        // Runs the downloaded script and then the decoded cleanup command in one root shell call.
        // After that the script is deleted, the dialog dismissed, and the installed string posted
        // so the button updates on the main thread.
        BaseApplication.executorService.execute(() -> {
            // 执行安装SMB插件shell
            Shell.cmd("sh " + fileDir + "/download/gvfsd.sh", decodeBase64(getDeleteGvfsdFile())).exec();
            deleteFiles();
            dismiss();
            //安装完成！
            showSnackbar(SMBLinkActivity.this, getResources().getString(R.string.installed), 0, null);
            EventBus.getDefault().post("SMBLinkActivity_tvPlugInstall_installed");
        });
    }
}

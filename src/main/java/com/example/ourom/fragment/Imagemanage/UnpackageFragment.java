/*
 * Unpacks a chosen .img boot or recovery image under /data/Rannki with root shell commands, in one
 * of two modes, and repacks the result into /data/Rannki/new_boot.img. An unpack button stores the
 * mode in jiebaoType and opens the shared file picker built in initData. The picker's choice comes
 * back through the fragment result listener and starts shell work on
 * BaseApplication.executorService. Each background job posts a String over EventBus, and
 * eventBusStr turns it into a warning dialog on the main thread. Repack buttons skip the picker
 * and work on whatever the matching unpack left in /data/Rannki.
 */
package com.example.ourom.fragment.Imagemanage;

import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentResultListener;

import com.example.ourom.R;
import com.example.ourom.base.BaseApplication;
import com.example.ourom.base.BaseFragment;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.databinding.FragmentUnPackageBinding;
import com.example.ourom.dialog.FileManagerDialog;
import com.example.ourom.dialog.ShowLoadDialog;
import com.example.ourom.dialog.ShowWaringDialog;
import com.example.ourom.utils.Constants;
import com.example.ourom.utils.MethodStatusUtils;
import com.example.ourom.utils.MethodUtils;
import com.example.ourom.utils.NativeMethodUtils;
import com.topjohnwu.superuser.Shell;
import com.topjohnwu.superuser.io.SuFile;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UnpackageFragment extends BaseFragment<FragmentUnPackageBinding, BaseViewModel> {

    /**
     * Mode for the next picker result: 1 routes to unpackBootRecovery, 2 to unpackBootRecovery2.
     * It starts at 0, and with 0 the result listener does nothing at all, not even directory
     * navigation.
     */
    public int jiebaoType;
    /**
     * Created once in initData and reused by both unpack buttons; each click shows it again and a
     * valid .img selection dismisses it.
     */
    public FileManagerDialog fileManagerDialog;

    @Nullable
    @Override
    public FragmentUnPackageBinding getBinding() {
        return FragmentUnPackageBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean useEventBus() {
        // Registers the fragment with EventBus so eventBusStr receives the strings posted from the
        // worker threads.
        return true;
    }

    @Override
    public ViewGroup getBannerADView() {
        return null;
    }

    @Override
    public BaseViewModel initViewModel() {
        return null;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the mode across recreation; restored in onViewCreated, otherwise a recreated
        // fragment would hold 0 and ignore picker results.
        outState.putInt("jiebaoType", jiebaoType);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState != null) {
            jiebaoType = savedInstanceState.getInt("jiebaoType");
        }
    }

    @Override
    public void initData() {
        // Only ".img" is passed as the filter; the final string is the request key and must match
        // the one registered in initListener.
        List<String> fileStringList = new ArrayList<>();
        fileStringList.add(".img");
        fileManagerDialog = FileManagerDialog.newInstance(
                Environment.getExternalStorageDirectory().getPath(),
                fileStringList,
                true,
                true,
                false, "UnpackageFragment_FileManagerDialog_action"
        ).shownIn(getParentFragmentManager());
    }

    @Override
    public void initListener() {
        getParentFragmentManager().setFragmentResultListener("UnpackageFragment_FileManagerDialog_action", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                // When ivFileOrDirectory is false the path is handed back to the dialog with
                // setPath, so false is treated as a directory to open and true as a file to use.
                String action = result.getString("action");
                String path = result.getString("path");
                boolean ivFileOrDirectory = result.getBoolean("ivFileOrDirectory");
                switch (action) {
                    case "onClick":
                        if (jiebaoType == 1) {
                            if (ivFileOrDirectory) {
                                if (!TextUtils.isEmpty(path)) {
                                    // The extension check is case-insensitive, so "BOOT.IMG"
                                    // passes; an empty path or another extension shows a snackbar
                                    // and leaves the picker open.
                                    if (path.toLowerCase().endsWith(".img")) {
                                        fileManagerDialog.dismiss();
                                        showLoadDialog = ShowLoadDialog.newInstance(getResources().getString(R.string.show555));
                                        showLoadDialog();
                                        // Shell exec blocks, so the work runs off the main thread.
                                        // Three outcomes are posted: success, unpack produced
                                        // nothing (error2), or umountDataRannki returned false
                                        // (error). dismiss runs after posting in every branch.
                                        BaseApplication.executorService.execute(() -> {
                                            if (MethodStatusUtils.umountDataRannki()) {
                                                if (unpackBootRecovery(path)) {
                                                    EventBus.getDefault().post("UnpackageFragment_unpackBootRecovery");
                                                } else {
                                                    EventBus.getDefault().post("UnpackageFragment_unpackBootRecovery_error2");
                                                }
                                            } else {
                                                EventBus.getDefault().post("UnpackageFragment_unpackBootRecovery_error");
                                            }
                                            dismiss();
                                        });
                                    } else {
                                        MethodUtils.showSnackbar(baseActivity, getResources().getString(R.string.show55), 0, null);
                                    }
                                } else {
                                    MethodUtils.showSnackbar(baseActivity, getResources().getString(R.string.show55), 0, null);
                                }
                            } else {
                                fileManagerDialog.setPath(path);
                            }
                        } else if (jiebaoType == 2) {
                            if (ivFileOrDirectory) {
                                if (!TextUtils.isEmpty(path)) {
                                    if (path.toLowerCase().endsWith(".img")) {
                                        fileManagerDialog.dismiss();
                                        showLoadDialog = ShowLoadDialog.newInstance(getResources().getString(R.string.show555));
                                        showLoadDialog();
                                        BaseApplication.executorService.execute(() -> {
                                            if (MethodStatusUtils.umountDataRannki()) {
                                                if (unpackBootRecovery2(path)) {
                                                    EventBus.getDefault().post("UnpackageFragment_unpackBootRecovery");
                                                } else {
                                                    EventBus.getDefault().post("UnpackageFragment_unpackBootRecovery_error2");
                                                }
                                            } else {
                                                EventBus.getDefault().post("UnpackageFragment_unpackBootRecovery_error");
                                            }
                                            dismiss();
                                        });
                                    } else {
                                        MethodUtils.showSnackbar(baseActivity, getResources().getString(R.string.show55), 0, null);
                                    }
                                } else {
                                    MethodUtils.showSnackbar(baseActivity, getResources().getString(R.string.show55), 0, null);
                                }
                            } else {
                                fileManagerDialog.setPath(path);
                            }
                        }
                        break;
                }
            }
        });
        // Every button checks root first. The unpack buttons only set the mode and open the
        // picker, while the repack buttons below run at once with no file choice.
        this.binding.jiebaoBootRec.setOnClickListener(view -> {
            if (!baseActivity.checkRoot())
                return;
            jiebaoType = 1;
            fileManagerDialog.show(this.getParentFragmentManager(), "FileManagerDialog");
        });
        this.binding.jiebaoBootRec2.setOnClickListener(view -> {
            if (!baseActivity.checkRoot())
                return;
            jiebaoType = 2;
            fileManagerDialog.show(this.getParentFragmentManager(), "FileManagerDialog");
        });
        this.binding.dabaoBootRec.setOnClickListener(view -> {
            if (!baseActivity.checkRoot())
                return;
            repackBootRecovery();
        });
        this.binding.dabaoBootRec2.setOnClickListener(view -> {
            if (!baseActivity.checkRoot())
                return;
            repackBootRecovery2();
        });
    }


    /**
     * The check script from NativeMethodUtils runs synchronously on the calling thread, which is
     * the UI thread for a click. Repacking goes ahead only when its first output line equals the
     * marker string; otherwise a snackbar is shown and /data/Rannki is emptied.
     */
    public final void repackBootRecovery2() {
        Shell.Result res = Shell.cmd(NativeMethodUtils.repackBootRecovery2()).exec();
        List<String> outList = res.getOut();
        if (outList.size() >= 1 && "检测到文件".equals(outList.get(0))) {
            showLoadDialog = ShowLoadDialog.newInstance(getResources().getString(R.string.show54));
            showLoadDialog();
            // Rebuilding, recompressing and repacking run in the background, using the layout that
            // unpackBootRecovery2 left: boot.img, ramdisk/, and an optional type file.
            BaseApplication.executorService.execute(() -> {
                // Rebuild ramdisk.cpio from the extracted ramdisk and recompress it with the recorded format
                Shell.cmd(
                        "if [ -d /data/Rannki/ramdisk/ ]; then\n" +
                                "    cd /data/Rannki/ramdisk\n" +
                                "    " + Constants.fileDir + "/nitiFile/busybox find . | cpio -o -Hnewc > ../ramdisk.cpio\n" +
                                "fi\n"
                ).exec();
                // The type file is read and deleted in one call. If unpack found no compression,
                // there is no type file, out is empty and the cpio is not recompressed.
                List<String> out = Shell.cmd(
                        Constants.fileDir +
                                "/nitiFile/busybox cat /data/Rannki/type",
                        "rm -rf /data/Rannki/type"
                ).exec().getOut();
                if (out.size() > 0) {
                    // The format is shell-quoted before use. After compressing, the
                    // ramdisk.cpio.<format> copy kept from unpacking is removed.
                    Shell.cmd(
                            "cd /data/Rannki/",
                            Constants.fileDir + "/nitiFile/unpackboot compress=" + MethodUtils.shellHandle(out.get(0)) + " ramdisk.cpio 2>&1",
                            "rm -rf " + MethodUtils.shellHandle("/data/Rannki/ramdisk.cpio." + out.get(0))
                    ).exec();
                }
                // ls -t lists newest first, so the last element is the oldest remaining
                // ramdisk.cpio* file. That file is renamed to ramdisk.cpio, which is the name the
                // repack step reads.
                List<String> outList1 = Shell.cmd(
                        "cd /data/Rannki/",
                        Constants.fileDir + "/nitiFile/busybox ls -t ramdisk.cpio* 2>/dev/null"
                ).exec().getOut();
                if (outList1.size() > 0) {
                    Shell.cmd("mv " + MethodUtils.shellHandle("/data/Rannki/" + outList1.get(outList1.size() - 1)) + " /data/Rannki/ramdisk.cpio").exec();
                }
                // Repacks into new_boot.img, parks it in /data while /data/Rannki is wiped, then
                // moves it back so new_boot.img is the only file left.
                Shell.Result repackResult = Shell.cmd(
                        Constants.fileDir + "/nitiFile/unpackboot repack boot.img new_boot.img\n",
                        "mv /data/Rannki/new_boot.img /data/new_boot_rannki.img\n",
                        "rm -rf /data/Rannki/*\n",
                        "mv /data/new_boot_rannki.img /data/Rannki/new_boot.img"
                ).exec();
                if (repackResult.getCode() != 0) {
                    // A non-zero code shows the error text with 72 appended, for example "<erro
                    // text>72". The completion event below is still posted either way.
                    MethodUtils.showSnackbar(baseActivity, getResources().getString(R.string.erro) + 72, 0, null);
                }
                dismiss();
                EventBus.getDefault().post("UnpackageFragment_repackBootRecovery");
            });
        } else {
            MethodUtils.showSnackbar(baseActivity, getResources().getString(R.string.show53), 0, null);
            Shell.cmd("rm -rf /data/Rannki/*").exec();
        }
    }

    /**
     * Uses the same marker gate as repackBootRecovery2 but with the script toolkit. bootimg.zip is
     * unpacked next to the files left by unpackBootRecovery, repackimg.sh writes image-new.img,
     * and that file becomes /data/Rannki/new_boot.img. No exit code is checked.
     */
    public final void repackBootRecovery() {
        Shell.Result res = Shell.cmd(NativeMethodUtils.repackBootRecovery()).exec();
        List<String> outList = res.getOut();
        if (outList.size() >= 1 && "检测到文件".equals(outList.get(0))) {
            showLoadDialog = ShowLoadDialog.newInstance(getResources().getString(R.string.show54));
            showLoadDialog();
            BaseApplication.executorService.execute(() -> {
                Shell.cmd(
                        "cd /data/Rannki",
                        "cp " + Constants.fileDir + "/nitiFile/bootimg.zip ./bootimg.zip",
                        Constants.fileDir + "/nitiFile/busybox unzip ./bootimg.zip",
                        "rm -rf ./bootimg.zip",
                        "chmod 0777 ./bootimg/authors.txt",
                        "chmod 0777 ./bootimg/cleanup.sh",
                        "chmod 0777 ./bootimg/repackimg.sh",
                        "chmod 0777 ./bootimg/unpackimg.sh",
                        "chmod -R 0777 ./bootimg/bin",
                        "cd /data/Rannki/bootimg",
                        "sh ./repackimg.sh",
                        "mv ./image-new.img ../new_boot.img",
                        "sh ./cleanup.sh",
                        "cd /data/Rannki",
                        "rm -rf ./bootimg"
                ).exec();
                dismiss();
                EventBus.getDefault().post("UnpackageFragment_repackBootRecovery");
            });
        } else {
            MethodUtils.showSnackbar(baseActivity, getResources().getString(R.string.show53), 0, null);
            Shell.cmd("rm -rf /data/Rannki/*").exec();
        }
    }


    public final boolean unpackBootRecovery(String file) {
        // Tools are unpacked first, because the copy below writes into /data/Rannki/bootimg.
        MethodUtils.unzipBootimgTools(Constants.fileDir + NativeMethodUtils.nitiFile());
        // After the unpack script runs, the tools and the input copy are deleted, so what remains
        // in bootimg is unpacked output. Success means ls lists at least one entry there.
        Shell.cmd(
                "cp " + MethodUtils.shellHandle(file) + " /data/Rannki/bootimg/boot.img",
                "cd /data/Rannki/bootimg",
                NativeMethodUtils.getUnpackimgShell(),
                "rm -rf ./bin",
                "rm -rf ./authors.txt",
                "rm -rf ./boot.img",
                "rm -rf ./cleanup.sh",
                "rm -rf ./repackimg.sh",
                "rm -rf ./unpackimg.sh"
        ).exec();
        return (Shell.cmd("ls /data/Rannki/bootimg").exec().getOut().size() != 0);
    }


    /**
     * Copies the image to /data/Rannki/boot.img and splits it with unpackboot. Success needs more
     * than one entry in /data/Rannki: the copied boot.img counts as one, so a failed unpack that
     * leaves only it gives 1 and returns false.
     */
    public final boolean unpackBootRecovery2(String file) {
        Shell.cmd(
                NativeMethodUtils.getUnpackFile2Shell(),
                "cp " + MethodUtils.shellHandle(file) + " /data/Rannki/boot.img",
                "cd /data/Rannki",
                Constants.fileDir + "/nitiFile/unpackboot unpack -h boot.img"
        ).exec();
        // The sed takes the text between square brackets in unpackboot's decompress output, and
        // grep drops lines mentioning raw. For example, "[gzip]" gives comp=gzip, and the file
        // becomes ramdisk.cpio.gzip before it is decompressed back to ramdisk.cpio. If that fails
        // and a command named after the format answers --help, it is used with -dc instead. A copy
        // of the cpio is then extracted into ramdisk/ and deleted, so ramdisk.cpio stays in
        // /data/Rannki.
        if (new SuFile("/data/Rannki/ramdisk.cpio").exists()) {
            // Detect the ramdisk compression, decompress it, remember the format and extract the cpio archive
            Shell.cmd(
                    "comp=$(" + Constants.fileDir + "/nitiFile/unpackboot decompress ramdisk.cpio 2>&1 | grep -v 'raw' | sed -n 's;.*\\[\\(.*\\)\\];\\1;p')\n" +
                            "if [ \"$comp\" ]; then\n" +
                            "    mv -f ramdisk.cpio \"ramdisk.cpio.$comp\"\n" +
                            "    " + Constants.fileDir + "/nitiFile/unpackboot decompress \"ramdisk.cpio.$comp\" ramdisk.cpio 2>&1\n" +
                            "    if [ $? != 0 ] && \"$comp\" --help 2>/dev/null; then\n" +
                            "    \"$comp\" -dc \"ramdisk.cpio.$comp\" > ramdisk.cpio\n" +
                            "    fi\n" +
                            "    echo \"$comp\" > /data/Rannki/type\n" +
                            "fi\n",
                    Constants.fileDir + "/nitiFile/busybox mkdir -p /data/Rannki/ramdisk",
                    "cp /data/Rannki/ramdisk.cpio /data/Rannki/ramdisk/ramdisk.cpio",
                    "cd /data/Rannki/ramdisk",
                    Constants.fileDir + "/nitiFile/busybox cpio -i -F ramdisk.cpio",
                    "rm -rf /data/Rannki/ramdisk/ramdisk.cpio"
            ).exec();
        }
        return (Shell.cmd("ls /data/Rannki").exec().getOut().size() > 1);

    }

    /**
     * MAIN delivery puts the dialog work on the UI thread even though the posts come from executor
     * threads. Strings with no matching case are ignored, and every case uses the same title and
     * result key with a different message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusStr(String str) {
        String title;
        String message;
        switch (str) {
            case "UnpackageFragment_unpackBootRecovery":
                title = getResources().getString(R.string.show);
                message = getResources().getString(R.string.show56);
                ShowWaringDialog.newInstance(title, message, false, "UnpackageFragment_ShowWaringDialog_action").show(this.getParentFragmentManager(), "ShowWaringDialog");
                break;
            case "UnpackageFragment_unpackBootRecovery_error2":
                title = getResources().getString(R.string.show);
                message = getResources().getString(R.string.show1258);
                ShowWaringDialog.newInstance(title, message, false, "UnpackageFragment_ShowWaringDialog_action").show(this.getParentFragmentManager(), "ShowWaringDialog");
                break;
            case "UnpackageFragment_unpackBootRecovery_error":
                title = getResources().getString(R.string.show);
                message = getResources().getString(R.string.show931);
                ShowWaringDialog.newInstance(title, message, false, "UnpackageFragment_ShowWaringDialog_action").show(this.getParentFragmentManager(), "ShowWaringDialog");
                break;
            case "UnpackageFragment_repackBootRecovery":
                title = getResources().getString(R.string.show);
                message = getResources().getString(R.string.show52);
                ShowWaringDialog.newInstance(title, message, false, "UnpackageFragment_ShowWaringDialog_action").show(this.getParentFragmentManager(), "ShowWaringDialog");
                break;
        }
    }


}

/*
 * Finds a boot or recovery partition image to work on, lets the user pick extra .img files, and
 * runs the job from the Start button. A background probe adds at most one detected partition to
 * `data`. Start leads through a confirm dialog, a reward ad and an EventBus string event to
 * `RootRecoveryService`, which gets the selected beans. A later EventBus map lists the beans that
 * succeeded. If any of them is local, the user is offered a step that writes each local partition
 * back from its copy in Download, and after that a reboot. Fragment-result request keys link each
 * dialog to its handler, so a key must match exactly on both sides.
 */
package com.example.ourom.activity.menu;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.ourom.R;
import com.example.ourom.base.BaseActivity;
import com.example.ourom.base.BaseApplication;
import com.example.ourom.base.BaseViewBindHolder;
import com.example.ourom.base.BaseViewBindingAdapter;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.bean.BoutSelinuxActivityBean;
import com.example.ourom.databinding.ActivityRootRecoveryBinding;
import com.example.ourom.databinding.ItemBootListBinding;
import com.example.ourom.dialog.FileManagerDialog;
import com.example.ourom.dialog.ProgressBarDialog;
import com.example.ourom.dialog.ShowSwitchSystemDialog;
import com.example.ourom.dialog.ShowWaringDialog;
import com.example.ourom.service.RootRecoveryService;
import com.example.ourom.utils.ADUtils;
import com.example.ourom.utils.Constants;
import com.example.ourom.utils.DisplayUtil;
import com.example.ourom.utils.MethodStatusUtils;
import com.example.ourom.utils.MethodUtils;
import com.topjohnwu.superuser.Shell;
import com.topjohnwu.superuser.io.SuFile;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RootRecoveryActivity extends BaseActivity<ActivityRootRecoveryBinding, BaseViewModel> {
    /**
     * Created once in initData. It is reused each time "add boot" is tapped, and it is dismissed
     * from the result listener after a pick.
     */
    public FileManagerDialog fileManagerDialog;
    /**
     * Snapshot of the items that were ticked when Start passed its checks. It is rebuilt on each
     * tap and sent whole to the service, and its size sets the progress dialog's maximum.
     */
    public ArrayList<BoutSelinuxActivityBean> selectData;
    /**
     * Raw list of successful beans from the last map event. It stays null until that event
     * arrives, and the flash action does nothing while it is null.
     */
    public ArrayList bootSuccessfulList;
    /**
     * Backing list shared with itemAdapter. The probe adds to it on the worker thread, and file
     * picks add to it on the UI thread.
     */
    public List<BoutSelinuxActivityBean> data;
    public ItemAdapter itemAdapter;
    /**
     * Name of the auto-detected partition, such as "boot". It stays null when no candidate passes,
     * and then the header text is left unchanged.
     */
    public String rec;

    @Override
    public ActivityRootRecoveryBinding getBinding() {
        return ActivityRootRecoveryBinding.inflate(getLayoutInflater());
    }

    @Override
    public BaseViewModel initViewModel() {
        return null;
    }

    @Override
    public ViewGroup getBannerADView() {
        return null;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initData() {
        // Only files ending in ".img" are offered by the picker.
        List<String> fileType = new ArrayList<>();
        fileType.add(".img");
        // This request key must equal the one used by the first fragment-result listener in
        // initListener, or picks are never delivered.
        fileManagerDialog = FileManagerDialog.newInstance(Environment.getExternalStorageDirectory().getPath(), fileType, true, true, false, "BootSelinuxActivity_FileManagerDialog_action").shownIn(getSupportFragmentManager());

        ADUtils.getRefreshAd(this, binding.adContainer);

        selectData = new ArrayList<>();

        data = new ArrayList<>();
        itemAdapter = new ItemAdapter(data);
        binding.rv.setAdapter(itemAdapter);
        binding.rv.setLayoutManager(new LinearLayoutManager(mContext));
        // Each row gets 5dp below it, and every row except the first also gets 5dp above it. The
        // first row therefore sits flush at the top, and two neighbours end up 10dp apart.
        binding.rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                final int childAdapterPosition = parent.getChildAdapterPosition(view);
                if (childAdapterPosition != 0) {
                    outRect.top = (int) DisplayUtil.dp2px(mContext, 5.0F);
                }
                outRect.bottom = (int) DisplayUtil.dp2px(mContext, 5.0F);
            }
        });

        // The probe runs shell-backed file checks off the main thread while the load dialog is
        // shown.
        showLoadDialog();
        BaseApplication.executorService.execute(() -> {
            // Candidates are tried in a fixed order: recovery, boot, vendor_boot, int_boot and
            // recovery_ramdisk, each first with the slot suffix and then without it. A candidate
            // counts only if its file exists under Constants.byName and unpackRec returns a
            // non-empty string.
            if (new SuFile(Constants.byName + "recovery_" + Constants.slot).exists()) {
                if (!TextUtils.isEmpty(MethodStatusUtils.unpackRec("recovery_" + Constants.slot))) {
                    rec = "recovery_" + Constants.slot;
                    BoutSelinuxActivityBean bean = new BoutSelinuxActivityBean();
                    bean.setSelected(true);
                    bean.setLocal(true);
                    bean.setName(Constants.byName + rec);

                    data.add(bean);
                }
            }
            // Every later test requires rec to still be empty, so the first passing candidate
            // wins. For example, if "recovery_"+slot is missing but "recovery" passes, rec becomes
            // "recovery" and no boot entry is added.
            if (TextUtils.isEmpty(rec) && new SuFile(Constants.byName + "recovery").exists()) {
                if (!TextUtils.isEmpty(MethodStatusUtils.unpackRec("recovery"))) {
                    rec = "recovery";
                    BoutSelinuxActivityBean bean = new BoutSelinuxActivityBean();
                    bean.setSelected(true);
                    bean.setLocal(true);
                    bean.setName(Constants.byName + rec);

                    data.add(bean);
                }
            }
            if (TextUtils.isEmpty(rec) && new SuFile(Constants.byName + "boot_" + Constants.slot).exists()) {
                if (!TextUtils.isEmpty(MethodStatusUtils.unpackRec("boot_" + Constants.slot))) {
                    rec = "boot_" + Constants.slot;
                    BoutSelinuxActivityBean bean = new BoutSelinuxActivityBean();
                    bean.setSelected(true);
                    bean.setLocal(true);
                    bean.setName(Constants.byName + rec);

                    data.add(bean);
                }
            }
            if (TextUtils.isEmpty(rec) && new SuFile(Constants.byName + "boot").exists()) {
                if (!TextUtils.isEmpty(MethodStatusUtils.unpackRec("boot"))) {
                    rec = "boot";
                    BoutSelinuxActivityBean bean = new BoutSelinuxActivityBean();
                    bean.setSelected(true);
                    bean.setLocal(true);
                    bean.setName(Constants.byName + rec);

                    data.add(bean);
                }
            }
            if (TextUtils.isEmpty(rec) && new SuFile(Constants.byName + "vendor_boot_" + Constants.slot).exists()) {
                if (!TextUtils.isEmpty(MethodStatusUtils.unpackRec("vendor_boot_" + Constants.slot))) {
                    rec = "vendor_boot_" + Constants.slot;
                    BoutSelinuxActivityBean bean = new BoutSelinuxActivityBean();
                    bean.setSelected(true);
                    bean.setLocal(true);
                    bean.setName(Constants.byName + rec);

                    data.add(bean);
                }
            }
            if (TextUtils.isEmpty(rec) && new SuFile(Constants.byName + "vendor_boot").exists()) {
                if (!TextUtils.isEmpty(MethodStatusUtils.unpackRec("vendor_boot"))) {
                    rec = "vendor_boot";
                    BoutSelinuxActivityBean bean = new BoutSelinuxActivityBean();
                    bean.setSelected(true);
                    bean.setLocal(true);
                    bean.setName(Constants.byName + rec);

                    data.add(bean);
                }
            }
            if (TextUtils.isEmpty(rec) && new SuFile(Constants.byName + "int_boot_" + Constants.slot).exists()) {
                if (!TextUtils.isEmpty(MethodStatusUtils.unpackRec("int_boot_" + Constants.slot))) {
                    rec = "int_boot_" + Constants.slot;
                    BoutSelinuxActivityBean bean = new BoutSelinuxActivityBean();
                    bean.setSelected(true);
                    bean.setLocal(true);
                    bean.setName(Constants.byName + rec);

                    data.add(bean);
                }
            }
            if (TextUtils.isEmpty(rec) && new SuFile(Constants.byName + "int_boot").exists()) {
                if (!TextUtils.isEmpty(MethodStatusUtils.unpackRec("int_boot"))) {
                    rec = "int_boot";
                    BoutSelinuxActivityBean bean = new BoutSelinuxActivityBean();
                    bean.setSelected(true);
                    bean.setLocal(true);
                    bean.setName(Constants.byName + rec);

                    data.add(bean);
                }
            }
            if (TextUtils.isEmpty(rec) && new SuFile(Constants.byName + "recovery_ramdisk_" + Constants.slot).exists()) {
                if (!TextUtils.isEmpty(MethodStatusUtils.unpackRec("recovery_ramdisk_" + Constants.slot))) {
                    rec = "recovery_ramdisk_" + Constants.slot;
                    BoutSelinuxActivityBean bean = new BoutSelinuxActivityBean();
                    bean.setSelected(true);
                    bean.setLocal(true);
                    bean.setName(Constants.byName + rec);

                    data.add(bean);
                }
            }
            if (TextUtils.isEmpty(rec) && new SuFile(Constants.byName + "recovery_ramdisk").exists()) {
                if (!TextUtils.isEmpty(MethodStatusUtils.unpackRec("recovery_ramdisk"))) {
                    rec = "recovery_ramdisk";
                    BoutSelinuxActivityBean bean = new BoutSelinuxActivityBean();
                    bean.setSelected(true);
                    bean.setLocal(true);
                    bean.setName(Constants.byName + rec);

                    data.add(bean);
                }
            }

            // View changes and the adapter refresh are posted to rootView because this code runs
            // on the executor thread. The bean was already added to data above.
            if (!TextUtils.isEmpty(rec)) {
                rootView.post(() -> {
                    binding.tvBoot.append(rec);
                    binding.tvBoot.append(" ");
                    binding.tvBoot.append(getResources().getString(R.string.WGLD));
                    itemAdapter.notifyDataSetChanged();
                });
            }
            dismiss();
        });
    }

    @Override
    public void initListener() {
        binding.tvAddBoot.setOnClickListener(v -> {
            fileManagerDialog.show(getSupportFragmentManager(), "FileManagerDialog");
        });
        binding.ivBack.setOnClickListener(v -> {
            finish();
        });
        // Handles picks made in the file dialog. When ivFileOrDirectory is false the entry is a
        // directory, so the dialog just opens that path.
        getSupportFragmentManager().setFragmentResultListener("BootSelinuxActivity_FileManagerDialog_action", this, (requestKey, result) -> {
            String action = result.getString("action");
            String path = result.getString("path");
            boolean ivFileOrDirectory = result.getBoolean("ivFileOrDirectory");
            switch (action) {
                case "onClick": {
                    if (ivFileOrDirectory) {
                        // Lower-casing first means "BOOT.IMG" is accepted too.
                        if (!TextUtils.isEmpty(path) && path.toLowerCase().endsWith(".img")) {
                            SuFile suFile = new SuFile(path);
                            if (suFile.exists()) {
                                boolean has = false;
                                for (BoutSelinuxActivityBean bean : data) {
                                    // Duplicates are found by comparing full path strings. Picking
                                    // a path already in the list only closes the dialog, so the
                                    // list never holds the same path twice.
                                    if (bean.getName().equals(path)) {
                                        has = true;
                                        break;
                                    }
                                }
                                if (has) {
                                    fileManagerDialog.dismiss();
                                    return;
                                } else {
                                    // Picked files are added selected but not local. They show the
                                    // other label, and the later flash-back step skips them.
                                    BoutSelinuxActivityBean bean = new BoutSelinuxActivityBean();
                                    bean.setSelected(true);
                                    bean.setName(suFile.getPath());
                                    data.add(bean);
                                    itemAdapter.notifyItemInserted(data.size() - 1);
                                    fileManagerDialog.dismiss();
                                }
                            } else {
                                MethodUtils.showSnackbar(this, getResources().getString(R.string.GWJBMZCZ), 0, null);
                            }
                        } else {
                            MethodUtils.showSnackbar(this, getResources().getString(R.string.QXZIMG), 0, null);
                        }
                    } else {
                        fileManagerDialog.setPath(path);
                    }
                    break;
                }
            }
        });

        // One listener serves three actions, each set by a dialog this activity opens. Start
        // confirm sends "tvStart", the success dialog sends "RootRecoveryActivity_flash", and the
        // done dialog sends "RootRecoveryActivity_reboot".
        getSupportFragmentManager().setFragmentResultListener("RootRecoveryActivity_ShowSwitchSystemDialog_action", this, (requestKey, result) -> {
            // The "" default means a missing action matches no case and is ignored.
            String action = result.getString("action", "");
            switch (action) {
                case "tvStart":
                    // The flow continues only when the string event
                    // "RootRecoveryActivity_start_onADClose" reaches eventBusStr.
                    ADUtils.getRewardVideoAD(this, "RootRecoveryActivity_start");
                    break;
                case "RootRecoveryActivity_reboot":
                    MethodStatusUtils.shizukuOrShell("setprop sys.powerctl reboot");
                    break;
                case "RootRecoveryActivity_flash":
                    // Null until eventBusMap has stored a success list, so this action does
                    // nothing before any run has reported back.
                    if(bootSuccessfulList!=null){
                        showLoadDialog();
                        BaseApplication.executorService.execute(() -> {
                            // ok stays true when the list has no local beans, so that case goes
                            // straight to the done dialog.
                            boolean ok = true;
                            for(Object item : bootSuccessfulList){
                                BoutSelinuxActivityBean bean = (BoutSelinuxActivityBean) item;
                                if(bean.isLocal()){
                                    SuFile file = new SuFile(bean.getName());
                                    String localName = "local_" + file.getName() + ".img";
                                    String backupPath = Environment.getExternalStorageDirectory().getPath() + "/Download/rannki_root_" + localName;
                                    SuFile backupFile = new SuFile(backupPath);
                                    // A missing or zero-length copy marks the run as failed, but
                                    // the loop still continues with the other partitions and
                                    // leaves this one untouched.
                                    if (!backupFile.exists() || backupFile.length() == 0) {
                                        ok = false;
                                        continue;
                                    }
                                    // Each local partition with a readable backup is first
                                    // overwritten with zeros, then refilled from its backup in
                                    // Download. A partition whose last path part is "boot" reads
                                    // from Download/rannki_root_local_boot.img.
                                    if (Shell.cmd(new String[]{Constants.fileDir + "/nitiFile/busybox dd if=/dev/zero of=" + bean.getName() + " bs=1024000000"
                                            , Constants.fileDir + "/nitiFile/busybox dd if=" + backupPath + " of=" + bean.getName() + " bs=1024000000"}).exec().getCode() != 0) {
                                        ok = false;
                                    }
                                }
                            }
                            // This is an effectively final copy, so the UI lambda can read the
                            // loop's result.
                            final boolean flashed = ok;
                            runOnUiThread(() -> {
                                if (!flashed) {
                                    ShowWaringDialog.newInstance(getResources().getString(R.string.TS), getResources().getString(R.string.KJCGCCW), false, "RootRecoveryActivity_ShowWaringDialog_action").show(getSupportFragmentManager(), "ShowWaringDialog");
                                    return;
                                }
                                // On success the done dialog carries the reboot action back to
                                // this same listener, which sends the power-control reboot
                                // property.
                                ShowSwitchSystemDialog.newInstance2(getResources().getString(R.string.WC), ""
                                        , ""
                                        , "RootRecoveryActivity_reboot"
                                        , "RootRecoveryActivity_ShowSwitchSystemDialog_action").show(getSupportFragmentManager(), "ShowSwitchSystemDialog");
                            });
                            dismiss();
                        });
                    }
                    break;
            }
        });

        binding.tvDataMountPath.setOnClickListener(v -> {
            final ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies two alternative mount commands for the userdata partition, which differ only
            // in the by-name block path, and confirms with a snackbar.
            final ClipData clip = ClipData.newPlainText("Label", "手动挂载data命令为： 【mount /dev/block/bootdevice/by-name/userdata /data】；部分机型为： 【mount /dev/block/by-name/userdata /data】");
            clipboard.setPrimaryClip(clip);
            MethodUtils.showSnackbar(this, getResources().getString(R.string.YJDKB), 0, null);
        });

        // Each guard stops on its first failure. Constants.fuckDD being true shows a warning
        // instead of starting, and empty or unticked lists show a snackbar.
        binding.tvStart.setOnClickListener(v -> {
            if (checkRoot()) {
                if (checkEmmc()) {
                    if (Constants.fuckDD) {
                        ShowWaringDialog.newInstance(getResources().getString(R.string.TS), getResources().getString(R.string.QQCX), false, "RootRecoveryActivity_ShowWaringDialog_action").show(getSupportFragmentManager(), "ShowWaringDialog");
                    } else {
                        if (data.isEmpty()) {
                            MethodUtils.showSnackbar(this, getResources().getString(R.string.QXTJFQMLZ), 0, null);
                            return;
                        }
                        // Rebuilt from the current ticks on each tap, so the service gets exactly
                        // what is ticked now.
                        selectData.clear();
                        for(BoutSelinuxActivityBean bean : data){
                            if(bean.isSelected()){
                                selectData.add(bean);
                            }
                        }
                        if (selectData.isEmpty()) {
                            MethodUtils.showSnackbar(this, getResources().getString(R.string.NWXZR), 0, null);
                            return;
                        }
                        File parentFlie = new File(Environment.getExternalStorageDirectory().getPath() + "/Download");
                        // The mkdir result is ignored. The isDirectory check below catches both a
                        // failed mkdir and a plain file named Download.
                        if (!parentFlie.exists()) {
                            parentFlie.mkdir();
                        }
                        if (!parentFlie.isDirectory()) {
                            MethodUtils.showSnackbar(this, Environment.getExternalStorageDirectory().getPath() + "/" + getResources().getString(R.string.BCDWJJ), 0, null);
                            return;
                        }

                        // Confirmation is asked only when umountDataRannki returns true; otherwise
                        // a warning dialog is shown and nothing starts.
                        if (MethodStatusUtils.umountDataRannki()) {
                            ShowSwitchSystemDialog.newInstance2(getResources().getString(R.string.QRSFKSLC) + "?", ""
                                    , ""
                                    , "tvStart"
                                    , "RootRecoveryActivity_ShowSwitchSystemDialog_action").show(getSupportFragmentManager(), "ShowSwitchSystemDialog");
                        } else {
                            ShowWaringDialog.newInstance(getResources().getString(R.string.TS), getResources().getString(R.string.FSXTBCZZC), false, "RootRecoveryActivity_ShowWaringDialog_action").show(getSupportFragmentManager(), "ShowWaringDialog");
                        }
                    }
                }
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusStr(String info) {
        switch (info) {
            case "RootRecoveryActivity_start_onADClose": {
                // The bar runs from 0 to the number of selected items, so with 3 ticked it starts
                // labelled "0/3".
                ProgressBarDialog.newInstance(getResources().getString(R.string.KSLC), 0, selectData.size(), "0/" + selectData.size()).show(getSupportFragmentManager(), "ProgressBarDialog");
                rootView.postDelayed(() -> {
                    Intent intent = new Intent(mContext, RootRecoveryService.class);
                    // ArrayList has no Parcelable overload, so this resolves to putExtra(String,
                    // Serializable). Every bean must therefore be serializable for the intent to
                    // be delivered.
                    intent.putExtra("bootList", selectData);
                    // The service is started 500 ms after the progress dialog is shown.
                    startService(intent);
                }, 500);
                break;
            }
            case "RootRecoveryActivity_start_error": {
                ShowWaringDialog.newInstance(getResources().getString(R.string.TS), getResources().getString(R.string.KJCGCCW), false, "RootRecoveryActivity_ShowWaringDialog_action").show(getSupportFragmentManager(), "ShowWaringDialog");
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusMap(HashMap map) {
        // Only maps with this key are handled; any other HashMap posted on the bus is ignored.
        Object successfulObj = map.get("RootRecoveryActivity_start_successful");
        if (successfulObj != null) {
            StringBuilder names = new StringBuilder();
            StringBuilder localNames = new StringBuilder();

            int localNumber = 0;
            boolean isLocal = false;
            ArrayList list = (ArrayList) successfulObj;
            // Kept so that a later "RootRecoveryActivity_flash" action knows which beans to write
            // back.
            bootSuccessfulList = list;
            for(Object item : list){
                BoutSelinuxActivityBean bean = (BoutSelinuxActivityBean) item;
                // Names are joined with ", ", and the trailing two characters are cut off when
                // shown. For example, "a, b, " becomes "a, b".
                names.append(bean.getName()).append(", ");
                if(bean.isLocal()){
                    isLocal = true;
                    localNumber++;
                    localNames.append(bean.getName()).append(", ");
                }
            }
            // When at least one bean is local, the dialog lists the local ones and their count and
            // offers the flash action. Otherwise only a notice naming all succeeded items is
            // shown.
            if (isLocal) {
                ShowSwitchSystemDialog.newInstance2(getResources().getString(R.string.YCGJY)
                        + names.substring(0, names.length() - 2)
                        + getResources().getString(R.string.BQKWHCZ) + "\n"
                        + getResources().getString(R.string.NXWZKDLC) + "\n"
                        + getResources().getString(R.string.GB) + localNumber + getResources().getString(R.string.TTCWJJPZWJ) + ":\n"
                        + localNames.substring(0, localNames.length() - 2), ""
                        , ""
                        , "RootRecoveryActivity_flash"
                        , "RootRecoveryActivity_ShowSwitchSystemDialog_action").show(getSupportFragmentManager(), "ShowSwitchSystemDialog");
            } else {
                ShowWaringDialog.newInstance(getResources().getString(R.string.TS), getResources().getString(R.string.YCGJY)
                        + names.substring(0, names.length() - 2)
                        + getResources().getString(R.string.BQKWHCZ), false, "RootRecoveryActivity_ShowWaringDialog_action").show(getSupportFragmentManager(), "ShowWaringDialog");
            }
        }
    }

    /**
     * Binds each bean's path, a label that depends on isLocal, and a tick icon that depends on
     * isSelected.
     */
    public class ItemAdapter extends BaseViewBindingAdapter<BoutSelinuxActivityBean, ItemBootListBinding> {

        public ItemAdapter(List<BoutSelinuxActivityBean> data) {
            super(R.layout.item_boot_list,data);
        }

        @Override
        public BaseViewBindHolder getViewBinding(int viewType, LayoutInflater layoutInflater, ViewGroup viewGroup) {
            return new BaseViewBindHolder(ItemBootListBinding.inflate(layoutInflater, viewGroup, false));
        }

        @Override
        public void convert(BaseViewBindHolder holder, BoutSelinuxActivityBean bean) {
            ItemBootListBinding binding = (ItemBootListBinding) holder.getViewBind();
            binding.tvPath.setText(bean.getName());
            if(bean.isLocal()){
                binding.tvShow.setText(getResources().getString(R.string.WGLD));
            }else{
                binding.tvShow.setText(getResources().getString(R.string.SYYL));
            }
            if (bean.isSelected()) {
                binding.vSelect.setSelected(true);
                binding.vSelect.setImageResource(R.drawable.select_active);
            } else {
                binding.vSelect.setSelected(false);
                binding.vSelect.setImageResource(R.drawable.select_default);
            }
            // Tapping a row flips the flag on the bean itself and rebinds that row. The state
            // therefore survives view recycling and is what the Start button reads.
            binding.rlParent.setOnClickListener(view -> {
                bean.setSelected(!bean.isSelected());
                ItemAdapter.this.notifyItemChanged(holder.getLayoutPosition());
            });
        }
    }
}

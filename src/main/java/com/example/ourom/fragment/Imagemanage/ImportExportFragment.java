/*
 * Lists the device's partitions, lets the user pick some, and either writes a chosen .img file
 * into one partition or dumps the selected partitions to /sdcard/Rannki as .img files. initData
 * builds the list on a background thread from Constants.sectorsInfoAllMap and, on dynamic devices,
 * from /dev/block/mapper, then binds it to ItemAdapter on the UI thread. Selection is stored on
 * the SectorsInfoBean objects themselves; the confirm button reads those flags and records
 * partitionName. An import then passes through the file picker result, a confirmation dialog and a
 * background dd run, and reports back through string EventBus events handled in eventBusStr.
 */
package com.example.ourom.fragment.Imagemanage;

import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.ourom.R;
import com.example.ourom.base.BaseApplication;
import com.example.ourom.base.BaseFragment;
import com.example.ourom.base.BaseViewBindHolder;
import com.example.ourom.base.BaseViewBindingAdapter;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.bean.SectorsInfoBean;
import com.example.ourom.databinding.FragmentImportExportBinding;
import com.example.ourom.databinding.ItemImageImportExportBinding;
import com.example.ourom.dialog.FileManagerDialog;
import com.example.ourom.dialog.ProgressBarDialog;
import com.example.ourom.dialog.ShowLoadDialog;
import com.example.ourom.dialog.ShowSwitchSystemDialog;
import com.example.ourom.dialog.ShowWaringDialog;
import com.example.ourom.eventbusbean.ProgressBarDialogDismissBean;
import com.example.ourom.utils.Constants;
import com.example.ourom.utils.MethodUtils;
import com.example.ourom.utils.StringUtils;
import com.topjohnwu.superuser.Shell;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImportExportFragment extends BaseFragment<FragmentImportExportBinding, BaseViewModel> {

    /**
     * Working list shown by the adapter; the search filter clears and refills this same instance,
     * so it must not be reassigned after the adapter is created.
     */
    public List sectorsInfoBeanList;
    /**
     * Full unfiltered copy that the search filter reads from, so clearing the search brings back
     * every entry.
     */
    public List sectorsInfoBeanListBak;
    public ItemAdapter itemAdapter;
    /**
     * Number of selected partitions whose export has started; reset on each confirm click and
     * posted to the progress dialog.
     */
    public int progress = 0;
    public FileManagerDialog fileManagerDialog;
    /**
     * Image path chosen in the file picker, read later by the dd command in the confirmation
     * handler.
     */
    public String filePath;
    /**
     * Name of the last selected entry found by the confirm loop; for imports exactly one entry is
     * selected, so it is the import target.
     */
    public String partitionName;

    @Override
    public FragmentImportExportBinding getBinding() {
        return FragmentImportExportBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean useEventBus() {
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

    /**
     * Selection flags live on the shared beans in Constants.sectorsInfoAllMap, so they are cleared
     * here or they would still be checked the next time the screen opens. Logical-partition beans
     * are created per load and are not in the map.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        for (Map.Entry<String, SectorsInfoBean> stringSectorsInfoBeanEntry : Constants.sectorsInfoAllMap.entrySet()) {
            ((SectorsInfoBean) ((Map.Entry) stringSectorsInfoBeanEntry).getValue()).setSelected(false);
        }
    }

    /**
     * The loading dialog stays up until the background scan finishes and the delayed UI step
     * dismisses it.
     */
    @Override
    public void initData() {
        // Restricts the file picker to names with the .img extension.
        List names = new ArrayList();
        names.add(".img");
        fileManagerDialog = FileManagerDialog.newInstance(Environment.getExternalStorageDirectory().getPath(), names, true, true, false, "ImportExportFragment_FileManagerDialog_action").shownIn(getParentFragmentManager());
        StringUtils.setEditTextInputSpaceAndFeed(binding.etSearch);
        // The slot label is shown only when Constants.slot holds a value, for example a slot of
        // "_a" shows the tip text followed by "_a".
        if (TextUtils.isEmpty(Constants.slot)) {
            binding.tvSlot.setVisibility(View.GONE);
        } else {
            binding.tvSlot.setVisibility(View.VISIBLE);
            binding.tvSlot.setText(getResources().getString(R.string.slot_tip) + Constants.slot);
        }
        showLoadDialog();
        // The map scan and the shell listing run off the UI thread; the adapter is created only
        // afterwards, so the search and confirm handlers see a null adapter or list until then.
        BaseApplication.executorService.execute(() -> {
            sectorsInfoBeanList = new ArrayList<>();
            sectorsInfoBeanListBak = new ArrayList<>();
            Constants.sectorsInfoAllMap.forEach((s, sectorsInfoBean) -> {
                // Entries whose name matches one of these exact strings are left out of the list;
                // any other name is kept.
                if (sectorsInfoBean == null) return;
                if ("userdata".equals(sectorsInfoBean.getSectorsName())) return;
                if ("userdata_a".equals(sectorsInfoBean.getSectorsName())) return;
                if ("userdata_b".equals(sectorsInfoBean.getSectorsName())) return;
                if ("super2".equals(sectorsInfoBean.getSectorsName())) return;
                if ("super3".equals(sectorsInfoBean.getSectorsName())) return;
                if ("super4".equals(sectorsInfoBean.getSectorsName())) return;
                if ("super5".equals(sectorsInfoBean.getSectorsName())) return;
                if ("system2".equals(sectorsInfoBean.getSectorsName())) return;
                if ("system3".equals(sectorsInfoBean.getSectorsName())) return;
                if ("system4".equals(sectorsInfoBean.getSectorsName())) return;
                if ("system5".equals(sectorsInfoBean.getSectorsName())) return;
                if ("vendor2".equals(sectorsInfoBean.getSectorsName())) return;
                if ("vendor3".equals(sectorsInfoBean.getSectorsName())) return;
                if ("vendor4".equals(sectorsInfoBean.getSectorsName())) return;
                if ("vendor5".equals(sectorsInfoBean.getSectorsName())) return;
                if ("rtempi".equals(sectorsInfoBean.getSectorsName())) return;
                if ("rannki".equals(sectorsInfoBean.getSectorsName())) return;
                if ("cust2".equals(sectorsInfoBean.getSectorsName())) return;
                if ("cust3".equals(sectorsInfoBean.getSectorsName())) return;
                if ("cust4".equals(sectorsInfoBean.getSectorsName())) return;
                if ("cust5".equals(sectorsInfoBean.getSectorsName())) return;
                if ("persist2".equals(sectorsInfoBean.getSectorsName())) return;
                if ("persist3".equals(sectorsInfoBean.getSectorsName())) return;
                if ("persist4".equals(sectorsInfoBean.getSectorsName())) return;
                if ("persist5".equals(sectorsInfoBean.getSectorsName())) return;
                if ("modem2".equals(sectorsInfoBean.getSectorsName())) return;
                if ("modem3".equals(sectorsInfoBean.getSectorsName())) return;
                if ("modem4".equals(sectorsInfoBean.getSectorsName())) return;
                if ("modem5".equals(sectorsInfoBean.getSectorsName())) return;
                if ("modem_a2".equals(sectorsInfoBean.getSectorsName())) return;
                if ("modem_a3".equals(sectorsInfoBean.getSectorsName())) return;
                if ("modem_a4".equals(sectorsInfoBean.getSectorsName())) return;
                if ("modem_a5".equals(sectorsInfoBean.getSectorsName())) return;
                if ("modem_b2".equals(sectorsInfoBean.getSectorsName())) return;
                if ("modem_b3".equals(sectorsInfoBean.getSectorsName())) return;
                if ("modem_b4".equals(sectorsInfoBean.getSectorsName())) return;
                if ("modem_b5".equals(sectorsInfoBean.getSectorsName())) return;
                sectorsInfoBeanList.add(sectorsInfoBean);
            });
            // On dynamic-partition devices each entry in /dev/block/mapper is added as a logical
            // partition, skipping names that contain uuid, userdata or com.android.
            if (Constants.isDynamic) {
                Shell.Result result = Shell.cmd("ls /dev/block/mapper/").exec();
                if (result.getOut().size() > 0) {
                    for (String s : result.getOut()) {
                        if (s.indexOf("uuid") != -1) continue;
                        if (s.indexOf("userdata") != -1) continue;
                        if (s.indexOf("com.android") != -1) continue;
                        SectorsInfoBean sectorsInfoBean = new SectorsInfoBean();
                        sectorsInfoBean.setSectorsName(s);
                        sectorsInfoBean.setLogicPartition(true);
                        // Logical entries store a display label instead of a sector count;
                        // ItemAdapter shows it as is and does not parse it.
                        sectorsInfoBean.setSectorsSize(getResources().getString(R.string.logic_sectors));
                        sectorsInfoBeanList.add(sectorsInfoBean);
                    }
                }
            }
            // The backup copy is taken only after both sources are merged, so the search covers
            // the logical partitions too.
            sectorsInfoBeanListBak.addAll(sectorsInfoBeanList);
            // postDelayed runs on the UI thread, which the dialog dismissal and the RecyclerView
            // setup need.
            rootView.postDelayed(() -> {
                dismiss();
                itemAdapter = new ItemAdapter(R.layout.item_image_import_export, sectorsInfoBeanList);
                binding.rv.setAdapter(itemAdapter);
                binding.rv.setLayoutManager(new LinearLayoutManager(baseActivity));
            }, 250);
        });
    }

    @Override
    public void initListener() {
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing before the background load has finished does nothing.
                if (itemAdapter == null) return;
                if (sectorsInfoBeanList == null) return;
                List list = new ArrayList();
                // Matching is a case-insensitive substring test on the name, for example "BOOT"
                // matches boot_a and boot_b. Hidden entries keep their selection flags, but the
                // confirm handler only scans the filtered list.
                for (SectorsInfoBean sectorsInfoBean : (List<SectorsInfoBean>) sectorsInfoBeanListBak) {
                    if (sectorsInfoBean.getSectorsName().toLowerCase().contains(s.toString().toLowerCase())) {
                        list.add(sectorsInfoBean);
                    }
                }
                sectorsInfoBeanList.clear();
                sectorsInfoBeanList.addAll(list);
                itemAdapter.notifyDataSetChanged();
            }
        });
        // Handles clicks in the file picker: a click on a directory opens it, and a click on an
        // .img file closes the picker and asks for confirmation.
        getParentFragmentManager().setFragmentResultListener("ImportExportFragment_FileManagerDialog_action", this, (requestKey, result) -> {
            String action = result.getString("action");
            String path = result.getString("path");
            boolean ivFileOrDirectory = result.getBoolean("ivFileOrDirectory");
            switch (action) {
                case "onClick":
                    if (ivFileOrDirectory) {
                        filePath = path;
                        if (!TextUtils.isEmpty(path) && path.toLowerCase().endsWith(".img")) {
                            fileManagerDialog.dismiss();
                            StringBuilder confirmMessage = new StringBuilder();
                            // An extra warning is put first when the file path does not contain
                            // the target partition's name, for example importing
                            // /sdcard/system.img into boot_a.
                            if (!path.contains(partitionName)) {
                                confirmMessage.append(getResources().getString(R.string.import_file_system_tip6));
                            }
                            confirmMessage.append(getResources().getString(R.string.import_file_system_tip1)).append(getResources().getString(R.string.import_file_system_tip4));
                            confirmMessage.append("【").append(path).append("】\n");
                            confirmMessage.append(getResources().getString(R.string.import_file_system_tip3)).append("【").append(partitionName).append("】");

                            // The confirmation dialog answers under its own request key, which the
                            // next listener handles.
                            ShowSwitchSystemDialog.newInstance2(confirmMessage.toString(),"","","","ImportExportFragment_ShowSwitchSystemDialog_action").show(getParentFragmentManager(), "ShowSwitchSystemDialog");
                        } else {
                            MethodUtils.showSnackbar(baseActivity, getResources().getString(R.string.import_file_system_tip2), 0, null);
                        }
                    } else {
                        fileManagerDialog.setPath(path);
                    }
                    break;

            }
        });
        // After the user confirms, the chosen image is written to the partition's block device on
        // a background thread and the result is posted as a string event.
        getParentFragmentManager().setFragmentResultListener("ImportExportFragment_ShowSwitchSystemDialog_action", this, (requestKey, result) -> {
            String action = result.getString("action", "");
            switch (action) {
                case "onOKClickLister": {
                    showLoadDialog = ShowLoadDialog.newInstance(getResources().getString(R.string.data_import_ing));
                    showLoadDialog();
                    BaseApplication.executorService.execute(() -> {
                        // dd writes the image to Constants.byName followed by the partition name
                        // with a block size of 1024000000 bytes; exit code 0 counts as success.
                        if (Shell.cmd(Constants.fileDir + "/nitiFile/busybox dd if=" + MethodUtils.shellHandle(filePath) + " of=" + Constants.byName + partitionName + " bs=1024000000").exec().getCode() == 0) {
                            EventBus.getDefault().post("ImportExportFragment_import");
                        } else {
                            // Retry after remounting every mount point of the partition read-write
                            List out = Shell.cmd(Constants.fileDir + "/nitiFile/busybox cat /proc/mounts | grep " + partitionName + " | awk '{print $1}'").exec().getOut();
                            // When grep finds no mount line for the partition, the import is
                            // reported as failed without a second attempt.
                            if (!out.isEmpty()) {
                                for (Object o : out) {
                                    Shell.cmd("mount -o rw,remount " + o).exec();
                                }
                                if (Shell.cmd(Constants.fileDir + "/nitiFile/busybox dd if=" + MethodUtils.shellHandle(filePath) + " of=" + Constants.byName + partitionName + " bs=1024000000").exec().getCode() == 0) {
                                    EventBus.getDefault().post("ImportExportFragment_import");
                                } else {
                                    EventBus.getDefault().post("ImportExportFragment_import_error");
                                }
                            } else {
                                EventBus.getDefault().post("ImportExportFragment_import_error");
                            }
                        }
                        // The loading dialog is closed on every path, after the result event has
                        // been posted.
                        dismiss();
                    });
                }
                break;
            }
        });
        binding.tvConfirm.setOnClickListener(v -> {
            // progress starts at zero for each export run.
            progress = 0;
            // Nothing happens without root, and on devices where Constants.fuckDD is set only a
            // warning dialog is shown.
            if (!baseActivity.checkRoot()) return;
            if (Constants.fuckDD) {
                ShowWaringDialog.newInstance("", getResources().getString(R.string.fuck_mtk), false, "ImportExportFragment_ShowWaringDialog_action").show(getParentFragmentManager(), "ShowWaringDialog");
                return;
            }
            boolean check = false;
            int size = 0;
            boolean isLogic = false;
            // Counts the selected entries in the current, possibly filtered, list and notes
            // whether any of them is a logical partition.
            for (int i = 0; i < sectorsInfoBeanList.size(); i++) {
                SectorsInfoBean sectorsInfoBean = (SectorsInfoBean) sectorsInfoBeanList.get(i);
                if (sectorsInfoBean.isSelected()) {
                    check = true;
                    size++;
                    partitionName = sectorsInfoBean.getSectorsName();
                    if (sectorsInfoBean.isLogicPartition()) {
                        isLogic = true;
                    }
                }
            }
            if (!check || size == 0 || TextUtils.isEmpty(partitionName)) {
                MethodUtils.showSnackbar(baseActivity, getResources().getString(R.string.please_select_slot2), 0, null);
                return;
            }
            // Import needs exactly one selected physical partition. Selecting more clears every
            // visible selection and shows a hint instead.
            if (binding.rbImport.isChecked()) {
                if (isLogic) {
                    MethodUtils.showSnackbar(baseActivity, getResources().getString(R.string.if_you_want_to_import_a3_logical_partition_the_current_system_does_not_support_it), 0, null);
                    return;
                }
                if (size > 1) {
                    for (int i = 0; i < sectorsInfoBeanList.size(); i++) {
                        SectorsInfoBean sectorsInfoBean = (SectorsInfoBean) sectorsInfoBeanList.get(i);
                        sectorsInfoBean.setSelected(false);
                        itemAdapter.notifyItemChanged(i);
                    }
                    MethodUtils.showSnackbar(baseActivity, getResources().getString(R.string.once_data_is_import_for_most_slot2), 0, null);
                    return;
                }
                fileManagerDialog.show(getParentFragmentManager(), "FileManagerDialog");
            } else {
                // The progress dialog's maximum is the number of selected partitions, for example
                // 3 selected starts it at "0/3".
                ProgressBarDialog.newInstance(getResources().getString(R.string.data_export_ing), 0, size, "0/" + size).show(getParentFragmentManager(), "ProgressBarDialog");
                BaseApplication.executorService.execute(() -> {
                    // The output directory is created first so that each dd can write its file
                    // there.
                    Shell.cmd(Constants.fileDir + "/nitiFile/busybox mkdir -p /sdcard/Rannki").exec();
                    // A one-element array lets the loop record a failure, because a local variable
                    // used inside the lambda must be effectively final.
                    final boolean[] failed = {false};
                    // Each selected entry is copied in list order to /sdcard/Rannki/<name>.img;
                    // logical partitions are read from /dev/block/mapper and physical ones from
                    // Constants.byName.
                    for (Iterator iterator = sectorsInfoBeanList.iterator(); iterator.hasNext(); ) {
                        SectorsInfoBean sectorsInfoBean = (SectorsInfoBean) iterator.next();
                        if (sectorsInfoBean.isSelected()) {
                            // progress is raised before the copy, so with 3 selected the dialog
                            // gets 1, 2 and 3 as each dd starts, not when it ends.
                            progress++;
                            HashMap<String, Integer> hashMap = new HashMap<>();
                            hashMap.put("ProgressBarDialog_setProgress", progress);
                            EventBus.getDefault().post(hashMap);
                            if (sectorsInfoBean.isLogicPartition()) {
                                if (Shell.cmd(Constants.fileDir + "/nitiFile/busybox dd if=/dev/block/mapper/" + sectorsInfoBean.getSectorsName() + " of=/sdcard/Rannki/" + sectorsInfoBean.getSectorsName() + ".img bs=1024000000").exec().getCode() != 0) failed[0] = true;
                            } else {
                                if (Shell.cmd(Constants.fileDir + "/nitiFile/busybox dd if=" + Constants.byName + sectorsInfoBean.getSectorsName() + " of=/sdcard/Rannki/" + sectorsInfoBean.getSectorsName() + ".img bs=1024000000").exec().getCode() != 0) failed[0] = true;
                            }
                        }
                    }
                    // The dismiss event follows the loop; the snackbar reports failure if any dd
                    // returned a non-zero exit code. The event is sticky so that a
                    // dialog subscribing late still receives it.
                    EventBus.getDefault().postSticky(new ProgressBarDialogDismissBean());
                    baseActivity.runOnUiThread(() -> MethodUtils.showSnackbar(baseActivity, getResources().getString(failed[0] ? R.string.export_fail : R.string.import_successful), 0, null));
                });
            }
        });
    }

    /**
     * Binds each SectorsInfoBean to a row with a checkbox and a size label; tapping the row flips
     * the bean's selection flag.
     */
    public class ItemAdapter extends BaseViewBindingAdapter<SectorsInfoBean, ItemImageImportExportBinding> {

        public ItemAdapter(int layoutId, @Nullable List<SectorsInfoBean> data) {
            super(layoutId, data);
        }

        @Override
        public BaseViewBindHolder getViewBinding(int viewType,@NonNull LayoutInflater inflater,@NonNull ViewGroup parent) {
            ItemImageImportExportBinding binding = ItemImageImportExportBinding.inflate(inflater, parent, false);
            return new BaseViewBindHolder(binding);
        }

        @Override
        public void convert(@NonNull BaseViewBindHolder holder, SectorsInfoBean sectorsInfoBean) {
            ItemImageImportExportBinding binding = (ItemImageImportExportBinding) holder.getViewBind();
            // Logical partitions store a ready-made label, while physical ones store a sector
            // count that getSectorsSize formats.
            if (sectorsInfoBean.isLogicPartition()) {
                binding.exportShowSize.setText(sectorsInfoBean.getSectorsSize());
            } else {
                long l = StringUtils.strToLong(sectorsInfoBean.getSectorsSize());
                binding.exportShowSize.setText(getSectorsSize(l));
            }
            binding.exportCheckBox.setText(sectorsInfoBean.getSectorsName());
            binding.exportCheckBox.setChecked(sectorsInfoBean.isSelected());
            binding.rlParent.setOnClickListener(v -> {
                // The flag is changed on the bean and the row is rebound, so the checkbox always
                // follows the bean and keeps its state across searches.
                sectorsInfoBean.setSelected(!sectorsInfoBean.isSelected());
                notifyItemChanged(holder.getLayoutPosition());
            });
        }
    }

    /**
     * Chooses KB, MB or GB by the sector count and rounds up to one decimal, for example 1000
     * sectors gives 1000*4096/1024/1024 = 3.90625, shown as 4.0MB.
     */
    public final String getSectorsSize(double size) {
        String s = "";
        // size is a count of 4096-byte sectors
        if (size <= 256) {
            s = new BigDecimal(size * 4096 / 1024).setScale(1, BigDecimal.ROUND_UP).doubleValue() + "KB";
        } else if (size <= 262144) {
            s = new BigDecimal(size * 4096 / 1024 / 1024).setScale(1, BigDecimal.ROUND_UP).doubleValue() + "MB";
        } else if (size <= 2.68435456E8) {
            s = new BigDecimal(size * 4096 / 1024 / 1024 / 1024).setScale(1, BigDecimal.ROUND_UP).doubleValue() + "GB";
        }
        String sectors = getResources().getString(R.string.sectors);
        return sectors + "：" + s;
    }

    /**
     * Runs on the main thread because the import results are posted from the executor and the
     * snackbar needs the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusStr(String data) {
        // Any other string event is ignored.
        switch (data) {
            case "ImportExportFragment_import":
                MethodUtils.showSnackbar(baseActivity, getResources().getString(R.string.import_ok), 0, null);
                break;
            case "ImportExportFragment_import_error":
                MethodUtils.showSnackbar(baseActivity, getResources().getString(R.string.import_fail), 0, null);
                break;
        }
    }
}

/*
 * Builds a flashable Magisk module zip for removing thermal control and, optionally, fixing the
 * reported battery temperature. On start a worker thread uses the bundled busybox to find files
 * under /system and /vendor whose paths contain "thermal", fills the shared data list and lets
 * ItemAdapter show each path with a toggle. The apply button needs root and checks the selection
 * and the two options. It then rebuilds a working folder from a bundled template, writes
 * module.prop, service.sh and number, mirrors the chosen paths, zips the folder and moves the zip
 * to Download.
 */
package com.example.ourom.activity.menu;

import android.os.Build;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.ourom.R;
import com.example.ourom.base.BaseActivity;
import com.example.ourom.base.BaseApplication;
import com.example.ourom.base.BaseViewBindHolder;
import com.example.ourom.base.BaseViewBindingAdapter;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.bean.ThermalActivityBean;
import com.example.ourom.databinding.ActivityThermalBinding;
import com.example.ourom.databinding.ItemThermalListBinding;
import com.example.ourom.dialog.ShowWaringDialog;
import com.example.ourom.utils.Constants;
import com.example.ourom.utils.MethodStatusUtils;
import com.example.ourom.utils.MethodUtils;
import com.topjohnwu.superuser.Shell;
import com.topjohnwu.superuser.io.SuFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ThermalActivity extends BaseActivity<ActivityThermalBinding, BaseViewModel> {
    /**
     * Adapter over data; its row toggles change the same bean objects that the apply handler later
     * reads.
     */
    public ItemAdapter itemAdapter;
    /**
     * Holds ThermalActivityBean items; filled by the scan thread in initData and read on the main
     * thread when applying.
     */
    public List data;
    /**
     * Output zip name, used both in shell commands and in the final dialog text.
     */
    public String zipFileName;

    @Override
    public ActivityThermalBinding getBinding() {
        return ActivityThermalBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void initData() {
        // The fixed-temperature option starts enabled; its selected flag, not the icon, is what
        // the apply handler checks.
        binding.ivTempSelect.setSelected(true);

        data = new ArrayList<ThermalActivityBean>();
        itemAdapter = new ItemAdapter(data);
        binding.rv.setAdapter(itemAdapter);
        binding.rv.setLayoutManager(new LinearLayoutManager(mContext));

        // Each part goes through shellHandle because the name is later placed unquoted in 7z and
        // mv commands; the dialog later turns backslash-space back into plain spaces for display.
        zipFileName = MethodUtils.shellHandle(Build.MANUFACTURER) +
                "_" + MethodUtils.shellHandle(Build.MODEL) +
                "_" + MethodUtils.shellHandle(getResources().getString(R.string.show1040)) +
                ".zip";

        showLoadDialog();
        // Scanning runs off the main thread; a loading dialog covers it until the list is filled.
        BaseApplication.executorService.execute(() -> {
            // Each output line is one file path; the two lists are merged, with system paths
            // first.
            List systemlist = Shell.cmd(Constants.fileDir + "/nitiFile/busybox find /system/ -type f | grep thermal").exec().getOut();
            List vendorlist = Shell.cmd(Constants.fileDir + "/nitiFile/busybox find /vendor/ -type f | grep thermal").exec().getOut();

            List list = new ArrayList();
            list.addAll(systemlist);
            list.addAll(vendorlist);

            for (Object pathObj : list) {
                String file = (String) pathObj;

                ThermalActivityBean datum = new ThermalActivityBean();
                datum.setPath(file);

                //service、.so后缀及无后缀的文件默认不选中
                if (file.contains("service") || MethodStatusUtils.checkNameExtension(".so", file) || (!file.contains("."))) {
                    // The dot check looks at the whole path, so "/vendor/bin/thermal-engine"
                    // starts unselected while "/vendor/etc/thermal-engine.conf" starts selected.
                    datum.setSelece(false);
                } else {
                    datum.setSelece(true);
                }

                data.add(datum);
            }
            this.dismiss();
            // The adapter refresh is posted to rootView so it runs on the UI thread after all
            // items are added.
            rootView.post(() -> itemAdapter.notifyDataSetChanged());
        });
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(v -> finish());

        // Toggles the fixed-temperature option by flipping the selected flag and swapping its
        // icon.
        binding.llTempSelect.setOnClickListener(v -> {
            if (binding.ivTempSelect.isSelected()) {
                binding.ivTempSelect.setSelected(false);
                binding.ivTempSelect.setImageResource(R.mipmap.iv_unselect);
            } else {
                binding.ivTempSelect.setSelected(true);
                binding.ivTempSelect.setImageResource(R.mipmap.iv_selected);
            }
        });

        binding.etTemp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                //去除EditText开头的0
                if (editable.toString().length() > 1 && editable.toString().startsWith("0")) {
                    // setText fires this watcher again, so repeated zeros go one per pass: "007"
                    // becomes "07", then "7"; the length check keeps a single "0".
                    binding.etTemp.setText(editable.toString().substring(1));
                    binding.etTemp.setSelection(editable.toString().length() - 1);
                }
            }
        });

        // Toggles the second option, which the apply handler allows only together with the fixed
        // temperature.
        binding.llPocTempSelect.setOnClickListener(v -> {
            if (binding.ivPocTempSelect.isSelected()) {
                binding.ivPocTempSelect.setSelected(false);
                binding.ivPocTempSelect.setImageResource(R.mipmap.iv_unselect);
            } else {
                binding.ivPocTempSelect.setSelected(true);
                binding.ivPocTempSelect.setImageResource(R.mipmap.iv_selected);
            }
        });

        //检测root并否应用
        binding.tvThermal.setOnClickListener(v -> {
            if (checkRoot()) {
                // Collects the paths of every row whose flag is set.
                List selectedDatas = new ArrayList();

                for (Object datum : data) {
                    ThermalActivityBean templet = (ThermalActivityBean) datum;
                    if (templet.isSelece()) {
                        selectedDatas.add(templet.getPath());
                    }
                }

                // An empty selection is refused only when the scan found files; with no files
                // found, the build still goes ahead.
                if (selectedDatas.size() == 0 && data.size() != 0) {
                    MethodUtils.showSnackbar(this, getResources().getString(R.string.show695), 0, null);
                    return;
                }

                if (binding.ivTempSelect.isSelected() &&
                        TextUtils.isEmpty(binding.etTemp.getText())) {
                    MethodUtils.showSnackbar(this, getResources().getString(R.string.show1254), 0, null);
                    return;
                }

                // The entered value must be at least 10 when a fixed temperature is enabled.
                if (binding.ivTempSelect.isSelected() &&
                        Integer.parseInt(binding.etTemp.getText().toString()) < 10) {
                    MethodUtils.showSnackbar(this, getResources().getString(R.string.show1255), 0, null);
                    return;
                }

                if (binding.ivPocTempSelect.isSelected() &&
                        !binding.ivTempSelect.isSelected()) {
                    MethodUtils.showSnackbar(this, getResources().getString(R.string.show1256), 0, null);
                    return;
                }

                // With both options on, the value must not exceed 28: 30 is refused here, yet 30
                // with only the fixed temperature passes.
                if (binding.ivPocTempSelect.isSelected() &&
                        binding.ivTempSelect.isSelected() &&
                        Integer.parseInt(binding.etTemp.getText().toString()) > 28) {
                    MethodUtils.showSnackbar(this, getResources().getString(R.string.show1257), 0, null);
                    return;
                }

                if (binding.ivPocTempSelect.isSelected() && !checkRoot()) {
                    return;
                }

                showLoadDialog();
                BaseApplication.executorService.execute(() -> {
                    // Any non-directory at the working path is deleted before the folder is
                    // created.
                    File file = new File(Constants.fileDir + "/thermal");
                    if (!file.isDirectory()) file.delete();
                    if (!file.exists()) file.mkdir();

                    // The commands run in order: clear the folder, copy and unpack the template,
                    // then delete the template's zip, module.prop and service.sh, which are
                    // rewritten below. The cd also matters for the later 7z call, which names its
                    // inputs by relative path.
                    Shell.cmd(
                            "rm -rf " + Constants.fileDir + "/thermal/*",
                            "cp " + Constants.fileDir + "/nitiFile/removeThermal.zip " + Constants.fileDir + "/thermal/removeThermal.zip",
                            "cd " + Constants.fileDir + "/thermal/",
                            Constants.fileDir + "/nitiFile/busybox unzip -x ./removeThermal.zip",
                            "rm -rf " + Constants.fileDir + "/thermal/removeThermal.zip",
                            "rm -rf " + Constants.fileDir + "/thermal/module.prop",
                            "rm -rf " + Constants.fileDir + "/thermal/service.sh"
                    ).exec();

                    MethodUtils.fileWriter(Constants.fileDir + "/thermal/module.prop", "id=removeThermalExampleAuthor\n" +
                            "name=移除温控\n" +
                            "version=v1.0\n" +
                            "versionCode=1\n" +
                            "author=ExampleAuthor\n" +
                            "description=以空文件的形式移除温控，充电满速\nminMagisk=2040\n");
                    Shell.cmd("chmod 0644 " + Constants.fileDir + "/thermal/module.prop").exec();

                    StringBuilder autowritesh = new StringBuilder("#!/system/bin/sh\n" +
                            "# 请尽量使用$MODDIR获取本模块路径，即使Magisk将来更改挂载路径也依然有效\n" +
                            "# 编写你的shell脚本，service.sh是和开机并行运行的，可写死循环脚本\n" +
                            "MODDIR=${0%/*}\n\n");

                    //开机完成后写入固定的电池温度
                    if (binding.ivTempSelect.isSelected()) {
                        // service.sh waits until boot has completed and then 25 more seconds
                        // before writing the temperature.
                        autowritesh.append("while [ \"$(getprop sys.boot_completed)\" != \"1\" ]; do\n");
                        autowritesh.append("    sleep 1\n");
                        autowritesh.append("done\n");
                        autowritesh.append("sleep 25\n");
                        // This node is checked on the building device and written only if it
                        // exists there.
                        if (new SuFile("/sys/class/power_supply/battery/temperature").exists()) {
                            autowritesh.append("echo ").append(binding.etTemp.getText().toString()).append(" > /sys/class/power_supply/battery/temperature\n");
                        }
                        // The temp node gets the value with a "0" appended, so entering 25 writes
                        // 25 to temperature and 250 to temp.
                        autowritesh.append("echo ").append(binding.etTemp.getText().toString()).append("0").append(" > /sys/class/power_supply/battery/temp\n");
                    }

                    if (binding.ivPocTempSelect.isSelected()) {
                        //获取thermal_zoneX的最后一个X
                        List number = Shell.cmd(Constants.fileDir + "/nitiFile/busybox find /sys/class/thermal/ | grep thermal_zone | sed 's/.*thermal_zone//' | sort -n | tail -1").exec().getOut();

                        if (!number.isEmpty()) {
                            // When a zone index is found, service.sh runs full_charge, which is
                            // copied into the module's system/bin.
                            autowritesh.append("full_charge\n");

                            Shell.cmd(
                                    Constants.fileDir + "/nitiFile/busybox mkdir -p " + Constants.fileDir + "/thermal/system/bin",
                                    "cp " + Constants.fileDir + "/nitiFile/full_charge " + Constants.fileDir + "/thermal/system/bin/full_charge",
                                    "chmod 0777 " + Constants.fileDir + "/thermal/system/bin/full_charge"
                            ).exec();

                            MethodUtils.fileWriter(Constants.fileDir + "/thermal/number", (String) number.get(0));
                        } else {
                            // The number file is always written, with "0" when no zone index is
                            // found or the option is off.
                            MethodUtils.fileWriter(Constants.fileDir + "/thermal/number", "0");
                        }
                    } else {
                        MethodUtils.fileWriter(Constants.fileDir + "/thermal/number", "0");
                    }

                    Shell.cmd("chmod 0644 " + Constants.fileDir + "/thermal/number").exec();

                    MethodUtils.fileWriter(Constants.fileDir + "/thermal/service.sh", autowritesh.toString());
                    Shell.cmd("chmod 0644 " + Constants.fileDir + "/thermal/service.sh").exec();

                    for (Object datum : selectedDatas) {
                        String path = (String) datum;

                        if (path.startsWith("/system/")) {
                            // Removing the 8 characters of "/system/" turns
                            // "/system/etc/thermal.conf" into "etc/thermal.conf" under the
                            // module's system folder; vendor paths keep their full path.
                            path = path.substring(8);
                        }

                        MethodStatusUtils.mkdirPath(Constants.fileDir + "/thermal/system", path);
                    }

                    // Zips the listed entries from the working folder into a file named
                    // zipFileName in that folder.
                    Shell.cmd(Constants.fileDir + "/nitiFile/7z a -tzip " + zipFileName + " META-INF system customize.sh module.prop service.sh post-fs-data.sh system.prop number").exec();

                    //在下载目录创建文件夹
                    File dirFile = new File(Environment.getExternalStorageDirectory().getPath() + "/Download");
                    if (!dirFile.exists()) {
                        dirFile.mkdir();
                    }

                    if (dirFile.isDirectory()) {
                        // Moves the zip to Download and then empties the working folder.
                        Shell.cmd(
                                "mv " + Constants.fileDir + "/thermal/" + zipFileName + " " + Environment.getExternalStorageDirectory().getPath() + "/Download/" + zipFileName,
                                "rm -rf " + Constants.fileDir + "/thermal/*"
                        ).exec();

                        // The result dialog is posted to the UI thread because this code runs on
                        // the worker thread.
                        rootView.post(() -> {
                            ShowWaringDialog dialog = ShowWaringDialog.newInstance(
                                    getResources().getString(R.string.show),
                                    getResources().getString(R.string.show1046) +
                                            Environment.getExternalStorageDirectory().getPath() + "/Download/" + zipFileName.replaceAll("\\\\ ", " "),
                                    false,
                                    ThermalActivity.class.getSimpleName() + "_ShowWaringDialog_action");

                            dialog.show(getSupportFragmentManager(), "ShowWaringDialog");
                        });
                    } else {
                        MethodUtils.showSnackbar(this, Environment.getExternalStorageDirectory().getPath() + "/" + getResources().getString(R.string.show799), 0, null);
                    }

                    this.dismiss();
                });
            }
        });
    }

    @Override
    public BaseViewModel initViewModel() {
        return null;
    }

    @Override
    public ViewGroup getBannerADView() {
        return null;
    }

    public class ItemAdapter extends BaseViewBindingAdapter<ThermalActivityBean, ItemThermalListBinding> {
        public ItemAdapter(List data) {
            super(R.layout.item_thermal_list, data);
        }

        @Override
        public void convert(BaseViewBindHolder baseViewBindHolder, ThermalActivityBean item) {
            // Binds the path text and an icon showing the item's current flag.
            ItemThermalListBinding view = (ItemThermalListBinding) baseViewBindHolder.getViewBind();

            view.tvPath.setText(item.getPath());
            if (item.isSelece()) {
                view.ivSelect.setImageResource(R.mipmap.iv_selected);
            } else {
                view.ivSelect.setImageResource(R.mipmap.iv_unselect);
            }

            // A tap flips the bean's flag and redraws only this row; the apply handler reads the
            // flag directly.
            view.ivSelect.setOnClickListener(v -> {
                item.setSelece(!item.isSelece());
                notifyItemChanged(baseViewBindHolder.getLayoutPosition());
            });
        }

        @Override
        public BaseViewBindHolder getViewBinding(int viewType, LayoutInflater inflater, ViewGroup parent) {
            return new BaseViewBindHolder(ItemThermalListBinding.inflate(inflater, parent, false));
        }
    }
}

package com.example.ourom.activity.menu;

import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.ourom.R;
import com.example.ourom.base.BaseActivity;
import com.example.ourom.base.BaseApplication;
import com.example.ourom.base.BaseViewBindHolder;
import com.example.ourom.base.BaseViewBindingAdapter;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.bean.BoutSelinuxActivityBean;
import com.example.ourom.databinding.ActivityBootSelinuxBinding;
import com.example.ourom.databinding.ItemBootListBinding;
import com.example.ourom.dialog.FileManagerDialog;
import com.example.ourom.dialog.ProgressBarDialog;
import com.example.ourom.dialog.ShowSwitchSystemDialog;
import com.example.ourom.dialog.ShowWaringDialog;
import com.example.ourom.service.BootSelinuxService;
import com.example.ourom.utils.Constants;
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

/**
 * 修改 boot 镜像 cmdline 中的 SELinux 启动参数：本机 boot 分区或选择的 img 交给 BootSelinuxService，
 * 结果保存到 Download，本机分区生成的镜像可再刷回。
 */
public class BootSelinuxActivity extends BaseActivity<ActivityBootSelinuxBinding, BaseViewModel> {
    public FileManagerDialog fileManagerDialog;
    public ArrayList<BoutSelinuxActivityBean> selectData;
    public List<BoutSelinuxActivityBean> data;
    public ItemAdapter itemAdapter;
    /**
     * 上次成功的类型（tvSelinux / tvCloseSelinux）和镜像，刷回时用
     */
    public String type;
    public ArrayList bootSuccessfulList;

    @Override
    public ActivityBootSelinuxBinding getBinding() {
        return ActivityBootSelinuxBinding.inflate(getLayoutInflater());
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
        List<String> fileType = new ArrayList<>();
        fileType.add(".img");
        fileManagerDialog = FileManagerDialog.newInstance(Environment.getExternalStorageDirectory().getPath(), fileType, true, true, false, "BootSelinuxActivity_FileManagerDialog_action").shownIn(getSupportFragmentManager());

        selectData = new ArrayList<>();
        data = new ArrayList<>();
        itemAdapter = new ItemAdapter(data);
        binding.rv.setAdapter(itemAdapter);
        binding.rv.setLayoutManager(new LinearLayoutManager(mContext));

        if (!Constants.isRoot || TextUtils.isEmpty(Constants.byName)) return;
        showLoadDialog();
        BaseApplication.executorService.execute(() -> {
            // 本机当前槽位的 boot 分区，没有槽位时为 boot
            String boot = TextUtils.isEmpty(Constants.slot) ? "boot" : "boot_" + Constants.slot;
            if (new SuFile(Constants.byName + boot).exists()) {
                BoutSelinuxActivityBean bean = new BoutSelinuxActivityBean();
                bean.setSelected(true);
                bean.setLocal(true);
                bean.setName(Constants.byName + boot);
                data.add(bean);
                rootView.post(() -> itemAdapter.notifyDataSetChanged());
            }
            dismiss();
        });
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(v -> finish());
        binding.tvAddBoot.setOnClickListener(v -> fileManagerDialog.show(getSupportFragmentManager(), "FileManagerDialog"));
        binding.tvSelinux.setOnClickListener(v -> start("tvSelinux"));
        binding.tvCloseSelinux.setOnClickListener(v -> start("tvCloseSelinux"));

        getSupportFragmentManager().setFragmentResultListener("BootSelinuxActivity_FileManagerDialog_action", this, (requestKey, result) -> {
            String action = result.getString("action");
            String path = result.getString("path");
            boolean ivFileOrDirectory = result.getBoolean("ivFileOrDirectory");
            if (!"onClick".equals(action)) return;
            if (!ivFileOrDirectory) {
                fileManagerDialog.setPath(path);
                return;
            }
            if (TextUtils.isEmpty(path) || !path.toLowerCase().endsWith(".img")) {
                MethodUtils.showSnackbar(this, getResources().getString(R.string.QXZIMG), 0, null);
                return;
            }
            SuFile suFile = new SuFile(path);
            if (!suFile.exists()) {
                MethodUtils.showSnackbar(this, getResources().getString(R.string.GWJBMZCZ), 0, null);
                return;
            }
            for (BoutSelinuxActivityBean bean : data) {
                if (bean.getName().equals(path)) {
                    fileManagerDialog.dismiss();
                    return;
                }
            }
            BoutSelinuxActivityBean bean = new BoutSelinuxActivityBean();
            bean.setSelected(true);
            bean.setName(suFile.getPath());
            data.add(bean);
            itemAdapter.notifyItemInserted(data.size() - 1);
            fileManagerDialog.dismiss();
        });

        getSupportFragmentManager().setFragmentResultListener("BootSelinuxActivity_ShowSwitchSystemDialog_action", this, (requestKey, result) -> {
            switch (result.getString("action", "")) {
                case "tvSelinux":
                case "tvCloseSelinux": {
                    type = result.getString("action", "");
                    ProgressBarDialog.newInstance(getResources().getString(R.string.bootSelinuxService_notification), 0, selectData.size(), "0/" + selectData.size()).show(getSupportFragmentManager(), "ProgressBarDialog");
                    rootView.postDelayed(() -> {
                        Intent intent = new Intent(mContext, BootSelinuxService.class);
                        intent.putExtra("bootList", selectData);
                        intent.putExtra("type", type);
                        startService(intent);
                    }, 500);
                    break;
                }
                case "BootSelinuxActivity_flash": {
                    if (bootSuccessfulList == null) break;
                    showLoadDialog();
                    String prefix = "tvSelinux".equals(type) ? "/Download/rannki_permissive_" : "/Download/rannki_enforcing_";
                    BaseApplication.executorService.execute(() -> {
                        // 只刷回本机分区生成的镜像
                        boolean ok = true;
                        for (Object item : bootSuccessfulList) {
                            BoutSelinuxActivityBean bean = (BoutSelinuxActivityBean) item;
                            if (bean.isLocal()) {
                                String localName = "local_" + new SuFile(bean.getName()).getName() + ".img";
                                if (Shell.cmd(Constants.fileDir + "/nitiFile/busybox dd if=" + Environment.getExternalStorageDirectory().getPath() + prefix + localName + " of=" + bean.getName() + " bs=1024000000").exec().getCode() != 0) {
                                    ok = false;
                                    break;
                                }
                            }
                        }
                        final boolean flashOk = ok;
                        runOnUiThread(() -> {
                            if (flashOk) {
                                ShowSwitchSystemDialog.newInstance2(getResources().getString(R.string.WC), "", "", "BootSelinuxActivity_reboot", "BootSelinuxActivity_ShowSwitchSystemDialog_action").show(getSupportFragmentManager(), "ShowSwitchSystemDialog");
                            } else {
                                ShowWaringDialog.newInstance(getResources().getString(R.string.TS), getResources().getString(R.string.KJCGCCW), false, "BootSelinuxActivity_ShowWaringDialog_action").show(getSupportFragmentManager(), "ShowWaringDialog");
                            }
                        });
                        dismiss();
                    });
                    break;
                }
                case "BootSelinuxActivity_reboot":
                    MethodStatusUtils.shizukuOrShell("setprop sys.powerctl reboot");
                    break;
            }
        });
    }

    /**
     * 检查所选镜像后确认开始；type 为 BootSelinuxService 的 "type"
     */
    public final void start(String type) {
        if (!checkRoot()) return;
        if (data.isEmpty()) {
            MethodUtils.showSnackbar(this, getResources().getString(R.string.QXTJFQMLZ), 0, null);
            return;
        }
        selectData.clear();
        for (BoutSelinuxActivityBean bean : data) {
            if (bean.isSelected()) selectData.add(bean);
        }
        if (selectData.isEmpty()) {
            MethodUtils.showSnackbar(this, getResources().getString(R.string.NWXZR), 0, null);
            return;
        }
        File parentFlie = new File(Environment.getExternalStorageDirectory().getPath() + "/Download");
        if (!parentFlie.exists()) {
            parentFlie.mkdir();
        }
        if (!parentFlie.isDirectory()) {
            MethodUtils.showSnackbar(this, Environment.getExternalStorageDirectory().getPath() + "/" + getResources().getString(R.string.BCDWJJ), 0, null);
            return;
        }
        String message = "tvSelinux".equals(type) ? getResources().getString(R.string.boot_selinux_permissive_confirm) : getResources().getString(R.string.boot_selinux_enforcing_confirm);
        ShowSwitchSystemDialog.newInstance2(message, "", "", type, "BootSelinuxActivity_ShowSwitchSystemDialog_action").show(getSupportFragmentManager(), "ShowSwitchSystemDialog");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusStr(String info) {
        switch (info) {
            case "BootSelinuxActivity_tvSelinux_error":
            case "BootSelinuxActivity_tvCloseSelinux_error":
                ShowWaringDialog.newInstance(getResources().getString(R.string.TS), getResources().getString(R.string.boot_selinux_error), false, "BootSelinuxActivity_ShowWaringDialog_action").show(getSupportFragmentManager(), "ShowWaringDialog");
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusMap(HashMap map) {
        Object successfulObj = map.get("BootSelinuxActivity_tvSelinux_successful");
        String prefix = "rannki_permissive_";
        if (successfulObj == null) {
            successfulObj = map.get("BootSelinuxActivity_tvCloseSelinux_successful");
            prefix = "rannki_enforcing_";
        }
        if (successfulObj == null) return;
        bootSuccessfulList = (ArrayList) successfulObj;
        StringBuilder names = new StringBuilder();
        boolean isLocal = false;
        for (Object item : bootSuccessfulList) {
            BoutSelinuxActivityBean bean = (BoutSelinuxActivityBean) item;
            names.append(bean.getName()).append(", ");
            if (bean.isLocal()) isLocal = true;
        }
        String message = getResources().getString(R.string.YCGJY) + names.substring(0, names.length() - 2) + "\n"
                + getResources().getString(R.string.boot_selinux_saved) + Environment.getExternalStorageDirectory().getPath() + "/Download/" + prefix + "*";
        if (isLocal) {
            // 本机分区的镜像可直接刷回
            ShowSwitchSystemDialog.newInstance2(message + "\n" + getResources().getString(R.string.boot_selinux_flash), "", "", "BootSelinuxActivity_flash", "BootSelinuxActivity_ShowSwitchSystemDialog_action").show(getSupportFragmentManager(), "ShowSwitchSystemDialog");
        } else {
            ShowWaringDialog.newInstance(getResources().getString(R.string.TS), message, false, "BootSelinuxActivity_ShowWaringDialog_action").show(getSupportFragmentManager(), "ShowWaringDialog");
        }
    }

    public class ItemAdapter extends BaseViewBindingAdapter<BoutSelinuxActivityBean, ItemBootListBinding> {

        public ItemAdapter(List<BoutSelinuxActivityBean> data) {
            super(R.layout.item_boot_list, data);
        }

        @Override
        public BaseViewBindHolder getViewBinding(int viewType, LayoutInflater layoutInflater, ViewGroup viewGroup) {
            return new BaseViewBindHolder(ItemBootListBinding.inflate(layoutInflater, viewGroup, false));
        }

        @Override
        public void convert(BaseViewBindHolder holder, BoutSelinuxActivityBean bean) {
            ItemBootListBinding binding = (ItemBootListBinding) holder.getViewBind();
            binding.tvPath.setText(bean.getName());
            if (bean.isLocal()) {
                binding.tvShow.setText(getResources().getString(R.string.WGLD));
            } else {
                binding.tvShow.setText(getResources().getString(R.string.SYYL));
            }
            if (bean.isSelected()) {
                binding.vSelect.setSelected(true);
                binding.vSelect.setImageResource(R.drawable.select_active);
            } else {
                binding.vSelect.setSelected(false);
                binding.vSelect.setImageResource(R.drawable.select_default);
            }
            binding.rlParent.setOnClickListener(view -> {
                bean.setSelected(!bean.isSelected());
                ItemAdapter.this.notifyItemChanged(holder.getLayoutPosition());
            });
        }
    }
}

/*
 * Lets the user pick a directory, lists the .apk files found there, and sends the ticked ones to
 * APKInstallService for installation. The directory comes back from FileManagerDialog through a
 * fragment result and is stored in selectPath. initApkList then scans that directory on
 * BaseApplication.executorService and posts the list to the adapter on the UI thread. The install
 * button copies the selected rows into the service intent. The outcome returns later as a sticky
 * InstallAPKSuccessBean event and is shown in a dialog.
 */
package com.example.ourom.activity.menu;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.example.ourom.R;
import com.example.ourom.base.BaseActivity;
import com.example.ourom.base.BaseApplication;
import com.example.ourom.base.BaseViewBindHolder;
import com.example.ourom.base.BaseViewBindingAdapter;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.bean.FileDirectoryBean;
import com.example.ourom.databinding.ActivityApkInstallBinding;
import com.example.ourom.databinding.ItemApkInstallBinding;
import com.example.ourom.dialog.FileManagerDialog;
import com.example.ourom.dialog.ProgressBarDialog;
import com.example.ourom.dialog.ShowWaringDialog;
import com.example.ourom.eventbusbean.InstallAPKSuccessBean;
import com.example.ourom.service.APKInstallService;
import com.example.ourom.utils.MethodUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class APKInstallActivity extends BaseActivity<ActivityApkInstallBinding, BaseViewModel> {

    public FileManagerDialog fileManagerDialog;
    /**
     * Directory last chosen through the dialog. It is empty until the user picks one, and it is
     * the only input initApkList reads when it scans.
     */
    public String selectPath;//已选择的路径
    public APKInstallActivity.ApkSelectAdapter apkSelectAdapter;

    @Override
    public ActivityApkInstallBinding getBinding() {
        return ActivityApkInstallBinding.inflate(getLayoutInflater());
    }

    @Override
    public ViewGroup getBannerADView() {
        return null;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (!TextUtils.isEmpty(selectPath)) {
            outState.putString("selectPath", selectPath);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter's rows are not kept in the bundle, so after recreation the saved path is
        // read back and the directory is scanned again.
        if (savedInstanceState != null) {
            selectPath = savedInstanceState.getString("selectPath", "");
            initApkList();
        }
    }

    @Override
    public void initData() {
        String root = Environment.getExternalStorageDirectory().getPath();
        // The request key passed here must match the key registered in initListener, or the
        // dialog's "onClick" and "onGetPath" results never reach this activity.
        fileManagerDialog = FileManagerDialog.newInstance(root, new ArrayList<>(), true, false, true, "APKInstallActivity_FileManagerDialog_action").shownIn(getSupportFragmentManager());
        apkSelectAdapter = new ApkSelectAdapter(new ArrayList<>());
        binding.rv.setAdapter(apkSelectAdapter);
        binding.rv.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(v -> finish());
        // "onClick" on a file shows a snackbar and does nothing else, while "onClick" on a
        // directory moves the dialog into it. "onGetPath" confirms the directory, stores it and
        // rescans.
        getSupportFragmentManager().setFragmentResultListener("APKInstallActivity_FileManagerDialog_action", this, (requestKey, result) -> {
            String action = result.getString("action");
            String path = result.getString("path");
            boolean ivFileOrDirectory = result.getBoolean("ivFileOrDirectory");//是否点击的是文件
            switch (action) {
                case "onClick": {
                    if (ivFileOrDirectory) {
                        MethodUtils.showSnackbar(this, getResources().getString(R.string.show619), 0, null);
                        return;
                    }

                    fileManagerDialog.setPath(path);
                }
                break;
                case "onGetPath": {
                    selectPath = path;
                    initApkList();
                }
                break;
            }
        });
        // Every row is set to the opposite of the old header state. For example, if the header was
        // selected, it turns unselected and all rows become unselected, even rows the user had
        // ticked one by one.
        binding.llSelectAll.setOnClickListener(v -> {
            boolean selected = binding.selectAll.isSelected();
            if (selected) {
                binding.selectAll.setImageResource(R.mipmap.iv_unselect);
                binding.selectAll.setSelected(false);
            } else {
                binding.selectAll.setImageResource(R.mipmap.iv_selected);
                binding.selectAll.setSelected(true);
            }

            List<FileDirectoryBean> data = apkSelectAdapter.getData();
            for (FileDirectoryBean fileDirectoryBean : data) {
                fileDirectoryBean.setSelected(!selected);
            }
            apkSelectAdapter.notifyDataSetChanged();
        });
        binding.tvPath.setOnClickListener(v -> {
            fileManagerDialog.show(getSupportFragmentManager(), "FileManagerDialog");
        });
        binding.tvInstall.setOnClickListener(v -> {
            if (!checkShizukuAndRoot()) {
                return;
            }

            // Only package name, app name and path are copied into fresh beans. Other fields on
            // the listed items, such as the icon, are not sent to the service.
            List<FileDirectoryBean> realDataList = new ArrayList<>();
            List<FileDirectoryBean> data = apkSelectAdapter.getData();
            for (FileDirectoryBean datum : data) {
                if (datum.isSelected()) {
                    FileDirectoryBean fileDirectoryBean = new FileDirectoryBean();
                    fileDirectoryBean.setPackageName(datum.getPackageName());
                    fileDirectoryBean.setAppName(datum.getAppName());
                    fileDirectoryBean.setPath(datum.getPath());
                    realDataList.add(fileDirectoryBean);
                }
            }
            if (realDataList.isEmpty()) {
                MethodUtils.showSnackbar(this, getResources().getString(R.string.show621), 0, null);
                return;
            }

            // The progress dialog starts at 0 out of the number selected. With 3 rows ticked it
            // reads "0/3".
            ProgressBarDialog.newInstance(getResources().getString(R.string.show622), 0, realDataList.size(), "0/" + realDataList.size()).show(getSupportFragmentManager(), "ProgressBarDialog");
            // The service is started 500 ms after the progress dialog has been queued. The list is
            // copied into an ArrayList because putParcelableArrayListExtra requires that type.
            binding.tvInstall.postDelayed(() -> {
                Intent intent = new Intent(APKInstallActivity.this, APKInstallService.class);
                intent.putParcelableArrayListExtra("apkInstallList", new ArrayList<>(realDataList));
                startService(intent);
            }, (long) 500);
        });
    }

    //加载apk文件列表
    public final void initApkList() {
        // Shows the loading dialog, filters the scan to the ".apk" extension, and applies the
        // result on the UI thread through rootView.post, since the adapter and views must not be
        // touched from the worker.
        showLoadDialog();
        BaseApplication.executorService.execute(() -> {
            List<String> fileFormat = new ArrayList<>();
            fileFormat.add(".apk");
            List<FileDirectoryBean> dataList = MethodUtils.initFileDirectoryBeanList(mContext, selectPath, fileFormat, false, true);
            rootView.post(() -> {
                apkSelectAdapter.setNewData(dataList);

                // The install button is enabled only when the scan found at least one file. The
                // select-all header is reset because every new list starts with nothing ticked.
                if (!apkSelectAdapter.getData().isEmpty()) {
                    binding.tvInstall.setEnabled(true);
                    binding.tvInstall.setBackgroundResource(R.drawable.onclick_bg_radius_black_30dp_night);
                } else {
                    binding.tvInstall.setEnabled(false);
                    binding.tvInstall.setBackgroundResource(R.drawable.bg_radius_gray_tint_30dp);
                }
                binding.selectAll.setImageResource(R.mipmap.iv_unselect);
                binding.selectAll.setSelected(false);
            });
            dismiss();
        });
    }

    /**
     * Binds each scanned APK to a row with its icon (loaded by Glide), app name, file name and a
     * tick image that reflects the item's selected flag.
     */
    public class ApkSelectAdapter extends BaseViewBindingAdapter<FileDirectoryBean, ItemApkInstallBinding> {

        public ApkSelectAdapter(@Nullable List<FileDirectoryBean> data) {
            super(R.layout.item_apk_install, data);
        }

        @Override
        public BaseViewBindHolder getViewBinding(int viewType, @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            return new BaseViewBindHolder(ItemApkInstallBinding.inflate(inflater, parent, false));
        }

        @Override
        public void convert(@NonNull BaseViewBindHolder holder, FileDirectoryBean item) {
            ItemApkInstallBinding binding = (ItemApkInstallBinding) holder.getViewBind();
            Glide.with(mContext).load(item.getIcon()).into(binding.ivHead);

            if (item.isSelected()) {
                binding.ivSelect.setImageResource(R.mipmap.iv_selected);
            } else {
                binding.ivSelect.setImageResource(R.mipmap.iv_unselect);
            }
            binding.tvAppName.setText(item.getAppName());
            binding.tvFileName.setText(item.getTvName());

            // Tapping a row flips the item's own flag and redraws only that position. The install
            // button later reads these same flags from getData.
            binding.rlParent.setOnClickListener(v -> {
                item.setSelected(!item.isSelected());
                notifyItemChanged(holder.getLayoutPosition());
            });
        }
    }

    /**
     * Sticky, so a result posted while the activity was not registered is still delivered once it
     * subscribes. With zero errors it shows the success text. Otherwise it builds the message from
     * the error count and getErrorFile. The sticky event is removed afterwards so it is not shown
     * again on the next registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void eventBusInstallAPKSuccessBean(InstallAPKSuccessBean installAPKSuccessBean) {
        if (installAPKSuccessBean.getErrorCount() == 0) {
            ShowWaringDialog.newInstance(getResources().getString(R.string.show), getResources().getString(R.string.show685), false, "APKInstallActivity_ShowWaringDialog_action").show(getSupportFragmentManager(), "ShowWaringDialog");
        } else {
            ShowWaringDialog.newInstance(getResources().getString(R.string.show), getResources().getString(R.string.show756) + installAPKSuccessBean.getErrorCount() + getResources().getString(R.string.show757) + installAPKSuccessBean.getErrorFile(), false, "APKInstallActivity_ShowWaringDialog_action").show(getSupportFragmentManager(), "ShowWaringDialog");
        }
        EventBus.getDefault().removeStickyEvent(InstallAPKSuccessBean.class);
    }

    @Override
    public BaseViewModel initViewModel() {
        return null;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }
}

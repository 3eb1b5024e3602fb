/*
 * Lists the apps installed on the device in two tabs, user apps and system apps, and lets the user
 * search, select and act on them through a management dialog. A background job started in initData
 * fills userApp and systemApp, and the adapter shows one of these lists or a filtered copy of it.
 * Export writes the disabled package names of the shown list to a text file, and import reads such
 * a file into catResult and hands it to ApplicationService. Results of these actions come back as
 * sticky EventBus events, and each handler updates rows through adapter and selectedData and then
 * removes its event. The import handler waits until initData has created the lists.
 */
package com.example.ourom.activity.menu;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.bumptech.glide.Glide;
import com.example.ourom.R;
import com.example.ourom.base.BaseActivity;
import com.example.ourom.base.BaseApplication;
import com.example.ourom.base.BaseViewBindHolder;
import com.example.ourom.base.BaseViewBindingAdapter;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.bean.ApplicationBean;
import com.example.ourom.databinding.ActivityApplicationBinding;
import com.example.ourom.databinding.ItemApplicationBinding;
import com.example.ourom.dialog.ApplicationManagementDialog;
import com.example.ourom.dialog.FileManagerDialog;
import com.example.ourom.dialog.ProgressBarDialog;
import com.example.ourom.dialog.ShowSwitchSystemDialog;
import com.example.ourom.dialog.ShowWaringDialog;
import com.example.ourom.eventbusbean.ApplicationImportBean;
import com.example.ourom.eventbusbean.ClearAppDataBean;
import com.example.ourom.eventbusbean.Dex2OtaServiceDex2oatSuccessBean;
import com.example.ourom.eventbusbean.Dex2oatCleanBean;
import com.example.ourom.eventbusbean.DisableAppBean;
import com.example.ourom.eventbusbean.EnableAppBean;
import com.example.ourom.eventbusbean.ExtractAppBean;
import com.example.ourom.eventbusbean.UninstallDisabledBean;
import com.example.ourom.eventbusbean.UninstallEnabledBean;
import com.example.ourom.eventbusbean.UninstallSystemAppErrorBean;
import com.example.ourom.eventbusbean.UninstallSystemAppSuccessBean;
import com.example.ourom.eventbusbean.UninstallSystemAppSuccessfulBean;
import com.example.ourom.eventbusbean.UninstallUserAppSuccessBean;
import com.example.ourom.service.ApplicationService;
import com.example.ourom.utils.Constants;
import com.example.ourom.utils.MethodStatusUtils;
import com.example.ourom.utils.MethodUtils;
import com.example.ourom.utils.StringUtils;
import com.topjohnwu.superuser.Shell;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ApplicationActivity extends BaseActivity<ActivityApplicationBinding, BaseViewModel> {
    /**
     * Holds whatever list is on screen: userApp, systemApp, or a new filtered list built by the
     * search watcher. Handlers below read and change adapter.getData(), so they work on the shown
     * rows only.
     */
    public Adapter adapter;
    /**
     * Package names read from an import file, with the marker line removed. The list survives
     * recreation through onSaveInstanceState and is copied into the intent for ApplicationService.
     */
    public List<String> catResult;
    /**
     * Snapshot of the rows that were checked when OK was pressed. Event handlers later match rows
     * against it with contains, so matching depends on ApplicationBean's equals.
     */
    public List<ApplicationBean> selectedData = new ArrayList<>();
    public FileManagerDialog fileManagerDialog;
    /**
     * Null until the background job in initData assigns it. Once filled, enabled apps come first
     * and disabled apps follow; systemApp keeps the same order.
     */
    public List<ApplicationBean> userApp;
    public List<ApplicationBean> systemApp;

    @Override
    public ActivityApplicationBinding getBinding() {
        return ActivityApplicationBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public BaseViewModel initViewModel() {
        // No view model is used; this screen keeps its state in the fields above.
        return null;
    }

    @Override
    public ViewGroup getBannerADView() {
        return null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (catResult != null) {
            // putStringArrayList needs an ArrayList, and catResult may be another List type when
            // it comes from MethodStatusUtils.shizukuOrShell, so a copy is stored.
            outState.putStringArrayList("catResult", new ArrayList<>(catResult));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // catResult is set before super.onCreate so it is already non-null when the base creation
        // runs. It is either restored from the saved bundle or starts empty.
        if (savedInstanceState != null) {
            catResult = savedInstanceState.getStringArrayList("catResult");
        } else {
            catResult = new ArrayList<>();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        List<String> fileType = new ArrayList<>();
        fileType.add(".txt");
        // The file picker is rooted at external storage and limited to .txt files. Its clicks
        // arrive under the request key that initListener registers.
        fileManagerDialog = FileManagerDialog.newInstance(Environment.getExternalStorageDirectory().getPath(), fileType,
                true, true, false, "ApplicationActivity_FileManagerDialog_action").shownIn(getSupportFragmentManager());

        StringUtils.setEditTextInputFeed(binding.etSearch);

        // The selected state of this tab decides elsewhere which list is shown, exported or
        // searched. The user tab starts selected.
        binding.applicationData.setSelected(true);

        // Tints the user tab icon with the selected colour, the same result as menuClick(0) but
        // without resetting the other tab first.
        VectorDrawableCompat vector = VectorDrawableCompat.create(getResources(), R.drawable.baseline_application_data_50, null);
        if (vector != null) {
            Drawable wrappedDrawable = DrawableCompat.wrap(vector);
            int color = ContextCompat.getColor(this, R.color.record_menu_selected);
            DrawableCompat.setTint(wrappedDrawable, color);
            DrawableCompat.setTintMode(wrappedDrawable, PorterDuff.Mode.SRC_IN);
            wrappedDrawable.setBounds(0, 0, wrappedDrawable.getIntrinsicWidth(), wrappedDrawable.getIntrinsicHeight());
            binding.applicationData.setCompoundDrawables(null, wrappedDrawable, null, null);
        }
        binding.applicationData.setTextColor(getResources().getColor(R.color.record_menu_selected, null));

        // Starts empty so the RecyclerView has an adapter before the background load finishes.
        adapter = new Adapter(new ArrayList<>());
        binding.list.setAdapter(adapter);
        binding.list.setLayoutManager(new LinearLayoutManager(this));

        showLoadDialog();
        BaseApplication.executorService.execute(() -> {
            userApp = new ArrayList<>();
            systemApp = new ArrayList<>();
            // Disabled apps are collected apart and appended after the loop, so enabled apps come
            // first. Example: enabled A, disabled B, enabled C gives the order A, C, B.
            Vector<ApplicationBean> dEUserApp = new Vector<>();
            Vector<ApplicationBean> dESystemApp = new Vector<>();
            PackageManager pm = getPackageManager();
            List<ApplicationInfo> packages = pm.getInstalledApplications(0);
            for (ApplicationInfo packageInfo : packages) {
                ApplicationBean applicationBean = new ApplicationBean();
                applicationBean.setAppName(pm.getApplicationLabel(packageInfo).toString());
                applicationBean.setPackageName(packageInfo.packageName);
                applicationBean.setIcon(pm.getApplicationIcon(packageInfo));
                // An app counts as a user app when FLAG_SYSTEM is clear. Updated system apps keep
                // that flag, so they land in the system list.
                if (isUserApp(packageInfo)) {

                    if (packageInfo.enabled) {
                        userApp.add(applicationBean);
                    } else {
                        applicationBean.setDisableFlg(true);
                        dEUserApp.add(applicationBean);
                    }
                    // setSystemApp is called after the list add, but the bean is the same object,
                    // so the list entry still sees the flag.
                    applicationBean.setSystemApp(false);
                } else {
                    if (packageInfo.enabled) {
                        systemApp.add(applicationBean);
                    } else {
                        applicationBean.setDisableFlg(true);
                        dESystemApp.add(applicationBean);
                    }
                    applicationBean.setSystemApp(true);
                }
            }
            // The Vectors holding disabled apps are appended as a block. This keeps each list in
            // the order enabled first, then disabled.
            userApp.addAll(dEUserApp);
            systemApp.addAll(dESystemApp);

            dismiss();
            runOnUiThread(() -> {
                // The list is chosen by whichever tab is selected when the load finishes, not by
                // the tab that was selected when it started.
                adapter.setNewData(binding.applicationData.isSelected() ? userApp : systemApp);
                // An import result that arrived before the lists existed is still sticky and is
                // handled now.
                ApplicationImportBean pendingImport = EventBus.getDefault().getStickyEvent(ApplicationImportBean.class);
                if (pendingImport != null) {
                    eventBusApplicationImportBean(pendingImport);
                }
            });
        });
    }


    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(v -> finish());

        // Handles the confirmation dialog shown after a valid import file is picked. Only the
        // "btnImport" action does anything; other actions are ignored.
        getSupportFragmentManager().setFragmentResultListener("ApplicationActivity_ShowSwitchSystemDialog_action", this, (requestKey, bundle) -> {
            String action = bundle.getString("action", "");

            switch (action) {
                case "btnImport":
                    // The progress bar runs from 0 to the package count. For example, 12 imported
                    // names give a maximum of 12 and the label "0/12".
                    ProgressBarDialog.newInstance(getResources().getString(R.string.record_import), 0, catResult.size(),
                            "0/" + catResult.size()).show(getSupportFragmentManager(), "ProgressBarDialog");
                    // After 500 ms the service is started with a copy of catResult. An ArrayList
                    // is used because putExtra needs a Serializable list.
                    rootView.postDelayed(() -> {
                        Intent intent = new Intent(this, ApplicationService.class);
                        intent.putExtra("catResult", new ArrayList<>(catResult));
                        intent.putExtra("action", action);
                        startService(intent);
                        dismiss();
                    }, 500);
                    break;
            }
        });

        // Handles clicks inside the file picker. Tapping a directory navigates into it; tapping a
        // file tries to read it as an import list.
        getSupportFragmentManager().setFragmentResultListener("ApplicationActivity_FileManagerDialog_action", this, (requestKey, bundle) -> {
            String action = bundle.getString("action");
            String path = bundle.getString("path");
            boolean isFile = bundle.getBoolean("ivFileOrDirectory");
            switch (action) {
                case "onClick":
                    if (isFile) {
                        // The path is escaped by MethodUtils.shellHandle before it goes into the
                        // busybox cat command. The output becomes the new catResult.
                        catResult = MethodStatusUtils.shizukuOrShell(Constants.fileDir + "/nitiFile/busybox cat " + MethodUtils.shellHandle(path));
                        if (catResult.isEmpty()) {
                            MethodUtils.showSnackbar(this, getResources().getString(R.string.error), 0, null);
                        } else if (catResult.get(0).contains("Quillmar")) {
                            catResult.remove(0);
                            fileManagerDialog.dismiss();
                            ShowSwitchSystemDialog.newInstance2(getResources().getString(R.string.stratImport_pre) + catResult.size() + getResources().getString(R.string.stratImport), "", "", "btnImport", "ApplicationActivity_ShowSwitchSystemDialog_action")
                                    .show(getSupportFragmentManager(), "ShowSwitchSystemDialog");
                        } else {
                            MethodUtils.showSnackbar(this, getResources().getString(R.string.error), 0, null);
                        }
                    } else {
                        // A directory click only moves the picker to that path; catResult is left
                        // unchanged.
                        fileManagerDialog.setPath(path);
                    }
                    break;
            }
        });

        binding.btnImport.setOnClickListener(v -> {
            // The file picker is not opened when checkShizukuAndRoot returns false.
            if (!checkShizukuAndRoot()) {
                return;
            }
            fileManagerDialog.show(getSupportFragmentManager(), "FileManagerDialog");
        });
        binding.btnExport.setOnClickListener(v -> {
            // Creates the export folder through a libsu shell command before the file is written
            // into it.
            Shell.cmd(Constants.fileDir + "/nitiFile/busybox mkdir -p /sdcard/Quillmar").exec();
            StringBuilder stringBuilder = new StringBuilder("Quillmar\n");
            // Walks the shown rows, which may be a search-filtered subset, and appends only
            // disabled package names after the marker line. Example: rows A disabled, B enabled, C
            // disabled give the text marker, A, C on separate lines.
            for (int i = 0; i < adapter.getData().size(); i++) {
                ApplicationBean applicationBean = adapter.getData().get(i);
                if (applicationBean.isDisableFlg()) {
                    stringBuilder.append(applicationBean.getPackageName());
                    if (i != adapter.getData().size() - 1) {
                        stringBuilder.append("\n");
                    }
                }

            }
            // The target file name depends on the selected tab, so user and system exports go to
            // separate files in the same folder. The text is written by echo inside double quotes.
            if (binding.applicationData.isSelected()) {
                Shell.cmd("echo \"" + stringBuilder.toString() + "\" > /sdcard/Quillmar/用户应用冻结列表.txt").exec();
                ShowWaringDialog.newInstance(getResources().getString(R.string.App_Name),
                        getResources().getString(R.string.application_5), false, "ApplicationActivity_ShowWaringDialog_action")
                        .show(getSupportFragmentManager(), "ShowWaringDialog");
            } else {
                Shell.cmd("echo \"" + stringBuilder.toString() + "\" > /sdcard/Quillmar/系统应用冻结列表.txt").exec();
                ShowWaringDialog.newInstance(getResources().getString(R.string.App_Name),
                        getResources().getString(R.string.application_6), false, "ApplicationActivity_ShowWaringDialog_action")
                        .show(getSupportFragmentManager(), "ShowWaringDialog");
            }
        });
        // Sets the checked flag on every shown row, so with an active search only the matching
        // rows change.
        binding.cbSelectAll.setOnCheckedChangeListener((buttonView, isChecked) -> {
            for (int i = 0; i < adapter.getData().size(); i++) {
                adapter.getData().get(i).setSelectedFlg(isChecked);
            }
            adapter.notifyDataSetChanged();
        });

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The full list of the current tab is loaded first, so deleting characters widens
                // the results again. Filtering always starts from all apps, not from the previous
                // result.
                if (binding.applicationData.isSelected()) {
                    adapter.setNewData(userApp);
                } else {
                    adapter.setNewData(systemApp);
                }
                List<ApplicationBean> data = new ArrayList<>();
                for (int i = 0; i < adapter.getData().size(); i++) {
                    ApplicationBean applicationBean = adapter.getData().get(i);
                    // The match is a case-insensitive substring test on label or package name. For
                    // example "cam" matches the label "Camera" and the package
                    // "com.android.camera". Empty text matches every row because contains("") is
                    // true.
                    if (applicationBean.getAppName().toLowerCase().contains(s.toString().toLowerCase())
                            || applicationBean.getPackageName().toLowerCase().contains(s.toString().toLowerCase())) {
                        data.add(applicationBean);
                    }
                }
                adapter.setNewData(data);
            }
        });
        // Switches to the user tab. menuClick then resets the search and clears every checkbox.
        binding.applicationData.setOnClickListener(v -> {
            binding.applicationData.setSelected(true);
            binding.applicationSystem.setSelected(false);
            adapter.setNewData(userApp);
            menuClick(0);
        });

        // Switches to the system tab; the steps mirror the user tab handler.
        binding.applicationSystem.setOnClickListener(v -> {
            binding.applicationData.setSelected(false);
            binding.applicationSystem.setSelected(true);
            adapter.setNewData(systemApp);
            menuClick(1);
        });

        binding.ibOk.setOnClickListener(v -> {
            MethodUtils.onClickAnimator(binding.ibOk);
            // selectedData is rebuilt from the shown rows on each press, so later events see only
            // this selection.
            selectedData.clear();
            for (ApplicationBean bean : adapter.getData()) {
                if (bean.isSelectedFlg()) {
                    selectedData.add(bean);
                }
            }
            if (selectedData.isEmpty()) {
                MethodUtils.showSnackbar(this, getResources().getString(R.string.application_4), 0, null);
            } else {
                // Each row is copied into a fresh bean with name, package, disabled flag and
                // system flag. The icon and the checked flag are left out, so the dialog cannot
                // change the rows shown here.
                List<ApplicationBean> list = new ArrayList<>();
                for (ApplicationBean application : selectedData) {
                    ApplicationBean bean = new ApplicationBean();
                    list.add(bean);
                    bean.setAppName(application.getAppName());
                    bean.setPackageName(application.getPackageName());
                    bean.setDisableFlg(application.isDisableFlg());
                    bean.setSystemApp(application.isSystemApp());
                }
                // The simple class name is passed to the dialog as its source tag.
                ApplicationManagementDialog.newInstance(list, getClass().getSimpleName())
                        .show(getSupportFragmentManager(), "ApplicationManagementDialog");
            }
        });
    }

    /**
     * Puts both tab icons and labels back to the unselected colour. menuClick calls this before it
     * highlights one tab.
     */
    public final void resetMenuImg() {
        VectorDrawableCompat vector = VectorDrawableCompat.create(getResources(), R.drawable.baseline_application_data_50, null);
        if (vector != null) {
            Drawable wrappedDrawable = DrawableCompat.wrap(vector);
            int color = ContextCompat.getColor(this, R.color.record_menu_unselected);
            DrawableCompat.setTint(wrappedDrawable, color);
            DrawableCompat.setTintMode(wrappedDrawable, PorterDuff.Mode.SRC_IN);
            wrappedDrawable.setBounds(0, 0, wrappedDrawable.getIntrinsicWidth(), wrappedDrawable.getIntrinsicHeight());
            binding.applicationData.setCompoundDrawables(null, wrappedDrawable, null, null);
        }
        binding.applicationData.setTextColor(getResources().getColor(R.color.record_menu_unselected, null));

        vector = VectorDrawableCompat.create(getResources(), R.drawable.baseline_system_50, null);
        if (vector != null) {
            Drawable wrappedDrawable = DrawableCompat.wrap(vector);
            int color = ContextCompat.getColor(this, R.color.record_menu_unselected);
            DrawableCompat.setTint(wrappedDrawable, color);
            DrawableCompat.setTintMode(wrappedDrawable, PorterDuff.Mode.SRC_IN);
            wrappedDrawable.setBounds(0, 0, wrappedDrawable.getIntrinsicWidth(), wrappedDrawable.getIntrinsicHeight());
            binding.applicationSystem.setCompoundDrawables(null, wrappedDrawable, null, null);
        }
        binding.applicationSystem.setTextColor(getResources().getColor(R.color.record_menu_unselected, null));
    }

    /**
     * Highlights tab 0 for user apps or tab 1 for system apps, after clearing both.
     */
    private void menuClick(int i) {
        resetMenuImg();

        switch (i) {
            case 0:
                VectorDrawableCompat vector = VectorDrawableCompat.create(getResources(), R.drawable.baseline_application_data_50, null);
                if (vector != null) {
                    Drawable wrappedDrawable = DrawableCompat.wrap(vector);
                    int color = ContextCompat.getColor(this, R.color.record_menu_selected);
                    DrawableCompat.setTint(wrappedDrawable, color);
                    DrawableCompat.setTintMode(wrappedDrawable, PorterDuff.Mode.SRC_IN);
                    wrappedDrawable.setBounds(0, 0, wrappedDrawable.getIntrinsicWidth(), wrappedDrawable.getIntrinsicHeight());
                    binding.applicationData.setCompoundDrawables(null, wrappedDrawable, null, null);
                }
                binding.applicationData.setTextColor(getResources().getColor(R.color.record_menu_selected, null));
                break;
            case 1:
                vector = VectorDrawableCompat.create(getResources(), R.drawable.baseline_system_50, null);
                if (vector != null) {
                    Drawable wrappedDrawable = DrawableCompat.wrap(vector);
                    int color = ContextCompat.getColor(this, R.color.record_menu_selected);
                    DrawableCompat.setTint(wrappedDrawable, color);
                    DrawableCompat.setTintMode(wrappedDrawable, PorterDuff.Mode.SRC_IN);
                    wrappedDrawable.setBounds(0, 0, wrappedDrawable.getIntrinsicWidth(), wrappedDrawable.getIntrinsicHeight());
                    binding.applicationSystem.setCompoundDrawables(null, wrappedDrawable, null, null);
                }
                binding.applicationSystem.setTextColor(getResources().getColor(R.color.record_menu_selected, null));
                break;
        }
        // Clearing the search fires afterTextChanged, which reloads the full list of the tab that
        // was just selected.
        binding.etSearch.setText("");
        // The checkbox is set to true and then to false, so the listener runs even if it was
        // already unchecked. The net effect is that every shown row is unchecked.
        binding.cbSelectAll.setChecked(true);
        binding.cbSelectAll.setChecked(false);
    }

    public final boolean isUserApp(ApplicationInfo packageInfo) {
        // The result is true when the FLAG_SYSTEM bit is zero, for example when flags holds only
        // other bits.
        return (packageInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0;
    }

    /**
     * Binds ApplicationBean rows to item_application views and toggles each row's checked flag on
     * tap.
     */
    public class Adapter extends BaseViewBindingAdapter<ApplicationBean, ItemApplicationBinding> {
        public Adapter(List<ApplicationBean> data) {
            super(R.layout.item_application, data);
        }
        @Override
        public BaseViewBindHolder getViewBinding(int viewType, LayoutInflater inflater, ViewGroup parent) {
            return new BaseViewBindHolder(ItemApplicationBinding.inflate(inflater, parent, false));
        }

        @Override
        public void convert(BaseViewBindHolder holder, ApplicationBean item) {
            // This local binding shadows the activity's binding. That is why the long-click code
            // uses ApplicationActivity.this.binding.
            ItemApplicationBinding binding = (ItemApplicationBinding) holder.getViewBind();

            binding.tvPackage.setText(item.getPackageName());
            Glide.with(mContext).load(item.getIcon()).into(binding.ivApplication);
            binding.tvName.setText(item.getAppName());
            // Disabled apps get a fixed status label; other rows get an empty label, so a reused
            // view does not keep an old label.
            if (item.isDisableFlg()) {
                binding.tvDisable.setText("已冻结");
            } else {
                binding.tvDisable.setText("");
            }
            if (item.isSelectedFlg()) {
                binding.ivSelect.setImageResource(R.mipmap.check_on);
            } else {
                binding.ivSelect.setImageResource(R.mipmap.check_off);
            }

            // A tap flips the checked flag and redraws only this row, at its current layout
            // position.
            binding.rlItem.setOnClickListener(v -> {
                item.setSelectedFlg(!item.isSelectedFlg());
                notifyItemChanged(holder.getLayoutPosition());
            });

            binding.rlItem.setOnLongClickListener(v -> {
                item.setSelectedFlg(!item.isSelectedFlg());
                notifyItemChanged(holder.getLayoutPosition());
                // A long press also toggles the row, then clicks OK 500 ms later, which opens the
                // management dialog with the current selection. Returning true consumes the press,
                // so the normal click does not toggle the row back.
                ApplicationActivity.this.binding.ibOk.postDelayed(() -> ApplicationActivity.this.binding.ibOk.performClick(), 500);
                return true;
            });
        }
    }

    /**
     * All handlers below are sticky and run on the main thread. Each removes its own sticky event,
     * so the result is not delivered again the next time the activity registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void eventBusDex2OtaServiceDex2oatSuccessBean(Dex2OtaServiceDex2oatSuccessBean dex2OtaServiceDex2oatSuccessBean) {
        ShowWaringDialog.newInstance(getResources().getString(R.string.App_Name),
                getResources().getString(R.string.application_3), false, "ApplicationActivity_ShowWaringDialog_action")
                .show(getSupportFragmentManager(), "ShowWaringDialog");
        EventBus.getDefault().removeStickyEvent(Dex2OtaServiceDex2oatSuccessBean.class);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void eventBusDex2oatCleanBean(Dex2oatCleanBean dex2oatCleanBean) {
        ShowWaringDialog.newInstance(getResources().getString(R.string.App_Name),
                getResources().getString(R.string.application_8), false, "ApplicationActivity_ShowWaringDialog_action")
                .show(getSupportFragmentManager(), "ShowWaringDialog");
        EventBus.getDefault().removeStickyEvent(Dex2oatCleanBean.class);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void eventBusUninstallEnabledBean(UninstallEnabledBean uninstallEnabledBean) {
        ShowWaringDialog.newInstance(getResources().getString(R.string.App_Name),
                getResources().getString(R.string.error_11), false, "ApplicationActivity_ShowWaringDialog_action")
                .show(getSupportFragmentManager(), "ShowWaringDialog");
        EventBus.getDefault().removeStickyEvent(UninstallEnabledBean.class);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void eventBusUninstallDisabledBean(UninstallDisabledBean uninstallDisabledBean) {
        ShowWaringDialog.newInstance(getResources().getString(R.string.App_Name),
                getResources().getString(R.string.error_12), false, "ApplicationActivity_ShowWaringDialog_action")
                .show(getSupportFragmentManager(), "ShowWaringDialog");
        EventBus.getDefault().removeStickyEvent(UninstallDisabledBean.class);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void eventBusExtractAppBean(ExtractAppBean extractAppBean) {
        // A null error list means every extraction worked. Otherwise the failed app names are
        // joined with ", ". For example, failures A and B give "A, B" after the failure cause
        // text.
        if (extractAppBean.getErrorList() == null) {
            ShowWaringDialog.newInstance(getResources().getString(R.string.App_Name),
                    getResources().getString(R.string.application_4_1), false, "ApplicationActivity_ShowWaringDialog_action")
                    .show(getSupportFragmentManager(), "ShowWaringDialog");
        } else {
            List<ApplicationBean> applicationBeans = extractAppBean.getErrorList();
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < applicationBeans.size(); i++) {
                stringBuilder.append(applicationBeans.get(i).getAppName());
                if (i != applicationBeans.size() - 1) {
                    stringBuilder.append(", ");
                }
            }
            ShowWaringDialog.newInstance(getResources().getString(R.string.App_Name),
                    getResources().getString(R.string.application_4_1) + "\n" + getResources().getString(R.string.cause_of_failure) + stringBuilder.toString()
                    , false, "ApplicationActivity_ShowWaringDialog_action")
                    .show(getSupportFragmentManager(), "ShowWaringDialog");

        }
        EventBus.getDefault().removeStickyEvent(ExtractAppBean.class);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void eventBusEnableAppBean(EnableAppBean enableAppBean) {
        // Clears the disabled flag on every shown row that is still checked. The package manager
        // is not asked again.
        for (int i = 0; i < adapter.getData().size(); i++) {
            ApplicationBean bean = adapter.getData().get(i);
            if (bean.isSelectedFlg()) {
                bean.setDisableFlg(false);
                adapter.notifyItemChanged(i);
            }
        }
        ShowWaringDialog.newInstance(getResources().getString(R.string.App_Name),
                getResources().getString(R.string.application_2), false, "ApplicationActivity_ShowWaringDialog_action")
                .show(getSupportFragmentManager(), "ShowWaringDialog");
        EventBus.getDefault().removeStickyEvent(EnableAppBean.class);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void eventBusDisableAppBean(DisableAppBean disableAppBean) {
        // Each row in selectedData is checked again against the package manager, counting disabled
        // results in dis and enabled ones in en. Example: three selected apps, two now disabled
        // and one still enabled, give dis=2 and en=1.
        int dis = 0;
        int en = 0;
        for (int i = 0; i < adapter.getData().size(); i++) {
            ApplicationBean bean = adapter.getData().get(i);
            if (selectedData.contains(bean)) {
                try {
                    if (!getPackageManager().getApplicationInfo(bean.getPackageName(), 0).enabled) {
                        bean.setDisableFlg(true);
                        dis++;
                    } else {
                        bean.setDisableFlg(false);
                        en++;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    bean.setSelectedFlg(false);
                    dis++;
                }
                adapter.notifyItemChanged(i);
            }
        }
        ShowWaringDialog.newInstance(getResources().getString(R.string.App_Name),
                getResources().getString(R.string.application_1) + getResources().getString(R.string.application_1_1) + dis + getResources().getString(R.string.count) + getResources().getString(R.string.application_1_2) + getResources().getString(R.string.application_1_3) + en + getResources().getString(R.string.count)
                , false, "ApplicationActivity_ShowWaringDialog_action")
                .show(getSupportFragmentManager(), "ShowWaringDialog");
        EventBus.getDefault().removeStickyEvent(DisableAppBean.class);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void eventBusClearAppDataBean(ClearAppDataBean clearAppDataBean) {
        ShowWaringDialog.newInstance(getResources().getString(R.string.App_Name),
                getResources().getString(R.string.application_3_1), false, "ApplicationActivity_ShowWaringDialog_action")
                .show(getSupportFragmentManager(), "ShowWaringDialog");
        EventBus.getDefault().removeStickyEvent(ClearAppDataBean.class);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void eventBusUninstallUserAppSuccessBean(UninstallUserAppSuccessBean uninstallUserAppSuccessBean) {
        StringBuilder builder = new StringBuilder(getResources().getString(R.string.error_5));
        boolean hasInstalledApp = false;
        // For each selected app, the rows with the same package are found. Rows whose app is still
        // installed are named in the warning; the rest are removed from the shown list.
        for (ApplicationBean selectedBean : selectedData) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                ApplicationBean bean = adapter.getData().get(i);
                if (selectedBean.getPackageName().equals(bean.getPackageName())) {
                    if (MethodUtils.isAppInstalled(mContext, bean.getPackageName())) {
                        builder.append(selectedBean.getAppName()).append(", ");
                        hasInstalledApp = true;
                    } else {
                        adapter.getData().remove(i);
                        adapter.notifyItemRemoved(i);
                        // After a removal the next row moves into index i, so i steps back to
                        // check that row instead of skipping it.
                        i--;
                    }
                }
            }
        }
        String warning;
        if (hasInstalledApp) {
            // hasInstalledApp is set only when a name was appended, so there is always a trailing ", " to strip
            // here.
            warning = getResources().getString(R.string.application_7) + builder.substring(0, builder.length() - 2);
        } else {
            // When nothing was still installed, only the base message is shown.
            warning = getResources().getString(R.string.application_7);
        }
        ShowWaringDialog.newInstance(getResources().getString(R.string.App_Name),
                warning, false, "ApplicationActivity_ShowWaringDialog_action")
                .show(getSupportFragmentManager(), "ShowWaringDialog");
        EventBus.getDefault().removeStickyEvent(UninstallUserAppSuccessBean.class);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void eventBusUninstallSystemAppSuccessBean(UninstallSystemAppSuccessBean uninstallSystemAppSuccessBean) {
        ShowWaringDialog.newInstance(getResources().getString(R.string.App_Name),
                getResources().getString(R.string.application_7), false, "ApplicationActivity_ShowWaringDialog_action")
                .show(getSupportFragmentManager(), "ShowWaringDialog");
        // Removes every shown row that is in selectedData. i is stepped back after each removal so
        // the row that shifts into place is still checked.
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (selectedData.contains(adapter.getData().get(i))) {
                adapter.getData().remove(i);
                adapter.notifyItemRemoved(i);
                i--;
            }
        }
        EventBus.getDefault().removeStickyEvent(UninstallSystemAppSuccessBean.class);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void eventBusUninstallSystemAppSuccessfulBean(UninstallSystemAppSuccessfulBean uninstallSystemAppSuccessfulBean) {
        // The message ends with the full path of the zip file in the Download folder of external
        // storage.
        ShowWaringDialog.newInstance(getResources().getString(R.string.App_Name),
                getResources().getString(R.string.error_6) + Environment.getExternalStorageDirectory().getPath() + "/Download/systemAPPUninstallQuillmarDevice.zip"
                , false, "ApplicationActivity_ShowWaringDialog_action")
                .show(getSupportFragmentManager(), "ShowWaringDialog");
        EventBus.getDefault().removeStickyEvent(UninstallSystemAppSuccessfulBean.class);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void eventBusUninstallSystemAppErrorBean(UninstallSystemAppErrorBean uninstallSystemAppErrorBean) {
        // Shows a snackbar built from the external storage path and a stored location string.
        MethodUtils.showSnackbar(this, Environment.getExternalStorageDirectory().getPath() + "/" + getResources().getString(R.string.data_storage_location),
                0, null);
        EventBus.getDefault().removeStickyEvent(UninstallSystemAppErrorBean.class);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void eventBusApplicationImportBean(ApplicationImportBean applicationImportBean) {
        if (userApp == null || systemApp == null) {
            // The event stays sticky and is handled once loading in initData finishes.
            return;
        }
        // Each imported package is looked up in both full lists, not only the shown one, and every
        // match is marked disabled, so the flag stays after a tab switch.
        for (String packageName : catResult) {
            for (int i = 0; i < userApp.size(); i++) {
                ApplicationBean bean = userApp.get(i);
                if (bean.getPackageName().equals(packageName)) {
                    bean.setDisableFlg(true);
                    adapter.notifyItemChanged(i);
                }
            }
            for (int i = 0; i < systemApp.size(); i++) {
                ApplicationBean bean = systemApp.get(i);
                if (bean.getPackageName().equals(packageName)) {
                    bean.setDisableFlg(true);
                    adapter.notifyItemChanged(i);
                }
            }
        }
        // The count shown is the number of lines read from the file, whether or not each one
        // matched an installed app.
        MethodUtils.showSnackbar(this, getResources().getString(R.string.complete_import_pre) + catResult.size() + getResources().getString(R.string.complete_import),
                0, null);
        EventBus.getDefault().removeStickyEvent(ApplicationImportBean.class);
    }
}

/*
 * Runs batch actions on the apps selected in ApplicationActivity, taking the selected list and the
 * activity name from its arguments. Most buttons open a ShowSwitchSystemDialog confirmation tagged
 * with an action string. The confirmation answers through a fragment result keyed by
 * showSwitchSystemDialogAction. The listener maps that action to a title, shows a
 * ProgressBarDialog sized to the selection, and 500 ms later starts ApplicationService with the
 * list and the action before dismissing. App info and launch act at once, and dex2oat hands off to
 * ShowSelectDex2oatDialog, closing this dialog when the event bus posts its start string.
 */
package com.example.ourom.dialog;

import static android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.example.ourom.R;
import com.example.ourom.activity.menu.ApplicationActivity;
import com.example.ourom.base.BaseDialogFragment;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.bean.ApplicationBean;
import com.example.ourom.databinding.DialogApplicationManagementBinding;
import com.example.ourom.service.ApplicationService;
import com.example.ourom.utils.Constants;
import com.example.ourom.utils.MethodUtils;
import com.example.ourom.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//应用管理对话框
public class ApplicationManagementDialog extends BaseDialogFragment<DialogApplicationManagementBinding, BaseViewModel> {

    /**
     * Holds the empty list until onCreate replaces it with the argument list. Items are cast to
     * ApplicationBean where read, and its size feeds every confirmation text and the progress
     * maximum.
     */
    public List selectedData = new ArrayList();
    public ApplicationActivity activity;
    public String activityName;
    /**
     * The same string is passed to every newInstance2 call and used as the result listener key, so
     * the confirmations' answers reach the listener in initLister only while both stay equal.
     */
    public final String showSwitchSystemDialogAction = "ApplicationManagementDialog_ShowSwitchSystemDialog_action";

    @Override
    public DialogApplicationManagementBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflates with the fragment's own inflater and no parent, so the inflater and container
        // handed in are not used.
        return DialogApplicationManagementBinding.inflate(getLayoutInflater(), null, false);
    }

    public static ApplicationManagementDialog newInstance(List selectedData, String activityName) {
        ApplicationManagementDialog dialog = new ApplicationManagementDialog();
        Bundle bundle = new Bundle();
        // Unchecked cast: a list that is not an ArrayList fails here with ClassCastException, and
        // the elements must be Parcelable for the arguments bundle to be written.
        bundle.putParcelableArrayList("selectedData", (ArrayList<? extends Parcelable>) selectedData);
        bundle.putString("activityName", activityName);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate, so the flag is already true while the base class's onCreate
        // runs; eventBusStr depends on event bus delivery.
        useEventBus = true;
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments, selectedData stays the empty list from the field initializer.
            selectedData = bundle.getParcelableArrayList("selectedData");
            activityName = bundle.getString("activityName");
        }
    }

    @Override
    public void initLister() {
        // Dismisses when the touch's y lies above llLayout's top or below its bottom; with the
        // layout spanning 400 to 1200, y = 300 dismisses and y = 800 does not. Returning false
        // leaves the event unconsumed.
        binding.rlParent.setOnTouchListener((view, motionEvent) -> {
            float y = motionEvent.getY();
            int top = binding.llLayout.getTop();
            int bottom = binding.llLayout.getBottom();
            if (y < top) {
                dismiss();
            } else if (y > bottom) {
                dismiss();
            }
            return false;
        });

        //接收显示系统对话框
        getParentFragmentManager().setFragmentResultListener(showSwitchSystemDialogAction, this, (s, bundle) -> {
            // A missing action defaults to "", which matches no case, so the title stays empty and
            // the method returns before anything is shown.
            String action = bundle.getString("action", "");
            String title = "";
            switch (action) {
                // The cancel variant gets the same uninstall title, so it also reaches the
                // service, carrying its own action string.
                case "onSystemAppUninstall_onCancelLister":
                case "onSystemAppUninstall":
                    title = getResources().getString(R.string.uninstall);
                    break;
                case "onUserAppUninstall":
                    title = getResources().getString(R.string.uninstall);
                    break;
                case "onClear":
                    title = getResources().getString(R.string.empty_app_data);
                    break;
                case "onDisable":
                    title = getResources().getString(R.string.disabled);
                    break;
                case "onEnable":
                    title = getResources().getString(R.string.enable);
                    break;
                case "onExtract":
                    title = getResources().getString(R.string.extracted);
                    break;
                case "dex2oatClean":
                    title = getResources().getString(R.string.dex2oat_clean);
                    break;
                case "uninstallEnabled":
                    title = getResources().getString(R.string.export_user_apps);
                    break;
                case "uninstallDisabled":
                    title = getResources().getString(R.string.export_system_apps);
                    break;
            }

            // Any action without a case here ends without a progress dialog or a service start.
            if (TextUtils.isEmpty(title)) {
                return;
            }

            //显示进度条对话框
            ProgressBarDialog.newInstance(title, 0, selectedData.size(), "0/" + selectedData.size())
                    .show(getParentFragmentManager(), "ProgressBarDialog");

            String finalAction = action;
            // The service starts only after a 500 ms delay posted on the activity's root view,
            // with the progress dialog already shown; this dialog is dismissed in the same delayed
            // step.
            baseActivity.rootView.postDelayed(() -> {
                //启动服务
                Intent intent = new Intent(baseActivity, ApplicationService.class);
                // A fresh ArrayList is put through the Serializable overload of putExtra, so the
                // intent does not carry the dialog's own field.
                intent.putExtra("selectedData", new ArrayList(selectedData));
                intent.putExtra("action", finalAction);
                baseActivity.startService(intent);
                dismiss();
            }, 500);
        });

        //信息
        binding.icAbout.setOnClickListener(v -> {
            MethodUtils.onClickAnimator(binding.icAbout);
            // Only a selection of exactly one opens the system app details page, using a
            // "package:<name>" URI. Zero or several selections get a snackbar, and the dialog
            // closes either way.
            if (selectedData.size() == 1) {
                Intent intent = new Intent(ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + ((ApplicationBean) selectedData.get(0)).getPackageName()));
                startActivity(intent);
            } else {
                MethodUtils.showSnackbar(baseActivity, getResources().getString(R.string.please_select_one), 0, null);
            }
            dismiss();
        });

        //卸载
        binding.tvUninstall.setOnClickListener(v -> {
            // Needs either a user service or root. With neither, a toast is shown and the dialog
            // stays open.
            if (Constants.iUserService == null && !Constants.isRoot) {
                StringUtils.showToast(getResources().getString(R.string.ecm_toast));
                return;
            }

            //区分系统应用
            boolean isSystem = false;
            // Stops at the first system app, so one system app anywhere in the selection sends the
            // whole batch down the root-only path.
            for (ApplicationBean item : (List<ApplicationBean>) selectedData) {
                if (item.isSystemApp()) {
                    isSystem = true;
                    break;
                }
            }

            // The system path adds a warning line and explicit yes/no labels. The user path passes
            // empty labels.
            if (isSystem) {
                //需要Root权限
                if (!Constants.isRoot) {
                    MethodUtils.showSnackbar(baseActivity, getResources().getString(R.string.this_function_requires_root), 0, null);
                    return;
                }

                //显示切换系统对话框
                ShowSwitchSystemDialog.newInstance2(
                                getResources().getString(R.string.conform_uninstall_count) + selectedData.size()
                                        + getResources().getString(R.string.conform_uninstall_1) + "\n"
                                        + getResources().getString(R.string.conform_uninstall_system)
                                , getResources().getString(R.string.yes), getResources().getString(R.string.no), "onSystemAppUninstall",
                                showSwitchSystemDialogAction)
                        .show(getParentFragmentManager(), "ShowSwitchSystemDialog");
            } else {
                //显示切换系统对话框
                ShowSwitchSystemDialog.newInstance2(
                                getResources().getString(R.string.conform_uninstall_count) + selectedData.size()
                                        + getResources().getString(R.string.conform_uninstall_1),
                                "", "", "onUserAppUninstall",
                                showSwitchSystemDialogAction)
                        .show(getParentFragmentManager(), "ShowSwitchSystemDialog");
            }
        });

        //清除数据
        binding.tvClear.setOnClickListener(v -> {
            // Same user-service-or-root gate as uninstall before asking to clear data.
            if (Constants.iUserService == null && !Constants.isRoot) {
                StringUtils.showToast(getResources().getString(R.string.ecm_toast));
                return;
            }

            //显示切换系统对话框
            ShowSwitchSystemDialog.newInstance2(
                            getResources().getString(R.string.conform_clear_count)+ selectedData.size()
                                    + getResources().getString(R.string.conform_uninstall_1),
                            "", "", "onClear",
                            showSwitchSystemDialogAction)
                    .show(getParentFragmentManager(), "ShowSwitchSystemDialog");
        });

        //禁用
        binding.tvDisable.setOnClickListener(v -> {
            // Same gate before confirming disable.
            if (Constants.iUserService == null && !Constants.isRoot) {
                StringUtils.showToast(getResources().getString(R.string.ecm_toast));
                return;
            }

            //显示切换系统对话框
            ShowSwitchSystemDialog.newInstance2(
                            getResources().getString(R.string.conform_disable_count)+ selectedData.size()
                                    + getResources().getString(R.string.conform_uninstall_1),
                            "", "", "onDisable",
                            showSwitchSystemDialogAction)
                    .show(getParentFragmentManager(), "ShowSwitchSystemDialog");
        });

        //启用
        binding.tvEnable.setOnClickListener(v -> {
            // Same gate before confirming enable.
            if (Constants.iUserService == null && !Constants.isRoot) {
                StringUtils.showToast(getResources().getString(R.string.ecm_toast));
                return;
            }

            //显示切换系统对话框
            ShowSwitchSystemDialog.newInstance2(
                            getResources().getString(R.string.conform_enable_count) + selectedData.size()
                                    + getResources().getString(R.string.conform_uninstall_1),
                            "", "", "onEnable",
                            showSwitchSystemDialogAction)
                    .show(getParentFragmentManager(), "ShowSwitchSystemDialog");
        });

        //提取
        binding.tvExtract.setOnClickListener(v -> {
            //显示切换系统对话框
            ShowSwitchSystemDialog.newInstance2(
                            getResources().getString(R.string.conform_extract_count) + selectedData.size()
                                    + getResources().getString(R.string.conform_uninstall_1),
                            "", "", "onExtract",
                            showSwitchSystemDialogAction)
                    .show(getParentFragmentManager(), "ShowSwitchSystemDialog");
        });

        //启动
        binding.tvStart.setOnClickListener(v -> {
            // Launching works only for a single selection and refuses this app's own package. A
            // null launch intent means the package has no launchable activity, which is reported
            // by snackbar.
            if (selectedData.size() == 1) {
                if (baseActivity.getPackageName().equals(((ApplicationBean) selectedData.get(0)).getPackageName())) {
                    MethodUtils.showSnackbar(baseActivity, getResources().getString(R.string.conform_start_only), 0, null);
                    return;
                } else {
                    String packageName = ((ApplicationBean) selectedData.get(0)).getPackageName();
                    Intent launchIntent = baseActivity.getPackageManager().getLaunchIntentForPackage(packageName);
                    if (launchIntent != null) {
                        // 如果获取到启动意图，则启动该应用程序
                        startActivity(launchIntent);
                    } else {
                        //提示无法启动应用程序，该应用程序可能没有可启动的Activity
                        MethodUtils.showSnackbar(baseActivity, getResources().getString(R.string.unable_to_open), 0, null);
                    }
                }
            } else {
                MethodUtils.showSnackbar(baseActivity, getResources().getString(R.string.start_multi_select), 0, null);
            }
            // Runs in every branch except the own-package refusal, which returns first and leaves
            // the dialog open.
            dismiss();
        });

        //dex2oat
        binding.tvDex2oat.setOnClickListener(v -> {
            // After the gate, the selection and activityName go to ShowSelectDex2oatDialog. This
            // dialog stays open until eventBusStr receives that dialog's start string.
            if (Constants.iUserService == null && !Constants.isRoot) {
                StringUtils.showToast(getResources().getString(R.string.ecm_toast));
                return;
            }

            //dex2oat
            ShowSelectDex2oatDialog.newInstance(selectedData, true, activityName).show(getParentFragmentManager(), "ShowSelectDex2oatDialog");

        });

        //清除dex2oat
        binding.tvDex2oatClean.setOnClickListener(v -> {
            //需要Root权限
            if (!Constants.isRoot) {
                // Unlike the other gated actions, a user service alone is not enough here; root is
                // required. The confirmation text reuses the clear-data count string.
                StringUtils.showToast(getResources().getString(R.string.this_function_requires_root));
                return;
            }

            //显示切换系统对话框
            ShowSwitchSystemDialog.newInstance2(
                            getResources().getString(R.string.conform_clear_count) + selectedData.size()
                                    + getResources().getString(R.string.conform_uninstall_1),
                            "", "", "dex2oatClean",
                            showSwitchSystemDialogAction)
                    .show(getParentFragmentManager(), "ShowSwitchSystemDialog");
        });

        //卸载已启用应用
        binding.tvUninstallEnabled.setOnClickListener(v -> {
            // Same gate as the other privileged actions.
            if (Constants.iUserService == null && !Constants.isRoot) {
                StringUtils.showToast(getResources().getString(R.string.ecm_toast));
                return;
            }

            // A return value of 0 stops here with a toast, before any confirmation.
            if (MethodUtils.getEnabledUninstallVersion() == 0) {
                StringUtils.showToast(getResources().getString(R.string.doc_tree_toast));
                return;
            }

            //显示切换系统对话框
            ShowSwitchSystemDialog.newInstance2(
                            getResources().getString(R.string.export_conform) + selectedData.size()
                                    + getResources().getString(R.string.conform_uninstall_1),
                            "", "", "uninstallEnabled",
                            showSwitchSystemDialogAction)
                    .show(getParentFragmentManager(), "ShowSwitchSystemDialog");
        });

        //卸载已禁用应用
        binding.tvUninstallDisabled.setOnClickListener(v -> {
            // Same two checks as the enabled variant, ending with the action string
            // "uninstallDisabled".
            if (Constants.iUserService == null && !Constants.isRoot) {
                StringUtils.showToast(getResources().getString(R.string.ecm_toast));
                return;
            }

            if (MethodUtils.getEnabledUninstallVersion() == 0) {
                StringUtils.showToast(getResources().getString(R.string.doc_tree_toast));
                return;
            }

            //显示切换系统对话框
            ShowSwitchSystemDialog.newInstance2(
                            getResources().getString(R.string.export_conform) + selectedData.size()
                                    + getResources().getString(R.string.conform_uninstall_1),
                            "", "", "uninstallDisabled",
                            showSwitchSystemDialogAction)
                    .show(getParentFragmentManager(), "ShowSwitchSystemDialog");
        });
    }

    @Override
    public void initData() {
        // The host must be an ApplicationActivity, otherwise this cast throws ClassCastException.
        activity = (ApplicationActivity) baseActivity;
    }

    @Override
    public BaseViewModel initViewModel() {
        // This dialog uses no view model.
        return null;
    }

    /**
     * Delivered on the main thread. Only "ShowSelectDex2oatDialog_start" closes the dialog, and
     * every other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusStr(String str) {
        switch (str) {
            case "ShowSelectDex2oatDialog_start":
                dismiss();
                break;
            default:
                break;
        }
    }

}

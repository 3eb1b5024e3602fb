/*
 * Reads and sets the device's three dex2oat thread-count system properties through a root shell,
 * and starts compiling user, system or all apps. Property reads run on the shared executor. Each
 * result comes back as a HashMap event that eventHashMap writes into a text view on the main
 * thread. Each choice made in CpuSelectDialog runs setprop and then re-reads all three properties.
 * The compile button lists package names with shell commands, loads each app label in parallel,
 * waits on a latch, and passes the beans and the speed/everything choice to
 * ShowSelectDex2oatDialog.
 */
package com.example.ourom.activity.menu;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.example.ourom.R;
import com.example.ourom.base.BaseActivity;
import com.example.ourom.base.BaseApplication;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.bean.ApplicationBean;
import com.example.ourom.databinding.ActivityDex2oatBinding;
import com.example.ourom.dialog.CpuSelectDialog;
import com.example.ourom.dialog.ShowSelectDex2oatDialog;
import com.example.ourom.dialog.ShowWaringDialog;
import com.example.ourom.eventbusbean.Dex2OtaServiceDex2oatSuccessBean;
import com.example.ourom.utils.MethodUtils;
import com.example.ourom.utils.NativeMethodUtils;
import com.example.ourom.utils.StringUtils;
import com.topjohnwu.superuser.Shell;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Dex2oatActivity extends BaseActivity<ActivityDex2oatBinding, BaseViewModel> {

    /**
     * Request key shared by all three CpuSelectDialog instances and the single fragment result
     * listener. The separate action string in the result tells which property it belongs to.
     */
    public final String cpuSelectDialogAction = "CPUAdjustFragment_CpuSelectDialog_action";
    /**
     * Labels offered in CpuSelectDialog, one per available processor. The setter strips the thread
     * suffix back off, so each label must stay a number followed by that suffix.
     */
    public String[] cpuNumber;
    /**
     * Holds the indexes 0 to cpuCount-1 as strings; with 8 processors that is "0" through "7".
     */
    public String[] cpuSelect;

    @Override
    public ActivityDex2oatBinding getBinding() {
        return ActivityDex2oatBinding.inflate(getLayoutInflater());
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
    public void onResume() {
        super.onResume();
        // Reading again on every resume keeps the shown counts current after returning from
        // another screen.
        getThreads();
    }

    /**
     * Runs the three getprop calls in turn on the background executor. Each call posts its first
     * output line as its own single-entry map, so each field updates on its own. Empty output
     * posts nothing and leaves the old text in place.
     */
    public final void getThreads() {
        //获取dalvik.vm.image-dex2oat-threads
        BaseApplication.executorService.execute(() -> {
            List<String> list = Shell.cmd("getprop dalvik.vm.image-dex2oat-threads").exec().getOut();
            if (list.size() > 0) {
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("dalvik.vm.image-dex2oat-threads", list.get(0));
                EventBus.getDefault().post(hashMap);
            }

            //获取dalvik.vm.boot-dex2oat-threads
            list = Shell.cmd("getprop dalvik.vm.boot-dex2oat-threads").exec().getOut();
            if (list.size() > 0) {
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("dalvik.vm.boot-dex2oat-threads", list.get(0));
                EventBus.getDefault().post(hashMap);
            }

            //获取getprop dalvik.vm.dex2oat-threads
            list = Shell.cmd("getprop dalvik.vm.dex2oat-threads").exec().getOut();
            if (list.size() > 0) {
                HashMap<String, Object> hashMap = new HashMap<>();
                // This key keeps the "getprop " prefix, unlike the other two. eventHashMap looks
                // it up by the same string, so both places must change together.
                hashMap.put("getprop dalvik.vm.dex2oat-threads", list.get(0));
                EventBus.getDefault().post(hashMap);
            }
        });
    }

    @Override
    public void initData() {
        // Starts with user apps and speed mode selected. The compile handler reads these selected
        // flags, not the row images.
        binding.ivUserApp.setSelected(true);
        binding.ivSpeed.setSelected(true);

        int cpuCount = Runtime.getRuntime().availableProcessors();
        cpuNumber = new String[cpuCount];
        // Builds labels from 1 to cpuCount. With 8 processors, index 0 holds "1" plus the thread
        // string and index 7 holds "8" plus it.
        for (int i = 1; i <= cpuCount; i++) {
            cpuNumber[i - 1] = i + getResources().getString(R.string.thread);
        }

        cpuSelect = new String[cpuCount];
        for (int i = 0; i < cpuCount; i++) {
            cpuSelect[i] = i + "";
        }

        // The hint is built from a plain prefix, a clickable middle part that opens
        // ApplicationActivity, and a plain suffix appended after it.
        binding.tvShow.setText(getResources().getString(R.string.list_application));
        SpannableString end = new SpannableString(getResources().getString(R.string.list_application_1));
        end.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                startActivity(new Intent(Dex2oatActivity.this, ApplicationActivity.class));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FFBB36FC"));
            }
        }, 0, getResources().getString(R.string.list_application_1).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.tvShow.append(end);
        binding.tvShow.append(getResources().getString(R.string.list_application_2));
        // Without LinkMovementMethod the ClickableSpan in the middle of the text would not receive
        // taps.
        binding.tvShow.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(view -> finish());

        //CPU number select dialog result
        getSupportFragmentManager().setFragmentResultListener(cpuSelectDialogAction, this, (requestKey, result) -> {
            // The action string names the button that opened the dialog. Only the first entry of
            // the chosen list is used.
            String action = result.getString("action");
            ArrayList<String> results = result.getStringArrayList("cpuSelectList");
            switch (action) {
                case "tvImageThreadsSet":
                    if (results.isEmpty()) {
                        MethodUtils.showSnackbar(Dex2oatActivity.this, getResources().getString(R.string.user_did_not_choose), 0, null);
                        return;
                    }
                    // Turns a label such as "4" plus the thread suffix back into "4" before
                    // setprop. It then reads the property again so the view shows what the device
                    // now reports.
                    Shell.cmd("setprop dalvik.vm.image-dex2oat-threads " + results.get(0).replace(getResources().getString(R.string.thread), "")).exec();
                    getThreads();
                    break;

                case "tvBootThreadsSet":
                    if (results.isEmpty()) {
                        MethodUtils.showSnackbar(Dex2oatActivity.this, getResources().getString(R.string.user_did_not_choose), 0, null);
                        return;
                    }
                    Shell.cmd("setprop dalvik.vm.boot-dex2oat-threads " + results.get(0).replace(getResources().getString(R.string.thread), "")).exec();
                    getThreads();
                    break;

                case "tvDex2oatThreadsSet":
                    if (results.isEmpty()) {
                        MethodUtils.showSnackbar(Dex2oatActivity.this, getResources().getString(R.string.user_did_not_choose), 0, null);
                        return;
                    }
                    Shell.cmd("setprop dalvik.vm.dex2oat-threads " + results.get(0).replace(getResources().getString(R.string.thread), "")).exec();
                    getThreads();
                    break;
            }
        });

        // All three buttons share one request key and differ only in the action tag, which the
        // listener above switches on.
        binding.tvImageThreadsSet.setOnClickListener(view -> CpuSelectDialog.newInstance(cpuNumber, "tvImageThreadsSet", true, cpuSelectDialogAction).show(getSupportFragmentManager(), "CpuSelectDialog"));

        binding.tvBootThreadsSet.setOnClickListener(view -> CpuSelectDialog.newInstance(cpuNumber, "tvBootThreadsSet", true, cpuSelectDialogAction).show(getSupportFragmentManager(), "CpuSelectDialog"));

        binding.tvDex2oatThreadsSet.setOnClickListener(view -> CpuSelectDialog.newInstance(cpuNumber, "tvDex2oatThreadsSet", true, cpuSelectDialogAction).show(getSupportFragmentManager(), "CpuSelectDialog"));

        // The three scope rows act as radio buttons: the tapped row is marked selected with the
        // open image, and the other two are cleared.
        binding.llUserApp.setOnClickListener(view -> {
            binding.ivUserApp.setSelected(true);
            binding.ivUserApp.setImageResource(R.mipmap.bt_small_open);
            binding.ivSystemApp.setSelected(false);
            binding.ivSystemApp.setImageResource(R.mipmap.bt_small_close);
            binding.ivAllApp.setSelected(false);
            binding.ivAllApp.setImageResource(R.mipmap.bt_small_close);
        });

        binding.llSystemApp.setOnClickListener(view -> {
            binding.ivSystemApp.setSelected(true);
            binding.ivSystemApp.setImageResource(R.mipmap.bt_small_open);
            binding.ivUserApp.setSelected(false);
            binding.ivUserApp.setImageResource(R.mipmap.bt_small_close);
            binding.ivAllApp.setSelected(false);
            binding.ivAllApp.setImageResource(R.mipmap.bt_small_close);
        });

        binding.llAllApp.setOnClickListener(view -> {
            binding.ivAllApp.setSelected(true);
            binding.ivAllApp.setImageResource(R.mipmap.bt_small_open);
            binding.ivSystemApp.setSelected(false);
            binding.ivSystemApp.setImageResource(R.mipmap.bt_small_close);
            binding.ivUserApp.setSelected(false);
            binding.ivUserApp.setImageResource(R.mipmap.bt_small_close);
        });

        // Speed and everything form a second two-way choice. Only ivSpeed's selected flag is
        // passed on to the result dialog.
        binding.llSpeed.setOnClickListener(view -> {
            binding.ivSpeed.setSelected(true);
            binding.ivSpeed.setImageResource(R.mipmap.bt_small_open);
            binding.ivEverything.setSelected(false);
            binding.ivEverything.setImageResource(R.mipmap.bt_small_close);
        });

        binding.llEverything.setOnClickListener(view -> {
            binding.ivEverything.setSelected(true);
            binding.ivEverything.setImageResource(R.mipmap.bt_small_open);
            binding.ivSpeed.setSelected(false);
            binding.ivSpeed.setImageResource(R.mipmap.bt_small_close);
        });

        binding.tvNewDex2oat.setOnClickListener(view -> {
            // Does nothing unless checkShizukuAndRoot passes, since the listing commands need a
            // privileged shell.
            if (!checkShizukuAndRoot()) return;
            showLoadDialog();
            BaseApplication.executorService.execute(() -> {
                //新建一个特殊集合用于存储ApplicationBean
                Vector<ApplicationBean> vector = new Vector<>();
                List<String> outList = new ArrayList<>();
                // The two listing commands come from native methods as Base64 and are decoded
                // before use. Each output line is treated as one package name.
                String userAppCmd = StringUtils.decodeBase64(NativeMethodUtils.getUserAPP());
                String systemAppCmd = StringUtils.decodeBase64(NativeMethodUtils.getSystemAPP());
                // Only one scope flag is set at a time, so the else branch is the all-apps case
                // and joins both lists.
                if (binding.ivUserApp.isSelected()) {
                    outList.addAll(Shell.cmd(userAppCmd).exec().getOut());
                } else if (binding.ivSystemApp.isSelected()) {
                    outList.addAll(Shell.cmd(systemAppCmd).exec().getOut());
                } else {
                    outList.addAll(Shell.cmd(userAppCmd).exec().getOut());
                    outList.addAll(Shell.cmd(systemAppCmd).exec().getOut());
                }
                // The latch starts at the package count, and each task counts down once whether or
                // not its lookup succeeded. await therefore returns after all tasks finish, and
                // returns at once when the list is empty.
                final CountDownLatch latch = new CountDownLatch(outList.size());
                for (final String packageName : outList) {
                    BaseApplication.executorService.execute(() -> {
                        ApplicationBean applicationBean = new ApplicationBean();
                        // The bean is added before the lookup, so a package whose info cannot be
                        // read still appears, with only its package name set.
                        vector.add(applicationBean);
                        applicationBean.setPackageName(packageName);
                        try {
                            PackageManager packageManager = getPackageManager();
                            PackageInfo packageInfo = packageManager.getPackageInfo(applicationBean.getPackageName(), 0);
                            applicationBean.setAppName((String) packageInfo.applicationInfo.loadLabel(packageManager));
                        } catch (Exception ignored) {
                        }
                        latch.countDown();
                    });
                }
                try {
                    // Blocks this outer executor task, not the UI thread, until every label lookup
                    // has counted down.
                    latch.await();
                } catch (InterruptedException e) {
                    // An interrupt while waiting is rethrown unchecked, ending this task before
                    // the loading dialog is dismissed.
                    throw new RuntimeException(e);
                }
                // Closes the loading dialog opened before the work began.
                dismiss();
                // The dialog must be shown on the UI thread. The beans arrive in the order the
                // tasks added them, which can differ from the shell output order.
                runOnUiThread(() -> ShowSelectDex2oatDialog.newInstance(vector, binding.ivSpeed.isSelected(), getClass().getSimpleName()).show(getSupportFragmentManager(), "ShowSelectDex2oatDialog"));
            });
        });
    }

    //生成新配置文件成功提醒
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void eventBusDex2OtaServiceDex2oatSuccessBean(Dex2OtaServiceDex2oatSuccessBean dex2OtaServiceDex2oatSuccessBean) {
        // The sticky subscription delivers a success event even if it was posted before this
        // screen registered. Removing it after the reboot warning is shown stops it from firing
        // again on the next registration.
        ShowWaringDialog.newInstance(getResources().getString(R.string.reboot_2), getResources().getString(R.string.new_config), false, "Dex2oatActivity_ShowWaringDialog_action").show(getSupportFragmentManager(), "ShowWaringDialog");
        EventBus.getDefault().removeStickyEvent(Dex2OtaServiceDex2oatSuccessBean.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventHashMap(HashMap<String, Object> hashMap) {
        // Each event carries one key, so only one branch applies per call. Output that is only
        // whitespace shows the read-error text instead of a blank value.
        Object o = hashMap.get("dalvik.vm.image-dex2oat-threads");
        if (o != null) {
            if (TextUtils.isEmpty(o.toString().trim())) {
                binding.tvImageThreads.setText(getResources().getString(R.string.read_error));
            } else {
                binding.tvImageThreads.setText(o.toString());
            }
        }
        o = hashMap.get("dalvik.vm.boot-dex2oat-threads");
        if (o != null) {
            if (TextUtils.isEmpty(o.toString().trim())) {
                binding.tvBootThreads.setText(getResources().getString(R.string.read_error));
            } else {
                binding.tvBootThreads.setText(o.toString());
            }
        }
        o = hashMap.get("getprop dalvik.vm.dex2oat-threads");
        if (o != null) {
            if (TextUtils.isEmpty(o.toString().trim())) {
                binding.tvDex2oatThreads.setText(getResources().getString(R.string.read_error));
            } else {
                binding.tvDex2oatThreads.setText(o.toString());
            }
        }
    }
}

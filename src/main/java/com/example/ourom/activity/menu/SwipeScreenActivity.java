package com.example.ourom.activity.menu;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.ourom.R;
import com.example.ourom.base.BaseActivity;
import com.example.ourom.base.BaseApplication;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.bean.ApplicationBean;
import com.example.ourom.bean.PublicSelectApplicationDialogBean;
import com.example.ourom.databinding.ActivitySwipeScreenBinding;
import com.example.ourom.dialog.PublicSelectApplicationDialog;
import com.example.ourom.dialog.ShowBatteryOptimizationDialog;
import com.example.ourom.utils.MMKVStorageUtils;
import com.example.ourom.utils.MethodUtils;
import com.example.ourom.utils.StringUtils;
import com.google.gson.Gson;
import com.topjohnwu.superuser.Shell;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 自动划屏：按所选方向（上、下、左、右或自定义终点坐标）每隔设定秒数用 root 执行一次 input swipe；
 * 可只在所选应用位于前台时划屏，应用由 PublicSelectApplicationDialog 选择。
 */
public class SwipeScreenActivity extends BaseActivity<ActivitySwipeScreenBinding, BaseViewModel> {
    /**
     * 划屏方向：top、bottom、left、right、custom
     */
    public String direction;
    public int screenWidth, screenHeight;
    public volatile boolean isRunning;
    /**
     * 每次打开开关加一，旧的循环见到不同的值就退出
     */
    public volatile int runId;

    @Override
    public ActivitySwipeScreenBinding getBinding() {
        return ActivitySwipeScreenBinding.inflate(getLayoutInflater());
    }

    @Override
    public BaseViewModel initViewModel() {
        return null;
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
    public void onDestroy() {
        isRunning = false;
        super.onDestroy();
    }

    @Override
    public void initData() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        binding.tvScreenSize.setText(getResources().getString(R.string.swipe_screen_size) + screenWidth + "x" + screenHeight);

        binding.etSlideX.setText(MMKVStorageUtils.getString("SwipeScreenActivity_x", String.valueOf(screenWidth / 2)));
        binding.etSlideY.setText(MMKVStorageUtils.getString("SwipeScreenActivity_y", String.valueOf(screenHeight / 4)));
        binding.etTime.setText(MMKVStorageUtils.getString("SwipeScreenActivity_time", "5"));
        setDirection(MMKVStorageUtils.getString("SwipeScreenActivity_direction", "top"));
        setSelect(MMKVStorageUtils.getBoolean("SwipeScreenActivity_select", false));
        showSelectApp();
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(v -> finish());
        binding.llTop.setOnClickListener(v -> setDirection("top"));
        binding.llBottom.setOnClickListener(v -> setDirection("bottom"));
        binding.llLeft.setOnClickListener(v -> setDirection("left"));
        binding.llRight.setOnClickListener(v -> setDirection("right"));
        binding.llCustom.setOnClickListener(v -> setDirection("custom"));
        binding.llDefault.setOnClickListener(v -> setSelect(false));
        binding.llSelect.setOnClickListener(v -> setSelect(true));

        binding.tvAdd.setOnClickListener(v -> {
            showLoadDialog();
            BaseApplication.executorService.execute(() -> {
                List<String> selectPackages = getSelectPackages();
                Vector<ApplicationBean> vector = new Vector<>();
                PackageManager packageManager = getPackageManager();
                for (ApplicationInfo applicationInfo : packageManager.getInstalledApplications(0)) {
                    // 只列出有启动入口的应用
                    if (packageManager.getLaunchIntentForPackage(applicationInfo.packageName) == null) continue;
                    ApplicationBean applicationBean = new ApplicationBean();
                    applicationBean.setAppName(packageManager.getApplicationLabel(applicationInfo).toString());
                    applicationBean.setPackageName(applicationInfo.packageName);
                    applicationBean.setSelectedFlg(selectPackages.contains(applicationInfo.packageName));
                    vector.add(applicationBean);
                }
                dismiss();
                runOnUiThread(() -> PublicSelectApplicationDialog.newInstance(vector, vector).show(getSupportFragmentManager(), "PublicSelectApplicationDialog"));
            });
        });

        binding.btnBattery.setOnClickListener(v -> {
            PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
            if (powerManager != null && !powerManager.isIgnoringBatteryOptimizations(getPackageName())) {
                new ShowBatteryOptimizationDialog().show(getSupportFragmentManager(), "ShowBatteryOptimizationDialog");
            } else {
                MethodUtils.showSnackbar(this, getResources().getString(R.string.activity_setting_battery_optimization_added), 0, null);
            }
        });

        binding.swhStatus.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!isChecked) {
                isRunning = false;
                return;
            }
            if (isRunning) return;
            if (!checkRoot()) {
                binding.swhStatus.setChecked(false);
                return;
            }
            int time = (int) StringUtils.strToLong(binding.etTime.getText().toString());
            if (time <= 0) {
                MethodUtils.showSnackbar(this, getResources().getString(R.string.swipe_time_empty), 0, null);
                binding.swhStatus.setChecked(false);
                return;
            }
            if ("custom".equals(direction) && (TextUtils.isEmpty(binding.etSlideX.getText().toString()) || TextUtils.isEmpty(binding.etSlideY.getText().toString()))) {
                MethodUtils.showSnackbar(this, getResources().getString(R.string.swipe_xy_empty), 0, null);
                binding.swhStatus.setChecked(false);
                return;
            }
            boolean select = binding.ivSelect.isSelected();
            List<String> selectPackages = getSelectPackages();
            if (select && selectPackages.isEmpty()) {
                MethodUtils.showSnackbar(this, getResources().getString(R.string.swipe_select_app_empty), 0, null);
                binding.swhStatus.setChecked(false);
                return;
            }
            MMKVStorageUtils.put("SwipeScreenActivity_x", binding.etSlideX.getText().toString());
            MMKVStorageUtils.put("SwipeScreenActivity_y", binding.etSlideY.getText().toString());
            MMKVStorageUtils.put("SwipeScreenActivity_time", binding.etTime.getText().toString());
            String swipe = getSwipeCommand();
            isRunning = true;
            int id = ++runId;
            BaseApplication.executorService.execute(() -> {
                while (isRunning && id == runId) {
                    if (!select || isForeground(selectPackages)) {
                        Shell.cmd(swipe).exec();
                    }
                    try {
                        Thread.sleep(time * 1000L);
                    } catch (InterruptedException e) {
                        break;
                    }
                }
            });
        });
    }

    /**
     * 起点为屏幕中心附近；自定义时从屏幕中心划到输入的坐标
     */
    public final String getSwipeCommand() {
        int centerX = screenWidth / 2;
        int centerY = screenHeight / 2;
        switch (direction) {
            case "bottom":
                return "input swipe " + centerX + " " + screenHeight / 4 + " " + centerX + " " + screenHeight * 3 / 4 + " 300";
            case "left":
                return "input swipe " + screenWidth * 3 / 4 + " " + centerY + " " + screenWidth / 4 + " " + centerY + " 300";
            case "right":
                return "input swipe " + screenWidth / 4 + " " + centerY + " " + screenWidth * 3 / 4 + " " + centerY + " 300";
            case "custom":
                return "input swipe " + centerX + " " + centerY + " " + StringUtils.strToLong(binding.etSlideX.getText().toString()) + " " + StringUtils.strToLong(binding.etSlideY.getText().toString()) + " 300";
            default:
                return "input swipe " + centerX + " " + screenHeight * 3 / 4 + " " + centerX + " " + screenHeight / 4 + " 300";
        }
    }

    /**
     * 当前焦点窗口属于所选应用之一
     */
    public final boolean isForeground(List<String> selectPackages) {
        for (String line : Shell.cmd("dumpsys window | grep mCurrentFocus").exec().getOut()) {
            for (String packageName : selectPackages) {
                if (line.contains(packageName + "/")) return true;
            }
        }
        return false;
    }

    public final List<String> getSelectPackages() {
        List<String> list = new ArrayList<>();
        String json = MMKVStorageUtils.getString("publicSelectApplicationDialogBean", "");
        if (TextUtils.isEmpty(json)) return list;
        PublicSelectApplicationDialogBean bean = new Gson().fromJson(json, PublicSelectApplicationDialogBean.class);
        if (bean != null && bean.getData() != null) {
            for (PublicSelectApplicationDialogBean.Bean item : bean.getData()) {
                list.add(item.getPackageName());
            }
        }
        return list;
    }

    public final void showSelectApp() {
        StringBuilder names = new StringBuilder();
        String json = MMKVStorageUtils.getString("publicSelectApplicationDialogBean", "");
        if (!TextUtils.isEmpty(json)) {
            PublicSelectApplicationDialogBean bean = new Gson().fromJson(json, PublicSelectApplicationDialogBean.class);
            if (bean != null && bean.getData() != null) {
                for (PublicSelectApplicationDialogBean.Bean item : bean.getData()) {
                    names.append(item.getAppName()).append(", ");
                }
            }
        }
        if (names.length() == 0) {
            binding.tvSelectApp.setText(getResources().getString(R.string.swipe_select_app));
        } else {
            binding.tvSelectApp.setText(getResources().getString(R.string.swipe_select_app) + "：" + names.substring(0, names.length() - 2));
        }
    }

    public final void setDirection(String direction) {
        this.direction = direction;
        MMKVStorageUtils.put("SwipeScreenActivity_direction", direction);
        setSelected(binding.ivTop, "top".equals(direction));
        setSelected(binding.ivBottom, "bottom".equals(direction));
        setSelected(binding.ivLeft, "left".equals(direction));
        setSelected(binding.ivRight, "right".equals(direction));
        setSelected(binding.ivCustom, "custom".equals(direction));
    }

    public final void setSelect(boolean select) {
        MMKVStorageUtils.put("SwipeScreenActivity_select", select);
        setSelected(binding.ivDefault, !select);
        setSelected(binding.ivSelect, select);
    }

    public final void setSelected(ImageView imageView, boolean selected) {
        imageView.setSelected(selected);
        imageView.setImageResource(selected ? R.mipmap.select : R.mipmap.un_select);
    }

    /**
     * PublicSelectApplicationDialog 每次勾选都会写入 MMKV 并发出此事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusStr(String info) {
        if ("PublicSelectApplicationDialog_select_app".equals(info)) {
            showSelectApp();
        }
    }
}

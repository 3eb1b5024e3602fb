/*
 * Lists the default display's supported modes, ordered by pixel count and then refresh rate, and
 * highlights the mode that matches the current refresh rate and real screen size. Tapping a mode
 * passes shell commands, built from decoded strings plus the chosen rate and mode index, to
 * MethodStatusUtils.shizukuOrShell. After 500 ms it re-reads the display rate to report success or
 * failure and refreshes the list. Extra buttons send fixed command sets for the global flag and
 * for restoring the default rate. initData must build itemAdapter before setSelect runs, because
 * setSelect calls notifyDataSetChanged on it.
 */
package com.example.ourom.activity.menu;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.hardware.display.DisplayManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.ourom.R;
import com.example.ourom.base.BaseActivity;
import com.example.ourom.base.BaseViewBindHolder;
import com.example.ourom.base.BaseViewBindingAdapter;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.databinding.ActivityRefreshRateBinding;
import com.example.ourom.databinding.ItemRefreshBinding;
import com.example.ourom.dialog.ShowWaringDialog;
import com.example.ourom.utils.Constants;
import com.example.ourom.utils.DisplayUtil;
import com.example.ourom.utils.MethodStatusUtils;
import com.example.ourom.utils.MethodUtils;
import com.example.ourom.utils.NativeMethodUtils;
import com.example.ourom.utils.StringUtils;
import com.google.android.material.snackbar.Snackbar;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RefreshRateActivity extends BaseActivity<ActivityRefreshRateBinding, BaseViewModel> {

    /**
     * Built in initData from the sorted mode list; setSelect and the tap handlers rely on it being
     * non-null.
     */
    public ItemAdapter itemAdapter;

    @Override
    public ActivityRefreshRateBinding getBinding() {
        return ActivityRefreshRateBinding.inflate(getLayoutInflater());
    }

    @Override
    public ViewGroup getBannerADView() {
        return null;
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public BaseViewModel initViewModel() {
        return null;
    }

    @Override
    public void initData() {
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        Display.Mode[] modes = display.getSupportedModes();

        List<Display.Mode> result = new ArrayList<>(Arrays.asList(modes)); // 根据分辨率以及刷新率降序排序

        // Example: a 1440x3200 mode (4,608,000 px) sorts before 1080x2400 (2,592,000 px) whatever
        // their rates; two 1080x2400 modes at 120 and 90 sort as 120 first.
        Collections.sort(result, (mode, mode1) -> {
            int width1 = mode.getPhysicalWidth();
            int height1 = mode.getPhysicalHeight();
            int resolution1 = width1 * height1; // 分辨率（宽 * 高）

            int width2 = mode1.getPhysicalWidth();
            int height2 = mode1.getPhysicalHeight();
            int resolution2 = width2 * height2; // 分辨率（宽 * 高）

            int result2;
            if (resolution1 != resolution2) {
                // 分辨率不同，根据分辨率降序排序
                result2 = Integer.compare(resolution2, resolution1);
            } else {
                // 分辨率相等，根据刷新率降序排序
                float rate1 = mode.getRefreshRate();
                float rate2 = mode1.getRefreshRate();
                result2 = Float.compare(rate2, rate1);
            }
            return result2;
        });

        itemAdapter = new ItemAdapter(result);
        binding.list.setAdapter(itemAdapter);
        binding.list.setLayoutManager(new LinearLayoutManager(mContext));
        // Guarding on the count means a second run of initData does not stack another 6dp margin
        // on every item.
        if (binding.list.getItemDecorationCount() == 0) {
            binding.list.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.top = (int) DisplayUtil.dp2px(mContext, 6.0F);
                    outRect.bottom = (int) DisplayUtil.dp2px(mContext, 6.0F);
                    outRect.left = (int) DisplayUtil.dp2px(mContext, 6.0F);
                    outRect.right = (int) DisplayUtil.dp2px(mContext, 6.0F);
                }
            });
        }

        // A display that reports no modes leaves an empty list, so the error text is shown in its
        // place.
        if (itemAdapter.getData().isEmpty()) {
            binding.tvError.setVisibility(View.VISIBLE);
        } else {
            binding.tvError.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the live rate on every resume, so a change made outside this screen is picked
        // up when the user returns.
        setSelect();
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener((view) -> {
            finish();
        });

        // 全局参数-特高刷标致，打开
        binding.tvOpen.setOnClickListener((view) -> {
            // Each button returns before running any command if the required access check fails.
            if (!checkRoot()) {
                return;
            }
            // 打开
            MethodStatusUtils.shizukuOrShell(StringUtils.decodeBase64(NativeMethodUtils.openSurfaceFlinger1034()));
        });

        // 全局参数-特高刷标致，关闭
        binding.tvClose.setOnClickListener((view) -> {
            if (!checkRoot()) {
                return;
            }
            MethodStatusUtils.shizukuOrShell(StringUtils.decodeBase64(NativeMethodUtils.closeSurfaceFlinger1034()));
        });

        // 恢复默认刷新率
        binding.tvDefaultRefresh.setOnClickListener(view -> {
            if (!checkShizukuAndRoot()) {
                return;
            }

            // The four delete commands run in order on one tap, and the warning dialog is shown
            // after them whatever their outcome.
            MethodStatusUtils.shizukuOrShell(StringUtils.decodeBase64(NativeMethodUtils.deleteRefreshRate()));
            MethodStatusUtils.shizukuOrShell(StringUtils.decodeBase64(NativeMethodUtils.deleteRefreshRate2()));
            MethodStatusUtils.shizukuOrShell(StringUtils.decodeBase64(NativeMethodUtils.deleteRefreshRate3()));
            MethodStatusUtils.shizukuOrShell(StringUtils.decodeBase64(NativeMethodUtils.deleteRefreshRate4()));

            ShowWaringDialog.newInstance(getResources().getString(R.string.text_waring_title), getResources().getString(R.string.refresh_restore_title), false, "RefreshRateActivity_ShowWaringDialog_action").show(getSupportFragmentManager(), "ShowWaringDialog");
        });
    }

    public final void setSelect() {
        // The cast truncates, so a reported 59.94 Hz shows as 59Hz; notifyDataSetChanged rebinds
        // every row so the highlight follows the new rate.
        int currentRefreshRate = (int) getRefreshRate();
        itemAdapter.notifyDataSetChanged();
        binding.tvShow.setText(getResources().getString(R.string.refresh_txt) + currentRefreshRate + "Hz");
    }

    public final float getRefreshRate() {
        // Stays at 60 when the display service or the default display is unavailable, so callers
        // always get a number.
        float refreshRate = 60.0f;
        DisplayManager displayManager = (DisplayManager) getSystemService(Context.DISPLAY_SERVICE);
        if (displayManager != null) {
            Display display = displayManager.getDisplay(Display.DEFAULT_DISPLAY);
            if (display != null) {
                refreshRate = display.getRefreshRate();
            }
        }
        return refreshRate;
    }

    public final DisplayMetrics getDisplayMetrics() {
        // Real metrics include the system bar area, which is needed to compare against a mode's
        // full physical resolution in convert.
        DisplayMetrics dm = new DisplayMetrics();
        //获取屏幕宽高（含虚拟按键）
        getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        return dm;
    }

    /**
     * The first four commands get the target rate in Hz appended and the fifth gets the zero-based
     * mode index, so a 120 Hz mode with id 3 sends 120 four times and 2 once.
     */
    public final void setRefreshRate(int value, int index) {
        // 修改全局参数
        MethodStatusUtils.shizukuOrShell(
                StringUtils.decodeBase64(NativeMethodUtils.getRefreshRate()) + value,
                StringUtils.decodeBase64(NativeMethodUtils.getRefreshRate2()) + value,
                StringUtils.decodeBase64(NativeMethodUtils.getRefreshRate3()) + value,
                StringUtils.decodeBase64(NativeMethodUtils.getRefreshRate4()) + value,
                StringUtils.decodeBase64(NativeMethodUtils.getRefreshRate5()) + index
        );

        // 延时判断是否成功
        rootView.postDelayed(() -> {
            String Tips = "";
            // The root tip is appended only to the failure messages, never to the success message.
            if (!Constants.isRoot) {
                Tips = getResources().getString(R.string.tips_root_not_open);
            }
            // Example: after requesting 120, a reading of 90 takes the "less" branch and reports
            // 120Hz, while a reading of 144 takes the last branch and reports 144Hz.
            int currentRefreshRate = (int) getRefreshRate();
            // 当前刷新率等于设置刷新率
            if (currentRefreshRate == value) {
                // 设置成功
                MethodUtils.showSnackbar(RefreshRateActivity.this, getResources().getString(R.string.set_success_txt), Snackbar.LENGTH_LONG, null);
            } else if (currentRefreshRate < value) {
                // 设置失败，少于实际设置的刷新率
                MethodUtils.showSnackbar(RefreshRateActivity.this, getResources().getString(R.string.set_fail_txt1) + value + "Hz" + Tips, Snackbar.LENGTH_LONG, null);
            } else {
                // 设置失败，多于设置的刷新率
                MethodUtils.showSnackbar(RefreshRateActivity.this, getResources().getString(R.string.set_fail_txt2) + currentRefreshRate + "Hz" + Tips, Snackbar.LENGTH_LONG, null);
            }
            setSelect();
        }, 500);
    }

    /**
     * Inner class so it can reach the activity's resources, getDisplayMetrics, getRefreshRate and
     * the access checks.
     */
    public class ItemAdapter extends BaseViewBindingAdapter<Display.Mode, ItemRefreshBinding> {
        public ItemAdapter(List<Display.Mode> data) {
            super(R.layout.item_refresh, data);
        }

        @Override
        public BaseViewBindHolder getViewBinding(int viewType, LayoutInflater layoutInflater, ViewGroup viewGroup) {
            return new BaseViewBindHolder(ItemRefreshBinding.inflate(getLayoutInflater(), viewGroup, false));
        }

        @Override
        public void convert(BaseViewBindHolder viewHolder, Display.Mode item) {
            // Positions 0 to 4 each get a fixed background, and every later position reuses the
            // position-4 background.
            ItemRefreshBinding itemHolder = (ItemRefreshBinding) viewHolder.getViewBind();

            // 按位置设置背景颜色
            switch (viewHolder.getAbsoluteAdapterPosition()) {
                case 0:
                    itemHolder.bgColor.setBackgroundResource(R.drawable.refresh_item_bg5);
                    break;
                case 1:
                    itemHolder.bgColor.setBackgroundResource(R.drawable.refresh_item_bg1);
                    break;
                case 2:
                    itemHolder.bgColor.setBackgroundResource(R.drawable.refresh_item_bg2);
                    break;
                case 3:
                    itemHolder.bgColor.setBackgroundResource(R.drawable.refresh_item_bg3);
                    break;
                case 4:
                    itemHolder.bgColor.setBackgroundResource(R.drawable.refresh_item_bg4);
                    break;
                default:
                    itemHolder.bgColor.setBackgroundResource(R.drawable.refresh_item_bg4);
                    break;
            }

            // 显示分辨率+刷新率
            itemHolder.tvResolution.setText(getResources().getString(R.string.resolution_txt) + item.getPhysicalWidth() + "x" + item.getPhysicalHeight());
            // BigDecimal.intValue drops the fraction, so a 119.99 Hz mode is labelled 119Hz,
            // matching how getRefreshRate is truncated for the highlight test.
            itemHolder.tvRefreshRate.setText(new BigDecimal(item.getRefreshRate()).intValue() + "Hz");

            // 分辨率
            DisplayMetrics displayMetrics = getDisplayMetrics();
            // These start as the physical dimensions and are swapped below when the configuration
            // is landscape, so they line up with the real metrics of the current orientation.
            int widthPixels = item.getPhysicalWidth();
            int heightPixels = item.getPhysicalHeight();

            // 横屏
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // Example: in landscape a 1080x2400 mode is compared as 2400 wide by 1080 high.
                widthPixels = item.getPhysicalHeight();
                heightPixels = item.getPhysicalWidth();
            }

            // 显示对比当前正在使用的分辨率
            if (new BigDecimal(getRefreshRate()).intValue() == new BigDecimal(item.getRefreshRate()).intValue() && displayMetrics.widthPixels == widthPixels && displayMetrics.heightPixels == heightPixels) {
                // Only a row whose whole-number rate and both pixel sizes all match the live
                // display is marked, and only that row shows dpi, rounded half-up to two decimals.
                itemHolder.line.setVisibility(View.VISIBLE);
                itemHolder.tvDpi.setText("dpi:" + new BigDecimal(displayMetrics.xdpi).setScale(2, BigDecimal.ROUND_HALF_UP) + "x" + new BigDecimal(displayMetrics.ydpi).setScale(2, BigDecimal.ROUND_HALF_UP));
            } else {
                itemHolder.line.setVisibility(View.INVISIBLE);
                itemHolder.tvDpi.setText("");
            }

            // 每个item点击
            itemHolder.rlParent.setOnClickListener((view) -> {
                if (!checkShizukuAndRoot()) {
                    return;
                }

                // The rate is passed as a truncated integer and the mode id is reduced by one to
                // give the index used in setRefreshRate's last command.
                setRefreshRate(new BigDecimal(item.getRefreshRate()).intValue(), new BigDecimal(item.getModeId()).intValue() - 1);
            });
        }
    }
}

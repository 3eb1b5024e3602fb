/*
 * Builds a tools menu from four lists of title and description entries, each shown in its own
 * RecyclerView through the inner adapter, and opens a screen when an entry is tapped by matching
 * the entry's displayed title against string resources. It also shows and switches the SELinux
 * mode. onResume reads the current mode through MethodStatusUtils.shizukuOrShell and sets the
 * label and switch. The switch listener runs setenforce and then getenforce on a background
 * executor and posts the result back to the UI thread. Because each title string is both the shown
 * text and the lookup key, the list builders and onItemClick must use the same resources.
 */
package com.example.ourom.activity.menu;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.ourom.R;
import com.example.ourom.base.BaseActivity;
import com.example.ourom.base.BaseApplication;
import com.example.ourom.base.BaseViewBindHolder;
import com.example.ourom.base.BaseViewBindingAdapter;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.bean.SubjoinBean;
import com.example.ourom.databinding.ActivitySubjoinBinding;
import com.example.ourom.databinding.ItemSubjoinListBinding;
import com.example.ourom.utils.MethodStatusUtils;
import com.example.ourom.utils.MethodUtils;
import com.example.ourom.utils.NativeMethodUtils;
import com.topjohnwu.superuser.Shell;

import java.util.ArrayList;
import java.util.List;

public class SubjoinActivity extends BaseActivity<ActivitySubjoinBinding, BaseViewModel> {

    /**
     * Each of the four lists feeds one RecyclerView: this one feeds rv, the second feeds rv2, the
     * third rv3 and the fourth rv4. Each list is filled by its matching init method before its
     * adapter is created.
     */
    public List<SubjoinBean> subjoinBeanList = new ArrayList<>();
    public List<SubjoinBean> subjoinBeanList2 = new ArrayList<>();
    public List<SubjoinBean> subjoinBeanList3 = new ArrayList<>();
    public List<SubjoinBean> subjoinBeanList4 = new ArrayList<>();


    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public ActivitySubjoinBinding getBinding() {
        return ActivitySubjoinBinding.inflate(getLayoutInflater());
    }

    @Override
    public ViewGroup getBannerADView() {
        return binding.flAd;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The command comes from NativeMethodUtils and is run via Shizuku or a shell. Only the
        // first output line is used. An empty result means no reading was obtained, and the else
        // branch at the end shows the no-support label.
        List<String> list = MethodStatusUtils.shizukuOrShell(NativeMethodUtils.getenforceStr());
        if (!list.isEmpty()){
            String string = list.get(0);
            // Both lowercase and capitalized spellings are accepted. Permissive and disabled both
            // leave the switch off; enforcing turns it on. For example, a first line "Enforcing"
            // gives the label text plus "Enforcing" and a checked switch. Any other text keeps the
            // switch as it was. If the checked state changes here while the listener from
            // initListener is attached, that listener is invoked too.
            if ("permissive".equals(string) || "Permissive".equals(string)){
                binding.tvSelinuxDescribe.setText(getResources().getString(R.string.str_about_selinux)+"Permissive");
                binding.swhSelinuxStatus.setChecked(false);
            }else if ("disabled".equals(string) || "Disabled".equals(string)){
                binding.tvSelinuxDescribe.setText(getResources().getString(R.string.str_about_selinux)+"Disabled");
                binding.swhSelinuxStatus.setChecked(false);
            }else if ("enforcing".equals(string) || "Enforcing".equals(string)){
                binding.tvSelinuxDescribe.setText(getResources().getString(R.string.str_about_selinux)+"Enforcing");
                binding.swhSelinuxStatus.setChecked(true);
            }else {
                binding.tvSelinuxDescribe.setText(getResources().getString(R.string.selinux_label_no_support));
            }
        }else {
            binding.tvSelinuxDescribe.setText(getResources().getString(R.string.selinux_label_no_support));
        }
    }

    @Override
    public void initData() {
        // Items are appended, not replaced, so the lists must be filled exactly once before the
        // adapters below read them. A second call would add a second copy of every entry.
        initSubjoinBeanList();
        initSubjoinBeanList2();
        initSubjoinBeanList3();
        initSubjoinBeanList4();
        binding.rv3.setAdapter(new ItemAdapter(subjoinBeanList3));
        binding.rv3.setLayoutManager(new LinearLayoutManager(mContext));

        binding.rv.setAdapter(new ItemAdapter(subjoinBeanList));
        binding.rv.setLayoutManager(new LinearLayoutManager(mContext));

        binding.rv2.setAdapter(new ItemAdapter(subjoinBeanList2));
        binding.rv2.setLayoutManager(new LinearLayoutManager(mContext));

        binding.rv4.setAdapter(new ItemAdapter(subjoinBeanList4));
        binding.rv4.setLayoutManager(new LinearLayoutManager(mContext));

    }

    @Override
    public void initListener() {

        binding.ivBack.setOnClickListener(v -> finish());

        binding.swhSelinuxStatus.setOnCheckedChangeListener((buttonView, isChecked) -> {

            // Without root the handler returns before any shell command runs, so the label is not
            // updated for this change.
            if (!checkRoot()){
                return;
            }

            // The checked state is mapped to the setenforce argument: checked sends "1"
            // (enforcing) and unchecked sends "0" (permissive).
            String value = isChecked?"1":"0";
            // Shell.exec blocks until the command finishes, so both commands run on the shared
            // executor rather than on the main thread.
            BaseApplication.executorService.execute(() -> {
                Shell.cmd("setenforce "+value).exec();
                // The mode is read back instead of trusting the requested value, so the UI
                // reflects what the kernel actually reports after setenforce.
                Shell.Result result = Shell.cmd("getenforce").exec();

                // The result is true only when there is output and its first line is permissive or
                // disabled in either casing. Empty output, or anything else, counts as enforcing.
                // For example, output "Disabled" gives true, while no output gives false.
                boolean isPermissive = !result.getOut().isEmpty() && ("permissive".equals(result.getOut().get(0)) || "Permissive".equals(result.getOut().get(0)) || "disabled".equals(result.getOut().get(0)) || "Disabled".equals(result.getOut().get(0)));

                // View updates must happen on the UI thread, so the result computed in the
                // background is posted back here.
                runOnUiThread(() -> {
                    if (isPermissive){
                        binding.tvSelinuxDescribe.setText(getResources().getString(R.string.str_about_selinux)+"Permissive");
                    }else {
                        binding.tvSelinuxDescribe.setText(getResources().getString(R.string.str_about_selinux)+"Enforcing");
                    }

                    // The switch is forced to match the mode that was read back. If that differs
                    // from what the user chose, this call invokes the listener again with the
                    // corrected state.
                    binding.swhSelinuxStatus.setChecked(!isPermissive);
                    // The warning appears only when permissive was requested but the mode read
                    // back is still enforcing. For example, turning the switch off while
                    // getenforce keeps printing "Enforcing" flips the switch back on and shows the
                    // snackbar.
                    if ("0".equals(value) && !isPermissive){
                        MethodUtils.showSnackbar(SubjoinActivity.this,getResources().getString(R.string.selinux_warn),0,null);
                    }
                });
            });
        });

    }

    @Override
    public BaseViewModel initViewModel() {
        // This screen works directly on its binding and shell calls, so no ViewModel is supplied
        // to BaseActivity.
        return null;
    }

    //onClick.
    private void onItemClick(String str){
        if (getResources().getString(R.string.str_clean_title).equals(str)){
            startActivity(new Intent(SubjoinActivity.this,CleanActivity.class));
        }else if (getResources().getString(R.string.str_apk_title).equals(str)){
            startActivity(new Intent(SubjoinActivity.this, APKInstallActivity.class));
        }else if (getResources().getString(R.string.str_process_title).equals(str)){
            startActivity(new Intent(SubjoinActivity.this, ProcessActivity.class));
        }else if (getResources().getString(R.string.str_selinux_init_title).equals(str)){
            startActivity(new Intent(SubjoinActivity.this, BootSelinuxActivity.class));
        }else if (getResources().getString(R.string.str_cpu_title).equals(str)){
            startActivity(new Intent(SubjoinActivity.this, CPUAdjustActivity.class));
        }else if (getResources().getString(R.string.str_vab_title).equals(str)){
            startActivity(new Intent(SubjoinActivity.this, VABInstallTWRPActivity.class));
        }else if (getResources().getString(R.string.str_about_mount_partition).equals(str)){
            startActivity(new Intent(SubjoinActivity.this, MountPartitionActivity.class));
        }else if (getResources().getString(R.string.str_zone_title).equals(str)){
            startActivity(new Intent(SubjoinActivity.this, PowerOnOffActivity.class));
        }else if (getResources().getString(R.string.str_remove_app_title).equals(str)){
            startActivity(new Intent(SubjoinActivity.this, BatteryOptimizeActivity.class));
        }else if (getResources().getString(R.string.str_smb_title).equals(str)){
            startActivity(new Intent(SubjoinActivity.this, SMBManageActivity.class));
        }else if (getResources().getString(R.string.str_battery_title).equals(str)){
            startActivity(new Intent(SubjoinActivity.this, BatteryChargerActivity.class));
        }else if (getResources().getString(R.string.str_dock_title).equals(str)){
            startActivity(new Intent(SubjoinActivity.this, SwipeScreenActivity.class));
        }else if (getResources().getString(R.string.str_thermal).equals(str)){
            startActivity(new Intent(SubjoinActivity.this, ThermalActivity.class));
        }else if (getResources().getString(R.string.str_dex2oat).equals(str)) {
            startActivity(new Intent(SubjoinActivity.this, Dex2oatActivity.class));
        }else if (getResources().getString(R.string.str_show_window_title).equals(str)){
            startActivity(new Intent(SubjoinActivity.this, LevitatedSphereActivity.class));
        }else if (getResources().getString(R.string.str_refresh_bar_error).equals(str)){
            startActivity(new Intent(SubjoinActivity.this, RefreshRateActivity.class));
        }else if (getResources().getString(R.string.str_about_board).equals(str)){
            startActivity(new Intent(SubjoinActivity.this, GlobalWallpaperActivity.class));
        }else if (getResources().getString(R.string.str_safe_object).equals(str)){
            startActivity(new Intent(SubjoinActivity.this, RootRecoveryActivity.class));
        }else if (getResources().getString(R.string.str_network).equals(str)){

            // This entry targets a SystemUI activity by explicit class name. NEW_TASK is set so
            // that SystemUI's activity is launched as its own task.
            Intent intent = new Intent();
            intent.setClassName("com.android.systemui", "com.android.systemui.DemoMode");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                startActivity(intent);
            }catch (Exception e){
                if (checkShizukuAndRoot()){
                    MethodStatusUtils.shizukuOrShell("am start -n com.android.systemui/.DemoMode");
                }
            }
        }else if (getResources().getString(R.string.str_wifi_detector).equals(str)){
            startActivity(new Intent(SubjoinActivity.this, WifiActivity.class));
        }else if (getResources().getString(R.string.str_am_clear_title).equals(str)){
            startActivity(new Intent(SubjoinActivity.this, FourComponentsManageActivity.class));
        }else if (getResources().getString(R.string.str_analysis_notch_title).equals(str)){
            startActivity(new Intent(SubjoinActivity.this, DisplaySettingActivity.class));
        }
    }

    /**
     * One adapter instance is created per list. It binds each entry's title and description into
     * an item row, and the row click is routed to onItemClick.
     */
    public class ItemAdapter extends BaseViewBindingAdapter<SubjoinBean, ItemSubjoinListBinding> {

        public ItemAdapter(List<SubjoinBean> data) {
            super(R.layout.item_subjoin_list, data);
        }

        @Override
        protected void convert(BaseViewBindHolder helper, SubjoinBean item) {

            ItemSubjoinListBinding vb = (ItemSubjoinListBinding) helper.getViewBind();

            vb.tvName.setText(item.getTvName());
            vb.tvDescribe.setText(item.getTvDescribe());

            // The title is read back from the bound TextView rather than from the item, so routing
            // depends on the shown text exactly matching a resource string in onItemClick.
            vb.rlParent.setOnClickListener(v -> onItemClick(vb.tvName.getText().toString()));

        }

        @Override
        protected BaseViewBindHolder getViewBinding(int position, LayoutInflater inflater, ViewGroup parent) {
            // Passing false for attachToRoot leaves attaching the row to the RecyclerView, which
            // adds item views itself.
            return new BaseViewBindHolder(ItemSubjoinListBinding.inflate(inflater, parent, false));
        }

    }

    /**
     * Entries are added in display order for rv3: SELinux at boot, VAB, thermal, dex2oat, the
     * safe-object entry and partition mounting. Each title resource here has a branch in
     * onItemClick.
     */
    private void initSubjoinBeanList3(){

        SubjoinBean subjoinBean = new SubjoinBean();
        subjoinBean.setTvName(getResources().getString(R.string.str_selinux_init_title));
        subjoinBean.setTvDescribe(getResources().getString(R.string.str_selinux_init_des));
        subjoinBeanList3.add(subjoinBean);

        SubjoinBean subjoinBean2 = new SubjoinBean();
        subjoinBean2.setTvName(getResources().getString(R.string.str_vab_title));
        subjoinBean2.setTvDescribe(getResources().getString(R.string.str_vab_des));
        subjoinBeanList3.add(subjoinBean2);

        SubjoinBean subjoinBean3 = new SubjoinBean();
        subjoinBean3.setTvName(getResources().getString(R.string.str_thermal));
        subjoinBean3.setTvDescribe(getResources().getString(R.string.str_thermal_des));
        subjoinBeanList3.add(subjoinBean3);

        SubjoinBean subjoinBean4 = new SubjoinBean();
        subjoinBean4.setTvName(getResources().getString(R.string.str_dex2oat));
        subjoinBean4.setTvDescribe(getResources().getString(R.string.str_dex2oat_des));
        subjoinBeanList3.add(subjoinBean4);

        SubjoinBean subjoinBean5 = new SubjoinBean();
        subjoinBean5.setTvName(getResources().getString(R.string.str_safe_object));
        subjoinBean5.setTvDescribe(getResources().getString(R.string.str_safe_object_des));
        subjoinBeanList3.add(subjoinBean5);

        SubjoinBean subjoinBean6 = new SubjoinBean();
        subjoinBean6.setTvName(getResources().getString(R.string.str_about_mount_partition));
        subjoinBean6.setTvDescribe(getResources().getString(R.string.str_about_mount_partition_des));
        subjoinBeanList3.add(subjoinBean6);
    }

    /**
     * Fills the list shown in rv, in display order: clean, process, CPU, the remove-app entry, the
     * refresh-bar entry and component management. Each title resource here has a branch in
     * onItemClick.
     */
    private void initSubjoinBeanList(){

        SubjoinBean subjoinBean1 = new SubjoinBean();
        subjoinBean1.setTvName(getResources().getString(R.string.str_clean_title));
        subjoinBean1.setTvDescribe(getResources().getString(R.string.str_clean_des));
        subjoinBeanList.add(subjoinBean1);

        SubjoinBean subjoinBean2 = new SubjoinBean();
        subjoinBean2.setTvName(getResources().getString(R.string.str_process_title));
        subjoinBean2.setTvDescribe(getResources().getString(R.string.str_process_des));
        subjoinBeanList.add(subjoinBean2);

        SubjoinBean subjoinBean3 = new SubjoinBean();
        subjoinBean3.setTvName(getResources().getString(R.string.str_cpu_title));
        subjoinBean3.setTvDescribe(getResources().getString(R.string.str_cpu_des));
        subjoinBeanList.add(subjoinBean3);

        SubjoinBean subjoinBean4 = new SubjoinBean();
        subjoinBean4.setTvName(getResources().getString(R.string.str_remove_app_title));
        subjoinBean4.setTvDescribe(getResources().getString(R.string.str_remove_app_des));
        subjoinBeanList.add(subjoinBean4);

        SubjoinBean subjoinBean5 = new SubjoinBean();
        subjoinBean5.setTvName(getResources().getString(R.string.str_refresh_bar_error));
        subjoinBean5.setTvDescribe(getResources().getString(R.string.str_refresh_bar_des));
        subjoinBeanList.add(subjoinBean5);

        SubjoinBean subjoinBean6 = new SubjoinBean();
        subjoinBean6.setTvName(getResources().getString(R.string.str_am_clear_title));
        subjoinBean6.setTvDescribe(getResources().getString(R.string.str_am_clear_des));
        subjoinBeanList.add(subjoinBean6);

    }

    /**
     * Fills the list shown in rv2. Its third entry, the network title, leads to the SystemUI
     * launch path in onItemClick rather than to an activity in this app.
     */
    private void initSubjoinBeanList2(){

        SubjoinBean subjoinBean1 = new SubjoinBean();
        subjoinBean1.setTvName(getResources().getString(R.string.str_show_window_title));
        subjoinBean1.setTvDescribe(getResources().getString(R.string.str_show_window_des));
        subjoinBeanList2.add(subjoinBean1);

        SubjoinBean subjoinBean2 = new SubjoinBean();
        subjoinBean2.setTvName(getResources().getString(R.string.str_about_board));
        subjoinBean2.setTvDescribe(getResources().getString(R.string.str_about_board_des));
        subjoinBeanList2.add(subjoinBean2);

        SubjoinBean subjoinBean3 = new SubjoinBean();
        subjoinBean3.setTvName(getResources().getString(R.string.str_network));
        subjoinBean3.setTvDescribe(getResources().getString(R.string.str_network_des));
        subjoinBeanList2.add(subjoinBean3);

        SubjoinBean subjoinBean4 = new SubjoinBean();
        subjoinBean4.setTvName(getResources().getString(R.string.str_analysis_notch_title));
        subjoinBean4.setTvDescribe(getResources().getString(R.string.str_analysis_notch_des));
        subjoinBeanList2.add(subjoinBean4);

    }

    /**
     * Fills the list shown in rv4, in display order: APK install, the zone entry, SMB, battery,
     * the dock entry and the Wi-Fi detector. Each title resource here has a branch in onItemClick.
     */
    private void initSubjoinBeanList4(){

        SubjoinBean subjoinBean1 = new SubjoinBean();
        subjoinBean1.setTvName(getResources().getString(R.string.str_apk_title));
        subjoinBean1.setTvDescribe(getResources().getString(R.string.str_apk_des));
        subjoinBeanList4.add(subjoinBean1);

        SubjoinBean subjoinBean2 = new SubjoinBean();
        subjoinBean2.setTvName(getResources().getString(R.string.str_zone_title));
        subjoinBean2.setTvDescribe(getResources().getString(R.string.str_zone_des));
        subjoinBeanList4.add(subjoinBean2);

        SubjoinBean subjoinBean3 = new SubjoinBean();
        subjoinBean3.setTvName(getResources().getString(R.string.str_smb_title));
        subjoinBean3.setTvDescribe(getResources().getString(R.string.str_smb_des));
        subjoinBeanList4.add(subjoinBean3);

        SubjoinBean subjoinBean4 = new SubjoinBean();
        subjoinBean4.setTvName(getResources().getString(R.string.str_battery_title));
        subjoinBean4.setTvDescribe(getResources().getString(R.string.str_battery_des));
        subjoinBeanList4.add(subjoinBean4);

        SubjoinBean subjoinBean5 = new SubjoinBean();
        subjoinBean5.setTvName(getResources().getString(R.string.str_dock_title));
        subjoinBean5.setTvDescribe(getResources().getString(R.string.str_dock_des));
        subjoinBeanList4.add(subjoinBean5);

        SubjoinBean subjoinBean6 = new SubjoinBean();
        subjoinBean6.setTvName(getResources().getString(R.string.str_wifi_detector));
        subjoinBean6.setTvDescribe(getResources().getString(R.string.str_wifi_detector_des));
        subjoinBeanList4.add(subjoinBean6);
    }

}

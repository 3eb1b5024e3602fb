/*
 * Runs a root screen that manages a swap file under /data, the zram0 device and the kernel's
 * swappiness ratio, using shell commands run through Shell. Click handlers check root, show the
 * load dialog and run the long shell work on BaseApplication.executorService. When the work
 * finishes they post a String or HashMap on EventBus, and eventBusStr or eventBusHashMap receive
 * it on the main thread to dismiss the dialog and refresh the views. showSwaps fills
 * showSwapBeanList from /proc/swaps, and getZramSize and isSwapExists read that list to enable or
 * grey out buttons, so showSwaps has to run before them. initData starts the whole cycle by
 * posting the init event to this fragment itself.
 */
package com.example.ourom.fragment.cpuadjust;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.ourom.R;
import com.example.ourom.base.BaseApplication;
import com.example.ourom.base.BaseFragment;
import com.example.ourom.base.BaseViewBindHolder;
import com.example.ourom.base.BaseViewBindingAdapter;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.bean.ShowSwapBean;
import com.example.ourom.databinding.FragmentRamAdjustBinding;
import com.example.ourom.databinding.ItemShowSwapBinding;
import com.example.ourom.utils.Constants;
import com.example.ourom.utils.DisplayUtil;
import com.example.ourom.utils.MethodUtils;
import com.example.ourom.utils.StringUtils;
import com.topjohnwu.superuser.Shell;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RAMAdjustFragment extends BaseFragment<FragmentRamAdjustBinding, BaseViewModel> {

    /**
     * Entries for the selectMemZram spinner, built during init: index 0 is the show287 string,
     * then "1GB" up to the total RAM in whole GiB. getZramSize treats position i as i GB.
     */
    public List memoryList = new ArrayList();
    /**
     * ShowSwapBean rows parsed from /proc/swaps, without the header line. The adapter,
     * isSwapExists and getZramSize all read this list. It is cleared and refilled in place, so the
     * adapter keeps pointing at the same object.
     */
    public List showSwapBeanList = new ArrayList();
    /**
     * Created on the first showSwaps call; later calls only notify it of changes.
     */
    public ShowSwapsAdapter showSwapsAdapter;
    /**
     * Key 1 is put only after the one-second delay that follows init, and only its presence is
     * checked, never its value. Until then the ratio listener applies values but shows no
     * snackbar, so selections made during init stay silent.
     */
    public HashMap isSwappinessFlg = new HashMap();

    @Override
    public FragmentRamAdjustBinding getBinding() {
        return FragmentRamAdjustBinding.inflate(getLayoutInflater());
    }

    @Override
    public BaseViewModel initViewModel() {
        // Returns null, so this screen supplies no view model.
        return null;

    }

    @Override
    public ViewGroup getBannerADView() {
        // Returns null, so this screen supplies no banner container.
        return null;
    }

    @Override
    public boolean useEventBus() {
        // The @Subscribe handlers below depend on EventBus delivering events to this fragment.
        return true;
    }

    @Override
    public void initData() {
        // The dialog is dismissed by the init case of eventBusStr after its one-second delay.
        // Because this post comes from the main thread and that handler uses ThreadMode.MAIN, the
        // init shell reads run on the main thread.
        showLoadDialog();
        EventBus.getDefault().post("RAMAdjustFragment_init");
    }

    @Override
    public void initListener() {
        // On a worker thread, sets swappiness to 0 and turns zram0 off. The posted event then
        // greys this button, re-enables openZram and reloads the swap list.
        binding.colseZram.setOnClickListener((view) -> {
            if (!baseActivity.checkRoot()) {
                return;
            }
            showLoadDialog();
            BaseApplication.executorService.execute(() -> {
                Shell.cmd("sysctl -w vm.swappiness=0", "swapoff /dev/block/zram0").exec();//关闭zram0
                EventBus.getDefault().post("RAMAdjustFragment_colseZram");
            });
        });

        binding.openZram.setOnClickListener((view) -> {
            if (!baseActivity.checkRoot()) {
                return;
            }
            // The selectMemZram listener writes "0GB" when the index-0 entry is chosen, so that
            // choice is refused with a snackbar.
            if ("0GB".equals(binding.tvMeoZram.getText().toString())) {
                MethodUtils.showSnackbar(baseActivity, getResources().getString(R.string.show562), 0, null);
                return;
            }
            showLoadDialog();
            BaseApplication.executorService.execute(() -> {
                // Turns a spinner entry such as "4GB" into "4". The selection is read here, on the
                // worker thread.
                String selectZramSize = binding.selectMemZram.getItemAtPosition(binding.selectMemZram.getSelectedItemPosition()).toString().replace("GB", "");
                // Order matters: zram0 is swapped off before it is zeroed and reset, and disksize
                // is written only after the reset. It is then formatted with mkswap and enabled.
                // For "4" the size written is 4 * 1024 = "4096M".
                Shell.cmd("sysctl -w vm.swappiness=0"//关闭zram0
                        , "swapoff /dev/block/zram0"
                        , Constants.fileDir + "/nitiFile/busybox dd if=/dev/zero of=/dev/block/zram0"//运行busybox来擦除zram0并建立zram
                        , "echo 1 > /sys/block/zram0/reset"
                        , "echo " + Integer.parseInt(selectZramSize) * 1024 + "M > /sys/block/zram0/disksize"
                        , Constants.fileDir + "/nitiFile/busybox mkswap /dev/block/zram0"
                        , Constants.fileDir + "/nitiFile/busybox swapon /dev/block/zram0").exec();

                EventBus.getDefault().post("RAMAdjustFragment_openZram");
            });
        });

        // Copies the chosen entry into tvMeoZram, turning the index-0 entry into "0GB", which
        // openZram treats as no size.
        binding.selectMemZram.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView parent, View view, int position, long id) {
                if (getResources().getString(R.string.show287).equals(binding.selectMemZram.getItemAtPosition(position).toString())) {
                    binding.tvMeoZram.setText("0GB");
                } else {
                    binding.tvMeoZram.setText(binding.selectMemZram.getItemAtPosition(position).toString());
                }
            }

            @Override
            public void onNothingSelected(AdapterView parent) {
            }
        });

        // Copies the chosen entry into tvMeoShow, turning the index-0 entry into "0GB". The
        // swap-file buttons and isSwapExists act on that text, not on the spinner.
        binding.selectMem.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView parent, View view, int position, long id) {
                if (getResources().getString(R.string.show287).equals(binding.selectMem.getItemAtPosition(position).toString())) {
                    binding.tvMeoShow.setText("0GB");
                } else {
                    binding.tvMeoShow.setText(binding.selectMem.getItemAtPosition(position).toString());
                }
            }

            @Override
            public void onNothingSelected(AdapterView parent) {
            }
        });

        // Applies the ratio as soon as an entry is selected, with synchronous Shell calls on the
        // main thread. This also runs when init calls setSelection.
        binding.selectRatio.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView parent, View view, int position, long id) {
                // The show288 entry writes fixed values: swappiness 0, extra_free_kbytes 20480 and
                // watermark_scale_factor 1.
                if (getResources().getString(R.string.show288).equals(binding.selectRatio.getItemAtPosition(position).toString())) {
                    Shell.cmd("echo 0 > /proc/sys/vm/swappiness"
                            , "echo 20480 > /proc/sys/vm/extra_free_kbytes"
                            , "echo 1 > /proc/sys/vm/watermark_scale_factor").exec();
                    if (isSwappinessFlg.get(1) != null) {
                        MethodUtils.showSnackbar(baseActivity, getResources().getString(R.string.show266), 0, null);
                    }
                } else {
                    String s = binding.selectRatio.getItemAtPosition(position).toString().replace("%", "");
                    // The percentage becomes a fraction t that scales all three values. For "50%",
                    // t = 0.5 gives swappiness 50, extra_free_kbytes 1048576 - 262144 = 786432 and
                    // watermark_scale_factor 250.
                    double t = Integer.parseInt(s) / 100d;
                    Shell.cmd("echo " + ((int) (t * 100)) + " > /proc/sys/vm/swappiness"
                            , "echo " + (1048576 - ((int) (t * 524288))) + " > /proc/sys/vm/extra_free_kbytes"
                            , "echo " + ((int) (t * 500)) + " > /proc/sys/vm/watermark_scale_factor").exec();
                    if (isSwappinessFlg.get(1) != null) {
                        MethodUtils.showSnackbar(baseActivity, getResources().getString(R.string.show265), 0, null);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView parent) {
            }

        });

        // Creating needs a nonzero size in tvMeoShow and selectMem still enabled, which means no
        // swap file was found at init or the last one was deleted. The worker removes any old
        // file, writes sizeGB blocks of 1 GiB of zeros and formats the file with mkswap, without
        // enabling it. The size travels back in a HashMap so eventBusHashMap can lock the spinner
        // to it.
        binding.btnChuangjian.setOnClickListener((view) -> {
            if (!baseActivity.checkRoot()) {
                return;
            }
            String sizeGB = binding.tvMeoShow.getText().toString().replace("GB", "");
            if ("0".equals(sizeGB)) {
                MethodUtils.showSnackbar(baseActivity, getResources().getString(R.string.show267), 0, null);
                return;
            }
            if (!"0".equals(sizeGB)) {
                if (!binding.selectMem.isEnabled()) {
                    MethodUtils.showSnackbar(baseActivity, getResources().getString(R.string.show268), 0, null);
                    return;
                }
            }
            showLoadDialog();
            BaseApplication.executorService.execute(() -> {
                Shell.cmd("rm -rf /data/rannkiSwapFile"
                        , Constants.fileDir + "/nitiFile/busybox dd if=/dev/zero of=/data/rannkiSwapFile bs=1073741824 count=" + sizeGB
                        , Constants.fileDir + "/nitiFile/busybox mkswap /data/rannkiSwapFile").exec();
                HashMap map = new HashMap();
                map.put("RAMAdjustFragment_btnChuangjian", sizeGB);
                EventBus.getDefault().post(map);
            });
        });

        // Enabling needs a nonzero size and selectMem disabled, meaning a swap file is known to
        // exist. After swapon it posts the shared refresh event that reloads the list and button
        // states.
        binding.btnQiyong.setOnClickListener((view) -> {
            if (!baseActivity.checkRoot()) {
                return;
            }
            String sizeGB = binding.tvMeoShow.getText().toString().replace("GB", "");
            if ("0".equals(sizeGB)) {
                MethodUtils.showSnackbar(baseActivity, getResources().getString(R.string.show270), 0, null);
                return;
            }
            if (!"0".equals(sizeGB)) {
                if (binding.selectMem.isEnabled()) {
                    MethodUtils.showSnackbar(baseActivity, getResources().getString(R.string.show270), 0, null);
                    return;
                }
            }
            showLoadDialog();
            BaseApplication.executorService.execute(() -> {
                Shell.cmd(Constants.fileDir + "/nitiFile/busybox swapon /data/rannkiSwapFile").exec();
                MethodUtils.showSnackbar(baseActivity, getResources().getString(R.string.show271), 0, null);
                EventBus.getDefault().post("RAMAdjustFragment_btnTingyong_btnQiyong");
            });
        });

        // Same checks as enabling; runs swapoff on the file and then posts the same refresh event.
        binding.btnTingyong.setOnClickListener((view) -> {
            if (!baseActivity.checkRoot()) {
                return;
            }
            String sizeGB = binding.tvMeoShow.getText().toString().replace("GB", "");
            if ("0".equals(sizeGB)) {
                MethodUtils.showSnackbar(baseActivity, getResources().getString(R.string.show272), 0, null);
                return;
            }
            if (!"0".equals(sizeGB)) {
                if (binding.selectMem.isEnabled()) {
                    MethodUtils.showSnackbar(baseActivity, getResources().getString(R.string.show272), 0, null);
                    return;
                }
            }
            showLoadDialog();
            BaseApplication.executorService.execute(() -> {
                Shell.cmd(Constants.fileDir + "/nitiFile/busybox swapoff /data/rannkiSwapFile").exec();
                MethodUtils.showSnackbar(baseActivity, getResources().getString(R.string.show263), 0, null);
                EventBus.getDefault().post("RAMAdjustFragment_btnTingyong_btnQiyong");

            });
        });

        // Same checks as enabling. The file is swapped off before rm so the kernel stops using it
        // before it is removed. The posted event resets the size to 0GB and unlocks selectMem.
        binding.btnDelete.setOnClickListener((view) -> {
            if (!baseActivity.checkRoot()) {
                return;
            }
            String sizeGB = binding.tvMeoShow.getText().toString().replace("GB", "");
            if ("0".equals(sizeGB)) {
                MethodUtils.showSnackbar(baseActivity, getResources().getString(R.string.show274), 0, null);
                return;
            }
            if (!"0".equals(sizeGB)) {
                if (binding.selectMem.isEnabled()) {
                    MethodUtils.showSnackbar(baseActivity, getResources().getString(R.string.show274), 0, null);
                    return;
                }
            }
            showLoadDialog();
            BaseApplication.executorService.execute(() -> {
                Shell.cmd(Constants.fileDir + "/nitiFile/busybox swapoff /data/rannkiSwapFile", "rm -rf /data/rannkiSwapFile").exec();
                MethodUtils.showSnackbar(baseActivity, getResources().getString(R.string.show264), 0, null);
                EventBus.getDefault().post("RAMAdjustFragment_btnDelete");
            });
        });
    }

    /**
     * Runs cat /proc/swaps synchronously on the calling thread, which in this file is the main
     * thread through eventBusStr. The first output line is skipped as the header. Every later line
     * becomes one ShowSwapBean, so an empty result leaves the list empty.
     */
    public final void showSwaps() {
        Shell.Result exec = Shell.cmd(Constants.fileDir + "/nitiFile/busybox cat /proc/swaps").exec();
        showSwapBeanList.clear();
        for (int i = 0; i < exec.getOut().size(); i++) {
            if (i != 0) {
                String swapLine = exec.getOut().get(i);
                // The path is the text before the first space. The rest, with doubled tabs
                // reduced, is split on tabs, and slots 0 to 3 are read as type, size, used and
                // priority. For example, "/dev/block/zram0 partition\t4194300\t0\t-2" gives path
                // /dev/block/zram0, type zram and size 4194300.
                String type_size_used_priority = swapLine.substring(swapLine.indexOf(" ")).trim().replace("\t\t", "\t").replace("\t\t\t", "\t");//多余的制表符换成一个
                String[] typeSizeUsedPriorityArr = type_size_used_priority.split("\t");
                ShowSwapBean showSwapBean = new ShowSwapBean();
                showSwapBean.setPath(swapLine.substring(0, swapLine.indexOf(" ")));
                // A line with fewer fields throws on an index. The exception is swallowed, and the
                // row is still added with whatever was set before the failure.
                try {
                    // "file" is shown as "swap" and "partition" as "zram"; any other type is shown
                    // unchanged.
                    if ("file".equals(typeSizeUsedPriorityArr[0])) {
                        showSwapBean.setType("swap");
                    } else if ("partition".equals(typeSizeUsedPriorityArr[0])) {
                        showSwapBean.setType("zram");
                    } else {
                        showSwapBean.setType(typeSizeUsedPriorityArr[0]);
                    }
                    showSwapBean.setSize(typeSizeUsedPriorityArr[1]);
                    showSwapBean.setUsed(typeSizeUsedPriorityArr[2]);
                    showSwapBean.setOrder(typeSizeUsedPriorityArr[3]);
                } catch (Exception e) {
                }
                showSwapBeanList.add(showSwapBean);
            }
        }

        // The first call wires the RecyclerView to the list; later calls only refresh it.
        if (showSwapsAdapter == null) {
            showSwapsAdapter = new ShowSwapsAdapter(showSwapBeanList);
            RecyclerView rvList = (RecyclerView) rootView.findViewById(R.id.showSwaps);
            rvList.setAdapter(showSwapsAdapter);
            rvList.setLayoutManager(new LinearLayoutManager(baseActivity));
            rvList.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Puts a 7dp gap above every row except the first, and a 7dp gap below every
                    // row.
                    if (parent.getChildAdapterPosition(view) != 0) {
                        // 设置条目上间隔
                        outRect.top = (int) DisplayUtil.dp2px(baseActivity, 7.0F);
                    }
                    // 设置条目下间隔
                    outRect.bottom = (int) DisplayUtil.dp2px(baseActivity, 7.0F);
                }
            });
        } else {
            showSwapsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sets the swap-file buttons in three steps, each overriding the one before. First, a nonzero
     * size with selectMem locked means the file exists, so create is greyed and enable, disable
     * and delete are active; otherwise only create is active. Second, a /proc/swaps path
     * containing /rannkiSwapFile means the file is in use, so enable is greyed and disable is
     * active. Third, an empty swap list greys disable.
     */
    public final void isSwapExists() {
        String sizeGB = binding.tvMeoShow.getText().toString().replace("GB", "");
        if (!"0".equals(sizeGB) && !binding.selectMem.isEnabled()) {
            binding.btnChuangjian.setEnabled(false);
            binding.btnChuangjian.setBackgroundResource(R.drawable.bg_radius_gray_tint_30dp);
            binding.btnQiyong.setEnabled(true);
            binding.btnQiyong.setBackgroundResource(R.drawable.onclick_bg_radius_black_30dp_night);
            binding.btnTingyong.setEnabled(true);
            binding.btnTingyong.setBackgroundResource(R.drawable.onclick_bg_radius_black_30dp_night);
            binding.btnDelete.setEnabled(true);
            binding.btnDelete.setBackgroundResource(R.drawable.onclick_bg_radius_black_30dp_night);
        } else {
            binding.btnChuangjian.setEnabled(true);
            binding.btnChuangjian.setBackgroundResource(R.drawable.onclick_bg_radius_black_30dp_night);
            binding.btnQiyong.setEnabled(false);
            binding.btnQiyong.setBackgroundResource(R.drawable.bg_radius_gray_tint_30dp);
            binding.btnTingyong.setEnabled(false);
            binding.btnTingyong.setBackgroundResource(R.drawable.bg_radius_gray_tint_30dp);
            binding.btnDelete.setEnabled(false);
            binding.btnDelete.setBackgroundResource(R.drawable.bg_radius_gray_tint_30dp);
        }

        for (int i = 0; i < showSwapBeanList.size(); i++) {
            ShowSwapBean showSwapBean = (ShowSwapBean) showSwapBeanList.get(i);
            if (showSwapBean.getPath().indexOf("/rannkiSwapFile") != -1) {
                binding.btnQiyong.setEnabled(false);
                binding.btnQiyong.setBackgroundResource(R.drawable.bg_radius_gray_tint_30dp);
                binding.btnTingyong.setEnabled(true);
                binding.btnTingyong.setBackgroundResource(R.drawable.onclick_bg_radius_black_30dp_night);
                break;
            }
        }

        if (showSwapBeanList.size() == 0) {
            binding.btnTingyong.setEnabled(false);
            binding.btnTingyong.setBackgroundResource(R.drawable.bg_radius_gray_tint_30dp);
        }
    }

    /**
     * Sets the zram controls from showSwapBeanList. Each row without zram0 selects index 0 and
     * greys colseZram. A row with zram0 enables colseZram, greys openZram, selects the matching
     * size and returns, overriding earlier rows. For example, [swap file, zram0] first greys
     * colseZram and then re-enables it. openZram is never re-enabled here.
     */
    public final void getZramSize() {
        if (showSwapBeanList.size() > 0) {
            for (int i = 0; i < showSwapBeanList.size(); i++) {
                ShowSwapBean showSwapBean = (ShowSwapBean) showSwapBeanList.get(i);
                if (showSwapBean.getPath().indexOf("zram0") == -1) {
                    binding.selectMemZram.setSelection(0);
                    binding.colseZram.setEnabled(false);
                    binding.colseZram.setBackgroundResource(R.drawable.bg_radius_gray_tint_30dp);
                } else {
                    long zramSizeMb = Long.parseLong(showSwapBean.getSize()) / 1024;
                    binding.colseZram.setEnabled(true);
                    binding.colseZram.setBackgroundResource(R.drawable.onclick_bg_radius_black_30dp_night);
                    binding.openZram.setEnabled(false);
                    binding.openZram.setBackgroundResource(R.drawable.bg_radius_gray_tint_30dp);
                    for (int i2 = 1; i2 < memoryList.size(); i2++) {
                        // Size from /proc/swaps is in KiB, so the division gives MiB. This picks
                        // the smallest whole-GB entry that holds it, e.g. 3145728
                        // KiB -> 3072 MiB -> position 3. If zram is larger than the last entry,
                        // the selection is left unchanged.
                        if (0 < zramSizeMb && zramSizeMb <= i2 * 1024) {
                            binding.selectMemZram.setSelection(i2);
                            return;
                        }
                    }
                    // Returns even when no whole-GB entry fits, leaving the zram spinner where it
                    // was.
                    return;
                }
            }
        } else {
            // No active swap at all: the zram spinner goes to index 0 and colseZram is greyed.
            binding.selectMemZram.setSelection(0);
            binding.colseZram.setEnabled(false);
            binding.colseZram.setBackgroundResource(R.drawable.bg_radius_gray_tint_30dp);
        }
    }

    /**
     * Receives the result of creating the swap file on the main thread. It shows the size, selects
     * position n for n GB and locks selectMem, which isSwapExists reads as "file exists".
     * showSwaps is not called, because the new file has not been enabled yet.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusHashMap(HashMap map) {
        Object o = map.get("RAMAdjustFragment_btnChuangjian");
        if (o != null) {
            dismiss();
            binding.tvMeoShow.setText((String) o + "GB");
            binding.selectMem.setSelection(Integer.parseInt((String) o));
            binding.selectMem.setEnabled(false);
            isSwapExists();
            MethodUtils.showSnackbar(baseActivity, getResources().getString(R.string.show262), 0, null);
        }
    }

    /**
     * Dispatches the String events posted by initData, the click handlers and the delayed init
     * task; every case runs on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusStr(String e) {
        switch (e) {
            case "RAMAdjustFragment_init":
                // The fifth column of ls -l is the file size in bytes. Exactly one output line is
                // taken as "the file exists", and any other count as "no file".
                List exec = Shell.cmd("ls -l /data/rannkiSwapFile | " + Constants.fileDir + "/nitiFile/busybox awk '{print $5}'").exec().getOut();
                if (exec.size() == 1) {
                    // The size converted to GB becomes both the label and the selectMem position,
                    // so a 2 GB file selects position 2.
                    int gbSize = StringUtils.byteToGB(Long.parseLong((String) exec.get(0)));
                    binding.tvMeoShow.setText(gbSize + "GB");
                    binding.selectMem.setSelection(gbSize);
                    binding.selectMem.setEnabled(false);
                } else {
                    binding.tvMeoShow.setText("0GB");
                    binding.selectMem.setEnabled(true);
                }

                // Finds the MemTotal line, which is given in kB. Dividing it by 1024 twice gives
                // whole GiB, rounded down. For example, 7811072 kB becomes 7628 MiB and then 7,
                // which builds show287 plus 1GB to 7GB, eight entries.
                Shell.Result memInfoResult = Shell.cmd(Constants.fileDir + "/nitiFile/busybox cat /proc/meminfo").exec();
                if (memInfoResult.getOut().size() > 0) {
                    for (Object objMem : memInfoResult.getOut()) {
                        String strMem = (String) objMem;
                        int headStartMem = strMem.indexOf("MemTotal:");
                        int headEndMem = strMem.indexOf("kB");
                        if (headStartMem != -1 && headEndMem != -1) {
                            // The offset of 9 skips the length of "MemTotal:"; the number ends
                            // where "kB" starts.
                            strMem = strMem.substring(headStartMem + 9, headEndMem).trim();
                            long nGB = StringUtils.strToLong(strMem) / 1024L / 1024L;
                            memoryList.clear();
                            for (int i = 0; i <= nGB; i++) {
                                if (i == 0) {
                                    memoryList.add(getResources().getString(R.string.show287));
                                } else {
                                    memoryList.add(i + "GB");
                                }
                            }
                            // A new adapter is installed on every init. getZramSize relies on
                            // memoryList being filled by this step.
                            binding.selectMemZram.setAdapter(new ArrayAdapter(baseActivity, android.R.layout.simple_spinner_dropdown_item, memoryList.toArray()));
                            break;
                        }
                    }
                }

                Shell.Result swappinessResult = Shell.cmd(Constants.fileDir + "/nitiFile/busybox cat /proc/sys/vm/swappiness").exec();
                if (swappinessResult.getOut().size() == 1) {
                    // Uses swappiness / 10 as the ratio position, so 60 selects position 6. If the
                    // output is not exactly one line, position 0 is selected. The selection can
                    // fire the ratio listener, which is why its snackbar waits for
                    // isSwappinessFlg.
                    int ratioPosition = Integer.parseInt(swappinessResult.getOut().get(0)) / 10;
                    binding.selectRatio.setSelection(ratioPosition);
                } else {
                    binding.selectRatio.setSelection(0);
                }
                // showSwaps must come first, because getZramSize and isSwapExists read the list it
                // fills.
                showSwaps();
                getZramSize();
                isSwapExists();
                // The worker waits one second, closes the dialog and posts the event that reveals
                // llParent. It then sets the flag that lets later ratio changes show snackbars;
                // the flag is set even if the sleep is interrupted.
                BaseApplication.executorService.execute(() -> {
                    try {
                        Thread.sleep(1000);
                        dismiss();
                        EventBus.getDefault().post("RAMAdjustFragment_show_llPatent");
                    } catch (InterruptedException ex) {
                    }
                    isSwappinessFlg.put(1, false);
                });
                break;
            case "RAMAdjustFragment_show_llPatent":
                binding.llParent.setVisibility(View.VISIBLE);
                break;
            // The zram-off command has finished: close is greyed, open is enabled and the list is
            // reloaded.
            case "RAMAdjustFragment_colseZram":
                dismiss();
                binding.colseZram.setEnabled(false);
                binding.colseZram.setBackgroundResource(R.drawable.bg_radius_gray_tint_30dp);
                binding.openZram.setEnabled(true);
                binding.openZram.setBackgroundResource(R.drawable.onclick_bg_radius_black_30dp_night);
                MethodUtils.showSnackbar(baseActivity, getResources().getString(R.string.show557), 0, null);
                showSwaps();
                break;
            // The zram-on commands have finished: the buttons take the opposite states and the
            // list is reloaded.
            case "RAMAdjustFragment_openZram":
                dismiss();
                binding.colseZram.setEnabled(true);
                binding.colseZram.setBackgroundResource(R.drawable.onclick_bg_radius_black_30dp_night);
                binding.openZram.setEnabled(false);
                binding.openZram.setBackgroundResource(R.drawable.bg_radius_gray_tint_30dp);
                MethodUtils.showSnackbar(baseActivity, getResources().getString(R.string.show563), 0, null);
                showSwaps();
                break;
            // Shared refresh after enabling or disabling the file. The list is reloaded before
            // isSwapExists reads it.
            case "RAMAdjustFragment_btnTingyong_btnQiyong":
                showSwaps();
                isSwapExists();
                dismiss();
                break;
            // After deletion, "0GB" plus an unlocked selectMem make isSwapExists show only the
            // create button as active.
            case "RAMAdjustFragment_btnDelete":
                dismiss();
                binding.tvMeoShow.setText("0GB");
                binding.selectMem.setSelection(0);
                binding.selectMem.setEnabled(true);
                showSwaps();
                isSwapExists();
                break;
        }
    }

    /**
     * Binds each ShowSwapBean to five text fields in the order path, type, size, used and
     * priority.
     */
    public class ShowSwapsAdapter extends BaseViewBindingAdapter<ShowSwapBean, ItemShowSwapBinding> {
        public ShowSwapsAdapter(List<ShowSwapBean> data) {
            // Receives the same list object that showSwaps clears and refills, which is what lets
            // notifyDataSetChanged show the new rows.
            super(R.layout.item_show_swap, data);
        }

        @Override
        public BaseViewBindHolder getViewBinding(int viewType, LayoutInflater inflater, ViewGroup parent) {
            return new BaseViewBindHolder(ItemShowSwapBinding.inflate(inflater, parent, false));
        }

        @Override
        public void convert(BaseViewBindHolder helper, ShowSwapBean item) {
            ItemShowSwapBinding viewBind = (ItemShowSwapBinding) helper.getViewBind();
            viewBind.context1.setText(item.getPath());
            viewBind.context2.setText(item.getType());
            viewBind.context3.setText(item.getSize());
            viewBind.context4.setText(item.getUsed());
            viewBind.context5.setText(item.getOrder());
        }
    }
}

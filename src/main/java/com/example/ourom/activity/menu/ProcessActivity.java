/*
 * Lists running processes and refreshes them on a background Timer. Each run reads one batch of
 * top output and parses its rows into ProcessBean objects with PID, user, RES, CPU and package
 * name. It adds the app label and icon when the package is installed, and filters rows by the user
 * spinner. The finished list is swapped into topBeanList on the main thread, where the search text
 * and the chosen sort are applied; an EventBus string then makes the adapter redraw and closes the
 * loading dialog. Tapping a row opens ShowAppInfoDialog, and onDestroy cancels the timer to stop
 * the reloads.
 */
package com.example.ourom.activity.menu;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.ourom.R;
import com.example.ourom.base.BaseActivity;
import com.example.ourom.base.BaseViewBindHolder;
import com.example.ourom.base.BaseViewBindingAdapter;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.bean.ProcessBean;
import com.example.ourom.databinding.ActivityProcessBinding;
import com.example.ourom.databinding.ItemProcessBinding;
import com.example.ourom.dialog.ShowAppInfoDialog;
import com.example.ourom.utils.Constants;
import com.example.ourom.utils.DisplayUtil;
import com.example.ourom.utils.MethodStatusUtils;
import com.example.ourom.utils.NativeMethodUtils;
import com.topjohnwu.superuser.Shell;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProcessActivity extends BaseActivity<ActivityProcessBinding, BaseViewModel> {


    /**
     * The list object the adapter was built with. It is only ever cleared and refilled in place,
     * never reassigned, and only on the main thread, so the adapter keeps seeing the current rows
     * after search and sort.
     */
    public List<ProcessBean> topBeanList = new ArrayList<>();
    /**
     * Unfiltered, unsorted copy of the last reload. setSearchShow filters from it, so a changed
     * search does not need a new top run.
     */
    public List<ProcessBean> topBeanBakList = new ArrayList<>();
    public ItemAdapter itemAdapter;
    public Timer timer;
    public TimerTask timerTask;
    /**
     * Spinner index for ordering: 1 sorts by CPU, 2 by RES, 3 by PID, and any other value keeps
     * top's row order. It is read only inside the main-thread block of getTopBeanList, so a new
     * choice shows at the next reload.
     */
    public int sort1 = 0;
    /**
     * Spinner index for the user filter applied in getTopBeanList. It is read on the timer thread
     * during parsing, so a change applies from the next reload.
     */
    public int sort2 = 0;

    @Override
    public BaseViewModel initViewModel() {
        return null;
    }

    @Override
    public ActivityProcessBinding getBinding() {
        return ActivityProcessBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        itemAdapter = new ItemAdapter(topBeanList);
        binding.rv.setAdapter(itemAdapter);
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        // Every item gets 5dp below it, and every item but the first gets 5dp above it, so
        // neighbours end up 10dp apart while the list edges get only 5dp.
        binding.rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getChildAdapterPosition(view) != 0) {
                    outRect.top = (int) DisplayUtil.dp2px(ProcessActivity.this, 5);
                }
                outRect.bottom = (int) DisplayUtil.dp2px(ProcessActivity.this, 5);
            }
        });
        // Reload the process list every 3.5 seconds
        timer = new Timer();
        // run() executes on the Timer's own thread. The lists are replaced, and the RecyclerView
        // notified through the posted event, on the main thread.
        timerTask = new TimerTask() {
            @Override
            public void run() {
                getTopBeanList();
                EventBus.getDefault().post("ProcessActivity_refresh");
            }
        };
        // java.util.Timer runs its tasks one at a time on a single thread with fixed delay, so
        // reloads never overlap; a slow top run pushes the next one back rather than stacking. A
        // delay of 0 starts the first reload at once.
        timer.schedule(timerTask, 0L, 3500L);

        // The first refresh event handled by eventBusStr dismisses this dialog.
        showLoadDialog();
    }

    @Override
    public void initListener() {

        binding.ivBack.setOnClickListener(view -> finish());

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filters the rows of the last reload in topBeanBakList's order. That copy is
                // taken before sorting, so typed results stay unsorted until the next reload sorts
                // them. Clearing the box keeps the current rows until that reload, since
                // setSearchShow returns early on empty text.
                setSearchShow(s.toString());
                itemAdapter.notifyDataSetChanged();
            }
        });

        binding.spSort1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                sort1 = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        binding.spSort2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                sort2 = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


    }

    @Override
    public void onDestroy() {
        // cancel stops further reloads; a reload that is already running is allowed to finish.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public ViewGroup getBannerADView() {
        return null;
    }

    /**
     * Wraps the same list object as topBeanList, so it shows changes made to that list in place
     * once notifyDataSetChanged is called.
     */
    public class ItemAdapter extends BaseViewBindingAdapter<ProcessBean, ItemProcessBinding> {
        public ItemAdapter(List<ProcessBean> topBeanList) {
            super(R.layout.item_process, topBeanList);
        }

        @Override
        public void convert(BaseViewBindHolder holder, ProcessBean item) {

            // Icon and app name stay null when the PackageManager lookup failed, so the row falls
            // back to head_bg and the package name.
            if (item.getIcon() == null) {
                ((ItemProcessBinding) holder.getViewBind()).ivHead.setBackgroundResource(R.drawable.head_bg);
            } else {
                ((ItemProcessBinding) holder.getViewBind()).ivHead.setBackground(item.getIcon());
            }

            if (TextUtils.isEmpty(item.getAppName())) {
                ((ItemProcessBinding) holder.getViewBind()).tvAppName.setText(item.getPackageName());
            } else {
                ((ItemProcessBinding) holder.getViewBind()).tvAppName.setText(item.getAppName());
            }
            ((ItemProcessBinding) holder.getViewBind()).tvPackage.setText(item.getPackageName());
            ((ItemProcessBinding) holder.getViewBind()).tvUser.setText(item.getUser());
            ((ItemProcessBinding) holder.getViewBind()).tvPid.setText(item.getPid());
            ((ItemProcessBinding) holder.getViewBind()).tvCpu.setText(item.getCpu());
            ((ItemProcessBinding) holder.getViewBind()).tvRes.setText(item.getRes());
            ((ItemProcessBinding) holder.getViewBind()).rlLayout.setOnClickListener(view -> {
                ShowAppInfoDialog showAppInfoDialog = ShowAppInfoDialog.newInstance(item);
                showAppInfoDialog.show(getSupportFragmentManager(), "ShowAppInfoDialog");
            });
        }

        @NonNull
        @Override
        public BaseViewBindHolder getViewBinding(int viewType, LayoutInflater inflater, ViewGroup parent) {
            // attachToParent is false because RecyclerView adds the item view to the list itself.
            return new BaseViewBindHolder(ItemProcessBinding.inflate(inflater, parent, false));
        }
    }

    public final void getTopBeanList() {

        List<String> list;
        // Root mode runs a helper under fileDir through libsu's Shell. Otherwise toybox top runs
        // once in batch mode through MethodStatusUtils. Both results are read as one String per
        // output line.
        if (Constants.isRoot) {
            String s = Constants.fileDir + NativeMethodUtils.getTopShell();
            Shell.Result out = Shell.cmd(s).exec();
            list = out.getOut();
        } else {
            list = MethodStatusUtils.shizukuOrShell("toybox top -b -n 1");
        }

        List<ProcessBean> topBeanList1 = new ArrayList<>();
        // The first five lines are skipped as non-process lines, and blank lines are skipped as
        // well.
        for (int i = 5; i < list.size(); i++) {
            ProcessBean topBean = new ProcessBean();
            String s = list.get(i).trim();
            if (TextUtils.isEmpty(s)) continue;
            // Columns: PID USER PR NI VIRT RES SHR S %CPU ... NAME
            topBean.setPid("PID:" + s.substring(0, s.indexOf(" ")));
            s = s.substring(s.indexOf(" ")).trim();
            topBean.setUser(s.substring(0, s.indexOf(" ")));
            // Each substring(indexOf(" ")).trim() drops the leading field and the spaces after it.
            // For a row "1234 u0_a12 10 -10 2.1G 150M 90M S 3.5 ... com.app", the four drops here
            // pass USER, PR, NI and VIRT to reach RES (150M), and the next three pass RES, SHR and
            // S to reach %CPU (3.5). In a row with fewer fields, indexOf returns -1 and substring
            // throws on the timer thread.
            s = s.substring(s.indexOf(" ")).trim();
            s = s.substring(s.indexOf(" ")).trim();
            s = s.substring(s.indexOf(" ")).trim();
            s = s.substring(s.indexOf(" ")).trim();
            topBean.setRes("RES：" + s.substring(0, s.indexOf(" ")));
            s = s.substring(s.indexOf(" ")).trim();
            s = s.substring(s.indexOf(" ")).trim();
            s = s.substring(s.indexOf(" ")).trim();
            String s1 = s.substring(0, s.indexOf(" "));
            topBean.setCpu("CPU:" + s1 + "%");
            // Taken from the last space-separated field, so a NAME that contains spaces keeps only
            // its final word.
            topBean.setPackageName(s.substring(s.lastIndexOf(" ") + 1));

            // Rows whose last field is one of these three strings are dropped before the
            // PackageManager lookup.
            if ("-%CPU".equals(topBean.getPackageName()) || "-RSS".equals(topBean.getPackageName()) || "-PID".equals(topBean.getPackageName())) {
                continue;
            }

            // Processes without an installed package keep only the package name
            try {
                PackageManager packageManager = getPackageManager();
                PackageInfo packageInfo = packageManager.getPackageInfo(topBean.getPackageName(), PackageManager.GET_META_DATA | PackageManager.GET_ACTIVITIES);
                ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                String applicationName = (String) applicationInfo.loadLabel(packageManager);
                Drawable icon = packageManager.getApplicationIcon(applicationInfo);
                topBean.setIcon(icon);
                topBean.setAppName(applicationName);
            } catch (Exception e) {
            }

            // sort2: 0 keeps "u0_" users, 1 keeps the others, anything else keeps all
            if (sort2 == 0) {
                // This is a substring test, so "u0_" anywhere in the user name counts.
                if (topBean.getUser().indexOf("u0_") != -1) {
                    topBeanList1.add(topBean);
                }
            } else if (sort2 != 1 || topBean.getUser().indexOf("u0_") == -1) {
                topBeanList1.add(topBean);
            }
        }

        // The lists that the adapter and the search read are changed on the main thread only. The
        // refresh event posted after this reload reaches the main thread after it.
        runOnUiThread(() -> {
            topBeanList.clear();
            topBeanList.addAll(topBeanList1);
            // The backup is copied before the search filter and the sort, so it always holds the
            // full reload in top's order.
            topBeanBakList.clear();
            topBeanBakList.addAll(topBeanList);

            // Re-applies the current search text to the fresh rows; with empty text, topBeanList
            // stays the full reload.
            setSearchShow(binding.etSearch.getText().toString());

            // Sorting runs after filtering, so it orders only the rows that match the search.
            switch (sort1) {
                case 1:
                    sortCpu();
                    break;
                case 2:
                    sortRes();
                    break;
                case 3:
                    sortPid();
                    break;
                default:
            }
        });
    }

    public final void sortRes() {
        Collections.sort(topBeanList, (topBean, t1) -> {

            // Converts RES text to a number in K units: K as is, M times 1024, G times 1024*1024;
            // text with none of these letters counts as 0. For example, "RES：1.5G" gives 1572864
            // and "RES：300M" gives 307200.
            String res1 = topBean.getRes().replace("RES：", "");
            double result11 = 0;
            if (res1.indexOf("K") != -1) {
                res1 = res1.substring(0, res1.indexOf("K"));
                result11 = Double.parseDouble(res1);
            }
            if (res1.indexOf("M") != -1) {
                res1 = res1.substring(0, res1.indexOf("M"));
                result11 = Double.parseDouble(res1) * 1024;
            }
            if (res1.indexOf("G") != -1) {
                result11 = Double.parseDouble(res1.substring(0, res1.indexOf("G"))) * 1024 * 1024;
            }

            String res2 = t1.getRes().replace("RES：", "");
            double result2 = 0;
            if (res2.indexOf("K") != -1) {
                res2 = res2.substring(0, res2.indexOf("K"));
                result2 = Double.parseDouble(res2);
            }
            if (res2.indexOf("M") != -1) {
                res2 = res2.substring(0, res2.indexOf("M"));
                result2 = Double.parseDouble(res2) * 1024;
            }
            if (res2.indexOf("G") != -1) {
                result2 = Double.parseDouble(res2.substring(0, res2.indexOf("G"))) * 1024 * 1024;
            }

            // Both values are scaled by 10 and truncated before subtracting, which gives
            // descending order. Comparing 1.5G with 300M yields 3072000 - 15728640, a negative
            // number, so the 1.5G row stays first.
            return (int) (result2 * 10) - (int) (result11 * 10);
        });
    }

    public final void sortCpu() {
        Collections.sort(topBeanList, (topBean, t1) -> {

            // Strips the prefix and the % sign and parses the rest, so "CPU:3.5%" gives 3.5.
            String s = topBean.getCpu().replace("CPU:", "").replace("%", "");
            double cpu1 = Double.parseDouble(s);

            s = t1.getCpu().replace("CPU:", "").replace("%", "");
            double cpu2 = Double.parseDouble(s);

            // Descending by CPU in steps of 0.1. Comparing 3.5 with 12.0 gives 120 - 35 = 85, so
            // 12.0 sorts first. Values that agree to one decimal, such as 3.51 and 3.55, compare
            // equal.
            return (int) (cpu2 * 10) - (int) (cpu1 * 10);
        });
    }

    public final void sortPid() {
        Collections.sort(topBeanList, (topBean, t1) -> {

            int pid1 = Integer.parseInt(topBean.getPid().replace("PID:", ""));
            int pid2 = Integer.parseInt(t1.getPid().replace("PID:", ""));

            // Highest PID first; the "PID:" prefix is stripped before parsing.
            return pid2 - pid1;
        });
    }

    public final void setSearchShow(String s) {

        // Empty text leaves topBeanList untouched; right after a reload, that is the full list.
        if (TextUtils.isEmpty(s)) return;

        List<ProcessBean> topBeanList1 = new ArrayList<>();

        for (ProcessBean top : topBeanBakList) {
            String appName = top.getAppName();
            String packageName1 = top.getPackageName();
            if (TextUtils.isEmpty(appName)) {
                appName = "";
            }
            // Case-sensitive substring match on app name or package name. A null app name is
            // treated as empty, so such rows can match only by package.
            if (appName.indexOf(s) != -1 || packageName1.indexOf(s) != -1) {
                topBeanList1.add(top);
            }
        }

        topBeanList.clear();
        topBeanList.addAll(topBeanList1);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusStr(String str) {
        switch (str) {
            case "ProcessActivity_refresh":
                // Runs on the main thread after the list swap of the same reload, so the adapter
                // draws the new rows and the loading dialog closes. Any other string is ignored.
                itemAdapter.notifyDataSetChanged();
                dismiss();
                break;
        }
    }
}

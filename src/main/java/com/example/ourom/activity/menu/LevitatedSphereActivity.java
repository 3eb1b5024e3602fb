/*
 * Settings screen for the floating ball. It offers a switch for the lock-screen service, sliders
 * for transparency and size, and a choice of action for each of seven gestures. Values are stored
 * in MMKV, shown again in onResume, and posted over EventBus when they change. Each gesture row
 * opens a selection dialog; the activity later refreshes that row when a matching string event
 * arrives. Turning the switch on needs overlay permission, and that path goes through a dialog and
 * a fragment result.
 */
package com.example.ourom.activity.menu;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import com.example.ourom.R;
import com.example.ourom.base.BaseActivity;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.bean.LevitatedSphereSelectDialogBean;
import com.example.ourom.databinding.ActivityLevitatedSphereBinding;
import com.example.ourom.dialog.LevitatedSphereSelectDialog;
import com.example.ourom.dialog.ShowSwitchSystemDialog;
import com.example.ourom.service.LockScreenService;
import com.example.ourom.utils.MMKVStorageUtils;
import com.example.ourom.utils.MethodUtils;
import com.example.ourom.utils.StringUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.permission.PermissionLists;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The text views for the gesture rows hold the current choices. openSelectDialog reads them back
 * to decide which option to mark as selected.
 */
public class LevitatedSphereActivity extends BaseActivity<ActivityLevitatedSphereBinding, BaseViewModel> {
    @Override
    public void onResume() {
        super.onResume();
        // The service check uses the service's fully qualified class name as a string. setChecked
        // fires the switch listener when the state changes, so a change here can start or stop
        // LockScreenService.
        binding.swhLockScreen.setChecked(StringUtils.isRunningService(mContext, "com.example.ourom.service.LockScreenService"));
        //透明度
        int progress = MMKVStorageUtils.getInt("LevitatedSphereActivity_progress", 100);
        // The label is the resource text with the value and a percent sign added, so the default
        // 100 gives the transparency text followed by "100%".
        binding.tvTransparency.setText(getResources().getString(R.string.transparency) + progress + "%");
        // The seek bar listener does not check fromUser. So if this call changes the value while
        // the listener is attached, it stores the value again and posts it.
        binding.sbTransparency.setProgress(progress);
        //大小
        int progressSize = MMKVStorageUtils.getInt("LevitatedSphereActivity_size", 25);
        // A full-width colon separates label and value; the default size 25 shows as the size
        // text, "：", then "25".
        binding.tvSize.setText(getResources().getString(R.string.size) + "：" + progressSize);
        // The seven gesture rows below fall back to the defaults that eventBusStr also uses. The
        // two places must keep the same key and default for each slot.
        binding.sbSize.setProgress(progressSize);
        //单击
        binding.tvClickShow.setText(MMKVStorageUtils.getString("LevitatedSphereActivity_select0", getResources().getString(R.string.action_back)));
        //双击
        binding.tvDoubleClickShow.setText(MMKVStorageUtils.getString("LevitatedSphereActivity_select1", getResources().getString(R.string.action_lock_screen)));
        //长按
        binding.tvLongClickShow.setText(MMKVStorageUtils.getString("LevitatedSphereActivity_select2", getResources().getString(R.string.action_move_window)));
        //上滑
        binding.tvTopClickShow.setText(MMKVStorageUtils.getString("LevitatedSphereActivity_select3", getResources().getString(R.string.action_home)));
        //下滑
        binding.tvBottomClickShow.setText(MMKVStorageUtils.getString("LevitatedSphereActivity_select4", getResources().getString(R.string.action_expanded_notifications)));
        //左滑
        binding.tvLeftClickShow.setText(MMKVStorageUtils.getString("LevitatedSphereActivity_select5", getResources().getString(R.string.action_screencap)));
        //右滑
        binding.tvRightClickShow.setText(MMKVStorageUtils.getString("LevitatedSphereActivity_select6", getResources().getString(R.string.action_min_volume)));
    }

    @Override
    public void initListener() {
        // Closing the screen only finishes the activity. A running LockScreenService keeps
        // running.
        binding.ivBack.setOnClickListener(v -> finish());
        // This request key must equal the last argument passed to
        // ShowSwitchSystemDialog.newInstance2 in the switch listener, or the result never arrives
        // here.
        getSupportFragmentManager().setFragmentResultListener("LevitatedSphereActivity_ShowSwitchSystemDialog_action", this, (requestKey, bundle) -> {
            // A missing action becomes "", which matches no case and is ignored.
            String result = bundle.getString("action", "");
            switch (result) {
                case "swhLockScreen":
                    // This asks for the system alert window permission with the floating window
                    // text as the explanation.
                    MethodUtils.requestPermission(LevitatedSphereActivity.this, new OnPermissionCallback() {
                        @Override
                        public void onResult(@NonNull List grantedList, @NonNull List deniedList) {
                            // onResult runs with both the granted and the denied lists. Checking
                            // the switch here runs its listener again, and the listener checks
                            // canDrawOverlays itself before it starts the service.
                            binding.swhLockScreen.setChecked(true);
                        }
                    }, false, getResources().getString(R.string.floating_window_permission), PermissionLists.getSystemAlertWindowPermission());
                    break;
            }
        });
        // This listener runs for user taps and for every setChecked call in this class that
        // changes the state.
        binding.swhLockScreen.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                // Without overlay permission the service is not started. The dialog is shown
                // instead, and the permission request happens later through the fragment result.
                if (!Settings.canDrawOverlays(mContext)) {
                    ShowSwitchSystemDialog.newInstance2(getResources().getString(R.string.floating_window_permission), "", "", "swhLockScreen", "LevitatedSphereActivity_ShowSwitchSystemDialog_action").show(getSupportFragmentManager(), "ShowSwitchSystemDialog");
                    // Switching back to false runs the else branch, which calls stopService. That
                    // call also runs when the service is not running.
                    binding.swhLockScreen.setChecked(false);
                    return;
                }
                // The running check stops a second startService when the switch goes on while the
                // service is already up, for example from onResume.
                if (!StringUtils.isRunningService(mContext, "com.example.ourom.service.LockScreenService")) {
                    startService(new Intent(mContext, LockScreenService.class));
                }
            } else {
                Intent intent = new Intent(mContext, LockScreenService.class);
                stopService(intent);
            }
        });
        binding.sbTransparency.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binding.tvTransparency.setText(getResources().getString(R.string.transparency) + progress + "%");
                // The store key matches the one onResume reads, so the value survives a restart of
                // the screen.
                MMKVStorageUtils.put("LevitatedSphereActivity_progress", progress);
                // A fresh map holding a single key is posted for each change. Any subscriber for
                // Map receives every one of them and must pick its value out by key.
                Map<String, Integer> map = new HashMap<>();
                map.put("LevitatedSphereActivity_progress", progress);
                EventBus.getDefault().post(map);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        binding.sbSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binding.tvSize.setText(getResources().getString(R.string.size) + "：" + progress);
                // The value is stored under "LevitatedSphereActivity_size" but posted under
                // "LevitatedSphereActivity_progress_size". Receivers have to listen for the posted
                // key.
                MMKVStorageUtils.put("LevitatedSphereActivity_size", progress);
                Map<String, Integer> map = new HashMap<>();
                map.put("LevitatedSphereActivity_progress_size", progress);
                EventBus.getDefault().post(map);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        binding.rlClick.setOnClickListener(v -> {
            // Each row builds its option list from string resources when it is tapped. The dialog
            // gets translated names, and a choice is matched by its displayed text.
            String[] stringsS = {getResources().getString(R.string.action_back), getResources().getString(R.string.action_lock_screen), getResources().getString(R.string.action_recents_activities)};
            String titleS = getResources().getString(R.string.click);
            // The last argument is the slot index, 0 to 6, in the order single click, double
            // click, long press, then slides up, down, left and right. It matches the suffix of
            // the "LevitatedSphereActivity_select" keys.
            openSelectDialog(stringsS, titleS, 0);
        });
        binding.rlDoubleClick.setOnClickListener(v -> {
            String[] stringsS = {getResources().getString(R.string.action_lock_screen), getResources().getString(R.string.action_expanded_notifications), getResources().getString(R.string.action_recents_activities)};
            String titleS = getResources().getString(R.string.double_click);
            openSelectDialog(stringsS, titleS, 1);
        });
        binding.rlLongClick.setOnClickListener(v -> {
            // Long press offers only closing and moving the ball. Its default, moving, is in this list.
            String[] stringsS = {getResources().getString(R.string.action_close), getResources().getString(R.string.action_move_window)};
            String titleS = getResources().getString(R.string.long_press);
            openSelectDialog(stringsS, titleS, 2);
        });
        binding.rlTopClick.setOnClickListener(v -> {
            // Slide up has no notification bar option, unlike the other slide directions.
            String[] stringsS = {getResources().getString(R.string.action_lock_screen), getResources().getString(R.string.action_home), getResources().getString(R.string.action_recents_activities), getResources().getString(R.string.action_screencap), getResources().getString(R.string.action_min_volume), getResources().getString(R.string.action_max_volume), getResources().getString(R.string.action_close), getResources().getString(R.string.none)};
            String titleS = getResources().getString(R.string.slide_up);
            openSelectDialog(stringsS, titleS, 3);
        });
        binding.rlBottomClick.setOnClickListener(v -> {
            String[] stringsS = {getResources().getString(R.string.action_lock_screen), getResources().getString(R.string.action_home), getResources().getString(R.string.action_expanded_notifications), getResources().getString(R.string.action_recents_activities), getResources().getString(R.string.action_screencap), getResources().getString(R.string.action_min_volume), getResources().getString(R.string.action_max_volume), getResources().getString(R.string.action_close), getResources().getString(R.string.none)};
            String titleS = getResources().getString(R.string.swipe_lower);
            openSelectDialog(stringsS, titleS, 4);
        });
        binding.rlLeftClick.setOnClickListener(v -> {
            String[] stringsS = {getResources().getString(R.string.action_lock_screen), getResources().getString(R.string.action_home), getResources().getString(R.string.action_expanded_notifications), getResources().getString(R.string.action_recents_activities), getResources().getString(R.string.action_screencap), getResources().getString(R.string.action_min_volume), getResources().getString(R.string.action_max_volume), getResources().getString(R.string.action_close), getResources().getString(R.string.none)};
            String titleS = getResources().getString(R.string.slide_left);
            openSelectDialog(stringsS, titleS, 5);
        });
        binding.rlRightClick.setOnClickListener(v -> {
            String[] stringsS = {getResources().getString(R.string.action_lock_screen), getResources().getString(R.string.action_home), getResources().getString(R.string.action_expanded_notifications), getResources().getString(R.string.action_recents_activities), getResources().getString(R.string.action_screencap), getResources().getString(R.string.action_min_volume), getResources().getString(R.string.action_max_volume), getResources().getString(R.string.action_close), getResources().getString(R.string.none)};
            String titleS = getResources().getString(R.string.slide_right);
            openSelectDialog(stringsS, titleS, 6);
        });
    }

    /**
     * This builds one bean per option, in order, and marks an option as selected when its name
     * equals the text now shown for that slot. For index 2 with the row showing the move action,
     * the list is close (false), then move (true).
     */
    public final void openSelectDialog(String[] strings, String title, int index) {
        List<LevitatedSphereSelectDialogBean> list = new ArrayList<>();
        for (int i = 0; i < strings.length; i++) {
            LevitatedSphereSelectDialogBean selectDialogBean = new LevitatedSphereSelectDialogBean();
            selectDialogBean.setName(strings[i]);
            // An index outside 0 to 6 marks nothing. If the stored text is not in the list,
            // nothing is marked either. If a name appears twice, both copies are marked.
            switch (index) {
                case 0:
                    selectDialogBean.setSelected(strings[i].equals(binding.tvClickShow.getText().toString()));
                    break;
                case 1:
                    selectDialogBean.setSelected(strings[i].equals(binding.tvDoubleClickShow.getText().toString()));
                    break;
                case 2:
                    selectDialogBean.setSelected(strings[i].equals(binding.tvLongClickShow.getText().toString()));
                    break;
                case 3:
                    selectDialogBean.setSelected(strings[i].equals(binding.tvTopClickShow.getText().toString()));
                    break;
                case 4:
                    selectDialogBean.setSelected(strings[i].equals(binding.tvBottomClickShow.getText().toString()));
                    break;
                case 5:
                    selectDialogBean.setSelected(strings[i].equals(binding.tvLeftClickShow.getText().toString()));
                    break;
                case 6:
                    selectDialogBean.setSelected(strings[i].equals(binding.tvRightClickShow.getText().toString()));
                    break;
            }
            list.add(selectDialogBean);
        }
        // The same slot index is passed to the dialog, so its result can be tied back to the row
        // that opened it.
        LevitatedSphereSelectDialog.newInstance(title, list, index).show(getSupportFragmentManager(), "LevitatedSphereSelectDialog");
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean useEventBus() {
        // eventBusStr below only receives posts while this activity is registered with EventBus.
        // This flag is what the base class asks for.
        return true;
    }


    /**
     * MAIN delivery runs the handler on the UI thread, so it may touch views even when the post
     * comes from another thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusStr(String data) {
        // Each select key re-reads its stored value with the same default that onResume uses. The
        // event tells which row to refresh but carries no value itself.
        switch (data) {
            case "LevitatedSphereActivity_select0":
                binding.tvClickShow.setText(MMKVStorageUtils.getString("LevitatedSphereActivity_select0", getResources().getString(R.string.action_back)));
                break;
            case "LevitatedSphereActivity_select1":
                binding.tvDoubleClickShow.setText(MMKVStorageUtils.getString("LevitatedSphereActivity_select1", getResources().getString(R.string.action_lock_screen)));
                break;
            case "LevitatedSphereActivity_select2":
                binding.tvLongClickShow.setText(MMKVStorageUtils.getString("LevitatedSphereActivity_select2", getResources().getString(R.string.action_move_window)));
                break;
            case "LevitatedSphereActivity_select3":
                binding.tvTopClickShow.setText(MMKVStorageUtils.getString("LevitatedSphereActivity_select3", getResources().getString(R.string.action_home)));
                break;
            case "LevitatedSphereActivity_select4":
                binding.tvBottomClickShow.setText(MMKVStorageUtils.getString("LevitatedSphereActivity_select4", getResources().getString(R.string.action_expanded_notifications)));
                break;
            case "LevitatedSphereActivity_select5":
                binding.tvLeftClickShow.setText(MMKVStorageUtils.getString("LevitatedSphereActivity_select5", getResources().getString(R.string.action_screencap)));
                break;
            case "LevitatedSphereActivity_select6":
                binding.tvRightClickShow.setText(MMKVStorageUtils.getString("LevitatedSphereActivity_select6", getResources().getString(R.string.action_min_volume)));
                break;
            case "LevitatedSphereActivity_close_lock_screen":
                // Unchecking the switch runs its listener, and the listener stops
                // LockScreenService.
                binding.swhLockScreen.setChecked(false);
                break;
        }
    }

    @Override
    public ViewGroup getBannerADView() {
        // Returning null means this screen supplies no banner ad container.
        return null;
    }

    @Override
    public ActivityLevitatedSphereBinding getBinding() {
        // The base class receives a newly inflated binding, and the code above uses it as the
        // binding field.
        return ActivityLevitatedSphereBinding.inflate(getLayoutInflater());
    }

    @Override
    public BaseViewModel initViewModel() {
        // This screen has no view model of its own; it works only with the binding, MMKV and
        // EventBus.
        return null;
    }

}

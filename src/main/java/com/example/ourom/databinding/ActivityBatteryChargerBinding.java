/*
 * Gathers forty views of the activity_battery_charger layout, its ConstraintLayout root plus
 * thirty-nine children, into one object of public final fields. Callers then use typed references
 * instead of repeated lookups. Either inflate method inflates the layout and passes the root to
 * bind, while bind alone serves a view inflated elsewhere. bind resolves the child IDs one by one
 * in alphabetical order of ID, and the first ID that finds nothing stops the search and throws
 * with that ID's resource name. Only when every lookup succeeds does the constructor run, so no
 * instance exists with a field left unset.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;
import com.example.ourom.view.NavigationHeightView;
import com.example.ourom.view.StartusBarHeightView;

public final class ActivityBatteryChargerBinding implements ViewBinding {

    /**
     * The object given to bind, cast to ConstraintLayout. Every other field is a view found
     * beneath this one.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Typed as TextView, as is btnRecoveryCharge, so the lookup casts to TextView and nothing more
     * specific.
     */
    @NonNull
    public final TextView btnNoCharge;

    @NonNull
    public final TextView btnRecoveryCharge;

    @NonNull
    public final EditText etResetCharger;

    @NonNull
    public final EditText etStopCharger;

    @NonNull
    public final FrameLayout flSwitchControl;

    /**
     * Typed ImageButton, unlike the other iv-prefixed fields, which are ImageView. The view with
     * this ID must be an ImageButton or a subclass.
     */
    @NonNull
    public final ImageButton ivBack;

    @NonNull
    public final ImageView ivLockCpu;

    @NonNull
    public final ImageView ivNotificationSelect;

    @NonNull
    public final ImageView ivRingtoneSelect;

    @NonNull
    public final ImageView ivUnlockCpu;

    @NonNull
    public final ImageView ivVibratorSelect;

    /**
     * Declared as plain View, so its lookup accepts a view of any class with this ID, and only a
     * missing ID can make it fail. The same holds for lineControl and vCenter.
     */
    @NonNull
    public final View lineBatteryStatus;

    @NonNull
    public final View lineControl;

    @NonNull
    public final LinearLayout llLockCpu;

    @NonNull
    public final LinearLayout llParent2;

    @NonNull
    public final LinearLayout llUnlockCpu;

    /**
     * Typed as the project's own NavigationHeightView, as statusBar is typed as
     * StartusBarHeightView. The layout element at each of these IDs must be that class or a
     * subclass, or bind fails with ClassCastException.
     */
    @NonNull
    public final NavigationHeightView navigationBar;

    @NonNull
    public final RadioButton rdCustomMusic;

    @NonNull
    public final RadioButton rdDefaultMusic;

    @NonNull
    public final RadioButton rdOnce;

    @NonNull
    public final RadioButton rdRepetition;

    @NonNull
    public final RadioGroup rgControl;

    @NonNull
    public final RadioGroup rgMusic;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final SeekBar sbMusicSize;

    @NonNull
    public final StartusBarHeightView statusBar;

    /**
     * Typed as the platform android.widget.Switch. A view with this ID of a class that is neither
     * Switch nor a subclass fails bind with ClassCastException rather than the missing-view
     * message.
     */
    @NonNull
    public final Switch switchControl;

    @NonNull
    public final TextView tvBatteryStatus;

    @NonNull
    public final TextView tvBatteryStatusTitle;

    @NonNull
    public final TextView tvControlTitle;

    @NonNull
    public final TextView tvControlsDescribe;

    @NonNull
    public final TextView tvMusicName;

    @NonNull
    public final TextView tvMusicTime;

    @NonNull
    public final TextView tvNotificationSelect;

    @NonNull
    public final TextView tvResetCharger;

    @NonNull
    public final TextView tvRingtoneSelect;

    @NonNull
    public final TextView tvStopCharger;

    @NonNull
    public final TextView tvVibratorSelect;

    @NonNull
    public final View vCenter;

    /**
     * Copies each argument into the same-named field with no null checks. The forty parameters are
     * positional and many share a type, thirteen of them TextView. Two swapped arguments therefore
     * still compile and would silently point fields at the wrong views. bind passes them in field
     * order.
     */
    public ActivityBatteryChargerBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnNoCharge, @NonNull TextView btnRecoveryCharge,
            @NonNull EditText etResetCharger, @NonNull EditText etStopCharger,
            @NonNull FrameLayout flSwitchControl, @NonNull ImageButton ivBack,
            @NonNull ImageView ivLockCpu, @NonNull ImageView ivNotificationSelect,
            @NonNull ImageView ivRingtoneSelect, @NonNull ImageView ivUnlockCpu,
            @NonNull ImageView ivVibratorSelect, @NonNull View lineBatteryStatus,
            @NonNull View lineControl, @NonNull LinearLayout llLockCpu,
            @NonNull LinearLayout llParent2, @NonNull LinearLayout llUnlockCpu,
            @NonNull NavigationHeightView navigationBar, @NonNull RadioButton rdCustomMusic,
            @NonNull RadioButton rdDefaultMusic, @NonNull RadioButton rdOnce,
            @NonNull RadioButton rdRepetition, @NonNull RadioGroup rgControl,
            @NonNull RadioGroup rgMusic, @NonNull RelativeLayout rlTitle,
            @NonNull SeekBar sbMusicSize, @NonNull StartusBarHeightView statusBar,
            @NonNull Switch switchControl, @NonNull TextView tvBatteryStatus,
            @NonNull TextView tvBatteryStatusTitle, @NonNull TextView tvControlTitle,
            @NonNull TextView tvControlsDescribe, @NonNull TextView tvMusicName,
            @NonNull TextView tvMusicTime, @NonNull TextView tvNotificationSelect,
            @NonNull TextView tvResetCharger, @NonNull TextView tvRingtoneSelect,
            @NonNull TextView tvStopCharger, @NonNull TextView tvVibratorSelect,
            @NonNull View vCenter) {
        this.rootView = rootView;
        this.btnNoCharge = btnNoCharge;
        this.btnRecoveryCharge = btnRecoveryCharge;
        this.etResetCharger = etResetCharger;
        this.etStopCharger = etStopCharger;
        this.flSwitchControl = flSwitchControl;
        this.ivBack = ivBack;
        this.ivLockCpu = ivLockCpu;
        this.ivNotificationSelect = ivNotificationSelect;
        this.ivRingtoneSelect = ivRingtoneSelect;
        this.ivUnlockCpu = ivUnlockCpu;
        this.ivVibratorSelect = ivVibratorSelect;
        this.lineBatteryStatus = lineBatteryStatus;
        this.lineControl = lineControl;
        this.llLockCpu = llLockCpu;
        this.llParent2 = llParent2;
        this.llUnlockCpu = llUnlockCpu;
        this.navigationBar = navigationBar;
        this.rdCustomMusic = rdCustomMusic;
        this.rdDefaultMusic = rdDefaultMusic;
        this.rdOnce = rdOnce;
        this.rdRepetition = rdRepetition;
        this.rgControl = rgControl;
        this.rgMusic = rgMusic;
        this.rlTitle = rlTitle;
        this.sbMusicSize = sbMusicSize;
        this.statusBar = statusBar;
        this.switchControl = switchControl;
        this.tvBatteryStatus = tvBatteryStatus;
        this.tvBatteryStatusTitle = tvBatteryStatusTitle;
        this.tvControlTitle = tvControlTitle;
        this.tvControlsDescribe = tvControlsDescribe;
        this.tvMusicName = tvMusicName;
        this.tvMusicTime = tvMusicTime;
        this.tvNotificationSelect = tvNotificationSelect;
        this.tvResetCharger = tvResetCharger;
        this.tvRingtoneSelect = tvRingtoneSelect;
        this.tvStopCharger = tvStopCharger;
        this.tvVibratorSelect = tvVibratorSelect;
        this.vCenter = vCenter;
    }

    /**
     * Narrows the View return type of ViewBinding to ConstraintLayout, so code holding this class
     * gets the concrete root without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so nothing is attached and no parent's layout parameters are
     * applied to the root.
     */
    @NonNull
    public static ActivityBatteryChargerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is told not to attach, so it returns the layout root itself, which bind
     * expects, rather than the parent. The parent still informs the root's layout parameters.
     * Attaching is done afterwards by addView, so attachToParent true with a null parent throws
     * NullPointerException.
     */
    @NonNull
    public static ActivityBatteryChargerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_battery_charger, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Produces a fresh binding on every call and caches nothing. The view must already contain all
     * thirty-nine IDs, whether it came from either inflate method or from any other view tree that
     * has them.
     */
    @NonNull
    public static ActivityBatteryChargerBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first child view that is missing.
        int id;
        // The labelled block is the only exit path for a missing view. Each check breaks out of
        // it, and control never falls past its end, because the last statement inside returns.
        missingId: {
            // Every lookup is assigned to a concretely typed local, which casts the generic
            // result. A found view of the wrong class throws ClassCastException at that line, and
            // only a null result reaches the break.
            id = R.id.btn_no_charge;
            TextView btnNoCharge = ViewBindings.findChildViewById(rootView, id);
            if (btnNoCharge == null) {
                break missingId;
            }

            id = R.id.btn_recovery_charge;
            TextView btnRecoveryCharge = ViewBindings.findChildViewById(rootView, id);
            if (btnRecoveryCharge == null) {
                break missingId;
            }

            id = R.id.et_reset_charger;
            EditText etResetCharger = ViewBindings.findChildViewById(rootView, id);
            if (etResetCharger == null) {
                break missingId;
            }

            id = R.id.et_stop_charger;
            EditText etStopCharger = ViewBindings.findChildViewById(rootView, id);
            if (etStopCharger == null) {
                break missingId;
            }

            id = R.id.fl_switch_control;
            FrameLayout flSwitchControl = ViewBindings.findChildViewById(rootView, id);
            if (flSwitchControl == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_lock_cpu;
            ImageView ivLockCpu = ViewBindings.findChildViewById(rootView, id);
            if (ivLockCpu == null) {
                break missingId;
            }

            id = R.id.iv_notification_select;
            ImageView ivNotificationSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivNotificationSelect == null) {
                break missingId;
            }

            id = R.id.iv_ringtone_select;
            ImageView ivRingtoneSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivRingtoneSelect == null) {
                break missingId;
            }

            id = R.id.iv_unlock_cpu;
            ImageView ivUnlockCpu = ViewBindings.findChildViewById(rootView, id);
            if (ivUnlockCpu == null) {
                break missingId;
            }

            id = R.id.iv_vibrator_select;
            ImageView ivVibratorSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivVibratorSelect == null) {
                break missingId;
            }

            id = R.id.line_battery_status;
            View lineBatteryStatus = ViewBindings.findChildViewById(rootView, id);
            if (lineBatteryStatus == null) {
                break missingId;
            }

            id = R.id.line_control;
            View lineControl = ViewBindings.findChildViewById(rootView, id);
            if (lineControl == null) {
                break missingId;
            }

            id = R.id.ll_lock_cpu;
            LinearLayout llLockCpu = ViewBindings.findChildViewById(rootView, id);
            if (llLockCpu == null) {
                break missingId;
            }

            id = R.id.ll_parent2;
            LinearLayout llParent2 = ViewBindings.findChildViewById(rootView, id);
            if (llParent2 == null) {
                break missingId;
            }

            id = R.id.ll_unlock_cpu;
            LinearLayout llUnlockCpu = ViewBindings.findChildViewById(rootView, id);
            if (llUnlockCpu == null) {
                break missingId;
            }

            id = R.id.navigation_bar;
            NavigationHeightView navigationBar = ViewBindings.findChildViewById(rootView, id);
            if (navigationBar == null) {
                break missingId;
            }

            id = R.id.rd_custom_music;
            RadioButton rdCustomMusic = ViewBindings.findChildViewById(rootView, id);
            if (rdCustomMusic == null) {
                break missingId;
            }

            id = R.id.rd_default_music;
            RadioButton rdDefaultMusic = ViewBindings.findChildViewById(rootView, id);
            if (rdDefaultMusic == null) {
                break missingId;
            }

            id = R.id.rd_once;
            RadioButton rdOnce = ViewBindings.findChildViewById(rootView, id);
            if (rdOnce == null) {
                break missingId;
            }

            id = R.id.rd_repetition;
            RadioButton rdRepetition = ViewBindings.findChildViewById(rootView, id);
            if (rdRepetition == null) {
                break missingId;
            }

            id = R.id.rg_control;
            RadioGroup rgControl = ViewBindings.findChildViewById(rootView, id);
            if (rgControl == null) {
                break missingId;
            }

            id = R.id.rg_music;
            RadioGroup rgMusic = ViewBindings.findChildViewById(rootView, id);
            if (rgMusic == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.sb_music_size;
            SeekBar sbMusicSize = ViewBindings.findChildViewById(rootView, id);
            if (sbMusicSize == null) {
                break missingId;
            }

            id = R.id.status_bar;
            StartusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            id = R.id.switch_control;
            Switch switchControl = ViewBindings.findChildViewById(rootView, id);
            if (switchControl == null) {
                break missingId;
            }

            id = R.id.tv_battery_status;
            TextView tvBatteryStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvBatteryStatus == null) {
                break missingId;
            }

            id = R.id.tv_battery_status_title;
            TextView tvBatteryStatusTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBatteryStatusTitle == null) {
                break missingId;
            }

            id = R.id.tv_control_title;
            TextView tvControlTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvControlTitle == null) {
                break missingId;
            }

            id = R.id.tv_controls_describe;
            TextView tvControlsDescribe = ViewBindings.findChildViewById(rootView, id);
            if (tvControlsDescribe == null) {
                break missingId;
            }

            id = R.id.tv_music_name;
            TextView tvMusicName = ViewBindings.findChildViewById(rootView, id);
            if (tvMusicName == null) {
                break missingId;
            }

            id = R.id.tv_music_time;
            TextView tvMusicTime = ViewBindings.findChildViewById(rootView, id);
            if (tvMusicTime == null) {
                break missingId;
            }

            id = R.id.tv_notification_select;
            TextView tvNotificationSelect = ViewBindings.findChildViewById(rootView, id);
            if (tvNotificationSelect == null) {
                break missingId;
            }

            id = R.id.tv_reset_charger;
            TextView tvResetCharger = ViewBindings.findChildViewById(rootView, id);
            if (tvResetCharger == null) {
                break missingId;
            }

            id = R.id.tv_ringtone_select;
            TextView tvRingtoneSelect = ViewBindings.findChildViewById(rootView, id);
            if (tvRingtoneSelect == null) {
                break missingId;
            }

            id = R.id.tv_stop_charger;
            TextView tvStopCharger = ViewBindings.findChildViewById(rootView, id);
            if (tvStopCharger == null) {
                break missingId;
            }

            id = R.id.tv_vibrator_select;
            TextView tvVibratorSelect = ViewBindings.findChildViewById(rootView, id);
            if (tvVibratorSelect == null) {
                break missingId;
            }

            // The last lookup. Passing it means all thirty-nine children were found, so the return
            // below always runs with every local non-null.
            id = R.id.v_center;
            View vCenter = ViewBindings.findChildViewById(rootView, id);
            if (vCenter == null) {
                break missingId;
            }

            // The root cast happens only after all child lookups. A missing child is therefore
            // reported first, and a root of the wrong class surfaces as ClassCastException only
            // when no child is missing.
            return new ActivityBatteryChargerBinding((ConstraintLayout) rootView, btnNoCharge,
                    btnRecoveryCharge, etResetCharger, etStopCharger, flSwitchControl, ivBack,
                    ivLockCpu, ivNotificationSelect, ivRingtoneSelect, ivUnlockCpu,
                    ivVibratorSelect, lineBatteryStatus, lineControl, llLockCpu, llParent2,
                    llUnlockCpu, navigationBar, rdCustomMusic, rdDefaultMusic, rdOnce,
                    rdRepetition, rgControl, rgMusic, rlTitle, sbMusicSize, statusBar, switchControl,
                    tvBatteryStatus, tvBatteryStatusTitle, tvControlTitle, tvControlsDescribe,
                    tvMusicName, tvMusicTime, tvNotificationSelect, tvResetCharger, tvRingtoneSelect,
                    tvStopCharger, tvVibratorSelect, vCenter);
        }
        // Example: if btn_no_charge and btn_recovery_charge are found but et_reset_charger is not,
        // id still holds R.id.et_reset_charger from the assignment before that lookup.
        // getResourceName then turns it into the qualified name ending in id/et_reset_charger.
        String missingId = rootView.getResources().getResourceName(id);
        // The NullPointerException carries only the first missing name. IDs later in the order are
        // never checked in the same call, so fixing one missing view can expose the next on the
        // following run.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

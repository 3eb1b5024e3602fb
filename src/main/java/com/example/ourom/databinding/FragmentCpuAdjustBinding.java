/*
 * Gives typed, non-null access to the child views of the fragment_cpu_adjust layout. inflate
 * builds the view tree from the layout without attaching it, adds it to a parent only when asked,
 * and then passes the root to bind. bind looks up each required child by resource id, in a fixed
 * order, and either builds the binding through the constructor or throws, naming the first id it
 * could not find. The instance holds only final references taken at bind time, so callers read
 * views through its public fields and getRoot and never look the same views up again.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;
import com.example.ourom.view.NavigationHeightView;

/**
 * A binding is meant to come from inflate or bind, because bind is the path that checks every view
 * is present. The public constructor accepts whatever references it is given.
 */
public final class FragmentCpuAdjustBinding implements ViewBinding {
  /**
   * The layout's own root view, which is not searched for by id; bind casts the view it is given
   * to LinearLayout, and getRoot returns this reference.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as TextView even though its prefix suggests a button, because bind reads btn_battery
   * through a TextView local. Changing the widget in the layout to an unrelated type would fail
   * when that view is assigned.
   */
  @NonNull
  public final TextView btnBattery;

  /**
   * First of eight CheckBox fields, cbCpu0 through cbCpu7. Each is bound from the matching id
   * cb_cpu0 through cb_cpu7, and bind looks them up in numeric order.
   */
  @NonNull
  public final CheckBox cbCpu0;

  @NonNull
  public final CheckBox cbCpu1;

  @NonNull
  public final CheckBox cbCpu2;

  @NonNull
  public final CheckBox cbCpu3;

  @NonNull
  public final CheckBox cbCpu4;

  @NonNull
  public final CheckBox cbCpu5;

  @NonNull
  public final CheckBox cbCpu6;

  @NonNull
  public final CheckBox cbCpu7;

  /**
   * ImageView fields bound from the iv_ ids. bind checks each one for presence by id only, so the
   * layout decides what each one shows.
   */
  @NonNull
  public final ImageView ivFowFrequency;

  @NonNull
  public final ImageView ivHighFrequency;

  @NonNull
  public final ImageView ivMacronucleus;

  @NonNull
  public final ImageView ivMediumFrequency;

  @NonNull
  public final ImageView ivShowNotification;

  /**
   * LinearLayout children bound from the ll_ ids. They are separate from rootView even though they
   * share its type, because each is found below the root by its own id.
   */
  @NonNull
  public final LinearLayout llFowFrequency;

  @NonNull
  public final LinearLayout llHighFrequency;

  @NonNull
  public final LinearLayout llMacronucleus;

  @NonNull
  public final LinearLayout llMediumFrequency;

  @NonNull
  public final LinearLayout llShowNotification;

  /**
   * Its type is the app's own NavigationHeightView, so the view with id navigation_bar in the
   * layout must be that class or a subclass. Otherwise the generic lookup result fails when it is
   * assigned.
   */
  @NonNull
  public final NavigationHeightView navigationBar;

  /**
   * First of the RelativeLayout fields with the rl_ prefix, grouped as cpu0, cpu4 and cpu7 rows,
   * then the rest. Only the cpu7 group has a New row container here, so no rlCpu0New or rlCpu4New
   * field exists to use.
   */
  @NonNull
  public final RelativeLayout rlCpu0Max;

  @NonNull
  public final RelativeLayout rlCpu0Min;

  @NonNull
  public final RelativeLayout rlCpu0Mode;

  @NonNull
  public final RelativeLayout rlCpu4Max;

  @NonNull
  public final RelativeLayout rlCpu4Min;

  @NonNull
  public final RelativeLayout rlCpu4Mode;

  @NonNull
  public final RelativeLayout rlCpu7Max;

  @NonNull
  public final RelativeLayout rlCpu7Min;

  @NonNull
  public final RelativeLayout rlCpu7Mode;

  @NonNull
  public final RelativeLayout rlCpu7New;

  @NonNull
  public final RelativeLayout rlDataCpu;

  @NonNull
  public final RelativeLayout rlDefaultPwrlevel;

  @NonNull
  public final RelativeLayout rlGpuMode;

  @NonNull
  public final RelativeLayout rlIvFrequencyLock;

  @NonNull
  public final RelativeLayout rlMaxGpu;

  @NonNull
  public final RelativeLayout rlMaxPwrlevel;

  @NonNull
  public final RelativeLayout rlMinGpu;

  @NonNull
  public final RelativeLayout rlNewGpu;

  @NonNull
  public final RelativeLayout rlQiantaiCpu;

  @NonNull
  public final RelativeLayout rlSystemCpu;

  /**
   * The only Switch in the binding. It uses android.widget.Switch as imported, not a compat switch
   * class, so the layout element must match that type.
   */
  @NonNull
  public final Switch swhLockStatus;

  /**
   * A RelativeLayout despite the tl prefix that its sibling containers spell rl. Code that refers
   * to it must use the name tlMinPwrlevel exactly as declared, bound from id tl_min_pwrlevel.
   */
  @NonNull
  public final RelativeLayout tlMinPwrlevel;

  /**
   * First of the TextView fields with the tv_ prefix. The cpu0, cpu4 and cpu7 groups each have
   * Max, Min, Mode and New entries, and tvShowCpu0, tvShowCpu4 and tvShowCpu7 are separate fields.
   */
  @NonNull
  public final TextView tvCpu0Max;

  @NonNull
  public final TextView tvCpu0Min;

  @NonNull
  public final TextView tvCpu0Mode;

  @NonNull
  public final TextView tvCpu0New;

  @NonNull
  public final TextView tvCpu4Max;

  @NonNull
  public final TextView tvCpu4Min;

  @NonNull
  public final TextView tvCpu4Mode;

  @NonNull
  public final TextView tvCpu4New;

  @NonNull
  public final TextView tvCpu7Max;

  @NonNull
  public final TextView tvCpu7Min;

  @NonNull
  public final TextView tvCpu7Mode;

  @NonNull
  public final TextView tvCpu7New;

  @NonNull
  public final TextView tvDataCpus;

  @NonNull
  public final TextView tvDefaultPwrlevel;

  @NonNull
  public final TextView tvGpuMode;

  @NonNull
  public final TextView tvMaxGpu;

  @NonNull
  public final TextView tvMaxPwrlevel;

  @NonNull
  public final TextView tvMinGpu;

  @NonNull
  public final TextView tvMinPwrlevel;

  @NonNull
  public final TextView tvNewGpu;

  @NonNull
  public final TextView tvQiantaiCpus;

  @NonNull
  public final TextView tvShowCpu0;

  @NonNull
  public final TextView tvShowCpu4;

  @NonNull
  public final TextView tvShowCpu7;

  @NonNull
  public final TextView tvSystemCpus;

  @NonNull
  public final TextView tvThermal;

  /**
   * Parameters are positional and many share a type, so the argument list in bind must keep
   * exactly this order. Swapping two TextView arguments would still compile but would store each
   * view in the other's field.
   */
  public FragmentCpuAdjustBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBattery,
      @NonNull CheckBox cbCpu0, @NonNull CheckBox cbCpu1, @NonNull CheckBox cbCpu2,
      @NonNull CheckBox cbCpu3, @NonNull CheckBox cbCpu4, @NonNull CheckBox cbCpu5,
      @NonNull CheckBox cbCpu6, @NonNull CheckBox cbCpu7, @NonNull ImageView ivFowFrequency,
      @NonNull ImageView ivHighFrequency, @NonNull ImageView ivMacronucleus,
      @NonNull ImageView ivMediumFrequency, @NonNull ImageView ivShowNotification,
      @NonNull LinearLayout llFowFrequency, @NonNull LinearLayout llHighFrequency,
      @NonNull LinearLayout llMacronucleus, @NonNull LinearLayout llMediumFrequency,
      @NonNull LinearLayout llShowNotification, @NonNull NavigationHeightView navigationBar,
      @NonNull RelativeLayout rlCpu0Max, @NonNull RelativeLayout rlCpu0Min,
      @NonNull RelativeLayout rlCpu0Mode, @NonNull RelativeLayout rlCpu4Max,
      @NonNull RelativeLayout rlCpu4Min, @NonNull RelativeLayout rlCpu4Mode,
      @NonNull RelativeLayout rlCpu7Max, @NonNull RelativeLayout rlCpu7Min,
      @NonNull RelativeLayout rlCpu7Mode, @NonNull RelativeLayout rlCpu7New,
      @NonNull RelativeLayout rlDataCpu, @NonNull RelativeLayout rlDefaultPwrlevel,
      @NonNull RelativeLayout rlGpuMode, @NonNull RelativeLayout rlIvFrequencyLock,
      @NonNull RelativeLayout rlMaxGpu, @NonNull RelativeLayout rlMaxPwrlevel,
      @NonNull RelativeLayout rlMinGpu, @NonNull RelativeLayout rlNewGpu,
      @NonNull RelativeLayout rlQiantaiCpu, @NonNull RelativeLayout rlSystemCpu,
      @NonNull Switch swhLockStatus, @NonNull RelativeLayout tlMinPwrlevel,
      @NonNull TextView tvCpu0Max, @NonNull TextView tvCpu0Min, @NonNull TextView tvCpu0Mode,
      @NonNull TextView tvCpu0New, @NonNull TextView tvCpu4Max, @NonNull TextView tvCpu4Min,
      @NonNull TextView tvCpu4Mode, @NonNull TextView tvCpu4New, @NonNull TextView tvCpu7Max,
      @NonNull TextView tvCpu7Min, @NonNull TextView tvCpu7Mode, @NonNull TextView tvCpu7New,
      @NonNull TextView tvDataCpus, @NonNull TextView tvDefaultPwrlevel,
      @NonNull TextView tvGpuMode, @NonNull TextView tvMaxGpu, @NonNull TextView tvMaxPwrlevel,
      @NonNull TextView tvMinGpu, @NonNull TextView tvMinPwrlevel, @NonNull TextView tvNewGpu,
      @NonNull TextView tvQiantaiCpus, @NonNull TextView tvShowCpu0, @NonNull TextView tvShowCpu4,
      @NonNull TextView tvShowCpu7, @NonNull TextView tvSystemCpus, @NonNull TextView tvThermal) {
    // Stores each argument unchanged in its final field. Nothing here checks for null; the
    // @NonNull annotations hold only because bind returns early when any lookup fails.
    this.rootView = rootView;
    this.btnBattery = btnBattery;
    this.cbCpu0 = cbCpu0;
    this.cbCpu1 = cbCpu1;
    this.cbCpu2 = cbCpu2;
    this.cbCpu3 = cbCpu3;
    this.cbCpu4 = cbCpu4;
    this.cbCpu5 = cbCpu5;
    this.cbCpu6 = cbCpu6;
    this.cbCpu7 = cbCpu7;
    this.ivFowFrequency = ivFowFrequency;
    this.ivHighFrequency = ivHighFrequency;
    this.ivMacronucleus = ivMacronucleus;
    this.ivMediumFrequency = ivMediumFrequency;
    this.ivShowNotification = ivShowNotification;
    this.llFowFrequency = llFowFrequency;
    this.llHighFrequency = llHighFrequency;
    this.llMacronucleus = llMacronucleus;
    this.llMediumFrequency = llMediumFrequency;
    this.llShowNotification = llShowNotification;
    this.navigationBar = navigationBar;
    this.rlCpu0Max = rlCpu0Max;
    this.rlCpu0Min = rlCpu0Min;
    this.rlCpu0Mode = rlCpu0Mode;
    this.rlCpu4Max = rlCpu4Max;
    this.rlCpu4Min = rlCpu4Min;
    this.rlCpu4Mode = rlCpu4Mode;
    this.rlCpu7Max = rlCpu7Max;
    this.rlCpu7Min = rlCpu7Min;
    this.rlCpu7Mode = rlCpu7Mode;
    this.rlCpu7New = rlCpu7New;
    this.rlDataCpu = rlDataCpu;
    this.rlDefaultPwrlevel = rlDefaultPwrlevel;
    this.rlGpuMode = rlGpuMode;
    this.rlIvFrequencyLock = rlIvFrequencyLock;
    this.rlMaxGpu = rlMaxGpu;
    this.rlMaxPwrlevel = rlMaxPwrlevel;
    this.rlMinGpu = rlMinGpu;
    this.rlNewGpu = rlNewGpu;
    this.rlQiantaiCpu = rlQiantaiCpu;
    this.rlSystemCpu = rlSystemCpu;
    this.swhLockStatus = swhLockStatus;
    this.tlMinPwrlevel = tlMinPwrlevel;
    this.tvCpu0Max = tvCpu0Max;
    this.tvCpu0Min = tvCpu0Min;
    this.tvCpu0Mode = tvCpu0Mode;
    this.tvCpu0New = tvCpu0New;
    this.tvCpu4Max = tvCpu4Max;
    this.tvCpu4Min = tvCpu4Min;
    this.tvCpu4Mode = tvCpu4Mode;
    this.tvCpu4New = tvCpu4New;
    this.tvCpu7Max = tvCpu7Max;
    this.tvCpu7Min = tvCpu7Min;
    this.tvCpu7Mode = tvCpu7Mode;
    this.tvCpu7New = tvCpu7New;
    this.tvDataCpus = tvDataCpus;
    this.tvDefaultPwrlevel = tvDefaultPwrlevel;
    this.tvGpuMode = tvGpuMode;
    this.tvMaxGpu = tvMaxGpu;
    this.tvMaxPwrlevel = tvMaxPwrlevel;
    this.tvMinGpu = tvMinGpu;
    this.tvMinPwrlevel = tvMinPwrlevel;
    this.tvNewGpu = tvNewGpu;
    this.tvQiantaiCpus = tvQiantaiCpus;
    this.tvShowCpu0 = tvShowCpu0;
    this.tvShowCpu4 = tvShowCpu4;
    this.tvShowCpu7 = tvShowCpu7;
    this.tvSystemCpus = tvSystemCpus;
    this.tvThermal = tvThermal;
  }

  /**
   * Satisfies ViewBinding by returning the stored root, narrowed to LinearLayout so callers need
   * no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The caller receives a detached tree and must
   * add getRoot to a container itself if it needs to be shown.
   */
  @NonNull
  public static FragmentCpuAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout's root layout parameters are not resolved against any
    // container during inflation.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the view is added with
   * parent.addView; a null parent in that case throws a NullPointerException.
   */
  @NonNull
  public static FragmentCpuAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so LayoutInflater returns the layout's own root
    // rather than parent. That keeps bind working on the right tree, and parent is still used to
    // produce fitting layout parameters.
    View root = inflater.inflate(R.layout.fragment_cpu_adjust, parent, false);
    // Attaching happens here, after inflation, so that the root handed to bind stays the inflated
    // layout root whether or not it is added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view makes bind throw, so a successful inflate always returns a binding with
    // every field set.
    return bind(root);
  }

  /**
   * Accepts a view tree from any source, such as one inflated by a fragment. It fails with a
   * ClassCastException at construction if rootView is not a LinearLayout, and with a
   * NullPointerException naming the id if a required child is missing.
   */
  @NonNull
  public static FragmentCpuAdjustBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Labelled block: each failed lookup uses break to skip the constructor call and fall through
    // to the throw below, with id still holding the failing resource id. For example, if only
    // cb_cpu3 is absent, btn_battery and cb_cpu0 through cb_cpu2 resolve, id becomes R.id.cb_cpu3,
    // the lookup returns null, and the message names cb_cpu3.
    missingId: {
      // id is assigned before each lookup, not after, so that at a break it holds exactly the id
      // whose view was not found.
      id = R.id.btn_battery;
      // ViewBindings.findChildViewById searches the children of rootView, so a view is only bound
      // if it sits below the root. A view that has the requested id is not matched by this lookup.
      TextView btnBattery = ViewBindings.findChildViewById(rootView, id);
      // Each check stops at the first missing view, so later ids are never looked up. Only one
      // missing id is reported even if several are absent.
      if (btnBattery == null) {
        break missingId;
      }

      id = R.id.cb_cpu0;
      CheckBox cbCpu0 = ViewBindings.findChildViewById(rootView, id);
      if (cbCpu0 == null) {
        break missingId;
      }

      id = R.id.cb_cpu1;
      CheckBox cbCpu1 = ViewBindings.findChildViewById(rootView, id);
      if (cbCpu1 == null) {
        break missingId;
      }

      id = R.id.cb_cpu2;
      CheckBox cbCpu2 = ViewBindings.findChildViewById(rootView, id);
      if (cbCpu2 == null) {
        break missingId;
      }

      id = R.id.cb_cpu3;
      CheckBox cbCpu3 = ViewBindings.findChildViewById(rootView, id);
      if (cbCpu3 == null) {
        break missingId;
      }

      id = R.id.cb_cpu4;
      CheckBox cbCpu4 = ViewBindings.findChildViewById(rootView, id);
      if (cbCpu4 == null) {
        break missingId;
      }

      id = R.id.cb_cpu5;
      CheckBox cbCpu5 = ViewBindings.findChildViewById(rootView, id);
      if (cbCpu5 == null) {
        break missingId;
      }

      id = R.id.cb_cpu6;
      CheckBox cbCpu6 = ViewBindings.findChildViewById(rootView, id);
      if (cbCpu6 == null) {
        break missingId;
      }

      id = R.id.cb_cpu7;
      CheckBox cbCpu7 = ViewBindings.findChildViewById(rootView, id);
      if (cbCpu7 == null) {
        break missingId;
      }

      id = R.id.iv_fow_frequency;
      ImageView ivFowFrequency = ViewBindings.findChildViewById(rootView, id);
      if (ivFowFrequency == null) {
        break missingId;
      }

      id = R.id.iv_high_frequency;
      ImageView ivHighFrequency = ViewBindings.findChildViewById(rootView, id);
      if (ivHighFrequency == null) {
        break missingId;
      }

      id = R.id.iv_macronucleus;
      ImageView ivMacronucleus = ViewBindings.findChildViewById(rootView, id);
      if (ivMacronucleus == null) {
        break missingId;
      }

      id = R.id.iv_medium_frequency;
      ImageView ivMediumFrequency = ViewBindings.findChildViewById(rootView, id);
      if (ivMediumFrequency == null) {
        break missingId;
      }

      id = R.id.iv_show_notification;
      ImageView ivShowNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivShowNotification == null) {
        break missingId;
      }

      id = R.id.ll_fow_frequency;
      LinearLayout llFowFrequency = ViewBindings.findChildViewById(rootView, id);
      if (llFowFrequency == null) {
        break missingId;
      }

      id = R.id.ll_high_frequency;
      LinearLayout llHighFrequency = ViewBindings.findChildViewById(rootView, id);
      if (llHighFrequency == null) {
        break missingId;
      }

      id = R.id.ll_macronucleus;
      LinearLayout llMacronucleus = ViewBindings.findChildViewById(rootView, id);
      if (llMacronucleus == null) {
        break missingId;
      }

      id = R.id.ll_medium_frequency;
      LinearLayout llMediumFrequency = ViewBindings.findChildViewById(rootView, id);
      if (llMediumFrequency == null) {
        break missingId;
      }

      id = R.id.ll_show_notification;
      LinearLayout llShowNotification = ViewBindings.findChildViewById(rootView, id);
      if (llShowNotification == null) {
        break missingId;
      }

      // The result of the generic lookup is assigned to a NavigationHeightView local, so a view
      // with this id but another class raises a ClassCastException here instead of reaching the
      // null check.
      id = R.id.navigation_bar;
      NavigationHeightView navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.rl_cpu0_max;
      RelativeLayout rlCpu0Max = ViewBindings.findChildViewById(rootView, id);
      if (rlCpu0Max == null) {
        break missingId;
      }

      id = R.id.rl_cpu0_min;
      RelativeLayout rlCpu0Min = ViewBindings.findChildViewById(rootView, id);
      if (rlCpu0Min == null) {
        break missingId;
      }

      id = R.id.rl_cpu0_mode;
      RelativeLayout rlCpu0Mode = ViewBindings.findChildViewById(rootView, id);
      if (rlCpu0Mode == null) {
        break missingId;
      }

      id = R.id.rl_cpu4_max;
      RelativeLayout rlCpu4Max = ViewBindings.findChildViewById(rootView, id);
      if (rlCpu4Max == null) {
        break missingId;
      }

      id = R.id.rl_cpu4_min;
      RelativeLayout rlCpu4Min = ViewBindings.findChildViewById(rootView, id);
      if (rlCpu4Min == null) {
        break missingId;
      }

      id = R.id.rl_cpu4_mode;
      RelativeLayout rlCpu4Mode = ViewBindings.findChildViewById(rootView, id);
      if (rlCpu4Mode == null) {
        break missingId;
      }

      id = R.id.rl_cpu7_max;
      RelativeLayout rlCpu7Max = ViewBindings.findChildViewById(rootView, id);
      if (rlCpu7Max == null) {
        break missingId;
      }

      id = R.id.rl_cpu7_min;
      RelativeLayout rlCpu7Min = ViewBindings.findChildViewById(rootView, id);
      if (rlCpu7Min == null) {
        break missingId;
      }

      id = R.id.rl_cpu7_mode;
      RelativeLayout rlCpu7Mode = ViewBindings.findChildViewById(rootView, id);
      if (rlCpu7Mode == null) {
        break missingId;
      }

      // rl_cpu7_new is looked up as required like every other id, so a layout variant without it
      // makes bind throw even though no matching cpu0 or cpu4 container is needed.
      id = R.id.rl_cpu7_new;
      RelativeLayout rlCpu7New = ViewBindings.findChildViewById(rootView, id);
      if (rlCpu7New == null) {
        break missingId;
      }

      id = R.id.rl_data_cpu;
      RelativeLayout rlDataCpu = ViewBindings.findChildViewById(rootView, id);
      if (rlDataCpu == null) {
        break missingId;
      }

      id = R.id.rl_default_pwrlevel;
      RelativeLayout rlDefaultPwrlevel = ViewBindings.findChildViewById(rootView, id);
      if (rlDefaultPwrlevel == null) {
        break missingId;
      }

      id = R.id.rl_gpu_mode;
      RelativeLayout rlGpuMode = ViewBindings.findChildViewById(rootView, id);
      if (rlGpuMode == null) {
        break missingId;
      }

      id = R.id.rl_iv_frequency_lock;
      RelativeLayout rlIvFrequencyLock = ViewBindings.findChildViewById(rootView, id);
      if (rlIvFrequencyLock == null) {
        break missingId;
      }

      id = R.id.rl_max_gpu;
      RelativeLayout rlMaxGpu = ViewBindings.findChildViewById(rootView, id);
      if (rlMaxGpu == null) {
        break missingId;
      }

      id = R.id.rl_max_pwrlevel;
      RelativeLayout rlMaxPwrlevel = ViewBindings.findChildViewById(rootView, id);
      if (rlMaxPwrlevel == null) {
        break missingId;
      }

      id = R.id.rl_min_gpu;
      RelativeLayout rlMinGpu = ViewBindings.findChildViewById(rootView, id);
      if (rlMinGpu == null) {
        break missingId;
      }

      id = R.id.rl_new_gpu;
      RelativeLayout rlNewGpu = ViewBindings.findChildViewById(rootView, id);
      if (rlNewGpu == null) {
        break missingId;
      }

      id = R.id.rl_qiantai_cpu;
      RelativeLayout rlQiantaiCpu = ViewBindings.findChildViewById(rootView, id);
      if (rlQiantaiCpu == null) {
        break missingId;
      }

      id = R.id.rl_system_cpu;
      RelativeLayout rlSystemCpu = ViewBindings.findChildViewById(rootView, id);
      if (rlSystemCpu == null) {
        break missingId;
      }

      // A view with id swh_lock_status that is not an android.widget.Switch fails on assignment,
      // as with every typed lookup in this block.
      id = R.id.swh_lock_status;
      Switch swhLockStatus = ViewBindings.findChildViewById(rootView, id);
      if (swhLockStatus == null) {
        break missingId;
      }

      // Bound into a RelativeLayout local, so the layout element behind tl_min_pwrlevel must be a
      // RelativeLayout even though the id prefix differs from the rl_ containers.
      id = R.id.tl_min_pwrlevel;
      RelativeLayout tlMinPwrlevel = ViewBindings.findChildViewById(rootView, id);
      if (tlMinPwrlevel == null) {
        break missingId;
      }

      id = R.id.tv_cpu0_max;
      TextView tvCpu0Max = ViewBindings.findChildViewById(rootView, id);
      if (tvCpu0Max == null) {
        break missingId;
      }

      id = R.id.tv_cpu0_min;
      TextView tvCpu0Min = ViewBindings.findChildViewById(rootView, id);
      if (tvCpu0Min == null) {
        break missingId;
      }

      id = R.id.tv_cpu0_mode;
      TextView tvCpu0Mode = ViewBindings.findChildViewById(rootView, id);
      if (tvCpu0Mode == null) {
        break missingId;
      }

      id = R.id.tv_cpu0_new;
      TextView tvCpu0New = ViewBindings.findChildViewById(rootView, id);
      if (tvCpu0New == null) {
        break missingId;
      }

      id = R.id.tv_cpu4_max;
      TextView tvCpu4Max = ViewBindings.findChildViewById(rootView, id);
      if (tvCpu4Max == null) {
        break missingId;
      }

      id = R.id.tv_cpu4_min;
      TextView tvCpu4Min = ViewBindings.findChildViewById(rootView, id);
      if (tvCpu4Min == null) {
        break missingId;
      }

      id = R.id.tv_cpu4_mode;
      TextView tvCpu4Mode = ViewBindings.findChildViewById(rootView, id);
      if (tvCpu4Mode == null) {
        break missingId;
      }

      id = R.id.tv_cpu4_new;
      TextView tvCpu4New = ViewBindings.findChildViewById(rootView, id);
      if (tvCpu4New == null) {
        break missingId;
      }

      id = R.id.tv_cpu7_max;
      TextView tvCpu7Max = ViewBindings.findChildViewById(rootView, id);
      if (tvCpu7Max == null) {
        break missingId;
      }

      id = R.id.tv_cpu7_min;
      TextView tvCpu7Min = ViewBindings.findChildViewById(rootView, id);
      if (tvCpu7Min == null) {
        break missingId;
      }

      id = R.id.tv_cpu7_mode;
      TextView tvCpu7Mode = ViewBindings.findChildViewById(rootView, id);
      if (tvCpu7Mode == null) {
        break missingId;
      }

      id = R.id.tv_cpu7_new;
      TextView tvCpu7New = ViewBindings.findChildViewById(rootView, id);
      if (tvCpu7New == null) {
        break missingId;
      }

      id = R.id.tv_data_cpus;
      TextView tvDataCpus = ViewBindings.findChildViewById(rootView, id);
      if (tvDataCpus == null) {
        break missingId;
      }

      id = R.id.tv_default_pwrlevel;
      TextView tvDefaultPwrlevel = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultPwrlevel == null) {
        break missingId;
      }

      id = R.id.tv_gpu_mode;
      TextView tvGpuMode = ViewBindings.findChildViewById(rootView, id);
      if (tvGpuMode == null) {
        break missingId;
      }

      id = R.id.tv_max_gpu;
      TextView tvMaxGpu = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxGpu == null) {
        break missingId;
      }

      id = R.id.tv_max_pwrlevel;
      TextView tvMaxPwrlevel = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxPwrlevel == null) {
        break missingId;
      }

      id = R.id.tv_min_gpu;
      TextView tvMinGpu = ViewBindings.findChildViewById(rootView, id);
      if (tvMinGpu == null) {
        break missingId;
      }

      id = R.id.tv_min_pwrlevel;
      TextView tvMinPwrlevel = ViewBindings.findChildViewById(rootView, id);
      if (tvMinPwrlevel == null) {
        break missingId;
      }

      id = R.id.tv_new_gpu;
      TextView tvNewGpu = ViewBindings.findChildViewById(rootView, id);
      if (tvNewGpu == null) {
        break missingId;
      }

      id = R.id.tv_qiantai_cpus;
      TextView tvQiantaiCpus = ViewBindings.findChildViewById(rootView, id);
      if (tvQiantaiCpus == null) {
        break missingId;
      }

      id = R.id.tv_show_cpu0;
      TextView tvShowCpu0 = ViewBindings.findChildViewById(rootView, id);
      if (tvShowCpu0 == null) {
        break missingId;
      }

      id = R.id.tv_show_cpu4;
      TextView tvShowCpu4 = ViewBindings.findChildViewById(rootView, id);
      if (tvShowCpu4 == null) {
        break missingId;
      }

      id = R.id.tv_show_cpu7;
      TextView tvShowCpu7 = ViewBindings.findChildViewById(rootView, id);
      if (tvShowCpu7 == null) {
        break missingId;
      }

      id = R.id.tv_system_cpus;
      TextView tvSystemCpus = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemCpus == null) {
        break missingId;
      }

      // Last required lookup. Reaching the constructor below means every preceding lookup returned
      // a non-null view of the expected type.
      id = R.id.tv_thermal;
      TextView tvThermal = ViewBindings.findChildViewById(rootView, id);
      if (tvThermal == null) {
        break missingId;
      }

      // The cast of rootView happens only after all children are found. A root that is not a
      // LinearLayout therefore surfaces as a ClassCastException here, after the missing-view
      // checks have passed.
      return new FragmentCpuAdjustBinding((LinearLayout) rootView, btnBattery, cbCpu0, cbCpu1,
          cbCpu2, cbCpu3, cbCpu4, cbCpu5, cbCpu6, cbCpu7, ivFowFrequency, ivHighFrequency,
          ivMacronucleus, ivMediumFrequency, ivShowNotification, llFowFrequency, llHighFrequency,
          llMacronucleus, llMediumFrequency, llShowNotification, navigationBar, rlCpu0Max,
          rlCpu0Min, rlCpu0Mode, rlCpu4Max, rlCpu4Min, rlCpu4Mode, rlCpu7Max, rlCpu7Min, rlCpu7Mode,
          rlCpu7New, rlDataCpu, rlDefaultPwrlevel, rlGpuMode, rlIvFrequencyLock, rlMaxGpu,
          rlMaxPwrlevel, rlMinGpu, rlNewGpu, rlQiantaiCpu, rlSystemCpu, swhLockStatus,
          tlMinPwrlevel, tvCpu0Max, tvCpu0Min, tvCpu0Mode, tvCpu0New, tvCpu4Max, tvCpu4Min,
          tvCpu4Mode, tvCpu4New, tvCpu7Max, tvCpu7Min, tvCpu7Mode, tvCpu7New, tvDataCpus,
          tvDefaultPwrlevel, tvGpuMode, tvMaxGpu, tvMaxPwrlevel, tvMinGpu, tvMinPwrlevel,
          tvNewGpu, tvQiantaiCpus, tvShowCpu0, tvShowCpu4, tvShowCpu7, tvSystemCpus, tvThermal);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name of the form package:type/entry, such as com.example.ourom:id/cb_cpu3, so the message
    // names the view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException rather than returning null, so callers of bind and inflate never
    // receive a partly filled binding and must handle a missing view as an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

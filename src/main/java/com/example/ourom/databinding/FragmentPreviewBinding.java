/*
 * Holds typed references into a fragment_preview view tree: its NestedScrollView root plus a
 * FrameLayout, an ImageView, a RecyclerView and thirty-four TextViews. inflate builds the tree
 * from R.layout.fragment_preview and hands it to bind. bind looks up thirty-seven descendants by
 * id in a fixed order, takes the root itself as nsvParent, and builds the binding only when every
 * lookup succeeds. A missing view stops bind with a NullPointerException naming the first absent
 * id, so a layout change that drops or renames one of these ids fails as soon as the screen is
 * bound, not later when the field is used.
 */
package com.example.ourom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ourom.R;

/**
 * Every field is final and assigned once by the constructor, so a binding describes exactly one
 * inflated tree; re-inflating the layout needs a fresh binding.
 */
public final class FragmentPreviewBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final FrameLayout flAd;

    @NonNull
    public final ImageView ivBatteryStatus;

    /**
     * Refers to the root, not to a child: bind fills it by casting rootView, so through bind
     * nsvParent and rootView are always the same object.
     */
    @NonNull
    public final NestedScrollView nsvParent;

    /**
     * Only the reference is bound; neither the constructor nor bind attaches an adapter or a
     * layout manager to this RecyclerView.
     */
    @NonNull
    public final RecyclerView rvCpu;

    @NonNull
    public final TextView tvAlready;

    @NonNull
    public final TextView tvAndroidVersion;

    @NonNull
    public final TextView tvBatteryTemperature;

    @NonNull
    public final TextView tvChargeFull;

    @NonNull
    public final TextView tvChargeFullDesign;

    @NonNull
    public final TextView tvCount;

    /**
     * The cpu_0, cpu_4, cpu_7 and gpu groups each have four separate TextViews (Frequency1,
     * Frequency2, PeakFrequency1, PeakFrequency2), each found by its own id, so every member of a
     * group must be present in the layout.
     */
    @NonNull
    public final TextView tvCpu0Frequency1;

    @NonNull
    public final TextView tvCpu0Frequency2;

    @NonNull
    public final TextView tvCpu0PeakFrequency1;

    @NonNull
    public final TextView tvCpu0PeakFrequency2;

    @NonNull
    public final TextView tvCpu4Frequency1;

    @NonNull
    public final TextView tvCpu4Frequency2;

    @NonNull
    public final TextView tvCpu4PeakFrequency1;

    @NonNull
    public final TextView tvCpu4PeakFrequency2;

    @NonNull
    public final TextView tvCpu7Frequency1;

    @NonNull
    public final TextView tvCpu7Frequency2;

    @NonNull
    public final TextView tvCpu7PeakFrequency1;

    @NonNull
    public final TextView tvCpu7PeakFrequency2;

    @NonNull
    public final TextView tvCurrents;

    @NonNull
    public final TextView tvFitness;

    @NonNull
    public final TextView tvGpuFrequency1;

    @NonNull
    public final TextView tvGpuFrequency2;

    @NonNull
    public final TextView tvGpuPeakFrequency1;

    @NonNull
    public final TextView tvGpuPeakFrequency2;

    @NonNull
    public final TextView tvMemAvailable;

    @NonNull
    public final TextView tvMemory;

    @NonNull
    public final TextView tvPowerStatus;

    @NonNull
    public final TextView tvSelinux;

    @NonNull
    public final TextView tvSwapMemory;

    @NonNull
    public final TextView tvSwapMemorySiyou;

    @NonNull
    public final TextView tvVoltageMax;

    @NonNull
    public final TextView tvVoltageNew;

    @NonNull
    public final TextView tvZramMemory;

    @NonNull
    public final TextView tvZramMemorySiyou;

    /**
     * Takes the thirty-nine views in field order and stores them without null checks; because most
     * parameters share the TextView type, two swapped arguments still compile, so a hand-built
     * binding should follow the argument order in bind.
     */
    public FragmentPreviewBinding(@NonNull NestedScrollView rootView, @NonNull FrameLayout flAd,
            @NonNull ImageView ivBatteryStatus, @NonNull NestedScrollView nsvParent,
            @NonNull RecyclerView rvCpu, @NonNull TextView tvAlready,
            @NonNull TextView tvAndroidVersion, @NonNull TextView tvBatteryTemperature,
            @NonNull TextView tvChargeFull, @NonNull TextView tvChargeFullDesign,
            @NonNull TextView tvCount, @NonNull TextView tvCpu0Frequency1,
            @NonNull TextView tvCpu0Frequency2, @NonNull TextView tvCpu0PeakFrequency1,
            @NonNull TextView tvCpu0PeakFrequency2, @NonNull TextView tvCpu4Frequency1,
            @NonNull TextView tvCpu4Frequency2, @NonNull TextView tvCpu4PeakFrequency1,
            @NonNull TextView tvCpu4PeakFrequency2, @NonNull TextView tvCpu7Frequency1,
            @NonNull TextView tvCpu7Frequency2, @NonNull TextView tvCpu7PeakFrequency1,
            @NonNull TextView tvCpu7PeakFrequency2, @NonNull TextView tvCurrents,
            @NonNull TextView tvFitness, @NonNull TextView tvGpuFrequency1,
            @NonNull TextView tvGpuFrequency2, @NonNull TextView tvGpuPeakFrequency1,
            @NonNull TextView tvGpuPeakFrequency2, @NonNull TextView tvMemAvailable,
            @NonNull TextView tvMemory, @NonNull TextView tvPowerStatus,
            @NonNull TextView tvSelinux, @NonNull TextView tvSwapMemory,
            @NonNull TextView tvSwapMemorySiyou, @NonNull TextView tvVoltageMax,
            @NonNull TextView tvVoltageNew, @NonNull TextView tvZramMemory,
            @NonNull TextView tvZramMemorySiyou) {
        this.rootView = rootView;
        this.flAd = flAd;
        this.ivBatteryStatus = ivBatteryStatus;
        this.nsvParent = nsvParent;
        this.rvCpu = rvCpu;
        this.tvAlready = tvAlready;
        this.tvAndroidVersion = tvAndroidVersion;
        this.tvBatteryTemperature = tvBatteryTemperature;
        this.tvChargeFull = tvChargeFull;
        this.tvChargeFullDesign = tvChargeFullDesign;
        this.tvCount = tvCount;
        this.tvCpu0Frequency1 = tvCpu0Frequency1;
        this.tvCpu0Frequency2 = tvCpu0Frequency2;
        this.tvCpu0PeakFrequency1 = tvCpu0PeakFrequency1;
        this.tvCpu0PeakFrequency2 = tvCpu0PeakFrequency2;
        this.tvCpu4Frequency1 = tvCpu4Frequency1;
        this.tvCpu4Frequency2 = tvCpu4Frequency2;
        this.tvCpu4PeakFrequency1 = tvCpu4PeakFrequency1;
        this.tvCpu4PeakFrequency2 = tvCpu4PeakFrequency2;
        this.tvCpu7Frequency1 = tvCpu7Frequency1;
        this.tvCpu7Frequency2 = tvCpu7Frequency2;
        this.tvCpu7PeakFrequency1 = tvCpu7PeakFrequency1;
        this.tvCpu7PeakFrequency2 = tvCpu7PeakFrequency2;
        this.tvCurrents = tvCurrents;
        this.tvFitness = tvFitness;
        this.tvGpuFrequency1 = tvGpuFrequency1;
        this.tvGpuFrequency2 = tvGpuFrequency2;
        this.tvGpuPeakFrequency1 = tvGpuPeakFrequency1;
        this.tvGpuPeakFrequency2 = tvGpuPeakFrequency2;
        this.tvMemAvailable = tvMemAvailable;
        this.tvMemory = tvMemory;
        this.tvPowerStatus = tvPowerStatus;
        this.tvSelinux = tvSelinux;
        this.tvSwapMemory = tvSwapMemory;
        this.tvSwapMemorySiyou = tvSwapMemorySiyou;
        this.tvVoltageMax = tvVoltageMax;
        this.tvVoltageNew = tvVoltageNew;
        this.tvZramMemory = tvZramMemory;
        this.tvZramMemorySiyou = tvZramMemorySiyou;
    }

    /**
     * Returns the root NestedScrollView, the one view to place in a hierarchy; every other field
     * except nsvParent lies beneath it.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * With a null parent and no attaching, the root gets no parent-based LayoutParams; it receives
     * them when something later adds it.
     */
    @NonNull
    public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the inflater return the fragment_preview root itself; with true
        // it would return the parent, and bind would search the wrong tree. Attaching happens
        // through addView afterwards, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a NestedScrollView that has all thirty-seven ids below among its
     * descendants; the fields then refer to those same views, not to copies.
     */
    @NonNull
    public static FragmentPreviewBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out and is reported.
        int id;
        // Failures are reported in lookup order: if both tv_selinux and tv_zram_memory are
        // missing, only tv_selinux is named, and tv_zram_memory shows up on the next bind once the
        // first is restored.
        missingId: {
            id = R.id.fl_ad;
            FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
            if (flAd == null) {
                break missingId;
            }

            id = R.id.iv_battery_status;
            ImageView ivBatteryStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivBatteryStatus == null) {
                break missingId;
            }

            // The root cannot come from findChildViewById, which searches only below rootView, so
            // it is taken by cast; this runs before rv_cpu is looked up and throws
            // ClassCastException right away if the root is not a NestedScrollView.
            NestedScrollView nsvParent = (NestedScrollView) rootView;

            id = R.id.rv_cpu;
            // Each lookup's result is cast to the variable's type, so an id that exists but
            // belongs to a different widget class fails with ClassCastException instead of the
            // missing-view message.
            RecyclerView rvCpu = ViewBindings.findChildViewById(rootView, id);
            if (rvCpu == null) {
                break missingId;
            }

            id = R.id.tv_already;
            TextView tvAlready = ViewBindings.findChildViewById(rootView, id);
            if (tvAlready == null) {
                break missingId;
            }

            id = R.id.tv_android_version;
            TextView tvAndroidVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvAndroidVersion == null) {
                break missingId;
            }

            id = R.id.tv_battery_temperature;
            TextView tvBatteryTemperature = ViewBindings.findChildViewById(rootView, id);
            if (tvBatteryTemperature == null) {
                break missingId;
            }

            id = R.id.tv_charge_full;
            TextView tvChargeFull = ViewBindings.findChildViewById(rootView, id);
            if (tvChargeFull == null) {
                break missingId;
            }

            id = R.id.tv_charge_full_design;
            TextView tvChargeFullDesign = ViewBindings.findChildViewById(rootView, id);
            if (tvChargeFullDesign == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            // Field names and ids differ in form, for example tvCpu0Frequency1 is bound from
            // tv_cpu_0_frequency1, so searching the layout for a field needs the underscore id
            // shown here.
            id = R.id.tv_cpu_0_frequency1;
            TextView tvCpu0Frequency1 = ViewBindings.findChildViewById(rootView, id);
            if (tvCpu0Frequency1 == null) {
                break missingId;
            }

            id = R.id.tv_cpu_0_frequency2;
            TextView tvCpu0Frequency2 = ViewBindings.findChildViewById(rootView, id);
            if (tvCpu0Frequency2 == null) {
                break missingId;
            }

            id = R.id.tv_cpu_0_peak_frequency1;
            TextView tvCpu0PeakFrequency1 = ViewBindings.findChildViewById(rootView, id);
            if (tvCpu0PeakFrequency1 == null) {
                break missingId;
            }

            id = R.id.tv_cpu_0_peak_frequency2;
            TextView tvCpu0PeakFrequency2 = ViewBindings.findChildViewById(rootView, id);
            if (tvCpu0PeakFrequency2 == null) {
                break missingId;
            }

            id = R.id.tv_cpu_4_frequency1;
            TextView tvCpu4Frequency1 = ViewBindings.findChildViewById(rootView, id);
            if (tvCpu4Frequency1 == null) {
                break missingId;
            }

            id = R.id.tv_cpu_4_frequency2;
            TextView tvCpu4Frequency2 = ViewBindings.findChildViewById(rootView, id);
            if (tvCpu4Frequency2 == null) {
                break missingId;
            }

            id = R.id.tv_cpu_4_peak_frequency1;
            TextView tvCpu4PeakFrequency1 = ViewBindings.findChildViewById(rootView, id);
            if (tvCpu4PeakFrequency1 == null) {
                break missingId;
            }

            id = R.id.tv_cpu_4_peak_frequency2;
            TextView tvCpu4PeakFrequency2 = ViewBindings.findChildViewById(rootView, id);
            if (tvCpu4PeakFrequency2 == null) {
                break missingId;
            }

            id = R.id.tv_cpu_7_frequency1;
            TextView tvCpu7Frequency1 = ViewBindings.findChildViewById(rootView, id);
            if (tvCpu7Frequency1 == null) {
                break missingId;
            }

            id = R.id.tv_cpu_7_frequency2;
            TextView tvCpu7Frequency2 = ViewBindings.findChildViewById(rootView, id);
            if (tvCpu7Frequency2 == null) {
                break missingId;
            }

            id = R.id.tv_cpu_7_peak_frequency1;
            TextView tvCpu7PeakFrequency1 = ViewBindings.findChildViewById(rootView, id);
            if (tvCpu7PeakFrequency1 == null) {
                break missingId;
            }

            id = R.id.tv_cpu_7_peak_frequency2;
            TextView tvCpu7PeakFrequency2 = ViewBindings.findChildViewById(rootView, id);
            if (tvCpu7PeakFrequency2 == null) {
                break missingId;
            }

            id = R.id.tv_currents;
            TextView tvCurrents = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrents == null) {
                break missingId;
            }

            id = R.id.tv_fitness;
            TextView tvFitness = ViewBindings.findChildViewById(rootView, id);
            if (tvFitness == null) {
                break missingId;
            }

            id = R.id.tv_gpu_frequency1;
            TextView tvGpuFrequency1 = ViewBindings.findChildViewById(rootView, id);
            if (tvGpuFrequency1 == null) {
                break missingId;
            }

            id = R.id.tv_gpu_frequency2;
            TextView tvGpuFrequency2 = ViewBindings.findChildViewById(rootView, id);
            if (tvGpuFrequency2 == null) {
                break missingId;
            }

            id = R.id.tv_gpu_peak_frequency1;
            TextView tvGpuPeakFrequency1 = ViewBindings.findChildViewById(rootView, id);
            if (tvGpuPeakFrequency1 == null) {
                break missingId;
            }

            id = R.id.tv_gpu_peak_frequency2;
            TextView tvGpuPeakFrequency2 = ViewBindings.findChildViewById(rootView, id);
            if (tvGpuPeakFrequency2 == null) {
                break missingId;
            }

            id = R.id.tv_mem_available;
            TextView tvMemAvailable = ViewBindings.findChildViewById(rootView, id);
            if (tvMemAvailable == null) {
                break missingId;
            }

            id = R.id.tv_memory;
            TextView tvMemory = ViewBindings.findChildViewById(rootView, id);
            if (tvMemory == null) {
                break missingId;
            }

            id = R.id.tv_power_status;
            TextView tvPowerStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvPowerStatus == null) {
                break missingId;
            }

            id = R.id.tv_selinux;
            TextView tvSelinux = ViewBindings.findChildViewById(rootView, id);
            if (tvSelinux == null) {
                break missingId;
            }

            id = R.id.tv_swap_memory;
            TextView tvSwapMemory = ViewBindings.findChildViewById(rootView, id);
            if (tvSwapMemory == null) {
                break missingId;
            }

            id = R.id.tv_swap_memory_siyou;
            TextView tvSwapMemorySiyou = ViewBindings.findChildViewById(rootView, id);
            if (tvSwapMemorySiyou == null) {
                break missingId;
            }

            id = R.id.tv_voltage_max;
            TextView tvVoltageMax = ViewBindings.findChildViewById(rootView, id);
            if (tvVoltageMax == null) {
                break missingId;
            }

            id = R.id.tv_voltage_new;
            TextView tvVoltageNew = ViewBindings.findChildViewById(rootView, id);
            if (tvVoltageNew == null) {
                break missingId;
            }

            id = R.id.tv_zram_memory;
            TextView tvZramMemory = ViewBindings.findChildViewById(rootView, id);
            if (tvZramMemory == null) {
                break missingId;
            }

            // This is the last of the thirty-seven lookups; all earlier ones have passed by the
            // time this id can be reported missing.
            id = R.id.tv_zram_memory_siyou;
            TextView tvZramMemorySiyou = ViewBindings.findChildViewById(rootView, id);
            if (tvZramMemorySiyou == null) {
                break missingId;
            }

            // Reached only after every lookup passed; casting rootView again here cannot fail,
            // because the same cast already succeeded for nsvParent.
            return new FragmentPreviewBinding((NestedScrollView) rootView, flAd, ivBatteryStatus,
                    nsvParent, rvCpu, tvAlready, tvAndroidVersion, tvBatteryTemperature,
                    tvChargeFull, tvChargeFullDesign, tvCount, tvCpu0Frequency1, tvCpu0Frequency2,
                    tvCpu0PeakFrequency1, tvCpu0PeakFrequency2, tvCpu4Frequency1, tvCpu4Frequency2,
                    tvCpu4PeakFrequency1, tvCpu4PeakFrequency2, tvCpu7Frequency1, tvCpu7Frequency2,
                    tvCpu7PeakFrequency1, tvCpu7PeakFrequency2, tvCurrents, tvFitness,
                    tvGpuFrequency1, tvGpuFrequency2, tvGpuPeakFrequency1, tvGpuPeakFrequency2,
                    tvMemAvailable, tvMemory, tvPowerStatus, tvSelinux, tvSwapMemory,
                    tvSwapMemorySiyou, tvVoltageMax, tvVoltageNew, tvZramMemory, tvZramMemorySiyou);
        }
        // The numeric id becomes its full resource name of the form package:id/entry, so a missing
        // tv_voltage_new gives a message ending in id/tv_voltage_new.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(
                "Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Provides a screen that reads and changes the display resolution, the density and three global
 * animation scales through shell commands. Each value is read on a background executor: a command
 * goes through MethodStatusUtils.shizukuOrShell, its returned lines are parsed, and the result is
 * posted to the views with runOnUiThread. onResume starts all five reads. The confirm and reset
 * buttons check the typed value, must pass checkShizukuAndRoot, and then run a wm or settings put
 * command. Resolution and density changes recreate the activity so that onResume reads the new
 * values again, while an animation change re-reads only its own scale.
 */
package com.example.ourom.activity.menu;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.example.ourom.R;
import com.example.ourom.base.BaseActivity;
import com.example.ourom.base.BaseApplication;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.databinding.ActivityDisplaySettingBinding;
import com.example.ourom.utils.MethodStatusUtils;
import com.example.ourom.utils.MethodUtils;

import java.math.BigDecimal;
import java.util.List;

public class DisplaySettingActivity extends BaseActivity<ActivityDisplaySettingBinding, BaseViewModel> {

    @Override
    public boolean useEventBus() {
        // Answers false to the base class's event-bus hook; no member here is marked as an event
        // subscriber.
        return false;
    }

    @Override
    public ActivityDisplaySettingBinding getBinding() {
        // Inflates the generated binding for this layout; the binding field used by every listener
        // and reader below has this type.
        return ActivityDisplaySettingBinding.inflate(getLayoutInflater());
    }

    @Override
    public BaseViewModel initViewModel() {
        // No view model is made: every value is read from the shell and kept only in the bound
        // views.
        return null;
    }

    /**
     * Left empty because the values load in onResume instead, which runs on each return to the
     * foreground and after every recreate.
     */
    @Override
    public void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each getter starts its own background task, so these calls return at once and the views
        // fill in later.
        getNewResolution();
        getNewDPI();
        getWindowAnimation();
        getTransitionAnimation();
        getProgramAnimation();
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(v -> finish());
        binding.tvResolutionConfirm.setOnClickListener(v -> {
            // Hides the soft keyboard first, so it closes on every path, including the early
            // returns after a refused value.
            InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(binding.tvResolutionConfirm.getWindowToken(), 0);
            // Both fields must be filled before parsing, so parseInt is never given an empty
            // string.
            if (TextUtils.isEmpty(binding.etX.getText())
            || TextUtils.isEmpty(binding.etY.getText())) {
                MethodUtils.showSnackbar(this,
                getResources().getString(R.string.hint_resolution_reset_empty), 0, null);
                return;
            }
            // Width must be at least 480 and height at least 800; for example, 720 and 1280 pass
            // and build the command wm size 720x1280.
            if (Integer.parseInt(binding.etX.getText().toString()) < 480) {
                MethodUtils.showSnackbar(this,
                getResources().getString(R.string.hint_x_error), 0, null);
                return;
            }
            if (Integer.parseInt(binding.etY.getText().toString()) < 800) {
                MethodUtils.showSnackbar(this,
                getResources().getString(R.string.hint_y_error), 0, null);
                return;
            }
            // When checkShizukuAndRoot returns false, nothing runs and the typed values stay in
            // the fields.
            if (!checkShizukuAndRoot()) return;
            MethodStatusUtils.shizukuOrShell("wm size " + binding.etX.getText().toString()+ "x" + binding.etY.getText().toString());
            // Recreating runs onResume again, so the label is re-read from wm size after the
            // change.
            recreate();
        });
        binding.tvResolutionReset.setOnClickListener(v -> {
            InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(binding.tvResolutionReset.getWindowToken(), 0);
            if (!checkShizukuAndRoot()) return;
            // Drops any override, so wm size reports only the physical size again.
            MethodStatusUtils.shizukuOrShell("wm size reset");
            recreate();
        });
        binding.tvDPIConfirm.setOnClickListener(v -> {
            InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(binding.tvDPIConfirm.getWindowToken(), 0);
            if (TextUtils.isEmpty(binding.etDPI.getText())) {
                MethodUtils.showSnackbar(this,
                getResources().getString(R.string.hint_fontscale_reset_empty), 0, null);
                return;
            }
            // Parsed only after the empty check above; the range 120 to 700 is inclusive, so 120
            // and 700 pass while 119 and 701 are refused.
            int dpi = Integer.parseInt(binding.etDPI.getText().toString());
            if (dpi > 700 || dpi < 120) {
                MethodUtils.showSnackbar(this,
                getResources().getString(R.string.hint_dpi_error), 0, null);
                return;
            }
            if (!checkShizukuAndRoot()) return;
            // A value of 440, for example, runs wm density 440.
            MethodStatusUtils.shizukuOrShell("wm density " + binding.etDPI.getText().toString());
            recreate();
        });
        binding.tvDPIReset.setOnClickListener(v -> {
            InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(binding.tvDPIReset.getWindowToken(), 0);
            if (!checkShizukuAndRoot()) return;
            MethodStatusUtils.shizukuOrShell("wm density reset");
            recreate();
        });
        binding.tvWindowAnimatorConfirm.setOnClickListener(v -> {
            InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(binding.tvWindowAnimatorConfirm.getWindowToken(), 0);
            double scale;
            try {
                // Rounds the typed text to two places, half up, so 1.235 becomes 1.24 and 0.5
                // stays 0.5; an empty field makes BigDecimal throw.
                scale = new BigDecimal(binding.etWindowAnimator.getText().toString()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            } catch (NumberFormatException e) {
                // An empty or unreadable value is refused below, as one out of range.
                scale = -1;
            }
            // Zero and five are both accepted; negatives, values above five and the -1 from a
            // failed parse are refused.
            if (scale < 0 || scale > 5) {
                MethodUtils.showSnackbar(this,
                getResources().getString(R.string.animatorscale_range), 0, null);
                return;
            }
            // Writes the rounded value back to the field before checkShizukuAndRoot, so 1.235
            // shows as 1.24 even when nothing is then applied.
            binding.etWindowAnimator.setText("" + scale);
            if (!checkShizukuAndRoot()) return;
            MethodStatusUtils.shizukuOrShell("settings put global window_animation_scale " + scale);
            // Re-reads the stored scale, so the field shows what the setting now holds rather than
            // what was typed.
            getWindowAnimation();
        });
        binding.tvWindowAnimatorReset.setOnClickListener(v -> {
            InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(binding.tvWindowAnimatorReset.getWindowToken(), 0);
            if (!checkShizukuAndRoot()) return;
            // Reset writes 1, the same value the reader shows when it gets nothing usable.
            MethodStatusUtils.shizukuOrShell("settings put global window_animation_scale 1");
            getWindowAnimation();
        });
        binding.tvTransitionAnimatorConfirm.setOnClickListener(v -> {
            InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(binding.tvTransitionAnimatorConfirm.getWindowToken(), 0);
            double scale;
            try {
                scale = new BigDecimal(binding.etTransitionAnimator.getText().toString()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            } catch (NumberFormatException e) {
                scale = -1;
            }
            if (scale < 0 || scale > 5) {
                MethodUtils.showSnackbar(this,
                getResources().getString(R.string.animatorscale_range), 0, null);
                return;
            }
            binding.etTransitionAnimator.setText("" + scale);
            if (!checkShizukuAndRoot()) return;
            // Same steps as the window scale handler, but writing transition_animation_scale.
            MethodStatusUtils.shizukuOrShell("settings put global transition_animation_scale " + scale);
            getTransitionAnimation();
        });
        binding.tvTransitionAnimatorReset.setOnClickListener(v -> {
            InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(binding.tvTransitionAnimatorReset.getWindowToken(), 0);
            if (!checkShizukuAndRoot()) return;
            MethodStatusUtils.shizukuOrShell("settings put global transition_animation_scale 1");
            getTransitionAnimation();
        });
        binding.tvProgramAnimatorConfirm.setOnClickListener(v -> {
            InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(binding.tvProgramAnimatorConfirm.getWindowToken(), 0);
            double scale;
            try {
                scale = new BigDecimal(binding.etProgramAnimator.getText().toString()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            } catch (NumberFormatException e) {
                scale = -1;
            }
            if (scale < 0 || scale > 5) {
                MethodUtils.showSnackbar(this,
                getResources().getString(R.string.animatorscale_range), 0, null);
                return;
            }
            binding.etProgramAnimator.setText("" + scale);
            if (!checkShizukuAndRoot()) return;
            // This program-animation row edits the global animator_duration_scale setting.
            MethodStatusUtils.shizukuOrShell("settings put global animator_duration_scale " + scale);
            getProgramAnimation();
        });
        binding.tvProgramAnimatorReset.setOnClickListener(v -> {
            InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(binding.tvProgramAnimatorReset.getWindowToken(), 0);
            if (!checkShizukuAndRoot()) return;
            MethodStatusUtils.shizukuOrShell("settings put global animator_duration_scale 1");
            getProgramAnimation();
        });
    }

    /**
     * Shows the override size when one is set, otherwise the physical size; when neither is found,
     * the label shows only its prefix.
     */
    public final void getNewResolution() {
        BaseApplication.executorService.execute(() -> {
            List<String> strings = MethodStatusUtils.shizukuOrShell("wm size");
            String newResolution = null;
            for (String string : strings) {
                if (string.contains("Override size: ")) {
                    newResolution = string.substring(
                    string.indexOf("Override size: ") + 15);
                    // Stops at the first matching line.
                    break;
                }
            }
            // Without an override, fall back to the physical size on the first line
            if (TextUtils.isEmpty(newResolution) && !strings.isEmpty()) {
                // "Physical size: " is also 15 characters long, so the same offset applies to the
                // first line.
                newResolution = strings.get(0).substring(
                strings.get(0).indexOf("Physical size: ") + 15);
            }
            // Copied into an effectively final variable so the UI lambda can capture it.
            String finalNewResolution = newResolution;
            // Views are touched only on the UI thread; the shell call above runs on the executor.
            runOnUiThread(() -> {
                    if (TextUtils.isEmpty(finalNewResolution)) {
                        binding.tvNewResolution.setText(getResources().getString(R.string.new_resolution));
                        return;
                    }
                    binding.tvNewResolution.setText(getResources().getString(R.string.new_resolution) + finalNewResolution);
                }
            );
        });
    }

    /**
     * Works like getNewResolution, but reads wm density and fills the density label.
     */
    public final void getNewDPI() {
        BaseApplication.executorService.execute(() -> {
                List<String> strings = MethodStatusUtils.shizukuOrShell("wm density");
                String newDPI = null;
                for (String string : strings) {
                    if (string.contains("Override density: ")) {
                        newDPI = string.substring(
                        string.indexOf("Override density: ") + 18);
                        break;
                    }
                }
                // Without an override, fall back to the physical density on the first line
                if (TextUtils.isEmpty(newDPI) && !strings.isEmpty()) {
                    // "Physical density: " is also 18 characters long, matching the offset used
                    // here.
                    newDPI = strings.get(0).substring(
                    strings.get(0).indexOf("Physical density: ") + 18);
                }
                String finalNewDPI = newDPI;
                runOnUiThread(() -> {
                        if (TextUtils.isEmpty(finalNewDPI)) {
                            binding.tvNewDPI.setText(getResources().getString(R.string.new_dpi));
                            return;
                        }
                        binding.tvNewDPI.setText(getResources().getString(R.string.new_dpi) + finalNewDPI);
                    }
                );
            }
        );
    }

    /**
     * Reads the global window animation scale in the background and puts it in the editable field,
     * defaulting to 1.
     */
    public final void getWindowAnimation() {
        BaseApplication.executorService.execute(() -> {
            List<String> strings = MethodStatusUtils.shizukuOrShell("settings get global window_animation_scale");
            // Stays 1 when the command returns no lines.
            double scale = 1;
            if (!strings.isEmpty()) {
                try {
                    // Only the first line is read; text that isn't a number falls back to 1.
                    scale = Double.parseDouble(strings.get(0));
                } catch (Exception e) {
                    scale = 1;
                }
            }
            double finalScale = scale;
            // Shown as a double, so a stored value of 1 appears as 1.0.
            runOnUiThread(() -> binding.etWindowAnimator.setText("" + finalScale));
        });
    }

    /**
     * Same reading and fallbacks as getWindowAnimation, for transition_animation_scale.
     */
    public final void getTransitionAnimation() {
        BaseApplication.executorService.execute(() -> {
            List<String> strings = MethodStatusUtils.shizukuOrShell("settings get global transition_animation_scale");
            double scale = 1;
            if (!strings.isEmpty()) {
                try {
                    scale = Double.parseDouble(strings.get(0));
                } catch (Exception e) {
                    scale = 1;
                }
            }
            double finalScale = scale;
            runOnUiThread(() -> binding.etTransitionAnimator.setText("" + finalScale));
        });
    }

    /**
     * Same reading and fallbacks as getWindowAnimation, for animator_duration_scale.
     */
    public final void getProgramAnimation() {
        BaseApplication.executorService.execute(() -> {
                List<String> strings = MethodStatusUtils.shizukuOrShell("settings get global animator_duration_scale");
                double scale = 1;
                if (!strings.isEmpty()) {
                    try {
                        scale = Double.parseDouble(strings.get(0));
                    } catch (Exception e) {
                        scale = 1;
                    }
                }
                double finalScale = scale;
                runOnUiThread(() -> binding.etProgramAnimator.setText("" + finalScale));
            }
        );
    }

    // Volume up resets the resolution, volume down resets the density
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the system does not also act on it; performClick
        // runs the reset listener, including its checkShizukuAndRoot gate.
        if (keyCode == 24) {
            binding.tvResolutionReset.performClick();
            return true;
        }
        if (keyCode == 25) {
            binding.tvDPIReset.performClick();
            return true;
        }
        // Every other key gets the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public ViewGroup getBannerADView() {
        // Supplies no view for the base class's banner hook.
        return null;
    }
}

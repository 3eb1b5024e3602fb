/*
 * A page with two buttons and a SELinux switch, each of which does nothing unless checkRoot
 * passes. The mount button runs on the app's shared executor. It passes the local ivCloseSelinux
 * toggle as the SELinux flag, then posts showSelinux back to the UI thread. The unmount button
 * only unmounts. The SELinux switch runs setenforce and then getenforce, and sets the label and
 * the switch from what getenforce reports. Because showSelinux runs on every resume, a mode
 * changed elsewhere shows up on return.
 */
package com.example.ourom.fragment.multisystemactivity;

import android.view.ViewGroup;

import com.example.ourom.R;
import com.example.ourom.base.BaseApplication;
import com.example.ourom.base.BaseFragment;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.databinding.FragmentRannkiSdBinding;
import com.example.ourom.utils.Constants;
import com.example.ourom.utils.MethodStatusUtils;
import com.example.ourom.utils.MethodUtils;
import com.example.ourom.utils.NativeMethodUtils;
import com.topjohnwu.superuser.Shell;

import java.util.List;

/**
 * Mounts and unmounts the rannki SD partition (optionally switching SELinux to permissive
 * first), and shows and switches the current SELinux mode as SubjoinActivity does.
 */
public class RannkiSDFragment extends BaseFragment<FragmentRannkiSdBinding, BaseViewModel> {
    @Override
    public FragmentRannkiSdBinding getBinding() {
        return FragmentRannkiSdBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public ViewGroup getBannerADView() {
        return binding.flAd;
    }

    @Override
    public BaseViewModel initViewModel() {
        return null;
    }

    @Override
    public void initData() {
        // Starts on, as the mount shortcut passes true.
        binding.ivCloseSelinux.setSelected(true);
        binding.ivCloseSelinux.setImageResource(R.drawable.ic_switch_on);
    }

    @Override
    public void onResume() {
        super.onResume();
        showSelinux();
    }

    @Override
    public void initListener() {
        // The selected state of ivCloseSelinux is the only record of this choice, so the icon must
        // be swapped by hand to match it.
        binding.llCloseSelinux.setOnClickListener(v -> {
            if (binding.ivCloseSelinux.isSelected()) {
                binding.ivCloseSelinux.setSelected(false);
                binding.ivCloseSelinux.setImageResource(R.drawable.ic_switch_off);
            } else {
                binding.ivCloseSelinux.setSelected(true);
                binding.ivCloseSelinux.setImageResource(R.drawable.ic_switch_on);
            }
        });

        binding.sdBtn.setOnClickListener(v -> {
            // Without root the click ends here. Without rannki it shows a snackbar instead of
            // mounting.
            if (!baseActivity.checkRoot()) return;
            if (!Constants.existRannki) {
                MethodUtils.showSnackbar(baseActivity, getResources().getString(R.string.no_rannki), 0, null);
                return;
            }
            // This is read on the UI thread before the task starts, so the worker never touches
            // the view.
            boolean closeSelinux = binding.ivCloseSelinux.isSelected();
            showLoadDialog();
            BaseApplication.executorService.execute(() -> {
                MethodUtils.mountRannkiSD(baseActivity, Constants.byName, closeSelinux);
                // dismiss runs on the worker once the mount returns. showSelinux is posted to
                // rootView because it sets views, and the mount may have changed the SELinux mode.
                dismiss();
                rootView.post(this::showSelinux);
            });
        });

        binding.sdBtn2.setOnClickListener(v -> {
            if (!baseActivity.checkRoot()) return;
            if (!Constants.existRannki) {
                MethodUtils.showSnackbar(baseActivity, getResources().getString(R.string.no_rannki), 0, null);
                return;
            }
            showLoadDialog();
            BaseApplication.executorService.execute(() -> {
                // No SELinux reread follows the unmount, unlike the mount path.
                MethodUtils.unMountRannkiSD(baseActivity);
                dismiss();
            });
        });

        binding.swhSelinuxStatus.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!baseActivity.checkRoot()) return;
            // Checked means Enforcing, so checked sends setenforce 1 and unchecked sends
            // setenforce 0.
            String value = isChecked ? "1" : "0";
            BaseApplication.executorService.execute(() -> {
                Shell.cmd("setenforce " + value).exec();
                Shell.Result result = Shell.cmd("getenforce").exec();
                // The result is true only when the first line is permissive or disabled, in either
                // case. For example, after setenforce 0, a first line of Permissive gives true,
                // while Enforcing or no output at all gives false.
                boolean getenforceResult = !result.getOut().isEmpty() && ("permissive".equals(result.getOut().get(0)) || "Permissive".equals(result.getOut().get(0)) || "disabled".equals(result.getOut().get(0)) || "Disabled".equals(result.getOut().get(0)));
                rootView.post(() -> {
                    if (getenforceResult) {
                        // Disabled is shown as Permissive here, unlike in showSelinux.
                        binding.tvSelinuxDescribe.setText(getResources().getString(R.string.str_about_selinux) + "Permissive");
                    } else {
                        binding.tvSelinuxDescribe.setText(getResources().getString(R.string.str_about_selinux) + "Enforcing");
                    }
                    // The switch follows the mode getenforce reported, not the tap, so a refused
                    // setenforce 0 leaves it on.
                    binding.swhSelinuxStatus.setChecked(!getenforceResult);
                    // The warning appears only when permissive was asked for and the device stayed
                    // enforcing.
                    if ("0".equals(value) && !getenforceResult) {
                        MethodUtils.showSnackbar(baseActivity, getResources().getString(R.string.selinux_warn), 0, null);
                    }
                });
            });
        });
    }

    /**
     * Reads the SELinux mode into tvSelinuxDescribe and the switch (on = Enforcing).
     */
    public void showSelinux() {
        // The command string from getenforceStr runs through shizukuOrShell, and only the first
        // output line is read.
        List<String> list = MethodStatusUtils.shizukuOrShell(NativeMethodUtils.getenforceStr());
        if (!list.isEmpty()) {
            String string = list.get(0);
            if ("permissive".equals(string) || "Permissive".equals(string)) {
                binding.tvSelinuxDescribe.setText(getResources().getString(R.string.str_about_selinux) + "Permissive");
                binding.swhSelinuxStatus.setChecked(false);
            } else if ("disabled".equals(string) || "Disabled".equals(string)) {
                binding.tvSelinuxDescribe.setText(getResources().getString(R.string.str_about_selinux) + "Disabled");
                binding.swhSelinuxStatus.setChecked(false);
            } else if ("enforcing".equals(string) || "Enforcing".equals(string)) {
                binding.tvSelinuxDescribe.setText(getResources().getString(R.string.str_about_selinux) + "Enforcing");
                binding.swhSelinuxStatus.setChecked(true);
            } else {
                // An unrecognised answer, or no answer at all, shows the no-support label and
                // leaves the switch as it was.
                binding.tvSelinuxDescribe.setText(getResources().getString(R.string.selinux_label_no_support));
            }
        } else {
            binding.tvSelinuxDescribe.setText(getResources().getString(R.string.selinux_label_no_support));
        }
    }
}

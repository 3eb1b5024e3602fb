/*
 * Lets the user pick one of two modes for processing a list of selected items, then hands the work
 * to Dex2OtaService. newInstance packs the list, the preselected mode and the caller's activity
 * name into the arguments; onCreate restores them and initData marks the matching option. OK shows
 * a ProgressBarDialog sized to the list. After half a second it starts the service with the chosen
 * mode, dismisses, and posts a start event on EventBus.
 */
package com.example.ourom.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.example.ourom.R;
import com.example.ourom.base.BaseDialogFragment;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.databinding.DialogShowSelectDex2oatBinding;
import com.example.ourom.service.Dex2OtaService;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShowSelectDex2oatDialog extends BaseDialogFragment<DialogShowSelectDex2oatBinding, BaseViewModel> {
    /**
     * A raw list carried through the Bundle as a parcelable list, so its elements must be
     * Parcelable.
     */
    public List selectedData;
    /**
     * true preselects the speed option; when the key is missing from the arguments, it defaults to
     * true.
     */
    public boolean modem;
    /**
     * Passed on unchanged to the service.
     */
    public String activityName;

    @Override
    public DialogShowSelectDex2oatBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogShowSelectDex2oatBinding.inflate(getLayoutInflater(), null, false);
    }

    @Override
    public BaseViewModel initViewModel() {
        return null;
    }

    public static ShowSelectDex2oatDialog newInstance(List selectedData, boolean modem, String activityName) {
        ShowSelectDex2oatDialog dialog = new ShowSelectDex2oatDialog();
        Bundle args = new Bundle();
        args.putParcelableArrayList("selectedData", new ArrayList(selectedData));
        args.putBoolean("modem", modem);
        args.putString("activityName", activityName);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            selectedData = bundle.getParcelableArrayList("selectedData");
            modem = bundle.getBoolean("modem", true);
            activityName = bundle.getString("activityName");
        }
    }

    @Override
    public void initLister() {
        // The two rows act as a radio pair: selecting one always clears the other, so exactly one
        // option is selected once initData has run.
        binding.llSelectSpeed.setOnClickListener(v -> {
            binding.ivSelectSpeed.setSelected(true);
            binding.ivSelectSpeed.setImageResource(R.drawable.select);
            binding.ivSelectEverything.setSelected(false);
            binding.ivSelectEverything.setImageResource(R.drawable.read);
        });

        binding.llSelectEverything.setOnClickListener(v -> {
            binding.ivSelectEverything.setSelected(true);
            binding.ivSelectEverything.setImageResource(R.drawable.select);
            binding.ivSelectSpeed.setSelected(false);
            binding.ivSelectSpeed.setImageResource(R.drawable.read);
        });

        binding.tvCancel.setOnClickListener(v -> {
            dismiss();
        });

        binding.tvOk.setOnClickListener(v -> {
            // Progress starts at 0 out of selectedData.size(), for example "0/12" for twelve
            // items. selectedData must have been supplied through newInstance.
            ProgressBarDialog.newInstance(getResources().getString(R.string.deodex_operation), 0, selectedData.size(), "0/" + selectedData.size()).show(getParentFragmentManager(), ProgressBarDialog.class.getSimpleName());
            // The service starts 500 ms after the progress dialog is shown. The mode sent is read
            // at that moment from the speed option's selected state.
            binding.tvOk.postDelayed(() -> {
                Intent intent1 = new Intent(baseActivity, Dex2OtaService.class);
                intent1.putParcelableArrayListExtra("selectedData", new ArrayList(selectedData));
                intent1.putExtra("modem", binding.ivSelectSpeed.isSelected());
                intent1.putExtra("activityName", activityName);
                baseActivity.startService(intent1);
                dismiss();

                // The string event "ShowSelectDex2oatDialog_start" is posted after the service
                // start request and the dismissal.
                EventBus.getDefault().post(ShowSelectDex2oatDialog.class.getSimpleName() + "_start");
            }, 500);

        });
    }

    @Override
    public void initData() {
        if (modem) {
            binding.ivSelectSpeed.setSelected(true);
            binding.ivSelectSpeed.setImageResource(R.drawable.select);
            binding.ivSelectEverything.setSelected(false);
            binding.ivSelectEverything.setImageResource(R.drawable.read);
        } else {
            binding.ivSelectEverything.setSelected(true);
            binding.ivSelectEverything.setImageResource(R.drawable.select);
            binding.ivSelectSpeed.setSelected(false);
            binding.ivSelectSpeed.setImageResource(R.drawable.read);
        }
    }

}

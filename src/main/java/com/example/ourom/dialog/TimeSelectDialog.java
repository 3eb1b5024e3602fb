/*
 * Lets the user pick an hour and a minute on two wheel views and hands the choice back through the
 * parent fragment manager. newInstance stores the action key in the arguments, onCreate reads it
 * back, and the OK button sends a TimeSelectDialogSelectBean under that key via setFragmentResult
 * before dismissing. The wheels list 24 hour strings and 60 minute strings and start on the
 * current time.
 */
package com.example.ourom.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.example.ourom.base.BaseDialogFragment;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.databinding.DialogTimeSelectBinding;
import com.example.ourom.eventbusbean.TimeSelectDialogSelectBean;
import com.example.ourom.utils.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimeSelectDialog extends BaseDialogFragment<DialogTimeSelectBinding, BaseViewModel> {
    public TimeSelectDialog() {
    };

    @Override
    public BaseViewModel initViewModel() {
        return null;
    }

    /**
     * Result key for setFragmentResult; it stays null when the dialog is built without arguments,
     * as with the bare constructor.
     */
    public String action;

    public static TimeSelectDialog newInstance(String action) {
        TimeSelectDialog fragment = new TimeSelectDialog();
        Bundle args = new Bundle();
        args.putString("action", action);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            action = arguments.getString("action");
        }
    }

    @Override
    public DialogTimeSelectBinding getBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        // Inflates with the fragment's own inflater and no parent; the parameters are not used.
        return DialogTimeSelectBinding.inflate(getLayoutInflater(), null, false);
    }

    @Override
    public void initLister() {
        binding.tvCancel.setOnClickListener(view -> {
            dismiss();
        });

        binding.tvOk.setOnClickListener(view -> {
            TimeSelectDialogSelectBean timeSelectDialogSelectBean = new TimeSelectDialogSelectBean();
            timeSelectDialogSelectBean.setHour(binding.hour.getCurrentItem().toString());
            timeSelectDialogSelectBean.setMinute(binding.minute.getCurrentItem().toString());

            Bundle bundle = new Bundle();
            // A listener registered for action must read the bean back from the bundle under
            // "TimeSelectDialogSelectBean".
            bundle.putParcelable("TimeSelectDialogSelectBean", timeSelectDialogSelectBean);

            getParentFragmentManager().setFragmentResult(action, bundle);

            dismiss();
        });
    }

    @Override
    public void initData() {
        // One Calendar snapshot serves both defaults, so hour and minute come from the same
        // moment.
        Calendar calendar = Calendar.getInstance();
        List<String> hstrings = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            hstrings.add(StringUtils.complementZero(i + ""));
        }
        binding.hour.setData(hstrings);
        try {
            // The default goes through complementZero like the list entries so it can match one of
            // them; if setDefaultValue throws, a fixed literal is used instead.
            binding.hour.setDefaultValue(StringUtils.complementZero(calendar.get(Calendar.HOUR_OF_DAY) + ""));
        } catch (Exception e) {
            binding.hour.setDefaultValue("00");
        }

        List<String> mstrings = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            mstrings.add(StringUtils.complementZero(i + ""));
        }
        binding.minute.setData(mstrings);
        try {
            binding.minute.setDefaultValue(StringUtils.complementZero(calendar.get(Calendar.MINUTE) + ""));
        } catch (Exception e) {
            binding.minute.setDefaultValue("30");
        }
    }
}

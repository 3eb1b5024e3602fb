/*
 * Shows a confirmation dialog before SakuseiActivity opens, with shortcuts to the text tutorial,
 * announcements and video tutorial screens. The position given to newInstance is stored in the
 * arguments, restored in onCreate and forwarded as the "position" extra when OK is tapped.
 * initData sets up a DateCountDown whose listener keeps OK disabled, with background_shape2 and
 * the remaining seconds in its label, until every time component reaches zero.
 */
package com.example.ourom.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.example.ourom.R;
import com.example.ourom.activity.menu.AttentionActivity;
import com.example.ourom.activity.menu.JiaoChengActivity;
import com.example.ourom.activity.menu.SakuseiActivity;
import com.example.ourom.activity.menu.VideoTutorialsActivity;
import com.example.ourom.base.BaseDialogFragment;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.databinding.DialogShowSakuseiBinding;
import com.example.ourom.utils.Constants;
import com.example.ourom.utils.DateCountDown;

public class ShowSakuseiDialog extends BaseDialogFragment<DialogShowSakuseiBinding, BaseViewModel> {
    /**
     * Defaults to 0 when the arguments hold no "position".
     */
    public int position;

    @Override
    public DialogShowSakuseiBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogShowSakuseiBinding.inflate(getLayoutInflater(), null, false);
    }

    @Override
    public BaseViewModel initViewModel() {
        return null;
    }

    public static ShowSakuseiDialog newInstance(int position) {
        ShowSakuseiDialog fragment = new ShowSakuseiDialog();
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            position = bundle.getInt("position");
        }
    }

    @Override
    public void initLister() {
        binding.tvCancel.setOnClickListener(v -> {
            dismiss();
        });
        binding.tvOk.setOnClickListener(v -> {
            // Dismisses first, then opens SakuseiActivity with the same position the dialog
            // received.
            dismiss();
            Intent intent = new Intent(baseActivity, SakuseiActivity.class);
            intent.putExtra("position", position);
            startActivity(intent);
        });

        binding.tvTextCourse.setOnClickListener(v -> {
            // The tutorial and announcement links open their screens without closing the dialog.
            baseActivity.startActivity(new Intent(baseActivity, JiaoChengActivity.class));
        });

        binding.tvAnnouncements.setOnClickListener(v -> {
            baseActivity.startActivity(new Intent(baseActivity, AttentionActivity.class));
        });

        binding.tvVideoCourse.setOnClickListener(v -> {
            baseActivity.startActivity(new Intent(baseActivity, VideoTutorialsActivity.class));
        });
    }


    @Override
    public void initData() {
        // The wait is 1 second when Constants.isRannki is set, otherwise 15 seconds.
        int time = Constants.isRannki ? 1 : 15;

        dateCountDown = new DateCountDown(0, 0, 0, time);
        dateCountDown.setCountDownLister((day, hour, min, second) -> {
            // Any nonzero part means time remains. For example, at 7 seconds the button shows the
            // determine text followed by "(7", the second1 text and ")", and it stays disabled.
            if (day != 0 || hour != 0 || min != 0 || second != 0) {
                binding.tvOk.setText(getResources().getString(R.string.determine) + "(" + second + getResources().getString(R.string.second1) + ")");
                binding.tvOk.setEnabled(false);
                binding.tvOk.setBackgroundResource(R.drawable.background_shape2);
            } else {
                // Once all parts are zero, the label drops the count and the button switches to
                // background_shape1 and becomes clickable.
                binding.tvOk.setText(getResources().getString(R.string.determine));
                binding.tvOk.setEnabled(true);
                binding.tvOk.setBackgroundResource(R.drawable.background_shape1);
            }
        });
    }

}

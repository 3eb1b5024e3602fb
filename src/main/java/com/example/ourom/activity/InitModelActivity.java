/*
 * Shows a mode choice screen, free or donate, that the user cannot leave with the back button.
 * When Constants.isKaiin is set, donate is preselected and OK is usable at once; otherwise free is
 * preselected and OK stays disabled while a countdown runs. OK either opens AboutActivity, when
 * donate is chosen without isKaiin, or clears Constants.isShowWorkingMode, posts
 * InitModelActivityOkBean and finishes; MainActivity reacts to that event by building its pages.
 * Cancel finishes and posts MainActivityFinishBean, which makes MainActivity finish too.
 */
package com.example.ourom.activity;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;

import com.example.ourom.R;
import com.example.ourom.activity.menu.AboutActivity;
import com.example.ourom.base.BaseActivity;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.databinding.ActivityInitModelBinding;
import com.example.ourom.eventbusbean.InitModelActivityOkBean;
import com.example.ourom.eventbusbean.MainActivityFinishBean;
import com.example.ourom.utils.Constants;
import com.example.ourom.utils.DateCountDown;
import com.example.ourom.utils.MethodStatusUtils;

import org.greenrobot.eventbus.EventBus;

public class InitModelActivity extends BaseActivity<ActivityInitModelBinding, BaseViewModel> {

    @Override
    public ActivityInitModelBinding getBinding() {
        return ActivityInitModelBinding.inflate(getLayoutInflater());
    }

    @Override
    public BaseViewModel initViewModel() {
        // Returns null; this screen keeps no view model.
        return null;
    }

    @Override
    public boolean useEventBus() {
        // Returns false; the screen posts events but declares no subscriber methods.
        return false;
    }

    @Override
    public void initData() {
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            // The empty handler consumes every back press, so the screen can only be left through
            // OK or Cancel.
            @Override
            public void handleOnBackPressed() {
                //不处理，不能点击返回键
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);
        if (MethodStatusUtils.checkNightMode(this)) {
            binding.iv.setImageResource(R.mipmap.ourom_night);
        } else {
            binding.iv.setImageResource(R.mipmap.ourom);
        }
        if (Constants.isKaiin){
            binding.ivSelectFree.setSelected(false);
            binding.ivSelectFree.setImageResource(R.mipmap.iv_unselect);
            binding.ivSelectDonate.setSelected(true);
            binding.ivSelectDonate.setImageResource(R.mipmap.iv_selected);
            binding.tvOk.setEnabled(true);
            binding.tvOk.setBackgroundResource(R.drawable.btn_color_dialog);
        }else {
            binding.ivSelectFree.setSelected(true);
            binding.ivSelectFree.setImageResource(R.mipmap.iv_selected);
            binding.ivSelectDonate.setSelected(false);
            binding.ivSelectDonate.setImageResource(R.mipmap.iv_unselect);
            binding.tvOk.setEnabled(false);
            binding.tvOk.setBackgroundResource(R.drawable.btn_color_dialog_gray);
            // Built with 0, 0, 0, 15; each tick shows the remaining count in the OK label until
            // all four values reach zero.
            dateCountDown = new DateCountDown(0, 0, 0, 15);
            dateCountDown.setCountDownLister((day, hour, minute, second) -> {
                // At zero, the plain label returns and OK becomes clickable with the normal
                // background.
                if ((day == 0) && (hour == 0) && (minute == 0) && (second == 0)) {
                    binding.tvOk.setText(getResources().getString(R.string.ok));
                    binding.tvOk.setEnabled(true);
                    binding.tvOk.setBackgroundResource(R.drawable.btn_color_dialog);
                } else {
                    binding.tvOk.setText(getResources().getString(R.string.ok) + "(" + second + ")");
                }
            });
            dateCountDown.startRun();
        }
    }

    @Override
    public void initListener() {
        // Selection is kept in each image view's selected flag, which the OK handler reads later;
        // the two rows act like a pair of radio buttons.
        binding.rlSelectFree.setOnClickListener(view -> {
            binding.ivSelectFree.setSelected(true);
            binding.ivSelectFree.setImageResource(R.mipmap.iv_selected);
            binding.ivSelectDonate.setSelected(false);
            binding.ivSelectDonate.setImageResource(R.mipmap.iv_unselect);
        });

        binding.rlSelectDonate.setOnClickListener(view -> {
            binding.ivSelectFree.setSelected(false);
            binding.ivSelectFree.setImageResource(R.mipmap.iv_unselect);
            binding.ivSelectDonate.setSelected(true);
            binding.ivSelectDonate.setImageResource(R.mipmap.iv_selected);
        });

        binding.tvCancel.setOnClickListener(view -> {
            finish();
            EventBus.getDefault().post(new MainActivityFinishBean());
        });

        binding.tvOk.setOnClickListener(view -> {
            // Only a non-isKaiin user with donate chosen is sent to AboutActivity, and this screen
            // stays open underneath.
            if (binding.ivSelectDonate.isSelected() && !Constants.isKaiin){
                startActivity(new Intent(this, AboutActivity.class));
            }else {
                Constants.isShowWorkingMode = false;
                EventBus.getDefault().post(new InitModelActivityOkBean());
                finish();
            }
        });
    }

    @Override
    public ViewGroup getBannerADView() {
        return null;
    }
}

/*
 * Opens one of the multi-system screens inside the activity's frame: initData reads the action
 * extra once, and a single transaction replaces the frame's content and commits it. No view model
 * is created, and the back arrow only finishes the activity.
 */
package com.example.ourom.activity.menu;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.example.ourom.R;
import com.example.ourom.base.BaseActivity;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.databinding.ActivityMultoSystemBinding;
import com.example.ourom.fragment.multisystemactivity.DanSystemSDFragment;
import com.example.ourom.fragment.multisystemactivity.InsutoruFragment;
import com.example.ourom.fragment.multisystemactivity.ModoruFragment;
import com.example.ourom.fragment.multisystemactivity.RannkiSDFragment;
import com.example.ourom.fragment.multisystemactivity.RecoveryFragment;
import com.example.ourom.fragment.multisystemactivity.Sakusei2Fragment;
import com.example.ourom.fragment.multisystemactivity.SakuseiFragment;

/**
 * Hosts one fragment in fl_multi_system, chosen by the "action" extra.
 */
public class MultiSystemActivity extends BaseActivity<ActivityMultoSystemBinding, BaseViewModel> {
    @Override
    public ActivityMultoSystemBinding getBinding() {
        return ActivityMultoSystemBinding.inflate(getLayoutInflater());
    }

    @Override
    public BaseViewModel initViewModel() {
        // Nothing here uses viewModel, so none is created.
        return null;
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public ViewGroup getBannerADView() {
        return null;
    }

    @Override
    public void initData() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // A missing extra makes the switch on a null String throw NullPointerException. An
        // unrecognised value matches no case, so an empty transaction is committed and the frame
        // stays blank. Example: "fenqu2" shows Sakusei2Fragment.
        String action = getIntent().getStringExtra("action");
        //按action选择要显示的页面
        switch (action) {
            case "install":
                transaction.replace(R.id.fl_multi_system, new InsutoruFragment());
                break;
            case "fenqu":
                transaction.replace(R.id.fl_multi_system, new SakuseiFragment());
                break;
            case "fenqu2":
                transaction.replace(R.id.fl_multi_system, new Sakusei2Fragment());
                break;
            case "recovery":
                transaction.replace(R.id.fl_multi_system, new RecoveryFragment());
                break;
            case "danSD":
                transaction.replace(R.id.fl_multi_system, new DanSystemSDFragment());
                break;
            case "modoru":
                transaction.replace(R.id.fl_multi_system, new ModoruFragment());
                break;
            case "sd":
                transaction.replace(R.id.fl_multi_system, new RannkiSDFragment());
                break;
        }
        // commit schedules the replacement rather than running it at once, which is enough here
        // because it happens during setup.
        transaction.commit();
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(v -> finish());
    }
}

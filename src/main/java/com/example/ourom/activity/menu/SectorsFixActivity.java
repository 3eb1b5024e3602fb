/*
 * Sector-repair screen: initData sets the title, prefixing show1033 when the launching intent
 * carries "show" as true, and resets the shared static flag Constants.sectorsInfoAllMapSuccessful
 * to false. The listeners either close the screen or copy a fixed path inside this app's files
 * directory to the clipboard and confirm it with a snackbar.
 */
package com.example.ourom.activity.menu;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.ViewGroup;

import com.example.ourom.R;
import com.example.ourom.base.BaseActivity;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.databinding.ActivitySectorsFixBinding;
import com.example.ourom.utils.Constants;
import com.example.ourom.utils.MethodUtils;

public class SectorsFixActivity extends BaseActivity<ActivitySectorsFixBinding, BaseViewModel> {

    @Override
    public ActivitySectorsFixBinding getBinding() {
        return ActivitySectorsFixBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public BaseViewModel initViewModel() {
        return null;
    }

    @Override
    public ViewGroup getBannerADView() {
        return null;
    }


    @Override
    public void initData() {
        // A missing "show" extra defaults to false, which gives the plain show1307 title.
        if (getIntent().getBooleanExtra("show", false)) {
            binding.tvTitle.setText(getResources().getString(R.string.show1033) + getResources().getString(R.string.show1307));
        } else {
            binding.tvTitle.setText(getResources().getString(R.string.show1307));
        }

        // Cleared on every open, so any code reading this static flag sees false until something
        // sets it again.
        Constants.sectorsInfoAllMapSuccessful = false;
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(view -> finish());

        binding.tvCopy.setOnClickListener(view -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // The copied path is hard-coded to this package's internal files directory under
            // nitiFile/sectorsFix rather than built from getFilesDir().
            ClipData clip = ClipData.newPlainText("Label", "/data/user/0/com.example.ourom/files/nitiFile/sectorsFix");
            clipboard.setPrimaryClip(clip);
            MethodUtils.showSnackbar(this, getResources().getString(R.string.show342), 0, null);
        });
    }
}

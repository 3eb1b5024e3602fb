/*
 * Shows the outcome of a finished run: on start it lists the entries of /sdcard/Rannki/ through a
 * root shell, prints their count and names, and starts a 15-second countdown on the inherited
 * dateCountDown field. Both the system back press and the back icon close the screen only when the
 * countdown label's text equals the show1261 string, so the label text decides when the user may
 * leave. initData must have run for the back callback to exist and for the timer to tick.
 */
package com.example.ourom.activity.menu;

import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;

import com.example.ourom.R;
import com.example.ourom.base.BaseActivity;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.databinding.ActivitySakuseiSeikouBinding;
import com.example.ourom.utils.DateCountDown;
import com.example.ourom.utils.MethodUtils;
import com.topjohnwu.superuser.Shell;

import java.util.HashMap;
import java.util.Map;

public class SakuseiSeiKouActivity extends BaseActivity<ActivitySakuseiSeikouBinding, BaseViewModel> {

    @Override
    public ActivitySakuseiSeikouBinding getBinding() {
        return ActivitySakuseiSeikouBinding.inflate(getLayoutInflater());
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
        // Enabled from the start, this callback consumes every back press; when the label does not
        // match show1261 the press is swallowed and the screen stays open.
        OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (getResources().getString(R.string.show1261).equals(binding.tvTime.getText().toString())) {
                    finish();
                }
            }
        };
        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
        // The returned map always holds both keys, e.g. two entries a and b give count "2" and
        // fileList "【a, b】", while no output gives "0" and "", so the text below never
        // concatenates a missing value.
        Map<String, String> fileNum = getFileList("ls /sdcard/Rannki/");
        binding.tvCount.setText(getResources().getString(R.string.show1090) + "\n\n" + getResources().getString(R.string.show1091) + fileNum.get("count") + getResources().getString(R.string.show1092) + "\n" + fileNum.get("fileList"));
        dateCountDown = new DateCountDown(0, 0, 0, 15);
        dateCountDown.setCountDownLister(new DateCountDown.CountDownLister() {
            @Override
            public void setDate(int day, int hour, int minute, int second) {
                // Only the second value is shown; day, hour and minute from the callback are
                // ignored, which fits a countdown shorter than a minute.
                binding.tvTime.setText(getResources().getString(R.string.show1259) + second + getResources().getString(R.string.show1260));
            }
        });
        dateCountDown.startRun();
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(view -> {
            // The back icon applies the same show1261 rule as the back callback, so both exits
            // stay consistent.
            if (getResources().getString(R.string.show1261).equals(binding.tvTime.getText().toString())) {
                finish();
            }
        });
    }


    /**
     * @param cmd cmdCommand
     * @return 回傳FileListwithquantity
     */
    public Map<String, String> getFileList(String cmd) {
        Map<String, String> fileListMap = new HashMap<>();
        StringBuilder fileList = new StringBuilder("【");
        // Runs cmd synchronously through libsu's Shell and treats each stdout line as one entry.
        Shell.Result output = Shell.cmd(cmd).exec();

        if (output.getOut().size() > 0) {
            for (String file : output.getOut()) {
                fileList.append(file).append(", ");
            }
            // Drops the trailing ", " left by the loop before closing the bracket, e.g. lines x
            // and y build "【x, y, " and end as "【x, y】".
            fileListMap.put("fileList", fileList.toString().substring(0, fileList.toString().length() - 2) + "】");
            fileListMap.put("count", "" + output.getOut().size());

        } else {
            // An empty listing, whether from an empty folder or a failed command, shows the error
            // string with code 254 and falls back to zero values.
            MethodUtils.showSnackbar(this, getResources().getString(R.string.erro) + "254", 0, null);

            fileListMap.put("fileList", "");
            fileListMap.put("count", "0");
        }

        return fileListMap;
    }
}

/*
 * Checks on a background thread whether a name appears as a whole word in /proc/mounts, using root
 * access through libsu. It writes a short script under Constants.fileDir + "/nitiFile" and runs it
 * behind a command prefix built from the fileDir argument and a Base64 string. It posts true when
 * the command prints anything.
 */
package com.example.ourom.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.example.ourom.base.BaseApplication;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.utils.Constants;
import com.example.ourom.utils.MethodUtils;
import com.example.ourom.utils.StringUtils;
import com.topjohnwu.superuser.Shell;
import com.topjohnwu.superuser.io.SuFile;

public class MountPartitionActivityViewModel extends BaseViewModel {
    public MutableLiveData<Boolean> isMounted(String mountPartitionST, String fileDir) {
        MutableLiveData<Boolean> mutableLiveData = new MutableLiveData<>();
        BaseApplication.executorService.execute(() -> {
            SuFile syFile = new SuFile(Constants.fileDir + "/nitiFile/MountPartitionActivity_adapter_cat_" + mountPartitionST + ".sh");
            MethodUtils.fileWriter(syFile.getPath(), Constants.fileDir + "/nitiFile/busybox cat /proc/mounts | grep -w " + mountPartitionST);
            String[] command = {fileDir + StringUtils.decodeBase64("L25pdGlGaWxlL3RveWJveCBuc2VudGVyIC0tbW91bnQ9L3Byb2MvMS9ucy9tbnQg") + "sh " + syFile.getPath()};
            // Because grep -w matches whole words, "system" does not match "system_ext". Any
            // matching line counts as mounted. The script is deleted after the result is posted.
            if (Shell.cmd(command).exec().getOut().isEmpty()) {
                mutableLiveData.postValue(false);
            } else {
                mutableLiveData.postValue(true);
            }
            syFile.delete();
        });
        return mutableLiveData;
    }
}

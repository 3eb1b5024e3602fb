/*
 * Saves an image bundled as a raw resource into the shared Download folder. When save is tapped,
 * copyUeityato first writes the resource to the app's internal files directory as qq.webp. The
 * handler then copies that file to Download/qq.png, deletes the internal copy, reports the result
 * in a snackbar and dismisses.
 */
package com.example.ourom.dialog;

import android.os.Environment;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.example.ourom.R;
import com.example.ourom.base.BaseDialogFragment;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.databinding.DialogShowQqBinding;
import com.example.ourom.utils.MethodUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class ShowQQDialog extends BaseDialogFragment<DialogShowQqBinding, BaseViewModel> {
    @Override
    public DialogShowQqBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogShowQqBinding.inflate(getLayoutInflater(), null, false);
    }

    @Override
    public BaseViewModel initViewModel() {
        return null;
    }

    @Override
    public void initLister() {
        binding.tvSave.setOnClickListener(view -> {
            // copyUeityato returns the directory with a trailing slash, so appending the name
            // gives the full path of the temporary copy.
            String filesDir = copyUeityato();
            filesDir += "qq.webp";
            File fileDir = new File(Environment.getExternalStorageDirectory().getPath() + "/Download");
            // mkdir creates only the last folder level. The isDirectory check below catches the
            // case where the folder still does not exist afterwards.
            if (!fileDir.exists()) {
                fileDir.mkdir();
            }
            if (!fileDir.isDirectory()) {
                MethodUtils.showSnackbar(baseActivity, Environment.getExternalStorageDirectory().getPath() + "/" + getResources().getString(R.string.save_fail), 0, null);
            } else {
                // The file is copied under a .png name, and the temporary internal file is removed
                // afterwards.
                MethodUtils.copyFileUsingStream(filesDir, fileDir.getPath() + "/qq.png");
                new File(filesDir).delete();
                MethodUtils.showSnackbar(baseActivity, getResources().getString(R.string.created_successfully_plus), 0, null);
                this.dismiss();
            }
        });
    }

    @Override
    public void initData() {
        this.setCancelable(true);
    }

    /**
     * 复制包中的webp到软件目录
     *
     * @return 软件目录路径
     */
    public final String copyUeityato() {
        // 指定要复制的文件路径和名称
        String filePath = getContext().getFilesDir().getAbsolutePath() + "/"; // 复制到应用程序的内部存储目录

        File file = new File(filePath);
        if (!file.exists()) {
            file.mkdir();
        }

        // 打开包中的webp文件
        InputStream inputStream = getContext().getResources().openRawResource(R.raw.qq);

        // 定义输出流以写入文件
        FileOutputStream outputStream = null;

        // Streams the resource in 7 KB chunks. Any exception is caught and ignored, and the
        // directory path is returned either way.
        try {
            // 复制文件
            outputStream = new FileOutputStream(filePath + "qq.webp");
            byte[] buffer = new byte[7 * 1024];
            int length;
            while ((length = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, length);
            }
        } catch (Exception e) {

        } finally {
            // Both streams are closed in finally, however the copy ended.
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
                inputStream.close();
            } catch (Exception e2) {
            }
        }
        return filePath;
    }
}

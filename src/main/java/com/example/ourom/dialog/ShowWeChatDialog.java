/*
 * Lets the user save a bundled image to the shared Download folder. On save, copyUeityato writes
 * the raw R.mipmap.wx resource to weixin.png in the app's internal files directory. The handler
 * then copies that file into the external Download directory under the same name, deletes the
 * internal copy, and shows a snackbar before dismissing.
 */
package com.example.ourom.dialog;

import android.os.Environment;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.example.ourom.R;
import com.example.ourom.base.BaseDialogFragment;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.databinding.DialogShowWeChatBinding;
import com.example.ourom.utils.MethodUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class ShowWeChatDialog extends BaseDialogFragment<DialogShowWeChatBinding, BaseViewModel> {
    @Override
    public DialogShowWeChatBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogShowWeChatBinding.inflate(getLayoutInflater(), null, false);
    }

    @Override
    public void initLister() {
        binding.tvSave.setOnClickListener(v->{
            // copyUeityato returns only the directory with a trailing slash, so the file name is
            // appended here.
            String sourcePath= copyUeityato()+"weixin.png";
            File filePath = new File(Environment.getExternalStorageDirectory().getPath()+"/Download");//文件路径
            // Creates the Download folder if it is missing. If the path is still not a directory,
            // because mkdir failed or a plain file sits there, a snackbar reports it and the
            // dialog stays open.
            if(!filePath.exists()){//如果路径不存在
                filePath.mkdir();//创建路径
            }
            if(!filePath.isDirectory()){
                MethodUtils.showSnackbar(baseActivity, Environment.getExternalStorageDirectory().getPath()+"/"+getResources().getString(R.string.FOLDER_CREATION_FAILED2), 0, null);
                return;
            }
            MethodUtils.copyFileUsingStream(sourcePath, filePath.getPath()+"/weixin.png");
            File lFile = new File(sourcePath);//文件路径
            // The internal file is only a temporary source for the copy and is removed afterwards.
            lFile.delete();
            MethodUtils.showSnackbar(baseActivity, getResources().getString(R.string.dialog_share_success), 0, null);
            dismiss();
        });
    }

    @Override
    public void initData() {
        // Lets back presses and outside touches close this dialog.
        setCancelable(true);
    }

    @Override
    public BaseViewModel initViewModel() {
        return null;
    }
    /**
     * Streams the resource in 7 KB chunks until read returns no more bytes. Read and write
     * exceptions are ignored, both streams are closed in finally, and the directory path is
     * returned in every case.
     */
    private String  copyUeityato() {
        InputStream ins = getContext().getResources().openRawResource(R.mipmap.wx);
        String filePath=getContext().getFilesDir().getAbsolutePath() + "/";
        File sourceFilePath = new File(filePath);
        if(!sourceFilePath.exists()){
            sourceFilePath.mkdir();
        }
        String newFilePath = filePath + "weixin.png";
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(newFilePath);
            byte[] buffer = new byte[1024 * 7];
            int count = 0;
            while ((count = ins.read(buffer)) > 0)
            {
                fos.write(buffer, 0, count);
            }
        } catch (Exception e)
        {

        }finally {
            try {
                if(fos!=null)
                    fos.close();
                ins.close();
            } catch (Exception e)
            {

            }
        }
        return filePath;
    }
}

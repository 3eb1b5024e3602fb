/*
 * Replaces the access-token file kept in a remote folder. It does this by chaining ViewModel
 * requests through EventBus posts that the dialog sends to itself; each post runs the handler
 * whose parameter has that class. Pressing OK lists the folder and records the id of an existing
 * "123AccessToken.txt". If one is found it is moved to trash first; then a fresh token is fetched,
 * written locally and uploaded, and only after a successful upload is the trashed copy deleted for
 * good. If a later step fails after a file was trashed, the recover handler restores it, so
 * deleteFileList decides between rolling back and just ending the loading state.
 */
package com.example.ourom.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.example.ourom.R;
import com.example.ourom.base.BaseDialogFragment;
import com.example.ourom.bean.ApiV2FileListBean;
import com.example.ourom.databinding.DialogResetAccessTokenBinding;
import com.example.ourom.eventbusbean.ApiV1AccessTokenBean;
import com.example.ourom.eventbusbean.ApiV1FileDeleteBean;
import com.example.ourom.eventbusbean.ApiV1FileRecoverBean;
import com.example.ourom.eventbusbean.ApiV1FileTrashBean;
import com.example.ourom.eventbusbean.RannkiActivityBean;
import com.example.ourom.utils.Constants;
import com.example.ourom.utils.MethodUtils;
import com.example.ourom.utils.StringUtils;
import com.example.ourom.viewmodel.Pan123ViewModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ResetAccessTokenDialog extends BaseDialogFragment<DialogResetAccessTokenBinding,Pan123ViewModel> {
    /**
     * Ids of the old token file found in the listing. At most one is added, because the search
     * loop breaks on the first match. It is cleared on each OK press, and every failure path
     * checks whether it is empty to decide if there is a trashed file to recover.
     */
    public List deleteFileList;
    /**
     * Upload domain delivered by uploadV2FileDomain. OK stays disabled until it arrives, so the
     * upload step never starts without it.
     */
    public String uploadUrl;
    @Override
    public DialogResetAccessTokenBinding getBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return DialogResetAccessTokenBinding.inflate(getLayoutInflater(),null,false);
    }

    @Override
    public Pan123ViewModel initViewModel() {
        return new ViewModelProvider(this,ViewModelProvider.AndroidViewModelFactory.getInstance(baseActivity.getApplication())).get(Pan123ViewModel.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so it is already true when the base class's onCreate runs; the
        // @Subscribe handlers below only fire if the dialog receives EventBus posts.
        useEventBus = true;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        deleteFileList = new ArrayList();
        binding.tvOk.setEnabled(false);
        viewModel.uploadV2FileDomain().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                uploadUrl = (String) o;
                binding.tvOk.setEnabled(true);
            }
        });
    }

    @Override
    public void initLister() {
        binding.tvCancel.setOnClickListener(view->{
            dismiss();
        });
        binding.tvOk.setOnClickListener(view->{
            deleteFileList.clear();
            baseActivity.showLoadDialog();
            // Lists the folder with the same parent id that the upload step later targets.
            viewModel.apiV2FileList(15428414,100).observe(this, new Observer() {
                @Override
                public void onChanged(Object o) {
                    ApiV2FileListBean.Data data = (ApiV2FileListBean.Data) o;
                    List<ApiV2FileListBean.Bean> fileList = data.getFileList();
                    // Remember an already uploaded token file so it can be replaced
                    for(ApiV2FileListBean.Bean bean : fileList){
                        if("123AccessToken.txt".equals(bean.getFilename())){
                            deleteFileList.add(Integer.valueOf(bean.getFileId()));
                            break;
                        }
                    }
                    // If there is no old file, trashing is skipped and the post goes straight to
                    // the token-fetch handler; otherwise it goes to the trash handler first.
                    if(deleteFileList.isEmpty()){
                        EventBus.getDefault().post(new ApiV1FileDeleteBean());
                    }else {
                        EventBus.getDefault().post(new com.example.ourom.eventbusbean.ApiV2FileListBean());
                    }
                }
            });
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusApiV2FileListBean(com.example.ourom.eventbusbean.ApiV2FileListBean apiV2FileListBean){
        // Moves the old file to trash. Success continues to the token fetch. Failure only ends the
        // loading state and leaves the dialog open, since nothing remote has changed yet.
        viewModel.apiV1FileTrash(deleteFileList).observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                boolean isToastSuccess = (boolean) o;
                if(isToastSuccess){
                    EventBus.getDefault().post(new ApiV1FileDeleteBean());
                }else {
                    baseActivity.dismiss();
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusApiV1FileRecoverBean(ApiV1FileRecoverBean apiV1FileRecoverBean){
        // Rollback step: restores the trashed file, then ends the loading state whatever the
        // result; the dialog itself stays open.
        viewModel.apiV1FileRecover(deleteFileList).observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                baseActivity.dismiss();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusApiV1FileTrashBean(ApiV1FileTrashBean apiV1FileTrashBean){
        // Final step, reached only after a successful upload: it permanently deletes the trashed
        // copy. The type-1 RannkiActivityBean is posted only when that delete reports success, but
        // the dialog and the loading state are closed either way.
        viewModel.apiV1FileDelete(deleteFileList).observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                boolean isToastSuccess = (boolean) o;
                if(isToastSuccess){
                    RannkiActivityBean rannkiActivityBean = new RannkiActivityBean();
                    rannkiActivityBean.setType(1);
                    EventBus.getDefault().post(rannkiActivityBean);
                }
                dismiss();
                baseActivity.dismiss();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusApiV1FileDeleteBean(ApiV1FileDeleteBean apiV1FileDeleteBean){
        // An empty or null token counts as failure and triggers a rollback if an old file was
        // trashed.
        viewModel.apiV1AccessToken().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                String accessToken = (String) o;
                if(TextUtils.isEmpty(accessToken)){
                    if(!deleteFileList.isEmpty()){
                        EventBus.getDefault().post(new ApiV1FileRecoverBean());
                    }else {
                        baseActivity.dismiss();
                    }
                    return;
                }

                // Write errors are ignored here; the existence check below decides whether the
                // flow continues.
                try(FileOutputStream outputStream = baseActivity.openFileOutput("123AccessToken.txt", Context.MODE_PRIVATE)){
                    outputStream.write(accessToken.getBytes(StandardCharsets.UTF_8));
                }catch (IOException ignored){

                }
                File file = new File(Constants.fileDir,"123AccessToken.txt");
                if(file.exists()){
                    EventBus.getDefault().post(new ApiV1AccessTokenBean());
                }else {
                    StringUtils.showToast(getResources().getString(R.string.html_file_412_message));
                    if(!deleteFileList.isEmpty()){
                        EventBus.getDefault().post(new ApiV1FileRecoverBean());
                    }else {
                        baseActivity.dismiss();
                    }
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusApiV1AccessTokenBean(ApiV1AccessTokenBean apiV1AccessTokenBean){
        File file = new File(Constants.fileDir,"123AccessToken.txt");
        // Uploads to the same parent id used for the listing, sending the file's name, path,
        // generateMD5 of the path, and byte length.
        viewModel.uploadV2FileSingleCreate(uploadUrl,15428414L,file.getName(),file.getPath(),MethodUtils.generateMD5(file.getPath()),file.length()).observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                boolean isToastSuccess = (boolean) o;
                if(isToastSuccess){
                    StringUtils.showToast(getResources().getString(R.string.reset_access_token_toast_message));
                    // Success posts to the permanent-delete handler, which runs even when
                    // deleteFileList is empty.
                    EventBus.getDefault().post(new ApiV1FileTrashBean());
                }else {
                    StringUtils.showToast(getResources().getString(R.string.reset_access_token_toast_error_message));
                    if(!deleteFileList.isEmpty()){
                        EventBus.getDefault().post(new ApiV1FileRecoverBean());
                    }else {
                        baseActivity.dismiss();
                    }
                }
                // Removes the file at Constants.fileDir after either outcome of the upload.
                file.delete();
            }
        });
    }

}

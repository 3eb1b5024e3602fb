/*
 * Uploads vipInfo2.txt and vipVersion2.txt from Constants.fileDir through the view model,
 * replacing any remote copies with the same names, and chains its steps through EventBus events
 * that it posts to itself. initData prepares the local files and enables OK only when both exist.
 * OK lists the remote files and collects the ids of existing copies. If there are any it trashes
 * them, then uploads vipInfo2.txt and vipVersion2.txt in turn and finally deletes the trashed
 * copies. An upload failure posts a recover request for trashed ids. The id lists are fields, so
 * every handler in the chain works on the state set by the last OK tap.
 */
package com.example.ourom.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.example.ourom.R;
import com.example.ourom.base.BaseDialogFragment;
import com.example.ourom.bean.ApiV2FileListBean;
import com.example.ourom.bean.SerialNumberEntityInfoBeanList;
import com.example.ourom.databinding.DialogKaiinCommitBinding;
import com.example.ourom.eventbusbean.ApiV2FileListBean2;
import com.example.ourom.eventbusbean.KaiinCommitDialogDelete;
import com.example.ourom.eventbusbean.KaiinCommitDialogDeleteRecycle;
import com.example.ourom.eventbusbean.KaiinCommitDialogRestDeleteRecycle;
import com.example.ourom.eventbusbean.KaiinCommitDialogUpload;
import com.example.ourom.eventbusbean.KaiinCommitDialogUpload2;
import com.example.ourom.utils.Constants;
import com.example.ourom.utils.MethodStatusUtils;
import com.example.ourom.utils.MethodUtils;
import com.example.ourom.utils.StringUtils;
import com.example.ourom.viewmodel.KaiinCommitDialogViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KaiinCommitDialog extends BaseDialogFragment<DialogKaiinCommitBinding, KaiinCommitDialogViewModel> {
    /**
     * Integer list from the arguments, handed to MethodStatusUtils when the serial number data
     * arrives.
     */
    public ArrayList deleteFileList;
    public String uploadUrl;
    /**
     * Ids of remote files named exactly "vipInfo2.txt", rebuilt on each OK tap.
     */
    public List vipInfo2FileIDs;
    public List vipVersion2FileIDs;
    /**
     * Union of both id lists, with the vipInfo2 ids first; the trash, delete and recover steps all
     * read it.
     */
    public List deleteFiles;

    public static KaiinCommitDialog newInstance(ArrayList deleteFileList, String uploadUrl) {
        KaiinCommitDialog fragment = new KaiinCommitDialog();
        Bundle bundle = new Bundle();
        bundle.putIntegerArrayList("deleteFileList", deleteFileList);
        bundle.putString("uploadUrl", uploadUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public DialogKaiinCommitBinding getBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return DialogKaiinCommitBinding.inflate(getLayoutInflater(), null, false);
    }

    @Override
    public KaiinCommitDialogViewModel initViewModel() {
        return new ViewModelProvider(this).get(KaiinCommitDialogViewModel.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already true when the base class setup runs;
        // the @Subscribe handlers below rely on this dialog receiving the events it posts.
        useEventBus = true;
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            deleteFileList = arguments.getIntegerArrayList("deleteFileList");
            uploadUrl = arguments.getString("uploadUrl");
        }
    }


    @Override
    public void dismiss() {
        // After closing, the two local files are removed so a later dialog must prepare them
        // again; the result of delete is ignored.
        super.dismiss();
        File file1 = new File(Constants.fileDir, "vipInfo2.txt");
        File file2 = new File(Constants.fileDir, "vipVersion2.txt");
        if (file1.exists()) {
            file1.delete();
        }
        if (file2.exists()) {
            file2.delete();
        }
    }

    @Override
    public void initData() {

        vipInfo2FileIDs = new ArrayList<Integer>();
        vipVersion2FileIDs = new ArrayList<Integer>();
        deleteFiles = new ArrayList<Integer>();
        // OK stays disabled until both local files are confirmed below.
        binding.tvOk.setEnabled(false);

        viewModel.getSerialNumberEntityInfoBeanList().observe(this,obj ->{
            SerialNumberEntityInfoBeanList serialNumberEntityInfoBeanList = (SerialNumberEntityInfoBeanList) obj;
            // Requires both Constants.isRannki and a non-null list; otherwise a toast is shown and
            // OK stays disabled.
            if (Constants.isRannki && serialNumberEntityInfoBeanList != null) {
                MethodStatusUtils.getSerialNumberADInfoBean(baseActivity, deleteFileList, serialNumberEntityInfoBeanList);

                File file1 = new File(Constants.fileDir, "vipInfo2.txt");
                File file2 = new File(Constants.fileDir, "vipVersion2.txt");

                // If either file is missing after the call, OK stays disabled and an error toast
                // is shown.
                if (file1.exists() && file2.exists()) {
                    binding.tvOk.setEnabled(true);
                } else {
                    StringUtils.showToast(getResources().getString(R.string.ksh_error_file));
                }
            } else {
                StringUtils.showToast(getResources().getString(R.string.kaiin_sh_error));
            }
        });
    }

    @Override
    public void initLister() {

        binding.tvCancel.setOnClickListener(v -> {
            dismiss();
        });

        binding.tvOk.setOnClickListener(v -> {
            // Cleared on every tap so repeated taps do not carry ids over from an earlier attempt.
            vipInfo2FileIDs.clear();
            vipVersion2FileIDs.clear();
            deleteFiles.clear();

            // Failure branches later call baseActivity.dismiss() rather than this dialog's
            // dismiss, so the dialog itself stays open.
            baseActivity.showLoadDialog();

            // The same constant 15428414 is passed to both upload calls below.
            viewModel.apiV2FileList(15428414, 100).observe(this, obj -> {
                ApiV2FileListBean.Data data = (ApiV2FileListBean.Data) obj;
                List<ApiV2FileListBean.Bean> fileList = data.getFileList();
                // Names must match exactly, and each duplicate adds its own id: two "vipInfo2.txt"
                // entries and one "vipVersion2.txt" give deleteFiles three ids.
                for (ApiV2FileListBean.Bean bean : fileList) {
                    if ("vipInfo2.txt".equals(bean.getFilename())) {
                        vipInfo2FileIDs.add(Integer.valueOf(bean.getFileId()));
                    } else if ("vipVersion2.txt".equals(bean.getFilename())) {
                        vipVersion2FileIDs.add(Integer.valueOf(bean.getFileId()));
                    }
                }

                deleteFiles.addAll(vipInfo2FileIDs);
                deleteFiles.addAll(vipVersion2FileIDs);

                // With no existing copies the chain skips trashing and goes straight to the
                // upload.
                if (deleteFiles.isEmpty()) {
                    EventBus.getDefault().post(new KaiinCommitDialogUpload());
                } else {
                    EventBus.getDefault().post(new KaiinCommitDialogDeleteRecycle());
                }
            });
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusKaiinCommitDialogDeleteRecycle(KaiinCommitDialogDeleteRecycle event) {
        // Trashing must succeed before the upload starts; on failure the chain stops here.
        viewModel.apiV1FileTrash(deleteFiles).observe(this,obj ->{
            Boolean bool = (Boolean) obj;
            if (bool) {
                EventBus.getDefault().post(new KaiinCommitDialogUpload());
            } else {
                baseActivity.dismiss();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusKaiinCommitDialogRestDeleteRecycle(KaiinCommitDialogRestDeleteRecycle event) {
        // Recovers the ids carried by the event and then calls baseActivity.dismiss() whatever the
        // result.
        viewModel.apiV1FileRecover(event.getDeleteFiles()).observe(this,obj ->{
            baseActivity.dismiss();
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusKaiinCommitDialogDelete(KaiinCommitDialogDelete event) {
        // Runs only after both uploads succeed and removes the trashed copies for good; on success
        // the dialog closes and ApiV2FileListBean2 is posted.
        viewModel.apiV1FileDelete(deleteFiles).observe(this,obj ->{
            Boolean bool = (Boolean) obj;
            if (bool) {
                dismiss();
                EventBus.getDefault().post(new ApiV2FileListBean2());
            } else {
                baseActivity.dismiss();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusKaiinCommitDialogUpload(KaiinCommitDialogUpload event) {
        File file = new File(Constants.fileDir, "vipInfo2.txt");
        // Sends the file's name, path, MD5 and length in bytes; success moves on to the second
        // upload.
        viewModel.uploadV2FileSingleCreate(uploadUrl, 15428414, file.getName(), file.getPath(), MethodUtils.generateMD5(file.getPath()), file.length()).observe(this,obj ->{
            Boolean bool = (Boolean) obj;
            if (bool) {
                StringUtils.showToast(getResources().getString(R.string.kaiin_dialog_sh_yes));
                EventBus.getDefault().post(new KaiinCommitDialogUpload2());
            } else {
                StringUtils.showToast(getResources().getString(R.string.kaiin_dialog_sh_no));
                // 恢复之前被删除的
                if (deleteFiles.isEmpty()) {
                    // Nothing was trashed, so there is nothing to restore.
                    baseActivity.dismiss();
                } else {
                    // Hands every trashed id, for both file names, to the recover handler.
                    KaiinCommitDialogRestDeleteRecycle event3 = new KaiinCommitDialogRestDeleteRecycle();
                    event3.setDeleteFiles(deleteFiles);
                    EventBus.getDefault().post(event3);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusKaiinCommitDialogUpload2(KaiinCommitDialogUpload2 event) {
        File file = new File(Constants.fileDir, "vipVersion2.txt");
        // Same upload as above for vipVersion2.txt, using the same upload URL and numeric id.
        viewModel.uploadV2FileSingleCreate(uploadUrl, 15428414, file.getName(), file.getPath(), MethodUtils.generateMD5(file.getPath()), file.length()).observe(this,obj ->{
            Boolean bool = (Boolean) obj;
            if (bool) {
                StringUtils.showToast(getResources().getString(R.string.kaiin_dialog_sh_yes2));
                // With no earlier copies the chain ends here; otherwise the trashed copies are
                // deleted first.
                if (deleteFiles.isEmpty()) {
                    dismiss();
                    EventBus.getDefault().post(new ApiV2FileListBean2());
                } else {
                    EventBus.getDefault().post(new KaiinCommitDialogDelete());
                }
            } else {
                StringUtils.showToast(getResources().getString(R.string.kaiin_dialog_sh_no2));
                // 恢复之前被删除的
                if (deleteFiles.isEmpty()) {
                    baseActivity.dismiss();
                } else {
                    KaiinCommitDialogRestDeleteRecycle event3 = new KaiinCommitDialogRestDeleteRecycle();
                    // Only the ids in vipVersion2FileIDs are passed to the recover handler here.
                    event3.setDeleteFiles(vipVersion2FileIDs);
                    EventBus.getDefault().post(event3);
                }
            }
        });
    }
}

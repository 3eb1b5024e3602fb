/*
 * Confirms a delete, rebuilds the remaining serial-number records into an upload bean, then runs a
 * chain of EventBus events that trashes two server files, uploads two local text files, and then
 * either deletes the trashed files for good or recovers them. Each step posts the next event only
 * on success, and each handler observes a ViewModel LiveData with this fragment as owner. The
 * upload handlers read the local files vipInfo2.txt and vipVersion2.txt, and dismiss removes them,
 * so every path that ends the flow also clears them. The OK button stays disabled until a
 * background database read has filled uploadBean.
 */
package com.example.ourom.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.example.ourom.R;
import com.example.ourom.base.BaseApplication;
import com.example.ourom.base.BaseDialogFragment;
import com.example.ourom.bean.SerialNumberEntityInfoBean;
import com.example.ourom.bean.SerialNumberEntityInfoBeanList;
import com.example.ourom.database.DatabaseClient;
import com.example.ourom.databinding.DialogKaiinDeleteBinding;
import com.example.ourom.eventbusbean.KaiInInfoActivityDeleteSuccessBean;
import com.example.ourom.eventbusbean.KaiinDeleteDialogDeleteStart;
import com.example.ourom.eventbusbean.KaiinDeleteDialogDeleteSuccessfullyBean;
import com.example.ourom.eventbusbean.KaiinDeleteDialogRecycleBean;
import com.example.ourom.eventbusbean.KaiinDeleteDialogUploadBean1;
import com.example.ourom.eventbusbean.KaiinDeleteDialogUploadBean2;
import com.example.ourom.utils.Constants;
import com.example.ourom.utils.MethodStatusUtils;
import com.example.ourom.utils.MethodUtils;
import com.example.ourom.utils.StringUtils;
import com.example.ourom.viewmodel.Pan123ViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KaiinDeleteDialog extends BaseDialogFragment<DialogKaiinDeleteBinding, Pan123ViewModel> {
    /**
     * Filled on a worker thread in initData and read by the OK handler; the button stays disabled
     * until filling ends, so the handler never sees a partly built bean.
     */
    public SerialNumberEntityInfoBeanList uploadBean;
    /**
     * Ids to leave out of the upload; as a raw list, contains() relies on equals, so its elements
     * must have the same boxed type that getId() returns.
     */
    public ArrayList deleteFileList;
    public String uploadUrl;
    /**
     * Server file ids trashed together at the start of the flow; if the second upload fails, only
     * vipVersion2I_id is recovered.
     */
    public int vipVersion2I_id;
    public int vipInfo2_id;

    /**
     * Values travel in the arguments Bundle so they survive fragment recreation; deleteFileList
     * must hold serializable elements.
     */
    public static KaiinDeleteDialog newInstance(ArrayList deleteFileList, String uploadUrl, int vipVersion2I_id, int vipInfo2_id) {
        KaiinDeleteDialog dialog = new KaiinDeleteDialog();
        Bundle args = new Bundle();
        args.putSerializable("deleteFileList", deleteFileList);
        args.putString("uploadUrl", uploadUrl);
        args.putInt("vipVersion2I_id", vipVersion2I_id);
        args.putInt("vipInfo2_id", vipInfo2_id);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public DialogKaiinDeleteBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogKaiinDeleteBinding.inflate(getLayoutInflater(), null, false);
    }

    @Override
    public Pan123ViewModel initViewModel() {
        return new ViewModelProvider(KaiinDeleteDialog.this, ViewModelProvider.AndroidViewModelFactory.getInstance(baseActivity.getApplication())).get(Pan123ViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already true when the base class's onCreate
        // runs.
        useEventBus = true;
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            deleteFileList = (ArrayList) args.getSerializable("deleteFileList");
            uploadUrl = args.getString("uploadUrl");
            // A missing id defaults to 0.
            vipVersion2I_id = args.getInt("vipVersion2I_id", 0);
            vipInfo2_id = args.getInt("vipInfo2_id", 0);
        }
    }

    @Override
    public void dismiss() {
        // Runs for cancel, failure and success alike, so the two uploaded files never outlive the
        // dialog; it must therefore not run before the upload handlers have read them.
        super.dismiss();
        // Remove the local vip files when the dialog closes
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
        // Disabled until the worker below finishes, so OK cannot send a half-built bean.
        binding.tvOk.setEnabled(false);
        uploadBean = new SerialNumberEntityInfoBeanList();
        uploadBean.setList(new ArrayList<>());
        uploadBean.setList2(new ArrayList<>());
        uploadBean.setList3(new ArrayList<>());
        BaseApplication.executorService.execute(() -> {
            List<SerialNumberEntityInfoBean> serialNumberEntityInfoBeanList = DatabaseClient.getInstance(BaseApplication.getBaseApplication()).getSerialNumberEntityInfoBeanRoomDataBase().serialNumberEntityInfoBeanDao().getAll();
            for (int i = 0; i < serialNumberEntityInfoBeanList.size(); i++) {
                SerialNumberEntityInfoBean serialNumberEntityInfoBean = serialNumberEntityInfoBeanList.get(i);
                // Keeps records not marked for deletion and sorts them by type: 0 into list2, 1
                // into list, 3 into list3, and any other type is dropped. Example: kept records of
                // types 1, 0, 2 give list=[first], list2=[second], and the third is skipped.
                if (!deleteFileList.contains(serialNumberEntityInfoBean.getId())) {
                    if (serialNumberEntityInfoBean.getType() == 0) {
                        uploadBean.getList2().add(serialNumberEntityInfoBean);
                    } else if (serialNumberEntityInfoBean.getType() == 1) {
                        uploadBean.getList().add(serialNumberEntityInfoBean);
                    } else if (serialNumberEntityInfoBean.getType() == 3) {
                        uploadBean.getList3().add(serialNumberEntityInfoBean);
                    }
                }
            }
            // post hands the enable back to the UI thread, since views may only be changed there.
            binding.tvOk.post(() -> binding.tvOk.setEnabled(true));
        });

    }

    @Override
    public void initLister() {
        binding.tvCancel.setOnClickListener(v -> dismiss());
        // Shows the loading dialog, passes the prepared bean to MethodStatusUtils, then starts the
        // chain with both ids, vipVersion2I_id first.
        binding.tvOk.setOnClickListener(v -> {
            baseActivity.showLoadDialog();
            MethodStatusUtils.getSerialNumberADInfoBean2(baseActivity, uploadBean);
            KaiinDeleteDialogDeleteStart kaiinDeleteDialogDeleteStart = new KaiinDeleteDialogDeleteStart();
            List<Integer> fileIDList = new ArrayList<>();
            fileIDList.add(vipVersion2I_id);
            fileIDList.add(vipInfo2_id);
            kaiinDeleteDialogDeleteStart.setFileIDList(fileIDList);
            EventBus.getDefault().post(kaiinDeleteDialogDeleteStart);
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusKaiinDeleteDialogDeleteStart(KaiinDeleteDialogDeleteStart event) {
        // Step one: trash both files; success moves on to the first upload, and failure ends the
        // flow without uploading anything.
        viewModel.apiV1FileTrash(event.getFileIDList()).observe(this, aBoolean -> {
            if (aBoolean) {
                KaiinDeleteDialogUploadBean1 kaiinDeleteDialogUploadBean1 = new KaiinDeleteDialogUploadBean1();
                kaiinDeleteDialogUploadBean1.setFileIDList(event.getFileIDList());
                EventBus.getDefault().post(kaiinDeleteDialogUploadBean1);
            } else {
                dismiss();
                baseActivity.dismiss();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusKaiinDeleteDialogRecycleBean(KaiinDeleteDialogRecycleBean event) {
        // Rollback: recovers the ids the event carries and ends the flow whatever the result.
        viewModel.apiV1FileRecover(event.getFileIDList()).observe(this, aBoolean -> {
            dismiss();
            baseActivity.dismiss();
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusKaiinDeleteDialogDeleteSuccessfullyBean(KaiinDeleteDialogDeleteSuccessfullyBean event) {
        // Last step after both uploads succeed: permanent delete, then close and post the
        // delete-success event, whatever aBoolean is.
        viewModel.apiV1FileDelete(event.getFileIDList()).observe(this, aBoolean -> {
            dismiss();
            baseActivity.dismiss();
            KaiInInfoActivityDeleteSuccessBean kaiInInfoActivityDeleteSuccessBean = new KaiInInfoActivityDeleteSuccessBean();
            EventBus.getDefault().post(kaiInInfoActivityDeleteSuccessBean);
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusKaiinDeleteDialogUploadBean1(KaiinDeleteDialogUploadBean1 event) {
        // Step two: uploads vipInfo2.txt with its MD5 and byte length; success leads to the second
        // upload, and failure recovers both trashed ids.
        File file1 = new File(Constants.fileDir, "vipInfo2.txt");
        viewModel.uploadV2FileSingleCreate(uploadUrl,
                15428414L,
                file1.getName(),
                file1.getPath(),
                MethodUtils.generateMD5(file1.getPath()),
                file1.length()).observe(this, aBoolean -> {
            if (aBoolean) {
                StringUtils.showToast(getResources().getString(R.string.upload_successful));
                KaiinDeleteDialogUploadBean2 kaiinDeleteDialogUploadBean2 = new KaiinDeleteDialogUploadBean2();
                kaiinDeleteDialogUploadBean2.setFileIDList(event.getFileIDList());
                EventBus.getDefault().post(kaiinDeleteDialogUploadBean2);
            } else {
                StringUtils.showToast(getResources().getString(R.string.upload_fail));
                KaiinDeleteDialogRecycleBean kaiinDeleteDialogRecycleBean = new KaiinDeleteDialogRecycleBean();
                kaiinDeleteDialogRecycleBean.setFileIDList(event.getFileIDList());
                EventBus.getDefault().post(kaiinDeleteDialogRecycleBean);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusKaiinDeleteDialogUploadBean2(KaiinDeleteDialogUploadBean2 event) {
        // Step three: the same upload for vipVersion2.txt; on failure it recovers only
        // vipVersion2I_id, not the id list the event carries.
        File file1 = new File(Constants.fileDir, "vipVersion2.txt");
        viewModel.uploadV2FileSingleCreate(uploadUrl,
                15428414L,
                file1.getName(),
                file1.getPath(),
                MethodUtils.generateMD5(file1.getPath()),
                file1.length()).observe(this, aBoolean -> {
            if (aBoolean) {
                StringUtils.showToast(getResources().getString(R.string.upload_successful1));
                KaiinDeleteDialogDeleteSuccessfullyBean kaiinDeleteDialogDeleteSuccessfullyBean = new KaiinDeleteDialogDeleteSuccessfullyBean();
                kaiinDeleteDialogDeleteSuccessfullyBean.setFileIDList(event.getFileIDList());
                EventBus.getDefault().post(kaiinDeleteDialogDeleteSuccessfullyBean);
            } else {
                StringUtils.showToast(getResources().getString(R.string.upload_fail1));
                KaiinDeleteDialogRecycleBean kaiinDeleteDialogRecycleBean = new KaiinDeleteDialogRecycleBean();
                List<Integer> fileIDList = new ArrayList<>();
                fileIDList.add(vipVersion2I_id);
                kaiinDeleteDialogRecycleBean.setFileIDList(fileIDList);
                EventBus.getDefault().post(kaiinDeleteDialogRecycleBean);
            }
        });
    }
}

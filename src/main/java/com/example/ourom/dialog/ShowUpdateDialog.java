/*
 * Offers an app update described by an APKVersionBean and, on confirmation, hands the APK download
 * to the system DownloadManager. The bean arrives as a Parcelable argument in onCreate and feeds
 * the version and message text in initData. The update button first checks the
 * manage-external-storage permission. It then uses the download id kept in
 * Constants.APK_UPDATE_DOWNLOAD_ID, which is shared across the app, to avoid enqueueing a second
 * download while one is still active. startDownload records each new id there and registers
 * ApkDownloadReceiver for the download-complete broadcast.
 */
package com.example.ourom.dialog;

import android.app.DownloadManager;
import android.content.Context;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.example.ourom.R;
import com.example.ourom.base.BaseDialogFragment;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.bean.APKVersionBean;
import com.example.ourom.databinding.DialogShowUpdateBinding;
import com.example.ourom.receiver.ApkDownloadReceiver;
import com.example.ourom.utils.Constants;
import com.example.ourom.utils.StringUtils;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;

public class ShowUpdateDialog extends BaseDialogFragment<DialogShowUpdateBinding, BaseViewModel> {
    public APKVersionBean apkVersionBean;


    /**
     * The bean goes through the fragment arguments, not the field, so it is restored in onCreate
     * when the fragment is recreated.
     */
    public static ShowUpdateDialog newInstance(APKVersionBean apkVersionBean) {
        ShowUpdateDialog dialogFragment = new ShowUpdateDialog();
        Bundle args = new Bundle();
        args.putParcelable("apkVersionBean", apkVersionBean);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle=getArguments();
        if(bundle!=null){
            apkVersionBean=bundle.getParcelable("apkVersionBean");
        }
    }

    @Override
    public DialogShowUpdateBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogShowUpdateBinding.inflate(getLayoutInflater(), null, false);
    }

    @Override
    public void initLister() {
        binding.tvUpdate.setOnClickListener(v->{
            // Without the permission nothing is enqueued, and the dialog stays open with a toast.
            if (XXPermissions.isGrantedPermission(baseActivity, PermissionLists.getManageExternalStoragePermission())) {
                // A stored id of zero is treated as no download having been started, so a new one
                // is enqueued right away.
                if (Constants.APK_UPDATE_DOWNLOAD_ID == 0) {
                    startDownload(requireContext(),apkVersionBean.getPathUrl());
                    binding.tvUpdate.setText(getResources().getString(R.string.UPDATING));
                } else {
                    DownloadManager downloadManager = (DownloadManager) requireContext().getSystemService(Context.DOWNLOAD_SERVICE);
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(Constants.APK_UPDATE_DOWNLOAD_ID);
                    // Looks up the earlier download by its id. A running, pending or paused
                    // download only produces a toast. Any other status, or an empty cursor because
                    // the manager no longer knows the id, starts a fresh download.
                    Cursor c = downloadManager.query(query);
                    if (c != null) {
                        if (c.moveToFirst()) {
                            int status;
                            status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                            if (status != DownloadManager.STATUS_RUNNING && status != DownloadManager.STATUS_PENDING && status != DownloadManager.STATUS_PAUSED) {
                                startDownload(requireContext(),apkVersionBean.getPathUrl());
                                binding.tvUpdate.setText(getResources().getString(R.string.UPDATING));
                            } else {
                                StringUtils.showToast(getResources().getString(R.string.UPDATINGFY));
                            }
                        } else {
                            startDownload(requireContext(),apkVersionBean.getPathUrl());
                            binding.tvUpdate.setText(getResources().getString(R.string.UPDATING));
                        }
                        // If the query returns a null cursor, neither a download nor a toast
                        // happens, but the dialog is still dismissed below.
                        c.close();
                    }
                }
                dismiss();
            } else {
                StringUtils.showToast(getResources().getString(R.string.DOWNLOADING_FAILED3));
            }

        });
    }

    /**
     * Enqueues the URL into the public Downloads directory as the app name plus ".apk". The
     * notification stays visible after completion, and metered and roaming networks are allowed.
     * Any exception is swallowed; if it happens before enqueue, the stored id keeps its previous
     * value.
     */
    public final void startDownload(Context context, String pathUrl) {
        try
        {

            DownloadManager.Request request = new DownloadManager.Request(
                    Uri.parse(pathUrl));
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,context.getResources().getString(R.string.app_name)+".apk");
            request.setTitle( "正在下载 "+context.getString(R.string.app_name));

            request.setDescription("下载更新中...");
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

            request.setAllowedOverMetered(true);
            request.setAllowedOverRoaming(true);

            DownloadManager downloadManager = (DownloadManager)context. getSystemService(Context.DOWNLOAD_SERVICE);

            // Storing the id globally is what lets a later tap on the update button find this
            // download and check its status.
            Constants.APK_UPDATE_DOWNLOAD_ID = downloadManager.enqueue(request);

            // A new receiver is registered on every call, and its filter matches every
            // download-complete broadcast, not only this id.
            ContextCompat.registerReceiver(context,new ApkDownloadReceiver(), new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),ContextCompat.RECEIVER_EXPORTED);

        } catch (Exception ignored) {
        }
    }

    @Override
    public void initData() {
        // Formats is_new_version with a fixed "2.87" and the bean's numeric version name turned
        // into text by Double.toString, so 2.9 becomes "2.9".
        binding.tvVersion.setText(getString(R.string.is_new_version,"2.87",Double.toString(apkVersionBean.getVersionName())));
        binding.tvMessage.setText(apkVersionBean.getMessage());
    }

    @Override
    public BaseViewModel initViewModel() {
        return null;
    }
}

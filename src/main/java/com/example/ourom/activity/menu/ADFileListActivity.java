/*
 * Loads records stored as files in a remote folder, shows them as a selectable list, and lets the
 * user submit the selected ones or delete single entries. initData asks the view model for an
 * upload domain and a file list, then on a background thread posts one ApiV1FileDownloadInfoBean
 * per file; the main-thread subscriber resolves each URL into urlList and counts down urlLatch.
 * Once every lookup has reported, the files are downloaded in parallel into the adFile directory,
 * each is parsed from JSON into SerialNumberEntityInfoAdapterBean, and the rows are shown, all
 * selected. Deletions run as EventBus chains, trash first and then delete, before the matching
 * rows are removed.
 */
package com.example.ourom.activity.menu;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.ourom.R;
import com.example.ourom.base.BaseActivity;
import com.example.ourom.base.BaseApplication;
import com.example.ourom.base.BaseViewBindHolder;
import com.example.ourom.base.BaseViewBindingAdapter;
import com.example.ourom.bean.ADFileListBean;
import com.example.ourom.bean.ApiV2FileListBean;
import com.example.ourom.bean.SerialNumberEntityInfoAdapterBean;
import com.example.ourom.databinding.ActivityAdFileListBinding;
import com.example.ourom.databinding.ItemAdFileBinding;
import com.example.ourom.dialog.KaiinCommitDialog;
import com.example.ourom.dialog.PublicDialog;
import com.example.ourom.eventbusbean.ADFileListActivityDeleteBean;
import com.example.ourom.eventbusbean.ADFileListActivityDeleteSuccessBean;
import com.example.ourom.eventbusbean.ApiV1FileDownloadInfoBean;
import com.example.ourom.eventbusbean.ApiV1FileTrashBean2;
import com.example.ourom.eventbusbean.ApiV2FileListBean2;
import com.example.ourom.utils.Constants;
import com.example.ourom.utils.DisplayUtil;
import com.example.ourom.utils.MethodStatusUtils;
import com.example.ourom.utils.MethodUtils;
import com.example.ourom.viewmodel.Pan123ViewModel;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ADFileListActivity extends BaseActivity<ActivityAdFileListBinding, Pan123ViewModel> {

    /**
     * Working directory for downloaded files; each file is named by its numeric file ID, so that
     * Integer.parseInt can read the ID back when rows are built. It is recreated on each load and
     * removed in onDestroy.
     */
    public String adFile = Constants.fileDir + "/adFile";
    public ItemAdapter itemAdapter;
    public String uploadUrl;
    /**
     * urlList holds ADFileListBean entries (file ID and URL) added on the main thread by
     * eventBusApiV1FileDownloadInfoBean; downloadFileList holds only those whose download
     * succeeded and is checked by the update button.
     */
    public List urlList, downloadFileList;
    /**
     * Sized to the remote file list; the background thread waits on it until every URL lookup or
     * skip has counted down once.
     */
    public CountDownLatch urlLatch;
    /**
     * deleteFileList holds the Integer file IDs chosen for a batch submit and is read by the trash
     * and delete handlers; apiV2FileListBeanFileList stays null until the file list arrives, which
     * the update button checks.
     */
    public ArrayList deleteFileList, apiV2FileListBeanFileList;

    @Override
    public ViewGroup getBannerADView() {
        return null;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public ActivityAdFileListBinding getBinding() {
        return ActivityAdFileListBinding.inflate(getLayoutInflater());
    }

    @Override
    public Pan123ViewModel initViewModel() {
        return new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(Pan123ViewModel.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the local copies so no downloaded records remain after the screen closes.
        MethodStatusUtils.deleteFileOrDirectory(new File(adFile));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the long-pressed file ID across recreation, so a confirmation result delivered
        // afterwards still targets the right file.
        outState.putInt("longSelectFileID", longSelectFileID);
    }

    /**
     * File ID of the last long-pressed row; 0 means none, and confirming the delete then only
     * closes the loading dialog.
     */
    public int longSelectFileID;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so the field is already set when the base class's onCreate
        // runs.
        if (savedInstanceState != null) {
            longSelectFileID = savedInstanceState.getInt("longSelectFileID", 0);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        urlList = new ArrayList();
        // 下载线程会并发写入此列表
        downloadFileList = Collections.synchronizedList(new ArrayList());
        deleteFileList = new ArrayList();
        // Starts selected to match the rows, which are all loaded selected.
        binding.tvSelectAll.setSelected(true);
        itemAdapter = new ItemAdapter(new ArrayList<>());
        binding.list.setAdapter(itemAdapter);
        binding.list.setLayoutManager(new LinearLayoutManager(mContext));
        // Guard keeps a second decoration from stacking extra spacing if initData runs again.
        if (binding.list.getItemDecorationCount() == 0) {
            binding.list.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // The first row gets 10dp above it and later rows 5dp; with the 5dp bottom
                    // offset, adjacent rows end up 5 + 5 = 10dp apart.
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.top = (int) DisplayUtil.dp2px(mContext, 10f);
                    } else {
                        outRect.top = (int) DisplayUtil.dp2px(mContext, 5f);
                    }
                    outRect.bottom = (int) DisplayUtil.dp2px(mContext, 5f);
                }
            });
        }
        // Stored for the update button, which refuses to act while this is still empty.
        viewModel.uploadV2FileDomain().observe(this, data -> {
            uploadUrl = data;
        });
        // The blocking work is moved onto the executor because URL replies arrive on the main
        // thread; waiting on the latch there would never finish.
        viewModel.apiV2FileList(15735957, 100).observe(this, data -> {
            apiV2FileListBeanFileList = new ArrayList<>(data.getFileList());
            // Counts every entry, including the skipped ID; for example, 5 files with one skipped
            // need 1 direct countdown plus 4 URL replies before await returns.
            urlLatch = new CountDownLatch(apiV2FileListBeanFileList.size());
            BaseApplication.executorService.execute(() -> {
                // When isRannki is false, no list is loaded and only the loading dialog is closed.
                if (Constants.isRannki) {
                    ArrayList<ApiV2FileListBean.Bean> fileList = apiV2FileListBeanFileList;
                    for (ApiV2FileListBean.Bean fileListBean : fileList) {
                        // 跳过此文件ID，直接计数
                        if (fileListBean.getFileId() == 15736776) {
                            urlLatch.countDown();
                            continue;
                        }
                        ApiV1FileDownloadInfoBean apiV1FileDownloadInfoBean = new ApiV1FileDownloadInfoBean();
                        apiV1FileDownloadInfoBean.setFileId(fileListBean.getFileId());
                        // Posting hands the lookup to the MAIN-thread subscriber, where
                        // LiveData.observe can be called.
                        EventBus.getDefault().post(apiV1FileDownloadInfoBean);
                    }
                    try {
                        // An interrupt is ignored and the code goes on with whatever URLs were
                        // collected so far.
                        urlLatch.await();
                    } catch (InterruptedException e) {
                    }
                    // Without a single URL there is nothing to download, so loading ends with a
                    // message.
                    if (urlList.isEmpty()) {
                        dismiss();
                        MethodUtils.showSnackbar(this, getResources().getString(R.string.ADFileList_1), Snackbar.LENGTH_LONG, null);
                        return;
                    }
                    // Clears files from an earlier load so the later listFiles scan sees only this
                    // round's downloads.
                    MethodStatusUtils.deleteFileOrDirectory(new File(adFile));
                    if (!new File(adFile).mkdir()) {
                        dismiss();
                        MethodUtils.showSnackbar(this, getResources().getString(R.string.ADFileList_2), Snackbar.LENGTH_LONG, null);
                        return;
                    }
                    // One task per URL runs in parallel; each counts down whether or not its
                    // download succeeds, so a failed download does not block the wait.
                    CountDownLatch downloadLatch = new CountDownLatch(urlList.size());
                    for (Object p : urlList) {
                        ADFileListBean fileListBean = (ADFileListBean) p;
                        BaseApplication.executorService.execute(() -> {
                            if (MethodStatusUtils.downloadFile(fileListBean.getUrl(), adFile + "/" + fileListBean.getFileId())) {
                                downloadFileList.add(fileListBean);
                            }
                            downloadLatch.countDown();
                        });
                    }
                    try {
                        downloadLatch.await();
                    } catch (InterruptedException e) {
                    }
                    // Every download failed, so no rows can be built.
                    if (downloadFileList.isEmpty()) {
                        dismiss();
                        MethodUtils.showSnackbar(this, getResources().getString(R.string.ADFileList_3), Snackbar.LENGTH_LONG, null);
                        return;
                    }
                    List<SerialNumberEntityInfoAdapterBean> adapterBeanList = new ArrayList<>();
                    // Rows are built from the directory contents, not from downloadFileList; a
                    // file name that is not an integer makes parseInt throw, and requireNonNull
                    // throws if the directory cannot be listed.
                    for (File file : Objects.requireNonNull(new File(adFile).listFiles())) {
                        String jsonFileContent = MethodStatusUtils.readTxtFile(file.getPath());
                        SerialNumberEntityInfoAdapterBean infoAdapterBean = new Gson().fromJson(jsonFileContent, SerialNumberEntityInfoAdapterBean.class);
                        infoAdapterBean.setSelect(true);
                        infoAdapterBean.setFileId(Integer.parseInt(file.getName()));
                        adapterBeanList.add(infoAdapterBean);
                    }
                    // Adapter changes and closing the dialog must happen on the UI thread.
                    runOnUiThread(() -> {
                        itemAdapter.setNewData(adapterBeanList);
                        dismiss();
                    });
                } else {
                    runOnUiThread(() -> dismiss());
                }
            });
        });
        showLoadDialog();
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(v -> finish());
        binding.tvSelectAll.setOnClickListener(v -> {
            // The button's selected state tracks whether all rows are selected, and each click
            // flips every row to the new state.
            if (binding.tvSelectAll.isSelected()) {
                binding.tvSelectAll.setSelected(false);
                for (SerialNumberEntityInfoAdapterBean b : itemAdapter.getData()) {
                    b.setSelect(false);
                }
                itemAdapter.notifyDataSetChanged();
            } else {
                binding.tvSelectAll.setSelected(true);
                for (SerialNumberEntityInfoAdapterBean b : itemAdapter.getData()) {
                    b.setSelect(true);
                }
                itemAdapter.notifyDataSetChanged();
            }
        });
        binding.tvUpdate.setOnClickListener(v -> {
            if (TextUtils.isEmpty(uploadUrl)) {
                MethodUtils.showSnackbar(this, getResources().getString(R.string.ADFileList_4), Snackbar.LENGTH_LONG, null);
                return;
            }
            if (apiV2FileListBeanFileList == null) {
                MethodUtils.showSnackbar(this, getResources().getString(R.string.ADFileList_5), Snackbar.LENGTH_LONG, null);
                return;
            }
            // Rebuilt on every click so that earlier choices do not carry over.
            deleteFileList.clear();
            for (int i = 0; i < itemAdapter.getData().size(); i++) {
                SerialNumberEntityInfoAdapterBean data = itemAdapter.getData().get(i);
                // Only selected rows that also have a downloaded entry count; with selected IDs
                // {101, 102} and downloads {101, 102, 103}, deleteFileList becomes [101, 102].
                if (data.isSelect()) {
                    for (Object p : downloadFileList) {
                        ADFileListBean fileListBean = (ADFileListBean) p;
                        if (data.getFileId() == fileListBean.getFileId()) {
                            deleteFileList.add(data.getFileId());
                        }
                    }
                }
            }
            if (deleteFileList.isEmpty()) {
                MethodUtils.showSnackbar(this, getResources().getString(R.string.MenuPage_2), Snackbar.LENGTH_LONG, null);
            } else {
                // The dialog receives the chosen IDs and the upload domain.
                KaiinCommitDialog.newInstance(deleteFileList, uploadUrl).show(getSupportFragmentManager(), "KaiinCommitDialog");
            }
        });
        getSupportFragmentManager().setFragmentResultListener("ADFileListActivity_PublicDialog", this, (requestKey, result) -> {
            if ("ADFileListActivity_PublicDialog_tvOK".equals(result.getString("action"))) {
                // This loading dialog is closed by the end of the delete chain, or right away when
                // no row was long-pressed.
                showLoadDialog();
                if (longSelectFileID == 0) {
                    dismiss();
                    return;
                }
                List<Integer> fileIDs = new ArrayList<>();
                fileIDs.add(longSelectFileID);
                ADFileListActivityDeleteBean deleteBean = new ADFileListActivityDeleteBean();
                deleteBean.setFileIDs(fileIDs);
                // Starts the single-file chain: trash, then delete, then row removal.
                EventBus.getDefault().post(deleteBean);
            }
        });
    }

    public class ItemAdapter extends BaseViewBindingAdapter<SerialNumberEntityInfoAdapterBean, ItemAdFileBinding> {

        public ItemAdapter(List<SerialNumberEntityInfoAdapterBean> list) {
            super(R.layout.item_ad_file, list);
        }

        @Override
        public void convert(BaseViewBindHolder holder, SerialNumberEntityInfoAdapterBean item) {
            ItemAdFileBinding binding = (ItemAdFileBinding) holder.getViewBind();
            binding.tvSerialNumber.setText(getResources().getString(R.string.ADFileList_6_1) + item.getSerialNumber());
            binding.tvSerialNumber2.setText(getResources().getString(R.string.ADFileList_6_2) + item.getSerialNumber2());
            binding.tvCpuId.setText(getResources().getString(R.string.MainPage_8) + item.getCpu_id());
            binding.tvAccount.setText(getResources().getString(R.string.AddKaiin_3) + item.getAccount());
            binding.tvOrderNumber.setText(getResources().getString(R.string.AddKaiin_4) + item.getOrderNumber());
            binding.tvType.setText(getResources().getString(R.string.AddKaiin_5) + item.getType());
            if (item.isSelect()) {
                binding.ivSelect.setImageResource(R.drawable.ic_select);
            } else {
                binding.ivSelect.setImageResource(R.drawable.ic_unselected);
            }
            binding.rlParent.setOnClickListener(v -> {
                // Toggles only this row; the select-all button is left as it is.
                item.setSelect(!item.isSelect());
                notifyItemChanged(holder.getLayoutPosition());
            });
            binding.rlParent.setOnLongClickListener(v -> {
                // Recorded before the dialog opens, so the confirmation result knows which file to
                // delete.
                longSelectFileID = item.getFileId();
                PublicDialog.newInstance(getResources().getString(R.string.public_1), getResources().getString(R.string.MenuPage_3_2), getResources().getString(R.string.public_2), getResources().getString(R.string.public_3), "ADFileListActivity_PublicDialog").show(getSupportFragmentManager(), "PublicDialog");
                // Returning true consumes the long press, so releasing the finger does not also
                // toggle this item's selection.
                return true;
            });
        }

        @Override
        public BaseViewBindHolder getViewBinding(int viewType, LayoutInflater inflater, ViewGroup parent) {
            // Inflated without attaching to the parent; RecyclerView attaches the item view
            // itself.
            return new BaseViewBindHolder(ItemAdFileBinding.inflate(ADFileListActivity.this.getLayoutInflater(), parent, false));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusApiV1FileDownloadInfoBean(ApiV1FileDownloadInfoBean bean) {
        // Adds the URL only when it is non-empty, but counts down in every case, so a failed
        // lookup cannot leave the background thread waiting.
        viewModel.apiV1FileDownloadInfo(bean.getFileId()).observe(this, url -> {
            if (!TextUtils.isEmpty(url)) {
                ADFileListBean fileListBean = new ADFileListBean();
                fileListBean.setFileId(bean.getFileId());
                fileListBean.setUrl(url);
                urlList.add(fileListBean);
            }
            urlLatch.countDown();
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusApiV2FileListBean2(ApiV2FileListBean2 bean) {
        // First step of the batch chain: trashes every ID in deleteFileList; success posts
        // ApiV1FileTrashBean2 for the permanent delete, and failure only closes the loading
        // dialog.
        viewModel.apiV1FileTrash(deleteFileList).observe(this, status -> {
            if (status) {
                EventBus.getDefault().post(new ApiV1FileTrashBean2());
            } else {
                dismiss();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusApiV1FileTrashBean2(ApiV1FileTrashBean2 bean) {
        // Permanently deletes the same IDs that were trashed, then removes their rows only if the
        // call succeeded.
        viewModel.apiV1FileDelete(deleteFileList).observe(this, status -> {
            if (status) {
                for (int i = 0; i < itemAdapter.getData().size(); i++) {
                    SerialNumberEntityInfoAdapterBean infoAdapterBean = itemAdapter.getData().get(i);
                    if (deleteFileList.contains(infoAdapterBean.getFileId())) {
                        itemAdapter.getData().remove(i);
                        itemAdapter.notifyItemRemoved(i);
                        // Stepping back keeps the index on the item that shifted into the freed
                        // slot; with IDs [1, 2, 3] and {1, 2} deleted, i = 0 removes 1, goes back
                        // to 0, removes 2, then keeps 3.
                        i--;
                    }
                }
            }
            // Called whether or not the delete succeeded, so the loading dialog never stays open.
            dismiss();
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusADFileListActivityDeleteBean(ADFileListActivityDeleteBean bean) {
        // Trashes the single long-pressed ID; success passes the same ID list on to the delete
        // step.
        viewModel.apiV1FileTrash(bean.getFileIDs()).observe(this, status -> {
            if (status) {
                ADFileListActivityDeleteSuccessBean deleteBean = new ADFileListActivityDeleteSuccessBean();
                deleteBean.setFileIDs(bean.getFileIDs());
                EventBus.getDefault().post(deleteBean);
            } else {
                dismiss();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusADFileListActivityDeleteSuccessBean(ADFileListActivityDeleteSuccessBean bean) {
        // Removes rows only after the permanent delete succeeds, using the same backward-step
        // removal as the batch handler.
        viewModel.apiV1FileDelete(bean.getFileIDs()).observe(this, status -> {
            if (status) {
                for (int i = 0; i < itemAdapter.getData().size(); i++) {
                    SerialNumberEntityInfoAdapterBean infoAdapterBean = itemAdapter.getData().get(i);
                    if (bean.getFileIDs().contains(infoAdapterBean.getFileId())) {
                        itemAdapter.getData().remove(i);
                        itemAdapter.notifyItemRemoved(i);
                        i--;
                    }
                }
            }
            // Closes the loading dialog opened by the confirmation handler, whatever the outcome.
            dismiss();
        });
    }
}

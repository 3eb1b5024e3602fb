/*
 * Lets the user search installed apps and toggle several of them. Two lists come from the
 * arguments: data, which the adapter shows and the search narrows in place, and dataBackup, the
 * full list used to restore data and to work out the selection. initData loads icons on a
 * background executor, then builds the adapter on the UI thread. Each toggle starts a background
 * task that gathers the selected apps from dataBackup, stores them as JSON under
 * "publicSelectApplicationDialogBean" and posts the string event
 * "PublicSelectApplicationDialog_select_app".
 */
package com.example.ourom.dialog;

import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.example.ourom.R;
import com.example.ourom.base.BaseApplication;
import com.example.ourom.base.BaseDialogFragment;
import com.example.ourom.base.BaseViewBindHolder;
import com.example.ourom.base.BaseViewBindingAdapter;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.bean.ApplicationBean;
import com.example.ourom.bean.PublicSelectApplicationDialogBean;
import com.example.ourom.databinding.DialogPublicSelectApplicationBinding;
import com.example.ourom.databinding.ItemApplicationBinding;
import com.example.ourom.utils.MMKVStorageUtils;
import com.example.ourom.utils.MethodStatusUtils;
import com.example.ourom.utils.StringUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.greenrobot.eventbus.EventBus;

public class PublicSelectApplicationDialog extends BaseDialogFragment<DialogPublicSelectApplicationBinding, BaseViewModel> {
    /**
     * data is handed to the Adapter, and the search filter changes it in place before each
     * notifyDataSetChanged.
     */
    public ArrayList data;
    public ArrayList dataBackup;
    public Adapter adapter;
    /**
     * Cleared and rebuilt on an executor thread on every toggle.
     */
    public List selectData = new ArrayList();

    public static PublicSelectApplicationDialog newInstance(Vector<ApplicationBean> newData, Vector<ApplicationBean> newDataBackup) {
        PublicSelectApplicationDialog fragment = new PublicSelectApplicationDialog();
        Bundle args = new Bundle();
        // The Vectors are copied into ArrayLists because the Bundle accepts only ArrayList, and
        // ApplicationBean must be Parcelable to be stored.
        args.putParcelableArrayList("data", new ArrayList<>(newData));
        args.putParcelableArrayList("dataBackup", new ArrayList<>(newDataBackup));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            data = arguments.getParcelableArrayList("data");
            dataBackup = arguments.getParcelableArrayList("dataBackup");
        }
    }

    @Override
    public DialogPublicSelectApplicationBinding getBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return DialogPublicSelectApplicationBinding.inflate(getLayoutInflater(), null, false);
    }

    @Override
    public void initLister() {
        // Touching above the panel closes the dialog
        binding.rlLayoutParent.setOnTouchListener((v, event) -> {
            // A touch whose y lies above the panel's top edge dismisses. Returning false leaves
            // the touch free for other handlers.
            if (event.getY() < binding.llLayout.getTop()) {
                dismiss();
            }
            return false;
        });

        binding.llCancel.setOnClickListener(v -> {
            dismiss();
        });

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Restore the full list, then drop apps whose name doesn't contain the search text
                if (adapter == null) return;
                List removeData = new ArrayList();
                // The full list is restored first, so each change filters from scratch rather than
                // from the last result.
                data.clear();
                data.addAll(dataBackup);
                adapter.notifyDataSetChanged();

                for (int i = 0; i < data.size(); i++) {
                    ApplicationBean applicationBean = (ApplicationBean) data.get(i);
                    // The match ignores case. For example, "ca" keeps Camera and Calendar but
                    // drops Maps, and empty text keeps every app because every name contains "".
                    if (!applicationBean.getAppName().toLowerCase().contains(s.toString().toLowerCase()))
                        removeData.add(applicationBean);
                }
                // Matches are gathered first and removed afterwards, so the list is not shortened
                // during the index loop.
                data.removeAll(removeData);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initData() {
        MethodStatusUtils.rootViewTranslationY(binding.llLayout);

        StringUtils.setEditTextInputFeed(binding.etSearch);

        // Load app icons in the background, then show the list
        BaseApplication.executorService.execute(() -> {
            // Runs off the UI thread. An app whose package is not found gets a null icon.
            for (int i = 0; i < data.size(); i++) {
                ApplicationBean applicationItemBean = (ApplicationBean) data.get(i);
                Drawable icon = null;
                try {
                    icon = baseActivity.getPackageManager().getApplicationIcon(applicationItemBean.getPackageName());
                } catch (PackageManager.NameNotFoundException e) {
                }
                applicationItemBean.setIcon(icon);
            }

            // Views may be touched only on the UI thread, so the adapter is created and attached
            // through rootView.post.
            rootView.post(() -> {
                adapter = new Adapter(data);
                binding.rv.setAdapter(adapter);
                binding.rv.setLayoutManager(new LinearLayoutManager(baseActivity));
            });
        });
    }

    @Override
    public BaseViewModel initViewModel() {
        return null;
    }

    public class Adapter extends BaseViewBindingAdapter<ApplicationBean, ItemApplicationBinding> {

        public Adapter(@Nullable List<ApplicationBean> data) {
            super(R.layout.item_application, data);
        }

        @Override
        public void convert(BaseViewBindHolder baseViewBindHolder, ApplicationBean applicationBean) {
            ItemApplicationBinding viewBind = (ItemApplicationBinding) baseViewBindHolder.getViewBind();

            viewBind.tvPackage.setText(applicationBean.getPackageName());
            Glide.with(mContext).load(applicationBean.getIcon()).into(viewBind.ivApplication);
            viewBind.tvName.setText(applicationBean.getAppName());

            // Both branches set the image because recycled rows keep their old state.
            if (applicationBean.isSelectedFlg()) {
                viewBind.ivSelect.setImageResource(R.mipmap.select_yes);
            } else {
                viewBind.ivSelect.setImageResource(R.mipmap.select_no);
            }

            viewBind.rlItem.setOnClickListener(v -> {
                // Flips the flag on the shown bean and redraws only its row.
                applicationBean.setSelectedFlg(!applicationBean.isSelectedFlg());
                notifyItemChanged(baseViewBindHolder.getLayoutPosition());
                // Persist the current selection and notify listeners
                BaseApplication.executorService.execute(() -> {
                    selectData.clear();
                    // The selection is read from dataBackup, so apps hidden by the current search
                    // stay selected. A toggle made on a shown item is seen here only when both
                    // lists hold the same objects.
                    for (Object backupItem : dataBackup) {
                        ApplicationBean applicationBean1 = (ApplicationBean) backupItem;
                        if (applicationBean1.isSelectedFlg()) {
                            PublicSelectApplicationDialogBean.Bean selectData1 = new PublicSelectApplicationDialogBean.Bean();
                            selectData1.setPackageName(applicationBean1.getPackageName());
                            selectData1.setAppName(applicationBean1.getAppName());
                            selectData.add(selectData1);
                        }
                    }
                    PublicSelectApplicationDialogBean publicSelectApplicationDialogBean = new PublicSelectApplicationDialogBean();
                    publicSelectApplicationDialogBean.setData(selectData);
                    // Each time, the whole selection replaces the stored value. The event is
                    // posted afterwards, so subscribers that read storage see the new selection.
                    MMKVStorageUtils.put("publicSelectApplicationDialogBean", new Gson().toJson(publicSelectApplicationDialogBean));
                    EventBus.getDefault().post("PublicSelectApplicationDialog_select_app");
                });
            });
        }

        @Override
        public BaseViewBindHolder getViewBinding(int viewType, LayoutInflater inflater, ViewGroup parent) {
            // The row is inflated against the parent for its layout params but not attached to it,
            // since the RecyclerView attaches rows itself.
            return new BaseViewBindHolder(ItemApplicationBinding.inflate(inflater, parent, false));
        }
    }
}

/*
 * Lists locally stored serial-number records, filters them by the field picked in a spinner, and
 * lets the user mark rows and delete them through a dialog. initData reads every record from the
 * Room DAO on a background executor, copies each into an adapter bean, keeps them in dataBak, and
 * then calls SearchData on the UI thread; SearchData rebuilds the visible list from dataBak.
 * ViewModel LiveData fill uploadUrl, the two cloud file ids and the total label, and the delete
 * button needs all three before it collects the selected ids into deleteList and opens
 * KaiinDeleteDialog. A delete-success event received through EventBus removes the ids in
 * deleteList from both the adapter list and dataBak.
 */
package com.example.ourom.activity.menu;

import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.ourom.R;
import com.example.ourom.base.BaseActivity;
import com.example.ourom.base.BaseApplication;
import com.example.ourom.base.BaseViewBindHolder;
import com.example.ourom.base.BaseViewBindingAdapter;
import com.example.ourom.bean.ApiV2FileListBean;
import com.example.ourom.bean.SerialNumberEntityInfoAdapterBean;
import com.example.ourom.bean.SerialNumberEntityInfoBean;
import com.example.ourom.database.DatabaseClient;
import com.example.ourom.databinding.ActivityKaiinInfoBinding;
import com.example.ourom.databinding.ItemAdFileBinding;
import com.example.ourom.dialog.KaiinDeleteDialog;
import com.example.ourom.eventbusbean.KaiInInfoActivityDeleteSuccessBean;
import com.example.ourom.utils.DisplayUtil;
import com.example.ourom.utils.MethodUtils;
import com.example.ourom.viewmodel.KaiInInfoActivityViewModel;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KaiInInfoActivity extends BaseActivity<ActivityKaiinInfoBinding, KaiInInfoActivityViewModel> {

    /**
     * Holds the currently filtered rows. The beans in it are the same objects as in dataBak, so a
     * selection flag set on a row stays set when the filter changes.
     */
    public ItemAdapter itemAdapter;
    /**
     * Set only when the ViewModel's upload-domain LiveData emits; while it is empty the delete
     * button refuses to go on.
     */
    public String uploadUrl;
    //数据总表
    public List dataBak;
    //vipInfo2_id
    public int vipInfo2_id;
    //vipVersion2_id
    public int vipVersion2I_id;
    //删除数据
    public ArrayList deleteList;

    @Override
    public ActivityKaiinInfoBinding getBinding() {
        return ActivityKaiinInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    public ViewGroup getBannerADView() {
        return null;
    }

    /**
     * AndroidViewModelFactory builds the ViewModel with the Application, and ViewModelProvider
     * scopes it to this activity.
     */
    @Override
    public KaiInInfoActivityViewModel initViewModel() {
        return new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(KaiInInfoActivityViewModel.class);
    }

    @Override
    public void initData() {
        // SearchData matches the spinner's selected text against these same five string resources,
        // so each entry picks one field: type_1 serial number, type_2 serialNumber2, type_3 cpu
        // id, type_4 order number, type_5 account.
        List<String> list = new ArrayList<>();
        list.add(getResources().getString(R.string.drawer_view_kai_in_search_type_1));
        list.add(getResources().getString(R.string.drawer_view_kai_in_search_type_2));
        list.add(getResources().getString(R.string.drawer_view_kai_in_search_type_3));
        list.add(getResources().getString(R.string.drawer_view_kai_in_search_type_4));
        list.add(getResources().getString(R.string.drawer_view_kai_in_search_type_5));
        String[] items = list.toArray(new String[0]);
        binding.spType.setAdapter(new ArrayAdapter(KaiInInfoActivity.this, android.R.layout.simple_spinner_dropdown_item, items));

        // Both lists are created before the background load and before any refilter, so SearchData
        // and the delete handler never see null lists.
        deleteList = new ArrayList<>();
        dataBak = new ArrayList<>();

        itemAdapter = new ItemAdapter(new ArrayList<>());
        binding.list.setAdapter(itemAdapter);
        binding.list.setLayoutManager(new LinearLayoutManager(mContext));
        // The decoration is added only when none exists, so running initData again does not stack
        // spacing.
        if (binding.list.getItemDecorationCount() == 0) {
            binding.list.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // The first row gets 10dp on top and every other row 5dp, plus 5dp below each
                    // row, so the list starts 10dp down and adjacent rows sit 10dp apart (5 + 5).
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.top = (int) DisplayUtil.dp2px(mContext, 10);
                    } else {
                        outRect.top = (int) DisplayUtil.dp2px(mContext, 5);
                    }

                    outRect.bottom = (int) DisplayUtil.dp2px(mContext, 5);
                }
            });
        }

        viewModel.uploadV2FileDomain().observe(this, result -> {
            uploadUrl = (String) result;
        });

        // Scans the returned file list for the two named files and keeps their ids. A missing name
        // leaves its id at 0, which the delete button reports as a cloud-data error; if a name
        // appears twice, the later entry wins.
        viewModel.apiV2FileList(15428414, 100).observe(this, result -> {
            ApiV2FileListBean.Data bean1 = (ApiV2FileListBean.Data) result;
            for (ApiV2FileListBean.Bean bean : bean1.getFileList()) {
                if ("vipInfo2.txt".equals(bean.getFilename())) {
                    vipInfo2_id = bean.getFileId();
                }

                if ("vipVersion2.txt".equals(bean.getFilename())) {
                    vipVersion2I_id = bean.getFileId();
                }
            }
        });

        // The total label shows the count from the ViewModel, not the number of local rows;
        // tvLookTotal shows the filtered count.
        viewModel.getVipVersion2txt().observe(this, result -> {
            int value = (int) result;
            binding.tvActualTotal.setText(getResources().getString(R.string.drawer_view_kai_in_total) + Integer.toString(value));
        });

        // The database read runs off the main thread. Each entity is serialized to JSON and parsed
        // back as the adapter bean, which copies every field whose JSON name matches.
        BaseApplication.executorService.execute(() -> {
            //获取所有数据
            List<SerialNumberEntityInfoBean> entityList = DatabaseClient.getInstance(BaseApplication.getBaseApplication()).getSerialNumberEntityInfoBeanRoomDataBase().serialNumberEntityInfoBeanDao().getAll();
            List<SerialNumberEntityInfoAdapterBean> adapterBeanList = new ArrayList<>();

            for (SerialNumberEntityInfoBean bean : entityList) {
                SerialNumberEntityInfoAdapterBean adapterBean = new Gson().fromJson(new Gson().toJson(bean), SerialNumberEntityInfoAdapterBean.class);

                adapterBeanList.add(adapterBean);
            }

            dataBak.addAll(adapterBeanList);

            // SearchData touches the adapter and views, so it is posted to the UI thread. It uses
            // the current input, so text typed before the load finished still applies.
            runOnUiThread(() -> {
                SearchData(binding.etInput.getText().toString());
            });
        });
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(v -> {
            KaiInInfoActivity.this.finish();
        });

        // Every text change refilters immediately with the full current text.
        binding.etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                SearchData(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Switching the field refilters using the text already entered.
        binding.spType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                SearchData(binding.etInput.getText().toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The checks run in order: upload URL, then both file ids, then at least one selected row.
        // Each failure shows a snackbar and stops.
        binding.tvSelectDelete.setOnClickListener(v -> {
            if (TextUtils.isEmpty(uploadUrl)) {
                MethodUtils.showSnackbar(this, getResources().getString(R.string.account_information_exception_get_upload_url_toast), Snackbar.LENGTH_LONG, null);
                return;
            }

            if (vipInfo2_id == 0 || vipVersion2I_id == 0) {
                MethodUtils.showSnackbar(this, getResources().getString(R.string.drawer_view_kai_in_cloud_data_exception), Snackbar.LENGTH_LONG, null);
                return;
            }

            // deleteList is rebuilt from the visible rows only. Rows that are selected but hidden
            // by the current filter are not included.
            deleteList.clear();
            List<SerialNumberEntityInfoAdapterBean> list = itemAdapter.getData();
            for (SerialNumberEntityInfoAdapterBean bean : list) {
                if (bean.isSelect()) {
                    deleteList.add(bean.getId());
                }
            }

            if (deleteList.isEmpty()) {
                MethodUtils.showSnackbar(this, getResources().getString(R.string.drawer_view_kai_in_error_not_select), Snackbar.LENGTH_LONG, null);
                return;
            }

            // The success handler later reads deleteList as it stands when the event arrives, so
            // it must not be rebuilt in between.
            KaiinDeleteDialog.newInstance(deleteList, uploadUrl, vipVersion2I_id, vipInfo2_id).show(getSupportFragmentManager(), "KaiinDeleteDialog");
        });
    }

    //按所选类型筛选数据
    public final void SearchData(String input) {
        // Empty input shows every row whatever field is chosen. Otherwise the match is a
        // case-sensitive substring test on the chosen field, and beans whose field is null are
        // skipped. For example, with type_3 and input "AB", only beans whose cpu_id contains "AB"
        // are kept.
        List<SerialNumberEntityInfoAdapterBean> resultList = new ArrayList<>();
        String item = binding.spType.getSelectedItem().toString();
        if (TextUtils.isEmpty(input)) {
            resultList.addAll(dataBak);
        } else {
            for (SerialNumberEntityInfoAdapterBean bean : (List<SerialNumberEntityInfoAdapterBean>) dataBak) {
                if (getResources().getString(R.string.drawer_view_kai_in_search_type_1).equals(item) && bean.getSerialNumber() != null && bean.getSerialNumber().contains(input)) {
                    resultList.add(bean);
                } else if (getResources().getString(R.string.drawer_view_kai_in_search_type_2).equals(item) && bean.getSerialNumber2() != null && bean.getSerialNumber2().contains(input)) {
                    resultList.add(bean);
                } else if (getResources().getString(R.string.drawer_view_kai_in_search_type_3).equals(item) && bean.getCpu_id() != null && bean.getCpu_id().contains(input)) {
                    resultList.add(bean);
                } else if (getResources().getString(R.string.drawer_view_kai_in_search_type_4).equals(item) && bean.getOrderNumber() != null && bean.getOrderNumber().contains(input)) {
                    resultList.add(bean);
                } else if (getResources().getString(R.string.drawer_view_kai_in_search_type_5).equals(item) && bean.getAccount() != null && bean.getAccount().contains(input)) {
                    resultList.add(bean);
                }
            }
        }

        // The adapter's contents are replaced, and the label shows how many rows matched.
        itemAdapter.setNewData(resultList);
        binding.tvLookTotal.setText(getResources().getString(R.string.drawer_view_kai_in_tv_look_total) + resultList.size());
    }

    //删除成功后移除已删除的数据 ===================================================================================
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusKaiInInfoActivityDeleteSuccessBean(KaiInInfoActivityDeleteSuccessBean bus_bean) {
        // Removes deleted ids from the visible list. After a removal, i-- makes the loop recheck
        // the same index, because the next row has shifted into it. For example, with matches at
        // positions 2 and 3, removing 2 moves the next row to 2, which is checked next.
        // notifyItemRemoved animates each removal.
        for (int i = 0; i < itemAdapter.getData().size(); i++) {
            SerialNumberEntityInfoAdapterBean bean = itemAdapter.getData().get(i);
            if (deleteList.contains(bean.getId())) {
                itemAdapter.getData().remove(i);
                itemAdapter.notifyItemRemoved(i);
                i--;
            }
        }

        // The same shift-aware removal on the master list; no notify is needed because dataBak is
        // not bound to the view.
        for (int i = 0; i < dataBak.size(); i++) {
            SerialNumberEntityInfoAdapterBean bean = (SerialNumberEntityInfoAdapterBean) dataBak.get(i);
            if (deleteList.contains(bean.getId())) {
                dataBak.remove(i);
                i--;
            }
        }
    }

    /**
     * 是否使用EventBus
     */
    @Override
    public boolean useEventBus() {
        // Returning true opts this activity into EventBus, which the delete-success subscriber
        // above depends on.
        return true;
    }
    // =========================================================================================
    public class ItemAdapter extends BaseViewBindingAdapter<SerialNumberEntityInfoAdapterBean, ItemAdFileBinding> {
        public ItemAdapter(@Nullable List<SerialNumberEntityInfoAdapterBean> data) {
            super(R.layout.item_ad_file, data);
        }

        @NonNull
        @Override
        public BaseViewBindHolder getViewBinding(int viewType, @NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
            // Inflated against the parent but not attached, so RecyclerView attaches the row
            // itself.
            return new BaseViewBindHolder(ItemAdFileBinding.inflate(KaiInInfoActivity.this.getLayoutInflater(), viewGroup, false));
        }

        @Override
        public void convert(@NonNull BaseViewBindHolder baseViewBindHolder, SerialNumberEntityInfoAdapterBean bean) {
            // Each text is its label followed by the value; a null or empty value leaves just the
            // label. The type is appended as is.
            ItemAdFileBinding _binding = (ItemAdFileBinding) baseViewBindHolder.getViewBind();
            _binding.tvSerialNumber.setText(getResources().getString(R.string.drawer_view_kai_in_serialNumber) + (TextUtils.isEmpty(bean.getSerialNumber()) ? "" : bean.getSerialNumber()));
            _binding.tvSerialNumber2.setText(getResources().getString(R.string.drawer_view_kai_in_serialNumber2) + (TextUtils.isEmpty(bean.getSerialNumber2()) ? "" : bean.getSerialNumber2()));
            _binding.tvCpuId.setText(getResources().getString(R.string.drawer_view_kai_in_cpu_id) + (TextUtils.isEmpty(bean.getCpu_id()) ? "" : bean.getCpu_id()));
            _binding.tvAccount.setText(getResources().getString(R.string.drawer_view_kai_in_account) + (TextUtils.isEmpty(bean.getAccount()) ? "" : bean.getAccount()));
            _binding.tvOrderNumber.setText(getResources().getString(R.string.drawer_view_kai_in_order_number) + (TextUtils.isEmpty(bean.getOrderNumber()) ? "" : bean.getOrderNumber()));
            _binding.tvType.setText(getResources().getString(R.string.drawer_view_kai_in_type) + bean.getType());

            if (bean.isSelect()) {
                _binding.ivSelect.setImageResource(R.mipmap.icon_select_enable);
            } else {
                _binding.ivSelect.setImageResource(R.mipmap.icon_select_disenable);
            }

            // A tap flips the flag on the bean itself and rebinds only that row. The position is
            // read at tap time, so it stays correct after earlier rows are removed.
            _binding.rlParent.setOnClickListener(v -> {
                bean.setSelect(!bean.isSelect());
                notifyItemChanged(baseViewBindHolder.getLayoutPosition());
            });
        }
    }
}

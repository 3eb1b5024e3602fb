/*
 * Lets the user pick which entries of a list of empty files or folders to delete, and hands the
 * whole list back over EventBus. newInstance stores the list as a parcelable argument; onCreate
 * reads it into emptyFileList, which is the adapter's data and is also what the select-all toggle,
 * the counter and the delete handler read and change. Counting runs on
 * BaseApplication.executorService and posts a HashMap that eventBusMap picks up on the main
 * thread. Delete posts the full list under "DeleteEmptyFileActivity_deleteEmptyFile", with each
 * bean's selected flag showing whether it was chosen, but only when at least one bean is selected.
 */
package com.example.ourom.dialog;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.ourom.R;
import com.example.ourom.base.BaseApplication;
import com.example.ourom.base.BaseDialogFragment;
import com.example.ourom.base.BaseViewBindHolder;
import com.example.ourom.base.BaseViewBindingAdapter;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.bean.DeleteEmptyFileBean;
import com.example.ourom.databinding.DialogDeleteEmptyFileBinding;
import com.example.ourom.databinding.ItemDeleteEmptyFileBinding;
import com.example.ourom.utils.DisplayUtil;
import com.example.ourom.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeleteEmptyFileDialog extends BaseDialogFragment<DialogDeleteEmptyFileBinding, BaseViewModel> {
    public ItemAdapter itemAdapter;

    public static DeleteEmptyFileDialog newInstance(List<DeleteEmptyFileBean> emptyFileList) {
        DeleteEmptyFileDialog fragment = new DeleteEmptyFileDialog();
        Bundle args = new Bundle();
        // putParcelableArrayList takes an ArrayList, so the list is wrapped in a new one;
        // DeleteEmptyFileBean must be Parcelable for this call to compile.
        args.putParcelableArrayList("emptyFileList", new ArrayList<>(emptyFileList));
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The same list object is passed to ItemAdapter in initData, so a flag set through a row tap
     * or through select-all is seen by both the adapter and the counter.
     */
    public List<DeleteEmptyFileBean> emptyFileList;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place when the base onCreate runs;
        // eventBusMap relies on this instance receiving EventBus posts.
        useEventBus =true;
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            emptyFileList = arguments.getParcelableArrayList("emptyFileList");
        }
    }

    @Override
    public DialogDeleteEmptyFileBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogDeleteEmptyFileBinding.inflate(getLayoutInflater(), null, false);
    }

    @Override
    public void initLister() {
        // Same select-all pattern as the cache dialog, except that it loops over emptyFileList
        // directly, which is the list the adapter shows.
        binding.llSelect.setOnClickListener(view -> {
            if (binding.vSelect.isSelected()){
                binding.vSelect.setSelected(false);
                binding.vSelect.setImageResource(R.mipmap.select_ico_pre);
                for (DeleteEmptyFileBean item : emptyFileList) {
                    item.setSelected(false);
                }
                itemAdapter.notifyDataSetChanged();
            }else {
                binding.vSelect.setSelected(true);
                binding.vSelect.setImageResource(R.mipmap.select_ico);
                for (DeleteEmptyFileBean item : emptyFileList) {
                    item.setSelected(true);
                }
                itemAdapter.notifyDataSetChanged();
            }
            postSelectedCount();
        });
        binding.tvCancel.setOnClickListener(view -> {
            dismiss();
        });
        binding.tvDelete.setOnClickListener(view -> {
            // True once any bean is selected; the loop checks every bean rather than stopping at
            // the first match.
            boolean isShow =false;
            for (DeleteEmptyFileBean bean : emptyFileList) {
                if (bean.isSelected()){
                    isShow =true;
                }
            }
            if (isShow){
                if (emptyFileList.size() > 0){
                    HashMap hashMap = new HashMap();
                    // The entire list is posted, unselected beans included.
                    hashMap.put("DeleteEmptyFileActivity_deleteEmptyFile",emptyFileList);
                    EventBus.getDefault().post(hashMap);
                }
                dismiss();
            }else {
                // With nothing selected, the dialog shows a please_check_item toast and stays
                // open.
                StringUtils.showToast(getResources().getString(R.string.please_check_item));
            }
        });
    }

    @Override
    public void initData() {
        // The title comes from the first bean's isFile, so the list is taken to hold just files or
        // just folders; an empty list keeps the layout's own title.
        if (!emptyFileList.isEmpty()){
            if (emptyFileList.get(0).isFile()){
                binding.vTitle.setText(getResources().getString(R.string.delete_empty_files));
            }else {
                binding.vTitle.setText(getResources().getString(R.string.delete_empty_folders));
            }
        }
        // The header starts in the selected state.
        binding.vSelect.setSelected(true);
        itemAdapter = new ItemAdapter(emptyFileList);
        binding.rvList.setAdapter(itemAdapter);
        binding.rvList.setLayoutManager(new LinearLayoutManager(baseActivity));
        // Adds 5dp below every row and 5dp above every row but the first, which gives a 10dp gap
        // between rows.
        binding.rvList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // 设置不是第一个的格子都设一个上边距
                if (parent.getChildAdapterPosition(view) != 0) {
                    outRect.top = (int) DisplayUtil.dp2px(baseActivity, 5);
                }
                outRect.bottom = (int) DisplayUtil.dp2px(baseActivity, 5);
            }
        });
        // Posts the starting count so tvCount is filled before the first tap.
        postSelectedCount();
    }

    public class ItemAdapter extends BaseViewBindingAdapter<DeleteEmptyFileBean, ItemDeleteEmptyFileBinding>{

        public ItemAdapter(@Nullable List<DeleteEmptyFileBean> data) {
            super(R.layout.item_delete_empty_file, data);
        }

        @Override
        public BaseViewBindHolder getViewBinding(int layout, @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            ItemDeleteEmptyFileBinding binding = ItemDeleteEmptyFileBinding.inflate(inflater, parent, false);
            return new BaseViewBindHolder(binding);
        }

        @Override
        public void convert(@NonNull BaseViewBindHolder holder, DeleteEmptyFileBean item) {
            ItemDeleteEmptyFileBinding binding = (ItemDeleteEmptyFileBinding) holder.getViewBind();
            binding.tvPath.setText(item.getPath());
            // Each row's icon follows its own bean, file or folder, unlike the cache dialog, which
            // always shows the folder icon.
            if (item.isFile()){
                binding.vIcon.setImageResource(R.mipmap.file);
            }else {
                binding.vIcon.setImageResource(R.mipmap.folder);
            }
            if (item.isSelected()){
                binding.vSelect.setImageResource(R.mipmap.select_ico);
                binding.vSelect.setSelected(true);
            }else {
                binding.vSelect.setImageResource(R.mipmap.select_ico_pre);
                binding.vSelect.setSelected(false);
            }
            // A tap on the checkbox or on the path flips this bean, redraws only its row and
            // recounts; listeners are bound again on each convert, so recycled views act on their
            // current item.
            binding.vSelect.setOnClickListener(view -> {
                item.setSelected(!item.isSelected());
                notifyItemChanged(holder.getLayoutPosition());
                postSelectedCount();
            });
            binding.tvPath.setOnClickListener(view -> {
                item.setSelected(!item.isSelected());
                notifyItemChanged(holder.getLayoutPosition());
                postSelectedCount();
            });
        }
    }
    /**
     * Counts the selected beans on the shared executor and posts the total under
     * "DeleteEmptyFileDialog_select_count".
     */
    private void postSelectedCount() {
        BaseApplication.executorService.execute(() -> {
            int count =0;
            for (DeleteEmptyFileBean bean : emptyFileList) {
                if (bean.isSelected()){
                    count++;
                }
            }
            HashMap hashMap = new HashMap();
            hashMap.put("DeleteEmptyFileDialog_select_count",count);
            EventBus.getDefault().post(hashMap);

        });
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusMap(HashMap hashMap){
        // Reacts only to maps that carry its own key; every other HashMap posted on EventBus is
        // ignored here.
        Object count = hashMap.get("DeleteEmptyFileDialog_select_count");
        if (count != null){
            // The count was put in as an int and boxed to Integer, so the (int) cast unboxes it
            // without failing.
            binding.tvCount.setText(getResources().getString(R.string.have_selected) + (int)count + getResources().getString(R.string.number_piece));
        }
    }
    @Override
    public BaseViewModel initViewModel() {
        return null;
    }
}

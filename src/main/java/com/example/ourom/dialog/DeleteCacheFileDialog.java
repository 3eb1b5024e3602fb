/*
 * Shows a dialog listing backup folder paths from pathBakList for one package, and lets the user
 * choose which of them stay recorded in the Vector stored under packageName in existsCacheMap.
 * onCreate reads the arguments, initData builds one bean per path with its starting selection, and
 * initLister wires select-all, cancel and delete. Each selection change recounts the selected
 * beans on BaseApplication.executorService and posts a HashMap over EventBus; eventBusMap receives
 * it on the main thread and updates tvCount. Delete edits the Vector taken from existsCacheMap in
 * place and then closes the dialog.
 */
package com.example.ourom.dialog;

import android.graphics.Color;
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
import com.example.ourom.databinding.DialogDeleteCacheFileBinding;
import com.example.ourom.databinding.ItemDeleteEmptyFileBinding;
import com.example.ourom.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 重复路径处理
 * */
public class DeleteCacheFileDialog extends BaseDialogFragment<DialogDeleteCacheFileBinding, BaseViewModel> {
    /**
     * Null until initData assigns it; the click listeners and postSelectedCount all read the bean
     * list through this adapter.
     */
    public ItemAdapter itemAdapter;

    /**
     * Bundle keys here must match the ones read back in onCreate.
     */
    public static DeleteCacheFileDialog newInstance(ConcurrentHashMap existsCacheMap, String packageName, Vector pathBakList) {
        DeleteCacheFileDialog fragment = new DeleteCacheFileDialog();
        Bundle args = new Bundle();
        args.putSerializable("existsCacheMap", existsCacheMap);
        args.putString("packageName", packageName);
        args.putSerializable("pathBakList", pathBakList);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Maps a package name to a Vector of paths; initData and the delete handler both cast the
     * entry for packageName to Vector, so an entry for that package is expected.
     */
    public ConcurrentHashMap existsCacheMap;
    public String packageName;
    public Vector pathBakList;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place when the base onCreate runs;
        // eventBusMap only works if this instance receives EventBus posts.
        useEventBus =true;
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            existsCacheMap = (ConcurrentHashMap) arguments.getSerializable("existsCacheMap");
            packageName = arguments.getString("packageName");
            pathBakList = (Vector) arguments.getSerializable("pathBakList");
        }
    }

    @Override
    public DialogDeleteCacheFileBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        // The passed inflater and container are not used; the layout is inflated with no parent.
        return DialogDeleteCacheFileBinding.inflate(getLayoutInflater(), null, false);
    }

    @Override
    public void initLister() {
        // The header's selected state drives select-all: a tap flips it, swaps the icon, copies
        // the new state to every bean and redraws the whole list.
        binding.llSelect.setOnClickListener(view -> {
            if (binding.vSelect.isSelected()){
                binding.vSelect.setSelected(false);
                binding.vSelect.setImageResource(R.mipmap.select_ico_pre);
                List<DeleteEmptyFileBean> data = itemAdapter.getData();
                for (DeleteEmptyFileBean item : data) {
                    item.setSelected(false);
                }
                itemAdapter.notifyDataSetChanged();
            }else {
                binding.vSelect.setSelected(true);
                binding.vSelect.setImageResource(R.mipmap.select_ico);
                List<DeleteEmptyFileBean> data = itemAdapter.getData();
                for (DeleteEmptyFileBean item : data) {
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
            // Example: Vector [X, A, B]; list has A selected, B unselected, C selected. A is
            // removed and re-added, giving [X, B, A]; B is removed, giving [X, A]; C is appended,
            // giving [X, A, C]. X is not in the list, so it is left alone.
            Vector vector = (Vector) existsCacheMap.get(packageName);
            List<DeleteEmptyFileBean> data = itemAdapter.getData();
            for (DeleteEmptyFileBean item : data) {
                if (item.isSelected()){
                    // Removing before adding keeps a selected path from being listed twice and
                    // moves it to the end.
                    vector.remove(item.getPath());
                    vector.add(item.getPath());
                }else {
                    vector.remove(item.getPath());
                }
            }
            dismiss();
        });
    }

    @Override
    public void initData() {
        binding.vSelect.setSelected(true);
        List<DeleteEmptyFileBean> list = new ArrayList<>();
        // Each element is cast to String and becomes a folder bean; it starts selected only if the
        // package's Vector already holds that path, so the list opens showing the stored state.
        for (Object o : pathBakList) {
            DeleteEmptyFileBean fileBean = new DeleteEmptyFileBean();
            fileBean.setFile(false);//这里文件夹
            if (((Vector) existsCacheMap.get(packageName)).contains(o)){
                fileBean.setSelected(true);
            }
            fileBean.setPath((String) o);
            list.add(fileBean);
        }
        itemAdapter = new ItemAdapter(list);
        binding.rvList.setAdapter(itemAdapter);
        binding.rvList.setLayoutManager(new LinearLayoutManager(baseActivity));
        // Every row gets 5dp of bottom space and every row but the first gets 5dp of top space, so
        // adjacent rows end up 10dp apart.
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
        // Posts the starting count so tvCount is filled before any tap.
        postSelectedCount();
    }

    /**
     * Inner class so that rows can call the dialog's getResources and postSelectedCount. Every row
     * shows a folder icon and a label that reads delete or keep.
     */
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
            binding.vIcon.setImageResource(R.mipmap.folder);
            binding.tvDeleteShow.setVisibility(View.VISIBLE);
            // Selected rows show del_cache_file in red; unselected rows show keep_cache_file in
            // purple_500.
            if (item.isSelected()){
                binding.vSelect.setImageResource(R.mipmap.select_ico);
                binding.vSelect.setSelected(true);
                binding.tvDeleteShow.setText(getResources().getString(R.string.del_cache_file));
                binding.tvDeleteShow.setTextColor(Color.parseColor("#FF0000"));
            }else {
                binding.vSelect.setImageResource(R.mipmap.select_ico_pre);
                binding.vSelect.setSelected(false);
                binding.tvDeleteShow.setText(getResources().getString(R.string.keep_cache_file));
                binding.tvDeleteShow.setTextColor(getResources().getColor(R.color.purple_500, null));
            }
            // Both the checkbox and the path text flip this bean's flag, redraw only this row and
            // recount. Listeners are set again on every bind, so a recycled view always acts on
            // the item it currently shows.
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
     * Counts the selected beans on the shared executor and posts the total under its own key, e.g.
     * three selected beans give {"DeleteCacheFileDialog_select_count": 3}.
     */
    private void postSelectedCount() {
        BaseApplication.executorService.execute(() -> {
            List<DeleteEmptyFileBean> data = itemAdapter.getData();
            int count = 0;
            for (DeleteEmptyFileBean item : data) {
                if (item.isSelected()){
                    count ++;
                }
            }
            HashMap hashMap = new HashMap();
            hashMap.put("DeleteCacheFileDialog_select_count",count);
            EventBus.getDefault().post(hashMap);
        });
    }

    /**
     * Receives every HashMap posted on EventBus while this dialog is registered. It acts only when
     * its own key is present, so maps sent under other keys, such as DeleteEmptyFileDialog's
     * count, are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusMap(HashMap hashMap){
        Object count = hashMap.get("DeleteCacheFileDialog_select_count");
        if (count != null){
            // The text is built as have_selected + count + number_piece, e.g. have_selected + "3"
            // + number_piece.
            binding.tvCount.setText(getResources().getString(R.string.have_selected) + count + getResources().getString(R.string.number_piece));
        }
    }

    @Override
    public BaseViewModel initViewModel() {
        return null;
    }
}

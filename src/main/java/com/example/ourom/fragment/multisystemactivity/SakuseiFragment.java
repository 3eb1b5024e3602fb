/*
 * Shows a vertical list of brands, each row an image and a name, filled from
 * InsutoruFragment.brands when data is set up. Tapping a row opens ShowSakuseiDialog with that
 * row's layout position, so the order of rows is what selects a brand downstream. Two text links
 * open SectorsFixActivity and TeiAnActivity without extras.
 */
package com.example.ourom.fragment.multisystemactivity;

import android.content.Intent;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.ourom.R;
import com.example.ourom.activity.menu.SectorsFixActivity;
import com.example.ourom.activity.menu.TeiAnActivity;
import com.example.ourom.base.BaseFragment;
import com.example.ourom.base.BaseViewBindHolder;
import com.example.ourom.base.BaseViewBindingAdapter;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.bean.FruitSakuseiHomeItem;
import com.example.ourom.databinding.FragmentSakuseiBinding;
import com.example.ourom.databinding.ItemSakuseiHomeBinding;
import com.example.ourom.dialog.ShowSakuseiDialog;
import com.example.ourom.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The brand list for creating systems. Tapping a row opens ShowSakuseiDialog with that row's
 * position, which the dialog hands on to SakuseiActivity.
 */
public class SakuseiFragment extends BaseFragment<FragmentSakuseiBinding, BaseViewModel> {
    public ItemAdapter itemAdapter;
    /**
     * This is the list the adapter receives. initSakuseiHomeItems refills this same object in
     * place rather than replacing it.
     */
    public List sakuseiHomeItems = new ArrayList<>();
    @Override
    public FragmentSakuseiBinding getBinding() {
        return FragmentSakuseiBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public ViewGroup getBannerADView() {
        return null;
    }

    @Override
    public BaseViewModel initViewModel() {
        return null;
    }

    @Override
    public void initData() {
        // Items are loaded before the adapter is built, since the adapter gets this list at
        // construction.
        initSakuseiHomeItems();
        itemAdapter = new ItemAdapter(sakuseiHomeItems);
        binding.rvList.setAdapter(itemAdapter);
        binding.rvList.setLayoutManager(new LinearLayoutManager(baseActivity));
        // Every row gets 2 dp below it, and every row except the first gets 2 dp above, so
        // neighbouring rows sit 4 dp apart. At density 3 that is 6 px on each side. At density
        // 2.625 the cast truncates 5.25 to 5 px.
        binding.rvList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                if (position != 0) {
                    outRect.top = (int) DisplayUtil.dp2px(baseActivity, 2);
                }
                outRect.bottom = (int) DisplayUtil.dp2px(baseActivity, 2);
            }
        });
    }

    @Override
    public void initListener() {
        // Without the "show" extra SectorsFixActivity shows its plain title.
        binding.tvSectorsFix.setOnClickListener(v -> startActivity(new Intent(baseActivity, SectorsFixActivity.class)));
        binding.tvTeian.setOnClickListener(v -> startActivity(new Intent(baseActivity, TeiAnActivity.class)));
    }


    public class ItemAdapter extends BaseViewBindingAdapter<FruitSakuseiHomeItem,ItemSakuseiHomeBinding> {
        public ItemAdapter(List<FruitSakuseiHomeItem> data) {
            super(R.layout.item_sakusei_home,data);
        }

        @Override
        public BaseViewBindHolder getViewBinding(int viewType, LayoutInflater inflater, ViewGroup parent){
            return new BaseViewBindHolder(ItemSakuseiHomeBinding.inflate(inflater, parent, false));
        }

        @Override
        public void convert(BaseViewBindHolder holder, FruitSakuseiHomeItem item) {
            ItemSakuseiHomeBinding bind = (ItemSakuseiHomeBinding) holder.getViewBind();
            // The image value is wrapped as an Integer, which Glide loads as a resource id.
            Glide.with(mContext).load(Integer.valueOf(item.getFruitSakuseiHomeImage())).into(bind.fruitSakuseiHomeImage);
            bind.fruitSakuseiHomeName.setText(item.getFruitSakuseiHomeName());
            bind.rlParent.setOnClickListener(v -> {
                // The position is read when the row is tapped, not when it is bound, so it is the
                // row's current place in the list.
                ShowSakuseiDialog.newInstance(holder.getLayoutPosition()).show(getParentFragmentManager(), "ShowSakuseiDialog");
            });
        }
    }

    /**
     * The same 28 brands, in the same order, as InsutoruFragment: the position a row sends picks
     * the same device group in SakuseiActivity as in InsutoruActivity.
     */
    public final void initSakuseiHomeItems(){
        // The list is cleared first so that a second call does not double the rows.
        sakuseiHomeItems.clear();
        sakuseiHomeItems.addAll(InsutoruFragment.brands(getResources()));
    }
}

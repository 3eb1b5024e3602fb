/*
 * Shows a fixed list of 28 brand entries, each an image and a name, in a vertical RecyclerView,
 * and opens InsutoruActivity with the tapped row's position. initData fills the list field from
 * brands, hands it to ItemAdapter, and adds spacing between rows; ItemAdapter binds each row and
 * handles the click. Only the position index is passed on, so the order built in brands is what
 * ties a row to what InsutoruActivity shows.
 */
package com.example.ourom.fragment.multisystemactivity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.ourom.R;
import com.example.ourom.activity.menu.InsutoruActivity;
import com.example.ourom.base.BaseFragment;
import com.example.ourom.base.BaseViewBindHolder;
import com.example.ourom.base.BaseViewBindingAdapter;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.bean.FruitSakuseiHomeItem;
import com.example.ourom.databinding.FragmentInsutoruBinding;
import com.example.ourom.databinding.ItemSakuseiHomeBinding;
import com.example.ourom.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class InsutoruFragment extends BaseFragment<FragmentInsutoruBinding, BaseViewModel> {
    /**
     * Created in initData; stays null until then.
     */
    public ItemAdapter itemAdapter;
    /**
     * A raw List that holds FruitSakuseiHomeItem objects; it is passed to ItemAdapter's typed
     * constructor unchecked, so only those items may be added to it.
     */
    public List sakuseiHomeItems = new ArrayList<>();
    @Override
    public FragmentInsutoruBinding getBinding() {
        return FragmentInsutoruBinding.inflate(getLayoutInflater());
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
        // The list is filled before the adapter is built, so the adapter sees all 28 entries from
        // its first layout pass.
        initSakuseiHomeItems();
        itemAdapter = new ItemAdapter(sakuseiHomeItems);
        binding.rvList.setAdapter(itemAdapter);
        binding.rvList.setLayoutManager(new LinearLayoutManager(baseActivity));
        // Each call to initData adds one more decoration, and RecyclerView sums the offsets of all
        // decorations.
        binding.rvList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The top offset is skipped for position 0, so the first row sits flush at the
                // top; every row gets 2 dp below, so two neighbouring rows are 2 + 2 = 4 dp apart.
                int position = parent.getChildAdapterPosition(view);
                if (position != 0) {
                    // The converted value is cast to int, dropping any fraction.
                    outRect.top = (int) DisplayUtil.dp2px(baseActivity, 2);
                }
                outRect.bottom = (int) DisplayUtil.dp2px(baseActivity, 2);
            }
        });
    }

    @Override
    public void initListener() {

    }


    /**
     * An inner, non-static class, so its click handler can reach the fragment's baseActivity and
     * startActivity.
     */
    public class ItemAdapter extends BaseViewBindingAdapter<FruitSakuseiHomeItem,ItemSakuseiHomeBinding> {
        public ItemAdapter(List<FruitSakuseiHomeItem> data) {
            super(R.layout.item_sakusei_home,data);
        }

        @Override
        public BaseViewBindHolder getViewBinding(int viewType, LayoutInflater inflater, ViewGroup parent){
            // Inflated with attachToParent false so the RecyclerView attaches the row itself.
            return new BaseViewBindHolder(ItemSakuseiHomeBinding.inflate(inflater, parent, false));
        }

        @Override
        public void convert(BaseViewBindHolder holder, FruitSakuseiHomeItem item) {
            // The cast holds because getViewBinding above creates every holder with an
            // ItemSakuseiHomeBinding.
            ItemSakuseiHomeBinding bind = (ItemSakuseiHomeBinding) holder.getViewBind();
            // The image value is boxed to Integer so Glide's load(Integer) treats it as a drawable
            // resource id rather than a path or URL.
            Glide.with(mContext).load(Integer.valueOf(item.getFruitSakuseiHomeImage())).into(bind.fruitSakuseiHomeImage);
            bind.fruitSakuseiHomeName.setText(item.getFruitSakuseiHomeName());
            // A new listener is set on each bind, replacing the one left from the row's previous
            // item.
            bind.rlParent.setOnClickListener(v -> {
                Intent intent = new Intent(baseActivity, InsutoruActivity.class);
                // getLayoutPosition is read at click time, not bind time, so a recycled holder
                // reports its current row; with this fixed list that equals the brand's index in
                // brands, e.g. the third row sends 2.
                intent.putExtra("position",holder.getLayoutPosition());
                // Started from the fragment, so the new activity is launched through the
                // fragment's host.
                startActivity(intent);
            });
        }
    }

    /**
     * Builds 28 entries, indices 0 through 27, in display order: homeItem1 lands at position 0 and
     * homeItem28 at position 27. Each entry pairs an image resource value with a name that is
     * resolved to text here. The fragment must be attached when this runs, because getResources is
     * called for the entries.
     */
    public final void initSakuseiHomeItems(){
        // Clearing first keeps a repeated call at 28 entries instead of growing to 56.
        sakuseiHomeItems.clear();
        sakuseiHomeItems.addAll(brands(getResources()));
    }

    /** The 28 entries in display order; SakuseiFragment shows the same list, so a position means one brand in both. */
    static List<FruitSakuseiHomeItem> brands(Resources resources) {
        // A new list is built on each call, so every caller gets its own list object.
        List<FruitSakuseiHomeItem> sakuseiHomeItems = new ArrayList<>();
        FruitSakuseiHomeItem homeItem1 = new FruitSakuseiHomeItem();
        // Each entry takes three steps, create, set image and name, then add; the add order alone
        // sets the position.
        homeItem1.setFruitSakuseiHomeImage(R.mipmap.redmi);
        // Names are looked up once, at build time, in the given Resources; a later language change
        // shows only after the list is rebuilt.
        homeItem1.setFruitSakuseiHomeName(resources.getString(R.string.radmi));
        sakuseiHomeItems.add(homeItem1);
        FruitSakuseiHomeItem homeItem2 = new FruitSakuseiHomeItem();
        homeItem2.setFruitSakuseiHomeImage(R.mipmap.xiaomi);
        homeItem2.setFruitSakuseiHomeName(resources.getString(R.string.xiaomi));
        sakuseiHomeItems.add(homeItem2);
        FruitSakuseiHomeItem homeItem3 = new FruitSakuseiHomeItem();
        homeItem3.setFruitSakuseiHomeImage(R.mipmap.meizu);
        homeItem3.setFruitSakuseiHomeName(resources.getString(R.string.meizu));
        sakuseiHomeItems.add(homeItem3);
        FruitSakuseiHomeItem homeItem4 = new FruitSakuseiHomeItem();
        homeItem4.setFruitSakuseiHomeImage(R.mipmap.yijia);
        homeItem4.setFruitSakuseiHomeName(resources.getString(R.string.one_plus));
        sakuseiHomeItems.add(homeItem4);
        FruitSakuseiHomeItem homeItem5 = new FruitSakuseiHomeItem();
        homeItem5.setFruitSakuseiHomeImage(R.mipmap.lianxiang);
        homeItem5.setFruitSakuseiHomeName(resources.getString(R.string.lenovo));
        sakuseiHomeItems.add(homeItem5);
        FruitSakuseiHomeItem homeItem6 = new FruitSakuseiHomeItem();
        homeItem6.setFruitSakuseiHomeImage(R.mipmap.hongmo);
        homeItem6.setFruitSakuseiHomeName(resources.getString(R.string.redemon));
        sakuseiHomeItems.add(homeItem6);
        FruitSakuseiHomeItem homeItem7 = new FruitSakuseiHomeItem();
        homeItem7.setFruitSakuseiHomeImage(R.mipmap.realme);
        homeItem7.setFruitSakuseiHomeName(resources.getString(R.string.realme));
        sakuseiHomeItems.add(homeItem7);
        FruitSakuseiHomeItem homeItem8 = new FruitSakuseiHomeItem();
        homeItem8.setFruitSakuseiHomeImage(R.mipmap.heisha);
        homeItem8.setFruitSakuseiHomeName(resources.getString(R.string.black_shark));
        sakuseiHomeItems.add(homeItem8);
        FruitSakuseiHomeItem homeItem9 = new FruitSakuseiHomeItem();
        homeItem9.setFruitSakuseiHomeImage(R.mipmap.oppo);
        homeItem9.setFruitSakuseiHomeName(resources.getString(R.string.oppo));
        sakuseiHomeItems.add(homeItem9);
        FruitSakuseiHomeItem homeItem10 = new FruitSakuseiHomeItem();
        homeItem10.setFruitSakuseiHomeImage(R.mipmap.motorola);
        homeItem10.setFruitSakuseiHomeName(resources.getString(R.string.motolola));
        sakuseiHomeItems.add(homeItem10);
        // Inserting or moving an entry shifts every later position by one, changing which brand
        // InsutoruActivity and SakuseiFragment get for an index.
        FruitSakuseiHomeItem homeItem11 = new FruitSakuseiHomeItem();
        homeItem11.setFruitSakuseiHomeImage(R.mipmap.asus);
        homeItem11.setFruitSakuseiHomeName(resources.getString(R.string.asus));
        sakuseiHomeItems.add(homeItem11);
        FruitSakuseiHomeItem homeItem12 = new FruitSakuseiHomeItem();
        homeItem12.setFruitSakuseiHomeImage(R.mipmap.google);
        homeItem12.setFruitSakuseiHomeName(resources.getString(R.string.google));
        sakuseiHomeItems.add(homeItem12);
        FruitSakuseiHomeItem homeItem13 = new FruitSakuseiHomeItem();
        homeItem13.setFruitSakuseiHomeImage(R.mipmap.lg);
        homeItem13.setFruitSakuseiHomeName(resources.getString(R.string.lg));
        sakuseiHomeItems.add(homeItem13);
        FruitSakuseiHomeItem homeItem14 = new FruitSakuseiHomeItem();
        homeItem14.setFruitSakuseiHomeImage(R.mipmap.sony);
        homeItem14.setFruitSakuseiHomeName(resources.getString(R.string.sony));
        sakuseiHomeItems.add(homeItem14);
        FruitSakuseiHomeItem homeItem15 = new FruitSakuseiHomeItem();
        homeItem15.setFruitSakuseiHomeImage(R.mipmap.nubia);
        homeItem15.setFruitSakuseiHomeName(resources.getString(R.string.nubia));
        sakuseiHomeItems.add(homeItem15);
        FruitSakuseiHomeItem homeItem16 = new FruitSakuseiHomeItem();
        homeItem16.setFruitSakuseiHomeImage(R.mipmap.iqoo);
        homeItem16.setFruitSakuseiHomeName(resources.getString(R.string.iqoo));
        sakuseiHomeItems.add(homeItem16);
        FruitSakuseiHomeItem homeItem17 = new FruitSakuseiHomeItem();
        homeItem17.setFruitSakuseiHomeImage(R.mipmap.huawei);
        homeItem17.setFruitSakuseiHomeName(resources.getString(R.string.huawei));
        sakuseiHomeItems.add(homeItem17);
        FruitSakuseiHomeItem homeItem18 = new FruitSakuseiHomeItem();
        homeItem18.setFruitSakuseiHomeImage(R.mipmap.samsung);
        homeItem18.setFruitSakuseiHomeName(resources.getString(R.string.samsung));
        sakuseiHomeItems.add(homeItem18);
        // From here on the name keys are show-numbered strings, so the mipmap is the only readable
        // hint of which brand an entry is; keep each image and name pair together when editing.
        FruitSakuseiHomeItem homeItem19 = new FruitSakuseiHomeItem();
        homeItem19.setFruitSakuseiHomeImage(R.mipmap.leshi);
        homeItem19.setFruitSakuseiHomeName(resources.getString(R.string.show649));
        sakuseiHomeItems.add(homeItem19);
        FruitSakuseiHomeItem homeItem20 = new FruitSakuseiHomeItem();
        homeItem20.setFruitSakuseiHomeImage(R.mipmap.xiaotiancai);
        homeItem20.setFruitSakuseiHomeName(resources.getString(R.string.show786));
        sakuseiHomeItems.add(homeItem20);
        FruitSakuseiHomeItem homeItem21 = new FruitSakuseiHomeItem();
        homeItem21.setFruitSakuseiHomeImage(R.mipmap.nothing);
        homeItem21.setFruitSakuseiHomeName(resources.getString(R.string.show787));
        sakuseiHomeItems.add(homeItem21);
        FruitSakuseiHomeItem homeItem22 = new FruitSakuseiHomeItem();
        homeItem22.setFruitSakuseiHomeImage(R.mipmap.unihertz);
        homeItem22.setFruitSakuseiHomeName(resources.getString(R.string.show920));
        sakuseiHomeItems.add(homeItem22);
        FruitSakuseiHomeItem homeItem23 = new FruitSakuseiHomeItem();
        homeItem23.setFruitSakuseiHomeImage(R.mipmap.vivo);
        homeItem23.setFruitSakuseiHomeName(resources.getString(R.string.show965));
        sakuseiHomeItems.add(homeItem23);
        FruitSakuseiHomeItem homeItem24 = new FruitSakuseiHomeItem();
        homeItem24.setFruitSakuseiHomeImage(R.mipmap.zte);
        homeItem24.setFruitSakuseiHomeName(resources.getString(R.string.show966));
        sakuseiHomeItems.add(homeItem24);
        FruitSakuseiHomeItem homeItem25 = new FruitSakuseiHomeItem();
        homeItem25.setFruitSakuseiHomeImage(R.mipmap.gree);
        homeItem25.setFruitSakuseiHomeName(resources.getString(R.string.show967));
        sakuseiHomeItems.add(homeItem25);
        FruitSakuseiHomeItem homeItem26 = new FruitSakuseiHomeItem();
        homeItem26.setFruitSakuseiHomeImage(R.mipmap.xiaobawang);
        homeItem26.setFruitSakuseiHomeName(resources.getString(R.string.show1507));
        sakuseiHomeItems.add(homeItem26);
        FruitSakuseiHomeItem homeItem27 = new FruitSakuseiHomeItem();
        homeItem27.setFruitSakuseiHomeImage(R.mipmap.honor);
        homeItem27.setFruitSakuseiHomeName(resources.getString(R.string.show1508));
        sakuseiHomeItems.add(homeItem27);
        // Last entry, position 27; appending after it keeps all existing positions valid.
        FruitSakuseiHomeItem homeItem28 = new FruitSakuseiHomeItem();
        homeItem28.setFruitSakuseiHomeImage(R.mipmap.dongji);
        homeItem28.setFruitSakuseiHomeName(resources.getString(R.string.show1509));
        sakuseiHomeItems.add(homeItem28);
        return sakuseiHomeItems;
    }
}

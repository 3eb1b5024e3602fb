/*
 * Shows a titled list of selectable actions and, when one is tapped, saves its name under a key
 * chosen by type and announces that key as a String event on EventBus. The caller's list is copied
 * into the arguments as parcelables, read back in onCreate and handed to ItemAdapter, whose items
 * carry their own selected flag. Five actions are gated on root: tapping one of them does nothing
 * unless baseActivity.checkRoot() returns true. The dialog uses no ViewModel.
 */
package com.example.ourom.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.ourom.R;
import com.example.ourom.base.BaseDialogFragment;
import com.example.ourom.base.BaseViewBindHolder;
import com.example.ourom.base.BaseViewBindingAdapter;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.bean.LevitatedSphereSelectDialogBean;
import com.example.ourom.databinding.DialogLevitatedSphereSelectBinding;
import com.example.ourom.databinding.ItemLevitatedSphereSelectBinding;
import com.example.ourom.utils.MMKVStorageUtils;
import com.example.ourom.utils.MethodStatusUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LevitatedSphereSelectDialog extends BaseDialogFragment<DialogLevitatedSphereSelectBinding, BaseViewModel> {

    public String title;
    /**
     * Raw list of LevitatedSphereSelectDialogBean items, shared with the adapter, which flips
     * their selected flags in place.
     */
    public List data;
    /**
     * Picks the storage key and event from 0 to 6; any other value still moves the selection but
     * saves and posts nothing.
     */
    public int type;
    public ItemAdapter itemAdapter;

    public static LevitatedSphereSelectDialog newInstance(String title, List data, int type) {
        LevitatedSphereSelectDialog dialog = new LevitatedSphereSelectDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        // Copied into a new ArrayList because putParcelableArrayList accepts only an ArrayList;
        // each element must be Parcelable.
        args.putParcelableArrayList("data", new ArrayList(data));
        args.putInt("type", type);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            title = args.getString("title");

            data = args.getParcelableArrayList("data");

            type = args.getInt("type");
        }
    }

    @Override
    public DialogLevitatedSphereSelectBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogLevitatedSphereSelectBinding.inflate(getLayoutInflater(), null, false);
    }

    @Override
    public void initLister() {
        binding.tvCancel.setOnClickListener(v -> dismiss());
    }

    @Override
    public void initData() {
        MethodStatusUtils.rootViewTranslationY(binding.llLayout);

        binding.tvTitle.setText(title);
        itemAdapter = new ItemAdapter(data);
        binding.rv.setAdapter(itemAdapter);
        binding.rv.setLayoutManager(new LinearLayoutManager(baseActivity));
    }

    @Override
    public BaseViewModel initViewModel() {
        // This dialog needs no ViewModel, so null is returned.
        return null;
    }

    public class ItemAdapter extends BaseViewBindingAdapter<LevitatedSphereSelectDialogBean, ItemLevitatedSphereSelectBinding> {

        public ItemAdapter(@Nullable List data) {
            super(R.layout.item_levitated_sphere_select, data);
        }

        @Override
        public void convert(@NonNull BaseViewBindHolder holder, LevitatedSphereSelectDialogBean levitatedSphereSelectDialogBean) {
            ItemLevitatedSphereSelectBinding binding = (ItemLevitatedSphereSelectBinding) holder.getViewBind();
            binding.tvName.setText(levitatedSphereSelectDialogBean.getName());

            // Selected rows get the check icon and blue text, with the background chosen by night
            // mode.
            if (levitatedSphereSelectDialogBean.isSelected()) {
                binding.ivSelect.setImageResource(R.drawable.select);
                binding.tvName.setTextColor(Color.parseColor("#148FF0"));

                if (MethodStatusUtils.checkNightMode(mContext)) {
                    binding.rlParent.setBackgroundResource(R.drawable.corner_white_40);
                } else {
                    binding.rlParent.setBackgroundResource(R.drawable.corner_dialog_item);
                }

                // These actions need root, so check for it when one of them is selected
                if (levitatedSphereSelectDialogBean.getName().equals(getResources().getString(R.string.action_reboot))
                        || levitatedSphereSelectDialogBean.getName().equals(getResources().getString(R.string.fastbootdfastboot))
                        || levitatedSphereSelectDialogBean.getName().equals(getResources().getString(R.string.fastboot))
                        || levitatedSphereSelectDialogBean.getName().equals(getResources().getString(R.string.shutdown))
                        || levitatedSphereSelectDialogBean.getName().equals(getResources().getString(R.string.reboot_out_of_edl))) {
                    // The returned status is ignored here; the check only fires during binding, so
                    // it runs again whenever this row is rebound.
                    baseActivity.checkRoot();
                }

            } else {
                // Unselected rows get the unchecked icon and the themed child text color.
                binding.ivSelect.setImageResource(R.drawable.select_unchecked);
                binding.tvName.setTextColor(getResources().getColor(R.color.item_text_child_color, null));

                binding.rlParent.setBackgroundResource(R.drawable.control_bar_bg_0);
            }

            binding.rlParent.setOnClickListener(v -> {
                // Names are compared with localized string resources, so a bean's name must equal
                // the current locale's label for the gate to apply. Each of the five root actions
                // returns early when checkRoot() is false, leaving the selection and the stored
                // value unchanged.
                if (levitatedSphereSelectDialogBean.getName().equals(getResources().getString(R.string.action_reboot))) {
                    if (!baseActivity.checkRoot()) {
                        return;
                    }
                }

                if (levitatedSphereSelectDialogBean.getName().equals(getResources().getString(R.string.fastbootdfastboot))) {
                    if (!baseActivity.checkRoot()) {
                        return;
                    }
                }

                if (levitatedSphereSelectDialogBean.getName().equals(getResources().getString(R.string.fastboot))) {
                    if (!baseActivity.checkRoot()) {
                        return;
                    }
                }

                if (levitatedSphereSelectDialogBean.getName().equals(getResources().getString(R.string.shutdown))) {
                    if (!baseActivity.checkRoot()) {
                        return;
                    }
                }

                if (levitatedSphereSelectDialogBean.getName().equals(getResources().getString(R.string.reboot_out_of_edl))) {
                    if (!baseActivity.checkRoot()) {
                        return;
                    }
                }
                // Clears every flag before setting this one, so only the tapped item stays
                // selected; notifyDataSetChanged redraws all rows, which runs convert again for
                // each.
                List<LevitatedSphereSelectDialogBean> levitatedSphereSelectDialogBeans = getData();
                for (int i = 0; i < levitatedSphereSelectDialogBeans.size(); i++) {
                    levitatedSphereSelectDialogBeans.get(i).setSelected(false);
                }
                levitatedSphereSelectDialogBean.setSelected(true);
                notifyDataSetChanged();
                // The dialog closes before the choice is stored and announced.
                dismiss();

                // Example: type 2 with the name X stores X under LevitatedSphereActivity_select2
                // and posts that same string, so subscribers get only the key while the name sits
                // in MMKV under it.
                switch (type) {
                    case 0:
                        MMKVStorageUtils.put("LevitatedSphereActivity_select0", levitatedSphereSelectDialogBean.getName());
                        EventBus.getDefault().post("LevitatedSphereActivity_select0");
                        break;
                    case 1:
                        MMKVStorageUtils.put("LevitatedSphereActivity_select1", levitatedSphereSelectDialogBean.getName());
                        EventBus.getDefault().post("LevitatedSphereActivity_select1");
                        break;
                    case 2:
                        MMKVStorageUtils.put("LevitatedSphereActivity_select2", levitatedSphereSelectDialogBean.getName());
                        EventBus.getDefault().post("LevitatedSphereActivity_select2");
                        break;
                    case 3:
                        MMKVStorageUtils.put("LevitatedSphereActivity_select3", levitatedSphereSelectDialogBean.getName());
                        EventBus.getDefault().post("LevitatedSphereActivity_select3");
                        break;
                    case 4:
                        MMKVStorageUtils.put("LevitatedSphereActivity_select4", levitatedSphereSelectDialogBean.getName());
                        EventBus.getDefault().post("LevitatedSphereActivity_select4");
                        break;
                    case 5:
                        MMKVStorageUtils.put("LevitatedSphereActivity_select5", levitatedSphereSelectDialogBean.getName());
                        EventBus.getDefault().post("LevitatedSphereActivity_select5");
                        break;
                    case 6:
                        MMKVStorageUtils.put("LevitatedSphereActivity_select6", levitatedSphereSelectDialogBean.getName());
                        EventBus.getDefault().post("LevitatedSphereActivity_select6");
                        break;
                }
            });
        }

        @Override
        public BaseViewBindHolder<ItemLevitatedSphereSelectBinding> getViewBinding(int viewType, LayoutInflater layoutInflater, ViewGroup parent) {
            // Inflated with the parent's layout params but not attached, because the RecyclerView
            // adds the row itself.
            return new BaseViewBindHolder<>(ItemLevitatedSphereSelectBinding.inflate(layoutInflater, parent, false));
        }
    }
}

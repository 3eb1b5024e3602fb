/*
 * Asks for a new system partition size in GB, validates it, and broadcasts the matching sector
 * count over EventBus. initData reads the "system" entry from Constants.sectorsInfoAllMap into
 * systemInfo, shows its current size, preselects the agreement checkbox and limits the input to
 * two characters. The OK handler set up in initLister validates against that stored systemInfo, so
 * it depends on initData having run. Each failed check opens a ShowWaringDialog and leaves this
 * dialog open; only a valid size posts the event and dismisses.
 */
package com.example.ourom.dialog;

import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.example.ourom.R;
import com.example.ourom.base.BaseDialogFragment;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.bean.SectorsInfoBean;
import com.example.ourom.databinding.DialogShowKuorongSystemBinding;
import com.example.ourom.utils.Constants;
import com.example.ourom.utils.StringUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class ShowKuorongSystemDialog extends BaseDialogFragment<DialogShowKuorongSystemBinding, BaseViewModel> {
    /**
     * Sector info for the system partition, filled by initData. It is null when the map has no
     * "system" entry, which the OK handler reports as a read error.
     */
    public SectorsInfoBean systemInfo;

    @Override
    public DialogShowKuorongSystemBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogShowKuorongSystemBinding.inflate(getLayoutInflater(), null, false);
    }

    @Override
    public BaseViewModel initViewModel() {
        return null;
    }

    @Override
    public void initLister() {
        // Toggles the agreement checkbox. The OK handler checks its selected state, not the
        // drawable, so both must be changed together here.
        binding.llSelect.setOnClickListener(v -> {
            if (binding.ivSelect.isSelected()) {
                binding.ivSelect.setSelected(false);
                binding.ivSelect.setImageResource(R.drawable.read);
            } else {
                binding.ivSelect.setSelected(true);
                binding.ivSelect.setImageResource(R.drawable.select);
            }
        });

        binding.tvCancel.setOnClickListener(v -> {
            dismiss();
        });

        binding.tvOk.setOnClickListener(v -> {
            // Checks run in this order: agreement ticked, input non-empty, systemInfo present, new
            // size larger than the current one, then at most 20 GB. The first check that fails
            // shows its warning, and nothing is posted.
            String kuorong2 = binding.etInput.getText().toString();
            if (binding.ivSelect.isSelected()) {
                if (TextUtils.isEmpty(kuorong2)) {
                    ShowWaringDialog.newInstance(getResources().getString(R.string.query), getResources().getString(R.string.read_readme), false, ShowKuorongSystemDialog.class.getSimpleName() + "_" + ShowWaringDialog.class.getSimpleName() + "_" + "action").show(getParentFragmentManager(), ShowWaringDialog.class.getSimpleName());
                } else {
                    if (systemInfo != null) {
                        long systemSize = StringUtils.strToLong(systemInfo.getSectorsSize());
                        long kuorong2Size = StringUtils.strToLong(kuorong2);

                        // The input is in GB while systemInfo holds sectors, so the input is
                        // converted to sectors before the two are compared.
                        long kuorong2LongSize = StringUtils.gbToSectors(kuorong2Size);

                        if (systemSize >= kuorong2LongSize) {//小于原本的
                            ShowWaringDialog.newInstance(getResources().getString(R.string.query), getResources().getString(R.string.kuorong2_big), false, ShowKuorongSystemDialog.class.getSimpleName() + "_" + ShowWaringDialog.class.getSimpleName() + "_" + "action").show(getParentFragmentManager(), ShowWaringDialog.class.getSimpleName());
                        } else {

                            // Upper bound on the raw GB input. For example, "25" passes the size
                            // comparison when it exceeds the current size but is rejected here,
                            // while "20" is accepted.
                            if (kuorong2Size > 20) {
                                ShowWaringDialog.newInstance(getResources().getString(R.string.query), getResources().getString(R.string.system_size_big), false, ShowKuorongSystemDialog.class.getSimpleName() + "_" + ShowWaringDialog.class.getSimpleName() + "_" + "action").show(getParentFragmentManager(), ShowWaringDialog.class.getSimpleName());
                            } else {
                                // The payload key is "ShowKuorongSystemDialog_kuorongSystem2" and
                                // the value is the requested size in sectors, as a string.
                                // Subscribers receiving HashMap events pick it up.
                                HashMap<String, Object> stringHashMap = new HashMap<>();
                                stringHashMap.put(ShowKuorongSystemDialog.class.getSimpleName() + "_kuorongSystem2", "" + StringUtils.gbToSectors(StringUtils.strToLong(kuorong2)));
                                EventBus.getDefault().post(stringHashMap);

                                dismiss();
                            }
                        }
                    } else {
                        //读取数据出错
                        StringUtils.showToast(getResources().getString(R.string.read_error));
                    }
                }
            } else {
                //同意协议与说明
                ShowWaringDialog.newInstance(getResources().getString(R.string.query), getResources().getString(R.string.read_readme), false, ShowKuorongSystemDialog.class.getSimpleName() + "_" + ShowWaringDialog.class.getSimpleName() + "_" + "action").show(getParentFragmentManager(), ShowWaringDialog.class.getSimpleName());
            }
        });
    }

    @Override
    public void initData() {
        binding.ivSelect.setSelected(true);
        // The two-character limit caps typed values at 99 before the 20 GB check applies.
        binding.etInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
        binding.etInput.setInputType(2);
        systemInfo = Constants.sectorsInfoAllMap.get("system");
        if (systemInfo != null) {
            // The current size is stored in sectors and converted back to GB for display.
            binding.tvSystem.setText(getResources().getString(R.string.system_size) + StringUtils.sectorsToGB(StringUtils.strToLong(systemInfo.getSectorsSize())) + "GB");
        }
    }
}

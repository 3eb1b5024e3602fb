/*
 * Takes a userdata size in GB for a single-system setup, shows the space left for the SD part, and
 * starts SakuseiService once the user confirms. initData attaches the LiveData observer before
 * seeding it with 0, and each keystroke recomputes the SD value as Constants.userdataSize minus
 * the typed number. The create button runs its checks in a fixed order and only then opens a
 * confirm dialog, whose OK comes back through the fragment-result key registered in initListener.
 * The service's end and error are posted over EventBus and handled on the main thread by
 * SakuseiActivity's static helpers.
 */
package com.example.ourom.fragment.multisystemactivity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.ViewModelProvider;

import com.example.ourom.R;
import com.example.ourom.activity.menu.SakuseiActivity;
import com.example.ourom.base.BaseFragment;
import com.example.ourom.databinding.FragmentDanSystemSdBinding;
import com.example.ourom.dialog.ProgressBarDialog;
import com.example.ourom.dialog.ShowSwitchSystemDialog;
import com.example.ourom.service.SakuseiService;
import com.example.ourom.utils.Constants;
import com.example.ourom.utils.MethodUtils;
import com.example.ourom.viewmodel.DanSystemSDFragmentViewModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;

public class DanSystemSDFragment extends BaseFragment<FragmentDanSystemSdBinding, DanSystemSDFragmentViewModel> {
    @Override
    public FragmentDanSystemSdBinding getBinding() {
        return FragmentDanSystemSdBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /** SakuseiService's run ends as SakuseiActivity's does. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusStr(String str) {
        if ("SakuseiActivity_sakusei_end".equals(str)) SakuseiActivity.sakuseiEnd(baseActivity);
    }

    /**
     * Only a non-empty value under the error key is acted on; a map without that key, or with an
     * empty string, is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusHashMap(HashMap<String, String> param) {
        String error = param.get("SakuseiActivity_sakusei_erro");
        if (!TextUtils.isEmpty(error)) SakuseiActivity.sakuseiError(baseActivity, error);
    }

    @Override
    public ViewGroup getBannerADView() {
        return binding.flAd;
    }

    @Override
    public DanSystemSDFragmentViewModel initViewModel() {
        return new ViewModelProvider(this,ViewModelProvider.AndroidViewModelFactory.getInstance(baseActivity.getApplication())).get(DanSystemSDFragmentViewModel.class);
    }

    @Override
    public void initData() {
        binding.tvSize.setText( getString(R.string.hard_drive_size, Constants.sectorsSize + "GB"));
        binding.tvKefenpei.setText( getString(R.string.assignable_size, Constants.userdataSize + "GB"));
        // The observer must be attached before the setValue below so the first label shows 0GB;
        // the label then stays at 0 until the user types, even though an empty field would compute
        // the full userdata size.
        viewModel.getSdLiveData().observe(this, sd -> binding.tvSD.setText(getString(R.string.SD_size, sd + "GB")));
        viewModel.getSdLiveData().setValue(0);
    }

    @Override
    public void initListener() {
        binding.etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int sd = 0;
                if (!TextUtils.isEmpty(s)) {
                    // For example, with userdataSize 64 and input 20 the SD value is 44; input 70
                    // gives -6, which the create button later rejects because it is not above 0.
                    sd = (int) (Constants.userdataSize - Integer.parseInt(s.toString()));
                } else {
                    // Clearing the field gives the whole userdata size back to the SD value.
                    sd = (int)Constants.userdataSize;
                }
                viewModel.getSdLiveData().setValue(sd);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.tvCreate.setOnClickListener(v -> {

            // The keyboard is hidden before any check, so even a rejected click closes it.
            InputMethodManager imm = (InputMethodManager) baseActivity.getSystemService(baseActivity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(binding.etInput.getWindowToken(), 0);

            if (!baseActivity.checkRoot()) return;
            if (!baseActivity.checkEmmc()) return;

            // The checks run in this order, so with an existing rtempi the user sees that message
            // even when the field is empty.
            if (Constants.existRtempi){
                MethodUtils.showSnackbar(baseActivity,getResources().getString(R.string.already_exist_system_with_dsize),0,null);
                return;
            }

            if (TextUtils.isEmpty(binding.etInput.getText())){
                MethodUtils.showSnackbar(baseActivity,getResources().getString(R.string.please_enter_number),0,null);
                return;
            }

            // Input of 5 or less is refused; 6 is the smallest accepted value.
            if (Integer.parseInt(binding.etInput.getText().toString()) <= 5){
                MethodUtils.showSnackbar(baseActivity,getResources().getString(R.string.the_size_of_sd_5g),0,null);
                return;
            }

            // The SD value must be above 0, which means the input must be below userdataSize; the
            // dialog's request key must match the listener registered below.
            if (viewModel.getSdLiveData().getValue() != null && viewModel.getSdLiveData().getValue() > 0){
                ShowSwitchSystemDialog.newInstance2(getResources().getString(R.string.entering_the_number_create_or_not),"","","", "DanSystemSDFragment_ShowSwitchSystemDialog_action").show(getParentFragmentManager(), "ShowSwitchSystemDialog");
            }else{
                MethodUtils.showSnackbar(baseActivity,getResources().getString(R.string.right_number_write_sd),0,null);
                return;
            }
        });

        getParentFragmentManager().setFragmentResultListener("DanSystemSDFragment_ShowSwitchSystemDialog_action", this, (requestKey, result) -> {
            // Defaulting to an empty string keeps a result without an action from reaching the
            // switch as null.
            String action = result.getString("action","");
            switch (action){
                case "onOKClickLister":
                    // Creation starts only while the inherited showBannerAD flag is true;
                    // otherwise OK does nothing here.
                    if (showBannerAD) {
                        ProgressBarDialog.newInstance(getResources().getString(R.string.making),0,0,"0/0").show(getParentFragmentManager(), "ProgressBarDialog");
                        // As SakuseiActivity's single-system choice: SakuseiService makes the
                        // userdata of this size and the SD part (rannki) after it. This page has
                        // no device list, so no model-specific numbering applies.
                        rootView.postDelayed(() -> {
                            // The field is read when the delayed task runs, 500 ms after OK, and
                            // both size extras carry that same parsed number.
                            Intent intent = new Intent(baseActivity, SakuseiService.class);
                            intent.putExtra("isDanSystem", true);
                            intent.putExtra("selectedDevice", "");
                            intent.putExtra("danSystemInput", Integer.parseInt(binding.etInput.getText().toString()));
                            intent.putExtra("danSystemInputSD", Integer.parseInt(binding.etInput.getText().toString()));
                            baseActivity.startService(intent);
                        },500);
                    }
                    break;
            }
        });

    }
}

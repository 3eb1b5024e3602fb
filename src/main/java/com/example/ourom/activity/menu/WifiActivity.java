package com.example.ourom.activity.menu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.ourom.R;
import com.example.ourom.base.BaseActivity;
import com.example.ourom.base.BaseApplication;
import com.example.ourom.base.BaseViewBindHolder;
import com.example.ourom.base.BaseViewBindingAdapter;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.bean.WifiInfoBean;
import com.example.ourom.databinding.ActivityWifiBinding;
import com.example.ourom.databinding.ItemWifiBinding;
import com.example.ourom.dialog.ShowWifiInfoDialog;
import com.example.ourom.utils.Constants;
import com.topjohnwu.superuser.Shell;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 通过 root 读取系统保存的 WiFi 配置（WifiConfigStore.xml），列出名称、密码和加密方式
 */
public class WifiActivity extends BaseActivity<ActivityWifiBinding, BaseViewModel> {
    public List<WifiInfoBean> data = new ArrayList<>();
    public ItemAdapter itemAdapter;

    /**
     * Android 11 起配置在 wifi 的 apex 数据目录，之前在 /data/misc/wifi
     */
    public static final String[] WIFI_CONFIG_PATH = {"/data/misc/apexdata/com.android.wifi/WifiConfigStore.xml", "/data/misc/wifi/WifiConfigStore.xml"};
    public static final Pattern STRING_PATTERN = Pattern.compile("<string name=\"(\\w+)\">(.*)</string>");

    @Override
    public ActivityWifiBinding getBinding() {
        return ActivityWifiBinding.inflate(getLayoutInflater());
    }

    @Override
    public BaseViewModel initViewModel() {
        return null;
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
    public void initData() {
        itemAdapter = new ItemAdapter(data);
        binding.list.setAdapter(itemAdapter);
        binding.list.setLayoutManager(new LinearLayoutManager(mContext));
        binding.tvError.setVisibility(View.GONE);

        if (!checkRoot()) {
            binding.tvError.setText(getResources().getString(R.string.wifi_error));
            binding.tvError.setVisibility(View.VISIBLE);
            return;
        }
        showLoadDialog();
        BaseApplication.executorService.execute(() -> {
            List<WifiInfoBean> list = new ArrayList<>();
            for (String path : WIFI_CONFIG_PATH) {
                List<String> out = Shell.cmd(Constants.fileDir + "/nitiFile/busybox cat " + path).exec().getOut();
                if (!out.isEmpty()) {
                    list.addAll(parseWifiConfig(out));
                    break;
                }
            }
            rootView.post(() -> {
                data.clear();
                data.addAll(list);
                itemAdapter.notifyDataSetChanged();
                if (data.isEmpty()) {
                    binding.tvError.setText(getResources().getString(R.string.wifi_error));
                    binding.tvError.setVisibility(View.VISIBLE);
                }
            });
            dismiss();
        });
    }

    /**
     * 每个 WifiConfiguration 取 SSID、PreSharedKey，加密方式取 ConfigKey 末尾（如 "name"WPA_PSK 的 WPA_PSK）
     */
    public final List<WifiInfoBean> parseWifiConfig(List<String> lines) {
        List<WifiInfoBean> list = new ArrayList<>();
        String ssid = null, preSharedKey = "", securityMode = "";
        for (String line : lines) {
            if (line.contains("<WifiConfiguration>")) {
                ssid = null;
                preSharedKey = "";
                securityMode = "";
            } else if (line.contains("</WifiConfiguration>")) {
                if (ssid != null) list.add(new WifiInfoBean(ssid, preSharedKey, securityMode));
                ssid = null;
            } else {
                Matcher matcher = STRING_PATTERN.matcher(line);
                if (!matcher.find()) continue;
                String value = unescape(matcher.group(2));
                switch (matcher.group(1)) {
                    case "SSID":
                        ssid = unquote(value);
                        break;
                    case "PreSharedKey":
                        preSharedKey = unquote(value);
                        break;
                    case "ConfigKey":
                        securityMode = value.substring(value.lastIndexOf("\"") + 1);
                        break;
                }
            }
        }
        return list;
    }

    public static String unescape(String value) {
        return value.replace("&quot;", "\"").replace("&apos;", "'").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&");
    }

    public static String unquote(String value) {
        if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
            return value.substring(1, value.length() - 1);
        }
        return value;
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(v -> finish());
    }

    public class ItemAdapter extends BaseViewBindingAdapter<WifiInfoBean, ItemWifiBinding> {

        public ItemAdapter(List<WifiInfoBean> data) {
            super(R.layout.item_wifi, data);
        }

        @Override
        public BaseViewBindHolder getViewBinding(int viewType, LayoutInflater layoutInflater, ViewGroup viewGroup) {
            return new BaseViewBindHolder(ItemWifiBinding.inflate(WifiActivity.this.getLayoutInflater(), viewGroup, false));
        }

        @Override
        public void convert(BaseViewBindHolder holder, WifiInfoBean bean) {
            ItemWifiBinding binding = (ItemWifiBinding) holder.getViewBind();
            binding.tvName.setText(bean.getSsid());
            binding.tvDescribe.setText(getResources().getString(R.string.password_type) + bean.getSecurityMode());
            binding.ivEye.setOnClickListener(view -> ShowWifiInfoDialog.newInstance(bean).show(getSupportFragmentManager(), "ShowWifiInfoDialog"));
            binding.rlParent.setOnClickListener(view -> ShowWifiInfoDialog.newInstance(bean).show(getSupportFragmentManager(), "ShowWifiInfoDialog"));
        }
    }
}

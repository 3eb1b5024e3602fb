/*
 * Fetches the text at a signed URL derived from NativeMethodUtils.getDeviceInfoURL() and stores
 * the raw body in MMKV, reporting only whether the fetch succeeded.
 */
package com.example.ourom.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.example.ourom.base.BaseViewModel;
import com.example.ourom.bean.ToastEventBean;
import com.example.ourom.utils.CommonCodeSubscriberString;
import com.example.ourom.utils.DefaultTransformer;
import com.example.ourom.utils.MMKVStorageUtils;
import com.example.ourom.utils.NativeMethodUtils;
import com.example.ourom.utils.RetrofitClientString;
import com.example.ourom.utils.StringUtils;
import com.example.ourom.utils.URLSign;

public class MultiSystemMenuActivityViewModel extends BaseViewModel {
    /**
     * Returns a new LiveData that becomes true once the body is saved under "setubiinfxo", and
     * false with a toast on failure. The body is stored exactly as received, with no decryption or
     * parsing here, so readers of that key get the original response text.
     */
    public MutableLiveData getDeviceInfo() {
        MutableLiveData<Boolean> mutableLiveData = new MutableLiveData<>();
        RetrofitClientString.getApi()
                .getTextFileContent(URLSign.getSignedUrl(StringUtils.decodeBase64(NativeMethodUtils.getDeviceInfoURL())))
                .compose(DefaultTransformer.io2main())
                .subscribe(new CommonCodeSubscriberString(compositeDisposable) {
                    @Override
                    public void onSuccess(String result) {
                        MMKVStorageUtils.put("setubiinfxo", result);
                        mutableLiveData.postValue(true);
                    }

                    @Override
                    public void onFailed(String msg) {
                        getToastEvent().postValue(new ToastEventBean(msg));
                        mutableLiveData.postValue(false);
                    }
                });
        return mutableLiveData;
    }
}

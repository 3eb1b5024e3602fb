/*
 * Fetches a text resource from a signed address and turns it into an APKVersionBean. The address
 * is NativeMethodUtils.getVersionInfo() decoded from Base64 and passed through
 * URLSign.getSignedUrl. The response body is AES-decrypted and parsed with Gson. The request runs
 * through DefaultTransformer.io2main() and is registered with the inherited compositeDisposable.
 * The result reaches the caller through a new LiveData created on each call, and failures are
 * posted to the inherited toast event instead.
 */
package com.example.ourom.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.example.ourom.base.BaseViewModel;
import com.example.ourom.bean.APKVersionBean;
import com.example.ourom.bean.ToastEventBean;
import com.example.ourom.utils.AESUtils;
import com.example.ourom.utils.CommonCodeSubscriberString;
import com.example.ourom.utils.DefaultTransformer;
import com.example.ourom.utils.NativeMethodUtils;
import com.example.ourom.utils.RetrofitClientString;
import com.example.ourom.utils.StringUtils;
import com.example.ourom.utils.URLSign;
import com.google.gson.Gson;

public class AboutActivityViewModel extends BaseViewModel {
    /**
     * Observers must attach to the returned instance. It receives no value when decryption or
     * parsing throws, or when Gson yields null for empty decrypted text.
     */
    public MutableLiveData<APKVersionBean> getAPKVersionCode() {
        MutableLiveData<APKVersionBean> mutableLiveData = new MutableLiveData<>();
        RetrofitClientString.getApi()
                .getTextFileContent(URLSign.getSignedUrl(StringUtils.decodeBase64(NativeMethodUtils.getVersionInfo())))
                .compose(DefaultTransformer.io2main())
                .subscribe(new CommonCodeSubscriberString(compositeDisposable) {
                    @Override
                    public void onSuccess(String result) {
                        APKVersionBean apkVersionBean = null;
                        try {
                            apkVersionBean = new Gson().fromJson(AESUtils.decrypt(StringUtils.decodeBase64(NativeMethodUtils.eieiesu()), result), APKVersionBean.class);
                        } catch (Exception ignored) {
                        }
                        if (apkVersionBean != null) {
                            mutableLiveData.postValue(apkVersionBean);
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        getToastEvent().postValue(new ToastEventBean(msg));
                    }
                });
        return mutableLiveData;
    }
}

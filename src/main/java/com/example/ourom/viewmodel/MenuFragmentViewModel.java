/*
 * Produces an APKVersionBean from a remote text resource. The resource address is the
 * Base64-decoded NativeMethodUtils.getVersionInfo() value, signed by URLSign.getSignedUrl. The
 * body is AES-decrypted and then parsed with Gson. The call runs through
 * DefaultTransformer.io2main() and is registered with the inherited compositeDisposable. Each call
 * hands back its own new LiveData, and failures go to the inherited toast event.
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

public class MenuFragmentViewModel extends BaseViewModel {
    /**
     * Observers must attach to the returned instance. It receives no value if decryption or
     * parsing throws, or if Gson returns null for empty decrypted text.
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

/*
 * Backs a screen with three independent network calls, and each call returns its own new LiveData.
 * One lists the files of a parent folder, one reads an integer from a signed text URL, and one
 * returns the first upload domain the server reports. All three run through
 * DefaultTransformer.io2main() and are tracked by the inherited compositeDisposable. Failures are
 * reported through getToastEvent(). Only getVipVersion2txt also posts a fallback value, so the
 * other two leave their LiveData empty on failure.
 */
package com.example.ourom.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.example.ourom.base.BaseBean;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.bean.ApiV2FileListBean;
import com.example.ourom.bean.ToastEventBean;
import com.example.ourom.bean.UploadV2FileDomainBean;
import com.example.ourom.utils.CommonCodeSubscriberBean;
import com.example.ourom.utils.CommonCodeSubscriberString;
import com.example.ourom.utils.DefaultTransformer;
import com.example.ourom.utils.NativeMethodUtils;
import com.example.ourom.utils.RetrofitClientBean;
import com.example.ourom.utils.RetrofitClientString;
import com.example.ourom.utils.StringUtils;
import com.example.ourom.utils.URLSign;

public class KaiInInfoActivityViewModel extends BaseViewModel {

    /**
     * Returns a raw LiveData that carries whatever ApiV2FileListBean.getData() returns, so
     * observers must cast the value. A response with null data produces only a toast with the
     * server message.
     */
    public MutableLiveData apiV2FileList(int parentFileId, int limit) {
        MutableLiveData mutableLiveData = new MutableLiveData();
        RetrofitClientBean.getApi().apiV2FileList(parentFileId, limit)
                .compose(DefaultTransformer.io2main())
                .subscribe(new CommonCodeSubscriberBean(compositeDisposable) {
                    @Override
                    public void onSuccess(BaseBean result) {
                        // The cast assumes this request delivers an ApiV2FileListBean. It routes
                        // to the typed overload below, which is an overload, not an override.
                        onSuccess((ApiV2FileListBean) result);
                    }

                    public void onSuccess(ApiV2FileListBean result) {
                        if (result.getData() != null) {
                            mutableLiveData.postValue(result.getData());
                        } else {
                            getToastEvent().postValue(new ToastEventBean(result.getMessage()));
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        getToastEvent().postValue(new ToastEventBean(msg));
                    }
                });
        return mutableLiveData;
    }

    public MutableLiveData getVipVersion2txt() {
        MutableLiveData<Integer> mutableLiveData = new MutableLiveData<>();
        RetrofitClientString.getApi()
                .getTextFileContent(URLSign.getSignedUrl(StringUtils.decodeBase64(NativeMethodUtils.getVipVersion())))
                .compose(DefaultTransformer.io2main())
                .subscribe(new CommonCodeSubscriberString(compositeDisposable) {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            // A body of "3" posts 3. Anything Integer.valueOf rejects, such as
                            // "3\n" or an empty body, posts 0.
                            mutableLiveData.postValue(Integer.valueOf(result));
                        } catch (Exception exception) {
                            mutableLiveData.postValue(0);
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        getToastEvent().postValue(new ToastEventBean(msg));
                        // Because a failure also posts 0, observers get a value whether the
                        // request succeeded, failed or returned text that cannot be parsed.
                        mutableLiveData.postValue(0);
                    }
                });
        return mutableLiveData;
    }

    public MutableLiveData uploadV2FileDomain() {
        MutableLiveData<String> mutableLiveData = new MutableLiveData<>();
        RetrofitClientBean.getApi().uploadV2FileDomain()
                .compose(DefaultTransformer.io2main())
                .subscribe(new CommonCodeSubscriberBean(compositeDisposable) {
                    @Override
                    public void onSuccess(BaseBean result) {
                        onSuccess((UploadV2FileDomainBean) result);
                    }

                    public void onSuccess(UploadV2FileDomainBean result) {
                        // Only the first domain in the list is used. A null or empty list leads to
                        // a toast with the server message and no LiveData value.
                        if (result.getData() != null && !result.getData().isEmpty()) {
                            mutableLiveData.postValue(result.getData().get(0));
                        } else {
                            getToastEvent().postValue(new ToastEventBean(result.getMessage()));
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        getToastEvent().postValue(new ToastEventBean(msg));
                    }
                });
        return mutableLiveData;
    }
}

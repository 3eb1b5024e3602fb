/*
 * Gathers four operations for one activity. They are a local Room lookup by order number, a
 * multipart upload of one file, a query for the upload domain, and fetching an access token into
 * global state. The network calls run through DefaultTransformer.io2main() and the inherited
 * compositeDisposable, while the database lookup runs on BaseApplication.executorService.
 * get123AccessToken returns nothing and only writes Constants.accessToken and MMKV storage
 * asynchronously. Code that reads the token therefore has to wait for that success callback rather
 * than read it right after the call.
 */
package com.example.ourom.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.example.ourom.base.BaseApplication;
import com.example.ourom.base.BaseBean;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.bean.ApiV1AccessTokenBean;
import com.example.ourom.bean.ToastEventBean;
import com.example.ourom.bean.UploadV2FileDomainBean;
import com.example.ourom.bean.UploadV2FileSingleCreateBean;
import com.example.ourom.database.DatabaseClient;
import com.example.ourom.utils.AESUtils;
import com.example.ourom.utils.CommonCodeSubscriberBean;
import com.example.ourom.utils.CommonCodeSubscriberString;
import com.example.ourom.utils.Constants;
import com.example.ourom.utils.DefaultTransformer;
import com.example.ourom.utils.MMKVStorageUtils;
import com.example.ourom.utils.NativeMethodUtils;
import com.example.ourom.utils.RetrofitClientBean;
import com.example.ourom.utils.RetrofitClientString;
import com.example.ourom.utils.StringUtils;
import com.example.ourom.utils.URLSign;
import com.google.gson.Gson;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class KengenActivityViewModel extends BaseViewModel {
    /**
     * Returns a raw LiveData whose value is whatever existsByOrderNumber returns for orderNumber.
     * The query runs on BaseApplication.executorService, and postValue is used because the lambda
     * runs off the main thread.
     */
    public MutableLiveData checkOrderNumber(String orderNumber) {

        MutableLiveData mutableLiveData = new MutableLiveData();
        BaseApplication.executorService.execute(() -> mutableLiveData.postValue(DatabaseClient.getInstance(BaseApplication.getBaseApplication()).getSerialNumberEntityInfoBeanRoomDataBase().serialNumberEntityInfoBeanDao().existsByOrderNumber(orderNumber)));
        return mutableLiveData;
    }

    /**
     * Sends a multipart request to baseUrl followed by "/upload/v2/file/single/create".
     * parentFileID, filename, etag and size go as text/plain parts, and the file at path goes as
     * the "file" part. It posts true only when the response has data, and false with a toast on an
     * empty response or on failure.
     */
    public MutableLiveData uploadV2FileSingleCreate(String baseUrl, long parentFileID, String filename, String path, String etag, long size) {
        MutableLiveData<Boolean> mutableLiveData = new MutableLiveData<>();
        RequestBody parentFileIDRequestBody = RequestBody.create(String.valueOf(parentFileID), MediaType.get("text/plain"));
        RequestBody filenameRequestBody = RequestBody.create(filename, MediaType.get("text/plain"));
        RequestBody etagRequestBody = RequestBody.create(etag, MediaType.get("text/plain"));
        RequestBody sizeRequestBody = RequestBody.create(String.valueOf(size), MediaType.get("text/plain"));
        File file = new File(path);
        RequestBody requestBody = RequestBody.create(file, MediaType.parse("application/octet-stream"));
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        RetrofitClientBean.getApi().uploadV2FileSingleCreate(baseUrl + "/upload/v2/file/single/create", parentFileIDRequestBody, filenameRequestBody, etagRequestBody, sizeRequestBody, part)
                .compose(DefaultTransformer.io2main())
                .subscribe(new CommonCodeSubscriberBean(compositeDisposable) {
                    @Override
                    public void onSuccess(BaseBean result) {
                        onSuccess((UploadV2FileSingleCreateBean) result);
                    }

                    public void onSuccess(UploadV2FileSingleCreateBean result) {
                        if (result.getData() != null) {
                            mutableLiveData.postValue(true);
                        } else {
                            getToastEvent().postValue(new ToastEventBean(result.getMessage()));
                            mutableLiveData.postValue(false);
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        getToastEvent().postValue(new ToastEventBean(msg));
                        mutableLiveData.postValue(false);
                    }
                });
        return mutableLiveData;
    }

    /**
     * Posts only the first entry of the domain list. On a null or empty list, or on failure, it
     * shows a toast and posts nothing, so observers get no callback in those cases.
     */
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

    public void get123AccessToken() {
        RetrofitClientString.getApi()
                .getTextFileContent(URLSign.getSignedUrl(StringUtils.decodeBase64(NativeMethodUtils.get123AccessToken())))
                .compose(DefaultTransformer.io2main())
                .subscribe(new CommonCodeSubscriberString(compositeDisposable) {
                    @Override
                    public void onSuccess(String result) {
                        ApiV1AccessTokenBean.Data data = null;
                        try {
                            // The body is decrypted with the Base64-decoded
                            // NativeMethodUtils.eieiesu() value and parsed directly into
                            // ApiV1AccessTokenBean.Data. Decryption or parse errors leave data
                            // null and change nothing.
                            data = new Gson().fromJson(AESUtils.decrypt(StringUtils.decodeBase64(NativeMethodUtils.eieiesu()), result), ApiV1AccessTokenBean.Data.class);
                        } catch (Exception ignored) {
                        }
                        if (data != null) {
                            Constants.accessToken = data.getAccessToken();
                            // The still-encrypted response body is stored under
                            // "ApiV1AccessTokenBean.Data", not the decoded object. Any reader of
                            // that key has to decrypt it the same way.
                            MMKVStorageUtils.put("ApiV1AccessTokenBean.Data", result);
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        // On failure, the previous Constants.accessToken and the stored value stay
                        // as they were.
                        getToastEvent().postValue(new ToastEventBean(msg));
                    }
                });
    }
}

/*
 * Wraps the cloud-drive HTTP calls for listing, downloading, uploading, trashing, restoring and
 * deleting files, plus getting an access token. Each public method builds a request through
 * RetrofitClientBean or RetrofitClientString and moves the work off the main thread with
 * DefaultTransformer.io2main(). Each subscriber is added to the compositeDisposable inherited from
 * BaseViewModel. Results come back through a new MutableLiveData that is returned at once and
 * filled only when the request ends. Errors go to the shared toast event from getToastEvent().
 * get123AccessToken instead stores its result in Constants.accessToken and keeps the encrypted
 * token data in MMKV storage.
 */
package com.example.ourom.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.example.ourom.base.BaseBean;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.bean.ApiV1AccessTokenBean;
import com.example.ourom.bean.ApiV1FileDownloadInfoBean;
import com.example.ourom.bean.ApiV2FileListBean;
import com.example.ourom.bean.ToastEventBean;
import com.example.ourom.bean.UploadV2FileDomainBean;
import com.example.ourom.bean.UploadV2FileSingleCreateBean;
import com.example.ourom.utils.AESUtils;
import com.example.ourom.utils.CommonCodeSubscriberBean;
import com.example.ourom.utils.CommonCodeSubscriberString;
import com.example.ourom.utils.Constants;
import com.example.ourom.utils.DefaultTransformer;
import com.example.ourom.utils.MMKVStorageUtils;
import com.example.ourom.utils.MethodStatusUtils;
import com.example.ourom.utils.NativeMethodUtils;
import com.example.ourom.utils.RetrofitClientBean;
import com.example.ourom.utils.RetrofitClientString;
import com.example.ourom.utils.StringUtils;
import com.example.ourom.utils.URLSign;
import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class Pan123ViewModel extends BaseViewModel {
    /**
     * 使用此接口获取文件列表
     */
    public MutableLiveData<ApiV2FileListBean.Data> apiV2FileList(int parentFileId, int limit) {
        // A new LiveData is made on each call, so calling again starts another request with a
        // separate result object; callers must observe the instance they were given.
        MutableLiveData<ApiV2FileListBean.Data> liveData = new MutableLiveData<>();
        RetrofitClientBean.getApi().apiV2FileList(parentFileId, limit)
                .compose(DefaultTransformer.io2main())
                .subscribe(new CommonCodeSubscriberBean(compositeDisposable) {

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // Casts to the bean this endpoint returns and hands off to the typed
                        // overload below. That overload is not an override and exists only for
                        // this dispatch.
                        onSuccess((ApiV2FileListBean) baseBean);
                    }

                    public void onSuccess(ApiV2FileListBean apiV2FileListBean) {
                        // When data is null, only a toast is posted and liveData gets no value, so
                        // list observers never fire for this call.
                        if (apiV2FileListBean.getData() != null) {
                            liveData.postValue(apiV2FileListBean.getData());
                        } else {
                            getToastEvent().postValue(new ToastEventBean(apiV2FileListBean.getMessage()));
                        }
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        // A failed request also leaves liveData unset, and the only feedback is
                        // the toast.
                        getToastEvent().postValue(new ToastEventBean(message));
                    }
                });
        return liveData;
    }

    /**
     * 获取指定文件的下载信息，返回直链URL
     */
    public MutableLiveData<String> apiV1FileDownloadInfo(int fileId) {
        MutableLiveData<String> liveData = new MutableLiveData<>();
        RetrofitClientBean.getApi().apiV1FileDownloadInfo(fileId)
                .compose(DefaultTransformer.io2main())
                .subscribe(new CommonCodeSubscriberBean(compositeDisposable) {

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        onSuccess((ApiV1FileDownloadInfoBean) baseBean);
                    }

                    public void onSuccess(ApiV1FileDownloadInfoBean apiV1FileDownloadInfoBean) {
                        if (apiV1FileDownloadInfoBean.getData() != null) {
                            // Only the direct download URL is passed on; the rest of the download
                            // info is dropped.
                            liveData.postValue(apiV1FileDownloadInfoBean.getData().getDownloadUrl());
                        } else {
                            getToastEvent().postValue(new ToastEventBean(apiV1FileDownloadInfoBean.getMessage()));
                            // An empty string marks failure so observers get a value either way;
                            // callers should check for empty before using it as a URL.
                            liveData.postValue("");
                        }
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        getToastEvent().postValue(new ToastEventBean(message));
                        liveData.postValue("");
                    }
                });
        return liveData;
    }

    /**
     * 获取上传域名
     */
    public MutableLiveData<String> uploadV2FileDomain() {
        MutableLiveData<String> liveData = new MutableLiveData<>();
        RetrofitClientBean.getApi().uploadV2FileDomain()
                .compose(DefaultTransformer.io2main())
                .subscribe(new CommonCodeSubscriberBean(compositeDisposable) {

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        onSuccess((UploadV2FileDomainBean) baseBean);
                    }

                    public void onSuccess(UploadV2FileDomainBean uploadV2FileDomainBean) {
                        // Only the first domain in the returned list is used. A null or empty list
                        // leaves liveData unset and shows the server message instead.
                        if (uploadV2FileDomainBean.getData() != null && !uploadV2FileDomainBean.getData().isEmpty()) {
                            liveData.postValue(uploadV2FileDomainBean.getData().get(0));
                        } else {
                            getToastEvent().postValue(new ToastEventBean(uploadV2FileDomainBean.getMessage()));
                        }
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        getToastEvent().postValue(new ToastEventBean(message));
                    }
                });
        return liveData;
    }

    /**
     * 上传单个文件
     */
    public MutableLiveData<Boolean> uploadV2FileSingleCreate(String domain, long parentFileId, String filename, String filePath, String etag, long size) {
        MutableLiveData<Boolean> liveData = new MutableLiveData<>();
        // Each plain field goes as its own text/plain part, with numbers as decimal text; for
        // example, size 2048 is sent as "2048".
        RequestBody parentFileIdRequestBody = RequestBody.create(String.valueOf(parentFileId),
                okhttp3.MediaType.get("text/plain"));
        RequestBody filenameRequestBody = RequestBody.create(filename,
                okhttp3.MediaType.get("text/plain"));
        RequestBody etagRequestBody = RequestBody.create(etag,
                okhttp3.MediaType.get("text/plain"));
        RequestBody sizeRequestBody = RequestBody.create(String.valueOf(size),
                okhttp3.MediaType.get("text/plain"));
        // The part is named "file" and carries the on-disk name, while the filename argument is
        // sent in its own part. OkHttp reads the file only when the body is written, so a missing
        // path fails during the request and not here.
        File file = new File(filePath);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData(
                "file",
                file.getName(),
                RequestBody.create(file, MediaType.parse("application/octet-stream"))
        );
        // The upload URL is the domain plus a fixed path, so a domain D gives D +
        // "/upload/v2/file/single/create". This means uploadV2FileDomain must supply the domain
        // first.
        RetrofitClientBean.getApi().uploadV2FileSingleCreate(domain + "/upload/v2/file/single/create", parentFileIdRequestBody, filenameRequestBody, etagRequestBody, sizeRequestBody, filePart)
                .compose(DefaultTransformer.io2main())
                .subscribe(new CommonCodeSubscriberBean(compositeDisposable) {

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        onSuccess((UploadV2FileSingleCreateBean) baseBean);
                    }

                    public void onSuccess(UploadV2FileSingleCreateBean uploadV2FileSingleCreateBean) {
                        // Any non-null data counts as a finished upload, and its contents are not
                        // inspected.
                        if (uploadV2FileSingleCreateBean.getData() != null) {
                            liveData.postValue(true);
                        } else {
                            getToastEvent().postValue(new ToastEventBean(uploadV2FileSingleCreateBean.getMessage()));
                            liveData.postValue(false);
                        }
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        getToastEvent().postValue(new ToastEventBean(message));
                        liveData.postValue(false);
                    }
                });
        return liveData;
    }

    /**
     * 将文件移动至回收站
     */
    public MutableLiveData<Boolean> apiV1FileTrash(List fileIDs) {
        // The IDs go in the request body under the key "fileIDs". The raw List type accepts any
        // element type, while the recover method uses List<Integer>.
        Map<String, Object> map = new HashMap<>();
        map.put("fileIDs", fileIDs);
        MutableLiveData<Boolean> liveData = new MutableLiveData<>();
        RetrofitClientBean.getApi().apiV1FileTrash(map)
                .compose(DefaultTransformer.io2main())
                .subscribe(new CommonCodeSubscriberBean(compositeDisposable) {

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // Only code 0 counts as success. Any other code shows the server message
                        // and posts false.
                        if (baseBean.getCode() == 0) {
                            liveData.postValue(true);
                        } else {
                            getToastEvent().postValue(new ToastEventBean(baseBean.getMessage()));
                            liveData.postValue(false);
                        }
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        getToastEvent().postValue(new ToastEventBean(message));
                        liveData.postValue(false);
                    }
                });
        return liveData;
    }

    /**
     * 将文件从回收站还原
     */
    public MutableLiveData<Boolean> apiV1FileRecover(List<Integer> fileIDs) {
        Map<String, Object> map = new HashMap<>();
        map.put("fileIDs", fileIDs);
        MutableLiveData<Boolean> liveData = new MutableLiveData<>();
        RetrofitClientBean.getApi().apiV1FileRecover(map)
                .compose(DefaultTransformer.io2main())
                .subscribe(new CommonCodeSubscriberBean(compositeDisposable) {

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // Any response that reaches onSuccess counts as restored; unlike
                        // apiV1FileTrash, the code is not checked here.
                        liveData.postValue(true);
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        getToastEvent().postValue(new ToastEventBean(message));
                        liveData.postValue(false);
                    }
                });
        return liveData;
    }

    /**
     * 删除文件
     */
    public MutableLiveData<Boolean> apiV1FileDelete(List fileIDs) {
        Map<String, Object> map = new HashMap<>();
        map.put("fileIDs", fileIDs);
        MutableLiveData<Boolean> liveData = new MutableLiveData<>();
        RetrofitClientBean.getApi().apiV1FileDelete(map)
                .compose(DefaultTransformer.io2main())
                .subscribe(new CommonCodeSubscriberBean(compositeDisposable) {

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // As with recover, reaching onSuccess is enough to post true, whatever the
                        // code.
                        liveData.postValue(true);
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        getToastEvent().postValue(new ToastEventBean(message));
                        liveData.postValue(false);
                    }
                });
        return liveData;
    }

    /**
     * 获取123Pan接口调用凭证，优先使用本地未过期的缓存
     */
    public void get123AccessToken() {
        // The cached token is stored encrypted under "ApiV1AccessTokenBean.Data". It is decrypted
        // with AESUtils using the Base64-decoded eieiesu() value and then parsed into a Data
        // object.
        ApiV1AccessTokenBean.Data data = new Gson().fromJson(AESUtils.decrypt(StringUtils.decodeBase64(NativeMethodUtils.eieiesu()), MMKVStorageUtils.getString("ApiV1AccessTokenBean.Data")),
                ApiV1AccessTokenBean.Data.class);
        // The cache is used only when parsing gave a non-null object and checkExpiredAt accepts
        // its expiredAt. Otherwise a fresh copy is fetched over the network.
        if (data != null && MethodStatusUtils.checkExpiredAt(data.getExpiredAt())) {
            Constants.accessToken = data.getAccessToken();
        } else {
            // Downloads a text body from the signed URL built from the Base64-decoded
            // get123AccessToken() value. The body is expected in the same encrypted form that the
            // cache holds.
            RetrofitClientString.getApi().getTextFileContent(URLSign.getSignedUrl(StringUtils.decodeBase64(NativeMethodUtils.get123AccessToken())))
                    .compose(DefaultTransformer.io2main())
                    .subscribe(new CommonCodeSubscriberString(compositeDisposable) {

                        @Override
                        public void onSuccess(String str) {
                            ApiV1AccessTokenBean.Data tokenData = null;
                            // Decrypt or parse errors are swallowed. tokenData stays null, so
                            // Constants.accessToken and the cache are left unchanged and no toast
                            // is shown.
                            try {
                                tokenData = new Gson().fromJson(AESUtils.decrypt(StringUtils.decodeBase64(NativeMethodUtils.eieiesu()), str), ApiV1AccessTokenBean.Data.class);
                            } catch (Exception ignored) {
                            }
                            if (tokenData != null) {
                                Constants.accessToken = tokenData.getAccessToken();
                                // The still-encrypted string is cached, not the parsed object, so
                                // the cache read at the top of this method can decrypt it next
                                // time.
                                MMKVStorageUtils.put("ApiV1AccessTokenBean.Data", str);
                            }
                        }

                        @Override
                        public void onFailed(String str) {
                            // Only the failure message is shown, and Constants.accessToken keeps
                            // whatever value it had before.
                            getToastEvent().postValue(new ToastEventBean(str));
                        }
                    });
        }
    }

    /**
     * 获取access_token，返回加密后的凭证数据
     */
    public MutableLiveData<String> apiV1AccessToken() {
        MutableLiveData<String> liveData = new MutableLiveData<>();
        // The client ID and secret are held encrypted and are decrypted here with the same
        // eieiesu()-derived value just before being sent.
        RetrofitClientBean.getApi().apiV1AccessToken(
                        AESUtils.decrypt(StringUtils.decodeBase64(NativeMethodUtils.eieiesu()), NativeMethodUtils.get123ClientID()),
                        AESUtils.decrypt(StringUtils.decodeBase64(NativeMethodUtils.eieiesu()), NativeMethodUtils.get123ClientSecret()))
                .compose(DefaultTransformer.io2main())
                .subscribe(new CommonCodeSubscriberBean(compositeDisposable) {

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        onSuccess((ApiV1AccessTokenBean) baseBean);
                    }

                    public void onSuccess(ApiV1AccessTokenBean apiV1AccessTokenBean) {
                        // The token data is turned into JSON and encrypted with encryptByKey using
                        // the same eieiesu()-derived value. This gives the form that
                        // get123AccessToken decrypts and parses.
                        liveData.postValue(AESUtils.encryptByKey(StringUtils.decodeBase64(NativeMethodUtils.eieiesu()), new Gson().toJson(apiV1AccessTokenBean.getData())));
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        getToastEvent().postValue(new ToastEventBean(message));
                        // An empty string tells observers that no encrypted token was produced.
                        liveData.postValue("");
                    }
                });
        return liveData;
    }
}

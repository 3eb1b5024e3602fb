/*
 * Backs a dialog that lists a folder's files, uploads one local file, and moves files to trash,
 * recovers them or deletes them. It also reads a decrypted SerialNumberEntityInfoBeanList from a
 * signed text URL. Each method builds a new LiveData, starts one Retrofit call through
 * DefaultTransformer.io2main() registered with the inherited compositeDisposable, and returns at
 * once, so values arrive later on that instance. The three file-ID methods share one shape: a map
 * keyed "fileIDs" as the body, with a Boolean outcome. Failures also post a toast through
 * getToastEvent().
 */
package com.example.ourom.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.example.ourom.base.BaseBean;
import com.example.ourom.base.BaseViewModel;
import com.example.ourom.bean.ApiV2FileListBean;
import com.example.ourom.bean.SerialNumberEntityInfoBeanList;
import com.example.ourom.bean.ToastEventBean;
import com.example.ourom.bean.UploadV2FileSingleCreateBean;
import com.example.ourom.utils.AESUtils;
import com.example.ourom.utils.CommonCodeSubscriberBean;
import com.example.ourom.utils.CommonCodeSubscriberString;
import com.example.ourom.utils.DefaultTransformer;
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

public class KaiinCommitDialogViewModel extends BaseViewModel {

    /**
     * Posts getData() from the ApiV2FileListBean as a raw value. When data is null, it only toasts
     * the server message and leaves the LiveData empty.
     */
    public MutableLiveData apiV2FileList(int parentFileId, int limit) {
        MutableLiveData mutableLiveData = new MutableLiveData();
        RetrofitClientBean.getApi().apiV2FileList(parentFileId, limit)
                .compose(DefaultTransformer.io2main())
                .subscribe(new CommonCodeSubscriberBean(compositeDisposable) {
                    @Override
                    public void onSuccess(BaseBean result) {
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

    /**
     * Sends a multipart request to baseUrl followed by "/upload/v2/file/single/create", so a
     * trailing slash in baseUrl would produce a double slash. parentFileID, filename, etag and
     * size travel as text/plain parts. The file at path travels as the "file" part, named after
     * its last path segment.
     */
    public MutableLiveData uploadV2FileSingleCreate(String baseUrl, long parentFileID, String filename, String path, String etag, long size) {
        MutableLiveData<Boolean> mutableLiveData = new MutableLiveData<>();
        RequestBody parentFileIDRequestBody = RequestBody.create(String.valueOf(parentFileID), MediaType.get("text/plain"));
        RequestBody filenameRequestBody = RequestBody.create(filename, MediaType.get("text/plain"));
        RequestBody etagRequestBody = RequestBody.create(etag, MediaType.get("text/plain"));
        RequestBody sizeRequestBody = RequestBody.create(String.valueOf(size), MediaType.get("text/plain"));
        // The file is neither checked nor measured here. The size and etag come from the caller
        // and are not recomputed, so the caller is responsible for them matching this file.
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
                            // Only the presence of data is checked, not its contents. A response
                            // without data posts false after toasting the server message.
                            mutableLiveData.postValue(true);
                        } else {
                            getToastEvent().postValue(new ToastEventBean(result.getMessage()));
                            mutableLiveData.postValue(false);
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        getToastEvent().postValue(new ToastEventBean(msg));
                        // A transport failure also posts false, so observers of the upload always
                        // receive an outcome.
                        mutableLiveData.postValue(false);
                    }
                });
        return mutableLiveData;
    }

    /**
     * fileIDs is sent unchanged under the key "fileIDs", and its element type is not checked. Any
     * success callback posts true without inspecting the response, unlike the upload, which checks
     * getData().
     */
    public MutableLiveData apiV1FileTrash(List fileIDs) {
        Map<String, Object> map = new HashMap<>();
        map.put("fileIDs", fileIDs);
        MutableLiveData<Boolean> mutableLiveData = new MutableLiveData<>();
        RetrofitClientBean.getApi().apiV1FileTrash(map)
                .compose(DefaultTransformer.io2main())
                .subscribe(new CommonCodeSubscriberBean(compositeDisposable) {
                    @Override
                    public void onSuccess(BaseBean result) {
                        mutableLiveData.postValue(true);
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
     * Uses the same request shape as apiV1FileTrash against the recover endpoint. It posts true on
     * any success callback, and false with a toast on failure.
     */
    public MutableLiveData apiV1FileRecover(List fileIDs) {
        Map<String, Object> map = new HashMap<>();
        map.put("fileIDs", fileIDs);
        MutableLiveData<Boolean> mutableLiveData = new MutableLiveData<>();
        RetrofitClientBean.getApi().apiV1FileRecover(map)
                .compose(DefaultTransformer.io2main())
                .subscribe(new CommonCodeSubscriberBean(compositeDisposable) {
                    @Override
                    public void onSuccess(BaseBean result) {
                        mutableLiveData.postValue(true);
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
     * Uses the same shape again for the delete endpoint, with true on success and false with a
     * toast on failure.
     */
    public MutableLiveData apiV1FileDelete(List fileIDs) {
        Map<String, Object> map = new HashMap<>();
        map.put("fileIDs", fileIDs);
        MutableLiveData<Boolean> mutableLiveData = new MutableLiveData<>();
        RetrofitClientBean.getApi().apiV1FileDelete(map)
                .compose(DefaultTransformer.io2main())
                .subscribe(new CommonCodeSubscriberBean(compositeDisposable) {
                    @Override
                    public void onSuccess(BaseBean result) {
                        mutableLiveData.postValue(true);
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
     * The body is decrypted using the Base64-decoded value of NativeMethodUtils.eieiesu() together
     * with the response text, and Gson then maps the result to SerialNumberEntityInfoBeanList.
     */
    public MutableLiveData getSerialNumberEntityInfoBeanList() {
        MutableLiveData<SerialNumberEntityInfoBeanList> mutableLiveData = new MutableLiveData<>();
        RetrofitClientString.getApi()
                .getTextFileContent(URLSign.getSignedUrl(StringUtils.decodeBase64(NativeMethodUtils.getVipInfo())))
                .compose(DefaultTransformer.io2main())
                .subscribe(new CommonCodeSubscriberString(compositeDisposable) {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            // If decryption or parsing throws, nothing is posted. A transport
                            // failure, by contrast, posts null, and Gson also returns null for
                            // empty decrypted text, so a null value does not by itself tell
                            // observers which case occurred.
                            mutableLiveData.postValue(new Gson().fromJson(AESUtils.decrypt(StringUtils.decodeBase64(NativeMethodUtils.eieiesu()), result), SerialNumberEntityInfoBeanList.class));
                        } catch (Exception exception) {
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        getToastEvent().postValue(new ToastEventBean(msg));
                        mutableLiveData.postValue(null);
                    }
                });
        return mutableLiveData;
    }
}

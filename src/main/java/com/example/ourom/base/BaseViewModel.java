/*
 * Base view model that holds a disposable bag, a toast event stream and two string streams. Its
 * helpers each return a fresh LiveData that is filled asynchronously. The network helpers fetch
 * text from a signed URL built from a Base64 string supplied by native code. Failures are posted
 * to toastEvent, which BaseFragment shows as toasts. getBattery reads the level through a root
 * shell, with a broadcast fallback.
 */
package com.example.ourom.base;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.example.ourom.bean.SerialNumberEntityInfoBeanList;
import com.example.ourom.bean.ToastEventBean;
import com.example.ourom.database.DatabaseClient;
import com.example.ourom.utils.AESUtils;
import com.example.ourom.utils.CommonCodeSubscriberString;
import com.example.ourom.utils.DefaultTransformer;
import com.example.ourom.utils.NativeMethodUtils;
import com.example.ourom.utils.RetrofitClientString;
import com.example.ourom.utils.StringUtils;
import com.example.ourom.utils.URLSign;
import com.google.gson.Gson;
import com.topjohnwu.superuser.Shell;

import io.reactivex.disposables.CompositeDisposable;

public class BaseViewModel extends ViewModel {
    /**
     * Final so observers always watch one stream, the one getToastEvent returns.
     */
    public final MutableLiveData<ToastEventBean> toastEvent = new MutableLiveData<>();
    public MutableLiveData<String> getOffLiveData() {
        return offLiveData;
    }
    public MutableLiveData<String> getOnLiveData() {
        return onLiveData;
    }
    public MutableLiveData<ToastEventBean> getToastEvent() {
        return toastEvent;
    }
    /**
     * Passed to every subscriber created here, so onCleared can drop their pending requests.
     */
    public CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Declared as MutableLiveData but built as MediatorLiveData; nothing in this class posts to
     * either stream.
     */
    public MutableLiveData<String> offLiveData = new MediatorLiveData<>();
    public MutableLiveData<String> onLiveData = new MediatorLiveData<>();
    @Override
    public void onCleared() {
        super.onCleared();
        // clear disposes the held subscriptions but leaves the bag usable.
        compositeDisposable.clear();
    }

    /**
     * Each call returns a new LiveData. It stays empty if the request fails (only a toast is
     * posted) or the text is not a plain integer: "12\n" makes parseInt throw, and the exception
     * is ignored.
     */
    public MutableLiveData getMinVersionCode() {
        MutableLiveData<Integer> liveData = new MutableLiveData<>();
        // Chain: native string, Base64 decode, signing, then the body fetched as text.
        RetrofitClientString.getApi().getTextFileContent(URLSign.getSignedUrl(StringUtils.decodeBase64(NativeMethodUtils.getMinVersionCode()))).compose(DefaultTransformer.io2main()).subscribe(new CommonCodeSubscriberString(compositeDisposable) {
            @Override
            public void onSuccess(String text) {
                try {
                    liveData.postValue(Integer.parseInt(text));
                }catch (Exception ignored){

                }
            }

            @Override
            public void onFailed(String msg) {
                getToastEvent().postValue(new ToastEventBean(msg));
            }
        });
        return liveData;
    }

    // Reloads the local serial number table when the remote count differs from the stored one
    public MutableLiveData getKaiin() {
        MutableLiveData<Boolean> liveData = new MutableLiveData<>();
        RetrofitClientString.getApi().getTextFileContent(URLSign.getSignedUrl(StringUtils.decodeBase64(NativeMethodUtils.getVipVersion()))).compose(DefaultTransformer.io2main()).subscribe(new CommonCodeSubscriberString(compositeDisposable) {
            @Override
            public void onSuccess(String s) {
                // The count query runs on the shared executor because Room does not allow queries
                // on the main thread by default.
                BaseApplication.executorService.execute(() -> {
                    int count = DatabaseClient.getInstance(BaseApplication.getBaseApplication()).getSerialNumberEntityInfoBeanRoomDataBase().serialNumberEntityInfoBeanDao().getCount();
                    int version;
                    try {
                        // An unparseable body gives -1, and a row count is never negative, so that
                        // case always triggers the reload.
                        version = Integer.parseInt(s);
                    }catch (Exception e){
                        version = -1;
                    }
                    if (count != version){
                        // Started from the executor thread; the database writes in onSuccess move
                        // back onto the executor.
                        RetrofitClientString.getApi().getTextFileContent(URLSign.getSignedUrl(StringUtils.decodeBase64(NativeMethodUtils.getVipInfo()))).compose(DefaultTransformer.io2main()).subscribe(new CommonCodeSubscriberString(BaseViewModel.this.compositeDisposable) {
                            @Override
                            public void onSuccess(String string) {
                                BaseApplication.executorService.execute(() -> {
                                    SerialNumberEntityInfoBeanList serialNumberEntityInfoBeanList;
                                    try {
                                        // Decrypts with a key from native code and maps the JSON
                                        // onto three lists; any failure leaves null, so the table
                                        // is left as it was.
                                        serialNumberEntityInfoBeanList = new Gson().fromJson(AESUtils.decrypt(StringUtils.decodeBase64(NativeMethodUtils.eieiesu()), string), SerialNumberEntityInfoBeanList.class);
                                    }catch (Exception e){
                                        serialNumberEntityInfoBeanList = null;
                                    }
                                    if (serialNumberEntityInfoBeanList!=null){
                                        // Old rows are deleted first, so the table then holds only
                                        // the three downloaded lists.
                                        DatabaseClient.getInstance(BaseApplication.getBaseApplication()).getSerialNumberEntityInfoBeanRoomDataBase().serialNumberEntityInfoBeanDao().deleteAll();
                                        DatabaseClient.getInstance(BaseApplication.getBaseApplication()).getSerialNumberEntityInfoBeanRoomDataBase().serialNumberEntityInfoBeanDao().insertAll(serialNumberEntityInfoBeanList.getList());
                                        DatabaseClient.getInstance(BaseApplication.getBaseApplication()).getSerialNumberEntityInfoBeanRoomDataBase().serialNumberEntityInfoBeanDao().insertAll(serialNumberEntityInfoBeanList.getList2());
                                        DatabaseClient.getInstance(BaseApplication.getBaseApplication()).getSerialNumberEntityInfoBeanRoomDataBase().serialNumberEntityInfoBeanDao().insertAll(serialNumberEntityInfoBeanList.getList3());
                                    }
                                    // True is posted even when decryption failed, so the value
                                    // means the check finished, not that the table changed.
                                    liveData.postValue(true);
                                });
                            }

                            @Override
                            public void onFailed(String msg) {
                                getToastEvent().postValue(new ToastEventBean(msg));
                                liveData.postValue(true);
                            }
                        });
                    }else {
                        liveData.postValue(true);
                    }
                });

            }

            @Override
            public void onFailed(String msg) {
                getToastEvent().postValue(new ToastEventBean(msg));
                liveData.postValue(true);
            }
        });
        return liveData;
    }

    public MutableLiveData<Integer> getBattery(Context context) {
        MutableLiveData<Integer> data = new MutableLiveData<>();
        // libsu's submit runs the command in the background and delivers the callback on the main
        // thread, where setValue is allowed.
        Shell.cmd(NativeMethodUtils.getBatteryCapacity()).submit(result -> {
            int battery = 0;
            // Only a zero exit code with output is read, and only its first line; a failed
            // command, a parse error or a value of 0 all lead to the fallback.
            if (result.getCode()==0 && !result.getOut().isEmpty()){
                try {
                    battery = StringUtils.strToInt(result.getOut().get(0));
                }catch (Exception ignored){

                }
            }
            // Fall back to the sticky battery broadcast when the shell gives no value
            if (battery==0){
                // Registering with a null receiver returns the last sticky ACTION_BATTERY_CHANGED
                // intent; level is read as sent, without scaling by the scale extra.
                Intent intent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                battery = intent.getIntExtra("level", 0);
            }
            data.setValue(battery);
        });
        return data;
    }
}

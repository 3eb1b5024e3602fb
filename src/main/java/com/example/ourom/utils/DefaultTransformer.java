/*
 * Applied with compose(), it subscribes upstream on RxJava's io scheduler and delivers emissions
 * on the Android main thread.
 */
package com.example.ourom.utils;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public abstract class DefaultTransformer {
    public static ObservableTransformer io2main() {
        return observable -> observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}

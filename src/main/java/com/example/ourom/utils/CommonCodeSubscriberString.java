/*
 * Works like CommonCodeSubscriberBean but for raw String responses. Every emitted string goes to
 * onSuccess without inspection, and errors reach onFailed with only a message, since no code is
 * produced.
 */
package com.example.ourom.utils;

import android.net.ParseException;
import android.util.Log;

import com.google.gson.JsonSyntaxException;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.adapter.rxjava2.HttpException;

public abstract class CommonCodeSubscriberString implements Observer<String> {
    public final CompositeDisposable compositeDisposable;

    public CommonCodeSubscriberString(CompositeDisposable compositeDisposable) {
        this.compositeDisposable = compositeDisposable;
    }

    @Override
    public void onSubscribe(Disposable d) {
        compositeDisposable.add(d);
    }

    @Override
    public void onNext(String response) {
        // No status check is made here, so the subclass must parse and judge the body itself.
        this.onSuccess(response);
    }

    @Override
    public void onError(Throwable e) {
        String errorMsg;
        // The error categories and their order match CommonCodeSubscriberBean: HTTP, connection,
        // timeout, parsing, then unknown.
        if (e instanceof HttpException) {
            //处理http请求异常
            errorMsg = "Http错误";
        } else if (e instanceof ConnectException ||
                e instanceof UnknownHostException) {
            errorMsg = "连接错误";
        } else if (e instanceof InterruptedIOException) {
            errorMsg = "连接超时";
        } else if (e instanceof JSONException ||
                e instanceof ParseException ||
                e instanceof JsonSyntaxException) {
            errorMsg = "解析错误";
        } else {
            errorMsg = "未知错误";
        }
        String method = "Retrofit";
        // Logged with the full stack trace under the "Retrofit" tag before onFailed is called.
        MethodUtils.log(Log.ERROR, method, Log.getStackTraceString(e));
        this.onFailed(errorMsg);
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(String response);

    public abstract void onFailed(String response);
}

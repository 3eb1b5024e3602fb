/*
 * Builds one Retrofit instance when the class loads, for the BaseURL interface. Bodies convert
 * with Gson, and calls return RxJava2 types. The base URL is the decoded native string. Every
 * request passes through UserAgentInterceptor, which adds authorization and platform headers.
 * getApi creates the BaseURL proxy on first use and then caches it.
 */
package com.example.ourom.utils;

import com.example.ourom.base.BaseURL;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class RetrofitClientBean {

    public static final Retrofit retrofit;
    public static BaseURL api;

    static {
        // Connects within 5 seconds, reads within 30 and writes within 60. Failed connections are
        // retried by OkHttp.
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(5, TimeUnit.SECONDS)
                .addInterceptor(new UserAgentInterceptor());
        // Any exception here, from the native call, decoding or an invalid URL, fails class
        // initialisation, and every later use of this class then fails as well.
        retrofit=new Retrofit.Builder().baseUrl(StringUtils.decodeBase64(NativeMethodUtils.get123BaseUrl()))
                .client(httpClient.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
    public static BaseURL getApi(){
        if (api==null){
            api = retrofit.create(BaseURL.class);
        }

        return api;
    }

    public static class UserAgentInterceptor implements Interceptor {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request newRequest  = chain.request().newBuilder()
                    .addHeader("Authorization", Constants.accessToken)
                    .addHeader("Platform","open_platform")
                    .addHeader("Content-Type", "application/json")
                    .build();
            return chain.proceed(newRequest);
        }
    }

}

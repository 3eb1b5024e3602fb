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
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Mirrors RetrofitClientBean with the same timeouts and base URL. The differences are that bodies
 * convert as plain strings or primitives and that no headers are added. It keeps its own Retrofit
 * instance and its own cached BaseURL proxy. Any BaseURL method using a body type the scalars
 * converter cannot handle fails with IllegalArgumentException when that method is first used.
 */
public abstract class RetrofitClientString {

    public static final Retrofit retrofit;
    public static BaseURL api;

    static {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(5, TimeUnit.SECONDS)
                .addInterceptor(new UserAgentInterceptor());
        retrofit=new Retrofit.Builder().baseUrl(StringUtils.decodeBase64(NativeMethodUtils.get123BaseUrl()))
                .client(httpClient.build())
                .addConverterFactory(ScalarsConverterFactory.create())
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
                    .build();
            return chain.proceed(newRequest);
        }
    }

}

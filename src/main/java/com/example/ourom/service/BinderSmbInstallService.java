/*
 * Fetches a URL into a local file for a bound client and publishes progress and completion through
 * LiveData. A client binds, obtains the instance from DownloadBinder.getService, observes both
 * LiveData and calls startDownload from the main thread. startDownload clears the state, starts a
 * DateCountDown that samples the file length for progress, and runs the private downloadNet on
 * BaseApplication.executorService. The connection and streams are kept in fields, so onDestroy can
 * close whatever is still open.
 */
package com.example.ourom.service;

import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.example.ourom.R;
import com.example.ourom.base.BaseApplication;
import com.example.ourom.base.BaseService;
import com.example.ourom.utils.DateCountDown;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 后台下载服务类
 */
public class BinderSmbInstallService extends BaseService {

    /**
     * Set to false when a download begins; it is posted true only when downloadNet returns false.
     */
    public MutableLiveData<Boolean> downloadSuccessfulLiveData = new MutableLiveData<>();

    /**
     * Progress percent computed from the file length on disk divided by the Content-Length.
     */
    public MutableLiveData<Integer> progressLiveData = new MutableLiveData<>();

    public DownloadBinder downloadBinder = new DownloadBinder();

    public HttpURLConnection connection;

    public InputStream inputStream;

    public FileOutputStream outputStream;

    /**
     * Content-Length of the active download; while it is 0 the progress poll skips its division.
     */
    public long size;

    //开始下载时设为 true，下载结束时设为 false
    public volatile boolean isDownload;

    public MutableLiveData<Boolean> getDownloadSuccessfulLiveData() {
        return downloadSuccessfulLiveData;
    }

    public MutableLiveData<Integer> getProgressLiveData() {
        return progressLiveData;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return downloadBinder;
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //避免资源泄露
        try {
            if (connection != null) connection.disconnect();
            if (inputStream != null) inputStream.close();
            if (outputStream != null) outputStream.close();
        } catch (Exception ignored) {
        }
    }

    /**
     * 开始下载
     *
     * @param uri  网络链接
     * @param file 下载文件
     */
    public void startDownload(String uri, String file) {
        //进度为0
        size = 0;
        // Uses setValue, so callers must be on the main thread; updates from worker threads go
        // through postValue.
        progressLiveData.setValue(0);
        //下载为失败
        downloadSuccessfulLiveData.setValue(false);
        isDownload = true;

        // Each call makes a fresh DateCountDown whose callback only measures the file.
        dateCountDown = new DateCountDown(0,0,10,0,100L);
        dateCountDown.setCountDownLister((h, m, s, ss) -> {
            File fi = new File(file);
            if (fi.exists()) {
                long pro = fi.length();
                // Example: 300 of 600 bytes gives 300.00 / 600 = 0.50 at scale 2, times 100 = 50;
                // 3 of 600 bytes is 0.005, which CEILING rounds up to 0.01, giving 1.
                if (size != 0) {
                    BigDecimal s_pro = new BigDecimal(pro);
                    s_pro = s_pro.setScale(2, RoundingMode.HALF_UP);
                    BigDecimal s_size = new BigDecimal(size);
                    BigDecimal b = s_pro.divide(s_size, RoundingMode.CEILING);
                    b = b.multiply(new BigDecimal(100));
                    progressLiveData.postValue(b.intValue());
                }
            }
        });
        dateCountDown.startRun();

        BaseApplication.executorService.execute(() -> {
            // A true result means failure and shows the connection error toast on the main looper;
            // false posts success.
            boolean b = downloadNet(uri, file);
            if (b) {
                new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(BinderSmbInstallService.this, getResources().getString(R.string.connecterror),Toast.LENGTH_SHORT).show());
            }else {
                downloadSuccessfulLiveData.postValue(true);
            }
            // The poll stops and isDownload is cleared on both outcomes.
            dateCountDown.stopRun();
            isDownload = false;
        });
    }

    //来自服务通信的类
    public class DownloadBinder extends Binder {
        /**
         * Returns the outer service so a bound client can start downloads and observe the
         * LiveData.
         */
        public BinderSmbInstallService getService() {
            return BinderSmbInstallService.this;
        }
    }

    /**
     * 下载方法,使用线程池工作
     *
     * @param uri  链接
     * @param path 保存地址
     * @return 失败返回 true，成功返回 false
     */
    private boolean downloadNet(String uri, String path) {
        int nextS = 0;
        int lenght;
        // The target is removed first so the poll measures only newly written bytes.
        File fi = new File(path);
        if (fi.exists()) {
            fi.delete();
        }
        try {
            URL url = new URL(uri);
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            // An unknown length arrives as -1, and any size of 0 or less is reported as failure
            // since progress divides by it.
            size = connection.getContentLength();
            if (size <= 0) {
                connection.disconnect();
                dateCountDown.stopRun();
                return true;
            } else {
                inputStream = connection.getInputStream();

                outputStream = new FileOutputStream(path);

                byte[] buffer = new byte[1024];

                // Streams the body in 1 KB chunks until read returns -1.
                while ((lenght = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, nextS, lenght);
                }
            }
        } catch (IOException ignored) {
            return true;
        } finally {
            // Executes on every exit, the early return included; any exception while disconnecting
            // or closing is ignored.
            try {
                connection.disconnect();
                inputStream.close();
                outputStream.close();
            } catch (Exception ignored) {
            }
        }
        return false;
    }


}

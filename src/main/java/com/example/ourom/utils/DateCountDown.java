/*
 * Counts a day/hour/minute/second value down by one second per tick and reports each new value to
 * a listener. startRun schedules a Timer task every period milliseconds that posts message 0 to
 * saleHandler. The handler runs on its own Looper thread, where it calls computeTime, then the
 * listener, then cancels the timer once all four fields reach zero.
 */
package com.example.ourom.utils;

import android.os.Handler;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

public class DateCountDown {
    public int mDay;
    public int mHour;
    public int mMin;
    public int mSecond;
    /**
     * Tick interval in milliseconds. computeTime subtracts one second per tick whatever this is,
     * so with 500 the count drops two seconds per real second.
     */
    public long period=1000L;
    public Timer timer;//计时器
    public CountDownLister countDownLister;
    /**
     * Handler(Callback) binds to the Looper of the thread constructing this object, so that thread
     * must have one or construction throws.
     */
    public  Handler saleHandler= new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if(msg.what==0){
                computeTime();
                if(countDownLister!=null){
                    countDownLister.setDate(mDay,mHour,mMin,mSecond);
                }
                // Checked after the listener call, so the listener sees the final 0:0:0:0 before
                // the timer stops. Starting from all zeros ends after one tick.
                if(mSecond==0&&mDay==0&&mHour==0&&mMin==0){ //结束倒计时
                    timer.cancel();
                }
            }
            return false;
        }
    });
    public interface CountDownLister{
        void setDate(int mDay,int mHour, int mMin, int mSecond);
    }

    public void setCountDownLister(CountDownLister countDownLister) {
        this.countDownLister = countDownLister;
    }

    public DateCountDown(int mDay, int mHour, int mMin, int mSecond){
        this.mDay=mDay;
        this.mHour = mHour;
        this.mMin = mMin;
        this.mSecond = mSecond;
        // A cancelled Timer cannot be rescheduled, so calling startRun after stopRun, or after the
        // count ends, throws IllegalStateException.
        timer=new Timer();
    }
    public DateCountDown(int mDay, int mHour, int mMin, int mSecond,long period){
        this.mDay=mDay;
        this.mHour = mHour;
        this.mMin = mMin;
        this.mSecond = mSecond;
        this.period=period;
        timer=new Timer();
    }

    /**
     * Leaves the timer alone, so a running countdown continues from these values on its next tick.
     * Values are not normalised: 90 seconds counts 90..0 before borrowing a minute.
     */
    public void setTime(int mDay, int mHour, int mMin, int mSecond) {
        this.mDay=mDay;
        this.mHour = mHour;
        this.mMin = mMin;
        this.mSecond = mSecond;
    }

    public void startRun(){
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                saleHandler.sendEmptyMessage(0);
            }
        };
        // Delay 0 fires the first tick at once, so the listener's first value is already one
        // second below the set time.
        timer.schedule(timerTask, 0, period);

    }
    public void stopRun(){
        timer.cancel();
    }
    //计算时间的方法
    public final void computeTime() {
        // Borrows like written subtraction: 1d 0h 0m 0s becomes 0d 23h 59m 59s. When the day would
        // go negative, all fields clamp to zero instead.
        mSecond--;
        if (mSecond < 0) {
            mMin--;
            mSecond = 59;
            if (mMin < 0) {
                mMin = 59;
                mHour--;
                if(mHour<0){
                    mHour=23;
                    mDay--;
                    if(mDay<0){
                        mDay=0;mHour=0;mMin=0;mSecond=0;
                    }
                }
            }
        }
    }
}

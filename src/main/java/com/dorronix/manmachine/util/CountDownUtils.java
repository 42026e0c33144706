/*
 * Runs a once-per-second countdown from a start value in seconds down to zero with RxJava. Each
 * remaining value is formatted as HH:MM:SS and handed to a CallBack on the Android main thread.
 * counntDownTime starts the sequence and keeps its Subscription, and unSubscribe cancels it;
 * unSubscribe is also called after completion. unSubscribe needs counntDownTime to have run first,
 * since subscription is only assigned there.
 */
package com.dorronix.manmachine.util;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CountDownUtils {
    //倒计时任务的订阅
    private Subscription subscription;
    private long count;
    private CallBack callBack;

    public CountDownUtils(CallBack callBack, long count) {
        this.callBack = callBack;
        this.count = count;
    }

    public void counntDownTime(){
        // interval(0, 1, SECONDS) emits 0, 1, 2, … with the first tick immediate; take(count + 1)
        // keeps ticks 0..count, and the map turns tick n into count - n. So count = 3 yields 3, 2,
        // 1, 0 over about three seconds and then completes.
        subscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take((int) (count + 1))
                .map(new Func1<Long, Long>() {
                    @Override
                    public Long call(Long aLong) {
                        return count - aLong;
                    }
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {
                        callBack.onCompleted();
                        unSubscribe();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        callBack.onError(e);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        callBack.onNext(disposeTime(aLong));
                    }
                });
    }

    /**
     * 将秒转换成指定格式
     *
     * @param time 秒
     * @return 时:分:秒
     */
    public String disposeTime(long time) {
        // Example: 3725 s gives hour 1, minute 2 and second 5, formatted "01:02:05". Hours are not
        // wrapped at 24, so 90000 s gives "25:00:00".
        long hour = time / 3600;
        long minute = (time / 60) % 60;
        long second = time % 60;
        String t = "";
        if (hour < 10) {
            t += "0" + hour + ":";
        } else {
            t += hour + ":";
        }
        if (minute < 10) {
            t += "0" + minute + ":";
        } else {
            t += minute + ":";
        }
        if (second < 10) {
            t += "0" + second;
        } else {
            t += second;
        }
        return t;
    }

    /**
     * 取消倒计时
     */
    public void unSubscribe() {
        subscription.unsubscribe();
    }


    /**
     * Receives countdown events on the main thread: onNext once per tick with the formatted
     * remaining time, then onCompleted, or onError if the stream fails.
     */
    public interface CallBack{
        public  void onCompleted();
        public  void onError(Throwable e);
        public  void onNext(String time);
    }
}

/*
 * Countdown timer that calls onTick at the start and then once per interval, then onFinish, all on
 * the main thread. start records the end time and posts the tick runnable, which reschedules
 * itself until time runs out. cancel sets a flag and removes the pending tick, and start, cancel
 * and tick all lock the same monitor.
 */
package com.miririo.smallprogramapplication.commom;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * 倒计时：开始时和之后每隔 countDownInterval 回调 onTick（剩余时间按间隔取整，不漏最后一秒），到时回调 onFinish
 */
public abstract class MyCountDownTimer {

    private final long millisInFuture;
    private final long countDownInterval;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long stopTimeInFuture;
    private boolean cancelled;

    public MyCountDownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    public final synchronized void start() {
        cancelled = false;
        // Drops a tick left from an earlier start, so a restart never runs two chains at once.
        handler.removeCallbacks(tick);
        // A zero or negative duration finishes at once, on the caller's thread, with no tick.
        if (millisInFuture <= 0) {
            onFinish();
            return;
        }
        stopTimeInFuture = SystemClock.elapsedRealtime() + millisInFuture;
        handler.post(tick);
    }

    public final synchronized void cancel() {
        cancelled = true;
        handler.removeCallbacks(tick);
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            synchronized (MyCountDownTimer.this) {
                if (cancelled) {
                    return;
                }
                long left = stopTimeInFuture - SystemClock.elapsedRealtime();
                if (left <= 0) {
                    onFinish();
                    return;
                }
                // Rounds the remaining time up to whole intervals and schedules the next call
                // where the count drops by one interval. With interval 1000 and 2500 left: steps
                // is 3, onTick(3000), next call in 500; then onTick(2000), onTick(1000), and
                // onFinish.
                long steps = (left + countDownInterval - 1) / countDownInterval;
                onTick(steps * countDownInterval);
                long next = left - (steps - 1) * countDownInterval;
                handler.postDelayed(this, next);
            }
        }
    };
}

package com.hpplay.happyplay.ent.util;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.hpplay.happyplay.ent.model.TimeOutCheckBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs a task after a delay, by tag, on the main looper: the listener hears start at once and end
 * after the delay; scheduling the same tag again cancels the pending one.
 */
public class DelayedTaskManager {
    private static final DelayedTaskManager INSTANCE = new DelayedTaskManager();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, TimeOutCheckBean> tasks = new HashMap<>();

    public interface DelayedTaskListener {
        void onDelayedTaskStart(String tag);

        void onDelayedTaskEnd(String tag);

        void onDelayedTaskCancel(String tag);
    }

    public static DelayedTaskManager getInstance() {
        return INSTANCE;
    }

    public void schedule(final String tag, long delay, DelayedTaskListener listener) {
        TimeOutCheckBean old = tasks.remove(tag);
        if (old != null) {
            handler.removeCallbacksAndMessages(old);
            old.timeOutListener.onDelayedTaskCancel(tag);
        }
        final TimeOutCheckBean bean = new TimeOutCheckBean();
        bean.id = tag;
        bean.outTime = System.currentTimeMillis() + delay;
        bean.timeOutListener = listener;
        Runnable end = new Runnable() {
            @Override
            public void run() {
                tasks.remove(tag);
                bean.timeOutListener.onDelayedTaskEnd(tag);
            }
        };
        tasks.put(tag, bean);
        listener.onDelayedTaskStart(tag);
        // The bean is the token, so a later schedule of the same tag can cancel this run.
        handler.postAtTime(end, bean, SystemClock.uptimeMillis() + delay);
    }
}

/*
 * Puts a bound DaemonService behind the IAPI calls and holds work back until a dynamically loaded
 * module and the service binding are both ready. The constructor starts ModuleLoader. Its callback
 * records loadState and binds the service if a start was already requested. Action 4098 goes
 * through startServer, which binds the service (retrying every 3 s) or forwards the action. Action
 * 4099 goes through stopServer, which unbinds and stops it. Options set while unbound are queued
 * per option and replayed by the connection callback, after init and before it forwards 4098
 * itself.
 */
package com.hpplay.sdk.sink.business;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import com.hpplay.sdk.sink.api.IAPI;
import com.hpplay.sdk.sink.api.IServerListener;
import com.hpplay.sdk.sink.proxy.ModuleLoadCallback;
import com.hpplay.sdk.sink.proxy.ModuleLoader;
import com.hpplay.sdk.sink.util.BPIFileUtil;
import com.hpplay.sdk.sink.util.ContextPath;
import com.hpplay.sdk.sink.util.SinkLog;

import java.util.HashMap;
import java.util.Map;

public class LelinkCastWrapper implements IAPI {
    private static final String TAG = "LelinkCastWrapper";
    private Context context;
    private DaemonService daemonService;
    private DaemonServiceConnection serviceConnection;
    private Intent serviceIntent;

    private final int STATE_IDLE = 0;
    private final int STATE_LOADED = 1;
    private final int STATE_FAILED = 2;
    private int loadState = STATE_IDLE;
    /**
     * Set by startServer and cleared by stopServer, so a load that finishes later binds the
     * service only if a start is still wanted.
     */
    private boolean startRequested = false;

    private String appKey;
    private String appSecret;
    private IServerListener serverListener;

    // options set before the service is bound, replayed once it connects
    private Map<Integer, Runnable> pendingTasks = new HashMap<>();

    /**
     * The no-argument Handler binds to the looper of the constructing thread, so retries run there
     * and construction needs a thread with a Looper.
     */
    private Handler handler = new Handler();
    private Runnable retryTask = new Runnable() {
        @Override
        public void run() {
            startService();
        }
    };
    /**
     * Checked before retryCount is incremented, so after a first failed bind at most 100 further
     * attempts are scheduled, unless cancelRetry resets the count.
     */
    private int maxRetryCount = 100;
    private int retryCount = 0;

    public LelinkCastWrapper(Context context, String appKey, String appSecret) {
        SinkLog.i(TAG, "LelinkCastImpl context/key: " + context + "/" + appKey);
        this.context = context;

        // With an empty key or secret the constructor returns here, leaving the intent, connection
        // and loader unset and loadState at STATE_IDLE, so startServer then only records the
        // request and returns 0.
        if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(appSecret)) {
            SinkLog.e(TAG, "no crash,LelinkCastImpl invalid key or secrect");
            return;
        }

        this.appKey = appKey.trim();
        this.appSecret = appSecret.trim();

        ContextPath.init(context);

        //init daemon service
        serviceIntent = new Intent(this.context, DaemonService.class);
        serviceConnection = new DaemonServiceConnection();

        ModuleLoader sdkLoader = new ModuleLoader(context);
        sdkLoader.setLoadCallback(new ModuleLoadCallback() {
            @Override
            public void onLoad(boolean isSuccess) {
                SinkLog.i(TAG, "onLoad isSuccess：" + isSuccess);
                if (isSuccess) {
                    loadState = STATE_LOADED;
                    if (startRequested) {
                        startService();
                    }
                } else {
                    loadState = STATE_FAILED;
                }
            }
        });
        sdkLoader.loadClass();
    }

    /**
     * Returns 0 while the module is still loading (the load callback starts the service later),
     * the startService result once loaded, and -1 after a failed load.
     */
    private int startServer() {
        SinkLog.i(TAG, "startServer mSDKLoadState: " + loadState);
        startRequested = true;
        cancelRetry();
        int ret = -1;
        switch (loadState) {
            case STATE_IDLE:
                SinkLog.i(TAG, "startServer will do later because of load SDK STATE_IDLE");
                ret = 0;
                break;
            case STATE_LOADED:
                ret = startService();
                break;
            case STATE_FAILED:
                SinkLog.i(TAG, "startServer failed because of load SDK STATE_FAILED");
                break;
        }
        return ret;
    }

    /**
     * Unbound, it requests a bind and returns 0 whatever the outcome, with the real start
     * happening in onServiceConnected. Bound, it forwards action 4098 and returns its parsed
     * result.
     */
    private int startService() {
        SinkLog.i(TAG, "startService mService: " + daemonService);
        int ret = 0;
        if (daemonService == null) {
            try {
                boolean bound = context.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
                SinkLog.i(TAG, "startService success: " + bound);
                if (!bound) {
                    if (retryCount < maxRetryCount) {
                        handler.postDelayed(retryTask, 3*1000);
                    }
                }
                retryCount++;
            } catch (Exception e) {
                SinkLog.e(TAG, "no crash,startService bindService failed " + e);
                // A thrown bind error is reported as onError(0, 10000, -1) and schedules no retry.
                if (serverListener != null) {
                    serverListener.onError(0, 10000, -1);
                }
            }
        } else {
            ret = BPIFileUtil.parseResult(daemonService.performAction(4098));
        }
        return ret;
    }

    private void cancelRetry() {
        handler.removeCallbacks(retryTask);
        retryCount = 0;
    }

    /**
     * Returns -1 when nothing is bound. Otherwise action 4099 is forwarded while daemonService is
     * still set, then both unbindService and stopService run, because onServiceConnected also
     * started the service.
     */
    private int stopServer() {
        SinkLog.i(TAG, "stopServer mService: " + daemonService);
        int ret = -1;
        startRequested = false;
        cancelRetry();
        if (daemonService != null) {
            daemonService.stopServer();
            ret = BPIFileUtil.parseResult(daemonService.performAction(4099));
            context.unbindService(serviceConnection);
            context.stopService(serviceIntent);
            daemonService = null;
        }
        // Cleared even when unbound, so options queued before a stop are not replayed by a later
        // start.
        pendingTasks.clear();
        return ret;
    }

    @Override
    public Object setOption(final int option, final Object... args) {
        SinkLog.i(TAG, "setOption  option: " + BPIFileUtil.getOptionName(option) + "  mService: " + daemonService);
        Object ret = 0;
        if (option == 65555) {
            if (args[0] == null) {
                serverListener = null;
            } else if (args[0] instanceof IServerListener) {
                serverListener = (IServerListener)args[0];
            }
        }

        if (daemonService != null) {
            ret = daemonService.setOption(option, args);
        } else {
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    daemonService.setOption(option, args);
                }
            };
            // Keyed by option, so setting the same option twice before connecting keeps only the
            // second value.
            pendingTasks.put(option, task);
            SinkLog.i(TAG, "setOption size: " + pendingTasks.size());
        }
        return ret;
    }

    @Override
    public Object getOption(int option, Object... args) {
        SinkLog.i(TAG, "getOption  option: " + BPIFileUtil.getOptionName(option));
        return daemonService != null ? daemonService.getOption(option, args) : null;
    }

    @Override
    public Object performAction(int action, Object... args) {
        SinkLog.i(TAG, "performAction  action: " + BPIFileUtil.getActionName(action));
        switch (action) {
            case 4098:
                return startServer();
            case 4099:
                return stopServer();
        }
        return daemonService != null ? daemonService.performAction(action, args) : -1;
    }

    private class DaemonServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            SinkLog.i(TAG, "onServiceConnected");
            try {
                // Started as well as bound, so the service keeps running past the binding until
                // stopService; a failure here is logged and setup continues.
                context.startService(serviceIntent);
            } catch (Exception e) {
                SinkLog.w(TAG, e);
            }

            try {
                // If the cast throws, daemonService is not assigned and nothing below runs.
                DaemonService.DaemonBinder serverBinder = (DaemonService.DaemonBinder)service;
                daemonService = serverBinder.getService();
            } catch (Exception e) {
                SinkLog.w(TAG, e);
                return;
            }
            // Order matters: init with the stored key and secret, then apply queued options, then
            // forward 4098, so options are in place before that action.
            daemonService.init(context, appKey, appSecret);

            runPendingTasks();
            daemonService.performAction(4098);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            SinkLog.i(TAG, "onServiceDisconnected");
            // Only drops the reference; startRequested, the retry count and any queued options
            // keep their values.
            daemonService = null;
        }

        /**
         * Runs each queued task once in HashMap key order, not the order options were set, then
         * empties the queue.
         */
        private void runPendingTasks() {
            if (pendingTasks == null || pendingTasks.size() <= 0) {
                return;
            }

            for (Integer key : pendingTasks.keySet()) {
                SinkLog.i(TAG, "exeTask key: " + key);
                Runnable task = pendingTasks.get(key);

                if (task != null) {
                    task.run();
                }
            }
            pendingTasks.clear();
        }
    }
}

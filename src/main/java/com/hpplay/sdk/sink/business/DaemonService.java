/*
 * Hosts a Service that passes lifecycle callbacks to an IService delegate and IBPI calls (init,
 * setPath, setOption, getOption, performAction) to an IBPI implementation. Both objects come from
 * the LelinkManager singleton through initService, which also binds the delegate to this service
 * and hands it the implementation. A missing implementation drives retries from onStartCommand,
 * init and setPath. Bound clients get a DaemonBinder whose getService returns this instance, so
 * they can call the IBPI methods directly.
 */
package com.hpplay.sdk.sink.business;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Binder;
import android.os.IBinder;

import com.hpplay.sdk.sink.bpi.IBPI;
import com.hpplay.sdk.sink.bpi.IService;
import com.hpplay.sdk.sink.util.BPIFileUtil;
import com.hpplay.sdk.sink.util.SinkLog;

/**
 * @ClassName: DaemonService
 * @Description: 业务Service
 */

public class DaemonService extends Service implements IBPI {

    private static final String TAG = "DaemonService";
    /**
     * Receives the lifecycle callbacks; every callback checks it for null on its own.
     */
    private IService iService;
    /**
     * Null means the implementation could not be obtained from the singleton. That null is what
     * triggers the retry in onStartCommand, init and setPath.
     */
    private IBPI mImpl;
    /**
     * Replaced with a new binder on every onBind call.
     */
    private DaemonBinder mBinder;

    @Override
    public void onCreate() {
        SinkLog.i(TAG, "onCreate start");
        super.onCreate();
        initService();
        // The delegate's onCreate waits while the module is not loaded; onStartCommand's retry
        // hands it over once it is. Later callbacks still forward whenever iService exists.
        if (iService != null && mImpl != null) {
            iService.onCreate();
        }
        SinkLog.i(TAG, "onCreate end");
    }

    /**
     * Re-reads both objects on every call and binds the delegate again even when the
     * implementation is still null, so the delegate may be handed a null implementation.
     */
    private void initService() {
        mImpl = LelinkManager.getInstance().iBPI;
        if (mImpl == null) {
            SinkLog.e(TAG, "no crash,Load Module Failed! Exit SDK!");
        }
        iService = LelinkManager.getInstance().iService;
        if (iService != null) {
            iService.setService(this);
            iService.setBPImpl(mImpl);
        }
    }


    @Override
    public void onStart(Intent intent, int startId) {
        SinkLog.i(TAG, "onStart");
        super.onStart(intent, startId);
        if (iService != null) {
            iService.onStart(intent, startId);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        SinkLog.i(TAG, "onStartCommand iService: " + iService);
        // Retries the lookup in case the module became available after onCreate, and then hands
        // the delegate the onCreate it missed.
        if (mImpl == null) {
            initService();
            if (iService != null && mImpl != null) {
                iService.onCreate();
            }
        }
        if (iService != null) {
            final int result = iService.onStartCommand(intent, flags, startId);
            // Only a positive code counts as an answer; 0 or a negative value falls back to
            // Service's default. Example: a delegate returning 1 gets 1 back to the system, while
            // returning 0 yields whatever super chooses.
            if (result > 0) {
                return result;
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }


    @Override
    public void onDestroy() {
        SinkLog.i(TAG, "onDestroy");
        super.onDestroy();
        if (iService != null) {
            iService.onDestroy();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        SinkLog.i(TAG, "onConfigurationChanged");
        super.onConfigurationChanged(newConfig);
        if (iService != null) {
            iService.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onLowMemory() {
        SinkLog.i(TAG, "onLowMemory");
        super.onLowMemory();
        if (iService != null) {
            iService.onLowMemory();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        SinkLog.i(TAG, "onBind");
        if (iService != null) {
            // The delegate is only notified of the bind. The binder given to the client is always
            // the DaemonBinder created below.
            iService.onBind(intent);
        }
        mBinder = new DaemonBinder();
        return mBinder;
    }


    @Override
    public boolean onUnbind(Intent intent) {
        SinkLog.i(TAG, "onUnbind");
        if (iService != null) {
            // True asks the system to call onRebind on a later bind. A false from the delegate
            // falls back to Service's default, which returns false.
            if (iService.onUnbind(intent)) {
                return true;
            }
        }
        return super.onUnbind(intent);
    }

    @Override
    public void onRebind(Intent intent) {
        SinkLog.i(TAG, "onRebind");
        super.onRebind(intent);
        if (iService != null) {
            iService.onRebind(intent);
        }
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        SinkLog.i(TAG, "onTaskRemoved");
        super.onTaskRemoved(rootIntent);
        if (iService != null) {
            iService.onTaskRemoved(rootIntent);
        }
    }

    @Override
    public void init(Context context, String path, String command) {
        // Unlike setOption, getOption and performAction, this retries the lookup first, so an
        // early init can still reach an implementation that loaded late.
        if (mImpl == null) {
            initService();
        }
        if (mImpl != null) {
            mImpl.init(context, path, command);
        }
    }

    @Override
    public void setPath(Context context, String path) {
        if (mImpl == null) {
            initService();
        }
        if (mImpl != null) {
            mImpl.setPath(context, path);
        }
    }

    @Override
    public Object setOption(int type, Object... object) {
        SinkLog.i(TAG, "setOption option: " + BPIFileUtil.getOptionName(type) + " mImpl: " + mImpl);

        // No retry here; without an implementation the call returns -1 boxed as an Integer.
        if (mImpl != null) {
            return mImpl.setOption(type, object);
        } else {
            return -1;
        }
    }

    @Override
    public Object getOption(int type, Object... object) {
        SinkLog.i(TAG, "getOption option: " + BPIFileUtil.getOptionName(type) + " mImpl: " + mImpl);
        if (mImpl != null) {
            return mImpl.getOption(type, object);
        } else {
            // Without an implementation, callers get null rather than a default value.
            return null;
        }
    }

    @Override
    public Object performAction(int type, Object... object) {
        SinkLog.i(TAG, "performAction action: " + BPIFileUtil.getActionName(type) + " mImpl: " + mImpl);
        if (mImpl != null) {
            return mImpl.performAction(type, object);
        } else {
            return -1;
        }
    }

    public void stopServer() {
        SinkLog.i(TAG, "stopServer");
    }

    /**
     * Local binder: a client in the same process can cast the IBinder from onBind to this type and
     * call getService.
     */
    public class DaemonBinder extends Binder {

        public DaemonService getService() {
            return DaemonService.this;
        }
    }
}

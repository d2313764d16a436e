/*
 * HTTP tasks and exeRunnable share a cached pool and can run at the same time, while
 * exeCallableWithoutParallel tasks run one at a time, in submission order, on a single thread.
 * wrap turns a RuntimeException into RESULT_FAILED. A checked exception from a Callable is
 * rethrown as a RuntimeException, so it fails the same way. Listeners are posted to the main
 * looper.
 */
package com.hpplay.common.asyncmanager;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the common library's task runner (outside code): HTTP over HttpURLConnection and
 * plain tasks on background threads, results posted to the main looper.
 */
public class AsyncManager {
    private static final AsyncManager INSTANCE = new AsyncManager();
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final ExecutorService serial = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static AsyncManager getInstance() {
        return INSTANCE;
    }

    public void exeHttpTask(final AsyncHttpParameter parameter, final AsyncHttpRequestListener listener) {
        pool.execute(new Runnable() {
            @Override
            public void run() {
                // A tryCount of zero or less still gives one request. Retries stop once
                // out.resultType is a success, so a parameter that already succeeded sends no new
                // request.
                int tries = Math.max(1, parameter.in.tryCount);
                for (int i = 0; i < tries && parameter.out.resultType != AsyncHttpParameter.RESULT_SUCCESS; i++) {
                    request(parameter);
                }
                if (listener != null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onRequestResult(parameter);
                        }
                    });
                }
            }
        });
    }

    public void exeRunnable(final Runnable runnable, AsyncRunnableListener listener) {
        pool.execute(wrap(runnable, listener));
    }

    public void exeCallableWithoutParallel(final Callable<?> callable, AsyncRunnableListener listener) {
        serial.execute(wrap(new Runnable() {
            @Override
            public void run() {
                try {
                    callable.call();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }, listener));
    }

    private Runnable wrap(final Runnable runnable, final AsyncRunnableListener listener) {
        return new Runnable() {
            @Override
            public void run() {
                int result = AsyncHttpParameter.RESULT_SUCCESS;
                try {
                    runnable.run();
                } catch (RuntimeException e) {
                    result = AsyncHttpParameter.RESULT_FAILED;
                }
                final int resultType = result;
                if (listener != null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onRunResult(resultType);
                        }
                    });
                }
            }
        };
    }

    private static void request(AsyncHttpParameter parameter) {
        HttpURLConnection connection = null;
        try {
            String params = parameter.in.params;
            boolean post = parameter.in.requestMethod == AsyncHttpParameter.METHOD_POST;
            String url = parameter.in.requestUrl;
            if (!post && params != null && !params.isEmpty()) {
                url += (url.contains("?") ? "&" : "?") + params;
            }
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (parameter.in.requestHeaders != null) {
                for (Map.Entry<String, String> header : parameter.in.requestHeaders.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            if (post) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                OutputStream out = connection.getOutputStream();
                out.write(params == null ? new byte[0] : params.getBytes("UTF-8"));
                out.close();
            }
            parameter.out.responseCode = connection.getResponseCode();
            InputStream in = parameter.out.responseCode < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    body.write(buffer, 0, n);
                }
                in.close();
            }
            parameter.out.result = body.toString("UTF-8");
            parameter.out.resultType = parameter.out.responseCode < 400
                    ? AsyncHttpParameter.RESULT_SUCCESS : AsyncHttpParameter.RESULT_FAILED;
        } catch (Exception e) {
            parameter.out.result = null;
            parameter.out.resultType = AsyncHttpParameter.RESULT_FAILED;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}

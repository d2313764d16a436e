package com.hpplay.common.asyncmanager;

import java.util.Map;

/**
 * Stand-in for the common library's HTTP task (outside code): what goes in (url, query or body,
 * method, headers, tries) and what comes out (result type, body).
 */
public class AsyncHttpParameter {
    public static final int METHOD_GET = 0;
    public static final int METHOD_POST = 1;
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_FAILED = 1;

    public final In in = new In();
    public final Out out = new Out();

    public AsyncHttpParameter(String url, String params) {
        in.requestUrl = url;
        in.params = params;
    }

    public static class In {
        public String requestUrl;
        public String params;
        /** 0: GET with the params as query, 1: POST with the params as body. */
        public int requestMethod = METHOD_GET;
        public int tryCount = 0;
        public Map<String, String> requestHeaders;
    }

    public static class Out {
        public int resultType = RESULT_FAILED;
        public int responseCode;
        public String result;
    }
}

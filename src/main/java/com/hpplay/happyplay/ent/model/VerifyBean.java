/*
 * Holds a verification response: a status, then data with protocol version, tid, token,
 * expire_time, server time and a versioned server URL list.
 */
package com.hpplay.happyplay.ent.model;

import java.util.List;

/**
 * 校验返回字段
 */
public class VerifyBean {
    public DataBean data;
    public int status;
    public static class DataBean {
        public String prot_ver;
        public int tid;
        public ServListBean serv_list;
        public String token;
        public int expire_time;
        public long server_time;
    }

    public static class ServListBean {
        public int ver;
        public List<UrlListBean> url_list;
    }

    /**
     * Each entry pairs a service name with its URL.
     */
    public static class UrlListBean {
        public String name;
        public String url;
    }
}

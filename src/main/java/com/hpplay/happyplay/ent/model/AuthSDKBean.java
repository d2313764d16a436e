/*
 * Holds an SDK authorization response: a status, then data with client and server times, token
 * details, msg and tip, a versioned list of named server URLs and a versioned sw_list string.
 */
package com.hpplay.happyplay.ent.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AuthSDKBean {
    public int status;
    /**
     * Initialized here, as are serv_list and switchX, so a newly built instance already has
     * non-null nested objects.
     */
    public DataEntity data = new DataEntity();

    public static class DataEntity {
        public long client_time;
        public long server_time;
        public String prot_ver;
        public String token;
        public int token_time;
        public int expire_time;
        public int tid;
        public String msg;
        public String tip;
        public ServListEntity serv_list = new ServListEntity();
        /**
         * Gson reads the JSON key switch, a Java keyword, into switchX.
         */
        @SerializedName("switch")
        public SwitchEntity switchX = new SwitchEntity();

        public static class ServListEntity {
            public int ver;
            public List<UrlListEntity> url_list;

            public static class UrlListEntity {
                public String name;
                public String url;
            }
        }

        public static class SwitchEntity {
            public int ver;
            public String sw_list;
        }
    }
}

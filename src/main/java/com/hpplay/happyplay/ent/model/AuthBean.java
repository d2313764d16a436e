/*
 * Holds an authorization response with a code, a message, and data carrying stime, key and
 * license.
 */
package com.hpplay.happyplay.ent.model;

public class AuthBean {
    public int code;
    public String message;
    public Data data;

    public class Data {
        public long stime;
        public String key;
        public String license;
    }
}

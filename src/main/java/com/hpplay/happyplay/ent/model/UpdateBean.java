/*
 * Holds an update response: a status, then data with version values, download URLs with their MD5
 * values, release notes, a creation time and the forceup level.
 */
package com.hpplay.happyplay.ent.model;

/**
 * 新版基础信息表
 */

public class UpdateBean {

    public int status;
    public DataEntity data;

    public static class DataEntity {

        public String cversion;
        public int aversion;
        public int forceup; //0.不提示更新 1.提示更新 2.强制更新
        public String aurl;
        public String fmd5;
        public long createtime;
        public String furl;
        public String upNotes;
        public String amd5;
    }
}

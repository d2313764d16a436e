/*
 * Holds a status and a list of tables. Each table groups items that describe an app or content
 * entry with its images, QR code, package name, download file and version details.
 */
package com.hpplay.happyplay.ent.model;

import java.util.List;

public class SubBean extends BaseBean{
    public List<Table> data;
    /**
     * A long kept beside the parsed data; nothing in this class sets it.
     */
    public long getDataTime;

    public class Table {
        public int id;
        public String title;
        /**
         * Lists the Item entries that belong to this table.
         */
        public List<Item> sumItem;
    }
    public class Item {

        public int id;
        public String title;
        public int codetype;
        public String codecopy;
        public String subimgurl;
        public int isqrshow;
        public String qrcode;
        public String appName;
        public int sort;
        public int type;
        public String packageName;
        public String appurl;
        public String fileUrl;
        public int dlid;
        public String md5;
        public String imgurl;//	string	图标链接
        public String vidurl;//	string	视频链接
        public int versionCode;
    }
}

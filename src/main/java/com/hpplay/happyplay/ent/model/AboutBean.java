/*
 * Holds a response status and an inner data object carrying two string keys.
 */
package com.hpplay.happyplay.ent.model;

public class AboutBean extends BaseBean {
    public AboutEntity data;
    public class AboutEntity{
        public String  key1;
        public String  key2;
    }
}

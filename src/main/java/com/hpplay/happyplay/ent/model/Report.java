/*
 * Holds the string fields of one report: url, st, sn, pos, lt, amid, mac and adpos start empty,
 * while every other field starts null.
 */
package com.hpplay.happyplay.ent.model;

public class Report {
    public String url = "";
    public String st = "";
    public String sn = "";
    public String pos = "";
    public String subamid;
    public String lt = "";
    public String apkPackageName;
    public String amid = "";
    public String akv;
    public String ecs;
    public String mac = "";
    public String s;
    public String adpos = "";
    public String et;
    public String sta;
    public String dr;
    public String gai;
    public String aUrl;
    public String ads;
}

package com.hpplay.happyplay.ent.model;

import java.util.List;

public class AdSubCreative {
    public String purl;//	string	预览图URL
    public String curl;//	string	封面图URL
    public int cid;
    public int ct;//	int	资源类型
    public int ef;
    public int t;//	int	单子类型
    public int lpos;//	int	布局位置
    public int tpos;//	int	定时显示位置 1：上，2：下
    public int showt;//	int	显示时间,秒为单位
    public int st;
    /**
     * d is in milliseconds but showt is in seconds: a 15-second showt matches a d of 15000.
     */
    public int d;//    视频时长，以毫秒为单位
    public int lt;//	int	下载类型 1:预下载 2：即下载
    public int lst;
    public String title;//	string	素材标题
    public String surl;//	string	素材视频URL
    /**
     * Both lists stay null until assigned.
     */
    public List<String> tcurl;//	array	开始时曝光链接
    public List<String> tpurl;//	array	结束时曝光链接
    public int et;


}

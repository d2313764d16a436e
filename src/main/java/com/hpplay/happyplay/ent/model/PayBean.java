/*
 * Holds a user's open state, its start and end times, and hardid.
 */
package com.hpplay.happyplay.ent.model;

public class PayBean {
    //用户开通状态 0--未开通，1--开通
    public int type;
    //开通时间
    public String start_time;
    public String end_time;
    public String hardid;
}

/*
 * Holds a device name together with its status and msg.
 */
package com.hpplay.happyplay.ent.model;

public class DeviceNameBean {
   public int status;
   public String msg;
   public String name;
}

/*
 * Carries the integer status shared by the response beans that extend it.
 */
package com.hpplay.happyplay.ent.model;

public class BaseBean {
    public int status;
}

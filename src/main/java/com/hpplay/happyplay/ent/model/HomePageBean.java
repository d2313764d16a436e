/*
 * Holds a status plus one entry with an id, title and image URL.
 */
package com.hpplay.happyplay.ent.model;

public class HomePageBean extends BaseBean{
    public Data data;
    public class Data {
        public int id;
        public String title;
        public String imgUrl;
    }
}

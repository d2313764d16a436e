/*
 * Converts between JSON and objects, using a new Gson per call. The parsing methods log any
 * failure and return null, while toJson lets exceptions through.
 */
package com.hpplay.happyplay.ent.util;

import com.hpplay.common.utils.LeLog;
import com.google.gson.Gson;

import java.lang.reflect.Type;

public class GsonUtil {
    private final static String TAG = GsonUtil.class.getSimpleName();

    /**
     * json字符串转实体类
     */
    public static <T> T fromJson(String json, Class<T> typeReference) {
        Gson gs = new Gson();
        T res = null;
        try {
            res = gs.fromJson(json, typeReference);
        } catch (Exception e) {
            LeLog.w(TAG, e);
        }
        return res;
    }

    /**
     * Takes a Type for generic targets such as a list of some class. T is inferred at the call
     * site and is not checked against typeReference.
     */
    public static <T> T fromJsonType(String json, Type typeReference) {
        Gson gs = new Gson();
        T res = null;
        try {
            res = gs.fromJson(json, typeReference);
        } catch (Exception e) {
            LeLog.w(TAG, e);
        }
        return res;
    }

    /**
     * 实体类转json字符串
     */
    public static String toJson(Object obj) {
        Gson gs = new Gson();
        return gs.toJson(obj);
    }

}

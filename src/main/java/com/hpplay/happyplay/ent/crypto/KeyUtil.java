package com.hpplay.happyplay.ent.crypto;

import com.hpplay.happyplay.ent.util.CommonUtil;

/** The licence key: the md5 of the seed and the key that the server sent. */
public class KeyUtil {

    public static String buildKey(String seed, String key) {
        return CommonUtil.md5(seed + key);
    }
}

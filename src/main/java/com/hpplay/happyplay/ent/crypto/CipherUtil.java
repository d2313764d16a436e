/*
 * Decrypts a whole byte array in one step with AES in ECB mode and PKCS5 padding, using the raw
 * key bytes as given.
 */
package com.hpplay.happyplay.ent.crypto;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** AES decryption of the licence data. */
public class CipherUtil {

    /**
     * The key must be 16, 24 or 32 bytes or init throws; a wrong key or bad padding makes doFinal
     * throw, and every exception goes to the caller.
     */
    public static byte[] decrypt(byte[] key, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
        return cipher.doFinal(data);
    }
}

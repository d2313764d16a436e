package com.hpplay.happyplay.ent.util;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

/**
 * Checks the app's signing certificate against the expected one. No expected certificate ships
 * with this tree, so the check answers invalid; no key is made for it.
 */
public class SignManager {
    private static final String EXPECTED_SIGN_MD5 = null;
    private static SignManager sInstance;

    public static synchronized SignManager getInstance() {
        if (sInstance == null) {
            sInstance = new SignManager();
        }
        return sInstance;
    }

    public boolean isSignValid() {
        if (EXPECTED_SIGN_MD5 == null) {
            return false;
        }
        try {
            PackageInfo info = CommonUtil.getAppContext().getPackageManager().getPackageInfo(
                    CommonUtil.getAppContext().getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                if (EXPECTED_SIGN_MD5.equalsIgnoreCase(CommonUtil.md5(signature.toCharsString()))) {
                    return true;
                }
            }
        } catch (Exception e) {
            LogUtil.w("SignManager", e);
        }
        return false;
    }
}

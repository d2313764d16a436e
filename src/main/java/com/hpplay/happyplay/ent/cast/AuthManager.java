/*
 * Obtains an access token from the auth server, then uses it to fetch a license that sets the paid
 * service period. authSdk sends a signed token request, stores the parsed response in the static
 * authInfo and stamps the local receipt time. checkAuth sends that token plus device identifiers,
 * decrypts the returned license into AppConfig.payInfo and posts a PayEvent. updateServerStatus
 * and getRemainingTime turn payInfo.end_time into a valid or expired license state. checkAuth(1)
 * and authSdk form a loop: with no valid token, checkAuth fetches one, and the success callback
 * calls checkAuth again.
 */
package com.hpplay.happyplay.ent.cast;

import android.content.Context;
import android.text.TextUtils;

import com.hpplay.common.asyncmanager.AsyncHttpParameter;
import com.hpplay.common.asyncmanager.AsyncHttpRequestListener;
import com.hpplay.common.asyncmanager.AsyncManager;
import com.hpplay.common.utils.EncryptUtil;
import com.hpplay.common.utils.LeboUtil;
import com.hpplay.happyplay.ent.crypto.CipherUtil;
import com.hpplay.happyplay.ent.crypto.KeyUtil;
import com.hpplay.happyplay.ent.crypto.LicenseParser;
import com.hpplay.happyplay.ent.event.AuthTokenEvent;
import com.hpplay.happyplay.ent.event.PayEvent;
import com.hpplay.happyplay.ent.event.EventBus;
import com.hpplay.happyplay.ent.model.AuthBean;
import com.hpplay.happyplay.ent.model.AuthSDKBean;
import com.hpplay.happyplay.ent.model.PayBean;
import com.hpplay.happyplay.ent.util.AppConfig;
import com.hpplay.happyplay.ent.util.ChannelUtil;
import com.hpplay.happyplay.ent.util.CommonUtil;
import com.hpplay.happyplay.ent.util.DeviceInfo;
import com.hpplay.happyplay.ent.util.GsonUtil;
import com.hpplay.happyplay.ent.util.LogUtil;
import com.hpplay.happyplay.ent.util.UrlConfig;
import com.hpplay.sdk.sink.util.SinkLog;

import java.util.HashMap;
import java.util.Map;

public class AuthManager {
    private static final String TAG = "AuthManager";
    private static AuthManager instance;
    public static final String PROT_VER = "1.2";
    public static AuthSDKBean authInfo;
    /**
     * Set while a license request is in flight, so repeated checkAuth calls send only one request;
     * it is cleared first thing in that request's callback.
     */
    private boolean checkingAuth;

    public static AuthManager getInstance() {
        if (instance == null) {
            createInstance();
        }
        return instance;
    }

    private synchronized static void createInstance() {
        if (instance == null) {
            instance = new AuthManager();
        }
    }

    public AuthManager() {
    }

    public String getToken() {
        if (isAuthValid()) {
            return authInfo.data.token;
        } else {
            return "";
        }
    }

    /**
     * authManager认证服务，token有效时直接返回token，否则向服务器请求
     *
     * @param type 1: 获取成功后继续校验授权
     *             其他: 获取成功后发送事件通知
     * @return 当前有效的token，请求中时返回空字符串
     */
    public String authSdk(int type) {
        // A token with more than 30 seconds of life left is returned at once with no network call.
        // Otherwise the request below is started and an empty string is returned, and the token
        // arrives later in authInfo.
        if (isAuthValid())
            return authInfo.data.token;
        Map<String, String> map = new HashMap<>();
        map.put("uid", LeboUtil.getUid64(getContext()) + "app");
        map.put("appid", ChannelUtil.appId);
        map.put("package", CommonUtil.getAppContext().getPackageName());
        map.put("timestamp", System.currentTimeMillis() + "");
        map.put("prot_ver", PROT_VER);
        map.put("version", "10102");
        map.put("language", CommonUtil.getLanguageCode());
        map.put("sever_ver", "");
        map.put("switch_ver", "");
        // The sign input is uid, appid, package and timestamp, joined in that order with no
        // separators. The app secret is appended and the whole string is MD5-hashed, so changing
        // the order or the fields changes every signature.
        String signValue = map.get("uid") + map.get("appid") + map.get("package") + map.get("timestamp");
        map.put("sign", EncryptUtil.md5EncryData(signValue + ChannelUtil.appSecret));
        SinkLog.i(TAG, "authSDK map = " + CommonUtil.mapToQueryString(map));
        AsyncHttpParameter parameter = new AsyncHttpParameter(UrlConfig.authBaseUrl, CommonUtil.mapToQueryString(map));
        AsyncHttpRequestListener listener = new AsyncHttpRequestListener() {
            @Override
            public void onRequestResult(AsyncHttpParameter parameter) {
                authInfo = GsonUtil.fromJson(parameter.out.result, AuthSDKBean.class);
                if (authInfo != null && authInfo.data != null && authInfo.status == 200) {
                    // client_time is stamped only on a 200 response with data; isAuthValid
                    // measures token age from this local stamp, not from any server time.
                    authInfo.data.client_time = System.currentTimeMillis();
                    // With type 1 the new token feeds straight into the license check; any other
                    // type only announces it through AuthTokenEvent.
                    if (type == 1) {
                        AuthManager.this.checkAuth(type);
                    } else {
                        EventBus.getDefault().post(new AuthTokenEvent());
                    }
                }
            }
        };
        AsyncManager.getInstance().exeHttpTask(parameter, listener);
        return "";
    }

    public void checkAuth(final int type) {
        // Without a valid token the call becomes a token request; with type 1 that request calls
        // back into checkAuth once the token arrives.
        if (!isAuthValid()) {
            authSdk(type);
            return;
        } else if (checkingAuth) {
            return;
        }
        checkingAuth = true;
        LogUtil.log(TAG, "checkAuth from server...");
        Map<String, String> map = new HashMap<>();
        map.put("uid", LeboUtil.getUid64(getContext()) + "app");
        map.put("tid", AppConfig.tid);
        map.put("token", authInfo.data.token);
        map.put("appid", ChannelUtil.appId);
        map.put("userid", "");
        // k1 to k9 carry device identifiers read through DeviceInfo, and k10 is sent empty; the
        // map goes out as a JSON body rather than the query string authSdk uses.
        map.put("k1", DeviceInfo.getEthernetMac());
        map.put("k2", DeviceInfo.getWifiMac());
        map.put("k3", DeviceInfo.getDeviceSerial());
        map.put("k4", DeviceInfo.getAndroidId());
        map.put("k5", DeviceInfo.getBuildFingerprint());
        map.put("k6", DeviceInfo.getHostname());
        map.put("k7", DeviceInfo.getModel());
        map.put("k8", DeviceInfo.getManufacturer());
        map.put("k9", DeviceInfo.getUniqueDeviceId());
        map.put("k10", "");
        AsyncHttpParameter parameter = new AsyncHttpParameter(UrlConfig.authReceiverUrl,
                GsonUtil.toJson(map));
        parameter.in.requestMethod = 1;
        AsyncManager.getInstance().exeHttpTask(parameter, new AsyncHttpRequestListener() {
            @Override
            public void onRequestResult(AsyncHttpParameter parameter) {
                LogUtil.log(TAG, "onRequestResult result: " + parameter.out.resultType);
                // 响应中含授权密钥，只记录长度
                LogUtil.log(TAG, "onRequestResult result length: "
                        + (parameter.out.result == null ? 0 : parameter.out.result.length()));
                // Cleared before parsing, so a failed or malformed response still lets the next
                // checkAuth send a new request.
                checkingAuth = false;
                AuthBean bean = CommonUtil.parseResponse(parameter, AuthBean.class);
                if (bean != null && bean.data != null) {
                    // payInfo is replaced only when the response has data, but parsePayBean can
                    // still return null; payInfo then becomes null and the remaining time reads as
                    // zero.
                    AppConfig.payInfo = AuthManager.this.parsePayBean(bean);
                    EventBus.getDefault().post(new PayEvent());
                }
                // Runs on every response, failures included, so the license state is re-evaluated
                // from whatever payInfo now holds.
                updateServerStatus();
            }
        });
    }

    /**
     * 根据剩余授权时间更新服务状态
     *
     * @return 剩余授权时间
     */
    public long updateServerStatus() {
        long time = getRemainingTime();
        LogUtil.log(TAG, "setServerStatus time: " + time);
        // Zero counts as expired, and zero is also the result when payInfo is null.
        if (getRemainingTime() > 0) {
            CommonUtil.onLicenseValid();
        } else {
            LelinkHelper.createInstance().onLicenseExpired();
        }
        return time;
    }

    /**
     * 获取剩余授权时间
     */
    public static long getRemainingTime() {
        long time = 0;
        if (AppConfig.payInfo != null) {
            long current = System.currentTimeMillis();
            // end_time is read as epoch milliseconds. For example, end_time 1,000,000 with a
            // current time of 400,000 leaves 600,000 ms, and a past end_time gives a negative
            // value. A non-numeric end_time throws NumberFormatException out of this method.
            time = Long.parseLong(AppConfig.payInfo.end_time) - current;
        }
        return time;
    }

    private PayBean parsePayBean(AuthBean authBean) {
        PayBean payBean = null;
        try {
            if (!TextUtils.isEmpty(authBean.data.license) && !TextUtils.isEmpty(authBean.data.key)) {
                // ISO-8859-1 maps each character from 0 to 255 to one byte of the same value, so
                // the license string turns back into its raw bytes unchanged.
                LicenseParser licence = new LicenseParser(authBean.data.license.getBytes("ISO-8859-1"));
                // The parser is called in this order: a length, then that many bytes of encrypted
                // payload, then the seed, which is combined with the server key to build the
                // decryption key.
                byte[] key = licence.readBytes(licence.readLength());
                byte[] result = CipherUtil.decrypt(KeyUtil.buildKey(licence.readSeed(), authBean.data.key).getBytes(), key);
                String fundatas = new String(result);
                LogUtil.log(TAG, "fundatas : " + fundatas);
                payBean = GsonUtil.fromJson(fundatas, PayBean.class);
            }
        } catch (Exception e) {
            // Any failure in reading, decrypting or parsing is logged and yields null instead of
            // throwing.
            LogUtil.error(TAG, e);
        }
        return payBean;
    }

    public static boolean isAuthValid() {
        boolean isValid = false;
        if (authInfo != null && authInfo.data != null) {
            long now = System.currentTimeMillis();
            // token_time is counted in hours, and the time elapsed since client_time is
            // subtracted. For example, token_time 2 gives 7,200,000 ms; after 7,180,000 ms only
            // 20,000 ms remain, which is under the 30-second margin, so the token counts as
            // invalid.
            long time = 60 * 60 * 1000 * authInfo.data.token_time - (now - authInfo.data.client_time);
            if (time > 30 * 1000) {
                isValid = true;
            }
        }
        return isValid;
    }

    public String getHardId() {
        if (AppConfig.payInfo != null) {
            // hardid comes from the decrypted license; an empty string is returned before any
            // license has been parsed.
            return AppConfig.payInfo.hardid;
        }
        return "";
    }

    private Context getContext() {
        return CommonUtil.getAppContext();
    }

}

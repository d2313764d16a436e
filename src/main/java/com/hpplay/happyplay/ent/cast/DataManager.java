/*
 * Supplies sub-page data to a SubPageView, preferring a copy cached in preferences that is under
 * two minutes old and otherwise fetching the given url. Requests in flight are tracked per url in
 * pendingCallbacks, so a repeated url waits on the same request and only the latest view gets the
 * result. Fresh responses are saved unfiltered. Every copy shown is first filtered: QR codes are
 * tagged with the device uid, and installed download items and empty tables are dropped.
 */
package com.hpplay.happyplay.ent.cast;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.hpplay.common.asyncmanager.AsyncHttpParameter;
import com.hpplay.common.asyncmanager.AsyncHttpRequestListener;
import com.hpplay.common.asyncmanager.AsyncManager;
import com.hpplay.common.utils.LeboUtil;
import com.hpplay.happyplay.ent.contract.SubPageView;
import com.hpplay.happyplay.ent.model.SubBean;
import com.hpplay.happyplay.ent.util.AppConfig;
import com.hpplay.happyplay.ent.util.CommonUtil;
import com.hpplay.happyplay.ent.util.GsonUtil;
import com.hpplay.happyplay.ent.util.LogUtil;
import com.hpplay.happyplay.ent.util.PreferenceUtil;

import java.util.HashMap;
import java.util.Map;

public class DataManager {
    private static final String TAG = "DataManager";

    private static DataManager instance;

    /**
     * 以服务器请求的url做为唯一标识，防止同一url重复请求
     */
    private Map<String, SubPageView> pendingCallbacks = new HashMap<>();

    /**
     * 本地缓存超过2 分钟，重新请求服务器数据
     */
    private static final int CACHE_SECONDS = 2 * 60;

    public static DataManager getInstance() {
        if (instance == null) {
            createInstance();
        }
        return instance;
    }

    private synchronized static void createInstance() {
        if (instance == null) {
            instance = new DataManager();
        }
    }

    public DataManager() {
    }

    public void loadData(final String url, final SubPageView view) {
        SubBean cacheData = readCache();
        if (cacheData != null && cacheData.data != null) {
            long nowTime = System.currentTimeMillis();
            // Age is counted in whole seconds from the save stamp. Data saved 90 s ago gives 90,
            // which is under 120, so the cache is used; 150 s forces a server fetch.
            long cacheTime = (nowTime - cacheData.getDataTime) / 1000;
            LogUtil.log(TAG, "date cached time: " + cacheTime + "s");
            if (cacheTime < CACHE_SECONDS) {
                // A cache hit with a null view returns without showing or fetching anything. The
                // cache is not keyed by url, so every url is served from the same stored data.
                if (view != null) {
                    LogUtil.log(TAG, "used cache data 1...");
                    filterItems(cacheData);
                    view.showData(cacheData);
                    // This clears every pending entry, not only this url's. Views waiting on
                    // requests still in flight then find no entry, so nothing is shown to them
                    // when those responses arrive.
                    pendingCallbacks.clear();
                }
                return;
            }
        }
        // A second request for a url already in flight starts no new fetch; it only swaps in the
        // new view, which the pending callback looks up when the response arrives.
        if (pendingCallbacks.containsKey(url)) {
            //重复请求相同页面，用新的view替换
            pendingCallbacks.put(url, view);
        } else {
            pendingCallbacks.put(url, view);
            fetchFromServer(url);
        }

    }

    private void fetchFromServer(final String url) {
        LogUtil.log(TAG, "getData from server...");
        AsyncHttpParameter parameter = new AsyncHttpParameter(url, "");
        AsyncHttpRequestListener listener = new AsyncHttpRequestListener() {
            @Override
            public void onRequestResult(AsyncHttpParameter parameter) {
                LogUtil.log(TAG, "onRequestResult result: " + parameter.out.resultType);
                // The view is looked up at response time rather than captured at request time, so
                // a view swapped in by loadData is the one that gets the result.
                SubPageView view = pendingCallbacks.get(url);
                SubBean bean = CommonUtil.parseResponse(parameter, SubBean.class);
                if (bean != null && bean.data != null) {
                    // The bean is saved before filtering, so the stored copy keeps the original QR
                    // codes and all items. Each later read re-filters a fresh parse and appends
                    // the uid only once per copy.
                    saveCache(bean);
                    CommonUtil.updateTableData(CommonUtil.toTableString(bean.data));
                } else {
                    // On failure the cache is used whatever its age; if the cache is also empty,
                    // the view is sent null.
                    bean = readCache();
                    if (bean != null && bean.data != null) {
                        LogUtil.log(TAG, "used cache data 2...");
                    }
                }
                if (view != null) {
                    filterItems(bean);
                    view.showData(bean);
                }
                pendingCallbacks.remove(url);
            }
        };
        AsyncManager.getInstance().exeHttpTask(parameter, listener);
    }

    /**
     * 存储获取的数据列表
     */
    private void saveCache(SubBean bean) {
        // The save time is stamped into the bean so loadData can measure cache age from it.
        bean.getDataTime = System.currentTimeMillis();
        String data = GsonUtil.toJson(bean);
        PreferenceUtil.put(AppConfig.appsDataKey, data);
    }

    /**
     * 获取已经存储的数据列表
     */
    private SubBean readCache() {
        String data = PreferenceUtil.getString(AppConfig.appsDataKey, "");
        // An empty, unparseable or data-less cache all come back as null.
        if (!TextUtils.isEmpty(data)) {
            SubBean bean = GsonUtil.fromJson(data, SubBean.class);
            if (bean != null && bean.data != null) {
                return bean;
            }
        }
        LogUtil.log(TAG, "cached date null... ");
        return null;
    }

    /**
     * 对数据进行过滤：二维码追加uid，移除已安装的下载项和空分类
     */
    private void filterItems(SubBean bean) {
        if (bean != null && bean.data != null && bean.data.size() > 0) {
            for (int i = 0; i < bean.data.size(); i++) {
                SubBean.Table table = bean.data.get(i);
                if (table != null && table.sumItem != null && table.sumItem.size() > 0) {
                    for (int j = 0; j < table.sumItem.size(); j++) {
                        String url = table.sumItem.get(j).qrcode;
                        // Only codetype 2 QR urls get the uid. A url with no '?' gets '?uid=' plus
                        // the uid; one that already has a query gets '&uid=' instead.
                        if (!TextUtils.isEmpty(url) && table.sumItem.get(j).codetype == 2) {
                            if (!url.contains("?")) {
                                table.sumItem.get(j).qrcode += "?uid=" + LeboUtil.getUid64(getContext());
                            } else {
                                table.sumItem.get(j).qrcode += "&uid=" + LeboUtil.getUid64(getContext());
                            }
                        }
                        // Type 3 items whose package is already installed are removed; j steps
                        // back so the item shifted into slot j is not skipped.
                        if (table.sumItem.get(j).type == 3) {
                            PackageInfo pInfo = CommonUtil.getPackageInfo(table.sumItem.get(j).packageName);
                            LogUtil.log(TAG,"checkApkDownload pInfo: " +pInfo);
                            if (pInfo != null) {
                                table.sumItem.remove(j);
                                j--;
                            }
                        }
                    }
                    // A table left with no items is removed, and i steps back the same way. Tables
                    // whose item list was null or empty from the start are kept.
                    if (table.sumItem.size() == 0) {
                        bean.data.remove(i);
                        i--;
                    }
                }
            }
        }
    }

    private Context getContext() {
        return CommonUtil.getAppContext();
    }

}

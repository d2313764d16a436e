/*
 * Builds statistics reports and sends them through the DataReport component. report starts from a
 * fixed base query of ids and versions, turns it into a map, adds each non-empty field of a
 * Report, and posts the result to the Report's url or the default service url. Creating the
 * singleton initializes DataReport, so both send paths call getInstance first. reportStart and
 * reportEnd are shortcuts that send a session id with a start or end status code.
 */
package com.hpplay.happyplay.ent.cast;

import android.text.TextUtils;

import com.hpplay.common.asyncmanager.AsyncHttpParameter;
import com.hpplay.common.datareport.DataReport;
import com.hpplay.common.datareport.ReportBean;
import com.hpplay.common.utils.LeboUtil;
import com.hpplay.happyplay.ent.model.Report;
import com.hpplay.happyplay.ent.util.ChannelUtil;
import com.hpplay.happyplay.ent.util.CommonUtil;
import com.hpplay.happyplay.ent.util.UrlConfig;

import java.util.HashMap;
import java.util.Map;

public class DataReportHelper {
    private static final String TAG = "DataReportHelper";
    private static DataReportHelper instance;
    private static final String TRACKER_ID = "1";
    private static final String APP_ID = "1002";
    /**
     * Captured once when the class loads and sent as the "as" value in every report, so it stays
     * the same for the life of the process.
     */
    private static final long START_TIME = System.currentTimeMillis();

    public static DataReportHelper getInstance() {
        if (instance == null) {
            createInstance();
        }
        return instance;
    }

    private synchronized static void createInstance() {
        if (instance == null) {
            instance = new DataReportHelper();
        }
    }

    public DataReportHelper() {
        // DataReport is initialized here with the app context when the singleton is first created.
        DataReport.initDataReport(CommonUtil.getAppContext(), "YOUR_DATA_REPORT_KEY");
    }

    /**
     * 发送上报数据
     *
     * @param action  http请求地址
     * @param dataMap 拼接的参数
     */
    private static void sendReport(String action, Map<String, String> dataMap) {
        // 确保上报组件已初始化
        getInstance();
        // Parameters travel as a query string built from the map. The Connection: close header is
        // added only when the parameter already carries a headers map.
        AsyncHttpParameter parameter = new AsyncHttpParameter(action, CommonUtil.mapToQueryString(dataMap));
        ReportBean bean = new ReportBean();
        bean.httpParameter = parameter;
        if (bean.httpParameter.in.requestHeaders != null) {
            bean.httpParameter.in.requestHeaders.put("Connection", "close");
        }
        bean.encryptVersion = "2.1";
        DataReport.onDataReport(bean);
    }

    public static void sendRawReport(String url) {
        // 确保上报组件已初始化
        getInstance();
        // A raw report sends the url as given, with no body, and replaces the headers map with one
        // that holds only a blank User-agent.
        AsyncHttpParameter parameter = new AsyncHttpParameter(url, null);
        ReportBean bean = new ReportBean();
        bean.httpParameter = parameter;
        Map<String, String> headers = new HashMap<>();
        headers.put("User-agent", " ");
        bean.httpParameter.in.requestHeaders = headers;
        DataReport.onDataReport(bean);
    }


    public static void report(Report reportBean) {
        Map<String, String> params = parseQuery(buildBaseQuery());
        // st and sn are always put, even when null. Every other field is added only when
        // non-empty, so absent fields are left out of the query rather than sent blank.
        params.put("st", reportBean.st);
        params.put("sn", reportBean.sn);
        if (!TextUtils.isEmpty(reportBean.pos)) {
            params.put("pos", reportBean.pos);
        }
        if (!TextUtils.isEmpty(reportBean.lt)) {
            params.put("lt", reportBean.lt);
        }
        if (!TextUtils.isEmpty(reportBean.s)) {
            params.put("s", reportBean.s);
        }
        if (!TextUtils.isEmpty(reportBean.sta)) {
            params.put("sta", reportBean.sta);
        }
        if (!TextUtils.isEmpty(reportBean.et)) {
            params.put("et", reportBean.et);
        }
        if (!TextUtils.isEmpty(reportBean.ecs)) {
            params.put("ecs", reportBean.ecs);
        }
        if (!TextUtils.isEmpty(reportBean.amid)) {
            params.put("amid", reportBean.amid);
        }
        if (!TextUtils.isEmpty(reportBean.mac)) {
            params.put("mac", reportBean.mac);
        }
        if (!TextUtils.isEmpty(reportBean.adpos)) {
            params.put("adpos", reportBean.adpos);
        }
        if (!TextUtils.isEmpty(reportBean.dr)) {
            params.put("dr", reportBean.dr);
        }
        if (!TextUtils.isEmpty(reportBean.subamid)) {
            params.put("subamid", reportBean.subamid);
        }if (!TextUtils.isEmpty(reportBean.ads)) {
            params.put("ads", reportBean.ads);
        }
        if (!TextUtils.isEmpty(reportBean.gai)) {
            params.put("gai", reportBean.gai);
        }
        String defaultUrl= UrlConfig.serviceUrl;
        // A null or empty url on the Report falls back to the service url.
        String url=TextUtils.isEmpty(reportBean.url)?defaultUrl:reportBean.url;
        sendReport(url, params);
    }

    /**
     * url参数转换成map
     */
    public static Map<String, String> parseQuery(String query) {
        Map<String, String> params = new HashMap<String, String>();
        if (!TextUtils.isEmpty(query)) {
            // The query is split on & and then on =, and only exact key=value pairs are kept, so a
            // bare key or a value containing '=' is dropped. String.split discards trailing empty
            // strings, so "rsv=" yields one element, and rsv alone is kept with an empty value.
            // For example, "a=1&rsv=&b" gives a=1 and rsv="", while b is lost.
            String[] strings = query.split("&");
            for (int i = 0; i < strings.length; i++) {
                String[] s = strings[i].split("=");
                if (s.length == 2) {
                    params.put(s[0], s[1]);
                } else {
                    if ("rsv".equalsIgnoreCase(s[0])) {
                        params.put(s[0], "");
                    }
                }
            }
        }
        return params;
    }

    /**
     * 基础参数
     */
    private static String buildBaseQuery() {
        // Values are appended without URL encoding, so a value containing & or = would be split
        // apart by parseQuery. v is appended as the double 1.0 and so reads "1.0".
        return new StringBuilder().
                append("tid=").
                append(TRACKER_ID).
                append("&u=").
                append(LeboUtil.getUid(CommonUtil.getAppContext())).
                append("&sur=").
                append(LeboUtil.getUid64(CommonUtil.getAppContext())).
                append("&v=").
                append(1.0).
                append("&a=").
                append(APP_ID).
                append("&as=").
                append(START_TIME).
                append("&sc=").
                append(ChannelUtil.appId).
                append("&rsv=").
                append(CommonUtil.getRsvValue()).
                append("&akv=").
                append("10102").
                append("&hid=").
                append(LeboUtil.getHID(CommonUtil.getAppContext())).
                toString();
    }

    /**
     * Status codes used as the st value; in the shortcuts below, 502 marks a session start and 503
     * its end.
     */
    public static class ReportCode {
        public static final String STATUS_500 = "500";
        public static final String STATUS_502 = "502";
        public static final String STATUS_503 = "503";
    }

    /**
     * Each call builds a fresh Report with only st and sn set, and the session id goes in sn as
     * its decimal string.
     */
    public static void reportStart(int sessionId) {
        Report report = new Report();
        report.st = ReportCode.STATUS_502;
        report.sn = sessionId + "";
        report(report);
    }

    public static void reportEnd(int sessionId) {
        Report report = new Report();
        report.st = ReportCode.STATUS_503;
        report.sn = sessionId + "";
        report(report);
    }
}

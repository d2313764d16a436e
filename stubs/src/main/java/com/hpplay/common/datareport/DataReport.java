package com.hpplay.common.datareport;

import android.content.Context;

import com.hpplay.common.asyncmanager.AsyncManager;

/**
 * Stand-in for the common library's report sender (outside code): each report is one HTTP
 * request to the url it carries.
 */
public class DataReport {
    public static void initDataReport(Context context, String key) {
        // Nothing to set up: reports go out as plain requests.
    }

    public static void onDataReport(ReportBean bean) {
        AsyncManager.getInstance().exeHttpTask(bean.httpParameter, null);
    }
}

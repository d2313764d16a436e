package com.hpplay.happyplay.ent.app;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.hpplay.happyplay.ent.cast.DataReportHelper;
import com.hpplay.happyplay.ent.model.Report;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's Application: the context and main-thread handler that the rest of the code reaches
 * through CommonUtil, and the download reports still waiting for their install.
 */
public class AirPlayApplication extends Application {
    private static AirPlayApplication sInstance;
    private Handler mHandler;
    private final List<Report> mReports = new ArrayList<>();

    public static AirPlayApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        mHandler = new Handler(Looper.getMainLooper());
    }

    public Handler getHandler() {
        return mHandler;
    }

    public void addReport(Report report) {
        if (!mReports.contains(report)) {
            mReports.add(report);
        }
    }

    public void removeReport(Report report) {
        mReports.remove(report);
    }

    /** Reports that the cast server has started, with status 500. */
    public void reportSdkVersion() {
        Report report = new Report();
        report.st = DataReportHelper.ReportCode.STATUS_500;
        report.sn = "1";
        DataReportHelper.report(report);
    }
}

/*
 * Reads the device's total memory from /proc/meminfo and uses it to size images and to format a
 * readable total. The file text and the screen size are kept in static fields; getMemTotal reads
 * both once, when no text is cached yet, and parses the number on each call. resizeForMemory picks
 * a target size from the total in kB, and getMemTotalText formats the same total in M or G.
 */
package com.hpplay.happyplay.ent.cast;

import android.text.TextUtils;

import com.hpplay.common.utils.ScreenUtil;
import com.hpplay.happyplay.ent.util.CommonUtil;
import com.hpplay.happyplay.ent.util.FileUtil;
import com.hpplay.happyplay.ent.util.LogUtil;
import com.squareup.picasso.RequestCreator;

public class MemoryInfo {
    private static final String TAG = "MemoryInfo";
    private static final String MEMINFO_PATH = "/proc/meminfo";
    /**
     * Filled on the first getMemTotal call and reused afterwards, so later changes to the file are
     * not seen unless readMemInfo is called again.
     */
    private static String sMemInfo;
    private static String sResolution;

    public static String readMemInfo() {
        sMemInfo = FileUtil.readFile(MEMINFO_PATH);
        return sMemInfo;
    }

    public static String getResolution() {
        sResolution = ScreenUtil.getScreenWidth(CommonUtil.getAppContext()) + " * " + ScreenUtil.getScreenHeight(CommonUtil.getAppContext());
        return sResolution;
    }

    /**
     * /proc/meminfo starts with a line such as "MemTotal:  2048000 kB". Splitting on whitespace
     * gives "MemTotal:" at index 0, so index 1 holds the total in kB, here 2048000.
     */
    public static int getMemTotal() {
        if (TextUtils.isEmpty(sMemInfo)) {
            readMemInfo();
            getResolution();
        }
        String[] memory = sMemInfo.split("\\s+");
        String memTotal = memory[1];
        int memoryInList = CommonUtil.parseIntSafe(memTotal.trim());
        LogUtil.info(TAG, "MemTotal: " + memoryInList + " -- Resolution: " + sResolution);
        return memoryInList;
    }

    /**
     * The thresholds are in kB. For example, 1000000 kB is above 768*1024 (786432) and not above
     * 1024*1024 (1048576), so the image is resized to 1280 by 720. A total above 1792*1024 kB
     * leaves the request unresized, and so does a total that is not positive.
     */
    public static RequestCreator resizeForMemory(RequestCreator creator) {
        int memoryInList = getMemTotal();
        if (memoryInList > 0) {
            if (memoryInList <= (256 * 1024)) {
                LogUtil.info(TAG, "resize 800 * 450 ");
                creator = creator.resize(800, 450);
            } else if (memoryInList <= (512 * 1024)) {
                LogUtil.info(TAG, "resize 960 * 540 ");
                creator = creator.resize(960, 540);
            } else if (memoryInList <= (768 * 1024)) {
                LogUtil.info(TAG, "resize 1120 * 630 ");
                creator = creator.resize(1120, 630);
            } else if (memoryInList <= (1024 * 1024)) {
                LogUtil.info(TAG, "resize 1280 * 720 ");
                creator = creator.resize(1280, 720);
            } else if (memoryInList <= (1280 * 1024)) {
                LogUtil.info(TAG, "resize 1440 * 810 ");
                creator = creator.resize(1440, 810);
            } else if (memoryInList <= (1536 * 1024)) {
                LogUtil.info(TAG, "resize 1600 * 900 ");
                creator = creator.resize(1600, 900);
            } else if (memoryInList <= (1792 * 1024)) {
                LogUtil.info(TAG, "resize 1760 * 990 ");
                creator = creator.resize(1760, 990);
            } else {
                LogUtil.info(TAG, "resize 1920 * 1080 ");
            }
        }
        return creator;
    }

    public static String getMemTotalText() {
        // Integer division turns kB into whole MB. For example, 500000 kB gives 488, shown as
        // "488M", and 2048000 kB gives 2000, which is 1.953 G and is shown as "1.95G".
        int mem = getMemTotal() / 1024;
        String result;
        if (mem < 1024) {
            result = mem + "M";
        } else {
            float g = mem / 1024f;
            result = String.format("%.2f", g) + "G";
        }
        return result;
    }
}

/*
 * Static helpers for an Android app: network and Wi-Fi band checks, QR code bitmaps with a
 * centered logo, view scaling animations, text measuring and coloring, MD5 digests, cache
 * directory cleanup, APK install intents, AVC decoder lookup and service startup. Most helpers
 * reach the app through getAppContext, which reads the AirPlayApplication singleton, so they
 * assume that application exists before they are called. Cached media files are named by the md5
 * of their URL under the directory from getAvDirectory: downloadIfMissing writes them,
 * isCacheFileExists checks them and deleteCachedFilesInDir prunes around them on a background
 * task. Many methods catch every exception, log it and return a neutral value such as null, "", 0
 * or false instead of throwing.
 */
package com.hpplay.happyplay.ent.util;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import com.hpplay.common.asyncmanager.AsyncHttpParameter;
import com.hpplay.common.asyncmanager.AsyncManager;
import com.hpplay.common.asyncmanager.AsyncRunnableListener;
import com.hpplay.sdk.sink.util.ContextPath;
import com.hpplay.common.utils.LeLog;
import com.hpplay.happyplay.ent.R;
import com.hpplay.happyplay.ent.app.AirPlayApplication;
import com.hpplay.happyplay.ent.app.AirPlayService;
import com.hpplay.happyplay.ent.app.JobHandlerService;
import com.hpplay.happyplay.ent.app.RemoteService;
import com.hpplay.happyplay.ent.app.WelcomeActivity;
import com.hpplay.happyplay.ent.cast.DownloadManager;
import com.hpplay.happyplay.ent.cast.LelinkHelper;
import com.hpplay.happyplay.ent.contract.ProgressListener;
import com.hpplay.happyplay.ent.model.SubBean;
import com.hpplay.sdk.sink.util.BuildConfig;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonUtil {
    /**
     * Mode values for deleteCachedFilesInDir: MODE_DEFAULT works in the av directory and MODE_ALT
     * works in the image directory.
     */
    public final static int MODE_DEFAULT = 0;
    public final static int MODE_ALT = 1;
    private static final String TAG = "Utils";
    public static int sCachedState = -1;

    /**
     * Returns true only when a ConnectivityManager exists, an active network is present and that
     * network reports itself available. Any exception, such as a SecurityException for a missing
     * network-state permission, is logged and yields false.
     */
    public static boolean isNetworkAvailable() {
        try {
            ConnectivityManager manager = (ConnectivityManager) getAppContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager == null || manager.getActiveNetworkInfo() == null) {
                return false;
            }
            return manager.getActiveNetworkInfo().isAvailable();
        } catch (Exception e) {
            LogUtil.error(TAG, e);
        }
        return false;
    }

    public static Bitmap createQrCode(String url, int size)  {
        // Uses a paddingSize of 0, so the white margin around the code is cropped away entirely
        // when cropping applies.
        return createQrCode(url,size,0);
    }
    /**
     * Encodes url as a UTF-8 QR code with error correction level M into a size-by-size bitmap.
     * Dark modules are opaque gray and light modules are white. Returns null if encoding or bitmap
     * creation throws.
     */
    public static Bitmap createQrCode(String url, int size,int paddingSize)  {
        Bitmap bitmap = null;
        try {
            Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M);
            BitMatrix bitMatrix = new QRCodeWriter().encode(url,
                    BarcodeFormat.QR_CODE, size, size, hints);
            int bitWidth;
            int bitHeight;
            bitWidth = bitMatrix.getWidth();
            bitHeight = bitMatrix.getHeight();
            int[] pixels = new int[bitWidth * bitHeight];
            int  paddingTop = 0,paddingLeft = 0;
            boolean isFirst = false;
            // The scan runs row by row, so the first dark module it finds is the top-left corner
            // of the top-left finder pattern. Its x and y equal the width of the blank margin
            // ZXing added on the left and top.
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    if (bitMatrix.get(x, y)) {
                        if (!isFirst) {
                            isFirst = true;
                            paddingTop = y;
                            paddingLeft = x;
                        }
                        pixels[y * size + x] = 0xff4a4a4a;
                    } else
                        pixels[y * size + x] = 0xffffffff;
                }
            }
            bitmap = Bitmap.createBitmap(size, size,
                    Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
           // Crops the margin down to paddingSize on every side, taking the right and bottom
           // margins to be the same as the left and top. Example: size 300, first dark module at
           // (20, 20) and paddingSize 4 give offsets of 16, so the crop is 268 by 268 and starts
           // at (16, 16). When paddingLeft is at or below paddingSize, the full bitmap is kept.
           if(paddingLeft > paddingSize){
                int offsetLeft = paddingLeft - paddingSize;
                int offsetTop = paddingTop - paddingSize;
               if(offsetLeft >= 0 && offsetTop >= 0) {
                   bitmap = Bitmap.createBitmap(bitmap, offsetLeft, offsetTop, bitWidth - offsetLeft * 2, bitHeight -offsetTop* 2);
               }
           }
        } catch (Exception e) {
            LogUtil.error(TAG, e);
            bitmap = null;
        }
        return bitmap;
    }

    /**
     * Draws the drawable logoRes at the center of qrcodeBt on a white square and returns the
     * result as a new bitmap; qrcodeBt itself is not drawn on. If an exception is thrown before
     * the new bitmap is created, the input bitmap is returned.
     */
    public static Bitmap addLogo(Bitmap qrcodeBt, int logoRes) {
        Bitmap bitmap = qrcodeBt;
        try {

            //获取drawable资源中的图片
            Drawable drawable = CommonUtil.getAppContext().getResources()
                    .getDrawable(logoRes);
            //获取待修改二维码Bitmap的宽和高，方便进行将logo尺寸缩放
            int qrWidth = qrcodeBt.getWidth();
            int qrHeight = qrcodeBt.getHeight();

            //计算logo的目标尺寸，为二维码尺寸的1/6.25
            float x = qrWidth / 6.25f;
            float y = qrHeight / 6.25f;
            //将logo图片转成Bitmap并按照指定尺寸缩放
            Bitmap logoBitmap = drawableToBitmap(drawable);
            Bitmap logoScaleBt = scaleBitmap(logoBitmap, x, y);
            //考虑到logo图片的大小可能不一致，所以要重新获取处理过的logo的宽高
            int logoWidth = logoScaleBt.getWidth();
            int logoHeight = logoScaleBt.getHeight();
            //创建一个和二维码一样大的bitmap
            bitmap = Bitmap.createBitmap(qrWidth, qrHeight, Bitmap.Config.ARGB_8888);
            //创建该bitmap的画布
            Canvas canvas = new Canvas(bitmap);
            //开始画二维码
            canvas.drawBitmap(qrcodeBt, 0, 0, null);

            //再创建一个略大于logo的空白图片
            Bitmap blank = Bitmap.createBitmap((int) (qrWidth / 5.25f), (int) (qrHeight / 5.25f), Bitmap.Config.ARGB_8888);
            //背景设为白色
            blank.eraseColor(Color.parseColor("#FFFFFF"));
            // For a 300-pixel code, the white backdrop is (int)(300 / 5.25) = 57 pixels and is
            // drawn at (300 - 57) / 2 = 121. That leaves a border of about 4 to 5 pixels around
            // the 48-pixel logo, which is drawn at 126.
            canvas.drawBitmap(blank, (qrWidth - blank.getWidth()) / 2, (qrHeight - blank.getHeight()) / 2, null);

            //开始画logo
            canvas.drawBitmap(logoScaleBt, (qrWidth - logoWidth) / 2f, (qrHeight - logoHeight) / 2f, null);

            //保存并返回结果
            canvas.save(Canvas.ALL_SAVE_FLAG);
            // A save followed directly by restore leaves the canvas state as it was. The drawing
            // already lives in bitmap.
            canvas.restore();
            return bitmap;
        } catch (Exception e) {
            LogUtil.error(TAG, e);
        }
        return bitmap;
    }

    //drawable转bitmap
    public static Bitmap drawableToBitmap(Drawable drawable) {
        // Renders the drawable at its intrinsic size. A drawable without an intrinsic size reports
        // -1, which makes createBitmap throw.
        int width = drawable.getIntrinsicWidth();   // 获取边界的宽度
        int height = drawable.getIntrinsicHeight(); // 获取边界的高度
        System.out.println("Drawable转Bitmap");
        // An opaque drawable needs no alpha channel, so it uses the 16-bit RGB_565 config, which
        // takes half the memory of ARGB_8888.
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                : Bitmap.Config.RGB_565;
        Bitmap bitmap = Bitmap.createBitmap(width, height, config); // 新建一个Bitmap
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }


    //bitmap图像缩放方法
    public static Bitmap scaleBitmap(Bitmap src, float x, float y) {
        // x and y are target sizes in pixels, not factors. The matrix scales by x / width and y /
        // height, so a 96-by-96 logo with x = y = 48 is scaled by 0.5. The filter flag smooths the
        // scaled pixels.
        int width = src.getWidth();
        int height = src.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale(x / width, y / height);
        return Bitmap.createBitmap(src, 0, 0, width, height, matrix, true);
    }

    /**
     * Maps the default locale to one of three codes. Chinese with a region ending in hk or tw
     * gives "zhhk", Chinese with any other region gives "zh", and every other language gives "en".
     * Examples: zh_TW gives "zhhk", zh_CN gives "zh" and fr_FR gives "en".
     */
    public static String getLanguageCode() {
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        String country = locale.getCountry().toLowerCase();
        LogUtil.debug(TAG, "KEY_MAIN_RECYCLER_DATA " + language);
        if (language.endsWith("zh")) {
            if (country.toLowerCase().endsWith("hk") || country.toLowerCase().endsWith("tw")) {
                language = "zhhk";
            } else {
                language = "zh";
            }
            return language;
        } else {
            return "en";
        }
    }

    /**
     * Treats resultType 0 as success and parses a non-empty result text into cls through
     * GsonUtil.fromJson. Any other result type, or an empty body, gives null.
     */
    public static <T> T parseResponse(AsyncHttpParameter parameter, Class<T> cls) {
        T t = null;
        if (parameter.out.resultType == 0) {
            String response = parameter.out.result;
            if (!TextUtils.isEmpty(response)) {
                t = GsonUtil.fromJson(response, cls);
            }
        }
        return t;
    }

    public static int dp2px(Context context, float dipValue) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating so the value rounds to the nearest pixel. At density 2.0,
        // 10.3 dp gives 20.6 + 0.5 = 21.1, which becomes 21.
        return (int) (dipValue * density + 0.5F);
    }

    /**
     * scaleUp, scaleReset and scaleView all go through animateScale with 250 ms. scaleUp grows the
     * view to 108 percent and scaleReset brings it back to its normal size.
     */
    public static void scaleUp(View v) {
        animateScale(v, 1.08f, 250L);
    }

    public static void scaleReset(View v) {
        animateScale(v, 1.0f, 250L);
    }

    public static void scaleView(View v, float f) {
        animateScale(v, f, 250L);
    }

    /**
     * Animates scaleX and scaleY together from their current values to scale, so a call made
     * during an earlier animation continues from wherever the view is. The overshoot interpolator
     * goes briefly past the target before it settles. A null view is ignored.
     */
    public static void animateScale(View v, float scale, long duration) {
        if (v != null) {
            ObjectAnimator animatorX = ObjectAnimator.ofFloat(v, "scaleX", scale);
            ObjectAnimator animatorY = ObjectAnimator.ofFloat(v, "scaleY", scale);

            AnimatorSet animSet = new AnimatorSet();
            animSet.setDuration(duration);
            animSet.play(animatorX).with(animatorY);
            animSet.setInterpolator(new OvershootInterpolator());
            animSet.start();
        }
    }

    /**
     * Flattens the video URLs of all items in the order they first appear. Null or empty tables
     * and empty URLs are skipped, and duplicates are dropped. The contains check scans the whole
     * list for each item.
     */
    public static List<String> collectVideoUrls(List<SubBean.Table> tables) {
        List<String> urls = new ArrayList<>();
        for (SubBean.Table table : tables) {
            if (table == null || table.sumItem == null || table.sumItem.size() == 0) {
                continue;
            }
            for (SubBean.Item item : table.sumItem) {
                if (!TextUtils.isEmpty(item.vidurl) && !urls.contains(item.vidurl)) {
                    urls.add(item.vidurl);
                }
            }
        }
        return urls;
    }

    public static void deleteCacheFiles(List<String> cacheNames) {
        // An empty location means the av directory itself.
        deleteCacheFiles(cacheNames, "");
    }

    /**
     * Passes the single name to deleteCachedFilesInDir, where the listed names are the files that
     * are kept. So cacheName's file survives, and every other file in the av directory, or in its
     * location subdirectory, is deleted.
     */
    public static void deleteCacheFile(String cacheName, String location) {
        List<String> cacheNames = new ArrayList<>();
        cacheNames.add(cacheName);
        deleteCacheFiles(cacheNames, location);
    }

    public static void deleteCacheFiles(final List<String> cacheNames, final String location) {
        final int mode = MODE_DEFAULT;
        deleteCachedFilesInDir(cacheNames, location, mode);
    }

    /**
     * Works like deleteCacheFile but in the image directory, with no subdirectory: the named file
     * is kept and the other files there are removed.
     */
    public static void deleteCacheFileInImages(String cacheName) {
        List<String> cacheNames = new ArrayList<>();
        cacheNames.add(cacheName);
        deleteCachedFilesInDir(cacheNames, "", MODE_ALT);
    }

    /**
     * Builds the same path that downloadIfMissing writes to: the av directory, then an optional
     * location subdirectory, then the lowercase hex md5 of url as the file name.
     */
    public static boolean isCacheFileExists(String url, String location) {
        String dir = getAvDirectory();
        String parent = !TextUtils.isEmpty(location) ? dir + File.separator + location : dir;
        String filePath = ContextPath.jointPath(parent, md5(url));
        return new File(filePath).exists();
    }

    /**
     * Runs as an AsyncManager task, so the call returns before any file is deleted, and its result
     * listener does nothing. Files are matched by comparing each file name, with ".cache" removed,
     * against the md5 of each cache name.
     */
    public static void deleteCachedFilesInDir(final List<String> cacheNames, final String location, final int mode) {
        AsyncManager.getInstance().exeRunnable(new Runnable() {
            @Override
            public void run() {
                String path = "";
                // Any mode other than the two constants leaves path empty. With an empty location,
                // that gives new File(""), which does not exist, so nothing is deleted.
                switch (mode) {
                    case MODE_DEFAULT:
                        path = getAvDirectory();
                        break;
                    case MODE_ALT:
                        path = getImageDirectory();
                        break;
                }
                if (!TextUtils.isEmpty(location)) {
                    path = path + File.separator + location;
                }
                File dir = new File(path);
                if (!dir.exists()) {
                    return;
                }
                // listFiles returns null if the path is not a directory or cannot be read.
                File[] files = dir.listFiles();
                if (files == null || files.length == 0) {
                    return;
                }
                // keep directories, the bundled file and the files of the given names; delete the rest
                for (int i = 0; i < files.length; i++) {
                    File file = files[i];
                    String fileName = file.getName();
                    if (file.isDirectory()) {
                        // Setting an entry to null marks that file as kept; the second pass
                        // deletes only entries that are still non-null. Directories, such as the
                        // AD folder from getAdDirectory, are always kept.
                        files[i] = null;
                        continue;
                    }
                    if (AppConfig.currentPage.equals(fileName)) {
                        files[i] = null;
                        continue;
                    }
                    for (String cacheName : cacheNames) {
                        if (TextUtils.isEmpty(cacheName)) {
                            continue;
                        }
                        // fileName keeps its stripped form for the remaining names checked in this
                        // loop.
                        fileName = fileName.replaceAll(".cache", "");
                        String cacheMD5 = md5(cacheName);
                        if (fileName.equals(cacheMD5)) {
                            files[i] = null;
                        }
                    }
                }

                // The second pass removes each unmarked file through deleteFileOrDir.
                for (File file : files) {
                    if (file != null) {
                        deleteFileOrDir(file);
                    }
                }
            }
        }, new AsyncRunnableListener() {
            @Override
            public void onRunResult(int i) {

            }
        });
    }

    /**
     * Deletes the file at filePath, or the directory together with its contents, and returns
     * whether the top-level delete succeeded.
     */
    public static boolean deleteFile(String filePath) {
        return deleteFileOrDir(new File(filePath));
    }

    /**
     * Recurses depth-first so each directory is emptied before File.delete, which fails on a
     * non-empty directory. The return value covers only the delete of dir itself, so a child that
     * could not be removed shows up here as false.
     */
    public static boolean deleteFileOrDir(File dir) {
        LogUtil.info(TAG, "delete dir: " + dir.getAbsolutePath());
        if (dir.isDirectory()) {
            deleteChildren(dir);
        }
        return dir.delete();
    }

    /**
     * A null listing, from an unreadable directory or an I/O error, ends the call without deleting
     * anything. Failures of single children are ignored and the loop continues.
     */
    public static void deleteChildren(File dir) {
        if (dir.isDirectory()) {
            String[] children = dir.list();
            if (children == null) {
                return;
            }
            for (int i = 0; i < children.length; i++) {
                boolean succeeded = deleteFileOrDir(new File(dir, children[i]));
                if (!succeeded) {
                }
            }
        }
    }

    /**
     * The AD folder sits inside the av directory. Because deleteCachedFilesInDir skips
     * directories, a MODE_DEFAULT cleanup never removes it.
     */
    public static String getAdDirectory() {
        return ContextPath.jointPath(getAvDirectory(), "AD");
    }

    /**
     * When external storage is mounted, the path is the external root, then the package name, then
     * sink/app, then av. Otherwise the same trailing parts are joined under the app cache
     * directory. The storage state is read on every call, so the result changes when storage is
     * mounted or removed. getApkDirectory and getImageDirectory follow the same rule with apk and
     * image.
     */
    public static String getAvDirectory() {
        return getAppDirectory("av");
    }

    public static String getApkDirectory() {
        return getAppDirectory("apk");
    }

    public static String getStorageDir() {
        return getAppDirectory("storage");
    }

    public static String getCacheDir() {
        return getAppDirectory("cache");
    }

    public static String getDefaultDir() {
        return getAppDirectory("default");
    }

    private static String getAppDirectory(String dirName) {
        if (isExternalStorageMounted()) {
            return ContextPath.jointPath(Environment.getExternalStorageDirectory(), getAppContext().getPackageName(),
                    "sink/app", dirName);
        }
        return ContextPath.jointPath(getAppContext().getCacheDir().getAbsolutePath(),
                getAppContext().getPackageName(), "sink/app", dirName);
    }

    /** The last path segment of a url, without its query. */
    public static String getFileName(String url) {
        String path = Uri.parse(url).getPath();
        return path == null ? "" : path.substring(path.lastIndexOf('/') + 1);
    }

    public static String getImageDirectory() {
        return getAppDirectory("image");
    }

    /**
     * Any exception while reading the storage state is logged and counts as not mounted.
     */
    private static boolean isExternalStorageMounted() {
        boolean mounted = false;
        try {
            mounted = Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED);
        } catch (Exception e) {
            LogUtil.error(TAG, e);
        }
        return mounted;
    }

    /**
     * Returns the 32-character lowercase hex MD5 of str, or "" for null or empty input or a digest
     * failure. Each char is cast to a byte, keeping only its low 8 bits, so for ASCII text the
     * digest equals the MD5 of the text's bytes.
     */
    public static String md5(String str) {
        String result = "";
        try {
            if (!TextUtils.isEmpty(str)) {
                MessageDigest messageDigest = MessageDigest.getInstance("MD5");
                char[] array = str.toCharArray();
                byte[] scratch = new byte[array.length];
                for (int i = 0; i < array.length; i++) {
                    scratch[i] = (byte) array[i];
                }
                byte[] md5 = messageDigest.digest(scratch);
                for (byte b : md5) {
                    String s = Integer.toHexString(b & 0xFF);
                    // toHexString drops leading zeros, so 0x0a becomes "a". The padding restores
                    // two digits per byte, giving "0a".
                    if (s.length() == 1) {
                        s = "0" + s;
                    }
                    result += s;
                }
            }
        } catch (Exception e) {
            LogUtil.error(TAG, e);
        }
        return result;
    }

    public static String md5Upper(String str) {
        // Upper-cases the input before hashing as well as the hex result, so "abc" and "ABC" give
        // the same uppercase digest.
        return md5(str.toUpperCase()).toUpperCase();
    }

    /**
     * Returns 1 for a 5 GHz connection and 0 otherwise. From Lollipop on, it calls the hidden
     * WifiInfo.is5GHz method by reflection. If that lookup or call throws, and on older versions,
     * it falls back to getWifiBandFromScan.
     */
    public static int getWifiFrequencyBand(Context context) {
        WifiManager manager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = manager.getConnectionInfo();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                Class wifiClass = Class.forName(WifiInfo.class.getName());
                Method is5GHzMethod = wifiClass.getDeclaredMethod("is5GHz");
                boolean is5G = (Boolean) is5GHzMethod.invoke(wifiInfo);
                LogUtil.debug(TAG, "true 5G");
                return is5G ? 1 : 0;
            } catch (Exception e) {
                LogUtil.error(TAG, e);
                return getWifiBandFromScan(context);
            }
        } else {
            return getWifiBandFromScan(context);
        }
    }

    public static int getWifiBandFromScan(Context context) {
        WifiManager manager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = manager.getConnectionInfo();
        try {
            // getSSID wraps the name in double quotes, so the first and last characters are cut
            // before matching scan results. An SSID string of two characters or fewer skips the
            // scan and yields 0.
            String ssid = wifiInfo.getSSID();
            if (ssid != null && ssid.length() > 2) {
                ssid = ssid.substring(1, ssid.length() - 1);
                List<ScanResult> results = manager.getScanResults();

                for (ScanResult scanResult : results) {
                    if (scanResult.SSID.equals(ssid)) {
                        int freqMHz = scanResult.frequency;

                        // The first scan result with the same SSID and a frequency inside the open
                        // range 4900–5900 MHz counts as 5 GHz. Example: 5180 returns 1, while 2437
                        // lets the loop keep checking later results.
                        if (freqMHz > 4900 && freqMHz < 5900) {
                            return 1;
                        }
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.error(TAG, e);
        }
        return 0;
    }

    /**
     * Returns null when the package is not found. GET_UNINSTALLED_PACKAGES also finds packages
     * that were removed but kept their data.
     */
    public static PackageInfo getPackageInfo(String packageName) {
        PackageInfo info = null;
        try {
            info = getAppContext().getPackageManager().getPackageInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
        } catch (Exception e) {
            LogUtil.error(TAG, e);
        }
        return info;
    }

    public static void setUpdateVersion(int updateVersion) {
        // Stored under key_update_version, read back by getUpdateVersion with a default of 0, and
        // compared in checkAndApplyVersion.
        PreferenceUtil.putInt("key_update_version", updateVersion);
    }

    public static int getUpdateVersion() {
        return PreferenceUtil.getInt("key_update_version", 0);
    }

    public static Context getAppContext() {
        return AirPlayApplication.getInstance();
    }

    /**
     * Sets the version flag on the LelinkHelper instance and returns whether that flag is 1. A
     * stored update version above 10102 gives 1, so 10103 gives true, while 10102 or the default 0
     * gives false.
     */
    public static boolean checkAndApplyVersion() {
        boolean result = false;
        if (CommonUtil.getUpdateVersion() > 10102) {
            LelinkHelper.createInstance().setVersionFlag(1);
            result = true;
        } else {
            LelinkHelper.createInstance().setVersionFlag(0);
            result = false;
        }
        return result;
    }

    public static void applyWatermarkSettings() {
        LelinkHelper.createInstance().setWatermarkName(CommonUtil.getStringRes(R.string.watermark_name));
        // The switch string is parsed with parseIntSafe, so a missing or non-numeric resource
        // becomes 0 before it reaches setWatermarkSwitch.
        int operate = parseIntSafe(CommonUtil.getStringRes(R.string.switch_watermark));
        LelinkHelper.createInstance().setWatermarkSwitch(operate);
    }

    public static String getApkPackageName(Context context, String fileName) {
        String packageName = null;
        // Reads the manifest of an APK file on disk without installing it. Returns null when the
        // archive cannot be parsed.
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(fileName, PackageManager.GET_ACTIVITIES);
        if (info != null) {
            packageName = info.packageName;
        }
        return packageName;
    }

    public static String getVersionName() {
        // Example: with sBUVersion 5 this gives "v1.1.2_1 60019-5". When the suffix is empty, the
        // text ends with a trailing space: "v1.1.2_1 ".
        return String.format(Locale.getDefault(), "v%s_%s %s",
                "1.1.2", 1, getBuildSuffix());
    }

    /**
     * Returns "" when sBUVersion is -1 or reading it throws; otherwise returns "60019-" followed
     * by that number.
     */
    public static String getBuildSuffix() {
        String baseVersion = "";
        try {
            int commonVersion = BuildConfig.sBUVersion;
            if (commonVersion == -1) {
                return baseVersion;
            }
            baseVersion = "60019-" + commonVersion;
        } catch (Exception e) {
            LogUtil.error(TAG, e);
        }
        return baseVersion;
    }

    public static String getVersionLabel() {
        // Same format as getVersionName without the build suffix, so the result is always
        // "v1.1.2_1".
        return String.format(Locale.getDefault(), "v%s_%s",
                "1.1.2", 1);
    }

    /**
     * Returns "" if getting the Wi-Fi service or the connection info throws. The BSSID that
     * WifiInfo reports can itself be null when there is no connection.
     */
    public static String getWifiBssid(Context context) {
        String bssid = "";
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            bssid = wifiManager.getConnectionInfo().getBSSID();
        } catch (Exception e) {
            LogUtil.error(TAG, e);
        }
        return bssid;
    }

    /**
     * Runs chmod 777 on dirPath and then on each parent, upLevel paths in total. Example: upLevel
     * 2 on /a/b/c changes /a/b/c and /a/b. Each command is started without waiting for it to
     * finish, and failures are only logged.
     */
    public static void grantFullPermission(String dirPath, int upLevel) {
        String curDir = dirPath;
        String exeCommand;
        for (int i = 0; i < upLevel; i++) {
            exeCommand = "chmod 777 " + curDir;
            try {
                Runtime.getRuntime().exec(exeCommand);
            } catch (Exception e) {
                LeLog.w(TAG, e);
            }
            curDir = new File(curDir).getParent();
        }
    }

    /**
     * Makes the file readable by everyone, opens its parent directory and three ancestors to
     * others, then starts the system installer. On Android 7.0 and later, the content URI path is
     * tried first and the file URI path is the fallback; below 7.0 the order is reversed. An empty
     * fileName does nothing.
     */
    public static void installApk(String fileName) {
        if (!TextUtils.isEmpty(fileName)) {
            File downloadFile = new File(fileName);
            downloadFile.setReadable(true, false);
            grantReadAccess(downloadFile.getParent(), 4);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (!installApkAboveN(downloadFile)) {
                    installApkLegacy(downloadFile);
                }
            } else {
                if (!installApkLegacy(downloadFile)) {
                    installApkAboveN(downloadFile);
                }
            }
        }
    }

    /**
     * Sets read and execute for everyone on each of up to upLevel directories, so another app
     * opening the file by path can list and pass through them. The loop stops early once getParent
     * returns null at the root.
     */
    private static void grantReadAccess(String dirPath, int upLevel) {
        String curDir = dirPath;
        for (int i = 0; i < upLevel && curDir != null; i++) {
            File dir = new File(curDir);
            try {
                dir.setReadable(true, false);
                dir.setExecutable(true, false);
            } catch (Exception e) {
                LeLog.w(TAG, e);
            }
            curDir = dir.getParent();
        }
    }

    /**
     * Shares the APK through a FileProvider content URI with a temporary read grant. The authority
     * packageName + ".fileprovider" must match a provider declared in the manifest; otherwise
     * getUriForFile throws and the method returns false.
     */
    private static boolean installApkAboveN(File downloadFile) {
        LogUtil.info(TAG, "7.0 install....");
        boolean result = false;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(CommonUtil.getAppContext(),
                    CommonUtil.getAppContext().getPackageName() + ".fileprovider", downloadFile);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            CommonUtil.getAppContext().startActivity(intent);
            result = true;
        } catch (Exception e) {
            LogUtil.info(TAG, "7.0 install failed..");
            LogUtil.error(TAG, e);
        }
        return result;
    }

    /**
     * Passes a plain file URI. From Android 7.0, for apps targeting that level or higher,
     * startActivity throws FileUriExposedException for such a URI; this method catches it and
     * returns false.
     */
    private static boolean installApkLegacy(File downloadFile) {
        LogUtil.info(TAG, "user 6.0 install..");
        boolean result = false;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(downloadFile),
                    "application/vnd.android.package-archive");
            CommonUtil.getAppContext().startActivity(intent);
            result = true;
        } catch (Exception e) {
            LogUtil.info(TAG, "6.0 install failed..");
            LogUtil.error(TAG, e);
        }
        return result;
    }

    /**
     * Joins entries as key=value separated by &, in the map's iteration order, with null values
     * left empty. Example: {a=1, b=null} gives "a=1&b=". The trailing & is trimmed, and a null or
     * empty map gives "".
     */
    public static String mapToQueryString(Map<String, String> map) {
        String string = "";
        if (map != null) {
            for (String key : map.keySet()) {
                String value = map.get(key);
                if (value == null) {
                    value = "";
                }
                string += (key + "=" + value + "&");
            }
        }
        if (!TextUtils.isEmpty(string) && string.length() > 1) {
            string = string.substring(0, string.length() - 1);
        }
        return string;
    }

    /**
     * args alternate a target text and an Integer color, for example ("VIP", 0xffff0000). Only the
     * first occurrence of each target is colored, and a target that does not occur is skipped. An
     * odd number of args, or a color that is not an Integer, throws.
     */
    public static void highlightTextSpans(TextView tv, Object... args) {
        String str = tv.getText().toString();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
        for (int i = 0; i < args.length; i += 2) {
            String target = String.valueOf(args[i]);
            int color = (int) args[i + 1];
            int start = str.indexOf(target);
            int end = start + String.valueOf(args[i]).length();
            if (start >= 0) {
                spannableStringBuilder.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }
        tv.setText(spannableStringBuilder);
    }

    /**
     * Colors the whole text with highlightColor, then recolors every occurrence of each target
     * given in the args pairs. Targets are located by splitting, and split treats target as a
     * regular expression.
     */
    public static void highlightTextWithColor(TextView tv, int highlightColor, Object... args) {
        String str = tv.getText().toString();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(highlightColor), 0, str.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        for (int i = 0; i < args.length; i += 2) {
            String target = String.valueOf(args[i]);
            if (str.contains(target)) {
                int color = (int) args[i + 1];
                String[] sArr = str.split(target);
                int textLength = 0;
                // textLength is a running offset, so after each segment the next occurrence starts
                // at textLength. Example: "a-b-c" split on "-" gives a, b and c; the spans cover
                // [1,2) and [3,4), and the last segment adds none. The k == 0 test keeps a span
                // when split drops a trailing empty piece: "a-" yields only "a" but still contains
                // one occurrence.
                for (int k = 0; k < sArr.length; k++) {
                    String seg = sArr[k];
                    textLength += seg.length();
                    if (k == 0 || k != sArr.length - 1) {
                        int targetLength = target.length();
                        textLength += targetLength;
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(color), textLength - targetLength, textLength, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                }
            }
        }
        tv.setText(spannableStringBuilder);
    }

    /**
     * Returns the name of the first AVC decoder whose name does not start with OMX.google. It
     * returns "" if there is none, if the query throws, or if the API level is below Jelly Bean.
     * Lollipop and later read the codec array; Jelly Bean through KitKat index the codecs one by
     * one.
     */
    public static String getAvcDecoderName() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                MediaCodecList codecList = new MediaCodecList(MediaCodecList.ALL_CODECS);
                MediaCodecInfo[] infos = codecList.getCodecInfos();
                for (int i = 0; i < infos.length; i++) {
                    String result = getAvcCodecName(infos[i]);
                    if (!TextUtils.isEmpty(result)) {
                        return result;
                    }
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                int total = MediaCodecList.getCodecCount();
                for (int i = 0; i < total; i++) {
                    String result = getAvcCodecName(MediaCodecList.getCodecInfoAt(i));
                    if (!TextUtils.isEmpty(result)) {
                        return result;
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.error(TAG, e);
        }
        return "";
    }


    /**
     * Returns "" for encoders and for codecs whose name starts with OMX.google. Otherwise it
     * returns the codec name when any supported type is exactly video/avc.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static String getAvcCodecName(MediaCodecInfo codecInfo) {
        if (codecInfo.isEncoder()) {
            return "";
        }
        if (!codecInfo.getName().startsWith("OMX.google.")) {
            String[] types = codecInfo.getSupportedTypes();
            for (int j = 0; j < types.length; j++) {
                String type = types[j];
                if (type.equals("video/avc")) {
                    return codecInfo.getName();
                }
            }
        }
        return "";
    }

    /**
     * On a new thread, creates the av directory if needed and looks for the file named md5(url).
     * If that file exists, or the bundled asset named by AppConfig.currentPage is copied into that
     * path, listener.onError(url) is posted to the main handler. Otherwise DownloadManager
     * downloads url and reports to listener.
     */
    public static void downloadIfMissing(final String url, final ProgressListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String parentDir = getAvDirectory();
                File dir = new File(parentDir);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                String filePath = ContextPath.jointPath(parentDir, md5(url));
                File file = new File(filePath);
                if (file.exists()) {
                    if (listener != null) {
                        notifyError(listener, url);
                    }
                } else {
                    boolean succeeded = copyAssetToFile(filePath, AppConfig.currentPage);
                    if (succeeded) {
                        notifyError(listener, url);
                    } else {
                        DownloadManager.getInstance().downloadToStorage(url, listener);
                    }
                }
            }
        }).start();
    }

    private static void notifyError(final ProgressListener listener, final String url) {
        // Posts through the application handler from getMainHandler, so the callback runs on that
        // handler's thread. The null check happens when the posted task runs.
        Handler handler = CommonUtil.getMainHandler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(url);
                }
            }
        });
    }

    /**
     * Copies assets/hpplay/assetPath to outPath in 1 KB chunks, creating or overwriting the file.
     * Logs and returns false if the asset is missing or any read or write throws.
     */
    public static boolean copyAssetToFile(String outPath, String assetPath) {
        boolean result = true;
        try {
            File f = new File(outPath);
            AssetManager assetManager = CommonUtil.getAppContext().getAssets();
            InputStream in = assetManager.open(ContextPath.jointPath("hpplay", assetPath));
            OutputStream out = new FileOutputStream(f);
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.flush();
            out.close();
            in.close();
        } catch (Exception e) {
            LogUtil.errorWithMessage(TAG, "Core Library Load Failed!", e);
            result = false;
        }
        return result;
    }

    /**
     * textSize is in pixels. The width is rounded to the nearest pixel by adding 0.5 before
     * truncating, so 12.4 gives 12 and 12.6 gives 13. A throwaway TextView supplies a paint with
     * the default typeface.
     */
    public static int measureTextWidth(Context context, int textSize, String s) {
        TextView textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        TextPaint textPaint = textView.getPaint();
        float width = textPaint.measureText(s);
        width = width + 0.5f;
        return (int) width;
    }

    public static Handler getMainHandler() {
        // Comes from the AirPlayApplication singleton, so it needs that application to have been
        // created.
        return AirPlayApplication.getInstance().getHandler();
    }

    /**
     * getStringRes, getDimensionOffset and getColorRes return "" or 0 when the id is unknown or
     * the lookup throws, and log a warning instead of throwing.
     */
    public static String getStringRes(int res) {
        String result = "";
        try {
            result = CommonUtil.getAppContext().getString(res);
        } catch (Exception e) {
            LogUtil.warn(TAG, e);
        }
        return result;
    }

    public static int getDimensionOffset(int res) {
        int dimen = 0;
        try {
            dimen = CommonUtil.getAppContext().getResources().getDimensionPixelOffset(res);
        } catch (Exception e) {
            LogUtil.warn(TAG, e);
        }
        return dimen;
    }

    public static int getColorRes(int res) {
        int dimen = 0;
        try {
            dimen = CommonUtil.getAppContext().getResources().getColor(res);
        } catch (Exception e) {
            LogUtil.warn(TAG, e);
        }
        return dimen;
    }

    /**
     * Returns 0 for null, empty or non-numeric text. Example: "12" gives 12 and "1.5" gives 0.
     */
    public static int parseIntSafe(String s) {
        int r = 0;
        try {
            r = Integer.parseInt(s);
        } catch (Exception e) {
            LogUtil.warn(TAG, e);
        }
        return r;
    }

    /**
     * Accepts the formats Color.parseColor knows, such as "#RRGGBB", "#AARRGGBB" or color names.
     * An invalid string yields 0, which is fully transparent black.
     */
    public static int parseColorSafe(String s) {
        int r = 0;
        try {
            r = Color.parseColor(s);
        } catch (Exception e) {
            LogUtil.warn(TAG, e);
        }
        return r;
    }

    /** Opens the splash screen in a new task and starts the background services. */
    public static void startApp() {
        Intent intent = new Intent(getAppContext(), WelcomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getAppContext().startActivity(intent);
        startServices();
    }

    /** A valid licence applies the licensed version flag and the watermark. */
    public static void onLicenseValid() {
        checkAndApplyVersion();
        applyWatermarkSettings();
    }

    /** The folders that downloads and the cast engine write to exist before the server starts. */
    public static void prepareEnvironment() {
        new File(getApkDirectory()).mkdirs();
        new File(getImageDirectory()).mkdirs();
    }

    public static void prepareNetwork() {
        LogUtil.info(TAG, "prepareNetwork connected: " + isNetworkAvailable());
    }

    /** The reports' reserved field, sent empty. */
    public static String getRsvValue() {
        return "";
    }

    /** The page tables as the JSON that the page data is cached in. */
    public static String toTableString(List<SubBean.Table> tables) {
        return GsonUtil.toJson(tables);
    }

    /** Keeps the latest page tables. */
    public static void updateTableData(String tables) {
        PreferenceUtil.putString("table_data", tables);
    }

    /** The Wi-Fi name from an SSID as Android gives it: without quotes, empty when unknown. */
    public static String parseWifiName(String ssid) {
        if (TextUtils.isEmpty(ssid) || "<unknown ssid>".equals(ssid)) {
            return "";
        }
        return ssid.replace("\"", "");
    }

    /**
     * Below Lollipop it returns false without a lookup. Otherwise it returns true only if the
     * JobService class can be loaded.
     */
    public static boolean isJobServiceSupported() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return false;
        }
        boolean supported = false;
        try {
            Class.forName("android.app.job.JobService");
            supported = true;
        } catch (Exception e) {
            LogUtil.error(TAG, e);
        }
        return supported;
    }

    /**
     * The job handler service starts first, but only when JobService is supported and
     * DeviceTypeUtil enables it. AirPlayService and RemoteService are started in every case.
     */
    public static void startServices() {
        if (CommonUtil.isJobServiceSupported()) {
            if (DeviceTypeUtil.isJobServiceEnabled()) {
                startJobHandlerService();
            }
        }
        startBackgroundServices();
    }

    private static void startBackgroundServices() {
        // Both start calls share one try block, so if the first one throws, the second is skipped.
        try {
            getAppContext().startService(new Intent(getAppContext(), AirPlayService.class));
            getAppContext().startService(new Intent(getAppContext(), RemoteService.class));
        } catch (Exception e) {
            LogUtil.error(TAG, e);
        }
    }

    private static void startJobHandlerService() {
        try {
            Intent intent = new Intent();
            intent.setClass(getAppContext(), JobHandlerService.class);
            getAppContext().startService(intent);
        } catch (Exception e) {
            LogUtil.error(TAG, e);
        }
    }

    public static boolean isFragmentAlive(Fragment fragment) {
        // True only while the fragment is attached to an activity that is not finishing.
        if (fragment != null && fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            return true;
        }
        return false;
    }

    /**
     * Returns null for an empty path or a missing file, "" if reading or hashing throws, and
     * otherwise the 32-character lowercase hex MD5 of the whole file. The file is memory-mapped
     * read-only rather than read in chunks.
     */
    public static String getMd5ByFile(String filePath) {
        String result = null;
        LeLog.i(TAG, "getMd5ByFile: " + filePath);
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            if (file.exists()) {
                FileInputStream in = null;
                result = "";
                try {
                    in = new FileInputStream(file);
                    MappedByteBuffer buffer = in.getChannel()
                            .map(FileChannel.MapMode.READ_ONLY, 0L, file.length());
                    MessageDigest messageDigest = MessageDigest.getInstance("MD5");
                    messageDigest.update(buffer);
                    byte[] md5 = messageDigest.digest();
                    result = "";
                    for (byte b : md5) {
                        String s = Integer.toHexString(b & 0xFF);
                        if (s.length() == 1) {
                            s = "0" + s;
                        }
                        result += s;
                    }
                } catch (Exception e) {
                    LeLog.w(TAG, e);
                } finally {
                    // The stream is closed in finally, so the file descriptor is released on both
                    // the success and the failure path.
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException e) {
                            LeLog.w(TAG, e);
                        }
                    }
                }
                LeLog.i(TAG, "getMd5ByFile: " + result);
            }
        }
        return result;
    }

    public static long getAvailableBytes(String path) {
        StatFs statFs = new StatFs(path);
        // Multiplies the block size by the count of available blocks, using the int getters below
        // API 18. Each ternary mixes int and long, so both operands are promoted to long before
        // multiplying. Example: 4096-byte blocks and 1,000,000 free blocks give 4,096,000,000
        // bytes.
        return (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2 ? statFs.getBlockSize() : statFs.getBlockSizeLong())
                * (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2 ? statFs.getAvailableBlocks() : statFs.getAvailableBlocksLong());
    }

    public static void enableTransitionGroup(ViewGroup group) {
        try {
            // On Lollipop and later, marks group so activity transitions treat it as a single
            // unit; earlier versions do nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                group.setTransitionGroup(true);
                LogUtil.info(TAG, "setTransitionGroup true view: " + group);
            }
        } catch (Exception e) {
            LogUtil.error(TAG, e);
        }
    }

    public static String normalizeMac(String mac) {
        // Removes colons and upper-cases the result, so "aa:bb:cc:dd:ee:ff" becomes
        // "AABBCCDDEEFF". Null or empty input is returned unchanged.
        if (TextUtils.isEmpty(mac)) {
            return mac;
        }
        return mac.replace(":", "").toUpperCase();
    }

    public static String formatTime(String pattern, long time) {
        // Uses the default locale and time zone. An invalid pattern throws
        // IllegalArgumentException.
        return new SimpleDateFormat(pattern).format(new Date(time));
    }

    // removes every entry except remotePort, cname, ip and deviceName
    public static void retainDeviceKeys(HashMap<String, String> map) {
        if (map != null && map.size() > 0) {
            // Iterating over a shallow copy lets entries be removed from map without a
            // ConcurrentModificationException. The kept keys are matched ignoring case.
            HashMap<String, String> copy = (HashMap<String, String>) map.clone();
            for (Map.Entry<String, String> entry : copy.entrySet()) {
                String key = entry.getKey();
                if (!key.equalsIgnoreCase("remotePort")
                        && !key.equalsIgnoreCase("cname")
                        && !key.equalsIgnoreCase("ip")
                        && !key.equalsIgnoreCase("deviceName")) {
                    map.remove(key);
                }
            }
        }
    }

    public static int countChineseChars(String str) {
        // The pattern has no capturing groups, so groupCount is 0 and each match adds exactly 1.
        // Example: "ab中文" gives 2. Only U+4E00 to U+9FA5 is counted, and a null str throws.
        Pattern pattern = Pattern.compile("[\\u4e00-\\u9fa5]");
        Matcher matcher = pattern.matcher(str);
        int count = 0;
        while (matcher.find()) {
            for (int i = 0; i <= matcher.groupCount(); i++) {
                count++;
            }
        }
        return count;
    }

    /**
     * Cuts text once its weighted length reaches 17 and appends "...". A char weighs 1 by default,
     * 2 in the CJK range, 1.5 for w or m in either case, and 1.5 for any other char that encodes
     * to two or more bytes.
     */
    public static String ellipsizeToWidth(String text) {
        float maxCount = 17;
        if (!TextUtils.isEmpty(text)) {
            char[] textArray = text.toCharArray();
            float alphaCount = 0;
            for (int i = 0; i < textArray.length; i++) {
                String alphabet = String.valueOf(textArray[i]);
                float count = countChineseChars(alphabet) + 1;
                if (alphabet.equalsIgnoreCase("w") || alphabet.equalsIgnoreCase("m")) {
                    count = count + 0.5f;
                }
                if (count <= 1 && alphabet.getBytes().length >= 2) {
                    count = count + 0.5f;
                }
                alphaCount = alphaCount + count;
                // The char that reaches the limit is dropped as well. Seventeen ASCII letters keep
                // the first 16 plus "...", while 16 letters stay whole. Nine CJK chars keep eight,
                // since 9 × 2 = 18 reaches the limit.
                if (alphaCount >= maxCount) {
                    text = text.substring(0, i) + "...";
                    break;
                }
            }
        }
        return text;
    }
}

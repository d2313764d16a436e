/*
 * Static file helpers for an update mechanism: unpacking zip archives, reading and writing text
 * files, recursive copy and delete, MD5 hashing, and parsing a colon-separated config whose api
 * and bu values are checked against expected versions. Update content lives under two homes, one
 * under the data update path and one under the sdcard update path. copyDirectory(String) mirrors a
 * version folder from either home into the other, and getUpdateFolders and deleteUpdateFolders act
 * on both. readConfig renames .dat keys to library names and discards the whole map when required
 * keys are missing, so an empty map means an invalid config. Most errors are logged and turned
 * into empty results, while copyDirectory(String, String) and copyFile throw IOException.
 */
package com.hpplay.sdk.sink.util;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.util.Enumeration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class BPIFileUtil {
    private static final String TAG = "BPIFileUtil";
    private static Gson sGson = new Gson();
    /**
     * Built once at class load from ContextPath, so ContextPath must be usable before this class
     * is first touched; the sdcard home below is built the same way.
     */
    public static final String UPDATE_API_HOME_PATH_IN_DATA =
            ContextPath.jointPath(ContextPath.getPath("data_update"), UpdateDir.getApiDirName());
    public static final String UPDATE_API_HOME_PATH_IN_SDCARD =
            ContextPath.jointPath(ContextPath.getPath("sdcard_update"), UpdateDir.getApiDirName());

    /**
     * Extracts every file entry into the archive's own parent directory, keeping each entry's
     * relative path, and returns that directory with a trailing slash, or an empty string on any
     * exception. Example: /x/u/a.zip with entry lib/b.so writes /x/u/lib/b.so and returns "/x/u/".
     */
    public static String unzipFile(String path) {
        try {
            String pathName = "";
            ZipFile zipFile;
            File file = new File(path);
            // ZipFile is opened before the existence check, so a missing archive throws here and
            // ends in the catch, which returns an empty string.
            zipFile = new ZipFile(path);
            if (!file.exists() && file.length() <= 0) {
                if (zipFile != null)
                    zipFile.close();
                return pathName;
            }
            File pathFile = new File(file.getParent());
            String zipPath = pathFile.getAbsolutePath();
            pathName = zipPath + "/";
            for (Enumeration entries = zipFile.entries(); entries.hasMoreElements(); ) {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                // A directory entry only recreates the parent directory itself; the folders inside
                // the archive are created further down, when their files are written.
                if (entry.isDirectory()) {
                    String dirstr = zipPath + "/";
                    pathName = zipPath + "/";
                    File f = new File(dirstr);
                    f.mkdirs();
                } else {
                    String zipEntryName = entry.getName();
                    String outPath = (zipPath + "/" + zipEntryName);
                    // Entries whose canonical output path leaves the target directory, such as
                    // names containing ../, are logged and skipped.
                    if (!isInsideDir(zipPath, outPath)) {
                        SinkLog.w(TAG, "unzipFile skip entry outside target dir: " + zipEntryName);
                        continue;
                    }
                    InputStream in = zipFile.getInputStream(entry);
                    BufferedInputStream bufferedInputStream = new BufferedInputStream(in);
                    // Creates each ancestor folder named in the entry: for a/b/c.txt it makes
                    // zipPath/a and then zipPath/a/b before the output file is opened.
                    for (int i = 0; i < zipEntryName.length(); i++) {
                        if (zipEntryName.substring(i, i + 1).equalsIgnoreCase("/")) {
                            String subZipPath = zipPath + "/" + zipEntryName.substring(0, i);
                            File subFile = new File(subZipPath);
                            if (!subFile.exists()) {
                                subFile.mkdirs();
                            }
                        }
                    }
                    FileOutputStream outputStream = new FileOutputStream(outPath);
                    BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(
                            outputStream);
                    int b;
                    // Copies one byte per call; the buffered streams keep this from turning into
                    // one system call per byte.
                    while ((b = bufferedInputStream.read()) != -1) {
                        bufferedOutputStream.write(b);
                    }
                    bufferedOutputStream.close();
                    outputStream.close();
                }
            }
            if (zipFile != null)
                zipFile.close();
            return pathName;
        } catch (Exception e) {
            SinkLog.w(TAG, e);
        }
        return "";
    }

    /**
     * Compares canonical paths, which resolve .. segments, and accepts the directory itself or
     * anything below it. The separator suffix stops /x/u from matching a sibling such as /x/up. An
     * IOException from canonicalisation propagates to the caller's catch.
     */
    private static boolean isInsideDir(String dir, String path) throws IOException {
        String base = new File(dir).getCanonicalPath();
        String target = new File(path).getCanonicalPath();
        return target.equals(base) || target.startsWith(base + File.separator);
    }

    /**
     * Extracts every file entry into dirPath using only its base name, so folders inside the
     * archive are flattened and entries that share a base name overwrite each other in archive
     * order. Returns dirPath once any file is written, the archive's parent directory with a
     * trailing slash if no file is written, or an empty string on any exception.
     */
    public static String unzipFileToPath(String path, String dirPath) {
        try {
            String pathName = "";
            ZipFile zipFile;
            File file = new File(path);
            zipFile = new ZipFile(path);
            if (!file.exists() && file.length() <= 0) {
                if (zipFile != null)
                    zipFile.close();
                return pathName;
            }
            File pathFile = new File(file.getParent());
            String zipPath = pathFile.getAbsolutePath();
            pathName = zipPath + "/";
            for (Enumeration entries = zipFile.entries(); entries.hasMoreElements(); ) {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                // Directory entries only touch the archive's parent directory; nothing is created
                // for them under dirPath.
                if (entry.isDirectory()) {
                    String dirstr = zipPath + "/";
                    pathName = zipPath + "/";
                    File f = new File(dirstr);
                    f.mkdirs();
                } else {
                    InputStream in = zipFile.getInputStream(entry);
                    BufferedInputStream bufferedInputStream = new BufferedInputStream(in);
                    String zipEntryName = (zipPath + "/" + entry.getName());
                    File sourceFile = new File(zipEntryName);
                    // getName keeps only the last path segment, so entry lib/arm/x.so becomes
                    // x.so.
                    String outPath = sourceFile.getName();
                    SinkLog.i(TAG, "unzipFile zipEntName: " + outPath);
                    // dirPath is created on the first file entry, so an archive with no file
                    // entries leaves it absent.
                    File dirFile = new File(dirPath);
                    if (!dirFile.exists()) {
                        dirFile.mkdirs();
                        SinkLog.i(TAG, "unzipFile subdir: " + dirFile.toString());
                    }
                    FileOutputStream outputStream = new FileOutputStream(dirPath +
                            File.separator + outPath);
                    BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(
                            outputStream);
                    int b;
                    while ((b = bufferedInputStream.read()) != -1) {
                        bufferedOutputStream.write(b);
                    }
                    bufferedOutputStream.close();
                    outputStream.close();
                    pathName = dirFile.toString();
                }
            }
            if (zipFile != null)
                zipFile.close();
            return pathName;
        } catch (Exception e) {
            SinkLog.w(TAG, e);
        }
        return "";
    }

    /**
     * Reads the whole file as UTF-8 and returns an empty string if the file is missing or reading
     * fails.
     */
    public static String file2String(String path) {
        SinkLog.i(TAG, "file2String");
        String result = "";
        File file = new File(path);
        if (!file.exists()) {
            SinkLog.w(TAG, path + " is not exist: ");
            return result;
        }
        try (FileInputStream is = new FileInputStream(file)) {
            byte[] bytes = new byte[is.available()];
            is.read(bytes);
            result = new String(bytes, "UTF-8");
        } catch (Exception e) {
            SinkLog.w(TAG, e);
        }
        return result;
    }

    /**
     * Replaces the file at path with text encoded in the platform default charset. Failures are
     * only logged, so callers get no signal that the write did not happen.
     */
    public static void string2File(String text, String path) {
        try {
            File file = new File(path);
            // Deleting first means an existing file is gone even if the write below then fails.
            file.delete();
            file.createNewFile();
            try (FileOutputStream outStream = new FileOutputStream(file)) {
                outStream.write(text.getBytes());
                outStream.flush();
            }
        } catch (Exception e) {
            SinkLog.w(TAG, e);
        }
    }

    /**
     * Deletes depth first, removing children before the directory, because File.delete refuses a
     * non-empty directory. Returns only whether dir itself was deleted, so a child that cannot be
     * removed makes the result false. Given a plain file, it deletes just that file.
     */
    public static boolean deleteDir(File dir) {
        SinkLog.i(TAG, "delete dir: " + dir.getAbsolutePath());
        if (dir.isDirectory()) {
            String[] children = dir.list();
            if (children != null) {
                for (int i = 0; i < children.length; i++) {
                    deleteDir(new File(dir, children[i]));
                }
            }
        }
        return dir.delete();
    }

    /**
     * Accepts the config only when its api and bu values equal the expected versions. The api
     * check runs first, so if both differ only the api mismatch is logged. A missing key fails the
     * comparison; apiVersion and buVersion must be non-null.
     */
    public static boolean checkVersion(HashMap<String, String> config, String apiVersion,
                                       String buVersion) {
        String api = config.get("api");
        String bu = config.get("bu");
        if (!apiVersion.equals(api)) {
            SinkLog.w(TAG, "invalid update file, wrong api version: " + api);
            return false;
        } else if (!buVersion.equals(bu)) {
            SinkLog.w(TAG, "invalid update file, wrong bu version: " + bu);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Recursively copies files and subdirectories of sourceDir into targetDir, creating targetDir
     * when needed and overwriting files with the same name; sourceDir must be an existing
     * directory.
     */
    public static void copyDirectory(String sourceDir, String targetDir) throws IOException {
        File dstFile = new File(targetDir);
        if (!dstFile.exists()) {
            dstFile.mkdirs();
        }
        File[] files = new File(sourceDir).listFiles();
        for (int i = 0; i < files.length; i++) {
            if (files[i].isFile()) {
                File targetFile = new File(ContextPath.jointPath(dstFile.getAbsolutePath(),
                        files[i].getName()));
                copyFile(files[i], targetFile);
            }
            if (files[i].isDirectory()) {
                String sourceStr = ContextPath.jointPath(sourceDir, files[i].getName());
                String targetStr = ContextPath.jointPath(targetDir, files[i].getName());
                copyDirectory(sourceStr, targetStr);
            }
        }
    }

    /**
     * Replaces target with a byte-by-byte copy of source. The flush is needed because only the
     * underlying streams are closed by try-with-resources, never outBuff, so bytes still in its
     * buffer would otherwise be lost.
     */
    public static void copyFile(File source, File target) throws IOException {
        try (FileInputStream input = new FileInputStream(source);
             FileOutputStream output = new FileOutputStream(target)) {
            BufferedInputStream inBuff = new BufferedInputStream(input);
            BufferedOutputStream outBuff = new BufferedOutputStream(output);
            int b = 0;
            while ((b = inBuff.read()) != -1) {
                outBuff.write(b);
            }
            outBuff.flush();
        }
    }

    /**
     * Returns the lowercase hex MD5 of the file: null for an empty path or a missing file, an
     * empty string if hashing fails, and otherwise 32 hex characters.
     */
    public static String getMd5ByFile(String path) {
        SinkLog.i(TAG, "getMd5ByFile: " + path);
        String value = null;
        FileInputStream fis = null;
        if (TextUtils.isEmpty(path)) {
            return value;
        }
        File file = new File(path);
        if (!file.exists()) {
            return value;
        }
        value = "";
        try {
            fis = new FileInputStream(file);
            // Memory-maps the whole file read-only so the digest reads it directly, without first
            // copying it into a byte array.
            MappedByteBuffer byteBuffer = fis.getChannel().map(FileChannel.MapMode.READ_ONLY, 0,
                    file.length());
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(byteBuffer);
            byte[] digest = md5.digest();
            value = "";
            for (byte b : digest) {
                // Masking with 0xff maps the signed byte to 0..255, so -1 gives ff rather than
                // ffffffff; single digits get a leading zero, so 0x0a gives 0a.
                String str = Integer.toHexString(b & 0xff);
                if (str.length() == 1) {
                    str = '0' + str;
                }
                value += str;
            }
        } catch (Exception e) {
            SinkLog.w(TAG, e);
        } finally {
            if (null != fis) {
                try {
                    fis.close();
                } catch (Exception e) {
                    SinkLog.w(TAG, "getMd5ByFile " + e);
                }
            }
        }
        SinkLog.i(TAG, "getMd5ByFile: " + value);
        return value;
    }


    /**
     * Mirrors an update directory between the data and sdcard update locations.
     */

    public static void copyDirectory(String absolutePath) {
        try {
            String dstDir;
            // The destination is the other home, chosen by substring match on the path; a path
            // under neither home is left alone.
            if (absolutePath.contains(UPDATE_API_HOME_PATH_IN_DATA)) {
                dstDir = UPDATE_API_HOME_PATH_IN_SDCARD;
            } else if (absolutePath.contains(UPDATE_API_HOME_PATH_IN_SDCARD)) {
                dstDir = UPDATE_API_HOME_PATH_IN_DATA;
            } else {
                return;
            }

            File srcFile = new File(absolutePath);
            String srcDirName = srcFile.getName();
            String dstPath = ContextPath.jointPath(dstDir, srcDirName);
            File dstFile = new File(dstPath);
            // A missing destination folder gets a full recursive copy. An existing one only
            // receives the library file when it lacks it, and its other files are not compared or
            // refreshed.
            if (!dstFile.exists()) {
                copyDirectory(absolutePath, dstPath);
            } else {
                File soFile = new File(dstFile, FilenameConstants.FILE_LELINK_LIB_SO);
                if (!soFile.exists()) {
                    soFile = new File(absolutePath, FilenameConstants.FILE_LELINK_LIB_SO);
                    File copySoFile = new File(dstFile, FilenameConstants.FILE_LELINK_LIB_SO);
                    copyFile(soFile, copySoFile);
                }

            }
        } catch (Exception e) {
            SinkLog.w(TAG, e);
        }
    }

    /**
     * A missing file or a read error yields an empty map.
     */
    public static HashMap<String, String> readConfig(String path) {
        File file = new File(path);
        HashMap<String, String> config = new HashMap<String, String>();
        if (file.exists()) {
            try (FileInputStream in = new FileInputStream(path)) {
                config = readConfig(in);
            } catch (Exception e) {
                SinkLog.w(TAG, e);
            }
        }
        return config;
    }

    /**
     * Each line is split on ':' and kept only when its first two fields are non-empty; any further
     * fields are dropped, so a value containing ':' is cut short. The stream is not closed here;
     * the caller owns it.
     */
    public static HashMap<String, String> readConfig(InputStream in) {
        HashMap<String, String> config = new HashMap<String, String>();
        try {
            InputStreamReader inputReader = new InputStreamReader(in);
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line = "";
            String text = "";
            while ((line = bufReader.readLine()) != null) {
                // text collects the raw lines only for the log call at the end.
                text = text + line + "\n";
                String[] list = line.split(":");
                if (list.length < 2 || TextUtils.isEmpty(list[0]) || TextUtils.isEmpty(list[1])) {
                    continue;
                }
                // Keys naming a .dat file are rewritten to the library name it maps to, for
                // example lbffmpeg.dat becomes liblbffmpeg.so, so the map is keyed by installed
                // file names.
                if (list[0].equals(FilenameConstants.FILE_BU_DAT)) {
                    list[0] = FilenameConstants.FILE_BU_DEX;
                }
                if (list[0].equals(FilenameConstants.FILE_LELINK_DAT)) {
                    list[0] = FilenameConstants.FILE_LELINK_LIB_SO;
                }
                if (list[0].equals(SinkConstants.lbffmpegDatFile)) {
                    list[0] = SinkConstants.liblbffmpegSo;
                }
                if (list[0].equals(SinkConstants.lbplayerDatFile)) {
                    list[0] = SinkConstants.liblbplayerSo;
                }
                if (list[0].equals(SinkConstants.lbsdlDatFile)) {
                    list[0] = SinkConstants.liblbsdlSo;
                }
                // A repeated key keeps the value from its last line.
                config.put(list[0], list[1]);
            }
            // Without a bu dex entry, or without both version entries, the whole map is discarded,
            // so an empty result marks an invalid config.
            if (TextUtils.isEmpty(config.get(FilenameConstants.FILE_BU_DEX))) {
                config.clear();
            }
            if (TextUtils.isEmpty(config.get(FilenameConstants.VERSION_API)) ||
                    TextUtils.isEmpty(config.get(FilenameConstants.VERSION_BU))) {
                config.clear();
            }
            SinkLog.i(TAG, text);
        } catch (Exception e) {
            SinkLog.w(TAG, e);
        }
        return config;
    }

    /** The Integer that an SDK call answers, or -1 when it answers anything else. */
    public static int parseResult(Object result) {
        // A null result is not an Integer and also gives -1.
        return result instanceof Integer ? (Integer) result : -1;
    }

    public static String getOptionName(int option) {
        // Formats the code in lowercase hex for logs, so 26 gives "option 0x1a"; a negative value
        // shows its two's-complement form, so -1 gives 0xffffffff.
        return "option 0x" + Integer.toHexString(option);
    }

    public static String getActionName(int action) {
        return "action 0x" + Integer.toHexString(action);
    }

    /** The version folders under both update homes. */
    public static List<File> getUpdateFolders() {
        // Collects the direct children of both homes, data home first. A missing home adds
        // nothing, and plain files are listed alongside folders.
        List<File> folders = new ArrayList<File>();
        for (String home : new String[]{UPDATE_API_HOME_PATH_IN_DATA, UPDATE_API_HOME_PATH_IN_SDCARD}) {
            File[] files = new File(home).listFiles();
            if (files != null) {
                for (File file : files) {
                    folders.add(file);
                }
            }
        }
        return folders;
    }

    public static void deleteUpdateFolders() {
        // The results of deleteDir are ignored, so callers cannot tell whether either home was
        // fully removed.
        deleteDir(new File(UPDATE_API_HOME_PATH_IN_DATA));
        deleteDir(new File(UPDATE_API_HOME_PATH_IN_SDCARD));
    }

    /** The config that ships in assets/dat. */
    public static HashMap<String, String> getAssetConfig(Context context) {
        try {
            // A missing asset makes open throw IOException and yields an empty map, the same
            // result readConfig gives for an invalid config.
            return readConfig(context.getAssets().open(
                    ContextPath.jointPath(FilenameConstants.PATH_ASSETS_DAT, FilenameConstants.FILE_CONFIG_DAT)));
        } catch (IOException e) {
            SinkLog.w(TAG, e);
            return new HashMap<String, String>();
        }
    }

    /** Copies assets/dat/assetName to path. */
    public static boolean copyAssetFile(Context context, String path, String assetName) {
        try {
            // Streams in 8 KB chunks and overwrites any file at path. Returns false if the asset
            // or the target cannot be opened or a write fails.
            InputStream in = context.getAssets().open(ContextPath.jointPath(FilenameConstants.PATH_ASSETS_DAT, assetName));
            FileOutputStream out = new FileOutputStream(path);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            out.close();
            in.close();
            return true;
        } catch (IOException e) {
            SinkLog.w(TAG, e);
            return false;
        }
    }
}

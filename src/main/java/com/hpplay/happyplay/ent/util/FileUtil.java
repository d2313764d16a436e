/*
 * Reads whole text files into a String, by a path under external storage, under a given directory,
 * or by an absolute path. Every route ends in readText. It returns "" for a missing file, a failed
 * read and an empty file alike.
 */
package com.hpplay.happyplay.ent.util;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;

public class FileUtil {

    private static final String TAG = "FileReader";

    //读取外部存储的指定路径的指定文件名文件
    public static String readExternalFile(String filePath) {
        String msg = "";
        String externalState = Environment.getExternalStorageState();
        //如果外部存储的状态是可读写的,则执行下面的代码
        if (externalState.equals(Environment.MEDIA_MOUNTED)) {
            msg = readFileInDir(Environment.getExternalStorageDirectory(), filePath);
        }
        return msg;
    }

    //读取指定路径目录下的指定文件名文件
    public static String readExternalFileInDir(String path, String filePath) {
        return readFileInDir(new File(path), filePath);
    }

    //读取指定目录下的指定文件名文件
    public static String readFileInDir(File path, String filePath) {
        return readText(new File(path, filePath));
    }

    //读取绝对路径的指定文件名文件
    public static String readFile(String fileFull) {
        return readText(new File(fileFull));
    }

    public static String readText(File file) {
        String msg = "";
        FileInputStream inStream = null;
        Reader reader = null;
        // Decodes with the platform default charset and copies 1024-char chunks into a
        // StringWriter until read returns -1. msg is set only after the whole file is read, so an
        // exception part-way through returns "".
        if (file.exists()) {
            try {
                inStream = new FileInputStream(file);
                reader = new InputStreamReader(inStream);
                StringWriter writer = new StringWriter();
                char[] buffer = new char[1024];
                int len = 0;
                while ((len = reader.read(buffer)) != -1) {
                    writer.write(buffer, 0, len);
                }
                msg = writer.toString();
            } catch (Exception e) {
                LogUtil.w(TAG, e);
            } finally {
                // Reader and stream are each closed in their own try, so a failing close is only
                // logged and the text already read is still returned.
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        LogUtil.w(TAG, e);
                    }
                }
                if (inStream != null) {
                    try {
                        inStream.close();
                    } catch (IOException e) {
                        LogUtil.w(TAG, e);
                    }
                }

            }
        }
        return msg;
    }

}

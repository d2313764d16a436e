/*
 * Lazily builds one shared Picasso instance over an app-wide LruCache and routes each image
 * request through it, either straight into an ImageView or as a RequestCreator that the caller
 * finishes. Every entry point creates the instance on first use, so callers need no setup step.
 */
package com.hpplay.happyplay.ent.cast;

import android.widget.ImageView;

import com.hpplay.happyplay.ent.util.CommonUtil;
import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;

public class ImageLoader {
    /**
     * Built on first use by initPicasso; it is public and non-final, so other code can read or
     * reassign it.
     */
    public static Picasso picasso;
    /**
     * Held apart from picasso so that clearCache can empty the memory cache without rebuilding the
     * Picasso instance.
     */
    public static LruCache lruCache;


    /**
     * Reuses lruCache if it is already set, so the instance is always built over the same cache
     * that clearCache empties.
     */
    private static void initPicasso() {
        if (picasso == null) {
            if (lruCache == null) {
                lruCache = new LruCache(CommonUtil.getAppContext());
            }
            picasso = new Picasso.Builder(CommonUtil.getAppContext()).memoryCache(lruCache).build();
        }
    }

    public static void display(int resourceId, ImageView imageView) {
        if (picasso == null) {
            initPicasso();
        }
        picasso.load(resourceId).into(imageView);
    }

    public static void display(String url, ImageView imageView) {
        if (picasso == null) {
            initPicasso();
        }
        picasso.load(url).into(imageView);
    }

    public static void displayWithPlaceholder(String url, int placeRes, ImageView imageView) {
        if (picasso == null) {
            initPicasso();
        }
        // The request goes through MemoryInfo.resizeForMemory before the placeholder is set, so
        // both settings are in place before into starts the load.
        MemoryInfo.resizeForMemory(picasso.load(url)).placeholder(placeRes).into(imageView);
    }

    public static RequestCreator load(String buName) {
        if (picasso == null) {
            initPicasso();
        }
        return picasso.load(buName);
    }

    public static RequestCreator load(int id) {
        if (picasso == null) {
            initPicasso();
        }
        return picasso.load(id);
    }

    public static RequestCreator load(File imgFile) {
        if (picasso == null) {
            initPicasso();
        }
        return picasso.load(imgFile);
    }

    //此方法必须在调用into方法之前，所以先调用这个方法
    public static RequestCreator setPlaceholder(RequestCreator requestCreator, int placeRes) {
        return requestCreator.placeholder(placeRes);
    }

    public static void into(RequestCreator requestCreator, ImageView imageView) {
        requestCreator.into(imageView);
    }

    public static void clearCache() {
        // Before the first request lruCache is still null, so a call at that point does nothing.
        if (lruCache != null) {
            lruCache.clear();
        }
    }

}

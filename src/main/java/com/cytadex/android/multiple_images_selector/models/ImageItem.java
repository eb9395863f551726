/*
 * Holds one image's name, path and time, and treats two items as equal when their paths match
 * ignoring case; isCamera marks the shared placeholder item whose path is
 * SelectorConfig.CAMERA_PATH.
 */
package com.cytadex.android.multiple_images_selector.models;

import android.util.Log;

import com.cytadex.android.multiple_images_selector.SelectorConfig;

/**
 * Represent an image
 */

public class ImageItem {
    private static final String TAG = "ImageItem";
    public String path;
    public String name;
    public long time;

    public static final String CAMERA_NAME = "Camera";
    

    /**
     * Arguments come as name, path, time, which is not the field order.
     */
    public ImageItem(String name, String path, long time) {
        this.name = name;
        this.path = path;
        this.time = time;
    }

    /**
     * Needs a non-null path.
     */
    public boolean isCamera() {
        return path.equals(SelectorConfig.CAMERA_PATH);
    }

    /**
     * Paths compare ignoring case, so /a/B.jpg equals /a/b.jpg; other types fall back to identity
     * after logging.
     */
    @Override
    public boolean equals(Object o) {
        try {
            // A null argument casts without error, so reading other.path throws
            // NullPointerException rather than reaching the catch.
            ImageItem other = (ImageItem) o;
            return this.path.equalsIgnoreCase(other.path);
        } catch (ClassCastException e) {
            Log.e(TAG, "equals: " + Log.getStackTraceString(e));
            return super.equals(o);
        }
    }

    @Override
    public String toString() {
        return "ImageItem{" +
                "name='" + name + '\'' +
                ", path='" + path + '\'' +
                ", time=" + time +
                '}';
    }
}

/*
 * Configures Glide to decode bitmaps as ARGB_8888 and to keep its disk cache in a subfolder of the
 * app's external cache directory; it registers no extra components.
 */
package com.cytadex.android.common;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.module.GlideModule;

public class CustomCachingGlideModule implements GlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // Apply options to the builder here.
        builder.setDecodeFormat(DecodeFormat.PREFER_ARGB_8888);
        String downloadDirectoryPath = context.getExternalCacheDir() + "/GlideAndFrescoCache";
        // The limit is 20,000,000 bytes, in decimal units.
        int diskCacheSizeBytes = 20000000; // 20 MB
        builder.setDiskCache(new DiskLruCacheFactory(downloadDirectoryPath, diskCacheSizeBytes));
    }

    @Override
    public void registerComponents(Context context, Glide glide) {
    }

}

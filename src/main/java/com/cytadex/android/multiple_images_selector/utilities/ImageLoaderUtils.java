/*
 * Loads a URI into an ImageView with Glide, with no animation, the given drawable as both
 * placeholder and error image, and decoding at 200×200 pixels.
 */
package com.cytadex.android.multiple_images_selector.utilities;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Provide method for common initialization and management.
 */

public class ImageLoaderUtils {
    private static String TAG = "DraweeUtils";

    public static void loadImage(Context context, Uri uri, ImageView target, int defaultId) {
        Glide.with(context).load(uri).dontAnimate().placeholder(defaultId).error(defaultId).override(200, 200).into(target);
    }
    
}
